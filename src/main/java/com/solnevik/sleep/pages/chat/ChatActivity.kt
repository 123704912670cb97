/*
 * Runs one slip conversation with another user. start packs the user id, nickname and chat id into
 * extras, which the lazy fields and initView read back. The messages list backs the adapter and is
 * shared by every load: older slips are inserted at the front by loadPre, and newer or just-sent
 * slips are appended through addMessages, which drops ids already shown. A Timer is scheduled in
 * initData and cancelled in onDestroy, and paused follows onResume and onPause.
 */
package com.solnevik.sleep.pages.chat

import android.content.Context
import android.content.Intent
import app.alarm.DateUtils
import app.binding.ChatBinding
import app.callbacks.SwitchCallback
import app.chat.task.ChatActivityTimerTask
import app.touch.StatusBarUtils
import callback.ActivityCallbacks
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.ReportBody
import com.solnevik.sleep.beans.req.SendCircleMsgBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.chat.dialogs.ChatMoreDialog
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.binders.CircleMineItemBinder
import com.solnevik.sleep.pages.dormitory.binders.CircleOtherItemBinder
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import fragments.showDialog
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import extensions.onClick
import viewext.setDebounceClick
import extensions.toast
/**
 * 小纸条聊天页：与一个用户的纸条往来。打开时加载最新的纸条，下拉加载更早的，每 5 秒拉取新的；
 * 发送、举报对方的纸条、拉黑对方。
 */
class ChatActivity : ViewBindingActivity<ChatBinding>() {

    /**
     * The three extra keys written here must match the ones the lazy fields and initView read.
     */
    companion object {
        /**
         * [userId] is the other user; [chatId] the conversation when it is known (from the list),
         * null when the chat is opened from a user's card.
         */
        fun start(context: Context, userId: String?, nickName: String?, chatId: String?) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("extra_user_id", userId)
            intent.putExtra("extra_nick_name", nickName)
            intent.putExtra("extra_id", chatId)
            context.startActivity(intent)
        }

        /** Pull-down on the list: the slips older than the first one shown. */
        fun handleLoadMore(activity: ChatActivity, layout: RefreshLayout) {
            // Only the activity is used; the layout argument is ignored, and loadPre's onDone ends
            // the refresh animation.
            activity.loadPre()
        }

        /** getSlipPaperChatData's type: 1 newer than the time given, 2 older. */
        private const val TYPE_NEWER = 1
        private const val TYPE_OLDER = 2
    }

    /**
     * A missing extra becomes "", so requests always get a non-null string; block refuses to run
     * on "".
     */
    private val userId by lazy { intent.getStringExtra("extra_user_id") ?: "" }
    /**
     * "" means no conversation id is known yet; send turns it back into null for the request body.
     */
    private val chatId by lazy { intent.getStringExtra("extra_id") ?: "" }

    /**
     * Typed Any, but every read here keeps only ChatData. The adapter shares this list, so each
     * change needs a matching notify call.
     */
    val messages = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(messages)
    private val timer = Timer()
    /**
     * Set for the whole send request, so a second tap while one is in flight sends nothing.
     */
    private val sending = AtomicBoolean(false)

    /** Set while the page is in the background; the poll skips its ticks then. */
    @Volatile
    var paused = false

    override fun createBinding(): ChatBinding = ChatBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtils.setup(this)
        binding.tvTitle.text = intent.getStringExtra("extra_nick_name") ?: ""

        val otherBinder = CircleOtherItemBinder(this)
        otherBinder.onItemLongClick = { _, item, _ -> report(item) }
        // Each ChatData picks its binder by isMine: true gives the own-slip layout, false or null
        // the other user's layout, which alone reports on long press.
        adapter.register(DormitoryCircleResult.ChatData::class)
            .to(CircleMineItemBinder(this), otherBinder)
            .withKotlinClassLinker { _, item ->
                if (item.isMine == true) CircleMineItemBinder::class else CircleOtherItemBinder::class
            }
        binding.recyclerView.adapter = adapter
        // Bottom load-more is off; older slips come from the top pull-down instead, which
        // handleLoadMore sends to loadPre.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { handleLoadMore(this, it) }
    }

    override fun initListener() {
        binding.ivBack.onClick { finish() }
        binding.btnMore.onClick {
            val dialog = ChatMoreDialog()
            dialog.onBlockAction = { block() }
            dialog.showDialog(supportFragmentManager)
        }
        binding.btnSend.setDebounceClick { send() }
        // The keyboard height goes to the placeholder under the input (SwitchCallback kind 9).
        val keyboard = SwitchCallback(this, 9)
        ActivityCallbacks.register(this) { keyboard.b(it) }
    }

    override fun initData() {
        // Asking for slips older than now fetches the latest page; addMessages appends it and
        // scrolls to the end.
        load(DateUtils.nowTimestamp, TYPE_OLDER) { list ->
            addMessages(list)
        }
        // The first poll runs after 5 s, then every 5 s on the Timer's thread.
        timer.schedule(ChatActivityTimerTask(this), 5000L, 5000L)
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /** The poll: the slips newer than the last one shown. */
    fun refresh() {
        // With no slip shown yet, the poll asks for everything newer than now.
        val time = lastMessage()?.createTime ?: DateUtils.nowTimestamp
        load(time, TYPE_NEWER) { list -> addMessages(list) }
    }

    fun loadPre() {
        // Only the first element is checked; if it is not a ChatData, the time falls back to now.
        val first = messages.firstOrNull() as? DormitoryCircleResult.ChatData
        val time = first?.createTime ?: DateUtils.nowTimestamp
        // Older slips go in at index 0, so the notified range is 0 to list.size and the rows
        // already shown shift down intact.
        load(time, TYPE_OLDER, onDone = { binding.refreshLayout.finishRefresh() }) { list ->
            messages.addAll(0, list)
            adapter.notifyItemRangeInserted(0, list.size)
        }
    }

    private fun load(
        time: String,
        type: Int,
        onDone: () -> Unit = {},
        onList: (List<DormitoryCircleResult.ChatData>) -> Unit
    ) {
        // false keeps the loading dialog away, so repeated loads do not flash it; an exception is
        // handled by the launcher.
        launchWithLoadingActivity(false) {
            val res = try {
                withContext(Dispatchers.IO) {
                    ApiHelper.chatApi.getSlipPaperChatData(chatId, userId, time, type)
                }
            } finally {
                // onDone runs in finally, before the result check, so the refresh animation ends
                // even when the call throws or fails.
                onDone()
            }
            // A failed response ends quietly, and an empty list skips onList, so nothing is
            // notified.
            if (res.isFailure) {
                return@launchWithLoadingActivity
            }
            val list = res.data?.chatData ?: emptyList()
            if (list.isNotEmpty()) onList(list)
        }
    }

    private fun send() {
        val content = binding.etMsg.text?.toString()?.trim()
        // Blank or whitespace-only text, or a send still in flight, returns without a request.
        if (content.isNullOrEmpty() || sending.get()) return
        sending.set(true)
        val body = SendCircleMsgBody(chatId.ifEmpty { null }, lastMessage()?.createTime, content, userId)
        launchWithLoadingActivity(false) {
            val res = try {
                withContext(Dispatchers.IO) { ApiHelper.chatApi.sendSlipPaper(body) }
            } finally {
                // Cleared in finally, so a call that throws does not block later sends.
                sending.set(false)
            }
            if (res.isFailure) {
                toast(res.msg)
                return@launchWithLoadingActivity
            }
            val data = res.data!!
            // Status -1 asks for a bound phone first and -2 is refused content; the text stays.
            if (data.status == -1) {
                BindPhoneTipDialog().showDialog(supportFragmentManager)
                return@launchWithLoadingActivity
            }
            if (data.status == -2) {
                toast("内容含有违规内容")
                return@launchWithLoadingActivity
            }
            // The input is cleared only after a send the server accepted; slips it returns are
            // appended, and a later poll's copies are filtered out by id.
            binding.etMsg.setText("")
            addMessages(data.chatData ?: emptyList())
        }
    }

    private fun report(item: DormitoryCircleResult.ChatData) {
        // A slip without an id cannot be reported.
        val id = item.id ?: return
        // The type picked on the report page is sent with the slip id; a failure shows the
        // server's message.
        ReportActivity.startForResult(this) { type ->
            launchWithLoadingActivity {
                val res = withContext(Dispatchers.IO) {
                    ApiHelper.chatApi.reportSlipPaper(ReportBody(id, type))
                }
                toast(if (res.respIsFail()) res.msg else "举报成功")
            }
        }
    }

    private fun block() {
        if (userId.isEmpty()) return
        launchWithLoadingActivity {
            val res = withContext(Dispatchers.IO) { ApiHelper.chatApi.joinBlacklist(UserIdBody(userId)) }
            if (res.respIsFail()) {
                toast(res.msg)
                return@launchWithLoadingActivity
            }
            toast("拉黑成功")
            // After a successful block the conversation page closes.
            finish()
        }
    }

    /**
     * Scans from the end for the last ChatData; null when none is shown.
     */
    private fun lastMessage() = messages.lastOrNull { it is DormitoryCircleResult.ChatData } as DormitoryCircleResult.ChatData?

    /** Appends the slips not shown yet (a poll may bring back the one just sent) and scrolls down. */
    private fun addMessages(list: List<DormitoryCircleResult.ChatData>) {
        // Slips with a null id always pass, since there is nothing to match them by. Example:
        // shown ids {a, b} and list [b, c] give fresh [c].
        val shown = messages.mapNotNull { (it as? DormitoryCircleResult.ChatData)?.id }.toSet()
        val fresh = list.filter { it.id == null || it.id !in shown }
        if (fresh.isEmpty()) return
        messages.addAll(fresh)
        // Example: 10 messages plus 2 fresh makes size 12, so the range starts at 10 and covers 2
        // rows.
        adapter.notifyItemRangeInserted(messages.size - fresh.size, fresh.size)
        binding.recyclerView.smoothScrollToPosition(messages.size - 1)
    }
}
