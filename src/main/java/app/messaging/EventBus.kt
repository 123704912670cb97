package app.messaging

/** The app's names for the served greenrobot EventBus. */
typealias EventBus = org.greenrobot.eventbus.EventBus
typealias EventHub = org.greenrobot.eventbus.EventBus
typealias Subscribe = org.greenrobot.eventbus.Subscribe
typealias k_2 = org.greenrobot.eventbus.Subscribe
