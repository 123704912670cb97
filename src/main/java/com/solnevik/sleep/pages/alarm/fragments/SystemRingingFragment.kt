/*
 * Shows the alarm sounds fetched from the server, with a "默认" entry always inserted at the front,
 * and lets the user preview, unlock and choose one. initView registers the item binder, whose
 * three callbacks drive preview playback, the unlock dialog and selection. initData then loads the
 * list through getSounds, which also runs again after a successful unlock and on each DonateEvent.
 * The sounds list is shared with the adapter and changed in place, so each change to isPlaying or
 * isChoose is followed by a notify call. Choosing a sound posts EventBus events, and a
 * LocalRingingCheckedEvent clears every choice and playing flag on this page.
 */
package com.solnevik.sleep.pages.alarm.fragments

import android.annotation.SuppressLint
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingPageFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.event.CheckedAlarmSoundEvent
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.event.LocalRingingCheckedEvent
import com.solnevik.sleep.beans.event.SystemRingingCheckedEvent
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.alarm.binders.AlarmClockSoundItemBinder
import com.solnevik.sleep.pages.alarm.dialogs.BuyAlarmSoundDialog
import app.binding.ConstraintRecyclerBindingB
import events.registerSubscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ViewUtils
import java.io.File

@SuppressLint("NotifyDataSetChanged")
class SystemRingingFragment : BaseBindingPageFragment<androidx.viewbinding.ViewBinding>() {
    companion object {
        /**
         * Position at which getSounds inserts the default entry; the click handler recognises that
         * entry by id 0, not by this index.
         */
        const val defaultIndex = 0
    }

    /**
     * Handed to the adapter at construction, so getSounds refills it with clear and addAll instead
     * of assigning a new list.
     */
    val sounds = ArrayList<AlarmClockSoundsResult.DetailsData>()
    val adapter = MultiTypeAdapter(sounds)

    // 通过handler中断闹钟的播放
    val stopWhat = 1
    /**
     * Lazy, so the handler is built on first use; it is bound to the main looper, so its messages
     * are handled on the UI thread.
     */
    val stopSoundHandler by lazy {
        SystemRingingHandler(this, Looper.getMainLooper())
    }

    /**
     * Builds the binding by hand: the inflated root must be a ConstraintLayout for the cast below,
     * and a missing RecyclerView child fails at once with its resource name in the message.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493192, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131297332)
            )
        return ConstraintRecyclerBindingB(view as ConstraintLayout, recyclerView)
    }

    override fun initListener() {
    }

    override fun initView() {
        // Unregistered in onDestroy; both subscriber methods use ThreadMode.MAIN, so they can
        // touch the adapter directly.
        EventBus.getDefault().registerSubscriber(this)
        adapter.register(
            AlarmClockSoundsResult.DetailsData::class.java,
            AlarmClockSoundItemBinder().also { binder ->
                binder.onBuyClick = { item ->
                    // 埋点：解锁铃声点击
                    TrackHelper.track("UnlockAlarm")

                    val dialog = BuyAlarmSoundDialog(requireActivity())
                    dialog.show()
                    val binding = dialog.contentBinding
                    val coinName: String = when (item.payType) {
                        // 支付类型:1喵爪 2金币 3寝室币
                        1 -> "猫爪币"
                        // A payType outside 1 to 3 gives an empty coin name, so the prompt shows
                        // only the price; for example, price 30 with payType 2 yields
                        // "确定使用30金币解锁以下铃声吗？".
                        2 -> "金币"
                        3 -> "寝室币"
                        else -> ""
                    }
                    val template = "确定使用%s%s解锁以下铃声吗？"
                    binding.firstText.setText(String.format(template, item.price, coinName))
                    binding.secondText.setText(item.name)

                    dialog.setNegativeButton("取消") {
                        dialog.dismiss()
                    }
                    dialog.setPositiveButton("确认兑换") {
                        // The dialog is dismissed whether or not the id is null, because dismiss
                        // runs after this if/else, while the unlock request keeps going in its own
                        // coroutine.
                        val id = item.id
                        if (id == null) {
                            ViewUtils.showToast("id is null")
                        } else {
                            launchWithLoadingFragment {
                                val result = withContext(Dispatchers.IO) {
                                    ApiHelper.alarmClockApi.unlockClock(LongIdBody(id))
                                }
                                // coinNotEnough is checked before respIsFail so that case gets its
                                // own dialog instead of the generic toast; only on success is the
                                // list reloaded, so the unlock state comes from the server.
                                if (result.coinNotEnough()) {
                                    // 金币不足
                                    DialogHelper.showCoinNotEnoughDialog(
                                        requireActivity(),
                                        result,
                                        "闹钟"
                                    )
                                } else if (result.respIsFail()) {
                                    ViewUtils.showToast(result.msg)
                                } else {
                                    ViewUtils.showToast("兑换成功")
                                    // 更新列表
                                    getSounds()
                                }
                            }
                        }
                        dialog.dismiss()
                    }
                }
                binder.itemClickListener = { item, index ->
                    // 埋点：切换闹钟
                    TrackHelper.track("SwitchAlarm")
                    // 埋点：试听闹钟
                    TrackHelper.track("AuditionAlarm")
                    //播放
                    if (AlarmMediaHelper.getCurrentVolume(4) <= 0) {
                        // Only a warning: playback below still goes ahead when the volume is zero.
                        ViewUtils.showToast("当前闹钟音量过低，请设置闹钟音量")
                    }
                    val id = item.id
                    if (id != null && id == 0L) {
                        // 播放系统铃声
                        stopPlaying()
                        AlarmMediaHelper.playDefaultRingtone(4)
                        // 标记为播放中
                        item.isPlaying = true
                        adapter.notifyItemChanged(index)
                    } else {
                        // The cache path is cacheDir/alarm plus the name that fileNameFromUrl
                        // derives from the URL, so a later tap on the same item finds the file and
                        // skips the download.
                        val musicFileName = ViewUtils.fileNameFromUrl(item.url)
                        val musicPath = requireActivity().cacheDir.absolutePath + File.separator + "alarm"
                        val fileName = musicPath + File.separator + musicFileName
                        val file = File(fileName)
                        if (file.exists()) {
                            playFile(file)
                            item.isPlaying = true
                            adapter.notifyItemChanged(index)
                        } else {
                            val downloadUrl = item.url
                            if (downloadUrl.isNullOrEmpty()) {
                                ViewUtils.showToast("铃声链接为空")
                            } else {
                                // On a cache miss the file is downloaded into the same folder
                                // under the same name checked above; the success callback receives
                                // the saved path.
                                launchWithLoadingFragment {
                                    FileHelper.download(downloadUrl, musicPath, musicFileName, {
                                        ViewUtils.showToast("下载失败，请重试")
                                    }) {
                                        val file = File(it)
                                        playFile(file)
                                        item.isPlaying = true
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
                // Taps on an already chosen item do nothing; only isUnlock == false together with
                // a non-free item blocks the choice, so a null isUnlock does not block.
                binder.onCheckedChanged = { _, item ->
                    if (item.isChoose == true) {
                        // 已经选中状态

                    } else {
                        if (item.isUnlock == false && !item.isFree()) {
                            // 未解锁状态(既是未解锁并且非免费铃声)
                            // 不让选择
                        } else {
                            // 切换选中状态
                            sounds.forEach {
                                // Every flag is cleared before the tapped item is set, so at most
                                // one row on this page is chosen.
                                it.isChoose = false
                            }
                            item.isChoose = true
                            EventBus.getDefault().post(CheckedAlarmSoundEvent(1, item))
                            adapter.notifyDataSetChanged()
                            EventBus.getDefault().post(SystemRingingCheckedEvent())
                        }
                    }
                }
            }
        )
        // This cast relies on createBinding returning a ConstraintRecyclerBindingB.
        val bind = requireBinding() as ConstraintRecyclerBindingB
        bind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        bind.recyclerView.adapter = adapter

    }

    override fun initData() {
        getSounds()
    }

    fun getSounds() {
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.alarmClockApi.getClockData()
            }

            // On failure the current list is kept as it is; on success data is asserted non-null.
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
            } else {
                // The list is cleared before the default entry is added again, so repeated loads
                // never stack up several default rows.
                sounds.clear()
                val alarmClockSoundsResult = result.data!!
                sounds.addAll(alarmClockSoundsResult.detailsData ?: emptyList())
                // haveNotDefChoose is true when any server item is already chosen. For example,
                // server items [A false, B true] give [默认 false, A, B], while [A false] gives [默认
                // true, A].
                val haveNotDefChoose = sounds.any { it.isChoose == true }
                sounds.add(
                    defaultIndex,
                    AlarmClockSoundsResult.DetailsData(
                        id = 0,
                        name = "默认",
                        // 没有其他选中的铃声时，默认铃声为选中状态
                        isChoose = !haveNotDefChoose,
                        isUnlock = true
                    )
                )
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Stops the shared player and clears isPlaying on every row; it runs before each preview and
     * again in onDestroy.
     */
    fun stopPlaying() {
        // 停止播放
        AlarmMediaHelper.stopPlayer()
        sounds.forEach {
            it.isPlaying = false
        }
        // 刷新列表数据
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalRingingCheckedEvent(event: LocalRingingCheckedEvent) {
        sounds.forEach {
            // 取消本页所有铃声的播放与选中状态
            it.isPlaying = false
            it.isChoose = false
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Unregisters before teardown so no event reaches the adapter afterwards; stopPlaying then
        // ends any preview and resets the row flags.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        stopPlaying()
    }

    fun playFile(file: File) {
        // stopPlaying plus removeMessages keep a stopWhat message left from an earlier preview
        // from cutting the new one short; a fresh 10 000 ms message is then queued.
        stopPlaying()
        stopSoundHandler.removeMessages(stopWhat)
        // 播放文件
        AlarmMediaHelper.playFile(file)
        // 10s之后停止播放
        stopSoundHandler.sendEmptyMessageDelayed(stopWhat, 10_000)
    }

    /**
     * 刷新铃声列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        // Reloads the list so the unlock and choice states match the server.
        getSounds()
    }
}
