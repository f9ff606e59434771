/*
 * Turns a bindable into a plain value wherever the layout expects a boolean or a String. A missing
 * bindable or a null Boolean reads as false, and a missing BindableString reads as null.
 */
package com.app.missednotificationsreminder.binding.util;

import android.databinding.BindingConversion;

public class BindingConversionUtils {
    @BindingConversion
    public static boolean convertBindableToBoolean(BindableBoolean bindable) {
        return bindable != null && Boolean.TRUE.equals(bindable.get());
    }

    @BindingConversion
    public static String convertBindableToString(BindableString bindable) {
        return bindable == null ? null : bindable.get();
    }
}
