package utils

import com.solnevik.sleep.beans.resp.WhiteListResult

/** The white list last fetched from the server, held in memory for the white-list pages. */
object WhiteListCache {
    var whiteListResult: WhiteListResult? = null
}
