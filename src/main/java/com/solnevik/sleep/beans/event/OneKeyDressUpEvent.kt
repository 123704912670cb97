package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.RoomStyleDetailResult

/**
 * @Description: 一键装扮事件
 */
class OneKeyDressUpEvent(val data: RoomStyleDetailResult.DetailsData)
