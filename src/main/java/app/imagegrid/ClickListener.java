/*
 * Forwards a click on a grid cell to the adapter's item click listener, passing the item and
 * position captured when this listener was created.
 */
package app.imagegrid;

import android.view.View;

import community.NineGridAdapter;

import kotlin.jvm.functions.Function2;

public final class ClickListener implements View.OnClickListener {
    public final NineGridAdapter adapter;
    public final Object item;
    public final int position;

    public ClickListener(NineGridAdapter nineGridAdapter, Object obj, int i) {
        this.adapter = nineGridAdapter;
        this.item = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NineGridAdapter adapter = this.adapter;
        Object item = this.item;
        int position = this.position;
        // The listener is read from the adapter at click time, so one set after binding still gets
        // clicks, and a null listener makes the click do nothing.
        Function2 listener = adapter.getItemClickListener();
        if (listener != null) {
            listener.invoke(item, position);
        }
    }
}
