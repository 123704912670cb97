/*
 * When run, sets the comment detail screen's reply target and input hint, then opens the keyboard.
 * A null comment clears replyId and shows a generic prompt; otherwise the hint names the comment's
 * author.
 */
package community

import com.blankj.utilcode.util.KeyboardUtils
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.pages.community.CommentDetailActivity

class ReplyHintRunnable(
    private val activity: CommentDetailActivity,
    private val comment: PostCommentResult.DetailsData.SecondaryComment?,
) : Runnable {

    override fun run() {
        activity.replyId = comment?.id
        // 回复@昵称：hint
        activity.binding.etComment.hint =
            if (comment == null) {
                "TA正在等你说点什么哦～"
            } else {
                String.format("回复@%s：", comment.nickName)
            }

        KeyboardUtils.showSoftInput(activity.binding.etComment)
    }
}
