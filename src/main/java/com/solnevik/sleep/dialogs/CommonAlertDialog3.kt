/*
 * Shows a title and body text in the base dialog's content area, using a layout that is inflated
 * lazily and attached in onCreate.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.os.Bundle
import app.binding.TextXlTextBinding
import extensions.visible
class CommonAlertDialog3(context: Context) : TopCat2Dialog(context) {

    val contentBinding: TextXlTextBinding by lazy {
        TextXlTextBinding.inflate(layoutInflater, binding.root,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContent(contentBinding)
    }
    /**
     * Routes the standard setTitle into xlTextView, on which setTitleText also calls visible();
     * super is not called, so the base title is left unset.
     */
    override fun setTitle(title: CharSequence?) = setTitleText(title)

    fun setTitleText(title: CharSequence?){
        contentBinding.xlTextView.text=title
        contentBinding.xlTextView.visible()
    }

    fun setContent(content: CharSequence) {
        contentBinding.textView.text = content
    }
}
