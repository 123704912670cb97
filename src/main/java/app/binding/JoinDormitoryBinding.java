/*
 * Holds thirteen views of a dialog layout, the ConstraintLayout root plus twelve children, as
 * public final fields. Unlike the bindings that have inflate and bind, it does no lookup of its
 * own. The public constructor takes every view ready-made, so the caller must find each one, and
 * no missing-view error is raised here.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.DormitoryActiveView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The join dialog's views, found by JoinDormitoryDialog.
 */
public final class JoinDormitoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DormitoryActiveView activeView;

    @NonNull
    public final XLTextView btnLeft;

    @NonNull
    public final XLTextView btnRight;

    @NonNull
    public final SVGAvatarView ivCover;

    /**
     * Typed as a text view despite its iv prefix.
     */
    @NonNull
    public final XLTextView ivReport;

    @NonNull
    public final XLBottomLineTextView tvName;

    @NonNull
    public final XLTextView tvId;

    @NonNull
    public final XLTextView tvLevel;

    @NonNull
    public final XLTextView tvAnnouncement;

    @NonNull
    public final XLTextView tvSleepTime;

    @NonNull
    public final XLTextView tvWeekSuccSleep;

    @NonNull
    public final RecyclerView rvTags;

    public JoinDormitoryBinding(@NonNull ConstraintLayout root, @NonNull DormitoryActiveView activeView, @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight, @NonNull SVGAvatarView ivCover, @NonNull XLTextView ivReport, @NonNull XLBottomLineTextView tvName, @NonNull XLTextView tvId, @NonNull XLTextView tvLevel, @NonNull XLTextView tvAnnouncement, @NonNull XLTextView tvSleepTime, @NonNull XLTextView tvWeekSuccSleep, @NonNull RecyclerView rvTags) {
        this.root = root;
        this.activeView = activeView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivCover = ivCover;
        this.ivReport = ivReport;
        this.tvName = tvName;
        this.tvId = tvId;
        this.tvLevel = tvLevel;
        this.tvAnnouncement = tvAnnouncement;
        this.tvSleepTime = tvSleepTime;
        this.tvWeekSuccSleep = tvWeekSuccSleep;
        this.rvTags = rvTags;
    }

    /**
     * Declared to return View, as the ViewBinding interface allows. Callers needing the
     * ConstraintLayout type can read the root field instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
