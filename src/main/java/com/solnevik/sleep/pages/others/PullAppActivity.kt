/*
 * Closes itself right away, both when it is first created and when an existing instance gets a new
 * intent, so starting it never leaves a screen of its own.
 */
package com.solnevik.sleep.pages.others

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class PullAppActivity : Activity() {
    /**
     * 拉起App的Activity
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finish()
    }
}
