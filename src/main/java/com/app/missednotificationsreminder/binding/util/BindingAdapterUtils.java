/*
 * Each adapter first detaches its old listener, then shows the bindable's value, then attaches a
 * listener that calls set on the bindable. Detaching first means showing the value never writes
 * into the bindable bound before. A null bindable shows a default and gets no listener. The
 * EditText watcher is kept in the view's textWatcher tag, because a TextWatcher can only be
 * removed by passing the same object.
 */
package com.app.missednotificationsreminder.binding.util;

import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import com.app.missednotificationsreminder.R;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Two-way adapters: each shows the bindable's value and writes the user's change back to it. The
 * listener of a previous bindable is removed first, so writes reach only the newest one.
 */
public class BindingAdapterUtils {
    @BindingAdapter("binding")
    public static void bindCompoundButton(CompoundButton view, final BindableBoolean bindable) {
        // A null bindable reads as false through the conversion, so the button shows unchecked.
        view.setOnCheckedChangeListener(null);
        view.setChecked(BindingConversionUtils.convertBindableToBoolean(bindable));
        if (bindable != null) {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> bindable.set(isChecked));
        }
    }

    @BindingAdapter("binding")
    public static void bindEditTextWithFloat(EditText view, final BindableObject<Float> bindable) {
        // On the first call the tag is null, so nothing is removed.
        view.removeTextChangedListener((TextWatcher) view.getTag(R.id.textWatcher));
        Float value = bindable == null ? null : bindable.get();
        // text that already stands for the value, such as "2." while typing, is left alone
        if (!Objects.equals(parseFloat(view.getText()), value)) {
            // Float.toString gives "30.0", stripTrailingZeros turns that into 3E+1, and
            // toPlainString prints it as "30"; likewise 5f shows as "5".
            view.setText(value == null ? "" : new BigDecimal(value.toString()).stripTrailingZeros().toPlainString());
        }
        TextWatcher watcher = null;
        if (bindable != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit writes back, so empty or unparsable text sets null, which
                    // IntervalViewModel shows as the error.
                    bindable.set(parseFloat(s));
                }
            };
            view.addTextChangedListener(watcher);
        }
        // Stores the new watcher, or null when there is no bindable, so the next call removes
        // exactly this one.
        view.setTag(R.id.textWatcher, watcher);
    }

    @BindingAdapter("binding")
    public static void bindSeekBar(SeekBar view, final BindableObject<Integer> bindable) {
        // A null value leaves the bar at its current progress.
        view.setOnSeekBarChangeListener(null);
        Integer value = bindable == null ? null : bindable.get();
        if (value != null) {
            view.setProgress(value);
        }
        if (bindable != null) {
            view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fires for setProgress as well as for drags, whatever fromUser says.
                    // Redisplaying the same position is a no-op because of the bindable's equality
                    // check.
                    bindable.set(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Gives null for empty or unparsable text.
     */
    private static Float parseFloat(CharSequence text) {
        try {
            // Float.valueOf accepts "2." as 2.0, which is why the typed "2." equals the model
            // value and is not rewritten.
            return Float.valueOf(text.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
