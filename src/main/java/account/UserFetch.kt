package account

import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.helpers.UserHelper

/** Runs [block] with the logged-in user, under the name CartoonGuideDialog imports. */
fun fetchUser(block: (user: User) -> Unit) = UserHelper.fetchUser(block)
