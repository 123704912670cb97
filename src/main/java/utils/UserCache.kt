// The session's user (app.alarm.UserSession) under the name the scene home and the hostel import.
package utils

typealias UserCache = app.alarm.UserSession
