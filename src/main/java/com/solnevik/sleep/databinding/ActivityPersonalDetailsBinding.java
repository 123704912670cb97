/*
 * Binds the views of the activity_personal_details layout. inflate passes the inflated root to
 * bind, which looks up five required views by id and builds the binding through the private
 * constructor. A public constructor lets other code build one from views it already holds. Both
 * constructors make brv and recyclerView the same view, so either name reaches the list.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

public final class ActivityPersonalDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BuildingRecyclerView brv;

    @NonNull
    public final AppCompatTextView btnOk;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    /** The list the personal details page fills (R.id.recyclerView); brv where bind found it. */
    @NonNull
    public final BuildingRecyclerView recyclerView;

    /** The personal details page's views, as its createBinding finds them; topBar is its titleBar. */
    public ActivityPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BuildingRecyclerView recyclerView, @NonNull XLTextView btnOk,
            @NonNull ImageView ivBack, @NonNull XLTextView tvTitle) {
        this.rootView = rootView;
        // Both list fields get the one view passed in, so they can never differ.
        this.brv = recyclerView;
        this.recyclerView = recyclerView;
        // btnOk and tvTitle arrive as XLTextView here but as MWTextView through bind; both end up
        // in AppCompatTextView fields.
        this.btnOk = btnOk;
        this.ivBack = ivBack;
        // Unlike the other views, this one is not passed in. It is searched from the root with
        // findViewById, which yields null when no view has the id, whereas bind's lookups throw
        // instead.
        this.topBar = rootView.findViewById(R.id.titleBar);
        this.tvTitle = tvTitle;
    }

    /**
     * Used only by bind, with views it has already found and checked.
     */
    private ActivityPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BuildingRecyclerView brv, @NonNull MWTextView btnOk,
            @NonNull ImageView ivBack, @NonNull ConstraintLayout topBar,
            @NonNull MWTextView tvTitle) {
        this.rootView = rootView;
        this.brv = brv;
        this.recyclerView = brv;
        this.btnOk = btnOk;
        this.ivBack = ivBack;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind; attaching is
        // done separately, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that finds nothing breaks out with id still set to it. If brv and btnOk are
        // found but ivBack is not, the message names ivBack.
        missingId: {
            id = R.id.brv;
            BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
            if (brv == null) {
                break missingId;
            }

            id = R.id.btnOk;
            MWTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The top bar is required under R.id.topBar here, whereas the public constructor
            // searches a different id and does not require it.
            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivityPersonalDetailsBinding((ConstraintLayout) rootView, brv, btnOk,
                    ivBack, topBar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
