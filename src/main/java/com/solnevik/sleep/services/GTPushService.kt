package com.solnevik.sleep.services

import com.igexin.sdk.PushService

/**
 * 个推通知服务
 */
class GTPushService : PushService() {
}
