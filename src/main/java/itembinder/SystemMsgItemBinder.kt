/*
 * Binds system message items for a MultiType adapter: onCreateViewHolder inflates item_system_msg
 * and caches its four views in Holder, and onBindViewHolder fills them from the item and sets the
 * row's click.
 */
package itembinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.MsgResult

/** One inn system message: who, what and when; a tap hands the message to onItemClick. */
class SystemMsgItemBinder : ItemViewBinder<MsgResult.DetailsData, SystemMsgItemBinder.Holder>() {

    /**
     * The host sets this; while it is null, taps on rows do nothing.
     */
    var onItemClick: ((MsgResult.DetailsData, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAvatar: ImageView = view.findViewById(R.id.ivAvatar)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvMsg: TextView = view.findViewById(R.id.tvMsg)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_system_msg, parent, false))

    override fun onBindViewHolder(holder: Holder, item: MsgResult.DetailsData) {
        holder.ivAvatar.load(item.headimgurl)
        holder.tvName.text = item.nickName
        holder.tvMsg.text = item.msg
        holder.tvTime.text = item.createTime
        // Reads bindingAdapterPosition at tap time, not at bind time, so the position stays
        // current after items move; it is RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}
