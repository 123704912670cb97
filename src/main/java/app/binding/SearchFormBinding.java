/*
 * Inflates or binds the search_form layout. It exposes the content layout, icon, title, EditText
 * input, clear button, RecyclerView list and hint, plus five more views held in non-final fields.
 * inflate inflates without attaching, adds the root to parent only when asked, and calls bind.
 * bind looks up all twelve ids in a fixed order, builds the binding from the first seven, then
 * writes the other five into the public fields before returning it. A layout lacking any of the
 * twelve ids fails with NullPointerException, even if a caller reads only the first seven.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.sleep.widgets.textview.MWTextView;

import androidx.viewbinding.ViewBinding;

public final class SearchFormBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ImageView icon;

    public final MWTextView title;

    public final EditText input;

    public final ImageView clear;

    public final RecyclerView list;

    public final MWTextView hint;

    /** The views of the add-white-list page's version of this form. */
    public EditText etSearch;
    public ImageView ivBack;
    /**
     * btnSave, bottomBar and btnVip are typed as plain View, so a caller needing a subtype must
     * cast.
     */
    public View btnSave;
    public View bottomBar;
    public View btnVip;

    /**
     * Sets only the seven final views. etSearch, ivBack, btnSave, bottomBar and btnVip are plain
     * fields, so a binding built by calling this constructor directly has them null until they are
     * assigned.
     */
    public SearchFormBinding(ConstraintLayout root, ConstraintLayout content, ImageView icon,
            MWTextView title, EditText input, ImageView clear, RecyclerView list, MWTextView hint) {
        this.root = root;
        this.content = content;
        this.icon = icon;
        this.title = title;
        this.input = input;
        this.clear = clear;
        this.list = list;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so after a break it holds the one that failed. Views
     * are checked top to bottom, and only the first absence is reported.
     */
    public static SearchFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            MWTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.hint;
            MWTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }
            // From here the lookups serve the five extra fields. A missing one still aborts bind,
            // because these checks sit inside the same labeled block as the constructor's views.
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.btnSave;
            View btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.btnVip;
            View btnVip = ViewBindings.findChildViewById(rootView, id);
            if (btnVip == null) {
                break missingId;
            }
            // The binding is built only after every lookup has passed, so no partly filled binding
            // escapes when a later view is missing.
            SearchFormBinding binding = new SearchFormBinding((ConstraintLayout) rootView, content, icon, title, input, clear, list, hint);
            binding.etSearch = etSearch;
            binding.ivBack = ivBack;
            binding.btnSave = btnSave;
            binding.bottomBar = bottomBar;
            binding.btnVip = btnVip;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
