/*
 * Binds the twelve views of the activity_set_target layout: a ViewPager2, three ImageViews, five
 * MWTextViews, two LinearLayoutCompat containers and a FrameLayout. inflate creates the layout
 * detached and attaches it only on request, then bind finds each required view by id in a fixed
 * order. A successful bind returns one object whose final fields hold the views. The first missing
 * id stops the search and raises a NullPointerException naming it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivitySetTargetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MWTextView btnBackPage;

    @NonNull
    public final MWTextView btnNext;

    @NonNull
    public final MWTextView btnSave;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivIndicator1;

    @NonNull
    public final ImageView ivIndicator2;

    @NonNull
    public final MWTextView tvBottom;

    @NonNull
    public final MWTextView tvRemainCount;

    @NonNull
    public final LinearLayoutCompat viewIndicator;

    @NonNull
    public final FrameLayout viewNextContainer;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayoutCompat viewSave;

    /**
     * Private, so bind is the only way to get an instance; it receives views that bind has already
     * checked for null.
     */
    private ActivitySetTargetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MWTextView btnBackPage, @NonNull MWTextView btnNext,
            @NonNull MWTextView btnSave, @NonNull ImageView ivBack, @NonNull ImageView ivIndicator1,
            @NonNull ImageView ivIndicator2, @NonNull MWTextView tvBottom,
            @NonNull MWTextView tvRemainCount, @NonNull LinearLayoutCompat viewIndicator,
            @NonNull FrameLayout viewNextContainer, @NonNull ViewPager2 viewPager,
            @NonNull LinearLayoutCompat viewSave) {
        this.rootView = rootView;
        this.btnBackPage = btnBackPage;
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.ivBack = ivBack;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.tvBottom = tvBottom;
        this.tvRemainCount = tvRemainCount;
        this.viewIndicator = viewIndicator;
        this.viewNextContainer = viewNextContainer;
        this.viewPager = viewPager;
        this.viewSave = viewSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind was given, which is the root of
        // activity_set_target.
        return rootView;
    }

    @NonNull
    public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root then has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than parent;
        // addView then attaches it only when asked. A null parent with attachToParent true makes
        // addView throw.
        View root = inflater.inflate(R.layout.activity_set_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetTargetBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so whatever breaks out of this block leaves the
        // failing id behind. If the first five views are found but ivIndicator2 is not, id is
        // R.id.ivIndicator2, and the seven lookups after it are skipped.
        missingId: {
            id = R.id.btnBackPage;
            MWTextView btnBackPage = ViewBindings.findChildViewById(rootView, id);
            if (btnBackPage == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MWTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MWTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivIndicator1;
            ImageView ivIndicator1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator1 == null) {
                break missingId;
            }

            id = R.id.ivIndicator2;
            ImageView ivIndicator2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator2 == null) {
                break missingId;
            }

            id = R.id.tvBottom;
            MWTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tvRemainCount;
            MWTextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainCount == null) {
                break missingId;
            }

            id = R.id.viewIndicator;
            LinearLayoutCompat viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }

            id = R.id.viewNextContainer;
            FrameLayout viewNextContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewNextContainer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewSave;
            LinearLayoutCompat viewSave = ViewBindings.findChildViewById(rootView, id);
            if (viewSave == null) {
                break missingId;
            }

            // The order must match the constructor's parameters, and five arguments share the
            // MWTextView type, so a swap would compile unnoticed. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySetTargetBinding((ConstraintLayout) rootView, btnBackPage, btnNext,
                    btnSave, ivBack, ivIndicator1, ivIndicator2, tvBottom, tvRemainCount,
                    viewIndicator, viewNextContainer, viewPager, viewSave);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message, and it is reached only after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
