/*
 * Base click listener that routes each View click to performClick. PopupPairClickListener fills
 * popup before the call.
 */
package app.popup;

import android.view.View;

import razerdp.widget.QuickPopup;

public abstract class PopupClickListener implements View.OnClickListener {

	public QuickPopup popup;

	@Override
	@Deprecated
	public final void onClick(View v) {
		performClick();
	}

	public abstract void performClick();
}
