/*
 * Stores the first picked path as the post image and refreshes the add-image view; first() needs a
 * non-empty list.
 */
package com.solnevik.sleep.pages.community

/**
 * 选择的图片路径回调
 */
internal class ChoiceImageCallback(val activity: PostDetailActivity) : Function1<List<String>, Unit> {
    override fun invoke(pathList: List<String>) {
        activity.imagePath = pathList.first()
        activity.updateAddImageView() // 更新发帖图片
    }
}
