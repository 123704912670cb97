/*
 * A sign-up screen where a new user picks a gender, picks a life stage from a grid and may enter
 * an invite code, then submits. The user can also change the avatar and nickname before
 * submitting. initView sets the backgrounds and wires the grid, initData fills the six stages and
 * seeds the header from the stored session user, and initListener attaches every click. The
 * gender, lifeStage and inviteCode fields hold the choices until the submit button reads them into
 * an UpdateLicenseBody. Avatar and nickname edits go to the server first, then update and save the
 * session user, redraw the header and post UpdateUserUIEvent.
 */
package com.solnevik.sleep.pages.login.checkin

import app.alarm.UserSession
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.sleep.adapters.MultiItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.item.CheckInLifeItem
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.dialogs.EditNickNameDialog
import com.solnevik.sleep.dialogs.InviteCodeDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.widgets.MWBottomLineTextView
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.MWTextView
import app.binding.CheckInBinding
import app.drawable.bitmap.FitInsideBitmapDrawable
import extensions.invisible
import extensions.onClick
import extensions.onSingleClick
import extensions.toast
import extensions.visible
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import density.DensityUtils
import app.touch.ImageLoadHelper
import app.touch.StatusBarUtils

/**
 * The lint warning is suppressed because the grid redraws every item with notifyDataSetChanged
 * whenever the checked stage changes.
 */
@SuppressLint("NotifyDataSetChanged")
class CheckInActivity : ViewBindingActivity<CheckInBinding>() {

    //生活阶段数据
    private val lifeItems = ArrayList<CheckInLifeItem>()
    /**
     * The adapter wraps this same list instance, so the grid gets its rows when initData clears
     * and refills lifeItems and then calls notifyDataSetChanged.
     */
    private val lifeAdapter = MultiTypeAdapter(lifeItems)

    /**
     * Starts at 1 to match selectBoy, but initData overwrites it from user.sex through selectBoy
     * or selectGirl.
     */
    private var gender = 1 // 标识选中的是男，还是女 1：男生 2：女生
    /**
     * Sent in the submit body exactly as held; it changes only when the invite dialog confirms.
     * The dialog is seeded with it, so reopening the dialog shows the last entry.
     */
    private var inviteCode: String? = "" // 邀请码
    /**
     * The default of 1 matches the first item, which initData creates already checked; only the
     * grid click handler changes it afterwards.
     */
    private var lifeStage = 1 // 选中的生活阶段 1：小学 2：初中 3：高中 4：大学 5：打工人 6：其他

    override fun initView() {
        StatusBarUtils.transparentStatusBar(this)
        ThinkingHelper.trackPageShow("新用户登记页", null)

        binding.run {
            // 背景图
            ImageLoadHelper.loadVersionedBitmap(this@CheckInActivity, R.drawable.register_background) { resource ->
                val bgDrawable = FitInsideBitmapDrawable()
                // Both backgrounds are assigned inside load callbacks, so they appear only once
                // each bitmap arrives. The root gets a FitInsideBitmapDrawable and the card a
                // plain BitmapDrawable.
                bgDrawable.addBitmaps(resource)
                root.background = bgDrawable
            }
            // 卡片背景图
            ImageLoadHelper.loadVersionedBitmap(this@CheckInActivity, R.drawable.register_card_background) { resource ->
                val bgDrawable = BitmapDrawable(resources, resource)
                llContent.background = bgDrawable
            }

            // 生活阶段
            rvLife.run {
                // The click handler keeps exactly one stage checked: it clears every flag, checks
                // the tapped item, redraws the grid and copies the item's num into lifeStage. For
                // example, tapping the fourth item sets lifeStage to 4.
                lifeAdapter.register(CheckInLifeItem::class.java, MultiItemBinder(7).typed<CheckInLifeItem>().also { binder ->
                    binder.itemClickListener = { item, _ ->
                        lifeItems.forEach { it.isChecked = false }
                        item.isChecked = true
                        lifeAdapter.notifyDataSetChanged()
                        lifeStage = item.num
                    }
                })
                // With three columns, the six stages lay out as two rows of three.
                layoutManager = GridLayoutManager(getActivityContext(), 3)
                adapter = lifeAdapter
                // The top margin converts 10 dp to pixels for the current density, while the
                // bottom value of 13 is passed without conversion.
                LayoutHelpers.setMargins(this, 0, DensityUtils.dp2px(this@CheckInActivity, 10.0f).toInt(), 0, 13)
            }
        }
    }

    override fun initData() {
        // 生活阶段数据
        lifeItems.run {
            // Clearing first means a repeated initData call still leaves exactly six stages rather
            // than twelve.
            clear()
            // Only this first item starts checked, which agrees with lifeStage's default of 1.
            add(CheckInLifeItem("小学", 1, true))
            add(CheckInLifeItem("初中", 2))
            add(CheckInLifeItem("高中", 3))
            add(CheckInLifeItem("大学", 4))
            add(CheckInLifeItem("打工人", 5))
            add(CheckInLifeItem("其他", 6))
        }
        lifeAdapter.notifyDataSetChanged()

        // Any sex value other than 1 picks the girl option. For example, a stored sex of 0 runs
        // selectGirl and sets gender to 2.
        UserSession.withUser { user ->
            binding.run {
                // 头像
                avatarView.loadAvatar(user.headimgurl, 0, 0)

                // 昵称
                tvNickName.text = user.nickName

                // 性别
                if (user.sex != 1) {
                    selectGirl()
                } else {
                    selectBoy()
                }
            }
        }
    }

    override fun initListener() {
        binding.run {
            // 性别-男
            viewBoy.onClick {
                selectBoy()
            }

            // 性别-女
            viewGirl.onClick {
                selectGirl()
            }

            // 邀请码
            viewInviteCode.onClick {
                TrackHelper.track("FU.Invitation.Show")
                // show() runs before setCode, so the dialog is already on screen when the current
                // code is filled in.
                val dialog = InviteCodeDialog(getActivityContext()).also { it.show() }
                dialog.setCode(inviteCode)
                // A confirmed value replaces the stored code even when it is null or empty. Empty
                // shows the placeholder icon and description and hides the code text; a non-empty
                // value does the reverse.
                dialog.onConfirm = {
                    inviteCode = it
                    binding.tvInviteCode.text = inviteCode
                    if (inviteCode.isNullOrEmpty()) {
                        tvInviteCode.invisible()
                        ivNotFocusInput.visible()
                        tvInviteCodeDesc.visible()
                    } else {
                        tvInviteCode.visible()
                        ivNotFocusInput.invisible()
                        tvInviteCodeDesc.invisible()
                    }
                }
            }

            // 头像
            viewAvatar.onClick {
                // The picker opens only from the permission dialog's callback. The cropped image
                // path is uploaded by posting putFile to the root view 100 ms later, not directly
                // inside the picker callback.
                DialogHelper.showExternalPermissionDialog(getActivityContext()) {
                    ImagePickerHelper.pickCroppedImage(this@CheckInActivity) { path ->
                        root.postDelayed({ putFile(path) }, 100L)
                    }
                }
            }

            // 昵称
            viewName.onClick {
                // The dialog is shown before its callback is assigned; the callback only has to be
                // in place before the user saves.
                val dialog = EditNickNameDialog(getActivityContext()).also { it.show() }
                dialog.onNickNameSaved = { nickName ->
                    if (nickName.isNotEmpty()) {
                        // An empty nickname is ignored, so no request is sent.
                        val body = com.solnevik.sleep.beans.req.UpdateNickNameBody(nickName)
                        // The request runs on Dispatchers.IO inside the loading wrapper, and the
                        // code after withContext continues once the response arrives.
                        launchWithLoadingActivity(this@CheckInActivity) {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.userApi.updateNickName(body)
                            }
                            // On failure the server message is shown and the session user is left
                            // untouched.
                            if (result.respIsFail()) {
                                result.msg.toast()
                                return@launchWithLoadingActivity
                            }

                            // Only after success, and only when a current user exists, is the
                            // nickname written into the session and saved. With no current user,
                            // nothing is refreshed and no event is posted.
                            UserSession.currentUser?.let { user ->
                                user.nickName = nickName
                                UserSession.saveUser(user)

                                // This repeats initData's header refresh, so it also re-applies
                                // gender from user.sex through selectBoy or selectGirl.
                                UserSession.withUser { user ->
                                    binding.run {
                                        // 头像
                                        avatarView.loadAvatar(user.headimgurl, 0, 0)

                                        // 昵称
                                        tvNickName.text = user.nickName

                                        // 性别
                                        if (user.sex != 1) {
                                            selectGirl()
                                        } else {
                                            selectBoy()
                                        }
                                    }
                                }
                                // Posted after the save so other subscribers to UpdateUserUIEvent
                                // can redraw with the new nickname.
                                EventBus.getDefault().post(UpdateUserUIEvent())
                            }
                        }
                    }
                }
            }

            // 确认
            btnPost.onSingleClick {
                // onSingleClick guards the submit. The body takes the avatar and nickname from the
                // session user, with null becoming an empty string, plus this page's gender,
                // lifeStage and inviteCode.
                UserSession.withUser { user ->

                    val body = UpdateLicenseBody(
                        user.headimgurl ?: "",
                        user.nickName ?: "",
                        gender,
                        lifeStage,
                        inviteCode,
                    )

                    launchWithLoadingActivity(this@CheckInActivity) {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.userApi.updateLicense(body)
                        }

                        // On failure the server message is shown and the user stays on this page
                        // to retry.
                        if (result.isFailure()) {
                            result.msg.toast()
                            return@launchWithLoadingActivity
                        }

                        // Main is opened before this activity finishes, so the user does not land
                        // back on the sign-up screen.
                        RouterHelper.toMain()
                        finish()
                        // The tracked values are the gender and lifeStage chosen on this page.
                        TrackHelper.trackWithParams(
                            "FU.Information.Save",
                            mapOf("elife" to lifeStage.toString(), "egender" to gender.toString())
                        )
                        ThinkingHelper.trackEvent("新用户登记完成", null)
                    }

                }
            }
        }
    }

    /**
     * 选择男的
     */
    private fun selectBoy() {
        // Sets gender to 1, shows the boy border and check mark, and hides the girl's; selectGirl
        // mirrors this exactly.
        gender = 1
        binding.run {
            ivBoyBorder.visible()
            ivBoyChecked.visible()
            ivGirlChecked.invisible()
            ivGirlBorder.invisible()
        }
    }

    /**
     * 选择女的
     */
    private fun selectGirl() {
        // Sets gender to 2 and swaps which pair of border and check images is visible.
        gender = 2
        binding.run {
            ivBoyBorder.invisible()
            ivBoyChecked.invisible()
            ivGirlChecked.visible()
            ivGirlBorder.visible()
        }
    }

    /**
     * 上传文件
     *
     */
    fun putFile(path: String) {
        // Avatar changes take two requests: the file is uploaded to get a URL, then that URL is
        // sent as the new avatar. Either failure stops the process before the session is changed.
        launchWithLoadingActivity(this) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.uploadFile(path)
            }
            if (result.isFailure()) {
                result.msg.toast()
                return@launchWithLoadingActivity
            }
            // Once the result is not a failure, data is taken as non-null; the !! throws a
            // NullPointerException if it is null.
            val url = result.data!!.url
            // A null or empty URL is reported as a failed upload.
            if (url.isNullOrEmpty()) {
                "图片上传失败".toast()
                return@launchWithLoadingActivity
            }
            // Any URL containing "notfound" is treated as a rejected image, and the user is asked
            // to upload a different one.
            if (url.contains("notfound")) {
                "头像图片不合规，请重新上传".toast()
                return@launchWithLoadingActivity
            }
            // The loading state is dismissed and shown again before the avatar update runs in its
            // own nested launchWithLoadingActivity.
            dismissLoading()
            val body = com.solnevik.sleep.beans.req.UpdateAvatarBody(url)
            showLoading()
            launchWithLoadingActivity(this@CheckInActivity) {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.userApi.updateHeadimgurl(body)
                }

                // On failure the uploaded URL is dropped and the session keeps the old avatar.
                if (result.respIsFail()) {
                    result.msg.toast()
                    return@launchWithLoadingActivity
                }

                // After success, the URL is written into the session user and saved, the header is
                // redrawn (which also re-applies gender from user.sex), and UpdateUserUIEvent is
                // posted.
                UserSession.currentUser?.let { user ->
                    user.headimgurl = url
                    UserSession.saveUser(user)
                    dismissLoading()
                    UserSession.withUser { user ->
                        binding.run {

                            // 头像
                            avatarView.loadAvatar(user.headimgurl, 0, 0)

                            // 昵称
                            tvNickName.text = user.nickName

                            // 性别
                            if (user.sex != 1) {
                                selectGirl()
                            } else {
                                selectBoy()
                            }
                        }
                    }
                    EventBus.getDefault().post(UpdateUserUIEvent())
                }
            }
        }
    }

    // 依次查找布局中的子视图，缺少任一视图时抛出异常
    override fun createBinding(): CheckInBinding {
        // The layout is inflated without a parent; the binding built below takes the root as its
        // top view.
        val view = layoutInflater.inflate(2131492909, null, false)
        // missingId is updated before each lookup, so when a lookup returns null it still holds
        // the ID that failed.
        var missingId = 2131296383
        // Each `?: return@bind` leaves only this labeled block, skipping the binding's return and
        // falling through to the throw below. Some lookups are checked only for presence, and
        // their results are not kept.
        run bind@{
            val avatarView = ViewBindings.findChildViewById<SVGAvatarView>(view, missingId) ?: return@bind
            missingId = 2131296523
            val btnPost = ViewBindings.findChildViewById<MWTextView>(view, missingId) ?: return@bind
            missingId = 2131296653
            val llContent = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind
            missingId = 2131296872
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296888
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296889
            val ivBoyBorder = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296890
            val ivBoyChecked = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296967
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296968
            val ivGirlBorder = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296969
            val ivGirlChecked = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131296992
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297032
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297036
            val ivNotFocusInput = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = 2131297381
            val rvLife = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = 2131297809
            val tvInviteCode = ViewBindings.findChildViewById<MWTextView>(view, missingId) ?: return@bind
            missingId = 2131297810
            val tvInviteCodeDesc = ViewBindings.findChildViewById<MWTextView>(view, missingId) ?: return@bind
            missingId = 2131297811
            ViewBindings.findChildViewById<MWBottomLineTextView>(view, missingId) ?: return@bind
            missingId = 2131297851
            val tvNickName = ViewBindings.findChildViewById<MWTextView>(view, missingId) ?: return@bind
            missingId = 2131298065
            val viewAvatar = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298072
            val viewBoy = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298110
            val viewGirl = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298118
            val viewInviteCode = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = 2131298138
            val viewName = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            // The root is cast to ScrollView, and the binding receives the views in this fixed
            // constructor order.
            return CheckInBinding(
                view as ScrollView, avatarView, btnPost,
                llContent, ivBoyBorder, ivBoyChecked, ivGirlBorder, ivGirlChecked,
                ivNotFocusInput, rvLife, tvInviteCode, tvInviteCodeDesc, tvNickName,
                viewAvatar, viewBoy, viewGirl, viewInviteCode,
                viewName
            )
        }
        // The failed ID is converted to its resource name so the exception names the view that is
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        fun start(context: Context) {
            // The Intent carries no extras, so the screen starts from its defaults plus the stored
            // session user.
            context.startActivity(Intent(context, CheckInActivity::class.java))
        }
    }

}
