/*
 * Builds and runs a dialog that greets the current user and lists the rewards earned at the end of
 * a guide target in a horizontal list. The binding is created lazily the first time onCreate reads
 * it for setContentView, and the look-ups fail fast when the layout lacks a child. The user comes
 * from UserSession, or else is decoded from the stored "user" preference and written back to the
 * session. updateRewards refills the same list the adapter wraps, so the list shows new content
 * after each call.
 */
package com.solnevik.sleep.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import animation.BitmapFrameDrawable
import app.adapter.RewardWithNameDelegate
import app.adapter.ViewTypeAdapter
import app.alarm.UserSession
import app.binding.GuideTargetEndBinding
import extensions.setGone
import extensions.setOnClick
import util.setVisible
import ui.BaseActivityCompat
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.textview.XLTextView
import com.drakeet.multitype.MultiTypeAdapter

@SuppressLint("NotifyDataSetChanged")
class GuideTargetEndDialog(context: Context) : BaseActivityCompat(context) {
    /**
     * The first read inflates the layout and checks 21 children by id. Only six of them plus the
     * root are handed to the binding; the rest are checked only to confirm they exist.
     */
    val binding: GuideTargetEndBinding by lazy {
        val view = layoutInflater.inflate(2131493148, null, false)
        var id = 2131296523
        // every required child must exist; the id checked last names the missing one
        run missing@{
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131296653
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@missing
            id = 2131296791
            val groupStatus = ViewBindings.findChildViewById<Group>(view, id) ?: return@missing
            id = 2131296795
            ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            id = 2131296896
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = 2131296912
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = 2131297084
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = 2131297087
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = 2131297088
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = 2131297372
            val rvAward = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing
            id = 2131297616
            val textView1 = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@missing
            id = 2131297617
            val textView2 = ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@missing
            id = 2131297618
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131297619
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131297624
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131297916
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131297921
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131297922
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131297970
            ViewBindings.findChildViewById<XLTextView>(view, id) ?: return@missing
            id = 2131298000
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = 2131298240
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@missing
            // return@lazy leaves the whole initializer with the finished binding. Because of this,
            // the code below runs only after some lookup returned null and left through
            // return@missing.
            return@lazy GuideTargetEndBinding(
                view as ConstraintLayout,
                scrollView,
                groupStatus,
                closeButton,
                rvAward,
                textView1,
                textView2
            )
        }
        // Here id still holds the failed lookup, so its resource name is put in the
        // NullPointerException message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Holds items of two kinds, RewardResult.Reward and GuestResult. The adapter is built on this
     * same list object, so changing the list and notifying the adapter is enough to update the
     * view.
     */
    private val rewards = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(rewards)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.run {
            textView1.isVisible = true
            textView2.isVisible = true
            rvAward.isVisible = true
        }
        // The status group is hidden while the texts and the reward list are shown.
        binding.groupStatus.setGone()
        // When no session user exists, it is restored from preferences. The empty default means
        // nothing is stored, and then user stays null.
        var user = UserSession.user
        if (user == null) {
            val string = KVConfig.prefs().getString("user", "")
            if (!string.isNullOrEmpty()) {
                val json = NetHelper.json
                // The decoded user is cached in UserSession, so later reads do not have to parse
                // the preference again.
                user = InlineHelpers.decodeJson(User::class.java, json.serializersModule, json, string) as User?
                UserSession.user = user
            }
        }
        // A nickname of "Mia" gives "Hi,Mia". A null user or nickname gives "Hi,".
        binding.textView1.text = String.format("Hi,%s", user?.nickName.orEmpty())
        binding.textView2.text = "梦境建设完成，获得以下物品"
        binding.closeButton.setVisible()
        binding.closeButton.setOnClick {
            dismiss()
        }
        // Loads a frame drawable from two drawable resources and uses it as the scroll view's
        // background.
        val frameDrawable = BitmapFrameDrawable()
        frameDrawable.loadFrames(context, 2131232493, 2131231484)
        binding.scrollView.background = frameDrawable

        //recyclerView
        adapter.register(RewardResult.Reward::class.java, RewardWithNameDelegate())
        // Each item class needs a registered delegate before the adapter can bind it.
        adapter.register(GuestResult::class.java, ViewTypeAdapter<GuestResult>(0))
        // The third argument, false, keeps the normal order, so items run left to right.
        binding.rvAward.layoutManager =
            LinearLayoutManager(binding.rvAward.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAward.adapter = adapter
    }

    /**
     * Replaces the whole list with this result. result.reward must not be null, because the !!
     * throws a NullPointerException. Guest entries go before the rewards: reward [A, B] with guest
     * [G] gives [G, A, B].
     */
    fun updateRewards(result: RewardResult) {
        rewards.clear()
        val reward = result.reward
        rewards.addAll(reward!!)

        val guestRewards = result.guest
        // When guest is null or empty, the list holds only the rewards.
        if (guestRewards != null && guestRewards.isNotEmpty()) {
            // 添加到开头
            rewards.addAll(0, guestRewards)
        }
        // A full refresh is used because every item may have changed.
        adapter.notifyDataSetChanged()
    }

}
