/*
 * When run, points the post detail screen's reply state at one comment, sets the input hint to
 * reply to its author's nickname, then opens the soft keyboard.
 */
package community

import com.blankj.utilcode.util.KeyboardUtils
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.pages.community.PostDetailActivity

class PostReplyHintRunnable(
    private val activity: PostDetailActivity,
    private val data: PostCommentResult.DetailsData,
) : Runnable {

    override fun run() {
        activity.commentData = data
        activity.replyTarget = data.id
        activity.binding.etComment.hint = String.format("回复 @%s:", data.nickName)
        KeyboardUtils.showSoftInput(activity.binding.etComment)
    }
}
