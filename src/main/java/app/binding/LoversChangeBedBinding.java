/*
 * Holds eleven views of a page layout as public final fields: the ConstraintLayout root plus ten
 * children. These include a FigureView, two MWTextView buttons, cat-paw and gold text views, a
 * back image, a RecyclerView with a RecyclerViewIndicator, an inner ConstraintLayout and a days
 * text view. It has no inflate or bind. The public constructor takes every view already found, so
 * any id lookup and missing-view check belongs to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The lovers' bed page's views, found by LoversChangeBedActivity.
 */
public final class LoversChangeBedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FigureView figureView;

    @NonNull
    public final MWTextView btnReset;

    @NonNull
    public final MWTextView btnSave;

    @NonNull
    public final CatPawTextView catPawTextView;

    @NonNull
    public final GoldTextView goldTextView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerViewIndicator tabIndicator;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final XLTextView daysView;

    public LoversChangeBedBinding(@NonNull ConstraintLayout root, @NonNull FigureView figureView, @NonNull MWTextView btnReset, @NonNull MWTextView btnSave, @NonNull CatPawTextView catPawTextView, @NonNull GoldTextView goldTextView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull RecyclerViewIndicator tabIndicator, @NonNull ConstraintLayout layout, @NonNull XLTextView daysView) {
        this.root = root;
        this.figureView = figureView;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.catPawTextView = catPawTextView;
        this.goldTextView = goldTextView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tabIndicator = tabIndicator;
        this.layout = layout;
        this.daysView = daysView;
    }

    /**
     * Returns the root as a plain View, as the interface declares. Code needing ConstraintLayout
     * methods reads the root field directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
