package vip

import app.alarm.UserSession

/** Whether the user is a VIP; with no user signed in, the login page opens and the answer is no. */
fun requireVip(): Boolean = UserSession.requireVip()
