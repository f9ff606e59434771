/*
 * Holds only whether advanced settings show, starting hidden. The interval layout binds it as
 * parentModel.
 */
package com.app.missednotificationsreminder.binding.model;

import com.app.missednotificationsreminder.binding.util.BindableBoolean;

public class SettingsViewModel {
    public final BindableBoolean advancedSettingsVisible = new BindableBoolean(false);
}
