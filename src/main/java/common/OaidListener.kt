package common

import com.solnevik.sleep.nets.Repo
import com.umeng.commonsdk.listener.OnGetOaidListener

/**
 * The splash's OAID callback: the OAID Umeng reads goes to Repo.reportActive with the device id read
 * under the phone-state permission (null when it was refused). The kind is the switch-class number the
 * splash passes (6, SwitchCallback's report case).
 */
class OaidListener(private val deviceId: String?, private val kind: Int) : OnGetOaidListener {
    override fun onGetOaid(s: String?) {
        Repo.reportActive(deviceId, s)
    }
}
