package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

/**
 *  发表评论返回结果
 */
@Serializable
data class SendCommentResult(val detailsData:PostCommentResult.DetailsData?)
