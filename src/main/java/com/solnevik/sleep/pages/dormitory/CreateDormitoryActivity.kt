/*
 * Creates a new dormitory or edits an existing one, choosing the mode by whether the launching
 * intent carries an id, and sends all form fields in one create-or-update request. initView sets
 * up two MultiType lists, one for tags and one for member-count tiers. initData then starts up to
 * three independent network loads, whose results meet in shared state: tagItems, dormitoryData,
 * peopleNumItems and selectedPeopleNum. The label list and the dormitory details can arrive in
 * either order, so both loaders call mergeLabels, which acts only once both are present. Button
 * visibility depends on VIP status, on create versus edit mode and on the lover-bedroom type;
 * updateButtons and refreshTips recompute it, and donation events reload the data.
 */
package com.solnevik.sleep.pages.dormitory

import android.graphics.Color
import app.alarm.UserSession as UserCache
import app.adapter.ViewTypeAdapter as AddTagItemBinder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import dormitory.item.DormitoryTagDelegate
import events.EventBusHelper
import colors.setTextColor
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.item.AddTagItemBean
import com.solnevik.sleep.beans.req.CreateDormitoryBody
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.beans.resp.GetDormitoryDataResult
import com.solnevik.sleep.beans.resp.PeopleNumData
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.SetAlarmClockDialog
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.dormitory.binders.PeopleNumItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.CreateTagDialog
import com.solnevik.sleep.pages.dormitory.dialogs.DormitoryCreatedDialog
import databinding.ActivityCreateDormitoryBinding
import decoration.SpaceItemDecoration
import density.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import app.touch.StatusBarUtils
import app.util.ViewUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers itself on the default EventBus in initView so that donation results can refresh the
 * tiers; the NotifyDataSetChanged lint is suppressed because both lists are redrawn whole after
 * each change.
 */
@SuppressLint("NotifyDataSetChanged")
class CreateDormitoryActivity : ViewBindingActivity<ActivityCreateDormitoryBinding>() {

    // 宿舍详情
    @Volatile
    private var dormitoryData: GetDormitoryDataResult? = null

    // 就寝时间
    private var sleepTime: String? = null
    /**
     * The tier that was active when an existing dormitory was loaded; refreshTips subtracts its
     * tip and gold counts from the current selection so edit mode shows only the difference. It
     * stays null in create mode.
     */
    private var initialPeopleNum: PeopleNumData? = null

    /**
     * Null or empty means create mode (see isNewDormitory); otherwise it is sent back in the
     * request body and used to fetch the current values.
     */
    private val dormitoryId : String? by lazy {
        intent.getStringExtra("extra_id")
    }

    /**
     * Falls back to 2 when the extra is missing; only the value 1 changes behaviour, through
     * isLoverBedroom.
     */
    private val dormitoryType : Int by lazy {
        intent.getIntExtra("extra_type", 2)
    }

    /**
     * A lover bedroom needs a permanent VIP, always requires a password, and hides the tier picker
     * and command toggle.
     */
    private val isLoverBedroom
        get() = dormitoryType == 1

    private val isNewDormitory
        get() = this.dormitoryId.isNullOrEmpty()


    /**
     * Makes sure the stored custom labels are inserted into tagItems at most once, even though
     * getInfo, getTags and a donation-triggered getInfo all call mergeLabels.
     */
    private val labelsMerged = AtomicBoolean(false)
    /**
     * Holds the add-tag chip at index 0, then custom labels (id -1), then server labels; custom
     * labels are always inserted at index 1, so the add chip stays first.
     */
    private val tagItems = ArrayList<Any>()
    private val tagAdapter = MultiTypeAdapter(tagItems)

    // 选中的人数
    private var selectedPeopleNum: PeopleNumData? = null
    /**
     * Filled from the dormitory details in edit mode or from the tier endpoint in create mode; its
     * size becomes the grid span count, so all tiers share one row.
     */
    private val peopleNumItems = ArrayList<PeopleNumData>()
    private val peopleNumAdapter = MultiTypeAdapter(peopleNumItems)

    override fun createBinding(): ActivityCreateDormitoryBinding {
        return ActivityCreateDormitoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)

        EventBusHelper.register(EventBus.getDefault(), this)
        // The add chip opens CreateTagDialog seeded with the current custom labels (id -1); its
        // result replaces those labels instead of being appended to them.
        tagAdapter.register(AddTagItemBean::class.java,
            AddTagItemBinder<AddTagItemBean>(4).apply {
                itemClickListener = { _, _ ->
                    CreateTagDialog(this@CreateDormitoryActivity).apply {
                        show()
                        setOnTagChangedListener {
                            // Removing every id -1 label before inserting at index 1 avoids
                            // duplicates when the dialog returns the same set it was seeded with.
                            tagItems.removeAll { it is DormitoryTagResult.Label && it.id == -1L }
                            tagItems.addAll(1, it)
                            tagAdapter.notifyDataSetChanged()
                        }
                        tags.addAll(tagItems.filterIsInstance<DormitoryTagResult.Label>().filter { it.id == -1L })
                        adapter.notifyDataSetChanged()
                    }
                }
            })
        tagAdapter.register(DormitoryTagResult.Label::class.java, DormitoryTagDelegate().apply {
            // At most five labels can be checked, counting server and custom labels together,
            // while unchecking is always allowed; for example, with five checked, tapping a sixth
            // only shows a toast, but tapping a checked one clears it.
            itemClickListener = { label, index ->
                val selectedNum = tagItems.filterIsInstance<DormitoryTagResult.Label>().count { it.isChecked }
                if (!label.isChecked && selectedNum >= 5) {
                    ViewUtils.showToast("最多选择5个标签")
                } else {
                    label.isChecked = !label.isChecked
                    tagAdapter.notifyItemChanged(index)
                }
            }
        })
        // The add chip goes in before any load finishes, so later inserts at index 1 land behind
        // it.
        tagItems.add(AddTagItemBean())
        binding.rvTags.let {
            val builder = ChipsLayoutManager.newBuilder(this)
            builder.setScrollingEnabled(false)
            builder.b()
            it.layoutManager = builder.build()

            it.adapter = tagAdapter
            it.addItemDecoration(
                SpaceItemDecoration().apply {
                    // Chip spacing is converted from dp to pixels: 11 dp between rows, 8 dp
                    // between chips.
                    verticalDiv = it.dp2px(11f).toInt()
                    horizontalDiv = it.dp2px(8f).toInt()
                }
            )
        }

        // 人数选择
        peopleNumAdapter.register(PeopleNumData::class.java,
            PeopleNumItemBinder().apply {
                // Single choice: every tier is unchecked before the tapped one is checked. For
                // users who are not VIP, the plain button shows only for a donation tier or for
                // the tier equal to the stored userMaxNum; otherwise the paid panel replaces it.
                // In create mode dormitoryData is null, so only donation tiers take the
                // plain-button path. VIP users keep whatever updateButtons set.
                onItemSelected = {
                    selectedPeopleNum = it
                    peopleNumItems.forEach { it.isChecked = false }
                    it.isChecked = true
                    peopleNumAdapter.notifyDataSetChanged()
                    if (loadUser()?.isVip() != true) {
                        if (it.isDonate || it.num == this@CreateDormitoryActivity.dormitoryData?.userMaxNum) {
                            ViewUtils.gone(binding.viewNotDonate)
                            ViewUtils.visible(binding.btnCreate)
                            if (it.isDonate) {
                                binding.btnCreate.text = "饲养员专享特权"
                            } else {
                                binding.btnCreate.text = "确定"
                            }
                        } else {
                            ViewUtils.visible(binding.viewNotDonate)
                            ViewUtils.gone(binding.btnCreate)
                        }
                    }
                    refreshTips()
                }
            })
        binding.rvPeopleNum.adapter = peopleNumAdapter
    }

    /**
     * The three loads run concurrently: getInfo fetches only in edit mode, getPeopleNum only in
     * create mode, and getTags always.
     */
    override fun initData() {
        getInfo()
        getTags()
        getPeopleNum()
    }

    override fun initListeners() {
        ViewUtils.setOnClick(binding.ivBack) {
            // 返回
            finish()
        }

        binding.etNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 300; a null text counts as 0.
                binding.tvNoticeCount.text = String.format("%s/300", s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // invisible rather than gone, so the password row keeps its space in the layout when
        // hidden.
        binding.cbCommand.setOnCheckedListener { _, isChecked ->
            if (isChecked) {
                ViewUtils.visible(binding.itemSetCommand)
            } else {
                ViewUtils.invisible(binding.itemSetCommand)
            }
        }

        // A null type marks the plain action; the tip and gold buttons below pass 2 and 1.
        ViewUtils.setOnClick(binding.btnCreate) {
            createOrUpdate(null)
        }

        // The explanation popup is anchored to the command label, aligned top-end, with a
        // transparent background.
        ViewUtils.setOnClick(binding.textCommand) {
            // 口令说明弹窗
            val builder = QuickPopupBuilder.with(this)
                .contentView(R.layout.item_dormitory_tag_choose)
            val config = QuickPopupConfig()
            config.backgroundColor(Color.TRANSPARENT)
            config.gravity(Gravity.TOP or Gravity.END)
            builder.config(config)
            builder.show(binding.textCommand)
        }

        ViewUtils.setOnClick(binding.ivCommandTip) {
            // The tip icon reuses the label's click handler, so both open the same popup.
            binding.textCommand.performClick()
        }


        // 就寝时间选择
        ViewUtils.setOnClick(binding.itemTime) {
            // The picker starts at 00:00; the chosen string is kept in sleepTime, which
            // createOrUpdate requires before sending.
            SetAlarmClockDialog(this).apply {
                show()
                // 修改时间选择器标题
                binding.tvTitle.text = "设置寝室的就寝时间"
                // 设置时间
                applyTimeText("00:00")
                onTimeSetListener = {
                    this@CreateDormitoryActivity.sleepTime = it
                    this@CreateDormitoryActivity.binding.tvSleepTime.setTextColor("#8A92DC")
                    this@CreateDormitoryActivity.binding.tvSleepTime.text = it
                }
            }
        }

        ViewUtils.setOnClickWithTip(binding.ivFree) {
            DonateActivity.start(this, "CreateDorm")
        }

        ViewUtils.setOnClickWithTip(binding.btnCreateWithTip) {
            createOrUpdate(2)
        }

        ViewUtils.setOnClickWithTip(binding.btnCreateWithGold) {
            createOrUpdate(1)
        }
    }

    /**
     * A donation may change VIP status or the tiers, so both loaders run again; each still checks
     * the mode, so only one of them fetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        getInfo()
        getPeopleNum()
    }

    // 读取缓存的用户信息，内存中没有时从本地存储解析
    private fun loadUser(): User? {
        var user = UserCache.user
        if (user == null) {
            val userJson = KVConfig.kv().getString("user", "")
            if (userJson.isNullOrEmpty()) {
                user = null
            } else {
                user = NetHelper.json.decodeFromString<User>(userJson)
                UserCache.user = user
            }
        }
        return user
    }

    /**
     * Needs both the dormitory details and at least one server label (id other than -1) in
     * tagItems. If either is missing it returns before setting the flag, so whichever of getInfo
     * or getTags finishes later completes the merge. Server labels are checked when their id, as
     * an Int, is in the stored label list; a null id maps to -2. For example, label ids 3 and 7
     * with stored list [7] leave only 7 checked.
     */
    @Synchronized
    private fun mergeLabels() {
        if (dormitoryData == null) {
            return
        }

        if (tagItems.none { it is DormitoryTagResult.Label && it.id != -1L }) {
            return
        }
        if (!labelsMerged.getAndSet(true)) {
            val selectedCustomLabel = dormitoryData?.selectedCustomLabel ?: emptyList()
            // Stored custom names become id -1 labels, checked when the name is also in
            // selectedCustomLabel.
            val customLabelItems = (dormitoryData?.customLabel ?: emptyList()).map {
                DormitoryTagResult.Label(name = it)
            }
            customLabelItems.forEach {
                if (selectedCustomLabel.contains(it.name)) {
                    it.isChecked = true
                }
            }
            val selectedLabels = dormitoryData!!.label ?: emptyList()
            tagItems.filterIsInstance<DormitoryTagResult.Label>().forEach {
                if (selectedLabels.contains(it.id?.toInt() ?: -2)) {
                    it.isChecked = true
                }
            }
            // Inserted after the add chip and ahead of the server labels.
            tagItems.addAll(1, customLabelItems)
            tagAdapter.notifyDataSetChanged()
        }
    }

    /**
     * type is null for the plain button, 1 for gold and 2 for tip. Checks run in order: the
     * lover-bedroom VIP gate, the name, the bedtime, the password, then the tier. Each failure
     * shows a message and returns before any request is made.
     */
    private fun createOrUpdate(type: Int?) {

        if (isLoverBedroom && !UserCache.isForeverVip()) {
            DonateActivity.start(activity, "LoverBedroom")
            return
        }
        if (isLoverBedroom && isNewDormitory) {
            TrackHelper.track("LB.LoverBedroom.Creat")
        }
        // 数据校验
        val name = binding.etName.text?.toString()?.trim()
        if (name.isNullOrEmpty()) {
            ViewUtils.showToast("请先输入寝室名称")
            binding.etName.requestFocus()
            return
        }
        // Length is counted on the trimmed name, so "A" fails and "AB" passes.
        if (name.length < 2) {
            ViewUtils.showToast("寝室名称不少于2个字符")
            return
        }
        val sleepTime = this.sleepTime
        if (sleepTime.isNullOrEmpty()) {
            ViewUtils.showToast("请先选择就寝时间")
            return
        }
        // A lover bedroom always sends needPassword true, even when the checkbox is off.
        val needPassword = binding.cbCommand.isChecked || isLoverBedroom
        val password = binding.etCommand.text?.toString()?.trim()
        if (needPassword && password.isNullOrEmpty()) {
            ViewUtils.showToast("请先设置寝室口令")
            return
        }

        // 人数选择
        val userMaxNum = if (selectedPeopleNum == null && !isLoverBedroom) {
            Toast.makeText(this, "请先选择寝室人数", Toast.LENGTH_SHORT).show()
            return
        } else {
            selectedPeopleNum?.num ?: 0
        }
        // Blocks only when a user is loaded and is not VIP; a null user makes the comparison false
        // and the request proceeds.
        if (selectedPeopleNum?.isDonate == true && loadUser()?.isVip() == false) {
            DonateActivity.start(this, "CreateDorm")
            return
        }

        val announcement = binding.etNotice.text?.toString()?.trim()
        // For server labels only the checked ids are sent. Custom labels send every name plus,
        // separately, the checked names, so unchecked custom labels are kept too.
        val selectedLabels =
            tagItems.filterIsInstance<DormitoryTagResult.Label>().filter { it.id != -1L && it.isChecked }.map { it.id }
        val customLabels: List<String> =
            tagItems.filterIsInstance<DormitoryTagResult.Label>().filter { it.id == -1L }.map { it.name }
        val selectedCustomLabels =
            tagItems.filterIsInstance<DormitoryTagResult.Label>().filter { it.id == -1L && it.isChecked }.map { it.name }
        val body = CreateDormitoryBody(
            dormitoryId,
            name,
            sleepTime,
            needPassword,
            password,
            announcement,
            selectedLabels,
            customLabels,
            selectedCustomLabels,
            type,
            userMaxNum,
            isLoverBedroom
        )

        // The request runs on the IO dispatcher, and the code after withContext resumes on the
        // launching context to touch views. A failure shows the server message; success is
        // expected to carry data.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.createOrUpdateDormitory(body)
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            // Create mode opens the new dormitory's page and finishes only when the created dialog
            // is dismissed; edit mode finishes at once. Both paths post UpdateDormitoryEvent.
            if (dormitoryId.isNullOrEmpty()) {
                TrackHelper.track("CreateBedroomConfirmCreation")
                ViewUtils.showToast("创建成功")
                DormitoryCreatedDialog(this@CreateDormitoryActivity).apply {
                    show()
                    setOnDismissListener {
                        OurDormitoryNewActivity.start(this@CreateDormitoryActivity, data.id)
                        finish()
                    }
                }
                if (isLoverBedroom && isNewDormitory) {
                    TrackHelper.track("LB.LoverBedroom.CreatSuccess")
                }
            } else {
                ViewUtils.showToast("修改成功")
                finish()
            }
            EventBus.getDefault().post(UpdateDormitoryEvent())
            // Creation analytics only, wrapped in trackWithTry; it reads the bedtime from the
            // field, since the local name is scoped to the outer function.
            if (isNewDormitory) { // 创建寝室埋点
                ThinkingHelper.trackWithTry {
                    trackDormitory("创建", data.id, name, null, this@CreateDormitoryActivity.sleepTime ?: "", userMaxNum, 1, needPassword, null, if (isLoverBedroom) "情侣" else "普通")
                }
            }
        }
    }

    /**
     * 获取宿舍基础信息
     */
    private fun getInfo() {
        // Edit mode only: fills the form from the server. sleepTime is also set, so validation
        // passes without reopening the picker.
        if (dormitoryId.isNullOrEmpty()) return

        // 更新,获取原始数据
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryUpdateData(dormitoryId!!)
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val data = result.data!!
            this@CreateDormitoryActivity.dormitoryData = data
            binding.etName.setText(data.name)
            binding.tvSleepTime.setTextColor("#8A92DC")
            binding.tvSleepTime.text = data.sleepTime
            binding.cbCommand.isChecked = data.isPassword == true
            binding.itemSetCommand.isVisible = data.isPassword == true
            binding.etCommand.setText(data.password)

            binding.etNotice.setText(data.announcement)

            sleepTime = data.sleepTime

            peopleNumItems.clear()
            peopleNumItems.addAll(data.peopleNumData)
            peopleNumItems.forEach {
                // The tier matching the stored userMaxNum becomes both the selection and
                // initialPeopleNum, so refreshTips first shows a difference of zero. If no tier
                // matches, none is selected.
                if (it.num == data.userMaxNum) {
                    selectedPeopleNum = it
                    refreshTips()
                    initialPeopleNum = selectedPeopleNum
                    it.isChecked = true
                }
            }
            binding.rvPeopleNum.layoutManager = GridLayoutManager(activity, peopleNumItems.size)
            peopleNumAdapter.notifyDataSetChanged()

            // 合并标签
            mergeLabels()

            // Runs after the data is in place so the VIP, mode and type rules apply to the loaded
            // state.
            updateButtons()
        }
    }

    /**
     * Create mode only: loads the tiers and preselects the first one. An empty list returns before
     * the layout and the buttons are set.
     */
    private fun getPeopleNum() {
        if (!isNewDormitory) {
            return
        }
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryPeopleNumData()
            }
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            val peopleNumData = result.data!!
            // A null detailsData is treated as an empty list.
            val data = peopleNumData.detailsData ?: emptyList()
            this@CreateDormitoryActivity.peopleNumItems.clear()
            this@CreateDormitoryActivity.peopleNumItems.addAll(data)
            if (peopleNumItems.isEmpty()) {
                return@launchWithLoadingActivity
            }
            // 选中第一个
            selectedPeopleNum = peopleNumItems.first()
            selectedPeopleNum?.isChecked = true
            binding.rvPeopleNum.layoutManager = GridLayoutManager(activity, peopleNumItems.size)
            peopleNumAdapter.notifyDataSetChanged()

            updateButtons()
        }
    }

    /**
     * Unlike the other loads, a failure here shows nothing. A null label list returns before the
     * redraw and the merge; otherwise server labels are appended after the add chip and any custom
     * labels.
     */
    private fun getTags() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getDormitoryLabels()
            }
            if (result.isFailure()) {
                return@launchWithLoadingActivity
            }
            val tagsResult = result.data!!
            tagItems.addAll(tagsResult.label ?: return@launchWithLoadingActivity)
            tagAdapter.notifyDataSetChanged()

            // 合并标签
            mergeLabels()
        }
    }

    /**
     * In create mode it shows the full tip and gold price of the selected tier. In edit mode it
     * shows the difference from the initial tier, e.g. tipNum 30 against an initial 10 shows x20.
     * A negative difference in either count means a smaller tier, so the plain button with "确定"
     * replaces the paid panel.
     */
    private fun refreshTips() {
        if (isNewDormitory) {
            binding.tvTipNum.text = String.format("x%s", selectedPeopleNum?.tipNum)
            binding.tvGoldNum.text = String.format("x%s", selectedPeopleNum?.goldNum)

        } else {
            val tipNum = (selectedPeopleNum?.tipNum ?: 0L) - (initialPeopleNum?.tipNum ?: 0L)
            binding.tvTipNum.text = "x$tipNum"
            val goldNum = (selectedPeopleNum?.goldNum ?: 0L) - (initialPeopleNum?.goldNum ?: 0L)
            binding.tvGoldNum.text = "x${goldNum}"
            if (tipNum < 0 || goldNum < 0) {
                // 显示普通按钮，更改文案
                ViewUtils.gone(binding.viewNotDonate)
                ViewUtils.visible(binding.btnCreate)
                binding.btnCreate.text = "确定"
            }
        }
    }

    /**
     * For VIP users it shows the plain button and hides the free badge. Otherwise it shows the
     * paid panel in create mode and the plain button in edit mode. It then sets texts and icons by
     * mode and calls refreshTips, which may override the buttons in edit mode. The lover-bedroom
     * block runs last, so its hiding of the command toggle and tier picker and its forced plain
     * button and VIP badge win.
     */
    private fun updateButtons() {
        // 用户是否订阅
        val vip = loadUser()?.isVip() == true
        if (vip) {
            ViewUtils.gone(binding.viewNotDonate)
            ViewUtils.visible(binding.btnCreate)
            ViewUtils.invisible(binding.ivFree)
        } else {
            ViewUtils.visible(binding.ivFree)
            // 创建与修改下的按钮状态
            if (this.isNewDormitory) {
                ViewUtils.visible(binding.viewNotDonate)
                ViewUtils.gone(binding.btnCreate)
            } else {
                ViewUtils.gone(binding.viewNotDonate)
                ViewUtils.visible(binding.btnCreate)
            }
        }
        if (isNewDormitory) {
            binding.tvTitle.text = "创建寝室"
            binding.btnCreate.text = "创建"
            binding.btnCreateWithTip.text = "创建"
            binding.btnCreateWithGold.text = "创建"
            binding.ivFree.setImageResource(R.drawable.create_dormitory_v)
        } else {
            binding.tvTitle.text = "修改信息"
            binding.btnCreate.text = "确定"
            binding.btnCreateWithTip.text = "升级"
            binding.btnCreateWithGold.text = "升级"
            binding.ivFree.setImageResource(R.drawable.create_dormitory_check_v)
        }
        refreshTips()

        if (isLoverBedroom) {
            ViewUtils.invisible(binding.itemCommand)
            ViewUtils.visible(binding.itemSetCommand)
            // 人数
            ViewUtils.invisible(binding.itemPeopleNum)
            // 不升级
            ViewUtils.invisible(binding.viewNotDonate)
            // 普通创建
            ViewUtils.visible(binding.btnCreate)
            ViewUtils.visible(binding.ivVip)
            ViewUtils.invisible(binding.viewOpenCmdLine)
        }
    }

    /**
     * Writes the id (null for create) and type under the same extra keys the lazy properties read.
     */
    companion object {
        fun start(
            context: Context,
            dormitoryId: String?,
            dormitoryType: Int
        ) {
            val intent = Intent(context, CreateDormitoryActivity::class.java)
            intent.putExtra("extra_id", dormitoryId)
            intent.putExtra("extra_type", dormitoryType)
            context.startActivity(intent)
        }
    }
}
