/*
 * Click handler that hands a post's audio URL, the row's play icon and the post id to
 * AudioPlayer.play; a missing audio or URL is replaced by an empty string.
 */
package com.solnevik.sleep.pages.community.mine

import android.view.View
import app.alarm.AudioPlayer
import app.binding.MinePostItemBinding
import com.solnevik.sleep.beans.req.PublishPostBody
import com.solnevik.sleep.beans.resp.PostResult

internal class MinePostAudioPlay(
    private val audio: PublishPostBody.Audio?,
    private val binding: MinePostItemBinding,
    private val item: PostResult.DetailsData,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        AudioPlayer.play(
            audio?.url ?: "",
            binding.ivPlay,
            item.id
        )
    }
}
