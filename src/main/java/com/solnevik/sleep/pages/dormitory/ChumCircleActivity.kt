/*
 * Runs a dormitory group chat screen. Every message sits in one shared `messages` list that also
 * backs a `MultiTypeAdapter`. `initData` finds the dormitory id, fetching it when the intent
 * carries none, and then loads the first page. It also starts a `Timer` task built with this
 * activity and loads the couple or single icon. New entries come in three ways: sending adds
 * through `addMessages`, the load-more listener and `loadPre` add older entries at the front, and
 * `refresh` adds at the end. The `sending` and `loading` flags mark requests still in flight, and
 * `onDestroy` cancels the timer.
 */
package com.solnevik.sleep.pages.dormitory

import android.graphics.Color
import app.adapter.ViewTypeAdapter
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import callback.ActivityCallbacks
import app.touch.RecyclerViewHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.UpdateDormitoryEvent
import com.solnevik.sleep.beans.item.ChumCircleTimeItem
import com.solnevik.sleep.beans.req.ReportBody
import com.solnevik.sleep.beans.req.SendCircleMsgBody
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.binders.CircleMineItemBinder
import com.solnevik.sleep.pages.dormitory.binders.CircleOtherItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.solnevik.sleep.pages.dormitory.dialogs.UserDialog
import app.alarm.DateUtils
import app.alarm.NinePatchCache
import databinding.ActivityChumCircleBinding
import decoration.SpaceItemDecoration
import fragments.showDialog
import density.dp2px
import dormitory.item.DormitoryCircleAdapter
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.ActivityLauncher
import app.dormitory.CopyClickListener
import app.dormitory.ActivityResultAdapter
import razerdp.basepopup.QuickPopupBuilder
import app.touch.StatusBarUtils
import extensions.onClick
import viewext.setDebounceClick
import extensions.toast
/**
 * Keeps `messages` oldest-first: new entries are added at the end and the list scrolls there,
 * while older pages are put in at index 0.
 */
class ChumCircleActivity : ViewBindingActivity<ActivityChumCircleBinding>() {

    //dormitoryId
    var dormitoryId: String? = null

    //messages
    val messages = mutableListOf<Any>()

    /**
     * Wraps the same list instance as `messages`, so each change to that list is followed by a
     * matching `notifyItemRangeInserted` call.
     */
    private val adapter = MultiTypeAdapter(messages)
    /**
     * One timer per activity, cancelled in `onDestroy`; a cancelled `java.util.Timer` cannot be
     * scheduled again.
     */
    private val timer = Timer()
    /**
     * Set true just before a send request and cleared as soon as its response arrives, so taps
     * made meanwhile are ignored.
     */
    val sending = AtomicBoolean(false)
    /**
     * Cleared by `loadPre` once its response arrives, on success or failure.
     */
    val loading = AtomicBoolean(false)

    companion object Launcher {
        // Puts the id under "extra_id", which `initView` reads back; a null id makes `initData`
        // fetch the user's own dormitory id instead. A tracking event is sent on every start.
        fun start(context: Context, extraId: String?) {
            val intent = Intent(context, ChumCircleActivity::class.java)
            intent.putExtra("extra_id", extraId)
            context.startActivity(intent)

            ThinkingHelper.trackEvent("室友圈展现", null)

        }

    }

    override fun initView() {
        StatusBarUtils.setStatusBarTransparent(this)
        // Read here so that `initData`, which runs later, can tell whether it must fetch the id
        // first.
        dormitoryId = intent.getStringExtra("extra_id")
        adapter.register(
            ChumCircleTimeItem::class.java, ViewTypeAdapter(5)
        )

        val otherBinder = CircleOtherItemBinder(this)
        otherBinder.apply {
            // A long press opens a transparent popup above the pressed row, with report and copy
            // actions.
            onItemLongClick = { view, item, _ ->
                val builder = QuickPopupBuilder.with(this@ChumCircleActivity)
                builder.contentView(R.layout.layout_dormitory_item_menu)
                val config = razerdp.basepopup.QuickPopupConfig()
                config.gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                config.backgroundColor(Color.TRANSPARENT)

                config.withClick(R.id.tv_report, View.OnClickListener {
                    // Opens `ReportActivity` with request code 111. The `Int` it returns is sent
                    // with the chat id in a `ReportBody`; nothing is sent when the item has no id.
                    ActivityLauncher.of(this@ChumCircleActivity, Intent(this@ChumCircleActivity, ReportActivity::class.java)).launch(
                        111, ActivityResultAdapter { result: Int ->
                                val chatId = item.id
                                if (chatId != null) {
                                    val body = ReportBody(chatId, result)
                                    launchWithLoadingActivity(this@ChumCircleActivity) {
                                        val respData =
                                            withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.reportDormitoryChat(body) }
                                        if (respData.respIsFail()) {
                                            toast(respData.msg)
                                            return@launchWithLoadingActivity
                                        } else {
                                            toast("举报成功")
                                        }
                                    }
                                }
                            })
                })

                config.withClick(R.id.tv_copy, CopyClickListener(item))

                builder.config(config)
                builder.show(view)
            }
            // A tap opens a `UserDialog` and loads the data for that item's `userId`.
            onItemClick = { item ->
                val dialog = UserDialog(this@ChumCircleActivity.getActivityContext())
                dialog.show()
                dialog.loadData(item.userId)
            }
        }

        // `isSys` is checked before `isMine`, and a null flag counts as false. For example,
        // `isSys=null`, `isMine=true` goes to `CircleMineItemBinder`, and an item with both flags
        // null goes to `CircleOtherItemBinder`.
        adapter.register(DormitoryCircleResult.ChatData::class)
            .to(
                CircleMineItemBinder(this), otherBinder, DormitoryCircleAdapter()
            )
            .withKotlinClassLinker { _, item ->
                if (item.isSys == true) DormitoryCircleAdapter::class else if (item.isMine == true) CircleMineItemBinder::class else
                    CircleOtherItemBinder::class
            }

        val viewBinding = binding
        // These are set through the class, not an instance, so the new texts apply to every
        // `ClassicsHeader` in the process.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉加载更多"
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即加载"
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在加载"
        ClassicsHeader.REFRESH_HEADER_FINISH = "加载完成"
        // Pull-down refresh is off; only the load-more gesture, handled by `ChumCircleListener`,
        // is active.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setOnLoadMoreListener(ChumCircleListener(this))
        viewBinding.rvMessages.adapter = adapter

        // Adds a 10dp gap between rows, converted to pixels.
        viewBinding.rvMessages.addItemDecoration(SpaceItemDecoration().also {
            it.space = dp2px(10F).toInt()
        })
    }


    /**
     * With no id from the intent, the unread-count response supplies `myDormitoryId` before the
     * first page loads; a failure shows its message and loads nothing.
     */
    override fun initData() {
        if (dormitoryId == null) {
            launchWithLoadingActivity(this) {
                val respData =
                    withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getDormitoryChatUnreadNum() }
                if (respData.isFailure) {
                    toast(respData.msg)
                    return@launchWithLoadingActivity
                } else {
                    val unreadData = respData.data!!
                    dormitoryId = unreadData.myDormitoryId
                    loadItems()
                }
            }
        } else {
            loadItems()
        }
        // Scheduled whether or not the id is known yet: the first run comes after 5 s and then
        // every 8 s, on the timer's own background thread.
        timer.schedule(
            ChumCirclePollTask(this), 5000L, 8000L
        )

        launchWithLoadingActivity(this, false) {
            val respData =
                withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.getMyDormitoryData() }
            // A failure here is silent and leaves the icon as it is; otherwise `isCouples` picks
            // the couple or single image.
            if (respData.isFailure) {

                return@launchWithLoadingActivity
            } else {
                val dormData = respData.data!!
                if (dormData.isCouples) {
                    binding.ivCouple.setImageResource(R.drawable.ic_dormitory_couple)
                } else {
                    binding.ivCouple.setImageResource(R.drawable.ic_dormitory_single)
                }
            }
        }

    }

    override fun initListener() {
        val viewBinding = binding
        viewBinding.ivBack.onClick {
            finish()
        }
        // Sending needs a non-empty id, non-blank trimmed text and no send already in flight.
        viewBinding.btnSend.setDebounceClick {
            val dMId = dormitoryId
            if (dMId.isNullOrEmpty()) return@setDebounceClick
            val content = binding.etMsg.text?.toString()?.trim()
            if (content.isNullOrEmpty()) return@setDebounceClick
            if (sending.get()) return@setDebounceClick

            TrackHelper.track("RoommateCircleMessage")

            // Sends the `createTimeStr` of the newest `ChatData` shown, or null when the list is
            // empty.
            val time = if (messages.isNotEmpty()) {
                (messages.last { it is DormitoryCircleResult.ChatData } as DormitoryCircleResult.ChatData).createTimeStr
            } else null
            sending.set(true)
            launchWithLoadingActivity(this, false) {
                val body = SendCircleMsgBody(dormitoryId!!, time, content)
                val respData =
                    withContext(Dispatchers.IO) { ApiHelper.dormitoryApi.sendChatData(body) }
                // Cleared before the status checks, so every outcome, including failure, unlocks
                // the button.
                sending.set(false)
                if (respData.isFailure) {
                    toast(respData.msg)
                    return@launchWithLoadingActivity
                } else {
                    val msgData = respData.data!!
                    // Status -1 asks the user to bind a phone and -2 reports banned content. Both
                    // keep the typed text; only other statuses clear the input and add the
                    // returned entries.
                    if (msgData.status == -1) {

                        val dialog = BindPhoneTipDialog()
                        dialog.showDialog(supportFragmentManager)

                        return@launchWithLoadingActivity
                    }

                    if (msgData.status == -2) {
                        toast("内容含有违规内容")

                        return@launchWithLoadingActivity
                    }

                    binding.etMsg.setText("")
                    addMessages(msgData.chatData ?: emptyList())
                }
            }
        }
        // The keyboard's height opens the same space under the input bar, and the newest
        // message scrolls into view while the keyboard is up.
        ActivityCallbacks.register(this) { height ->
            val layoutParams = binding.keyboardPlaceholder.layoutParams
            layoutParams.height = height
            binding.keyboardPlaceholder.layoutParams = layoutParams
            if (height > 0) {
                RecyclerViewHelper.scrollToBottom(binding.recyclerView)
            }
        }
    }


    override fun createBinding(): ActivityChumCircleBinding {
        return ActivityChumCircleBinding.inflate(layoutInflater)
    }

    /**
     * Stops polling and empties the shared nine-patch cache held by `NinePatchCache`.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        NinePatchCache.ninePatchCache.clear()
    }

    /**
     * Does nothing without an id. On success it posts an `UpdateDormitoryEvent` before adding the
     * page, so listeners are told even when the page is empty.
     */
    private fun loadItems() {

        if (dormitoryId.isNullOrEmpty()) return
        val time = DateUtils.nowTimestamp
        launchWithLoadingActivity(this) {
            val respData =
                withContext(Dispatchers.IO) {
                    ApiHelper.dormitoryApi.getDormitoryChatData(
                        dormitoryId!!, time, 2
                    )
                }
            if (respData.isFailure) {
                toast(respData.msg)
                return@launchWithLoadingActivity
            } else {
                val chatData = respData.data!!
                val event = UpdateDormitoryEvent()
                org.greenrobot.eventbus.EventBus.getDefault().post(event)
                addMessages(chatData.chatData ?: emptyList())

            }
        }

    }

    /**
     * Inserts a `ChumCircleTimeItem` wherever two neighbouring entries are more than 5 minutes
     * apart, counting from the newest shown `ChatData` to the first new one. For example, with the
     * last shown entry at 10:00 and new entries [10:07, 10:08, 10:20], the result is [T10:07,
     * 10:07, 10:08, T10:20, 10:20]. A gap of exactly 5 minutes adds no item, and entries missing
     * `createTime` are not compared.
     */
    private fun addMessages(list: List<DormitoryCircleResult.ChatData>) {
        if (list.isNotEmpty()) {
            val tempList = mutableListOf<Any>()
            tempList.addAll(list)
            if (messages.isNotEmpty()) {
                val firstTime = messages.lastOrNull { it is DormitoryCircleResult.ChatData }
                if (firstTime is DormitoryCircleResult.ChatData) {
                    val lastItem = list.first()
                    if (!lastItem.createTime.isNullOrEmpty() && !firstTime.createTime.isNullOrEmpty()) {
                        val time = DateUtils.parseDate(
                            firstTime.createTime!!, DateUtils.dateTimeFormat
                        )
                        val nextTime = DateUtils.parseDate(
                            lastItem.createTime!!, DateUtils.dateTimeFormat
                        )
                        val timeDiff = nextTime.timeInMillis - time.timeInMillis
                        if (timeDiff > 5 * 60 * 1000L) {

                            tempList.add(
                                0, ChumCircleTimeItem(nextTime, lastItem.createTime)
                            )
                        }
                    }

                }

            }
            // Starts at 1 when a time item was already put in front of the list
            var offset = tempList.size - list.size
            // Each time item put in shifts later positions by one, so `offset` grows after each
            // insert. In the example, the 10:20 item goes to index 1 + 1 + 1 = 3 and `offset`
            // becomes 2.
            list.forEachIndexed { index, item ->
                if (index < list.size - 1) {
                    val nextItem = list[index + 1]
                    if (nextItem.createTime.isNullOrEmpty().not() && item.createTime.isNullOrEmpty().not()) {
                        val time = DateUtils.parseDate(
                            item.createTime!!, DateUtils.dateTimeFormat
                        )
                        val nextTime = DateUtils.parseDate(
                            nextItem.createTime!!, DateUtils.dateTimeFormat
                        )
                        val timeDiff = nextTime.timeInMillis - time.timeInMillis

                        if (timeDiff > 5 * 60 * 1000L) {

                            AppConfig.log("time -- ${item.createTime}")

                            AppConfig.log("nextTime -- ${nextItem.createTime}")
                            tempList.add(
                                index + 1 + offset, ChumCircleTimeItem(nextTime, nextItem.createTime)
                            )
                            offset++
                        }

                    }
                }
            }


            // The new rows are appended, so the inserted range starts at the old size.
            messages.addAll(tempList)
            adapter.notifyItemRangeInserted(
                messages.size - tempList.size, tempList.size
            )
            if (messages.isNotEmpty()) {
                // Scrolls to the newest row after each batch.
                binding.rvMessages.smoothScrollToPosition(messages.size - 1)
            }

        }
    }

    /**
     * Fetches the page before `firstTIme` and puts it at the front without time separators. The
     * load-more spinner is stopped on both paths, and an empty page changes nothing.
     */
    fun loadPre(firstTIme: String) {
        launchWithLoadingActivity(this) {
            val respData =
                withContext(Dispatchers.IO) {
                    ApiHelper.dormitoryApi.getDormitoryChatData(
                        dormitoryId!!, firstTIme, 2
                    )
                }
            loading.set(false)
            if (respData.isFailure) {
                binding.refreshLayout.finishLoadMore()
                toast(respData.msg)
                return@launchWithLoadingActivity
            } else {
                binding.refreshLayout.finishLoadMore()
                val chatData = respData.data!!
                val items = chatData.chatData ?: emptyList()
                if (items.isEmpty()) {

                    return@launchWithLoadingActivity
                }
                messages.addAll(0, items)
                adapter.notifyItemRangeInserted(0, items.size)
            }
        }


    }


    /**
     * Fetches entries after `firstTime` with mode 1 and appends them without time separators or
     * scrolling, unlike `addMessages`. A failure or an empty page is silently ignored.
     */
    fun refresh(firstTime: String) {
        launchWithLoadingActivity(this) {
            val respData =
                withContext(Dispatchers.IO) {
                    ApiHelper.dormitoryApi.getDormitoryChatData(
                        dormitoryId!!, firstTime, 1
                    )
                }
            if (respData.isFailure) {

                return@launchWithLoadingActivity
            } else {
                val chatData = respData.data!!
                val items = chatData.chatData ?: emptyList()

                if (items.isEmpty()) {
                    return@launchWithLoadingActivity
                }
                messages.addAll(items)
                adapter.notifyItemRangeInserted(
                    messages.size - items.size, items.size
                )
            }
        }


    }
}
