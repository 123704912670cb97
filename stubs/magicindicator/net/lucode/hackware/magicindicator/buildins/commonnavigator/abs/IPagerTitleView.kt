// Stand-in for MagicIndicator (not served): a title of the navigator, told when it is selected,
// left (onUnselected and onDeselected), and while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onUnselected(index: Int, totalCount: Int) {}
    fun onDeselected(index: Int, totalCount: Int) {}
    fun onScrolling(position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {}
    fun onScrolled(position: Int, count: Int, positionOffset: Float, fromRight: Boolean) {}
}
