/*
 * Groups a RecyclerView and a TitleBar2 under a ConstraintLayout root. The constructor stores each
 * reference as given, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.TitleBar2;

public final class ListTitleBarBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TitleBar2 titleBar;

    public ListTitleBarBinding2(ConstraintLayout root, RecyclerView recyclerView, TitleBar2 titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
