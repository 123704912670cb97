/*
 * Shows a dialog for collecting accumulated tips from a ReceiveTip passed in through fragment
 * arguments. The left button sends a receiveTip request, toasts the amount, reports it, calls
 * onReceive and dismisses. Non-VIP users also get an upgrade button. brvContent lists three rows:
 * the accumulated amount, the ceiling and the hourly output. Callers set onReceive and onShown
 * before showing; onShown runs last in onViewCreated.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.DialogReceiveTipBinding
import extensions.click
import extensions.onClick
import extensions.showToast
import ext.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import me.simple.building.BuildingRecyclerView
import app.alarm.UserSession
import density.DensityUtils
class ReceiveTipDialog : BaseBindingDialogFragment<DialogReceiveTipBinding>() {

    companion object {
        /**
         * The tip may be null, and it is stored under "extra_data", which is the same key tipData
         * reads back, so the two must stay equal.
         */
        fun create(tip: HostelResult.ReceiveTip?): ReceiveTipDialog {
            val bundle = Bundle().apply {
                putParcelable("extra_data", tip)
            }
            return ReceiveTipDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Lazy, so arguments are read on first use after the fragment has them; null when no tip was
     * passed, which leaves the row values empty.
     */
    private val tipData by lazy {
        arguments?.getParcelable<HostelResult.ReceiveTip>("extra_data")
    }
    /**
     * Both callbacks default to no-ops; onReceive runs only after a successful receive request,
     * just before dismiss.
     */
    var onReceive = {}
    var onShown = {}

    /**
     * Each required child is looked up in turn, with id reassigned before every lookup, so a
     * failure leaves id naming the first missing view. clContent and tvTitle are only checked for
     * presence, not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): DialogReceiveTipBinding {
        val view = inflater.inflate(R.layout.dialog_receive_tip, root, false)
        var id = R.id.brvContent
        val brvContent = ViewBindings.findChildViewById<BuildingRecyclerView>(view, id)
        if (brvContent != null) {
            id = R.id.btnLeft
            val btnLeft = ViewBindings.findChildViewById<XLTextView>(view, id)
            if (btnLeft != null) {
                id = R.id.btnRight
                val btnRight = ViewBindings.findChildViewById<XLTextView>(view, id)
                if (btnRight != null) {
                    id = R.id.clContent
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                        id = R.id.ivClose
                        val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivClose != null) {
                            id = R.id.tvTitle
                            if (ViewBindings.findChildViewById<XLTextView>(view, id) != null) {
                                id = R.id.viewRightTip
                                val viewRightTip = ViewBindings.findChildViewById<TextView>(view, id)
                                if (viewRightTip != null) {
                                    return DialogReceiveTipBinding(
                                        view as ConstraintLayout,
                                        brvContent,
                                        btnLeft,
                                        btnRight,
                                        ivClose,
                                        viewRightTip
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Replaces the button label, background and click handler; it uses binding, so call it only
     * after the binding exists.
     */
    fun setLeftText(s: String, block: () -> Unit) {
        binding.btnLeft.apply {
            text = s
            setBackgroundResource(R.drawable.bg_lb5d0ff_r11)
        }.click { block() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the display event with the tip data before any user action.
        ThinkingHelper.getTips("展现", null, null, tipData)
        setLeftText("收取小费") {
            launchWithLoadingFragment {
                // The request runs on Dispatchers.IO, while the toasts, callback and dismiss run
                // back on the launching context.
                val result = withContext(Dispatchers.IO) { ApiHelper.hostelApi.receiveTip(NullBody()) }
                // On failure the server message is shown and the dialog stays open, so onReceive
                // is not called.
                if (result.isFailure) {
                    showToast(result.msg)
                    return@launchWithLoadingFragment
                }
                val tipResult = result.data!!
                // A zero amount shows the empty-jar toast; otherwise the amount fills the message,
                // so num 25 shows 25 coins. In both cases the result is reported, onReceive is
                // called and the dialog is dismissed.
                if (tipResult.num == 0L) {
                    showToast("哎呀，小费罐空了~等会再来看看吧")
                } else {
                    showToast("成功领取小费%s金币".format(tipResult.num))
                }
                ThinkingHelper.getTips("收取", tipResult.num, false, tipData)
                onReceive()
                dismiss()
            }
            // Tracking fires as soon as the request is launched, not when it finishes.
            TrackHelper.track("G.GetTip.Click")
        }
        // Cached user first, otherwise restored from the stored JSON
        var user = UserSession.currentUser
        if (user == null) {
            val string = KVConfig.kv.getString("user", "")
            if (!string.isNullOrEmpty()) {
                user = NetHelper.json.decodeFromString<User>(string)
                // Writing the decoded user back means later lookups, including the ceiling row
                // binding, read it from UserSession.
                UserSession.currentUser = user
            }
        }
        // The upgrade button and its tip label appear only for a known non-VIP user; with no user
        // found, both stay as laid out.
        if (user != null && !user.isVip) {
            binding.btnRight.apply {
                showView()
                text = "升级小费罐"
            }.click {
                DonateActivity.start(this@ReceiveTipDialog.requireActivity(), "TipJar")
            }
            binding.viewRightTip.visibility = View.VISIBLE
        }
        binding.ivClose.onClick {
            dismiss()
        }
        binding.brvContent.apply {
            val nowItem = addItem(R.layout.item_receive_tip)
            nowItem.onBind = { h ->
                h.setText(R.id.textLeft, "已累计")
                h.setText(R.id.textValue, tipData?.nowNum?.toString() ?: "")
            }
            nowItem.setMargins(0, DensityUtils.dp2px(this@ReceiveTipDialog, 20f).toInt())
            val ceilingItem = addItem(R.layout.item_receive_tip_vip)
            // At bind time the ceiling row repeats the cached-or-stored user lookup. It shows
            // imgVip only for a VIP user, and item_receive_tip_vip must contain imgVip because the
            // lookup is asserted non-null.
            ceilingItem.onBind = { h ->
                h.setText(R.id.textLeft, "累计上限")
                h.setText(R.id.textValue, tipData?.ceilingNum?.toString() ?: "")
                val vipView = h.findView<View>(R.id.imgVip)!!
                var currentUser: User? = null
                val cachedUser = UserSession.currentUser
                if (cachedUser != null) {
                    currentUser = cachedUser
                } else {
                    val string = KVConfig.kv.getString("user", "")
                    if (!string.isNullOrEmpty()) {
                        currentUser = NetHelper.json.decodeFromString<User>(string)
                        UserSession.currentUser = currentUser
                    }
                }
                vipView.visibility =
                    if (currentUser != null && currentUser.isVip) View.VISIBLE else {
                        View.GONE
                    }
            }
            ceilingItem.setMargins(0, DensityUtils.dp2px(this@ReceiveTipDialog, 20f).toInt())
            // Output is formatted per hour, so outputNum 12 gives 12 followed by the per-hour
            // suffix; a null value gives an empty string.
            addItem(R.layout.item_receive_tip).onBind = { h ->
                h.setText(R.id.textLeft, "当前产出速度")
                h.setText(R.id.textValue, tipData?.outputNum?.let { "%s/每小时".format(it) } ?: "")
            }
            build()
        }
        // Fires only after every view and row is wired.
        onShown()
    }

}
