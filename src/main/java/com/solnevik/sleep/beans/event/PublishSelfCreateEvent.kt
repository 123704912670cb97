package com.solnevik.sleep.beans.event

/**
 * @Description: 发布自制内容事件
 */
class PublishSelfCreateEvent
