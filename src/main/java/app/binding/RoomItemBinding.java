/*
 * Inflates or binds the room_item layout, whose only looked-up child is a RoomView. inflate
 * inflates without attaching, adds the root to parent only when attachToParent is true, then calls
 * bind. bind throws NullPointerException naming the room id when it is absent, and casts the root
 * to ConstraintLayout.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.hostel.RoomView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single RoomView under the root. getRoot() returns the root, not the RoomView.
 */
public final class RoomItemBinding implements ViewBinding {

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

    public static RoomItemBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with no attaching, so the root has no parent, and no layout params
        // from one, until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static RoomItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoomItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.room;
            RoomView room = ViewBindings.findChildViewById(rootView, id);
            if (room == null) {
                break missingId;
            }
            return new RoomItemBinding((ConstraintLayout) rootView, room);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
