/*
 * Reads the saved white-noise playing list from the white_noise_config preference store and
 * decodes its JSON again on every access.
 */
package app.whitenoise

import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString
import storage.PreferenceStore

object WhiteNoisePlaylist {
    @JvmField
    val configStore = PreferenceStore.getInstance("white_noise_config")

    val playingList: List<WhiteNoiseResult.DetailsData>
        @JvmStatic get() {
            val json = configStore.prefs.getString("playing_list", "")
            // A missing key returns the default empty string, so the getter yields an empty list
            // instead of failing to decode.
            return if (json.isEmpty()) {
                emptyList()
            } else {
                NetHelper.KTJson.decodeFromString<List<WhiteNoiseResult.DetailsData>>(json)
            }
        }
}
