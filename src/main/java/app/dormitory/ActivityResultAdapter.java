package app.dormitory;

import android.app.Activity;
import android.content.Intent;

import app.launcher.ActivityLauncher;
import eg.l_2;
import q.e_2;

public final class ActivityResultAdapter implements ActivityLauncher.ActivityResultListener {
	
	public final l_2 block;
	
	public ActivityResultAdapter(l_2 block) {
		this.block = block;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		l_2 block = this.block;
		e_2.t0(block, "$block");
		// Only request 111 with RESULT_OK and non-null data passes. A missing extra_type defaults
		// to 1.
		if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
			block.invoke(data.getIntExtra("extra_type", 1));
		}
	}
}
