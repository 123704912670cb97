/*
 * Puts a two-text layout into the base dialog: the content binding is inflated lazily on first
 * use, with binding.root only supplying layout parameters, and is attached in onCreate after the
 * base setup.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.os.Bundle
import app.binding.XlTextPairBinding

class CommonAlertDialog2(context: Context) : TopCat2Dialog(context) {

    val contentBinding: XlTextPairBinding by lazy {
        XlTextPairBinding.inflate(layoutInflater, binding.root,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContent(contentBinding)
    }
    // The title is always the fixed hint text; the argument is not shown.
    fun setTitleText(title:CharSequence?){
        contentBinding.secondText.text="提示"
    }

    fun setContent(content: CharSequence) {
        contentBinding.firstText.text = content
    }
}
