/*
 * Shows the audio files in the local sound directory as a list, plays a 10-second preview when an
 * item is tapped, lets the user rename an item and marks one item as the chosen alarm sound.
 * initData wires the binder callbacks and registers for EventBus, then setupListeners triggers
 * loadSounds, which reads the directory on the IO dispatcher and replaces the list on the main
 * thread. The items list, with its playing and checked flags, is shared by every callback and must
 * be followed by an adapter notify after each change. StopSoundHandler ends each preview on the
 * main looper, and selections are broadcast to other pages through EventBus.
 */
package com.solnevik.sleep.pages.alarm.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import app.alarm.UserSession
import app.ui.base.BaseBindingPageFragment
import com.blankj.utilcode.util.PermissionUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.CheckedAlarmSoundEvent
import com.solnevik.sleep.beans.event.LocalRingingCheckedEvent
import com.solnevik.sleep.beans.event.LocalSoundCheckedEvent
import com.solnevik.sleep.beans.event.SystemRingingCheckedEvent
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.binders.LocalRingingItemBinder
import com.solnevik.sleep.pages.alarm.dialogs.EditSoundNameDialog
import com.solnevik.sleep.pages.award.DonateActivity
import databinding.FragmentLocalRingingBinding
import events.registerSafely
import ext.gone
import extensions.onClick
import extensions.toast
import extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.ringtone.LocalSoundPermissionCallback
import stateconfig.StateViewConfig
import java.io.File
import androidx.recyclerview.widget.LinearLayoutManager

/**
摘要：　SD卡铃声Fragment
 */
@SuppressLint("NotifyDataSetChanged")
class LocalRingingFragment : BaseBindingPageFragment<FragmentLocalRingingBinding>() {

    /**
     * Backing list of the adapter; every mutation here is followed by a notify call on the main
     * thread.
     */
    private val items = mutableListOf<LocalSoundItem>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Lazy so that binding already exists when it is first used, which happens in loadSounds.
     */
    private val stateView by lazy {
        StateViewConfig.Builder()
            .setErrorLayout(R.layout.layout_error).setEmptyLayout(R.layout.layout_empty).build(binding.recyclerView)
    }
    /**
     * Message code for the preview-stop timer, compared by StopSoundHandler.
     */
    val STOP_MESSAGE = 0x01
    /**
     * Bound to the main looper so stopSound and its adapter updates run on the UI thread.
     */
    private val stopSoundHandler: StopSoundHandler by lazy {
        StopSoundHandler(this, Looper.getMainLooper())
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLocalRingingBinding {
        return FragmentLocalRingingBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        binding.btnAddLocal.onClick {
            addLocalSound(this@LocalRingingFragment)
        }
    }

    override fun initData() {
        EventBus.getDefault().registerSafely(this)
        TrackHelper.track("AC.LocalRing.Show")
        val binder = LocalRingingItemBinder()
        // A low alarm volume only shows a warning; playback still goes ahead.
        binder.itemClickListener = { item, position ->
            if (AlarmMediaHelper.getVolume(AudioManager.STREAM_ALARM) <= 0) {
                "当前闹钟音量过低，请设置闹钟音量".toast()
            }
            try {
                // Clears every playing flag first so that only the tapped item is shown as
                // playing.
                stopSound()
                item.playing = true
                // Drops a pending stop so an earlier timer cannot cut this preview short: tapping
                // A and then B 8 s later would otherwise stop B after 2 s.
                stopSoundHandler.removeMessages(STOP_MESSAGE)
                AlarmMediaHelper.playFile(File(item.path));
                // Stops the preview automatically after 10000 ms through StopSoundHandler.
                stopSoundHandler.sendEmptyMessageDelayed(STOP_MESSAGE, 10000)
            } catch (e: Throwable) {
                item.playing = false
                NetHelper.reportError(e)
                "播放音频失败".toast()
            } finally {
                // Runs even when playback throws, so the list reflects the current playing
                // flag.
                adapter.notifyDataSetChanged()
            }
        }
        // The new name is always saved as "<name>.mp3" in the local sound directory, whatever the
        // original extension was.
        binder.onItemClick = { item, position ->
            TrackHelper.track("AC.LocalRingEdit.Click")
            val dialog = EditSoundNameDialog(requireActivity())
            dialog.show()
            dialog.binding.etName.setText(item.name ?: "")
            dialog.onConfirm = { newName ->
                val newFile = File(FileHelper.getLocalSoundPath(), "$newName.mp3")
                if (File(item.path).renameTo(newFile)) {
                    // Renaming to the same path leaves the file in place, so it must not be deleted
                    if (File(item.path).absolutePath != newFile.absolutePath) {
                        File(item.path).delete()
                    }
                    // The in-memory item is updated only after the rename succeeds, so the list
                    // stays in step with disk.
                    item.name = newName
                    item.path = newFile.absolutePath
                    adapter.notifyItemChanged(position)
                } else {
                    "修改名称失败".toast()
                }
            }
            dialog.onCancel = {
                File(item.path).delete()
                items.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
        // Single selection: every checked flag is cleared and then only this item is set, before
        // the choice is broadcast.
        binder.onItemCheckChanged = { item, position, isOwn ->
            items.forEach {
                it.checked = false
            }
            item.checked = true
            adapter.notifyDataSetChanged()
            //广播当前选择的铃声
            EventBus.getDefault().post(LocalRingingCheckedEvent())
            EventBus.getDefault().post(CheckedAlarmSoundEvent(2, item = item))
        }
        // Registered before the adapter is attached, so the first bind can resolve LocalSoundItem.
        adapter.register(LocalSoundItem::class.java, binder)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter


    }

    override fun setupListeners() {
        loadSounds()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        stopSound()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalSoundCheckedEvent(event: LocalSoundCheckedEvent) {
        // Reloads the directory whenever a LocalSoundCheckedEvent is posted.
        loadSounds()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemRingingCheckedEvent(event: SystemRingingCheckedEvent) {
        // A system ringtone was chosen elsewhere, so this list shows no selection and no playback.
        items.forEach {
            it.playing = false
            it.checked = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 加载SD卡的音频文件
     */
    private fun loadSounds() {
        stateView.showLoading()
        launchWithLoadingFragment {
            val sounds = withContext(Dispatchers.IO) {
                val localPath = FileHelper.getLocalSoundPath()
                // listFiles returns null when the path is missing or is not a directory, and that
                // leads to the empty state.
                val files = File(localPath).listFiles()
                files?.map {
                    // Display name drops the last extension: "rain.mp3" becomes "rain", and a name
                    // without a dot is kept whole.
                    LocalSoundItem(it.name.substringBeforeLast("."), it.absolutePath)
                } ?: emptyList()
            }
            // Runs back on the main thread after withContext returns, so the list and adapter
            // change together.
            items.clear()
            items.addAll(sounds)
            adapter.notifyDataSetChanged()
            if (items.isEmpty()) {
                // On the empty layout, the retry button starts the add flow, and the add button
                // and VIP icon are hidden.
                stateView.showEmpty().setClickListener(R.id.btnRetry) {
                    addLocalSound(this@LocalRingingFragment)
                }
                binding.btnAddLocal.gone()
                binding.ivVip.gone()
            } else {
                stateView.showContent()
                binding.btnAddLocal.visible()
                binding.ivVip.visible()
            }
        }
    }

    /**
     * Public because StopSoundHandler calls it when the preview timer fires.
     */
    fun stopSound() {
        AlarmMediaHelper.stopPlayer()
        items.forEach {
            it.playing = false
        }
        adapter.notifyDataSetChanged()
    }

    companion object {

        const val INITIAL_INDEX = 0

        /**
         * 添加SD卡音频
         */
        fun addLocalSound(fragment: LocalRingingFragment) {
            TrackHelper.track("AC.LocalRingAdd.Click")
            // Non-VIP users are sent to the donate page tagged "LocalRing" instead of being asked
            // for permissions.
            if (!UserSession.requireVip()) {
                DonateActivity.start(fragment.requireActivity(), "LocalRing")
            } else {
                // LocalSoundPermissionCallback receives the outcome of the storage permission
                // request.
                PermissionUtils.permission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).callback(LocalSoundPermissionCallback(fragment)).request()


            }
        }
    }

}
