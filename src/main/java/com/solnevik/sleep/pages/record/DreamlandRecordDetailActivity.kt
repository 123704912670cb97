/*
 * Activity that shows a plain root item layout as its content; its view, data and listener setup
 * hooks all have empty bodies.
 */
package com.solnevik.sleep.pages.record

import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.base.ViewBindingActivity
import app.binding.PlainRootItemBinding

class DreamlandRecordDetailActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {
    override fun createBinding(): ViewBinding {
        return PlainRootItemBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListeners() {

    }

}
