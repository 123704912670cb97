/*
 * Lists the .mp3 files found under external storage so the user can preview and check them.
 * initListeners shows a progress popup and scans the storage tree on the IO dispatcher into
 * scannedItems. It then copies the results into items, the list the MultiTypeAdapter shows.
 * Tapping a row stops any preview, plays that file and posts stopMessageWhat to StopSoundHandler
 * ten seconds later; the handler calls stopPlayback. Checking a row refreshes the selected-count
 * label, and the OK button requests WRITE_EXTERNAL_STORAGE with LocalSoundPermissionCallback.
 */
package com.solnevik.sleep.pages.alarm

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.helpers.AlarmMediaHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.ktx.logI
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.alarm.binders.LocalSoundItemBinder
import databinding.ActivityLocalSoundBinding
import app.drawable.bitmap.ZigzagPatternDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter
import app.localsound.LocalSoundPermissionCallback
import app.popup2.ProgressPopup
import span.SpanTextBuilder
import app.touch.StatusBarUtils
import app.util.ViewUtils
import java.io.File

/**
 * 本地音频界面
 */
@SuppressLint("NotifyDataSetChanged")
class LocalSoundActivity : ViewBindingActivity<ActivityLocalSoundBinding>() {

    companion object

    /**
     * Backing list of the adapter, touched only on the main thread; it is filled from scannedItems
     * once the scan returns.
     */
    private val items = arrayListOf<LocalSoundItem>()
    /**
     * Written only by scanDirectory on the IO thread, so the adapter's list is never changed off
     * the main thread.
     */
    private val scannedItems = arrayListOf<LocalSoundItem>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Public because StopSoundHandler matches incoming messages against this value.
     */
    val stopMessageWhat = 1
    /**
     * Bound to the main looper, so the delayed stopPlayback runs on the UI thread where the
     * adapter may be notified.
     */
    private val stopSoundHandler by lazy {
        StopSoundHandler(this, Looper.getMainLooper())
    }

    override fun initView() {
        // 透明状态栏
        StatusBarUtils.setTransparent(this)

        //设置锯齿背景
        binding.recyclerView.background = ZigzagPatternDrawable().also {
            it.setBackgroundColor(Color.parseColor("#C7CCF8"))
        }

        val itemBinder = LocalSoundItemBinder().also {
            it.itemClickListener = { item, _ ->
                if (AlarmMediaHelper.getCurrentVolume(4) <= 0) {
                    ViewUtils.showToast("当前闹钟音量过低，请设置闹钟音量")
                }
                try {
                    // Clears isPlaying on every row first, so after this only the tapped row is
                    // marked as playing.
                    stopPlayback()
                    item.isPlaying = true
                    // Drops the stop timer of an earlier preview so it cannot cut this new one
                    // short.
                    stopSoundHandler.removeMessages(stopMessageWhat)
                    AlarmMediaHelper.playFile(File(item.path))
                    // 10秒后自动停止试听
                    stopSoundHandler.sendEmptyMessageDelayed(stopMessageWhat, 10 * 1000L)
                } catch (e: Throwable) {
                    // On failure the tapped row is unmarked; the finally block redraws the list
                    // whether or not playback started.
                    item.isPlaying = false
                    NetHelper.reportError(e)
                    ViewUtils.showToast("播放音频失败")
                } finally {
                    adapter.notifyDataSetChanged()
                }
            }
            // The binder supplies the row position, so only that row is redrawn after the count is
            // recomputed.
            it.onItemCheckChanged = { item, check, position ->
                item.isChecked = check
                updateSelectedCount()
                adapter.notifyItemChanged(position)
            }
        }
        adapter.register(LocalSoundItem::class.java, itemBinder)

        binding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        binding.recyclerView.adapter = adapter

        // Items is still empty here, so the label first shows a count of 0.
        updateSelectedCount()
    }

    override fun initListeners() {
        val dialog = ProgressPopup(this)
        dialog.show()
        // The popup's onStartAction runs 30 ms after show; when the scan ends it is posted again
        // with isFinished set.
        dialog.binding.root.postDelayed(dialog.onStartAction, 30)
        launchWithLoadingActivity(this) {
            // The scan fills `scannedItems` off the main thread. They are moved into `items` and
            // the adapter is told only after `withContext` returns, so the list shows nothing
            // until the whole scan is done.
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                val file = Environment.getExternalStorageDirectory()
                scanDirectory(file)
                val endTime = System.currentTimeMillis()
                logI("time = ${endTime - startTime}")
                scannedItems.forEach {
                    logI("name = ${it.name}")
                }
            }
            items.addAll(scannedItems)
            adapter.notifyDataSetChanged()
            dialog.isFinished = true
            dialog.binding.root.postDelayed(dialog.onStartAction, 10)
        }
    }

    override fun initData() {
        ViewUtils.setOnClickListener(binding.ivBack) {
            //返回按钮
            finish()
        }

        ViewUtils.setOnClickListener(binding.btnOK) {
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
                .callback(LocalSoundPermissionCallback(this))
                .request()
        }
    }

    override fun createBinding(): ActivityLocalSoundBinding =
        ActivityLocalSoundBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Stops any preview still playing once the screen is gone.
        stopPlayback()
    }

    /**
     * Counts checked rows by walking the whole list; with three items and two checked, the label
     * reads 已选中, then 2 in the highlight colour, then 个.
     */
    private fun updateSelectedCount() {
        var selectNum = 0
        items.forEach {
            if (it.isChecked) {
                selectNum++
            }
        }
        binding.tvSelectedCount.text = SpanTextBuilder().apply {
            appendSpan("已选中", ForegroundColorSpan(Color.parseColor("#71594C")))
            appendSpan("${selectNum}", ForegroundColorSpan(Color.parseColor("#E79997")))
            appendSpan("个", ForegroundColorSpan(Color.parseColor("#71594C")))
        }
    }

    fun stopPlayback() {
        AlarmMediaHelper.stopPlayer()
        items.forEach {
            it.isPlaying = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Recurses depth-first and skips any file or folder whose name exactly matches Android,
     * tencent, Tencent, record or mjld, at any depth and case-sensitively. A folder whose
     * listFiles returns null adds nothing.
     */
    private fun scanDirectory(file: File) {
        if (file.name == "Android") {
            return
        }
        val isTencent = file.name == "tencent"
        if (isTencent) {
            return
        }
        val isTencent1 = file.name == "Tencent"
        if (isTencent1) {
            return
        }
        val isRecord = file.name == "record"
        if (isRecord) {
            return
        }
        val isRecord1 = file.name == "mjld"
        if (isRecord1) {
            return
        }
        if (file.isDirectory) {
            val listFiles = file.listFiles()
            listFiles?.forEach {
                scanDirectory(it)
            }
        } else {
            // The suffix test is case-sensitive, so "Alarm.MP3" is skipped. Only the last
            // extension is removed, so "song.live.mp3" becomes "song.live".
            if (file.name.endsWith(".mp3")) {
                val name = file.name.substringBeforeLast(".")
                scannedItems.add(LocalSoundItem(name, file.absolutePath))
            }
        }
    }
}
