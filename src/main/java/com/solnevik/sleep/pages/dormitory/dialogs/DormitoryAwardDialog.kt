/*
 * Award popup that shows a guest's picture and name. A single button closes it. The binding is
 * created lazily, so showGuest may be called before or after the dialog is shown. Either way it
 * fills the same views that onCreate puts on screen.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import coil.load
import com.solnevik.sleep.beans.resp.GuestResult
import databinding.DormitoryAwardBinding
import dialog.BaseDialogCompat as BaseDialog
import extensions.onClick
class DormitoryAwardDialog(context: Context) : BaseDialog(context) {
    override fun getWidthRatio(): Float {
        return 0.8F
    }
    /**
     * The same failure pattern as elsewhere applies: id tracks the view being looked up, so the
     * exception names the first one missing. Two views are required but not stored in the binding.
     */
    private val binding: DormitoryAwardBinding by lazy {
        val view = layoutInflater.inflate(2131493082, null, false)
        var id = 2131296532
        val btnReceive = ViewBindings.findChildViewById<TextView>(view, 2131296532)
        if (btnReceive != null) {
            id = 2131296877
            val ivAward = ViewBindings.findChildViewById<ImageView>(view, 2131296877)
            if (ivAward != null) {
                id = 2131296894
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296894) != null) {
                    id = 2131297113
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131297113) != null) {
                        id = 2131297851
                        val tvName = ViewBindings.findChildViewById<TextView>(view, 2131297851)
                        if (tvName != null) {
                            return@lazy DormitoryAwardBinding(view as ConstraintLayout, btnReceive, ivAward, tvName)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the lazy binding instance, so any data set earlier through showGuest is already in
        // these views.
        setContentView(binding.root)

        binding.btnReceive.onClick {
            dismiss()
        }

    }

    fun showGuest(guest: GuestResult?) {
        // A null guest leaves the views unchanged.
        if (guest == null) return
        binding.run {
            ivAward.load(guest.picture)
            // The name is wrapped in middle dots; a name of "Tom" is shown as "·Tom·".
            tvName.text = String.format("·%s·", guest.name)
        }
    }
}
