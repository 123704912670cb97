package whitenoise

import com.solnevik.sleep.R
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import razerdp.basepopup.BasePopupWindow

class WhiteNoiseDismissListener(private val activity: WhiteNoiseActivity) :
    BasePopupWindow.OnDismissListener() {

    /**
     * Puts back the ic_shangla icon on the volume button when the popup closes.
     */
    override fun onDismiss() {
        activity.binding.ivVolume.setImageResource(R.drawable.ic_shangla)
    }
}
