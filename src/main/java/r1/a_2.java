package r1;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding interface under the shortened name the binding classes implement
 * (androidx.viewbinding.ViewBinding).
 */
public interface a_2 extends ViewBinding {
}
