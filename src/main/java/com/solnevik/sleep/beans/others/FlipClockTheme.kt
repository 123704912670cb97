package com.solnevik.sleep.beans.others

/**
 * 翻页时钟主题
 * @property id 唯一key
 * @property bgRes 背景图
 * @property cardTopRes 卡片上半部分图
 * @property cardBottomRes 卡片下半部分图
 * @property textColor 数字颜色
 * @property textSize 数字字号
 * @property bottomBarColor 底部bar颜色
 * @property topDateTextColor 顶部时间颜色
 * @property switchRes 切换图标
 * @property switchBgRes 切换底图
 * @property switchTextColor 切换文字颜色
 */
data class FlipClockTheme(
    val id: Int,
    val bgRes: Int,
    val cardTopRes: Int,
    val cardBottomRes: Int,
    val textColor: Int,
    val textSize: Float,
    val bottomBarColor: Int,
    val topDateTextColor: Int,
    val switchRes: Int,
    val switchBgRes: Int,
    val switchTextColor: Int
)
