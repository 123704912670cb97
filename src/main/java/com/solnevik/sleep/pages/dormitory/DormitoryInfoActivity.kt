/*
 * Shows one dormitory's details, tags and members, loaded from the dormitory API by the id passed
 * in the launch intent. getInfo fetches the data, stores it in dormitoryInfo and the shared
 * adminMode flag, and refills both RecyclerView lists in place. It runs from initListeners and
 * again whenever an UpdateDormitoryEvent of type 1 arrives on the main thread. The edit and invite
 * buttons are shown only for admins, and leaving or removing a member goes through a confirmation
 * dialog before the server call. Both of those actions post EventBus events on success, and share
 * results come back through onActivityResult.
 */
package com.solnevik.sleep.pages.dormitory

import app.sleep.adapters.MultiItemBinder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.addLinearDivider
import androidx.lifecycle.orDefault
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.RemoveDormitoryMemberEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.req.DormitoryRemoveMemberBody
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.DormitoryInfoResult
import com.solnevik.sleep.dialogs.CommonAlertDialog
import com.solnevik.sleep.dialogs.setLeftText
import com.solnevik.sleep.dialogs.setRightText
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.MemberItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.InviteJoinDormitoryDialog
import com.solnevik.sleep.pages.dormitory.dialogs.LoversDormitoryShareDialog
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.DormitoryInfoBinding
import decoration.SpaceItemDecoration
import density.dp2px
import events.registerSafely
import fragments.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dormitory.DormitoryShareListener
import app.touch.StatusBarUtils
import extensions.hide
import extensions.setClickListener
import extensions.show
import extensions.showToast
@SuppressLint("NotifyDataSetChanged")
class DormitoryInfoActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {
    /**
     * The companion holds the launch helper plus members that work on a given activity instance;
     * because adminMode lives here, one value is shared by every instance of the screen.
     */
    companion object Launcher {
        const val EXTRA_DORMITORY_ID = "extra_id"

        /**
         * Reset to false in initView and set from the server's isAdmin in getInfo, so it reads
         * false until the first load succeeds.
         */
        var adminMode = false

        /**
         * Leaves the dormitory on the server for the given screen; a null or empty id returns at
         * once with no tracking and no request.
         */
        fun exitDormitory(activity: DormitoryInfoActivity) {
            val id = activity.dormitoryId
            if (id.isNullOrEmpty()) return
            TrackHelper.track("ExitDormitory")
            ThinkingHelper.trackEvent("退出寝室", null)

            val body = IdBody(activity.dormitoryId!!)
            activity.launchWithLoading {
                val apiResult = withContext(Dispatchers.IO) {
                    ApiHelper.dormitoryApi.logoutDormitory(body)
                }

                // On failure the server message is shown and the screen stays open; no event is
                // posted and nothing beyond the exit event above is tracked.
                if (apiResult.respIsFail()) {
                    apiResult.msg.showToast()
                    return@launchWithLoading
                }

                "退出成功".showToast()
                // Type 2 is posted here, while onUpdateEvent reloads only for type 1, so this post
                // never triggers getInfo on this screen.
                UpdateDormitoryEvent().apply {
                    type = 2
                    EventBus.getDefault().post(this)
                }
                // Runs only when details were loaded; nullable fields fall back to an empty
                // string, 0 or false so every argument passed is non-null.
                activity.dormitoryInfo?.let { info ->
                    ThinkingHelper.trackWithTry {
                        trackDormitory(
                            "退出",
                            info.id ?: "",
                            info.name ?: "",
                            info.active,
                            info.sleepTime ?: "",
                            info.userMaxNum ?: 0,
                            info.userNowNum ?: 0,
                            info.isPassword ?: false,
                            info.level ?: 0,
                            info.couplesText()
                        )
                    }
                }
                // Finishing comes last, after the toast, the event and the tracking call.
                activity.finish()
            }
        }

        /**
         * Wraps the bitmap as share media and sends it to one platform, with a listener bound to
         * this activity receiving the share outcome.
         */
        fun DormitoryInfoActivity.shareImage(bitmap: Bitmap, platform: SHARE_MEDIA) {
            val umImage = UMImage(this, bitmap)
            ShareAction(this)
                .setPlatform(platform)
                .withMedia(umImage)
                .setCallback(DormitoryShareListener(this))
                .share()
        }

        /**
         * A null or empty id starts nothing and records no page view.
         */
        fun start(context: Context, id: String?) {
            if (id.isNullOrEmpty()) return
            context.startActivity(Intent(context, DormitoryInfoActivity::class.java).also {
                it.putExtra(EXTRA_DORMITORY_ID, id)
            })
            ThinkingHelper.trackPage("寝室信息页", null)
        }
    }

    /**
     * The extra is read on first access rather than at construction, so the property can be
     * declared as a field initializer.
     */
    private val dormitoryIdLazy: Lazy<String?> = lazy {
        intent.getStringExtra(EXTRA_DORMITORY_ID)
    }
    private val dormitoryId: String? by dormitoryIdLazy

    /**
     * Stays null until a getInfo call succeeds; the invite, edit and exit paths read it and cope
     * with null.
     */
    var dormitoryInfo: DormitoryInfoResult? = null
    private val tagList = arrayListOf<String>()
    /**
     * Both adapters wrap their lists directly, so every change clears or edits the list in place
     * and then notifies the adapter.
     */
    private val tagAdapter = MultiTypeAdapter(tagList)

    private val memberList = arrayListOf<DormitoryInfoResult.UserData>()
    private val memberAdapter = MultiTypeAdapter(memberList)

    override fun initView() {
        EventBus.getDefault().registerSafely(this)
        StatusBarUtils.setup(this)
        adminMode = false

        // Tag rows are plain strings shown by a MultiItemBinder.
        tagAdapter.register(String::class.java, MultiItemBinder(3).typed())
        binding<DormitoryInfoBinding>().rvTag.apply {
            val builder = ChipsLayoutManager.newBuilder(context)
            // Scrolling is turned off so the chips lay out at full height inside the page.
            builder.setScrollingEnabled(false)
            builder.b()
            layoutManager = builder.build()
            adapter = tagAdapter

            val decoration = SpaceItemDecoration()
            // Chips are spaced 12dp apart sideways and 8dp between rows.
            decoration.horizontalSpace = dp2px(12f).toInt()
            decoration.verticalSpace = dp2px(8f).toInt()
            addItemDecoration(decoration)
        }

        val memberBinder = MemberItemBinder()
        // The row is looked up again by member id and removed only after the server accepts the
        // request.
        memberBinder.onItemAction = { item, adapterPosition ->
            val dialog = CommonAlertDialog()
            dialog.showDialog(supportFragmentManager)
            dialog.setTitle("移出寝室")
            dialog.setContent("是否确认将 ${item.nickName} 移出寝室？")
            dialog.setLeftText("取消") {
                dialog.dismiss()
            }
            dialog.setRightText("确认移出") {
                val id = dormitoryId
                val itemId = item.id
                // Both the dormitory id and the member id must be non-empty; otherwise no request
                // is made and the dialog simply closes.
                if (!id.isNullOrEmpty() && !itemId.isNullOrEmpty()) {
                    TrackHelper.track("KickOutBedroom")

                    val body = DormitoryRemoveMemberBody(dormitoryId!!, item.id)
                    launchWithLoading {
                        val apiResult = withContext(Dispatchers.IO) {
                            ApiHelper.dormitoryApi.dormitoryRemoveUser(body)
                        }
                        if (apiResult.respIsFail()) {
                            apiResult.msg.showToast()
                            return@launchWithLoading
                        }
                        // The event is posted before the local row goes away. Removal and
                        // notifyItemRemoved use the same current position, so the list and adapter
                        // stay in step.
                        EventBus.getDefault().post(RemoveDormitoryMemberEvent())
                        val position = memberList.indexOfFirst { it.id == itemId }
                        if (position >= 0) {
                            memberList.removeAt(position)
                            memberAdapter.notifyItemRemoved(position)
                        }
                    }
                }
                // This runs right after the request is launched, not after it finishes, so the
                // dialog closes while the loading indicator is still up.
                dialog.dismiss()
            }
        }
        memberAdapter.register(DormitoryInfoResult.UserData::class.java, memberBinder)

        binding<DormitoryInfoBinding>().rvMember.apply {
            layoutManager = LinearLayoutManager(this@DormitoryInfoActivity)
            adapter = memberAdapter
            addLinearDivider(0, dp2px(12f).toInt(), false)
        }
    }

    override fun initData() {
        binding<DormitoryInfoBinding>().ivBack.setClickListener {
            this.finish()
        }

        // The dissolve button opens the exit confirmation rather than calling exitDormitory
        // directly.
        binding<DormitoryInfoBinding>().btnDissolve.setClickListener {
            showExitDialog()
        }
        binding<DormitoryInfoBinding>().ivEditDormitory.setClickListener {
            // Passes 1 for a couples dormitory and 2 otherwise, including when details have not
            // loaded yet and dormitoryInfo is null.
            CreateDormitoryActivity.start(
                this@DormitoryInfoActivity,
                dormitoryId,
                if (dormitoryInfo?.isCouples == true) 1 else 2
            )
        }

        binding<DormitoryInfoBinding>().ivInvite.setClickListener {
            // The couples dialog takes id, password and picture straight from dormitoryInfo, any
            // of which may be null; the other branch needs a non-empty dormitoryId and returns
            // without a dialog if it is missing.
            if (dormitoryInfo?.isCouples == true) {
                val dialog = LoversDormitoryShareDialog(getActivity())
                dialog.show()
                dialog.bindData(
                    dormitoryInfo?.id,
                    dormitoryInfo?.password,
                    dormitoryInfo?.sharePicture
                )
                // The callback is set after show and bindData, so it is only in place once those
                // calls have returned.
                dialog.shareCallback = { bitmap, platform ->
                    shareImage(bitmap, platform)
                }
            } else {
                if (dormitoryId.isNullOrEmpty()) return@setClickListener

                val dialog = InviteJoinDormitoryDialog(this)
                dialog.show()
                dialog.bindData(dormitoryId!!, dormitoryInfo?.password)
                dialog.onShareResult = { bitmap, platform ->
                    shareImage(bitmap, platform)
                }
            }
        }
    }

    private fun showExitDialog() {
        val dialog = CommonAlertDialog()
        dialog.showDialog(supportFragmentManager)
        dialog.setTitle("退出寝室")
        dialog.setContent("是否确认退出当前寝室？")
        dialog.setLeftText("取消") {
            dialog.dismiss()
        }
        dialog.setRightText("确认退出") {
            // exitDormitory starts its request asynchronously, so the dialog is dismissed before
            // the server answers.
            exitDormitory(this@DormitoryInfoActivity)
            dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets the share SDK finish third-party share flows started from the
        // invite dialogs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateDormitoryEvent) {
        // Only type 1 reloads; other types such as the 2 posted on exit are ignored here.
        if (event.type == 1) {
            getInfo()
        }
    }

    fun getInfo() {
        // The local copy shadows the property so the null check and the captured value inside the
        // coroutine refer to the same snapshot.
        val dormitoryId = dormitoryId
        if (dormitoryId.isNullOrEmpty()) return

        launchWithLoading {
            val apiResult = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryData(dormitoryId!!)
            }
            // On failure the previous dormitoryInfo and both lists are left untouched.
            if (apiResult.isFailure) {
                apiResult.msg.showToast()
                return@launchWithLoading
            }

            // A successful result is assumed to carry data; the non-null assertion throws inside
            // the coroutine if it does not.
            val result = apiResult.data!!
            this@DormitoryInfoActivity.dormitoryInfo = result
            binding<DormitoryInfoBinding>().apply {
                // For example, an id of "A12" gives a title ending in "(ID:A12)"; a null id is
                // printed as "null".
                tvDormitoryName.text = String.format("寝室名称(ID:%s)", result.id)
                tvName.text = result.name
                tvSleepTime.text = result.sleepTime
                // A null or empty announcement shows a fixed placeholder text instead.
                tvAnnouncement.text = result.announcement.let {
                    if (it.isNullOrEmpty()) {
                        "当前未设置公告"
                    } else {
                        it
                    }
                }
                // A null tag list counts as empty, which shows the placeholder and hides the tag
                // list without clearing tagList.
                val tags = result.labelStr ?: emptyList()
                if (tags.isEmpty()) {
                    tvNotSetTag.show()
                    rvTag.hide()
                } else {
                    tvNotSetTag.hide()
                    rvTag.show()

                    tagList.clear()
                    tagList.addAll(tags)
                    tagAdapter.notifyDataSetChanged()
                }

                val admin = result.isAdmin == true
                // The prefix depends on admin status and the counts follow, e.g. 3 current of 6
                // maximum ends in "(3/6)"; a null count prints as "null".
                tvMemberCount.text =
                    String.format("%s(%s/%s)", if (admin) "成员管理" else "寝室成员", result.userNowNum, result.userMaxNum)
                adminMode = result.isAdmin.orDefault(false)
                // Invite is hidden with GONE, not INVISIBLE, so it takes no space for non-admins.
                ivInvite.visibility = if (adminMode) View.VISIBLE else View.GONE

                if (result.isAdmin == true) {
                    ivEditDormitory.show()
                } else {
                    ivEditDormitory.hide()
                }

                // The member list is replaced wholesale on each load, which also restores rows
                // removed locally since the last fetch.
                memberList.clear()
                memberList.addAll(result.userData ?: emptyList())
                memberAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListeners() {
        this.getInfo()
    }

    /**
     * Inflates the layout with no parent and looks up each child view by id to build the
     * DormitoryInfoBinding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492923, null, false)
        // Every view the layout requires is looked up; the first missing one is reported by its resource name.
        var missingId: Int
        // The do-while(false) runs once; each failed lookup breaks out with missingId still
        // holding the id that was not found.
        do {
            missingId = 2131296476
            val btnDissolve = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
            missingId = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = 2131296945
            val ivEditDormitory = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = 2131296991
            val ivInvite = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break
            missingId = 2131297384
            val rvMember = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break
            missingId = 2131297394
            val rvTag = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break
            missingId = 2131297557
            val tvDormitoryName = ViewBindings.findChildViewById<XLBottomLineTextView>(view, missingId) ?: break
            missingId = 2131297582
            ViewBindings.findChildViewById<XLBottomLineTextView>(view, missingId) ?: break
            missingId = 2131297606
            ViewBindings.findChildViewById<XLBottomLineTextView>(view, missingId) ?: break
            missingId = 2131297667
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
            missingId = 2131297776
            val tvName = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break
            missingId = 2131297839
            val tvMemberCount = ViewBindings.findChildViewById<XLBottomLineTextView>(view, missingId) ?: break
            missingId = 2131297863
            val tvNotSetTag = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break
            missingId = 2131297864
            val tvAnnouncement = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break
            missingId = 2131297927
            val tvSleepTime = ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: break
            // The inflated root is cast to ConstraintLayout, so the layout's root must be that
            // type or the cast throws.
            return DormitoryInfoBinding(
                view as ConstraintLayout,
                btnDissolve,
                ivBack,
                ivEditDormitory,
                ivInvite,
                rvMember,
                rvTag,
                tvDormitoryName,
                tvName,
                tvMemberCount,
                tvNotSetTag,
                tvAnnouncement,
                tvSleepTime
            )
        } while (false)
        // Reached only after a break, so the reported name is that of the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
