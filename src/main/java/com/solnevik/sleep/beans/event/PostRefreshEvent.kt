/*
 * Carries a post's details, possibly null, to subscribers that refresh.
 */
package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.PostDetailResult

class PostRefreshEvent(val detail: PostDetailResult.DetailsData?)
