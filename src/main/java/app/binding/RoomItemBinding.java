package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.hostel.RoomView;

import r1.a_2;

/**
 * Wraps a single RoomView under the root. getRoot() returns the root, not the RoomView.
 */
public final class RoomItemBinding implements a_2 {

    public final ConstraintLayout root;

    public final RoomView room;

    public RoomItemBinding(ConstraintLayout root, RoomView room) {
        this.root = root;
        this.room = room;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
