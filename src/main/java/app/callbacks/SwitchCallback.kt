package app.callbacks

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.solnevik.sleep.databinding.ActivityChumCircleBinding
import com.solnevik.sleep.databinding.ActivityDressUpBinding
import app.binding.ActivityImprovePlanBinding
import app.binding.ActivityLoversChangeBedBinding
import app.binding.ActivityPhoneLoginBinding
import app.binding.ActivityWhiteNoiseNewBinding
import app.binding.ChatBinding
import app.binding.EditorFormBinding
import app.touch.RecyclerViewHelper
import c3.DensityUtils
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.simple.vclayout.VerCodeLayout
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.alarm.AlarmClockSoundsActivity
import com.solnevik.sleep.pages.black.BlackListActivity
import com.solnevik.sleep.pages.chat.ChatActivity
import com.solnevik.sleep.pages.chat.ChatListActivity
import com.solnevik.sleep.pages.community.PostsFragment
import com.solnevik.sleep.pages.community.comment.CommunityCommentsActivity
import com.solnevik.sleep.pages.community.follow.FollowFragment
import com.solnevik.sleep.pages.community.like.CommunityLikeActivity
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.LoversChangeBedActivity
import com.solnevik.sleep.pages.dormitory.fragments.LoversDormitoryFragment
import com.solnevik.sleep.pages.dressup.DressUpActivity
import com.solnevik.sleep.pages.focus.FocusStatActivity
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.pages.msg.SystemMsgActivity
import com.solnevik.sleep.pages.noise.LikeListChoiceActivity
import com.solnevik.sleep.pages.noise.fragments.LikeListFragment
import com.solnevik.sleep.pages.noise.fragments.SelfCreateFragment
import com.solnevik.sleep.pages.plan.ImprovePlanActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import j9.ViewInvoker
import java.util.concurrent.atomic.AtomicReference
import u0.q0_2

/**
 * Dispatches every callback it implements on kind, casting target to what that kind expects. A
 * kind/target mismatch fails with ClassCastException, and any kind not listed in a method falls
 * into that method's else branch.
 */
class SwitchCallback(
    val target: Any,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, x0.d_2, PictureWeChatPreviewGalleryAdapter.OnItemClickListener, OnGetOaidListener, ViewInvoker,
    pa.e_2, c5.k_2.b_2, pa.f_2, u0.t, VerCodeLayout.c_2 {

    /**
     * Receives the keyboard height; 0 or less means the keyboard is closed.
     */
    override fun b(height: Int) {
        when (kind) {
            9 -> {
                val activity = target as ChatActivity
                val layoutParams = (activity.getBinding() as ChatBinding).keyboardPlaceholder.layoutParams
                (activity.getBinding() as ChatBinding).keyboardPlaceholder.layoutParams = layoutParams
                layoutParams.height = height
                // Scrolls only while the keyboard is open, so the newest item stays visible above
                // the placeholder.
                if (height > 0) {
                    val recyclerView = (activity.getBinding() as ChatBinding).recyclerView
                    RecyclerViewHelper.scrollToBottom(recyclerView)
                }
            }
            15 -> {
                val activity = target as ChumCircleActivity
                val layoutParams = (activity.getBinding() as ActivityChumCircleBinding).keyboardPlaceholder.layoutParams
                (activity.getBinding() as ActivityChumCircleBinding).keyboardPlaceholder.layoutParams = layoutParams
                layoutParams.height = height
                if (height > 0) {
                    val recyclerView = (activity.getBinding() as ActivityChumCircleBinding).recyclerView
                    RecyclerViewHelper.scrollToBottom(recyclerView)
                }
            }
            20 -> {
                val activity = target as PhoneLoginActivity
                // translationYBy is relative, so every positive height raises the layout again: an
                // 800px keyboard raises it by 200px more each time. The else branch resets to an
                // absolute 0.
                if (height > 0) {
                    (activity.getBinding() as ActivityPhoneLoginBinding).contentLayout.animate().translationYBy(-height.toFloat() / 4).start()
                } else {
                    (activity.getBinding() as ActivityPhoneLoginBinding).contentLayout.animate().translationY(0.0f).start()
                }
            }
            else -> {
                val binding = target as EditorFormBinding
                val bottomBar = binding.bottomBar
                // keep the bottom bar above the soft keyboard
                val params = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = height
                bottomBar.layoutParams = params
            }
        }
    }

    override fun f(view: View) {
        when (kind) {
            7 -> {
                AlarmClockSoundsActivity.on3DImgClick(target as AlarmClockSoundsActivity, view)
            }
            else -> {
                LoversDormitoryFragment.showFloatWindow(target as LoversDormitoryFragment, view)
            }
        }
    }

    /**
     * Load-more callbacks; each one goes to a static handler on the target's class.
     */
    override fun c(refreshLayout: na.e_2) {
        when (kind) {
            8 -> {
                BlackListActivity.onLoadMore(target as BlackListActivity, refreshLayout)
            }
            14 -> {
                CommunityLikeActivity.onLoadMore(target as CommunityLikeActivity, refreshLayout)
            }
            19 -> {
                FocusStatActivity.onLoadMore(target as FocusStatActivity, refreshLayout)
            }
            else -> {
                LikeListChoiceActivity.onLoadMore(target as LikeListChoiceActivity, refreshLayout)
            }
        }
    }

    /**
     * Refresh callbacks; kinds 25 and else reset page to 1 before reloading, so the list restarts
     * from the first page.
     */
    override fun d(refreshLayout: na.e_2) {
        when (kind) {
            10->{
                (target as ChatListActivity).loadConversations()
            }
            11->{
                (target as PostsFragment).loadPosts(false)
            }
            12->{
                (target as CommunityCommentsActivity).loadComments(false)
            }
            13->{
                (target as FollowFragment).loadFollowPosts(false)
            }
            22 -> {
                SystemMsgActivity.onRefresh(target as SystemMsgActivity, refreshLayout)
            }
            25->{
                val fragment = target as LikeListFragment
                fragment.page = 1
                fragment.loadLikeList()
            }
            else -> {
                val fragment = target as SelfCreateFragment
                fragment.page = 1
                fragment.loadSelfCreated()
            }
        }
    }

    override fun onItemClick(position: Int, media: LocalMedia?, selected: View?) {
        PictureSelectorPreviewWeChatStyleActivity.g(target as PictureSelectorPreviewWeChatStyleActivity, position, media, selected)
    }

    /**
     * Here target is the string passed as the first report argument; s is passed through even if
     * null.
     */
    override fun onGetOaid(s: String?) {
        Repo.reportActive(target as String, s)
    }

    /**
     * Adds the insets' f() value as top padding and always returns insets unchanged. With f() = 72
     * and 5dp = 15px at density 3, the top padding is 87px.
     */
    override fun h(view: View, insets: q0_2): q0_2 {
        when (kind) {
            16 -> {
                val activity = target as LoversChangeBedActivity
                (activity.getBinding() as ActivityLoversChangeBedBinding).topBar.setPadding(0, insets.f() + DensityUtils.dp2px(activity, 5.0f).toInt(), 0, 0)
                return insets
            }
            18 -> {
                val activity = target as DressUpActivity
                (activity.getBinding() as ActivityDressUpBinding).topBar.setPadding(0, insets.f() + DensityUtils.dp2px(activity, 5.0f).toInt(), 0, 0)
                return insets
            }
            24 -> {
                val binding = target as ActivityWhiteNoiseNewBinding
                binding.topBar.setPadding(0, insets.f(), 0, 0)
                return insets
            }
            27->{
                val activity = target as ImprovePlanActivity
                (activity.getBinding() as ActivityImprovePlanBinding).topBar.setPadding(0, insets.f(), 0, 0)
                return insets
            }
            else -> {
                val activity = target as RankActivity
                val top = insets.f() + DensityUtils.dp2px(activity, 5.0f).toInt()
                // Unlike the other branches, this one keeps the view's existing left, right and
                // bottom padding.
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                return insets
            }
        }
    }

    /**
     * Handles content committed from an input method and reports whether the target view accepted
     * all of it.
     */
    override fun a(contentInfo: x0.e_2, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        val sdk = Build.VERSION.SDK_INT
        var extras = opts
        // Only on API 25+ with bit 1 of flags set is permission requested first; if that throws,
        // the content is rejected.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                contentInfo.a.d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = contentInfo.a.b() as InputContentInfo
            // Copies opts, or creates a new Bundle, so the caller's bundle is not modified by the
            // added entry.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(contentInfo.a.a(), ClipData.Item(contentInfo.a.c()))
        // API 31 and later use a different builder; both receive the same clip and source value.
        val builder: u0.c_2.b_2 = if (sdk >= 31) {
            u0.c_2.a_2(clip, 2)
        } else {
            u0.c_2.c_3(clip, 2)
        }
        builder.b(contentInfo.a.e())
        builder.setExtras(extras)
        // the content counts as handled when nothing is left over
        return u0.e0_2.l(view, builder.a()) == null
    }

    /**
     * The returned string only labels the future for debugging; the completer is what resolves it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val completerRef = target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
                // Stores the completer so it can be completed later from outside this callback.
                completerRef.set(completer)
                return "startRecording"
            }
            2 -> {
                val surface = target as DeferrableSurface
                // Assigned under surface.a's lock, so other code locking on it sees a consistent
                // completer.
                synchronized(surface.a) {
                    surface.c = completer as CallbackToFutureAdapter.Completer<Void>
                }
                return "DeferrableSurface-termination($surface)"
            }
            else -> {
                val future = target as p7.a_2
                r.e_2.f(false, future, completer, n.b_2.S0())
                return "nonCancellationPropagating[$future]"
            }
        }
    }
}
