/*
 * An activity that inherits all its WeChat callback handling, unchanged, from the Umeng social
 * library.
 */
package com.solnevik.sleep.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {
}
