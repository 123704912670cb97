/*
 * Sorts white noise details by playTime ascending, null first through compareValues; non-detail
 * arguments fail their casts.
 */
package whitenoise

import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import java.util.Comparator

class PlayTimeComparator<T> : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        p0 as WhiteNoiseResult.DetailsData
        p1 as WhiteNoiseResult.DetailsData
        return compareValues(p0.playTime, p1.playTime)
    }
}
