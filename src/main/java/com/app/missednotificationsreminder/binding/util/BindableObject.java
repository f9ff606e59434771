/*
 * Holds one value and notifies BaseObservable listeners only when set changes it by
 * Objects.equals. Setting an equal value, or null over null, does nothing, and that is what ends
 * the model's callback round trips.
 */
package com.app.missednotificationsreminder.binding.util;

import android.databinding.BaseObservable;

import java.util.Objects;

/**
 * An observable value. A change notifies with field id 0, the id that bindings listen for.
 */
public class BindableObject<T> extends BaseObservable {
    private T mValue;

    public BindableObject(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (!Objects.equals(mValue, value)) {
            mValue = value;
            notifyChange();
        }
    }
}
