/*
 * Holds the update server host and the endpoint URLs for checking updates and reporting download
 * and install events.
 */
package com.solnevik.updater.configs

class ApiConfig {

    /**
     * The URLs below are built from this value once, at construction, so reassigning host later
     * leaves them unchanged.
     */
    var host = "https://updater.example/"

    //检查升级
    var checkUpdate = "${host}api/services/app/AutoUpgrade/GetUpgradeData"
    //上报开始下载
    var reportStartDownload =  "${host}api/services/app/AutoUpgrade/ReportPrepareDownload"
    //上报下载完成
    var reportDownloadComplete =  "${host}api/services/app/AutoUpgrade/ReportDownloadSuccessful"
    //上报用户拒绝安装
    var reportCancelInstall =  "${host}api/services/app/AutoUpgrade/ReportUpgradeFailure"
    //上报安装完成
    var reportUpdateSuccess =  "${host}api/services/app/AutoUpgrade/ReportUpgradeSuccess"

}
