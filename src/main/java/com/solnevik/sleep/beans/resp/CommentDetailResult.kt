/*
 * Serializable response wrapping a nullable DetailsData type nested in PostCommentResult.
 */
package com.solnevik.sleep.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CommentDetailResult(
    val detailsData: PostCommentResult.DetailsData?
)
