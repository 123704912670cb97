package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import state.StateLayout

/**
 * Wraps a content adapter and shows, in its place, one full-width row with the layout the builder
 * maps the current state to ("TYPE_STATE_EMPTY", "TYPE_STATE_LOADING", ...). While the state is
 * "TYPE_STATE_CONTENT" the content adapter's rows show; any change of the content switches back
 * to them (AdapterChangeObserver).
 */
class ItemAdapter<VH : RecyclerView.ViewHolder>(
    builder: Builder,
    val adapter: RecyclerView.Adapter<VH>,
    /** Called with each state view when it is made; null for none. */
    private val onStateView: ((View) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class Builder {
        val states = HashMap<String, StateLayout>()
    }

    private val states = HashMap(builder.states)

    /** Click listeners for views of the state layouts, by view id. */
    val clickListeners = HashMap<Int, View.OnClickListener>()

    var state = STATE_CONTENT

    var stateType: String
        get() = state
        set(value) {
            state = value
        }

    /** A state row spans the whole grid row. */
    val isSpanEnabled: Boolean get() = stateLayout() != null

    init {
        adapter.registerAdapterDataObserver(AdapterChangeObserver(this))
    }

    private fun stateLayout(): StateLayout? = if (state == STATE_CONTENT) null else states[state]

    override fun getItemCount(): Int = if (stateLayout() != null) 1 else adapter.itemCount

    // A state row's view type is its layout id, which no content type shares.
    override fun getItemViewType(position: Int): Int =
        stateLayout()?.layoutRes ?: adapter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (states.values.none { it.layoutRes == viewType }) return adapter.onCreateViewHolder(parent, viewType)
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        for ((id, listener) in clickListeners) view.findViewById<View>(id)?.setOnClickListener(listener)
        onStateView?.invoke(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (stateLayout() == null) adapter.onBindViewHolder(holder as VH, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) layoutManager.spanSizeLookup = GridSpanSizeLookup(this, layoutManager)
    }

    companion object {
        const val STATE_CONTENT = "TYPE_STATE_CONTENT"
    }
}
