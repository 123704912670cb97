/*
 * Runs the app's ring-tone pages under Robolectric against a backend started once for the class.
 * Each test then checks what that backend stored for the account. A test logs a phone number in
 * and starts the main page through AppHost. It walks the pages with step strings that name a view
 * by id ('#id') or by the text it shows. Results are read from Phone.account(...) for the server's
 * side, and from toasts or the current activity for the page's side.
 */
package com.solnevik.sleep.clock

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.DaysBody
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.run.AppHost
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ring tones: the server's unlocked with the account's cat paws (too few refused); a sound on the phone imported, renamed and chosen. */
@RunWith(RobolectricTestRunner::class)
class RingtonesTest {
    /**
     * Started once before any test in the class; every call below, from the pages or straight
     * through ApiHelper, goes to this backend.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()
    }

    /**
     * Clicks the view with this id inside the row that shows rowText, then settles the host so the
     * click's work is done before the next step.
     */
    private fun tap(host: AppHost, rowText: String, id: Int) {
        // Picking the row first is what tells one tone's lock or check box from another's, since
        // every row carries the same ids.
        Phone.row(host, rowText).findViewById<View>(id).performClick()
        host.settle()
    }

    @Test
    fun aServerToneIsUnlockedWithCatPawsAndChosenAndTooFewPawsAreRefused() {
        // A non-keeper account: it can unlock a server tone with paws but not import one from the
        // phone.
        Phone.login("13900002901")
        // Two good nights plus the first two days of the five-day plan, received below, give the
        // account the cat paws the unlock spends.
        FiveDayPlanTest.sleepWell(2)
        // runBlocking because receiveFiveDaysPlan is a suspend call; day runs 1 then 2, in that
        // order.
        runBlocking { for (day in 1..2) ApiHelper.sleepApi.receiveFiveDaysPlan(DaysBody(day)) }
        val host = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java))
            .steps("#viewAlarm", "#ivItem", "#viewRing")
        // Tapping the lock of a locked tone asks to exchange paws for it.
        tap(host, "林间溪流", R.id.viewLock)
        host.steps("确认兑换")
        assertTrue("兑换成功" in host.newToasts())
        val account = Phone.account("13900002901")
        // 30 paws are left after the one unlock; the second attempt below must leave this number
        // unchanged.
        assertEquals(30L, account.shop.catPaw)
        tap(host, "林间溪流", R.id.checkBox)
        host.back().steps("保存")
        // The tone checked and saved becomes the default clock's chooseClockId, here 2.
        assertEquals(2L, account.alarm.defaultClock.chooseClockId)

        // Back on the same clock's ring page to try a second, dearer tone.
        host.steps("#ivItem", "#viewRing")
        tap(host, "晨光风铃", R.id.viewLock)
        host.steps("确认兑换")
        // Too few paws: the balance is still 30 and tone 3 is not added to the unlocked ones.
        assertEquals(30L, account.shop.catPaw)
        assertTrue(3L !in account.alarm.unlocked)
        // importing a sound of the phone is a keeper's
        host.back().back().steps("#viewRing", "本地铃声", "#btnRetry")
        // Asking for the phone's sounds without being a keeper lands on the donate page instead of
        // the list.
        assertEquals(DonateActivity::class.java, host.current().javaClass)
    }

    @Test
    fun aSoundOnThePhoneIsImportedRenamedAndChosen() {
        // Logged in as a keeper, so the local tones page opens instead of sending the user to
        // donate.
        Phone.login("13900002902", vip = true)
        val app = RuntimeEnvironment.getApplication()
        // the phone's part: a sound file on it, and the storage allowed
        File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }.resolve("rain.mp3").writeBytes(ByteArray(64))
        // Both storage permissions are granted on the shadow app so the page may read the Music
        // folder; the file only has to exist with the .mp3 name.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = AppHost().start(Intent(app, MainNewActivity::class.java))
            .steps("#viewAlarm", "#ivAdd", "#viewRing", "本地铃声", "#btnRetry")
        // The row shows the file's name without its extension, so it is found as "rain".
        tap(host, "rain", R.id.checkBox)
        host.steps("添加")
        // Renaming is done from the added row's edit icon; the new name is typed into the dialog
        // and saved.
        tap(host, "rain", R.id.ivEditName)
        host.steps("#editText2=细雨", "保存")
        tap(host, "细雨", R.id.checkBox)
        // A new clock at 06:00 is saved with the renamed tone checked.
        host.back().steps("scroll:#hour_view=6", "scroll:#minute_view=0", "保存")
        // single(): the clock just saved is the account's only one.
        val clock = Phone.account("13900002902").clocks.single()
        assertEquals("细雨", clock.customName)
        // The stored path ends with the new name plus the file's .mp3 extension, so the rename
        // reaches the saved file path and not only the label.
        assertTrue(clock.customUrl!!.endsWith("细雨.mp3"))
    }
}
