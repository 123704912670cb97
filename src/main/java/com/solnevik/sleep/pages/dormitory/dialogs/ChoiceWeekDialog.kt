/*
 * Shows a month calendar in a window from which the user confirms one date and hands it back to
 * the caller. createBinding inflates the layout and checks that every required view is present.
 * initView then wires the views together: paging the calendar rewrites the month title, the arrow
 * buttons page the calendar, and OK passes the shared selected calendar to the listener registered
 * through setOnDateSelected. The listener is read only when OK is clicked, so it can be set at any
 * time before then.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.alarm.DateUtils
import app.ui.base.BaseBindingActivity
import com.solnevik.sleep.widgets.SuYuanTextView
import com.solnevik.sleep.widgets.calendar.CalendarViewPager
import com.solnevik.sleep.widgets.calendar.WeekHeaderView
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import app.binding.ChoiceWeekDialogBinding
import extensions.click
import extensions.onClick
import java.util.Calendar

class ChoiceWeekDialog(context: Context) : BaseBindingActivity<androidx.viewbinding.ViewBinding>(context) {

    /**
     * Null until setOnDateSelected is called; while it is null, OK still closes the dialog once a
     * date is selected, but nothing is delivered.
     */
    private var onDateSelected: ((Calendar) -> Unit)? = null

    fun setOnDateSelected(listener: (Calendar) -> Unit) {
        this.onDateSelected = listener
    }

    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent, so the root view is not attached when the binding
        // is built.
        val view = layoutInflater.inflate(2131493068, null, false)
        // Before each lookup, id is set to the ID about to be looked up, so a failed lookup leaves
        // id naming the view that could not be found.
        var id = 2131296515
        val btnOk = ViewBindings.findChildViewById<TextView>(view, 2131296515)
        if (btnOk != null) {
            id = 2131296586
            val calendarPager = ViewBindings.findChildViewById<CalendarViewPager>(view, 2131296586)
            if (calendarPager != null) {
                id = 2131296912
                val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912)
                if (ivClose != null) {
                    id = 2131297035
                    val ivNextMonth = ViewBindings.findChildViewById<ImageView>(view, 2131297035)
                    if (ivNextMonth != null) {
                        id = 2131297050
                        val ivPreMonth = ViewBindings.findChildViewById<ImageView>(view, 2131297050)
                        if (ivPreMonth != null) {
                            id = 2131297847
                            val tvMonth = ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297847)
                            if (tvMonth != null) {
                                id = 2131297970
                                // This view and the one checked next must exist, but the binding
                                // does not keep them.
                                if (ViewBindings.findChildViewById<SuYuanTextView>(view, 2131297970) != null) {
                                    id = 2131298244
                                    if (ViewBindings.findChildViewById<WeekHeaderView>(view, 2131298244) != null) {
                                        return ChoiceWeekDialogBinding(
                                            view as ConstraintLayout, btnOk, calendarPager, ivClose,
                                            ivNextMonth, ivPreMonth, tvMonth
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the message carries that view's resource
        // name from id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        (binding as ChoiceWeekDialogBinding).apply {
            // Each time a page is selected, the month label shows that page's calendar, formatted
            // with the year and month pattern.
            calendarPager.onPageSelected = { _, calendar ->
                tvMonth.text = DateUtils.formatDate(calendar.calendar, DateUtils.yearMonthFormat)

            }
            btnOk.onClick {
                // The selection is read from CalendarViewPager itself, not from this dialog. If
                // nothing is selected, the click does nothing and the dialog stays open.
                CalendarViewPager.selectedCalendar?.let { calendar ->
                    onDateSelected?.invoke(calendar)
                    dismiss()
                }

            }
            ivPreMonth.onClick {
                calendarPager.scrollPrevious()
            }
            ivNextMonth.onClick {
                calendarPager.scrollNext()
            }
            // Closing with this icon never calls onDateSelected.
            ivClose.click {
                dismiss()
            }
        }
    }
}
