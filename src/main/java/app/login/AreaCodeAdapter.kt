package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.AreaCodeResult
import i6.f_2
import tb.b_2

class AreaCodeAdapter(list: List<Any>) : f_2(list, 6), b_2 {

    override fun d(parent: ViewGroup): RecyclerView.ViewHolder {
        return AreaCodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_area_code_list, parent, false))
    }


    override fun e(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AreaCodeViewHolder
        // Every element of the list must be an AreaCodeResult.Detail or the cast throws.
        viewHolder.textView.text = (a[position] as AreaCodeResult.Detail).index
    }

    /**
     * Header id is the code of the first character of the index, so rows sharing an initial share
     * a header. For example, "A" gives 65. An empty index throws.
     */
    override fun f(position: Int): Long {
        return a.map {
            it as AreaCodeResult.Detail
        }[position].index.toCharArray()[0].code.toLong()
    }

    inner class AreaCodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val textView: TextView

        init {
            textView = itemView.findViewById(R.id.tv_index)
        }
    }

    override fun getItemCount(): Int {
        return a.size
    }

}
