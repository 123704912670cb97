/*
 * Dialog for entering custom tags, built on TopCat2Dialog with its own content panel. The public
 * tags list is the adapter's backing list. A caller can prefill it through tags and adapter, and
 * the dialog adds and deletes entries in place. Typing shows the add button, and adding enforces a
 * limit and uniqueness. When the dialog is dismissed, the listener receives that same list instead
 * of a copy.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.DormitoryTagResult
import com.solnevik.sleep.dialogs.TopCat2Dialog
import com.solnevik.sleep.pages.dormitory.binders.CustomTagItemBinder
import com.solnevik.sleep.widgets.textview.XLEditText
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.CreateTagContentBinding
import decoration.SpaceItemDecoration
import density.DensityUtils
import extensions.onClick
import extensions.toast
import java.util.ArrayList

class CreateTagDialog(context: Context) : TopCat2Dialog(context) {
    private val contentBinding: CreateTagContentBinding by lazy {
        // Inflating against panelLayout without attaching gives the layout params of that
        // parent. addContent attaches the view later.
        val view = layoutInflater.inflate(2131493074, binding.panelLayout, false)
        // The lazy block runs on first access of contentBinding, which happens in onCreate. Each
        // id assignment records the view about to be looked up, so the exception below names the
        // first required view that is missing.
        var id = 2131296736
        val etTag = ViewBindings.findChildViewById<XLEditText>(view, 2131296736)
        if (etTag != null) {
            id = 2131296867
            val ivAddTag = ViewBindings.findChildViewById<ImageView>(view, 2131296867)
            if (ivAddTag != null) {
                id = 2131297394
                val dormitoryTagRv = ViewBindings.findChildViewById<RecyclerView>(view, 2131297394)
                if (dormitoryTagRv != null) {
                    id = 2131297772
                    if (ViewBindings.findChildViewById<XLTextView>(view, 2131297772) != null) {
                        id = 2131297970
                        if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                            return@lazy CreateTagContentBinding(view as ConstraintLayout, etTag, ivAddTag, dormitoryTagRv)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Shared between the adapter, the add and delete handlers, and the dismiss callback. Any
     * change must be followed by the matching adapter notify call.
     */
    val tags = ArrayList<DormitoryTagResult.Label>()
    private val tagAdapter = MultiTypeAdapter(tags)

    /** The tag list's adapter, for the page that fills tags before the dialog shows. */
    val adapter: MultiTypeAdapter get() = tagAdapter
    private var onTagsChanged: ((List<DormitoryTagResult.Label>) -> Unit)? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnTagChangedListener(list: (List<DormitoryTagResult.Label>) -> Unit) {
        this.onTagsChanged = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that the base dialog's views, including panelLayout, exist
        // before the content is attached.
        addContent(contentBinding)
        contentBinding.etTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The add icon is shown only while the field holds at least one character; a null
                // sequence counts as length 0.
                contentBinding.ivAddTag.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // A delete removes the item at the adapter position the binder reports and notifies only
        // that one removal, so the remaining rows shift without a full rebind.
        tagAdapter.register(DormitoryTagResult.Label::class.java,
            CustomTagItemBinder().apply { onDeleteClick = {
                tags.removeAt(it)
                tagAdapter.notifyItemRemoved(it)
            } })
        contentBinding.dormitoryTagRv.apply {
            val builder = ChipsLayoutManager.newBuilder(context) //use container context here
            builder.setScrollingEnabled(false)
            builder.b()
            layoutManager = builder.build()
            adapter = tagAdapter
            val decoration = SpaceItemDecoration()
            decoration.horizontalSpace =
                DensityUtils.dp2px(this, 5f).toInt()
            decoration.verticalSpace =
                DensityUtils.dp2px(this, 4f).toInt()
            addItemDecoration(decoration)
        }

        contentBinding.ivAddTag.onClick {
            val content = contentBinding.etTag.text?.toString()
            // Blank input is ignored; no toast is shown.
            if (content.isNullOrEmpty()) return@onClick
            // With 5 tags already present, adding a sixth is refused with a toast, so the list
            // holds at most 5 tags added here.
            if (tags.size >=5) {
                toast("当前自定义标签已超过上限，请先删除后再添加新标签")
                return@onClick
            }
            // Names are compared exactly, with case and spaces kept, so "a" and "a " count as
            // different tags.
            if (tags.any {it.name == content }) {
                toast("已创建相同标签，不可重复创建")
                return@onClick
            }
            val label = DormitoryTagResult.Label(name = content)
            tags.add(label)
            // The new item is always appended; going from 2 to 3 tags inserts at position 2.
            // Clearing the field afterwards also hides the add icon through the text watcher.
            tagAdapter.notifyItemInserted(tags.size - 1)
            contentBinding.etTag.setText("")
        }


        // The listener fires on every dismissal, whatever the reason, with the live tags list.
        setOnDismissListener {
            onTagsChanged?.invoke(tags)
        }
    }
}
