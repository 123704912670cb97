// Stand-in for Tencent QQ Connect (not served; the name is the shortened one the app uses): the
// avatar crop view, holding its crop rectangle [n].
package com.tencent.connect.avatar;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class c_2 extends View {
    public Rect n = new Rect();

    public c_2(Context context) {
        super(context);
    }

    /** The crop rectangle. */
    public Rect a() {
        return n;
    }
}
