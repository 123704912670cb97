/*
 * No-op User callback that matches the block parameter of refreshUserAndNotify.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.beans.resp.User

fun refreshUserIgnore(user: User) = Unit
