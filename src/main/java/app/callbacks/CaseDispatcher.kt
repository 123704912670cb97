package app.callbacks

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter
import com.luck.picture.lib.photoview.OnViewTapListener
import com.solnevik.sleep.pages.MainActivity
import com.solnevik.sleep.pages.black.BlackListActivity
import com.solnevik.sleep.pages.chat.ChatActivity
import com.solnevik.sleep.pages.chat.ChatListActivity
import com.solnevik.sleep.pages.community.CommentDetailActivity
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.PostsFragment
import com.solnevik.sleep.pages.community.comment.CommunityCommentsActivity
import com.solnevik.sleep.pages.community.follow.FollowFragment
import com.solnevik.sleep.pages.community.like.CommunityLikeActivity
import com.solnevik.sleep.pages.community.mine.MinePostFragment
import com.solnevik.sleep.pages.focus.TomatoFocusFragment
import com.solnevik.sleep.pages.hostel.RoomStylePreviewActivity
import com.solnevik.sleep.pages.login.VerifyCodeActivity
import com.solnevik.sleep.pages.main.MainNew2Activity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.msg.SystemMsgActivity
import com.solnevik.sleep.pages.noise.LikeListChoiceActivity
import com.solnevik.sleep.pages.noise.fragments.CreateRecommendFragment
import com.solnevik.sleep.pages.noise.fragments.LikeListFragment
import com.solnevik.sleep.pages.noise.fragments.SelfCreateFragment

import camera.CameraRegistry
import camera.ImageSource
import click.OnViewClickListener
import databinding.ActivityMainBinding
import databinding.ActivityPublishPostBinding
import databinding.ActivityVerifyCodeBinding
import databinding.FragmentTomatoFocusBinding
import ext.ViewExtensions
import gallery.GalleryView
import insets.InsetsListener
import insets.SystemInsets
import keyboard.KeyboardWatcher
import app.alarm.ImageLongClickListener
import mapping.Transformer
import pull.PullLayout
import refresh.LoadMoreCallback
import refresh.RefreshCallback
import util.AppUtils
import viewer.ImageViewerPopup

/**
 * Shared callback that picks its behaviour from [type]; [target] is the object it acts on.
 */
class CaseDispatcher(val target: Any?, val type: Int) : Transformer, CallbackToFutureAdapter.Resolver<Any?>,
    KeyboardWatcher.OnHeightChangedListener, OnViewTapListener, InsetsListener, RefreshCallback,
    LoadMoreCallback, GalleryView.ImageBinder, OnViewClickListener, ImageSource.OnAvailableListener {

    /**
     * Type 15 moves the publish screen's bottom bar above the keyboard; every other type animates
     * the verify-code content.
     */
    override fun onHeightChanged(bottomMargin: Int) {
        when (type) {
            15 -> {
                val binding = target as ActivityPublishPostBinding
                val layoutParams = binding.bottomBar.layoutParams
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = bottomMargin
                // Assigning layoutParams again is what makes the view lay out with the new margin.
                binding.bottomBar.layoutParams = params
            }
            else -> {
                val activity = target as VerifyCodeActivity
                // translationYBy is relative, so each positive report moves the content up a
                // further quarter of its height (400 px moves 100 px). A zero report moves it back
                // to 0.
                if (bottomMargin > 0) {
                    (activity.getBinding() as ActivityVerifyCodeBinding).content.animate()
                        .translationYBy(-bottomMargin.toFloat() / 4).start()
                } else {
                    (activity.getBinding() as ActivityVerifyCodeBinding).content.animate()
                        .translationY(0.0f).start()
                }
            }
        }
    }

    /**
     * The type selects the screen. An unlisted type falls through to CreateRecommendFragment, and
     * a target of another class then throws ClassCastException.
     */
    override fun onLoadMore(layout: PullLayout) {
        when (type) {
            9 -> BlackListActivity.handleLoadMore(target as BlackListActivity, layout)
            10 -> ChatActivity.handleLoadMore(target as ChatActivity, layout)
            12 -> {
                val activity = target as CommentDetailActivity
                activity.loadMore()
            }
            13 -> PostDetailActivity.handleLoadMore(target as PostDetailActivity, layout)
            18 -> {
                val activity = target as CommunityLikeActivity
                activity.loadData(false)
            }
            26 -> LikeListChoiceActivity.handleLoadMore(target as LikeListChoiceActivity, layout)
            else -> CreateRecommendFragment.handleLoadMore(target as CreateRecommendFragment, layout)
        }
    }

    /**
     * The completer is stored while holding the target's own lock. The returned string is only the
     * future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (type) {
            1 -> {
                val reader = target as ProcessingReader
                synchronized(reader.lock) {
                    reader.closeCompleter = completer
                    "ProcessingImageReader-close"
                }
            }
            else -> {
                val registry = target as CameraRegistry
                synchronized(registry.lock) {
                    registry.deinitCompleter = completer
                    "CameraRepository-deinit"
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAvailable(source: ImageSource) {
        when (type) {
            0 -> {
                // Type 0: the target is the completer to resolve with the latest image.
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                try {
                    val image = source.acquireLatest()
                    if (image != null) {
                        // set returns false once the future is already complete or cancelled. The
                        // image is then closed here, or it would never go back to the source.
                        if (!completer.set(image)) {
                            image.close()
                        }
                    } else {
                        // With no image available, the future fails instead of staying pending.
                        completer.setException(IllegalStateException("Unable to acquire image"))
                    }
                } catch (e: IllegalStateException) {
                    completer.setException(e)
                }
            }
            else -> {
                val reader = target as androidx.camera.core.l_2
                synchronized(reader.a) {
                    if (!reader.b) {
                        // Caps the images taken in one pass at the source's maximum.
                        var count = 0
                        var image: androidx.camera.core.k_2?
                        // Takes images until none is left or the reader's capacity is reached.
                        do {
                            // Cleared on every pass so a failed acquire cannot reuse the previous
                            // image and keep the loop going.
                            image = null
                            try {
                                image = source.acquireNext()
                            } catch (e: IllegalStateException) {
                                if (Logger.isDebugEnabled("MetadataImageReader")) {
                                    Log.d(Logger.tagFor("MetadataImageReader"), "Failed to acquire next image.", e)
                                }
                                // In a do-while, continue jumps to the condition. With image still
                                // null, a failed or empty acquire ends the loop instead of
                                // retrying.
                                continue
                            }
                            if (image == null) {
                                continue
                            }
                            count++
                            reader.c.put(image.t().b(), image)
                            reader.f()
                        } while (image != null && count < source.getMaxImages())
                    }
                }
            }
        }
    }

    override fun onApplyInsets(view: View, insets: SystemInsets): SystemInsets {
        when (type) {
            8 -> {
                val activity = target as MainActivity
                val ivMenu = (activity.getBinding() as ActivityMainBinding).ivMenu
                // Places the menu icon 10 dp below the top inset; a 72 px inset at density 3 gives
                // 72 + 30 = 102 px.
                AppUtils.setTopMargin(ivMenu, insets.getTopInset() + ViewExtensions.dp2px(activity, 10.0f).toInt())
                return insets
            }
            20 -> {
                val fragment = target as TomatoFocusFragment
                (fragment.getBinding() as FragmentTomatoFocusBinding).container.setPadding(0, insets.getTopInset(), 0, 0)
                return insets
            }
            else -> {
                val activity = target as RoomStylePreviewActivity
                // Keeps the view's existing left, right and bottom padding and changes only the
                // top.
                val top = insets.getTopInset() + ViewExtensions.dpToPx(activity, 10.0f).toInt()
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                // In every branch the insets are returned unchanged.
                return insets
            }
        }
    }

    override fun bindImage(view: ImageView, data: Any?) {
        // The target must be the popup that owns the image; the long-click listener gets both the
        // popup and the URL.
        val viewer = target as ImageViewerPopup
        val url = data as String?
        ViewExtensions.loadImage(view, url)
        view.setOnLongClickListener(ImageLongClickListener(viewer, url))
    }

    /**
     * Ignores its input and always returns the target as a CameraX.
     */
    override fun apply(input: Any?): Any? {
        val cameraX = target as CameraX
        return cameraX
    }

    /**
     * An unlisted type falls through to SelfCreateFragment.
     */
    override fun onRefresh(layout: PullLayout) {
        when (type) {
            11 -> ChatListActivity.handleRefresh(target as ChatListActivity, layout)
            14 -> PostsFragment.handleRefresh(target as PostsFragment, layout)
            16 -> CommunityCommentsActivity.handleRefresh(target as CommunityCommentsActivity, layout)
            17 -> FollowFragment.handleRefresh(target as FollowFragment, layout)
            19 -> MinePostFragment.handleRefresh(target as MinePostFragment, layout)
            25 -> SystemMsgActivity.handleRefresh(target as SystemMsgActivity, layout)
            28 -> LikeListFragment.handleRefresh(target as LikeListFragment, layout)
            else -> SelfCreateFragment.handleRefresh(target as SelfCreateFragment, layout)
        }
    }

    /**
     * Type 23 goes to MainNew2Activity; every other type goes to MainNewActivity.
     */
    override fun onViewClick(view: View) {
        when (type) {
            23 -> MainNew2Activity.handleClick(target as MainNew2Activity, view)
            else -> MainNewActivity.handleClick(target as MainNewActivity, view)
        }
    }

    /**
     * Type 5 goes to the external preview adapter; every other type goes to
     * PictureSimpleFragmentAdapter.
     */
    override fun onViewTap(view: View, x: Float, y: Float) {
        when (type) {
            5 -> PictureExternalPreviewActivity.SimpleFragmentAdapter.a(
                target as PictureExternalPreviewActivity.SimpleFragmentAdapter, view, x, y
            )
            else -> PictureSimpleFragmentAdapter.c(target as PictureSimpleFragmentAdapter, view, x, y)
        }
    }

}
