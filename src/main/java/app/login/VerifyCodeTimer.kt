/*
 * Runs the get-code button through a 60-second countdown in one-second ticks. Each tick disables
 * the button, greys it and shows the seconds left. Finishing re-enables it with its normal
 * background and retry text. Both callbacks cast the activity's binding to VerifyCodeBinding.
 */
package app.login

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.solnevik.sleep.R
import com.solnevik.sleep.pages.login.VerifyCodeActivity
import app.binding.VerifyCodeBinding
import app.ext.setSolidColor

class VerifyCodeTimer(val activity: VerifyCodeActivity) : CountDownTimer(60 * 1000, 1000) {

    override fun onFinish() {
        val binding = activity.binding as VerifyCodeBinding
        binding.btnGetCode.setBackgroundResource(R.drawable.bg_solid_37cfbd_corner_btn)
        binding.btnGetCode.isEnabled = true
        binding.btnGetCode.text = "重新获取"
        binding.btnGetCode.setSolidColor("#6F594C")
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        val binding = activity.binding as VerifyCodeBinding
        binding.btnGetCode.setBackgroundResource(R.drawable.bg_solid_d5d3cf_corner_btn)
        binding.btnGetCode.isEnabled = false
        // Integer division truncates, so 59,400 ms left is shown as 59.
        binding.btnGetCode.text = "重新获取（%ss）".format(millisUntilFinished / 1000)
        binding.btnGetCode.setSolidColor("#C1BFB8")
    }
}
