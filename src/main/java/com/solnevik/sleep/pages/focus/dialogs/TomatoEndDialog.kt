/*
 * Dialog fragment shown when a tomato round ends, with a close icon and a horizontal list of
 * rewards. createBinding inflates the layout and walks a fixed chain of 21 child lookups, stopping
 * with a NullPointerException that names the first missing view. Sixteen of the found views and
 * the root go into TomatoEndDialogBinding. onViewCreated then wires the close icon and attaches
 * the reward list. The rewards list and its adapter belong to the fragment rather than to the
 * view, so their items are there whenever the view is built.
 */
package com.solnevik.sleep.pages.focus.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.FocusResult
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.recyclerview.TomatoRecyclerView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.TomatoEndDialogBinding
import app.focus.RewardDelegate
import extensions.setOnSafeClick

/**
 * 番茄结束弹窗
 */
class TomatoEndDialog:BaseBindingDialogFragment<TomatoEndDialogBinding>() {

    /**
     * Backing list held by rewardAdapter, so items added here show up once the adapter is
     * notified. Items are typed as Any so MultiTypeAdapter can pick a delegate by class; only
     * FocusResult.Reward has one registered, in onViewCreated.
     */
    val rewards = ArrayList<Any>()
    /**
     * Created with the fragment, before any view exists, so the same adapter and items are
     * attached again each time onViewCreated runs.
     */
    val rewardAdapter =  MultiTypeAdapter(rewards)
    /** The reward adapter under the name FocusModeActivity uses. */
    val adapter get() = rewardAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TomatoEndDialogBinding {
        // The container supplies layout parameters, while attachToRoot false leaves it to the
        // fragment to add the view to the hierarchy.
        val view = inflater.inflate(2131493151, container, false)
        // Id of the first required child view that is missing
        var missingId = 2131296383
        // Lookups run in ascending id order. Each step sets missingId before its own lookup: if
        // ivClose is absent, the chain stops with missingId at its id and the later views are
        // never searched.
        val avatarView = ViewBindings.findChildViewById<SVGAvatarView>(view, 2131296383)
        if (avatarView != null) {
            missingId = 2131296411
            // This id and four others in the chain are only checked for existence; their views are
            // not passed to the binding.
            if (ViewBindings.findChildViewById<View>(view, 2131296411) != null) {
                missingId = 2131296653
                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653)
                if (contentLayout != null) {
                    missingId = 2131296912
                    val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912)
                    if (ivClose != null) {
                        missingId = 2131296950
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131296950)
                        if (imageView != null) {
                            missingId = 2131297340
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297340) != null) {
                                missingId = 2131297390
                                // Two TomatoRecyclerView lists and the reward RecyclerView are
                                // looked up in sequence here; the order must match the binding
                                // constructor's arguments.
                                val firstTomatoList = ViewBindings.findChildViewById<TomatoRecyclerView>(view, 2131297390)
                                if (firstTomatoList != null) {
                                    missingId = 2131297391
                                    val rvRewards = ViewBindings.findChildViewById<RecyclerView>(view, 2131297391)
                                    if (rvRewards != null) {
                                        missingId = 2131297395
                                        val secondTomatoList = ViewBindings.findChildViewById<TomatoRecyclerView>(view, 2131297395)
                                        if (secondTomatoList != null) {
                                            missingId = 2131297566
                                            if (ViewBindings.findChildViewById<XLTextView>(view, 2131297566) != null) {
                                                missingId = 2131297573
                                                val firstTextView = ViewBindings.findChildViewById<XLTextView>(view, 2131297573)
                                                if (firstTextView != null) {
                                                    missingId = 2131297574
                                                    val secondTextView = ViewBindings.findChildViewById<XLTextView>(view, 2131297574)
                                                    if (secondTextView != null) {
                                                        missingId = 2131297607
                                                        if (ViewBindings.findChildViewById<XLTextView>(view, 2131297607) != null) {
                                                            missingId = 2131297788
                                                            val thirdTextView = ViewBindings.findChildViewById<XLTextView>(view, 2131297788)
                                                            if (thirdTextView != null) {
                                                                missingId = 2131297940
                                                                val fourthTextView = ViewBindings.findChildViewById<XLTextView>(view, 2131297940)
                                                                if (fourthTextView != null) {
                                                                    missingId = 2131297951
                                                                    val fifthTextView = ViewBindings.findChildViewById<XLTextView>(view, 2131297951)
                                                                    if (fifthTextView != null) {
                                                                        missingId = 2131297959
                                                                        val plainTextView = ViewBindings.findChildViewById<TextView>(view, 2131297959)
                                                                        if (plainTextView != null) {
                                                                            missingId = 2131297970
                                                                            val sixthTextView = ViewBindings.findChildViewById<XLTextView>(view, 2131297970)
                                                                            if (sixthTextView != null) {
                                                                                missingId = 2131297987
                                                                                val seventhTextView = ViewBindings.findChildViewById<XLTextView>(view, 2131297987)
                                                                                if (seventhTextView != null) {
                                                                                    missingId = 2131298126
                                                                                    val lineView = ViewBindings.findChildViewById<View>(view, 2131298126)
                                                                                    if (lineView != null) {
                                                                                        missingId = 2131298192
                                                                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298192) != null) {
                                                                                            // The arguments are positional, so their order must
                                                                                            // match the TomatoEndDialogBinding constructor. view
                                                                                            // as ConstraintLayout requires the inflated root to
                                                                                            // be a ConstraintLayout, or a ClassCastException is
                                                                                            // thrown instead of the error below.
                                                                                            return TomatoEndDialogBinding(view as ConstraintLayout, avatarView,
                                                                                                contentLayout, ivClose, imageView, firstTomatoList, rvRewards,
                                                                                                secondTomatoList, firstTextView, secondTextView, thirdTextView, fourthTextView,
                                                                                                fifthTextView, plainTextView, sixthTextView, seventhTextView, lineView)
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then holds that view's id, and
        // getResourceName turns it into its package:type/name form.
        val resourceName = view.resources.getResourceName(missingId)
        // Nothing in this class catches the exception, so a layout missing any of the 21 ids fails
        // while the dialog's view is being created.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as TomatoEndDialogBinding) {
            ivClose.setOnSafeClick {
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, dropping the transaction instead of throwing IllegalStateException.
                dismissAllowingStateLoss()
            }
            // Registration comes before the adapter is attached, so rows of class
            // FocusResult.Reward find RewardDelegate when they are bound.
            rewardAdapter.register(FocusResult.Reward::class.java, RewardDelegate())
            // Horizontal and not reversed, so rewards appear left to right in list order.
            rvRewards.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false);
            // The RecyclerView takes the fragment-level adapter, so rewards added before or after
            // this line appear once the adapter is notified.
            rvRewards.adapter = rewardAdapter
        }
    }
}
