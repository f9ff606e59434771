/*
 * A String BindableObject whose type selects convertBindableToString where text is bound.
 */
package com.app.missednotificationsreminder.binding.util;

public class BindableString extends BindableObject<String> {
    public BindableString(String value) {
        super(value);
    }
}
