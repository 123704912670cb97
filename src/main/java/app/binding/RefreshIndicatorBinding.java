/*
 * Binds a layout with a MagicIndicator, a RecyclerView list, a SmartRefreshLayout and a content
 * ConstraintLayout under a ConstraintLayout root. It has two routes in. The two-argument inflate
 * inflates by a raw resource id and checks five ids itself. The one- and three-argument inflate
 * use R.layout.refresh_indicator_item and hand off to bind, which checks four. Both routes end in
 * the same constructor, which also sets magicIndicator and recyclerView as second names for
 * indicator and list.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;

public final class RefreshIndicatorBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MagicIndicator indicator;
    /** The same view as indicator, under the name a caller reads. */
    public final MagicIndicator magicIndicator;

    public final RecyclerView list;
    /** The same view as list, under the name a caller reads. */
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refresh;

    public final ConstraintLayout content;

    /**
     * Stores the views without checks. The alias fields are copied from the fields just set, so
     * each pair stays the same object.
     */
    public RefreshIndicatorBinding(ConstraintLayout root, MagicIndicator indicator, RecyclerView list,
            SmartRefreshLayout refresh, ConstraintLayout content) {
        this.root = root;
        this.indicator = indicator;
        this.magicIndicator = this.indicator;
        this.list = list;
        this.recyclerView = this.list;
        this.refresh = refresh;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates unattached to parent, so the caller must add getRoot() to a container. A missing view
     * throws NullPointerException naming its resource id.
     */
    public static RefreshIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // This overload is a separate path from the ones below: it always inflates without
        // attaching and never calls bind. A change to the views checked here has to be made in
        // bind as well.
        View root = inflater.inflate(2131493197, parent, false);

        MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(root, 2131297184);
        if (indicator == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297184)));
        }

        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, 2131297332);
        if (list == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297332)));
        }

        // This view is checked for presence but not kept, because the constructor has no parameter
        // for it. Inflation still fails when it is absent, even though callers cannot reach it
        // through the binding.
        if (ViewBindings.findChildViewById(root, 2131297334) == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297334)));
        }

        SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(root, 2131297335);
        if (refresh == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297335)));
        }

        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131297366);
        if (content == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297366)));
        }

        return new RefreshIndicatorBinding((ConstraintLayout) root, indicator, list, refresh, content);
    }

    public static RefreshIndicatorBinding inflate(LayoutInflater inflater) {
        // Behaves like the three-argument form with a null parent and no attaching. A call with
        // exactly two arguments resolves to inflate(inflater, parent) and its raw-id path, not to
        // this method.
        return inflate(inflater, null, false);
    }

    public static RefreshIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_indicator_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds indicator, list, refresh and content in that order. id tracks the current lookup, so
     * the shared throw names the first view that is absent.
     */
    public static RefreshIndicatorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            return new RefreshIndicatorBinding((ConstraintLayout) rootView, indicator, list, refresh, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
