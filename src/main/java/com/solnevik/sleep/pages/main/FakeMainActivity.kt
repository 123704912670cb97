package com.solnevik.sleep.pages.main

import android.os.Bundle
import com.solnevik.sleep.R
import com.solnevik.sleep.base.BaseActivity

/**
 * The page the splash opens when the privacy policy and user agreement are rejected: it starts no SDK
 * and sends nothing, and only says why the app cannot be used. The next start shows the agreement again.
 */
class FakeMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_main)
    }
}
