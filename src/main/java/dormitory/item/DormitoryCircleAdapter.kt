/*
 * Renders a chat line as a single styled text row, turning inline markers in the content into
 * coloured segments. inflateBinding requires the one title text view and fails with its resource
 * name if it is absent. onBindViewBinding clears the text first so a recycled row never keeps an
 * earlier item's content.
 */
package dormitory.item

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleTextBinding
import app.text.SpanTextBuilder
import app.ui.base.BindingViewHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryCircleResult

class DormitoryCircleAdapter : ViewBindingItemBinder<DormitoryCircleResult.ChatData, TitleTextBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TitleTextBinding {
        val view = inflater.inflate(2131493262, parent, false)
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131297751)
        if (titleText == null) {
            val resourceName = view.resources.getResourceName(2131297751)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return TitleTextBinding(view as ConstraintLayout, titleText)
    }

    override fun onBindViewBinding(holder: BindingViewHolder, binding: TitleTextBinding, item: DormitoryCircleResult.ChatData) {
        // Null content leaves the row empty.
        binding.titleText.text = null
        item.content?.also {
            // '<' closes a plain segment, '>' closes a highlighted one
            val newContent = it.replace("<<", "<").replace(">>", ">")
            val spanBuilder = SpanTextBuilder()
            val text = StringBuilder()
            // Characters build up in text until a marker flushes them as one span; a marker with
            // nothing before it still adds an empty span.
            newContent.forEachIndexed { index, c ->
                when {
                    c.toString() == "<" -> {
                        spanBuilder.addSpan(text.toString(), ForegroundColorSpan(Color.parseColor("#6D574B")))
                        text.clear()
                    }
                    c.toString() == ">" -> {
                        spanBuilder.addSpan(text.toString(), ForegroundColorSpan(Color.parseColor("#51578F")))
                        text.clear()
                    }
                    else -> {
                        text.append(c.toString())
                    }
                }
            }
            // Text after the last marker has no closing marker, so it is flushed here in the plain
            // colour.
            if (text.isNotEmpty()) {
                spanBuilder.addSpan(text.toString(), ForegroundColorSpan(Color.parseColor("#6D574B")))
                text.clear()
            }
            binding.titleText.text = spanBuilder
        }
    }
}
