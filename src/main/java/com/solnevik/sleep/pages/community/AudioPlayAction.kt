/*
 * Click handler that starts playback of a post's audio through AudioPlayer, passing the row's play
 * icon and the post id; a null audio yields an empty URL.
 */
package com.solnevik.sleep.pages.community

import android.view.View
import app.alarm.AudioPlayer
import com.solnevik.sleep.beans.req.PublishPostBody
import com.solnevik.sleep.beans.resp.PostResult
import app.binding.PostItemBinding

class AudioPlayAction(
    private val audio: PublishPostBody.Audio?,
    private val binding: PostItemBinding,
    private val item: PostResult.DetailsData
) : (View) -> Unit {
    override fun invoke(it: View) {
        AudioPlayer.play(
            audio?.url ?: "",
            binding.ivPlay,
            item.id
        )
    }

}
