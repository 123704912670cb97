package com.solnevik.sleep.clock

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.Account
import backend.Backend
import com.solnevik.sleep.R
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.pages.login.VerifyCodeActivity
import com.solnevik.sleep.run.AppHost
import org.robolectric.RuntimeEnvironment

/** The tests' accounts: each test logs its own phone number in through the app's login pages. */
object Phone {
    fun account(phone: String): Account = Backend.state.accounts.first { it.phone == phone }

    /**
     * Logs [phone] in as the phone login page does (number, SMS code). A keeper (VIP) has paid,
     * which the payment services here never do: the test marks the account paid, and the second
     * login brings the app the keeper's profile.
     */
    fun login(phone: String, vip: Boolean = false) {
        repeat(if (vip) 2 else 1) { round ->
            val host = AppHost().start(Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity::class.java))
            host.steps("#etPhone=$phone", "#btnGetCode")
            // a cold start of the app may take longer than one settle
            repeat(10) { if (Backend.smsCode(phone) == null || host.current() !is VerifyCodeActivity) host.settle() }
            val code = Backend.smsCode(phone)!!
            val boxes = host.current().findViewById<ViewGroup>(R.id.codeInput)
            for (i in 0 until boxes.childCount) (boxes.getChildAt(i) as EditText).setText(code[i].toString())
            host.settle()
            if (vip && round == 0) account(phone).shop.vipUntil = java.time.LocalDateTime.now().plusMonths(1)
        }
    }

    /** The row of a list showing [text], as the row's item view. */
    fun row(host: AppHost, text: String): View {
        var v: View = AppHost.windows().firstNotNullOf { AppHost.find(it, text) }
        while ((v.parent as? View)?.let { it !is androidx.recyclerview.widget.RecyclerView } == true) v = v.parent as View
        return v
    }
}
