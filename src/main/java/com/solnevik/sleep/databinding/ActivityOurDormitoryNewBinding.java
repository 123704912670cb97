/*
 * Binds the views of the activity_our_dormitory_new layout. inflate builds the view tree and
 * passes its root to bind, which looks up nineteen required views by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The private constructor stores
 * those views and adds three more handles. tvName is the same view as tvDormitoryName. btnExit and
 * viewGiftFull are fetched there with findViewById and are not checked, so they can be null. Every
 * field is final and set once, so a binding always reflects the tree it was built from.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.MWBottomLineTextView;
import com.solnevik.sleep.widgets.RoundProgressBar;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityOurDormitoryNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View btnAward;

    @NonNull
    public final View btnBed;

    @NonNull
    public final View btnChat;

    @NonNull
    public final ImageView btnMoveToSelf;

    @NonNull
    public final View btnReport;

    @NonNull
    public final View btnShop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChatMsg;

    @NonNull
    public final ImageView ivDormitoryBuilding;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MWBottomLineTextView tvDormitoryName;

    @NonNull
    public final MWTextView tvLevel;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final ConstraintLayout viewButtons;

    @NonNull
    public final View viewTablet;

    /** The dormitory's name: the name line. */
    @NonNull
    public final TextView tvName;

    /** The exit button among the buttons that unfold, and the gift shown when a reward is ready. */
    public final View btnExit;

    /**
     * Set by the constructor with findViewById, outside bind's checks, so it is null when the tree
     * has no view with id viewGiftFull; code using it needs a null check.
     */
    public final View viewGiftFull;

    /**
     * Receives views that bind has already found and checked, in the same order bind looks them
     * up; being private, it can only be reached through bind.
     */
    private ActivityOurDormitoryNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btnAward, @NonNull View btnBed, @NonNull View btnChat,
            @NonNull ImageView btnMoveToSelf, @NonNull View btnReport, @NonNull View btnShop,
            @NonNull ImageView ivBack, @NonNull ImageView ivChatMsg,
            @NonNull ImageView ivDormitoryBuilding, @NonNull ImageView ivExpand,
            @NonNull ImageView ivGift, @NonNull RoundProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull MWBottomLineTextView tvDormitoryName, @NonNull MWTextView tvLevel,
            @NonNull TextView tvProgress, @NonNull ConstraintLayout viewButtons,
            @NonNull View viewTablet) {
        this.rootView = rootView;
        this.btnAward = btnAward;
        this.btnBed = btnBed;
        this.btnChat = btnChat;
        this.btnMoveToSelf = btnMoveToSelf;
        this.btnReport = btnReport;
        this.btnShop = btnShop;
        this.ivBack = ivBack;
        this.ivChatMsg = ivChatMsg;
        this.ivDormitoryBuilding = ivDormitoryBuilding;
        this.ivExpand = ivExpand;
        this.ivGift = ivGift;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvDormitoryName = tvDormitoryName;
        this.tvLevel = tvLevel;
        this.tvProgress = tvProgress;
        this.viewButtons = viewButtons;
        this.viewTablet = viewTablet;
        // tvName is a second reference to the tvDormitoryName view, not a separate view, so text
        // set through either one shows in the same place.
        this.tvName = tvDormitoryName;
        // These two lookups bypass bind's missing-id check: findViewById returns null when no view
        // in the tree has the id, and neither field is marked @NonNull.
        this.btnExit = rootView.findViewById(R.id.btnExit);
        this.viewGiftFull = rootView.findViewById(R.id.viewGiftFull);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, which is the root of the inflated
        // layout.
        return rootView;
    }

    @NonNull
    public static ActivityOurDormitoryNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOurDormitoryNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's root rather than parent, so bind
        // is given the right view; parent still supplies layout params. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_our_dormitory_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOurDormitoryNewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break leaves the failing id there.
        // If the first six views are found but ivBack is not, id is R.id.ivBack, and the lookups
        // after it never run.
        missingId: {
            id = R.id.btnAward;
            View btnAward = ViewBindings.findChildViewById(rootView, id);
            if (btnAward == null) {
                break missingId;
            }

            id = R.id.btnBed;
            View btnBed = ViewBindings.findChildViewById(rootView, id);
            if (btnBed == null) {
                break missingId;
            }

            id = R.id.btnChat;
            View btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btnMoveToSelf;
            ImageView btnMoveToSelf = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveToSelf == null) {
                break missingId;
            }

            id = R.id.btnReport;
            View btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.btnShop;
            View btnShop = ViewBindings.findChildViewById(rootView, id);
            if (btnShop == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivChatMsg;
            ImageView ivChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivChatMsg == null) {
                break missingId;
            }

            id = R.id.ivDormitoryBuilding;
            ImageView ivDormitoryBuilding = ViewBindings.findChildViewById(rootView, id);
            if (ivDormitoryBuilding == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.progressBar;
            RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvDormitoryName;
            MWBottomLineTextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvDormitoryName == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            MWTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.viewButtons;
            ConstraintLayout viewButtons = ViewBindings.findChildViewById(rootView, id);
            if (viewButtons == null) {
                break missingId;
            }

            id = R.id.viewTablet;
            View viewTablet = ViewBindings.findChildViewById(rootView, id);
            if (viewTablet == null) {
                break missingId;
            }

            // Six arguments are View and six are ImageView, so swapping two of the same type would
            // still compile; keep this order matched to the constructor's parameters. The cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityOurDormitoryNewBinding((ConstraintLayout) rootView, btnAward, btnBed,
                    btnChat, btnMoveToSelf, btnReport, btnShop, ivBack, ivChatMsg,
                    ivDormitoryBuilding, ivExpand, ivGift, progressBar, recyclerView, scrollView,
                    tvDormitoryName, tvLevel, tvProgress, viewButtons, viewTablet);
        }
        // getResourceName turns the numeric id into its full resource name (package:type/entry),
        // so the message names the exact missing view; it runs only after a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
