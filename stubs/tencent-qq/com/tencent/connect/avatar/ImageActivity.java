// Stand-in for Tencent QQ Connect (not served): its avatar screen, with the fields the app's
// layout listener reads: [q] the root, [g] the image view, [d] the crop view, [n] the crop area.
package com.tencent.connect.avatar;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class ImageActivity extends Activity {
    public View q;
    public c_2 g;
    public c_2 d;
    public Rect n;
}
