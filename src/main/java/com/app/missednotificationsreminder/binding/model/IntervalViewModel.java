/*
 * Keeps interval and seekInterval in step through two callbacks. A changed interval sets the error
 * text and the bar position. A changed position rewrites the interval only when the interval
 * doesn't already round to that position. Because BindableObject notifies only on real changes,
 * each round trip stops after one pass.
 */
package com.app.missednotificationsreminder.binding.model;

import android.content.Context;
import android.databinding.Observable;

import com.app.missednotificationsreminder.R;
import com.app.missednotificationsreminder.binding.util.BindableBoolean;
import com.app.missednotificationsreminder.binding.util.BindableObject;
import com.app.missednotificationsreminder.binding.util.BindableString;

/**
 * The reminder interval in minutes. Seek bar position p stands for the interval p + 1; a typed
 * interval moves the bar to the nearest position.
 */
public class IntervalViewModel {
    public final BindableObject<Float> interval = new BindableObject<>(5f);
    public final BindableObject<Integer> seekInterval = new BindableObject<>(null);
    public final BindableBoolean enabled = new BindableBoolean(true);
    public final BindableBoolean forceWakeLock = new BindableBoolean(false);
    public final BindableString intervalError = new BindableString(null);
    public final int maxIntervalForWakeLock = 15;
    /**
     * Positions 0 to 59 give intervals 1 to 60, and the test checks that the layout's seek bar max
     * equals this value.
     */
    public final int maxSeekBarValue = 59;
    private final String mIntervalErrorText;

    public IntervalViewModel(Context context) {
        mIntervalErrorText = context.getString(R.string.interval_error);
        interval.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onIntervalChanged();
            }
        });
        seekInterval.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Integer position = seekInterval.get();
                Float value = interval.get();
                // Without the second test, a typed 20.4 would become position 19 and come back as
                // 20. A null interval, from empty text, is always replaced from the bar: position
                // 9 sets 10.
                if (position != null && (value == null || toPosition(value) != position)) {
                    interval.set(position + 1f);
                }
            }
        });
        // Runs once for the initial 5, so seekInterval starts at 4 instead of null. The position
        // callback then finds that 5 already maps to 4 and leaves it alone.
        onIntervalChanged();
    }

    private void onIntervalChanged() {
        Float value = interval.get();
        // Null, from empty or unparsable text, or any value up to 0 shows the error. Null also
        // keeps the bar where it was.
        intervalError.set(value == null || value <= 0 ? mIntervalErrorText : null);
        if (value != null) {
            seekInterval.set(toPosition(value));
        }
    }

    private int toPosition(float value) {
        // Rounds, subtracts one and clamps to 0..maxSeekBarValue: 20.4 gives 19, 0 gives 0 and 100
        // gives 59.
        return Math.max(0, Math.min(maxSeekBarValue, Math.round(value) - 1));
    }
}
