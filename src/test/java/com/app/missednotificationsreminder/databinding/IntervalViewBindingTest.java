/*
 * Robolectric tests that launch MainActivity and drive its interval layout both ways, through the
 * views (clicks, setText, setProgress) and through the models, then check what the other side
 * shows. A view's write to a model happens at once and is asserted immediately. A model change
 * reaches the views only after idle() runs the rebind that the binding posts to the main looper.
 * Children of root are found by index: 0 is the enabled label, 1 its switch, 2 the
 * TextInputLayout, 4 the wake-lock label and 5 the wake-lock switch.
 */
package com.app.missednotificationsreminder.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.missednotificationsreminder.MainActivity;
import com.app.missednotificationsreminder.R;
import com.app.missednotificationsreminder.binding.model.IntervalViewModel;
import com.app.missednotificationsreminder.binding.model.SettingsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntervalViewBindingTest {
    private Activity activity;
    private ViewGroup root;
    private IntervalViewBinding binding;
    private IntervalViewModel model;
    private SettingsViewModel parentModel;

    @Before
    public void startApp() {
        // setup() takes the Activity through onCreate, so the binding root is already the content
        // frame's first child.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Returns the binding MainActivity made, so model and parentModel are the very objects the
        // views are bound to.
        binding = DataBindingUtil.getBinding(root);
        model = binding.getModel();
        parentModel = binding.getParentModel();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int index) {
        return ((TextView) root.getChildAt(index)).getText().toString();
    }

    @Test
    public void launcherActivityShowsIntervalSettings() {
        assertEquals(activity.getString(R.string.interval_enabled), text(0));
        assertEquals("5", binding.name.getText().toString());
        assertEquals(View.GONE, root.getChildAt(4).getVisibility());
        // The click flips enabled from true to false, and the label changes only after the rebind.
        root.getChildAt(1).performClick();
        idle();
        assertEquals(activity.getString(R.string.interval_disabled), text(0));
    }

    @Test
    public void inflateAndBindGiveBindingOverIntervalView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        IntervalViewBinding attached = IntervalViewBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), attached.getRoot());
        for (IntervalViewBinding created : new IntervalViewBinding[] {attached, IntervalViewBinding.inflate(inflater),
                IntervalViewBinding.inflate(inflater, parent, false),
                IntervalViewBinding.bind(inflater.inflate(R.layout.interval_view, null))}) {
            assertSame(created, DataBindingUtil.getBinding(created.getRoot()));
            assertSame(created.getRoot(), created.seekBar.getParent());
        }
        try {
            // binding.name is not a layout root, so bind() rejects it because of its tag.
            IntervalViewBinding.bind(binding.name);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("view tag isn't correct on view:"));
        }
    }

    @Test
    public void setVariableAcceptsOnlyModelAndParentModel() {
        IntervalViewModel otherModel = new IntervalViewModel(activity);
        SettingsViewModel otherParent = new SettingsViewModel();
        // The getters confirm that these two ids set model and parentModel. Id 3 is refused and
        // leaves model unchanged.
        assertTrue(binding.setVariable(1, otherModel));
        assertTrue(binding.setVariable(2, otherParent));
        assertSame(otherModel, binding.getModel());
        assertSame(otherParent, binding.getParentModel());
        binding.executePendingBindings();
        assertFalse(binding.setVariable(3, model));
        assertSame(otherModel, binding.getModel());
        // The earlier executePendingBindings ran the rebind, so this shows that the refused call
        // scheduled nothing.
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void enabledSwitchShowsAndSetsEnabled() {
        model.enabled.set(false);
        idle();
        assertEquals(activity.getString(R.string.interval_disabled), text(0));
        // With enabled false, the switch is unchecked and both the field and the bar are disabled.
        assertFalse(((CompoundButton) root.getChildAt(1)).isChecked() || binding.name.isEnabled() || binding.seekBar.isEnabled());
        root.getChildAt(1).performClick();
        assertTrue(model.enabled.get());
        idle();
        assertEquals(activity.getString(R.string.interval_enabled), text(0));
        assertTrue(binding.name.isEnabled() && binding.seekBar.isEnabled());
    }

    @Test
    public void intervalFieldWritesBackAndShowsError() {
        TextInputLayout layout = (TextInputLayout) root.getChildAt(2);
        assertNull(layout.getError());
        // Empty text sets null at once, but the error reaches the TextInputLayout only after idle.
        binding.name.setText("");
        assertNull(model.interval.get());
        idle();
        assertEquals(activity.getString(R.string.interval_error), layout.getError().toString());
        binding.name.setText("0");
        idle();
        assertEquals(activity.getString(R.string.interval_error), model.intervalError.get());
        // "2." parses to 2, so redisplay keeps the typed text and the error clears.
        binding.name.setText("2.");
        idle();
        assertEquals(2f, model.interval.get(), 0);
        assertEquals("2.", binding.name.getText().toString());
        assertNull(layout.getError());
    }

    @Test
    public void seekBarAndIntervalFollowEachOther() {
        assertEquals(model.maxSeekBarValue, binding.seekBar.getMax());
        // Position 9 is written at once, and after the rebind the field shows 9 + 1 = 10.
        binding.seekBar.setProgress(9);
        assertEquals(9, (int) model.seekInterval.get());
        idle();
        assertEquals("10", binding.name.getText().toString());
        // 20.4 rounds to 20, which gives position 19. The interval keeps 20.4 because 19 already
        // matches it.
        binding.name.setText("20.4");
        idle();
        assertEquals(19, binding.seekBar.getProgress());
        assertEquals(20.4f, model.interval.get(), 0);
    }

    @Test
    public void wakeLockRowFollowsModels() {
        View wakeLockSwitch = root.getChildAt(5);
        assertEquals(View.GONE, wakeLockSwitch.getVisibility());
        parentModel.advancedSettingsVisible.set(true);
        idle();
        assertEquals(View.VISIBLE, root.getChildAt(4).getVisibility());
        assertEquals(activity.getString(R.string.wakelock_disabled), text(4));
        assertTrue(wakeLockSwitch.isEnabled());
        // Once forceWakeLock is true, the switch stays VISIBLE even after advanced settings are
        // turned off, as the later asserts show.
        wakeLockSwitch.performClick();
        parentModel.advancedSettingsVisible.set(false);
        idle();
        assertTrue(model.forceWakeLock.get());
        assertEquals(activity.getString(R.string.wakelock_enabled), text(4));
        assertEquals(View.VISIBLE, wakeLockSwitch.getVisibility());
        // At an interval of maxIntervalForWakeLock, 15, the switch is disabled.
        model.interval.set((float) model.maxIntervalForWakeLock);
        idle();
        assertFalse(wakeLockSwitch.isEnabled());
    }

    @Test
    public void newModelTakesOverAndNullModelsShowDefaults() {
        IntervalViewModel otherModel = new IntervalViewModel(activity);
        otherModel.interval.set(30f);
        // Typing now writes to the new model while the old one keeps 5, and changes to the old one
        // no longer reach the label.
        binding.setModel(otherModel);
        idle();
        assertEquals("30", binding.name.getText().toString());
        binding.name.setText("7");
        assertEquals(7f, otherModel.interval.get(), 0);
        assertEquals(5f, model.interval.get(), 0);
        model.enabled.set(false);
        idle();
        assertEquals(activity.getString(R.string.interval_enabled), text(0));
        // With both models null, enabled reads as false, the text is empty and the wake-lock
        // switch is hidden and disabled.
        binding.setModel(null);
        binding.setParentModel(null);
        idle();
        assertEquals(activity.getString(R.string.interval_disabled), text(0));
        assertEquals("", binding.name.getText().toString());
        assertEquals(View.GONE, root.getChildAt(5).getVisibility());
        assertFalse(root.getChildAt(5).isEnabled());
    }
}
