/*
 * A Runnable that reloads the fragment's data and then calls getVipData with false.
 */
package share.dormitory

import com.solnevik.sleep.pages.dormitory.fragments.LoversDormitoryFragment

class DormitoryRefreshTask(private val fragment: LoversDormitoryFragment) :Runnable {

    override fun run() {
        fragment.getData()
        fragment.getVipData(false)
    }
}
