/*
 * Runs one deferred UI action on an untyped target, chosen by an integer type code, so one
 * Runnable class can be posted for several screens and widgets. The codes cover restoring the
 * editor form and showing the keyboard, switching a visit-list tab, exiting an alarm clock view,
 * refreshing an electronic clock and handing an animator to RollingTextView. Any other code walks
 * the children of a NineGridView.
 */
package ui.actions

import android.animation.ValueAnimator
import android.view.View
import app.binding.EditorFormBinding
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.pages.visit.VisitListActivity
import com.solnevik.sleep.widgets.AlarmClockView
import com.solnevik.sleep.widgets.flip.ElectronicClockView
import com.yy.mobile.rollingtextview.RollingTextView
import keyboard.KeyboardHelper
import me.simple.view.NineGridView

/**
 * The target is cast by type code, so a mismatched pair throws ClassCastException. Any code
 * outside 0 to 4 is taken as a NineGridView. (Code 5, a copy of ObjectBox's open-files check that
 * nothing posts, is dropped.)
 */
class ViewActionTask(private val target: Any, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as EditorFormBinding).let {
                    val isShare =
                        KVConfig.storage().getBoolean("dreamland_record_is_share", false)
                    it.icShare.isChecked = isShare
                    // The field takes focus before the soft keyboard is requested, so the keyboard
                    // opens for etInput.
                    it.etInput.requestFocus()
                    KeyboardHelper.showSoftInput(it.etInput)
                }
            }
            1 -> {
                (target as VisitListActivity).apply { selectTab(2) }
            }
            2 -> {
                (target as AlarmClockView).apply { onExit.invoke() }
            }
            // The clock redraws the current time first and only then schedules its next refresh.
            3 -> (target as ElectronicClockView).apply {
                refreshTime()
                scheduleRefresh()
            }
            4 -> (target as ValueAnimator).apply { RollingTextView.a(this) }
            else -> {
                (target as NineGridView).apply {
                    val childCount = this.childCount
                    // A grid with no children does nothing. Otherwise the do-while loop visits
                    // every index from 0 to childCount - 1.
                    if (childCount > 0) {
                        var i = 0
                        do {
                            val k = i + 1
                            // Fails fast when no adapter is set
                            adapter!!
                            val childAt: View = getChildAt(i)
                            // Children whose layout params are of another type, or whose value is
                            // not 1, 2 or 3, are skipped. Each of the three values goes to a
                            // different adapter call with the child and its index.
                            if (childAt.layoutParams is NineGridView.ItemViewLayoutParams) {
                                when ((childAt.layoutParams as NineGridView.ItemViewLayoutParams).a) {
                                    1 -> adapter!!.d(childAt, i)
                                    2 -> adapter!!.c(childAt, i)
                                    3 -> adapter!!.b(childAt, i)
                                }
                            }
                            i = k
                        } while (k < childCount)
                    }
                }
            }
        }
    }
}
