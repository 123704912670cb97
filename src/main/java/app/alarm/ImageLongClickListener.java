/*
 * Reports a long press by handing the stored image string to a callback.
 */
package app.alarm;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final Function1<? super String, Unit> callback;
    public final String image;

    public ImageLongClickListener(Function1<? super String, Unit> callback, String image) {
        this.callback = callback;
        this.image = image;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function1<? super String, Unit> function1 = this.callback;
        String image = this.image;
        // With no callback the press does nothing; with a callback set, a null image throws from
        // the Kotlin null check.
        if (function1 != null) {
            Intrinsics.checkNotNullExpressionValue(image, "image");
            function1.invoke(image);
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
