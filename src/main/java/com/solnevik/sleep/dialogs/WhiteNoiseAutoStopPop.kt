/*
 * Implements a bottom popup with two ways to stop sound. One is an auto-stop switch that runs
 * AutoStopService; the other is a timer that starts CloseSoundService with a value chosen from
 * preset rows or a seek bar set to 1–180. onViewCreated registers with EventBus, builds the
 * binding and restores both switches from the services' running flags. It restores the seek bar
 * from the saved "auto_stop_minute" preference, which defaults to 10, and then wires the
 * listeners. CountDownEvent updates the countdown text and SoundTimerEvent resets the controls.
 * Turning auto-stop on stops the timer, applyAutoStop saves the chosen value and starts the timer,
 * and onDestroy unregisters from EventBus.
 */
package com.solnevik.sleep.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.hjq.shape.layout.ShapeFrameLayout
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.base.AppBasePopWindow
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.event.CountDownEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.item.AutoStopTimeItem
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.services.AutoStopService
import com.solnevik.sleep.services.CloseSoundService
import com.solnevik.sleep.widgets.ChangeVolumeSeekBar
import com.solnevik.sleep.widgets.textview.XLTextView
import androidx.core.content.ContextCompat
import app.whitenoise.WhiteNoisePlaylist
import app.binding.ShapeNumTextBinding as ShapeTextBinding
import app.binding.WhiteNoiseAutoStopBinding
import me.simple.ui.ImageCheckBox
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.base.BindingViewHolder

@SuppressLint("NotifyDataSetChanged")
class WhiteNoiseAutoStopPop(context: Context) : AppBasePopWindow(context) {
    lateinit var binding: WhiteNoiseAutoStopBinding
    var onSwitchChanged: ((Boolean) -> Unit)? = null
    var onTimerSwitchChanged: ((Boolean) -> Unit)? = null

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Preset rows; every path that sets isChecked first clears the flag on all rows, so at most
     * one row is highlighted.
     */
    val items = arrayListOf<AutoStopTimeItem>()
    val adapter = MultiTypeAdapter(items)

    init {
        // The layout is set here, and onViewCreated later binds its views.
        setContentView(R.layout.white_noise_auto_stop)
    }


    override fun createAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        builder.withTranslation(TranslationConfig.FROM_BOTTOM)
        return builder.toShow()
    }

    override fun createExitAnimation(): Animation {
        val builder = AnimationHelper.asAnimation()
        builder.withTranslation(TranslationConfig.TO_BOTTOM)
        return builder.toDismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountDownEvent(event: CountDownEvent) {
        // Example: millis 125000 gives 125 s, so minute 2 and second 5, shown as 02:05; minutes
        // are not wrapped into hours, so 5400000 shows 90:00.
        val minute = ((event.millis / 1000L) / 60L)
        val second = ((event.millis / 1000L) % 60L)
        binding.timeText.text = "定时:${"%02d".format(minute)}:${"%02d".format(second)}"
    }

    override fun onDestroy() {
        // Unregistering pairs with the register call in onViewCreated, so events stop reaching
        // this popup and its binding once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        // The auto-stop switch is unchecked, the timer controls are shown again, and resetTimeText
        // also unchecks the timer switch.
        binding.autoStopSwitch.isChecked = false
        binding.tipWrapper.visibility = View.GONE
        binding.timeModelWrapper.visibility = View.VISIBLE
        resetTimeText()
    }

    override fun onViewCreated(contentView: View) {
        EventBus.getDefault().register(this)
        // Every view of the layout must be present, otherwise binding fails with the missing id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))
        val autoStopSwitch =
            ViewBindings.findChildViewById<ImageCheckBox>(contentView, 2131296380) ?: missingView(2131296380)
        ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131296381) ?: missingView(2131296381)
        val listView =
            ViewBindings.findChildViewById<RecyclerView>(contentView, 2131297332) ?: missingView(2131297332)
        val seekBar =
            ViewBindings.findChildViewById<ChangeVolumeSeekBar>(contentView, 2131297434) ?: missingView(2131297434)
        val timerSwitch =
            ViewBindings.findChildViewById<ImageCheckBox>(contentView, 2131297659) ?: missingView(2131297659)
        val timeModelWrapper =
            ViewBindings.findChildViewById<ConstraintLayout>(contentView, 2131297660) ?: missingView(2131297660)
        val tipWrapper =
            ViewBindings.findChildViewById<LinearLayoutCompat>(contentView, 2131297665) ?: missingView(2131297665)
        ViewBindings.findChildViewById<XLTextView>(contentView, 2131297718) ?: missingView(2131297718)
        val timeText =
            ViewBindings.findChildViewById<XLTextView>(contentView, 2131297963) ?: missingView(2131297963)
        binding = WhiteNoiseAutoStopBinding(
            contentView as ConstraintLayout,
            autoStopSwitch,
            listView,
            seekBar,
            timerSwitch,
            timeModelWrapper,
            tipWrapper,
            timeText
        )
        // Both switches start from the services' static running flags, so reopening the popup
        // reflects whatever is still active.
        binding.autoStopSwitch.isChecked = AutoStopService.running
        binding.timerSwitch.isChecked = CloseSoundService.running

        updateTipVisibility(binding.autoStopSwitch.isChecked)
        binding.autoStopSwitch.setOnCheckedListener { _, checked ->
            if (checked) {
                val context = App.contextHolder.getContext()
                // Enabling auto-stop starts AutoStopService as a foreground service and stops any
                // running countdown; resetTimer also unchecks the timer switch.
                ContextCompat.startForegroundService(context, Intent(context, AutoStopService::class.java))
                CloseSoundService.stop()
                resetTimer()
            } else {
                val context = App.contextHolder.getContext()
                context.stopService(Intent(context, AutoStopService::class.java))
                // The flag is cleared here so the next popup opens with the switch unchecked.
                AutoStopService.running = false
            }
            updateTipVisibility(checked)
            onSwitchChanged?.invoke(checked)
            ThinkingHelper.trackClick("伴睡模式按钮", null)

        }
        binding.timerSwitch.setOnCheckedListener { _, checked ->
            applyAutoStop(checked)
            onTimerSwitchChanged?.invoke(checked)
        }
        val timeBinder = AutoStopAdapter()
        // Example: tapping the 45 row highlights only that row, checks the timer switch and moves
        // the seek bar to 45, then applyAutoStop saves 45 and starts CloseSoundService with it.
        timeBinder.onItemClick = { item, _ ->
            items.forEach { it.isChecked = false }
            item.isChecked = true
            adapter.notifyDataSetChanged()
            binding.timerSwitch.isChecked = true
            binding.seekBar.setSeekProgress(item.num)

            applyAutoStop(true)
        }
        adapter.register(AutoStopTimeItem::class.java, timeBinder)
        items.clear()
        items.addAll(
            listOf(
                AutoStopTimeItem(10),
                AutoStopTimeItem(20),
                AutoStopTimeItem(30),
                AutoStopTimeItem(45),
                AutoStopTimeItem(60),
                AutoStopTimeItem(90),
            )
        )
        // The row matching the saved value is highlighted; a saved value that is not a preset,
        // such as 25, highlights none.
        items.find { it.num == WhiteNoisePlaylist.configStore.prefs.getInt("auto_stop_minute", 10) }?.isChecked =
            true

        binding.listView.adapter = adapter
        binding.seekBar.maxProgress = 180
        binding.seekBar.minProgress = 1
        binding.seekBar.setSeekProgress(WhiteNoisePlaylist.configStore.prefs.getInt("auto_stop_minute", 10))


        // While the seek bar is dragged, any running timer is stopped and the text shows the value
        // being picked, without starting anything.
        binding.seekBar.onProgressChangeByMove = {
            resetTimer()
            binding.timeText.text = "定时:%d分钟".format(it)
        }
        // Once the change is final, the matching preset row is highlighted, for example 30 at
        // index 2; if none matches, as with 25, all rows are cleared. The timer then starts with
        // the new value.
        binding.seekBar.onProgressChange = {
            binding.timerSwitch.isChecked = true
            val indexOf = items.map { item -> item.num }.indexOf(it)
            if (indexOf != -1) {
                items.forEach { item -> item.isChecked = false }
                items[indexOf].isChecked = true
                adapter.notifyDataSetChanged()
            } else {
                items.forEach { item -> item.isChecked = false }
                adapter.notifyDataSetChanged()
            }
            applyAutoStop(true)
        }
    }


    /**
     * Binder for the preset rows, whose look depends only on each item's isChecked flag.
     */
    inner class AutoStopAdapter : ViewBindingItemBinder<AutoStopTimeItem, ShapeTextBinding>() {
        /** The row tap under the name the popup sets. */
        var onItemClick: ((AutoStopTimeItem, Int) -> Unit)?
            get() = itemClickListener
            set(value) { itemClickListener = value }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ShapeTextBinding {
            val view = inflater.inflate(2131493224, parent, false)
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val shapeLayout =
                ViewBindings.findChildViewById<ShapeFrameLayout>(view, 2131297442) ?: missingView(2131297442)
            val numText =
                ViewBindings.findChildViewById<XLTextView>(view, 2131297813) ?: missingView(2131297813)
            return ShapeTextBinding(view as ConstraintLayout, shapeLayout, numText)
        }

        override fun bindItem(
            holder: BindingViewHolder,
            binding: ShapeTextBinding,
            item: AutoStopTimeItem
        ) {
            binding.numText.setText(item.num.toString())
            if (item.isChecked) {

                // A checked row gets a filled background with white text, and an unchecked row
                // gets a grey fill with grey text.
                binding.shapeLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#849BF6")).intoBackground()

                binding.numText.setTextColor(Color.parseColor("#FFFFFF"))
            } else {

                binding.shapeLayout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EEEEEE")).intoBackground()

                binding.numText.setTextColor(Color.parseColor("#999999"))
            }
        }

    }

    /**
     * With auto-stop on, the tip shows and the timer controls become INVISIBLE, so they still take
     * up space; with it off, the tip is GONE and the controls show.
     */
    fun updateTipVisibility(autoStopActive: Boolean) {
        binding.tipWrapper.visibility = if (autoStopActive) View.VISIBLE else View.GONE
        binding.timeModelWrapper.visibility = if (autoStopActive) View.INVISIBLE else View.VISIBLE
    }

    fun applyAutoStop(enable: Boolean) {
        if (enable) {
            // The current seek bar value is both saved under "auto_stop_minute" and passed to
            // CloseSoundService.start.
            val managerSeconds = binding.seekBar.getSeekProgress()
            WhiteNoisePlaylist.configStore.putInt(
                "auto_stop_minute",
                managerSeconds
            )
            CloseSoundService.start(App.contextHolder.getContext(), managerSeconds)
        } else {
            // Disabling only stops the service and resets the text; the saved value is left
            // unchanged.
            resetTimer()
        }
    }

    fun resetTimeText() {
        binding.timeText.text = "定时关闭"
        binding.timerSwitch.isChecked = false
    }

    /**
     * Stops the countdown service first, then restores the default text and unchecks the timer
     * switch.
     */
    fun resetTimer() {
        CloseSoundService.stop()
        resetTimeText()
    }
}
