/*
 * Builds and fills list rows for one row kind, chosen by the constructor's viewType. Each value
 * from 0 to 21 inflates its own layout and wraps it in a matching binding class, and any other
 * value falls to an icon-and-label row. inflateBinding creates the binding for a row and checks
 * that the required child views exist. bindViewHolder then casts that binding and the item back to
 * the types paired with the same viewType and copies item fields into the views. viewType is a
 * val, so both methods always take matching branches for one instance, but the item type T must
 * also match or the casts throw.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BindingViewHolder
import app.alarm.DateUtils
import app.alarm.UserSession
import app.binding.BottomLineBinding
import app.binding.BottomLineTextBinding
import app.binding.CaptionBinding
import app.binding.CircleAvatarBinding
import app.binding.CircleImageOnlyBinding
import app.binding.ConstraintPlainTextBinding
import app.binding.ConstraintTextBinding
import app.binding.ConstraintTextBinding2
import app.binding.ConstraintXLTextBinding
import app.binding.EmptyRootBinding
import app.binding.GuestResultBinding
import app.binding.HomeStyleBinding
import app.binding.IconBinding
import app.binding.IconTextBinding
import app.binding.ImageOnlyBinding2
import app.binding.ImageXLTextBinding
import app.binding.RootOnlyBinding
import app.binding.SingleRootBinding
import app.binding.TextOnlyItemBinding
import app.binding.ThinRootBinding
import app.binding.XLTextOnlyBinding
import app.binding.XLTextRowBinding
import app.binding.XlTextBinding
import app.widget.HighlightRunnable
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.item.AddTagItemBean
import com.solnevik.sleep.beans.item.AddWallpaperItem
import com.solnevik.sleep.beans.item.AppItem
import com.solnevik.sleep.beans.item.AreaCodeHeader
import com.solnevik.sleep.beans.item.ChumCircleTimeItem
import com.solnevik.sleep.beans.item.DormitoryHeaderItem
import com.solnevik.sleep.beans.item.HomeStyleItem
import com.solnevik.sleep.beans.item.ImprovePlanHeader
import com.solnevik.sleep.beans.item.LifeStageItemBean
import com.solnevik.sleep.beans.item.TextItemBean
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.StoreDiscount
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.textview.BottomLineTextView
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.serialization.decodeFromString
import me.simple.ui.ImageCheckBox
import java.util.Calendar
import java.util.Objects

/**
 * 声明 ViewBinding，扩展 ViewBindingItemBinder，并实现绑定创建和数据绑定方法
 */
class ViewTypeAdapter<T>(val viewType: Int) : ViewBindingItemBinder<T, androidx.viewbinding.ViewBinding>() {

    /** The item click listener, under the name the pages set. */
    var onItemClick: ((T, Int) -> Unit)?
        get() = itemClickListener
        set(value) { itemClickListener = value }

    /**
     * 创建 ViewBinding
     *
     * @param inflater LayoutInflater
     * @param parent   父布局
     * @return ViewBinding
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Every branch inflates with attachToRoot set to false, so parent only supplies layout
        // params. It then looks up the required children by id and throws NullPointerException
        // naming the resource of the first one missing. The root is cast to ConstraintLayout, so a
        // layout with any other root type fails here with ClassCastException instead.
        when (viewType) {
            1 -> {
                val view = inflater.inflate(2131493419, parent, false)
                // The found view is kept in the binding, so bindViewHolder can set its text
                // without another lookup.
                val tvItem = ViewBindings.findChildViewById<BottomLineTextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return BottomLineTextBinding(view as ConstraintLayout, tvItem)
            }
            2 -> {
                val view = inflater.inflate(2131493423, parent, false)
                // The text child is looked up only to prove it exists. RootOnlyBinding keeps just
                // the root, so a missing child still fails at inflate time rather than later.
                ViewBindings.findChildViewById<TextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return RootOnlyBinding(view as ConstraintLayout)
            }
            3 -> {
                val view = inflater.inflate(2131493442, parent, false)
                val tvItem = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return ConstraintTextBinding2(view as ConstraintLayout, tvItem)
            }
            4 -> {
                val view = inflater.inflate(2131493215, parent, false)
                // Only a presence check. EmptyRootBinding keeps the root alone, so the found image
                // view is not stored.
                ViewBindings.findChildViewById<ImageView>(view, 2131296867)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296867))
                return EmptyRootBinding(view as ConstraintLayout)
            }
            5 -> {
                val view = inflater.inflate(2131493265, parent, false)
                val tvItem = ViewBindings.findChildViewById<TextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return CaptionBinding(view as ConstraintLayout, tvItem)
            }
            6 -> {
                val view = inflater.inflate(2131493291, parent, false)
                // Only the root is checked in this branch. No child lookup runs, so nothing but
                // the root cast can fail.
                Objects.requireNonNull(view, "rootView")
                return SingleRootBinding(view as ConstraintLayout)
            }
            7 -> {
                val view = inflater.inflate(2131493292, parent, false)
                val tvItem = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return XlTextBinding(view as ConstraintLayout, tvItem)
            }
            8 -> {
                val view = inflater.inflate(2131493437, parent, false)
                val ivItem = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296995))
                return IconBinding(view as ConstraintLayout, ivItem)
            }
            9 -> {
                val view = inflater.inflate(2131493316, parent, false)
                val bottomLineText = ViewBindings.findChildViewById<XLBottomLineTextView>(view, 2131297970)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297970))
                return BottomLineBinding(view as ConstraintLayout, bottomLineText)
            }
            10 -> {
                val view = inflater.inflate(2131493320, parent, false)
                // missingId is moved forward before each lookup, so whichever child is absent, the
                // exception below names exactly that id. Example: if 2131296995 and 2131297066 are
                // found but 2131297851 is not, the chain stops with missingId = 2131297851 and the
                // message uses its resource name.
                var missingId = 2131296995
                val ivItem = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
                if (ivItem != null) {
                    missingId = 2131297066
                    val statusIcon = ViewBindings.findChildViewById<ImageView>(view, 2131297066)
                    if (statusIcon != null) {
                        missingId = 2131297851
                        val nameText = ViewBindings.findChildViewById<TextView>(view, 2131297851)
                        if (nameText != null) {
                            missingId = 2131298089
                            // This container must exist but is not passed to GuestResultBinding.
                            // The check only guards the layout's shape.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131298089) != null) {
                                return GuestResultBinding(view as ConstraintLayout, ivItem, statusIcon, nameText)
                            }
                        }
                    }
                }
                // Reached only when one lookup in the chain returned null; a full match returns
                // above.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            11 -> {
                val view = inflater.inflate(2131493222, parent, false)
                val tvItem = ViewBindings.findChildViewById<TextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return TextOnlyItemBinding(view as ConstraintLayout, tvItem)
            }
            12 -> {
                val view = inflater.inflate(2131493326, parent, false)
                val tvItem = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return ConstraintTextBinding(view as ConstraintLayout, tvItem)
            }
            13 -> {
                val view = inflater.inflate(2131493331, parent, false)
                val ivItem = ViewBindings.findChildViewById<CircleImageView>(view, 2131296995)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296995))
                return CircleImageOnlyBinding(view as ConstraintLayout, ivItem)
            }
            14 -> {
                val view = inflater.inflate(2131493435, parent, false)
                val ivItem = ViewBindings.findChildViewById<CircleImageView>(view, 2131296995)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296995))
                return CircleAvatarBinding(view as ConstraintLayout, ivItem)
            }
            15 -> {
                val view = inflater.inflate(2131493371, parent, false)
                var missingId = 2131296655
                // The container, the image and the second text view are checked for presence only.
                // plainText is the sole child stored in ConstraintPlainTextBinding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296655) != null) {
                    missingId = 2131296928
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131296928) != null) {
                        missingId = 2131297616
                        val plainText = ViewBindings.findChildViewById<TextView>(view, 2131297616)
                        if (plainText != null) {
                            missingId = 2131297617
                            if (ViewBindings.findChildViewById<TextView>(view, 2131297617) != null) {
                                return ConstraintPlainTextBinding(view as ConstraintLayout, plainText)
                            }
                        }
                    }
                }
                // missingId holds the last id tried, which is the first one not found, because the
                // chain stops at the first failed lookup.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            16 -> {
                val view = inflater.inflate(2131493407, parent, false)
                val tvItem = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return ConstraintXLTextBinding(view as ConstraintLayout, tvItem)
            }
            17 -> {
                val view = inflater.inflate(2131493341, parent, false)
                var missingId = 2131296995
                val ivItem = ViewBindings.findChildViewById<ImageView>(view, 2131296995)
                if (ivItem != null) {
                    missingId = 2131298126
                    // A plain View is enough here because the child is only checked for presence,
                    // never stored.
                    if (ViewBindings.findChildViewById<View>(view, 2131298126) != null) {
                        return ImageOnlyBinding2(view as ConstraintLayout, ivItem)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            18 -> {
                val view = inflater.inflate(2131493322, parent, false)
                var missingId = 2131296623
                // All five children are stored in HomeStyleBinding. The check order fixes which id
                // is reported: checkBox first, tvItem last.
                val checkBox = ViewBindings.findChildViewById<ImageCheckBox>(view, 2131296623)
                if (checkBox != null) {
                    missingId = 2131296922
                    val styleImage = ViewBindings.findChildViewById<ImageView>(view, 2131296922)
                    if (styleImage != null) {
                        missingId = 2131297113
                        val ivTop = ViewBindings.findChildViewById<ImageView>(view, 2131297113)
                        if (ivTop != null) {
                            missingId = 2131297120
                            val ivVip = ViewBindings.findChildViewById<ImageView>(view, 2131297120)
                            if (ivVip != null) {
                                missingId = 2131297813
                                val tvItem = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                                if (tvItem != null) {
                                    return HomeStyleBinding(view as ConstraintLayout, checkBox, styleImage, ivTop, ivVip, tvItem)
                                }
                            }
                        }
                    }
                }
                // Thrown with the id of the first child in the chain that was not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            19 -> {
                val view = inflater.inflate(2131493306, parent, false)
                val tvItem = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return XLTextOnlyBinding(view as ConstraintLayout, tvItem)
            }
            20 -> {
                val view = inflater.inflate(2131493411, parent, false)
                val tvItem = ViewBindings.findChildViewById<XLTextView>(view, 2131297813)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297813))
                return XLTextRowBinding(view as ConstraintLayout, tvItem)
            }
            21 -> {
                val view = inflater.inflate(2131493217, parent, false)
                Objects.requireNonNull(view, "rootView")
                return ThinRootBinding(view as ConstraintLayout)
            }
            // 0 is matched explicitly, so it never reaches else. It shows GuestResult data with a
            // different layout from viewType 10.
            0 -> {
                val view = inflater.inflate(2131493335, parent, false)
                var missingId = 2131296877
                val ivAward = ViewBindings.findChildViewById<ImageView>(view, 2131296877)
                if (ivAward != null) {
                    missingId = 2131297102
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131297102) != null) {
                        missingId = 2131297903
                        val labelText = ViewBindings.findChildViewById<XLTextView>(view, 2131297903)
                        if (labelText != null) {
                            missingId = 2131298067
                            if (ViewBindings.findChildViewById<View>(view, 2131298067) != null) {
                                return ImageXLTextBinding(view as ConstraintLayout, ivAward, labelText)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Any viewType outside 0..21, including negative numbers, lands here.
                // bindViewHolder's else branch pairs it with AppItem.
                val view = inflater.inflate(2131493448, parent, false)
                var missingId = 2131296985
                val icon = ViewBindings.findChildViewById<ImageView>(view, 2131296985)
                if (icon != null) {
                    missingId = 2131297851
                    val label = ViewBindings.findChildViewById<TextView>(view, 2131297851)
                    if (label != null) {
                        return IconTextBinding(view as ConstraintLayout, icon, label)
                    }
                }
                // Either the icon or the label was missing. missingId names whichever failed
                // first.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * 数据绑定
     * @param holder BindingViewHolder
     * @param binding ViewBinding
     * @param data Any
     */
    override fun bindViewHolder(holder: BindingViewHolder, binding: ViewBinding, data: T) {
        // binding is whatever inflateBinding returned for the same viewType, so each binding cast
        // matches. data must be the type named in the branch, or bind throws ClassCastException.
        // Rows are reused, so a branch that sets a view property conditionally sets it on every
        // path.
        when (viewType) {
            1 -> (binding as BottomLineTextBinding).apply {
                val itemBean = data as TextItemBean
                // Only the text is written; the bottom-line styling comes from the
                // BottomLineTextView itself.
                tvItem.text = itemBean.text
            }

            2 -> (binding as RootOnlyBinding).apply {
                val item = data as String
            }

            3 -> (binding as ConstraintTextBinding2).apply {
                val item = data as String
                // The String item is shown as is.
                tvItem.text = item
            }

            4 -> (binding as EmptyRootBinding).apply {
                val item = data as AddTagItemBean
            }

            5 -> (binding as CaptionBinding).apply {
                val item = data as ChumCircleTimeItem
                // The hour-minute text is computed once and reused by the first two cases below.
                val timeStr = DateUtils.formatDate(item.calendar, DateUtils.hourMinuteFormat)
                // today is read at bind time. The label therefore reflects the clock when the row
                // is bound, not when the item was made.
                val today = Calendar.getInstance()
                // Picks the label by age. A timestamp on the same day shows only the hour-minute
                // text. The day before shows 昨天 followed by that text. An older date in the
                // current year uses the month-day-time format. Anything else shows the item's own
                // time string.
                if (DateUtils.isSameDay(today, item.calendar)) {
                    tvItem.text = timeStr
                } else if (DateUtils.isYesterday(today, item.calendar)) {
                    tvItem.text = String.format("昨天 %s", timeStr)
                } else {
                    val calendar = item.calendar
                    // The null check applies only in this branch. A null calendar, or one from
                    // another year, shows item.time unformatted.
                    if (calendar != null && today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                        tvItem.text = DateUtils.formatDate(item.calendar, DateUtils.monthDayTimeFormat)
                    } else {
                        tvItem.text = item.time
                    }
                }
            }

            6 -> (binding as SingleRootBinding).apply {
                val item = data as DormitoryHeaderItem
            }

            7 -> (binding as XlTextBinding).apply {
                val item = data as String
                tvItem.text = item
            }

            8 -> (binding as IconBinding).apply {
                // The cast allows a null item, unlike viewType 13, which requires a non-null
                // String.
                val item = data as String?
                ivItem.load(item)
            }

            9 -> (binding as BottomLineBinding).apply {
                val item = data as String
                bottomLineText.text = item
            }

            10 -> (binding as GuestResultBinding).apply {
                val item = data as GuestResult
                // The picture loads whatever the unlock state is; only the text and the badge
                // depend on the flags.
                ivItem.load(item.picture)
                // isUnlock is compared to true, so null counts the same as false. Those rows show
                // 未解锁 between the same middle dots in place of the name.
                if (item.isUnlock == true) {
                    nameText.text = String.format("·%s·", item.name)
                } else {
                    nameText.text = String.format("·%s·", "未解锁")
                }
                // Badge precedence: isShare true wins, then isRead exactly false. A null or true
                // isRead sets resource 0, which sets no drawable, so a reused row does not keep an
                // earlier badge.
                if (item.isShare == true) {
                    statusIcon.setImageResource(R.drawable.result_lock)
                } else if (item.isRead == false) {
                    statusIcon.setImageResource(R.drawable.result_has_new)
                } else {
                    statusIcon.setImageResource(0)
                }
            }

            11 -> (binding as TextOnlyItemBinding).apply {
                val item = data as AreaCodeHeader
                // Only the header's itemName is shown.
                tvItem.text = item.itemName
            }

            12 -> (binding as ConstraintTextBinding).apply {
                val item = data as LifeStageItemBean
                tvItem.text = item.name
                // Both branches set the text colour and post a HighlightRunnable with their own
                // colours. A reused row therefore never keeps the other state's look. Posting runs
                // the runnable later on the UI thread, not inside bind.
                if (item.isChecked){
                    tvItem.setTextColor(Color.parseColor("#71594C"))
                    tvItem.post(HighlightRunnable(tvItem, Color.parseColor("#FFE9B6"), 5))
                }else{
                    tvItem.setTextColor(Color.parseColor("#E4E4E4"))
                    tvItem.post(HighlightRunnable(tvItem, Color.parseColor("#F9F9F9"), 5))
                }

            }

            13 -> (binding as CircleImageOnlyBinding).apply {
                val item = data as String
                // The cast requires a non-null String, so a null item throws here before the load.
                ivItem.load(item)
            }

            14 -> (binding as CircleAvatarBinding).apply {
                val item = data as String?
                ivItem.load(item)
            }

            15 -> (binding as ConstraintPlainTextBinding).apply {
                val header = data as ImprovePlanHeader
                // Use the cached user, otherwise restore it from the stored JSON
                var user = UserSession.user
                // The in-memory user is tried first. Only when it is null is the stored JSON read
                // and decoded.
                if (user == null) {
                    val json = KVConfig.preferences().getString("user", "")
                    // A missing or empty "user" entry leaves user null, so the greeting becomes
                    // "Hi," with nothing after it. Malformed JSON makes decodeFromString throw out
                    // of this bind.
                    if (!json.isNullOrEmpty()) {
                        user = NetHelper.json.decodeFromString<User>(json)
                        // Writing the decoded user back means later binds skip the read and
                        // decode.
                        UserSession.user = user
                    }
                }
                // orEmpty covers both a null user and a null nickName.
                plainText.text = String.format("Hi,%s", user?.nickName.orEmpty())
            }

            16 -> (binding as ConstraintXLTextBinding).apply {
                val item = data as String
                // The String item is shown unchanged.
                tvItem.text = item
            }

            17 -> (binding as ImageOnlyBinding2).apply {
                val item = data as StoreDiscount
                // Only the picture of the StoreDiscount is used.
                ivItem.load(item.picture)
            }

            18 -> (binding as HomeStyleBinding).apply {
                val item = data as HomeStyleItem
                // item.resId must be a drawable id; it is set directly, not loaded through coil.
                styleImage.setImageResource(item.resId)
                checkBox.isChecked = item.isChecked
                tvItem.text = item.name
                // ivVip follows showVip alone, while ivTop follows isChecked, the same flag as the
                // checkbox.
                ivVip.visibility = if (item.showVip) View.VISIBLE else View.GONE
                ivTop.visibility = if (item.isChecked) View.VISIBLE else View.GONE
            }

            19 -> (binding as XLTextOnlyBinding).apply {
                val item = data as String
                // Same plain text binding as types 16 and 20; the layout alone makes the look
                // differ.
                tvItem.text = item
            }

            20 -> (binding as XLTextRowBinding).apply {
                val item = data as String
                tvItem.text = item
            }

            21 -> (binding as ThinRootBinding).apply {
                val item = data as AddWallpaperItem
            }

            0 -> (binding as ImageXLTextBinding).apply {
                val item = data as GuestResult
                // Same GuestResult type as viewType 10, but only the picture and name are shown,
                // with no unlock or badge handling. String.format writes a null name as the text
                // "null".
                ivAward.load(item.picture)
                labelText.text = String.format("%s", item.name)
            }

            else -> (binding as IconTextBinding).apply {
                // The app's name and its Drawable icon are set directly, with no image loading.
                val item = data as AppItem
                label.text = item.name
                icon.setImageDrawable(item.icon)
            }
        }

    }
}
