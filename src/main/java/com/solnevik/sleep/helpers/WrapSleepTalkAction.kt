/*
 * Builds candidate cat messages and shows one at random through WindowHelper.showTalkMessage.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.nets.NetHelper
import java.util.Calendar
import java.util.Random

/**
 * 收集发言的闭包
 */
object WrapSleepTalkAction: Function0<Unit> {
    override fun invoke() {
        // A new list is made on each call, so no messages carry over from earlier calls.
        val talkList = mutableListOf<String>()
        val tipSleeping = App.get().resources.getString(R.string.tips_cat_sleeping_2)
        talkList.add(tipSleeping)
        // A failure while collecting the duration line is reported, and the other candidates are
        // still used.
        kotlin.runCatching {
            SleepHelper.withTarget(RandomCatTalkCollector(talkList))
        }.onFailure { throwable ->
            NetHelper.reportError(throwable)
        }
        // HOUR_OF_DAY is on a 24-hour clock, 0 to 23, so 21:15 formats as 21.
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val currentTimeTalk = String.format(App.get().resources.getString(R.string.tips_cat_sleeping_4), hourOfDay)
        talkList.add(currentTimeTalk)
        // The list ends with three or four entries, never zero.
        val tipNiu =
            App.get().resources.getString(R.string.tips_cat_sleeping_5)
        talkList.add(tipNiu)
        // Each entry has an equal chance; with four entries, each has a 1 in 4 chance.
        WindowHelper.showTalkMessage(talkList[Random().nextInt(talkList.size)])
    }
}
