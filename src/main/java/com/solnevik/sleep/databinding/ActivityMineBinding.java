/*
 * Binds the views of the activity_mine layout: inflate builds the view tree and hands its root to
 * bind, which looks up the list (brv), the logout text and the title bar by id and stores them,
 * with the ConstraintLayout root, in final fields. The lookups run in a fixed order, and the first
 * one that finds nothing ends the search with an exception naming that id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

public final class ActivityMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BuildingRecyclerView brv;

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull BuildingRecyclerView brv, @NonNull TextView btnLogout,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.brv = brv;
        this.btnLogout = btnLogout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which is
        // what bind needs; attaching by hand afterwards keeps that. When attachToParent is true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so a break leaves it naming the missing view: if
        // brv is found but btnLogout is not, the message names btnLogout.
        missingId: {
            id = R.id.brv;
            BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
            if (brv == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityMineBinding((ConstraintLayout) rootView, brv, btnLogout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
