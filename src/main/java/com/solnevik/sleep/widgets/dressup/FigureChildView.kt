/*
 * An image view with zIndex 0 that holds a ChildData record. data must be assigned before it is
 * read, or UninitializedPropertyAccessException is thrown.
 */
package com.solnevik.sleep.widgets.dressup

import android.content.Context
import android.util.AttributeSet
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.widgets.SuperImageView
import zindex.ZIndexable

/**
 * 人物（子）
 */
class FigureChildView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SuperImageView(context, attrs), ZIndexable {

    override var zIndex: Int = 0

    /**
     * 装饰子类元数据
     */
    lateinit var data: MyClothesResult.TypeData.DetailsData.ChildData
}
