/*
 * Holds a serializable list of community comments, where each entry's type code marks it as a
 * reply to the post, to a comment or to a sub-comment, and may carry a summary of the post or
 * comment it answers.
 */
package com.solnevik.sleep.beans.resp

import app.alarm.DateUtils
import kotlinx.serialization.Serializable

/**
 * detailsData can be null, so callers must handle a null list as well as an empty one.
 */
@Serializable
data class CommunityCommentsResult(
  val detailsData: List<DetailsData>?,
) {

  /**
   * content and level have no default, so decoding needs them present; type 0, the default,
   * matches none of the reply checks below.
   */
  @Serializable
  data class DetailsData(
    val id: String = "",
    val commentsId: String?,
    val content: String,
    val type: Int = 0,
    val userId: String = "", //用户id
    val nickName: String = "", //用户昵称
    val headimgurl: String = "", // 用户头像
    val pictureFrame: String = "",
    val titlePicture: String = "",
    val ip: String = "",
    val ipName: String = "",
    val createTime: String = "",
    val postData: PostData?,
    val byCommentData: CommentData?,
    val isVip: Boolean = false,
    val level: Int,
    val picture: String = "",
  ){

    /**
     * 是否回复楼主
     */
    val isCommentPost : Boolean get() = type == 1

    /**
     * 是否回复评论
     */
    val isReplyComment: Boolean get() = type == 2


    /**
     * 是否回复二级评论 ，其中 byCommentData 可能为空
     */
    val isReplaySubComment : Boolean get() = type == 3

    /**
     * An empty createTime yields an empty string instead of being passed to DateUtils for
     * formatting.
     */
    fun fmtTime(): String {
      return if (createTime.isNullOrEmpty()) ""
      else DateUtils.formatDateTimeString(createTime, DateUtils.dotDateTimeFormat)
    }


  }

  /**
   * Every field has a default, so a byCommentData object with missing fields still decodes.
   */
  @Serializable
  data class CommentData(
    val id: String = "",
    val content: String = "",
    val userId: String = "", //用户id
    val nickName: String = "", //用户昵称
    val level: Int = 0,
    val picture: String = "",
  )

  /**
   * Same shape as CommentData, but held in postData for the post being answered.
   */
  @Serializable
  data class PostData(
    val id: String = "",
    val content: String = "",
    val userId: String = "", //用户id
    val nickName: String = "", //用户昵称
    val level: Int = 0,
    val picture: String = "",
  )


}
