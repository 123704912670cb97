package app.alarm;

import android.view.View;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final eg.l_2 callback;
    public final String image;

    public ImageLongClickListener(eg.l_2 callback, String image) {
        this.callback = callback;
        this.image = image;
    }

    /**
     * Returns false so the long click is not consumed. If the callback is null, the long press
     * does nothing.
     */
    @Override
    public final boolean onLongClick(View view) {
        eg.l_2 function1 = this.callback;
        String image = this.image;
        if (function1 != null) {
            q.e_2.s0(image, "image");
            function1.invoke(image);
        }
        return false;
    }
}
