package eventbus

/** The served greenrobot EventBus under the name some callers import. */
typealias EventBus = org.greenrobot.eventbus.EventBus
