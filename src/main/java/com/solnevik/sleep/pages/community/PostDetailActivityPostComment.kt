/*
 * Sends a new comment on the IO dispatcher. On success it puts the comment at the top of the list,
 * resets the input and raises the post's comment count.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.PostCommentBody
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.hideKeyboard

suspend fun PostDetailActivity.postComment(body: PostCommentBody) {
    val result =
        withContext(Dispatchers.IO) { ApiHelper.communityApi.commentsThePost(body) }
    when{
        // This check comes before the generic failure check, so such a reply opens the dialog
        // instead of a toast.
        result.needBindPhone()->{
            BindPhoneTipDialog.show(supportFragmentManager)
        }
        result.isFailure()->{ result.msg.toast() }
        else ->{
            // A success without data returns silently, leaving the list, input and count
            // unchanged.
            val data = result.data ?: return
            binding.apply {
                etComment.hideKeyboard()
                commentList.add(0, data)
                // The first comment replaces the empty state, so the whole list is refreshed
                if (commentList.size==1){
                    commentAdapter.notifyDataSetChanged()
                }else{
                    commentAdapter.notifyItemInserted(0)
                }
                resetCommentInput()
                recyclerView.scrollToPosition(0)
            }
            // When detailData is null this does nothing, but updateCommentNum and the refresh
            // event still run.
            detailData?.addCommentNum()
            updateCommentNum()
            postRefreshEvent()
        }
    }
}
