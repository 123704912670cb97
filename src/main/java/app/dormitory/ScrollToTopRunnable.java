/*
 * Scrolls a list back to position 0. The kind given at construction decides how target is read: 0
 * means a DormitoryBuildingActivity whose binding's recyclerView is used, and any other value
 * means target is itself a RecyclerView.
 */
package app.dormitory;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.sleep.pages.dormitory.DormitoryBuildingActivity;

import com.solnevik.sleep.databinding.ActivityDormitoryBinding;

public final class ScrollToTopRunnable implements Runnable {
	
	public final int kind;
	public final Object target;
	
	public ScrollToTopRunnable(Object o, int kind) {
		this.kind = kind;
		this.target = o;
	}
	
	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				((ActivityDormitoryBinding) ((DormitoryBuildingActivity) target).getBinding()).recyclerView.scrollToPosition(0);
				return;
			}
			// A target of the wrong type for its kind throws ClassCastException when run.
			default: {
				((RecyclerView) target).scrollToPosition(0);
				break;
			}
		}
	}
}
