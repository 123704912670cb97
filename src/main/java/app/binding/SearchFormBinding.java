package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.sleep.widgets.textview.MWTextView;

import r1.a_2;

/**
 * Holds the search form views under the root. There is no inflate() here, so every view comes from
 * the caller unchecked.
 */
public final class SearchFormBinding implements a_2 {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ImageView icon;

    public final MWTextView title;

    public final EditText input;

    public final ImageView clear;

    public final RecyclerView list;

    public final MWTextView hint;

    /**
     * title and hint are both MWTextView, and icon and clear are both ImageView, so a swapped
     * argument still compiles.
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

}
