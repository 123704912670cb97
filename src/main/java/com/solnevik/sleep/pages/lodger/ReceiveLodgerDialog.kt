/*
 * Announces a received lodger: it shows the guest's name, starts an SVGA parse from the guest's
 * materialData URL, and offers a button that opens LodgerDetailDialog for that guest.
 * setRewardData takes the first guest from a RewardResult and hands it to setData. The public
 * binding is built lazily. onCreate attaches it, initialises the shared SVGAParser and makes
 * btnSure dismiss the dialog. Parse results go to ReceiveLodgerSvgaCallback, which is given this
 * dialog.
 */
package com.solnevik.sleep.pages.lodger

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.ReceiveLodgerBinding
import dialog.BaseDialog
import java.net.URL
import com.solnevik.sleep.pages.lodger.ReceiveLodgerSvgaCallback as SvgaCallback
import extensions.setOnClick
class ReceiveLodgerDialog(context: Context) : BaseDialog(context) {

    override fun getHeightRatio(): Float {
        return 0.85f
    }

    val binding: ReceiveLodgerBinding by lazy {
        // Binds the layout's views; the first required one that is missing fails with its resource name
        val view = layoutInflater.inflate(2131493133, null, false)
        // Same pattern as the other dialogs: missingId tracks the current lookup, so the throw
        // names the first view that is missing.
        var missingId = 2131296503
        run {
            val btnLook = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@run
            missingId = 2131296563
            val btnSure = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@run
            missingId = 2131296886
            // Required to exist but not kept in the binding.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131297011
            val svgaLodger = ViewBindings.findChildViewById<SVGAImageView>(view, missingId) ?: return@run
            missingId = 2131297970
            val tvName = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@run
            return@lazy ReceiveLodgerBinding(view as ConstraintLayout, btnLook, btnSure, svgaLodger, tvName)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Initialises the shared parser with this dialog's context each time onCreate runs.
        SVGAParser.shareParser().init(context)
        binding.btnSure.setOnClick { dismiss() }
    }


    fun setData(result: GuestResult?) {
        binding.tvName.text = String.format("%s", result?.name)
        result?.let { guest ->
            guest.materialData?.let {
                // An empty materialData skips the parse, but the btnLook handler below is still
                // set.
                if (it.isNotEmpty()) {
                    val parser = SVGAParser(context)
                    // URL(it) throws MalformedURLException for a string that is not a valid URL.
                    parser.parse(URL(it), SvgaCallback(this))
                }
                // btnLook gets this handler only when materialData is non-null; otherwise the
                // button keeps whatever handler it had.
                binding.btnLook.setOnClick {
                    LodgerDetailDialog(context).apply {
                        show()
                        setData(guest)
                    }
                }
            }
        }
    }

    fun setRewardData(result: RewardResult) {
        result.guest?.let {
            // Only the first guest is used; a null or empty list leaves the dialog unchanged.
            it.getOrNull(0)?.let { r ->
                setData(r)
            }
        }
    }

}
