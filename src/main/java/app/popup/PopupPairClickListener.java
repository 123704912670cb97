/*
 * Runs the click listener stored in pair.first, if there is one, and then calls popup.f() on every
 * click.
 */
package app.popup;

import android.util.Pair;
import android.view.View;

import razerdp.widget.QuickPopup;

public final class PopupPairClickListener implements View.OnClickListener {

	public final QuickPopup popup;
	public final Pair pair;

	public PopupPairClickListener(QuickPopup popup, Pair pair) {
		this.popup = popup;
		this.pair = pair;
	}

	@Override
	public final void onClick(View it) {
		Object first = pair.first;
		if (first != null) {
			// Hands the popup to a PopupClickListener before its click, so performClick can reach
			// it.
			if (first instanceof PopupClickListener) {
				((PopupClickListener) first).popup = popup;
			}
			((View.OnClickListener) first).onClick(it);
		}
		// This runs even when pair.first is null.
		popup.f();
	}
}
