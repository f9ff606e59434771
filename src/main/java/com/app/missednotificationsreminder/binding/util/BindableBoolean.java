/*
 * A Boolean BindableObject whose own type selects the CompoundButton adapter and the boolean
 * conversion.
 */
package com.app.missednotificationsreminder.binding.util;

public class BindableBoolean extends BindableObject<Boolean> {
    public BindableBoolean(Boolean value) {
        super(value);
    }
}
