/*
 * Wraps the focus card dialog's root ConstraintLayout and seven child views as public final
 * fields. inflate always inflates unattached and adds the root itself when asked. bind then looks
 * the children up in a fixed order and either returns a full binding or throws, naming the first
 * id it could not find. The constructor is public, so a binding can also be built from views made
 * elsewhere, with no lookup at all.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The focus-success-card dialog's views (layout use_focus_card): cancel, give up, use or buy, and
 * the card's picture, name, count and description.
 */
public final class UseFocusCardBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final XLTextView btnCancel;
    public final ImageView btnGiveUp;
    public final XLTextView btnUse;
    public final ImageView ivAward;
    public final XLTextView tvName;
    public final XLBottomLineTextView tvCount;
    public final TextView tvDesc;

    public UseFocusCardBinding(ConstraintLayout root, XLTextView btnCancel, ImageView btnGiveUp,
            XLTextView btnUse, ImageView ivAward, XLTextView tvName, XLBottomLineTextView tvCount,
            TextView tvDesc) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnGiveUp = btnGiveUp;
        this.btnUse = btnUse;
        this.ivAward = ivAward;
        this.tvName = tvName;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static UseFocusCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is dereferenced only when attachToParent is true, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.use_focus_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UseFocusCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            XLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.btnGiveUp;
            ImageView btnGiveUp = ViewBindings.findChildViewById(rootView, id);
            if (btnGiveUp == null) break missingId;
            id = R.id.btnUse;
            XLTextView btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) break missingId;
            id = R.id.ivAward;
            ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
            if (ivAward == null) break missingId;
            // Field names differ from the layout ids here: tvName comes from R.id.tvCardName,
            // tvCount from R.id.tvCardCount and tvDesc from R.id.text. Renaming a layout id
            // therefore means changing this lookup, not the field.
            id = R.id.tvCardName;
            XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;
            id = R.id.tvCardCount;
            XLBottomLineTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) break missingId;
            id = R.id.text;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) break missingId;
            // Needs the layout root to be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new UseFocusCardBinding((ConstraintLayout) rootView, btnCancel, btnGiveUp, btnUse,
                    ivAward, tvName, tvCount, tvDesc);
        }
        // id still holds the last id tried, which is the one that failed, because each assignment
        // comes just before its own lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
