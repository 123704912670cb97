/*
 * Shows the signed-in user's profile as a list of rows and saves edits to each field. Every row's
 * bind reads the user from UserSession, and every edit follows the same path: a dialog or picker,
 * an update request on the IO dispatcher, and on success a change to UserSession.currentUser. The
 * user is then saved with saveUser and j is called on the recycler with that row's tag. The
 * extra_type value picks between a normal page (1) and a registration page (2). The registration
 * page adds an invite-code row, hides the back arrow, ignores back presses and sends every field
 * together through updateLicense when confirmed.
 */
package com.solnevik.sleep.pages.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.startActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateUserUIEvent
import com.solnevik.sleep.beans.req.GenderBody
import com.solnevik.sleep.beans.req.LifeStageBody
import com.solnevik.sleep.beans.req.UpdateAvatarBody
import com.solnevik.sleep.beans.req.UpdateLicenseBody
import com.solnevik.sleep.beans.req.UpdateNickNameBody
import com.solnevik.sleep.beans.resp.UploadFileResult
import com.solnevik.sleep.dialogs.EditNickNameDialog
import com.solnevik.sleep.dialogs.InviteCodeDialog
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.RouterHelper.startMainActivity
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.mine.dialogs.ChoiceGenderDialog
import com.solnevik.sleep.pages.mine.dialogs.ChoiceLifeStageDialog
import com.solnevik.sleep.widgets.SVGAvatarView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.PersonalDetailsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import org.greenrobot.eventbus.EventBus
import app.alarm.UserSession
import app.touch.StatusBarUtils
import extensions.hide
import views.makeInvisible
import extensions.setOnClick
import extensions.show
import extensions.showToast
/**
 * Mode 1 adds the avatar-frame row and leaves only the back arrow as the way out. Mode 2 adds the
 * invite-code row and leaves btnOk as the only exit, because back presses are ignored and the
 * arrow is made invisible.
 */
class PersonalDetailsActivity : ViewBindingActivity<PersonalDetailsBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PersonalDetailsActivity::class.java)
            // start always writes type 1, so a page in mode 2 needs an intent built somewhere
            // other than this method.
            intent.putExtra("extra_type", 1)
            context.startActivity(intent)
            ThinkingHelper.instance.trackPage("个人信息页", null)
        }

        /**
         * Chooses the event name from the page mode. For example, with type 2 the call
         * trackEvent(a, "FU.Gender.Save", "U.Gender.Save") tracks "FU.Gender.Save", and with any
         * other type it tracks "U.Gender.Save".
         */
        private fun trackEvent(
            activity: PersonalDetailsActivity,
            memberEvent: String,
            normalEvent: String
        ) {
            TrackHelper.track(
                if (activity.type == 2) {
                    memberEvent
                } else {
                    normalEvent
                }
            )
        }
    }

    /**
     * Read once on first use. An intent without the extra falls back to 1, the normal profile
     * mode.
     */
    val type by lazy {
        intent.getIntExtra("extra_type", 1)
    }

    /**
     * Held only in memory on this page. The invite-code row shows it, the invite dialog edits it,
     * and btnOk sends it in UpdateLicenseBody.
     */
    var inviteCode: String? = null

    /** The context the row dialogs and pages are opened from: this activity. */
    private val dialogContext: Context get() = this

    override fun initView() {
        StatusBarUtils.setStatusBar(this)

        binding.recyclerView.run {
            // Rows are declared in display order: avatar, the mode-1 frame row, nickname, gender,
            // life stage, then the mode-2 invite row. The tag set on each block is the key later
            // passed to j after a save.
            k(R.layout.item_details).apply {
                tag = "avatar"
                bind { holder ->
                    UserSession.withUser {
                        holder.findView<TextView>(R.id.tvTitle)?.text = "我的头像"

                        val ivAvatar =
                            holder.findView<SVGAvatarView>(R.id.ivAvatar)
                        if (ivAvatar != null) {
                            ivAvatar.show()
                            ivAvatar.loadAvatar(it.headimgurl, 0, 0)
                        }
                    }
                }

                // The permission dialog must be passed before the picker opens. The cropped image
                // path is then handed to putFile 100 ms later, through a delayed post on
                // binding.root.
                onClick = {

                    DialogHelper.showExternalPermissionDialog(dialogContext) {
                        ImagePickerHelper.instance.pickCroppedImage(this@PersonalDetailsActivity) {
                            binding.root.postDelayed({ putFile(it) }, 100)
                        }
                    }
                }
            }

            // The avatar-frame row exists only in mode 1. Its value text is a prompt when
            // pictureFrame is null or empty, and blank otherwise.
            if (type == 1) {
                k(R.layout.item_details).apply {

                    bind { holder ->
                        UserSession.withUser {
                            holder.findView<TextView>(R.id.tvTitle)?.text =
                                "设置头像挂件"
                            val tvValue = holder.findView<TextView>(R.id.tvValue)
                            if (tvValue != null) {
                                tvValue.show()
                                tvValue.text =
                                    if (it.pictureFrame.isNullOrEmpty()) "未佩戴" else ""
                            }
                        }
                    }

                    // Opens AvatarBorderActivity and does not refresh this row itself.
                    onClick = {
                        dialogContext.startActivity(AvatarBorderActivity::class.java)
                    }

                }
            }


            k(R.layout.item_details).apply {

                tag = "nickname"

                bind { holder ->
                    UserSession.withUser {
                        holder.findView<TextView>(R.id.tvTitle)?.text = "昵称"
                        val tvValue = holder.findView<TextView>(R.id.tvValue)
                        if (tvValue != null) {
                            tvValue.show()
                            tvValue.text =
                                if (it.nickName.isNullOrEmpty()) "请输入" else it.nickName
                        }
                    }
                }
                // The dialog's callback ignores an empty nickname, so an empty entry sends no
                // request and changes nothing.
                onClick = { holder ->

                    val dialog = EditNickNameDialog(dialogContext)
                    dialog.show()
                    dialog.onNickNameSaved = {
                        if (it.isNotEmpty()) {
                            val body = UpdateNickNameBody(it)

                            launchWithLoadingActivity(this@PersonalDetailsActivity) {
                                val result = withContext(Dispatchers.IO) {
                                    ApiHelper.userApi.updateNickName(body)
                                }
                                if (result.respIsFail()) {
                                    showToast(result.msg)
                                    return@launchWithLoadingActivity
                                }

                                // If the session has no current user, the server change stands but
                                // the local copy, the row and the event are all skipped.
                                val user = UserSession.currentUser ?: return@launchWithLoadingActivity

                                user.nickName = it
                                UserSession.saveUser(user)

                                binding.recyclerView.j("nickname")

                                // Nickname and avatar saves post UpdateUserUIEvent. The gender and
                                // life-stage saves in this file do not.
                                EventBus.getDefault().post(UpdateUserUIEvent())
                            }

                        }
                    }

                }
            }

            //性别
            k(R.layout.item_details).apply {

                tag = "gender"

                bind { holder ->
                    UserSession.withUser {
                        holder.findView<TextView>(R.id.tvTitle)?.text = "性别"
                        val tvValue = holder.findView<TextView>(R.id.tvValue)
                        if (tvValue != null) {
                            tvValue.show()
                            // A null sex shows the prompt; any other value shows sexName.
                            tvValue.text = if (it.sex == null) "请选择" else it.sexName
                        }
                    }
                }

                onClick = {
                    val dialog = ChoiceGenderDialog(dialogContext)
                    dialog.show()
                    dialog.setOnGenderCheckedListener {
                        // The gender value the dialog reports is converted with toInt and used for
                        // both the request body and the local user.
                        val gender = it.toInt()

                        // The save event is tracked when a gender is chosen, before the request
                        // runs, so it is recorded even if the update fails.
                        trackEvent(this@PersonalDetailsActivity, "FU.Gender.Save", "U.Gender.Save")

                        val body = GenderBody(gender)
                        launchWithLoadingActivity(this@PersonalDetailsActivity) {

                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.userApi.updateSex(body)
                            }
                            if (result.respIsFail()) {
                                showToast(result.msg)
                                return@launchWithLoadingActivity
                            }
                            val user = UserSession.currentUser ?: return@launchWithLoadingActivity
                            user.sex = gender
                            UserSession.saveUser(user)

                            binding.recyclerView.j("gender")
                        }

                    }
                    trackEvent(this@PersonalDetailsActivity, "FU.Gender.Click", "U.Gender.Click")
                }
            }

            //人生阶段
            k(R.layout.item_details).apply {

                tag = "life_stage"

                bind { holder ->
                    UserSession.withUser {
                        holder.findView<TextView>(R.id.tvTitle)?.text = "人生阶段"
                        val tvValue = holder.findView<TextView>(R.id.tvValue)
                        if (tvValue != null) {
                            tvValue.show()
                            // A lifeStage of 0 shows the prompt text. Any other number shows
                            // lifeStageName.
                            tvValue.text =
                                if (it.lifeStage == 0) "请选择" else it.lifeStageName
                        }
                    }
                }

                onClick = { holder ->

                    val dialog = ChoiceLifeStageDialog(dialogContext)
                    dialog.show()

                    dialog.setOnChoiceListener {
                        val num = it.num
                        val body = LifeStageBody(num)
                        launchWithLoadingActivity(this@PersonalDetailsActivity) {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.userApi.updateLifeStage(body)
                            }
                            if (result.respIsFail()) {
                                showToast(result.msg)
                                return@launchWithLoadingActivity
                            }
                            val user = UserSession.currentUser ?: return@launchWithLoadingActivity
                            user.lifeStage = num
                            UserSession.saveUser(user)
                            binding.recyclerView.j("life_stage")
                        }
                        // This is tracked right after the launch call, without waiting for the
                        // request's result.
                        trackEvent(this@PersonalDetailsActivity, "FU.Age.Save", "U.Age.Save")
                    }

                    trackEvent(this@PersonalDetailsActivity, "FU.Age.Click", "U.Age.Click")
                }
            }

            if (type == 2) {
                k(R.layout.item_details).apply {
                    tag = "invite_code"
                    // Unlike the other rows, this one sets onBind instead of bind. It reads the
                    // inviteCode field rather than the session user and also reveals tvSave.
                    onBind = { holder ->
                        holder.findView<TextView>(R.id.tvTitle)?.text = "邀请码"


                        val tvValue = holder.findView<TextView>(R.id.tvValue)
                        if (tvValue != null) {
                            tvValue.show()
                            tvValue.text =
                                if (inviteCode.isNullOrEmpty()) "非必填" else inviteCode
                        }

                        val tvSave = holder.findView<TextView>(R.id.tvSave)
                        if (tvSave != null) {
                            tvSave.show()
                        }
                    }

                    // Confirming the dialog only stores the code in inviteCode and rebinds this
                    // row. Nothing is sent until btnOk is pressed.
                    onClick = { holder ->

                        TrackHelper.track("FU.Invitation.Show")

                        val dialog = InviteCodeDialog(dialogContext)
                        dialog.show()

                        dialog.setCode(inviteCode)

                        dialog.onConfirm = {
                            TrackHelper.track("FU.Invitation.Save")
                            inviteCode = it
                            binding.recyclerView.j("invite_code")
                        }

                    }
                }

            }
            g()
        }

        // Mode 1 shows the back arrow and hides btnOk. Mode 2 shows btnOk and makes the arrow
        // invisible, which keeps its space in the layout.
        if (type == 1) {
            binding.tvTitle.text = "个人信息"
            binding.ivBack.show()
            binding.btnOk.hide()
        } else {
            binding.tvTitle.text = "旅店接待登记"
            binding.ivBack.makeInvisible()
            binding.btnOk.show()
        }

        TrackHelper.track(
            if (type == 2)
                "FU.Information.Show"
            else
                "U.Information.Show"
        )
    }

    override fun initListener() {

        setOnClick(binding.ivBack) { finish() }

        // Builds the whole registration body from the session user. A null headimgurl or nickName
        // becomes an empty string, and a null sex becomes 2, so a user who never picked a gender
        // is sent as sex 2. inviteCode may be null.
        setOnClick(binding.btnOk) {
            UserSession.withUser {
                val body = UpdateLicenseBody(
                    it.headimgurl ?: "",
                    it.nickName ?: "",
                    it.sex ?: 2,
                    it.lifeStage,
                    inviteCode
                )

                launchWithLoadingActivity(this@PersonalDetailsActivity) {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.userApi.updateLicense(body)
                    }

                    if (result.isFailure()) {
                        showToast(result.msg)
                        return@launchWithLoadingActivity
                    }

                    // In mode 2 the main screen is started before this page finishes. In mode 1
                    // the page just finishes. The tracking map uses the user captured at click
                    // time, so a null sex is sent as the string "null".
                    if (type == 2) {
                        startMainActivity()
                    }
                    finish()

                    TrackHelper.track(
                        "FU.Information.Save", mapOf(
                            "elife" to it.lifeStage.toString(),
                            "egender" to it.sex.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * The layout is inflated without a parent. Each child is then fetched by id, in the order
     * recyclerView, btnOk, ivBack, titleBar, tvPageTitle. titleBar is only checked for presence
     * and is not passed to the binding, while tvPageTitle becomes its tvTitle.
     */
    override fun createBinding(): PersonalDetailsBinding {
        val view = layoutInflater.inflate(R.layout.activity_personal_details, null, false)
        // Each required child is looked up in turn; the first missing id is reported
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<BuildingRecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            id = R.id.btnOk
            val btnOk = ViewBindings.findChildViewById<XLTextView>(view, R.id.btnOk)
            if (btnOk != null) {
                id = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
                if (ivBack != null) {
                    id = R.id.titleBar
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.titleBar) != null) {
                        id = R.id.tvPageTitle
                        val tvTitle = ViewBindings.findChildViewById<XLTextView>(view, R.id.tvPageTitle)
                        if (tvTitle != null) {
                            return PersonalDetailsBinding(view as ConstraintLayout, recyclerView, btnOk, ivBack, tvTitle)
                        }
                    }
                }
            }
        }
        // For example, if ivBack is absent, id still holds R.id.ivBack when the loop falls
        // through. The exception then names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBackPressed() {
        // In mode 2, back presses are dropped, so the page can only be left through a successful
        // btnOk save.
        if (type == 2) {
            return
        }
        super.onBackPressed()
    }

    override fun initData() {

    }

    /**
     * Runs two requests in sequence: the file upload, then updateHeadimgurl with the returned url.
     * A failed upload stops before any profile change.
     */
    fun putFile(path: String) {
        launchWithLoadingActivity(this) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.uploadFile(path)
            }

            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingActivity
            }

            // A successful upload is expected to carry an UploadFileResult in data, and any other
            // type makes this cast throw.
            val data = result.data as UploadFileResult
            val url = data.url

            // These checks tell a rejected image apart from a failed upload. A url such as
            // ".../x_notfound" ends with the marker and gets the non-compliant message. A null
            // url, an empty url, or one like "notfound/x.png" with the marker elsewhere gets the
            // generic failure message.
            if (url?.endsWith("notfound") == true) {
                showToast("头像图片不合规，请重新上传")
                return@launchWithLoadingActivity
            } else if (url.isNullOrEmpty() || url.contains("notfound")) {
                showToast("图片上传失败")
                return@launchWithLoadingActivity
            }

            hideLoading()

            val body = UpdateAvatarBody(url)

            showLoading()

            // Reached only with a non-empty url that has no "notfound" in it. On success the url
            // is stored as the user's headimgurl, saved, the "avatar" tag is passed to j, and
            // UpdateUserUIEvent is posted.
            launchWithLoadingActivity(this@PersonalDetailsActivity) {
                val updateResult = withContext(Dispatchers.IO) {
                    ApiHelper.userApi.updateHeadimgurl(body)
                }

                if (updateResult.respIsFail()) {
                    showToast(updateResult.msg)
                    return@launchWithLoadingActivity
                }

                val user = UserSession.currentUser ?: return@launchWithLoadingActivity

                user.headimgurl = url

                UserSession.saveUser(user)

                hideLoading()

                binding.recyclerView.j("avatar")

                EventBus.getDefault().post(UpdateUserUIEvent())
            }
        }
    }
}
