/*
 * Builds the interval screen by inflating the interval layout through its binding, giving it a new
 * SettingsViewModel and IntervalViewModel, and showing the binding's root as the content view.
 */
package com.app.missednotificationsreminder;

import android.app.Activity;
import android.os.Bundle;

import com.app.missednotificationsreminder.binding.model.IntervalViewModel;
import com.app.missednotificationsreminder.binding.model.SettingsViewModel;
import com.app.missednotificationsreminder.databinding.IntervalViewBinding;

/**
 * The launcher Activity: shows the reminder interval settings.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntervalViewBinding binding = IntervalViewBinding.inflate(getLayoutInflater());
        binding.setParentModel(new SettingsViewModel());
        // The Activity is passed as Context only so the model can read its error string from
        // resources.
        binding.setModel(new IntervalViewModel(this));
        // The binding root becomes the content frame's first child, which is where
        // IntervalViewBindingTest looks for it.
        setContentView(binding.getRoot());
    }
}
