/*
 * Once layout has run, fits the bitmap held by activity.d into the rectangle from activity.g.a()
 * so that it covers the rectangle and is centred on it, then applies that scale and offset to the
 * view. It also sets a zoom cap.
 */
package app.avatar;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.tencent.connect.avatar.ImageActivity;
import com.tencent.connect.avatar.c_2;

public final class AvatarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public final ImageActivity activity;
	
	public AvatarLayoutListener(ImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onGlobalLayout() {
		// The listener removes itself first, so the fit runs on one layout pass only.
		activity.q.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.n = activity.g.a();
		
		final c_2 editView = activity.d;
		final Bitmap bitmap = editView.f;
		editView.n = activity.n;
		
		// With no bitmap, only the rectangle is copied and the image position is left as it was.
		if (bitmap != null) {
			float[] values = new float[9];
			editView.a.getValues(values);
			
			float _scaleX = ((float) editView.n.width()) / bitmap.getWidth();
			float _scaleY = ((float) editView.n.height()) / bitmap.getHeight();
			// The larger ratio makes the bitmap cover the rectangle. For example, a 300x200
			// rectangle and a 600x100 bitmap give ratios 0.5 and 2, so the scale is 2; the bitmap
			// becomes 1200x200 and tranX is left minus 450.
			float scale_xy = Math.max(_scaleX, _scaleY);
			
			float tranX = editView.n.left - (bitmap.getWidth() * scale_xy - editView.n.width()) / 2.0f;
			float tranY = editView.n.top - (bitmap.getHeight() * scale_xy - editView.n.height()) / 2.0f;
			
			values[0] = scale_xy;
			values[2] = tranX;
			values[4] = scale_xy;
			values[5] = tranY;
			
			editView.h = tranX;
			
			editView.a.setValues(values);
			float scaleX = (float) 2048 / bitmap.getWidth();
			float scaleY = (float) 2048 / bitmap.getHeight();
			// The cap keeps the bitmap's longer side within 2048 pixels, but never below the fit
			// scale.
			editView.d = Math.min(scaleX, scaleY);
			editView.e = scale_xy;
			
			if (editView.d < scale_xy) {
				editView.d = scale_xy;
			}
			editView.setImageMatrix(editView.a);
		}
	}
}
