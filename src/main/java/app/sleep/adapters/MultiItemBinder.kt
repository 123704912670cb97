/*
 * Serves several row kinds from one binder class, chosen by the viewType passed at construction.
 * inflateBinding uses viewType to pick a layout and wrap its root and required children in the
 * matching binding class. bindItem uses the same value to cast the binding and the item back to
 * the types that layout expects and fills the views. The two when blocks must stay in step:
 * viewType 2 inflates CheckBoxTextBinding and expects a DormitoryFilterItem, while any value
 * outside 0 to 11 falls to the wallpaper image row and expects a ChangeWallpaperItem. An item of
 * another type fails with ClassCastException at bind time.
 */
package app.sleep.adapters

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.CheckBoxTextBinding
import app.binding.ConstraintBinding
import bindings.FocusStatTopBinding
import bindings.HomeStyleBinding
import app.binding.ImageCheckBoxBinding
import app.binding.MwTextBinding
import app.binding.RoundedImageBinding
import app.binding.RootOnlyTwoBinding
import app.binding.ShapeTextBinding
import bindings.SleepDateBinding
import app.binding.XLTextBannerBinding
import app.binding.XLTextFooterBinding
import app.binding.XLTextHeaderBinding
import com.bumptech.glide.Glide
import com.hjq.shape.view.ShapeTextView
import com.makeramen.roundedimageview.RoundedImageView
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.ChangeWallpaperItem
import com.solnevik.sleep.beans.item.CheckInLifeItem
import com.solnevik.sleep.beans.item.DormitoryFilterItem
import com.solnevik.sleep.beans.item.EmptyCheckInList
import com.solnevik.sleep.beans.item.FocusStatTopItem
import com.solnevik.sleep.beans.item.HomeStyleItem
import com.solnevik.sleep.beans.item.ReportItem
import com.solnevik.sleep.beans.item.SleepAudioRecordDate
import com.solnevik.sleep.widgets.textview.MWTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.ui.base.BindingViewHolder
import androidx.viewbinding.ViewBinding
import me.simple.ui.ImageCheckBox
import java.util.Objects

//单一viewHolder适配器item构建
class MultiItemBinder(val viewType: Int) : ViewBindingItemBinder<Any, androidx.viewbinding.ViewBinding>() {

    /** The item click listener, under the name the pages set. */
    var onItemClick: ((Any, Int) -> Unit)?
        get() = itemClickListener
        set(value) { itemClickListener = value }

    /** This binder as a binder of T, for the pages whose adapter and click listener read their item type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> typed() = this as ViewBindingItemBinder<T, androidx.viewbinding.ViewBinding>
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // 布局中缺少必需的子view时抛出
        fun missing(view: View, id: Int): Nothing {
            // missing returns Nothing, so each "?: missing(...)" below ends the branch by throwing
            // and leaves the found view typed as non-null. getResourceName turns the numeric id
            // into its resource name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Every branch casts the inflated root to ConstraintLayout, so each of these layouts must
        // have that root or inflation ends in ClassCastException. Passing false to inflate keeps
        // the view unattached while parent still supplies its layout params.
        return when (viewType) {
            4->{
                val view = inflater.inflate(2131493393, parent, false)
                // findChildViewById searches the inflated tree for the id and yields null when it
                // is absent; missing turns that null into a NullPointerException, so a binding is
                // never built with a required child missing.
                val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623) ?: missing(view, 2131296623)
                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131297813) ?: missing(view, 2131297813)
                ImageCheckBoxBinding(view as ConstraintLayout, checkBox, titleText)
            }
            10->{
                val view = inflater.inflate(2131493261, parent, false)
                val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623) ?: missing(view, 2131296623)
                val image = ViewBindings.findChildViewById<ImageView>(view, 2131296922) ?: missing(view, 2131296922)
                val vipIcon = ViewBindings.findChildViewById<ImageView>(view, 2131297120) ?: missing(view, 2131297120)
                // The same child id is looked up as an ImageCheckBox-adjacent text in several
                // layouts, but each branch names its own view type, so the cast is only as right
                // as the layout it inflates.
                val name = ViewBindings.findChildViewById<XLTextView>(view, 2131297813) ?: missing(view, 2131297813)
                HomeStyleBinding(view as ConstraintLayout, checkBox, image, vipIcon, name)
            }
            2->{//宿舍记录筛选item
                val view = inflater.inflate(2131493290, parent, false)
                val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623) ?: missing(view, 2131296623)
                val labelText = ViewBindings.findChildViewById<XLTextView>(view, 2131297813) ?: missing(view, 2131297813)
                CheckBoxTextBinding(view as ConstraintLayout, checkBox, labelText)
            }
            3->{
                val view = inflater.inflate(2131493325, parent, false)
                val text = ViewBindings.findChildViewById<XLTextView>(view, 2131297813) ?: missing(view, 2131297813)
                XLTextHeaderBinding(view as ConstraintLayout, text)
            }
            0->{
                val view = inflater.inflate(2131493212, parent, false)
                val text = ViewBindings.findChildViewById<XLTextView>(view, 2131297966) ?: missing(view, 2131297966)
                XLTextBannerBinding(view as ConstraintLayout, text)
            }
            5->{//专注记录顶部
                val view = inflater.inflate(2131493317, parent, false)
                // The three text views are found by separate ids and passed in constructor order
                // count, title, unit, which must match FocusStatTopBinding's parameter order.
                val countText = ViewBindings.findChildViewById<XLTextView>(view, 2131297755) ?: missing(view, 2131297755)
                val titleText = ViewBindings.findChildViewById<XLTextView>(view, 2131297970) ?: missing(view, 2131297970)
                val unitText = ViewBindings.findChildViewById<XLTextView>(view, 2131297983) ?: missing(view, 2131297983)
                FocusStatTopBinding(view as ConstraintLayout, countText, titleText, unitText)
            }
            6->{//空空如也
                val view = inflater.inflate(2131493160, parent, false)
                // These three children are looked up only to require that the layout has them; the
                // results are discarded and RootOnlyTwoBinding keeps only the root.
                ViewBindings.findChildViewById<TextView>(view, 2131297772) ?: missing(view, 2131297772)
                ViewBindings.findChildViewById<TextView>(view, 2131297970) ?: missing(view, 2131297970)
                ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298081) ?: missing(view, 2131298081)
                RootOnlyTwoBinding(view as ConstraintLayout)
            }
            7->{
                val view = inflater.inflate(2131493255, parent, false)
                val mwText = ViewBindings.findChildViewById<MWTextView>(view, 2131297813) ?: missing(view, 2131297813)
                MwTextBinding(view as ConstraintLayout, mwText)
            }
            8->{
                val view = inflater.inflate(2131493374, parent, false)
                val shapeText = ViewBindings.findChildViewById<ShapeTextView>(view, 2131297813) ?: missing(view, 2131297813)
                ShapeTextBinding(view as ConstraintLayout, shapeText)
            }
            9->{
                val view = inflater.inflate(2131493415, parent, false)
                val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296852) ?: missing(view, 2131296852)
                val dateText = ViewBindings.findChildViewById<XLTextView>(view, 2131297761) ?: missing(view, 2131297761)
                val weekText = ViewBindings.findChildViewById<XLTextView>(view, 2131298003) ?: missing(view, 2131298003)
                SleepDateBinding(view as ConstraintLayout, layout, dateText, weekText)
            }
            1->{
                val view = inflater.inflate(2131493441, parent, false)
                // This branch looks up no children; requireNonNull only guards the root, throwing
                // NullPointerException with the message rootView if it were null.
                Objects.requireNonNull(view, "rootView")
                ConstraintBinding(view as ConstraintLayout)
            }
            11->{
                val view = inflater.inflate(2131493412, parent, false)
                val text = ViewBindings.findChildViewById<XLTextView>(view, 2131297813) ?: missing(view, 2131297813)
                XLTextFooterBinding(view as ConstraintLayout, text)
            }
            else->{//可以更换壁纸的item
                // Every viewType without its own branch, for example 12 or -1, ends here, so an
                // unknown value still yields a row, the wallpaper image one.
                val view = inflater.inflate(2131493252, parent, false)
                val image = ViewBindings.findChildViewById<RoundedImageView>(view, 2131296995) ?: missing(view, 2131296995)
                RoundedImageBinding(view as ConstraintLayout, image)
            }
        }
    }

    /**
     * Each branch casts binding and item to the types its viewType implies, and with makes the
     * binding the receiver so its views are named directly. The binding casts match the classes
     * inflateBinding built for the same viewType, so editing one when block means editing the
     * other.
     */
    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
        when (viewType) {
            4->{//举报
                with(binding as ImageCheckBoxBinding){
                    val l = item as ReportItem
                    // Both the checked state and the text are set on every bind, so a recycled row
                    // shows this item's values instead of the previous item's.
                    checkBox.isChecked = l.isChecked
                    titleText.text = l.text
                }
            }
            10->{//家的风格
                with(binding as HomeStyleBinding){
                    val l = item as HomeStyleItem
                    image.setImageResource(l.resId)
                    checkBox.isChecked = l.isChecked
                    name.text = l.name
                    // isVisible is always assigned, true or false, so a VIP icon shown for one
                    // item is hidden again when the row is rebound to an item without it.
                    vipIcon.isVisible = l.showVip
                }
            }
            11->{
                with(binding as XLTextFooterBinding){
                    // viewTypes 11, 0, 3 and 8 all take a plain String item and write it as the
                    // row's only text; passing any other item type throws ClassCastException here.
                    val l = item as String
                    text.text = l
                }
            }
            2->{//筛选checkbox
                with(binding as CheckBoxTextBinding){
                    val l = item as DormitoryFilterItem
                    checkBox.isChecked = l.isChecked
                    labelText.text = l.text
                }
            }
            0->{
                with(binding as XLTextBannerBinding){
                    val l = item as String
                    text.text = l
                }
            }
            3->{
                with(binding as XLTextHeaderBinding){
                    val l = item as String
                    text.text = l
                }
            }
            5->{//专注记录header
                with(binding as FocusStatTopBinding){
                    val l = item as FocusStatTopItem
                    // Title, count and unit are copied straight from the item's fields with no
                    // formatting, so any number formatting must already be in count.
                    titleText.text = l.title
                    countText.text = l.count
                    unitText.text = l.unit
                }
            }
            6->{//空空如也
                with(binding as RootOnlyTwoBinding){
                    val l = item as EmptyCheckInList
                }
            }
            9->{//声音记录日期
                with(binding as SleepDateBinding){
                    val l = item as SleepAudioRecordDate
                    this.weekText.text = l.week
                    this.dateText.text = l.date
                    // isChecked picks one pair of date text color and row background drawable;
                    // each branch sets both, so rebinding a recycled row switches it fully between
                    // the checked and unchecked look.
                    if(l.isChecked){
                        dateText.setTextColor(Color.parseColor("#90D8FA"))
                        layout.setBackgroundResource(R.drawable.bg_color_617ac398_xl8)
                    }else{
                        dateText.setTextColor(Color.parseColor("#BD85E7"))
                        layout.setBackgroundResource(R.drawable.bg_color_61ae77d9_xl8)
                    }
                }
            }
            1->{
                with(binding as ConstraintBinding){

                    val l = item as Boolean

                }
            }
            7->{
                with(binding as MwTextBinding){
                    val l = item as CheckInLifeItem
                    mwText?.text = l?.text
                    // As with the date row, either branch sets both text color and background
                    // drawable, so no part of a previous item's checked state survives a rebind.
                    if(l.isChecked){
                        mwText.setTextColor(Color.parseColor("#71594C"))
                        mwText.setBackgroundResource(R.drawable.mw_checked_bg)
                    }else{
                        mwText.setTextColor(Color.parseColor("#CECECE"))
                        mwText.setBackgroundResource(R.drawable.mw_normal_bg)
                    }
                }
            }
            8->{
                with(binding as ShapeTextBinding){
                    val l = item as String
                    shapeText.text = l
                }
            }
            else->{
                with(binding as RoundedImageBinding){
                    val l = item as ChangeWallpaperItem
                    // bitmap and imagePath are applied independently. If both are set, the Glide
                    // load runs after setImageBitmap and replaces it once it finishes. If both are
                    // null, the image is left empty.
                    Glide.with(image).clear(image)
                    // With the clear call above, this resets a recycled view: clear cancels any
                    // load still pending from an earlier bind so it cannot finish on this item,
                    // and the null drawable removes the old image before the new sources are
                    // applied.
                    image.setImageDrawable(null)
                    l.bitmap?.let {
                        image.setImageBitmap(it)
                    }
                    l.imagePath?.let {
                        // asGif decodes imagePath as an animated GIF; Glide ties the request to
                        // this view, so the clear call on the next bind cancels it.
                        Glide.with(image)
                            .asGif()
                            .load(it)
                            .into(image)
                    }
                }
            }
        }
    }
}
