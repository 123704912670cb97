package account

import app.alarm.UserSession
import com.solnevik.sleep.beans.resp.User

/** The session's user (loaded from the store on first read), under the name AboutActivity imports. */
val currentUser: User? get() = UserSession.getCurrentUser()

/** Keeps [user] as the session's user and stores it. */
fun saveUser(user: User) = UserSession.saveUser(user)

/** Runs [block] with the session's user, when there is one. */
fun withUser(block: (User) -> Unit) = UserSession.withUser(block)
