/*
 * Shows a dormitory's details: an avatar, an activity view, several info texts and a wrapping list
 * of string tags. It offers cancel, confirm and report actions. createBinding inflates and checks
 * the layout. initViews wires the left button to dismiss, the right button to onConfirm followed
 * by dismiss, and the report view to onReport, then sets up the tag list with a
 * ChipsLayoutManager, spacing and the adapter field. tags is the same list the adapter was created
 * with, so items added to it appear only once the adapter is notified; nothing in this class does
 * that.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.sleep.adapters.MultiItemBinder
import app.ui.base.BaseBindingDialog
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.solnevik.sleep.widgets.DormitoryActiveView
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.JoinDormitoryBinding as DialogJoinDormitoryBinding
import decoration.SpaceItemDecoration
import density.dpToPx
import extensions.onClick
class JoinDormitoryDialog(context: Context) : BaseBindingDialog<DialogJoinDormitoryBinding>(context) {

    /**
     * The adapter's backing list. It accepts any type, but only String items have a binder
     * registered in initViews.
     */
    val tags = arrayListOf<Any>()
    /**
     * Created at construction, before initViews registers its binder. Registration therefore has
     * to happen before the RecyclerView binds any tag.
     */
    val adapter = MultiTypeAdapter(tags)
    /**
     * Runs when the right button is tapped, just before the dialog closes.
     */
    var onConfirm: (()->Unit)? = null
    /**
     * Runs when the report view is tapped. Unlike the other actions, this one leaves the dialog
     * open.
     */
    var onReport: (()->Unit)? = null

    // Inflates the layout and binds its views, failing on the first required view that is missing
    override fun createBinding(): DialogJoinDormitoryBinding {
        val root = layoutInflater.inflate(2131493105, null, false)
        // Holds the ID being looked up, so the final exception names the first view that was not
        // found.
        var missingId = 2131296353
        val activeView = ViewBindings.findChildViewById<DormitoryActiveView>(root, 2131296353)
        if (activeView != null) {
            missingId = 2131296499
            val btnLeft = ViewBindings.findChildViewById<XLTextView>(root, 2131296499)
            if (btnLeft != null) {
                missingId = 2131296543
                val btnRight = ViewBindings.findChildViewById<XLTextView>(root, 2131296543)
                if (btnRight != null) {
                    missingId = 2131296602
                    // This check and the ones at the other unstored steps only confirm the view
                    // exists. The view is not added to the binding.
                    if (ViewBindings.findChildViewById<ImageView>(root, 2131296602) != null) {
                        missingId = 2131296653
                        if (ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296653) != null) {
                            missingId = 2131296922
                            val avatarView = ViewBindings.findChildViewById<SVGAvatarView>(root, 2131296922)
                            if (avatarView != null) {
                                missingId = 2131297060
                                val ivReport = ViewBindings.findChildViewById<XLTextView>(root, 2131297060)
                                if (ivReport != null) {
                                    missingId = 2131297582
                                    if (ViewBindings.findChildViewById<XLBottomLineTextView>(root, 2131297582) != null) {
                                        missingId = 2131297606
                                        if (ViewBindings.findChildViewById<XLBottomLineTextView>(root, 2131297606) != null) {
                                            missingId = 2131297776
                                            val underlinedText =
                                                ViewBindings.findChildViewById<XLBottomLineTextView>(root, 2131297776)
                                            if (underlinedText != null) {
                                                missingId = 2131297806
                                                val firstInfoText = ViewBindings.findChildViewById<XLTextView>(root, 2131297806)
                                                if (firstInfoText != null) {
                                                    missingId = 2131297823
                                                    val secondInfoText =
                                                        ViewBindings.findChildViewById<XLTextView>(root, 2131297823)
                                                    if (secondInfoText != null) {
                                                        missingId = 2131297864
                                                        val thirdInfoText =
                                                            ViewBindings.findChildViewById<XLTextView>(root, 2131297864)
                                                        if (thirdInfoText != null) {
                                                            missingId = 2131297917
                                                            val fourthInfoText =
                                                                ViewBindings.findChildViewById<XLTextView>(root, 2131297917)
                                                            if (fourthInfoText != null) {
                                                                missingId = 2131297927
                                                                val fifthInfoText =
                                                                    ViewBindings.findChildViewById<XLTextView>(root, 2131297927)
                                                                if (fifthInfoText != null) {
                                                                    missingId = 2131297948
                                                                    val rvTags =
                                                                        ViewBindings.findChildViewById<RecyclerView>(root, 2131297948)
                                                                    if (rvTags != null) {
                                                                        missingId = 2131297970
                                                                        if (ViewBindings.findChildViewById<XLTextView>(root, 2131297970)
                                                                            != null) {
                                                                            // Thirteen arguments go in, in constructor order:
                                                                            // the root cast to ConstraintLayout plus the twelve
                                                                            // non-null views found above. The cast requires the
                                                                            // layout's top view to be a ConstraintLayout.
                                                                            return DialogJoinDormitoryBinding(
                                                                                root as ConstraintLayout, activeView,
                                                                                btnLeft, btnRight, avatarView, ivReport,
                                                                                underlinedText, firstInfoText,
                                                                                secondInfoText, thirdInfoText,
                                                                                fourthInfoText, fifthInfoText, rvTags
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message carries the resource name
        // of that ID.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // Tapping report only invokes the callback and does not close the dialog.
        binding.ivReport.onClick {
            onReport?.invoke()
        }

        binding.btnLeft.onClick {
            dismiss()
        }

        // onConfirm runs before dismiss, so the callback runs while the dialog is still showing.
        binding.btnRight.onClick {
            onConfirm?.invoke()
            dismiss()
        }

        // Only String items get a binder here, so any other type placed in tags has none. The
        // binder is MultiItemBinder(3).typed(), used as given.
        adapter.register(String::class.java, MultiItemBinder(3).typed())
        binding.rvTags.apply {
            // Builds the layout manager that arranges tags in wrapping rows. The default item
            // animator is disabled, and b() is called on the builder before build().
            val tagsLayoutManager = ChipsLayoutManager.newBuilder(context)
                .disableDefaultItemAnimator()
                .apply {
                    b()
                }
                .build()
            layoutManager = tagsLayoutManager
            // The qualified this selects the dialog's adapter field. Inside apply, a bare adapter
            // would refer to the RecyclerView's own property.
            adapter = this@JoinDormitoryDialog.adapter
            // Adds spacing between tags: 12 dp horizontally and 8 dp vertically, each converted by
            // dpToPx and truncated by toInt, so fractional pixels are dropped. Every call to
            // initViews adds one more decoration.
            addItemDecoration(SpaceItemDecoration().apply {
                horizontalSpace = binding.rvTags.dpToPx(12f).toInt()
                verticalSpace = binding.rvTags.dpToPx(8f).toInt()
            })
        }
    }
}
