package cache

/** The signed-in user's session under the name some callers use. */
typealias UserCache = app.alarm.UserSession
