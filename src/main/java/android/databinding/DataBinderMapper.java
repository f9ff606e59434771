/*
 * Maps a layout resource id to its binding class: interval_view yields an IntervalViewBinding over
 * the given view, and any other id yields null, which DataBindingUtil reads as a layout it cannot
 * bind.
 */
package android.databinding;

import android.view.View;

import com.app.missednotificationsreminder.R;
import com.app.missednotificationsreminder.databinding.IntervalViewBinding;

/**
 * Written by hand in place of the data-binding compiler's output: gives DataBindingUtil the
 * binding class of each of the app's binding layouts.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 14;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.interval_view:
                return IntervalViewBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
