/*
 * Shows one secondary comment as a single styled line in a list item. createBinding inflates the
 * layout and requires its text view child. onBindView fills that view with a colored nickname, the
 * content after a colon and, when a picture is attached, an inline image with a label, all built
 * through SpanTextBuilder.
 */
package ui.comment

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PlainTextItemBinding
import app.ui.base.BindingViewHolder
import text.SpanTextBuilder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.PostCommentResult

class SecondaryCommentBinder : ViewBindingItemBinder<PostCommentResult.DetailsData.SecondaryComment, PlainTextItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PlainTextItemBinding {
        val view = inflater.inflate(2131493422, parent, false)
        val textView = ViewBindings.findChildViewById(view, 2131297813) as TextView?
        if (textView == null) {
            val resourceName = view.resources.getResourceName(2131297813)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return PlainTextItemBinding(view as ConstraintLayout, textView)
    }

    override fun onBindView(
        holder: BindingViewHolder,
        binding: PlainTextItemBinding,
        item: PostCommentResult.DetailsData.SecondaryComment
    ) {
        binding.textView.text = SpanTextBuilder().apply {
            appendSpanned(item.nickName, ForegroundColorSpan(Color.parseColor("#77A8FF")))
            // The format puts a colon before the content, so nickname "n" and content "hi" read as
            // "n:hi".
            appendSpanned(":%s".format(item.content), ForegroundColorSpan(Color.parseColor("#452D1F")))
            // An empty picture string skips both the image and its label.
            if (item.picture.isNotEmpty()) {
                appendText(" ")
                val image = ImageSpan(binding.root.context, com.solnevik.sleep.R.drawable.hostel_ic_image, ImageSpan.ALIGN_CENTER)
                appendSpan(image)
                appendSpanned("查看图片", ForegroundColorSpan(Color.parseColor("#77A8FF")))
            }
        }
    }
}
