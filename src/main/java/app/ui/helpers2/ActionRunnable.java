/*
 * Runs one of two deferred UI actions chosen by kind. Kind 0 starts a sleep activity's audio
 * classification helper, and any other kind calls g with "05" on a breathe screen's picker view.
 * The target must match the kind, or the cast throws a ClassCastException.
 */
package app.ui.helpers2;

import app.binding.BreatheScreenBinding;
import com.solnevik.sleep.helpers.AudioClassificationHelper;
import com.solnevik.sleep.pages.sleep.SleepIngActivity;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                SleepIngActivity activity = (SleepIngActivity) this.target;
                AudioClassificationHelper helper = activity.classificationHelper;
                // The helper field may be null, and then nothing starts.
                if (helper != null) {
                    helper.start();
                }
                return;
            }
            // Every kind except 0 ends up here, so the target must be a BreatheScreenBinding.
            default:
                ((BreatheScreenBinding) this.target).pickerView.g("05");
                return;
        }
    }
}
