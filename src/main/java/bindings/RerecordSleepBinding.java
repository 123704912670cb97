/*
 * Built only through its public constructor, which stores the six views as given. There is no
 * inflate or bind, so the caller does the view lookups.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The re-record sleep dialog's content: a tip, the sleep and wake time rows and their texts.
 */
public final class RerecordSleepBinding implements ViewBinding {
    /**
     * Unlike the other fields, the root is private and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView sleepTimeText;

    @NonNull
    public final TextView wakeTimeText;

    @NonNull
    public final ConstraintLayout viewSleepTime;

    @NonNull
    public final ConstraintLayout viewWakeTime;

    public RerecordSleepBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull TextView tipText,
            @NonNull TextView sleepTimeText,
            @NonNull TextView wakeTimeText,
            @NonNull ConstraintLayout viewSleepTime,
            @NonNull ConstraintLayout viewWakeTime
    ) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.sleepTimeText = sleepTimeText;
        this.wakeTimeText = wakeTimeText;
        this.viewSleepTime = viewSleepTime;
        this.viewWakeTime = viewWakeTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // getRoot narrows the return type to LinearLayoutCompat, which the ViewBinding contract
        // allows because it is a View, so callers get the concrete type without a cast.
        return rootView;
    }
}
