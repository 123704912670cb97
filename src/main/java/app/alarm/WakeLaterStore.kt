package app.alarm

import com.solnevik.sleep.beans.local.WakeLaterBean
import java.util.LinkedList

object WakeLaterStore {
    /**
     * In-memory process-wide list with no locking; contents are lost when the process ends.
     */
    val wakeLaterList: LinkedList<WakeLaterBean> = LinkedList()
}
