/*
 * Shows a multi-day sleep improvement plan as a list: a header row followed by one row per plan
 * day, loaded from the sleep API when the activity starts. Tapping a row whose status is 1 claims
 * that day's reward and then reloads the plan, which rebuilds the list and toggles the graduate
 * button. The latest plan result is kept in planResult, and the graduate dialog reads its ranking
 * and share reward figures from it. Sharing from that dialog goes through the share SDK, which
 * gets its activity results from onActivityResult.
 */
package com.solnevik.sleep.pages.plan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.ImprovePlanHeader
import com.solnevik.sleep.beans.req.DaysBody
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.ImprovePlanResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.plan.modules.GraduateDialog
import com.solnevik.sleep.pages.plan.modules.PlanItemBinder
import app.adapter.ViewTypeAdapter
import app.binding.ImprovePlanBinding
import insets.WindowInsetsListener
import app.callbacks.ifNotNull
import app.text.SpanTextBuilder
import app.touch.StatusBarUtils
import app.util.setOnClick
import app.util.showToast
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImprovePlanActivity : ViewBindingActivity<ImprovePlanBinding>() {
    /**
     * Null until the first successful getPlan, then replaced on every reload.
     */
    private var planResult: ImprovePlanResult? = null
    /**
     * Backing list handed to the adapter and changed in place, so the adapter only reflects edits
     * after notifyDataSetChanged.
     */
    private val items = arrayListOf<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun initView() {
        StatusBarUtils.immersive(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, WindowInsetsListener(this, 27))
        adapter.register(ImprovePlanHeader::class.java, ViewTypeAdapter(15))
        adapter.register(
            ImprovePlanResult.DetailData::class.java, PlanItemBinder().apply {
                // Only rows with status 1 send a claim, and other statuses ignore taps. A null
                // days value is sent as -1, so a row with days = null posts DaysBody(-1).
                this.onItemClick = {
                    if (it.status == 1) {
                        TrackHelper.trackEvent("SleepPlan_Fin", "${it.days}")
                        getReward(DaysBody(it.days ?: -1))
                    }
                }
            })
        binding.recyclerView.adapter = adapter
    }

    /**
     * Runs the claim request on IO behind the loading UI. On failure it shows the server message
     * and stops. On success it reloads with isRefresh true, so the graduate dialog is not opened
     * automatically again.
     */
    private fun getReward(body: DaysBody) {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.receiveFiveDaysPlan(body)
            }
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }
            showToast("领取成功")
            getPlan(true)
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClick {
            finish()
        }
        binding.ivGraduate.setOnClick {
            showGraduateDialog()
        }
    }

    fun showGraduateDialog() {
        // Does nothing until a plan has loaded, because the dialog needs ranking and shareData
        // from planResult.
        ifNotNull(planResult) { result ->
            GraduateDialog(this@ImprovePlanActivity).apply {
                show()
                // QZone is tracked as "qq", WeChat circle as "wx" and any other platform with an
                // empty label, before the dialog's bitmap is shared.
                shareCallback = { bitmap, platform ->
                    when (platform) {
                        SHARE_MEDIA.QZONE -> TrackHelper.trackEvent("Certificate_Share", "qq")
                        SHARE_MEDIA.WEIXIN_CIRCLE -> TrackHelper.trackEvent("Certificate_Share", "wx")
                        else -> TrackHelper.trackEvent("Certificate_Share", "")
                    }
                    val image = UMImage(this@ImprovePlanActivity, bitmap)
                    ShareAction(this@ImprovePlanActivity)
                        .setPlatform(platform)
                        .withMedia(image)
                        .setCallback(ShareResultListener(this@ImprovePlanActivity))
                        .share()
                }
            }.apply {
                binding.rankingText.text = result.ranking.toString()
                // runCatching swallows any exception thrown while building the span, leaving
                // rewardText as it was while the dialog stays open. If shareData is null or empty,
                // the middle segment reads "null".
                runCatching {
                    binding.rewardText.text = SpanTextBuilder().apply {
                        append("炫耀毕业证书!额外领取", ForegroundColorSpan(Color.WHITE))
                        append(result.shareData?.firstOrNull()?.num.toString(), ForegroundColorSpan(Color.parseColor("#FFC98B")))
                        append("猫爪币~", ForegroundColorSpan(Color.WHITE))
                    }
                }
            }
        }
    }

    override fun createBinding(): ImprovePlanBinding {
        val view = layoutInflater.inflate(2131492941, null, false)
        // Id of the required child view reported when it is missing
        var missingId = 2131296879
        // The lookups run in order, and missingId is moved forward before each one, so the
        // exception names the first child that is absent. For example, if ivBack exists but
        // ivGraduate does not, the message names the second id's resource.
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
        if (ivBack != null) {
            missingId = 2131296973
            val ivGraduate = ViewBindings.findChildViewById<ImageView>(view, 2131296973)
            if (ivGraduate != null) {
                missingId = 2131297332
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
                if (recyclerView != null) {
                    missingId = 2131297678
                    val container = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131297678)
                    if (container != null) {
                        // The cast requires the inflated layout's root to be a ConstraintLayout.
                        return ImprovePlanBinding(view as ConstraintLayout, ivBack, ivGraduate, recyclerView, container)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the share SDK receive results from the apps it launched for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        getPlan(false)
    }

    /**
     * Rebuilds items from scratch: the header first, then detailsData, or nothing when it is null.
     * Position 0 is therefore always the header.
     */
    private fun getPlan(isRefresh: Boolean) {
        launchWithLoadingActivity {
            val response = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.getSleepFiveDaysPlanData()
            }
            if (response.isFailure()) {
                showToast(response.msg)
                return@launchWithLoadingActivity
            }
            // Requires a successful response to carry data, because null data throws here.
            val result = response.data!!
            planResult = result
            items.clear()
            items.add(ImprovePlanHeader())
            items.addAll(result.detailsData ?: emptyList())
            adapter.notifyDataSetChanged()
            // The graduate button shows only when isComplete is exactly true, so null counts as
            // incomplete.
            binding.ivGraduate.visibility = if (result.isComplete == true) View.VISIBLE else View.GONE
            // Only the first load opens the dialog by itself. post defers it until the root view
            // runs its queued work, after the list update.
            if (!isRefresh && result.isComplete == true) {
                binding.root.post(GraduateDialogRunnable(this@ImprovePlanActivity))
            }
        }
    }

    /**
     * Unlike getReward, a failure here shows nothing, and only success shows a toast.
     */
    fun receiveShareReward() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.sleepApi.fiveDaysShare(NullBody())
            }
            if (result.isFailure()) return@launchWithLoadingActivity
            showToast("领取奖励成功")
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ImprovePlanActivity::class.java))
        }
    }
}
