package com.solnevik.updater

/** The APK download, under the name the update interceptor calls. */
typealias ApkDownloader = DownloadManager
