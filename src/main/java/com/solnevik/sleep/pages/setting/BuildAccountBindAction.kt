/*
 * Binds the given social platform to the account when invoked, through
 * AccountInfoActivity.bindPlatform.
 */
package com.solnevik.sleep.pages.setting

import com.umeng.socialize.bean.SHARE_MEDIA

class BuildAccountBindAction(
    private val activity: AccountInfoActivity,
    private val platform: SHARE_MEDIA
) : () -> Unit {
    override fun invoke() {
        AccountInfoActivity.bindPlatform(activity, platform)
    }
}
