/*
 * Passes an int extra from a matching activity result to a Kotlin callback.
 */
package app.dormitory;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;

public final class ActivityResultAdapter implements ActivityLauncher.ActivityResultListener {
	
	public final Function1<Integer, Unit> block;
	
	public ActivityResultAdapter(Function1<Integer, Unit> block) {
		this.block = block;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		Function1<Integer, Unit> block = this.block;
		Intrinsics.checkNotNullParameter(block, "$block");
		// Only request code 111 with RESULT_OK and non-null data reaches the callback; every other
		// result is dropped silently.
		if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
			// If "extra_type" is missing, the callback receives the default value 1.
			block.invoke(data.getIntExtra("extra_type", 1));
		}
	}
}
