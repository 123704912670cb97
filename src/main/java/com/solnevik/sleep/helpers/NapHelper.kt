/*
 * Caches the running nap's start time and planned minutes in memory, updated only when the target
 * is napping.
 */
package com.solnevik.sleep.helpers

import com.solnevik.sleep.beans.resp.TargetResult

object NapHelper {
  /** 小憩的开始时间 */
  var napStartTime: String = ""

  /** 预设的时长 , 单位分钟 */
  var napDuration: Long = 0


  /** 根据小憩模式 设置数据到内存 */
  fun setData(target: TargetResult) {
    if (!target.isNapIng()) {
      return
    }
    val sleepData = target.sleepData!!
    sleepData.startTime?.let { napStartTime = it }
    // Converting seconds to minutes truncates: 1830 gives 30.
    sleepData.planSeconds?.let { napDuration = it / 60 }
  }
}
