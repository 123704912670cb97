package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.sleep.widgets.TitleBar;

import r1.a_2;

/**
 * Holds a plain RecyclerView and a title bar under one root. The fields are final and assigned
 * only in the constructor.
 */
public final class ListTitleBarBinding implements a_2 {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public final TitleBar titleBar;

    public ListTitleBarBinding(ConstraintLayout root, RecyclerView list, TitleBar titleBar) {
        this.root = root;
        this.list = list;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
