/*
 * Binds an interval settings layout to an IntervalViewModel and a parent SettingsViewModel. The
 * constructor maps eight views. Model setters and observable change callbacks set bits in one
 * dirty-flag word. executeBindings takes that word, clears it, and updates only the view groups
 * whose masks intersect it. Six observables are registered under local ids 0 to 5 while binding,
 * and their callbacks set flags 0x1 to 0x20. setParentModel sets 0x40, setModel sets 0x80 and
 * invalidateAll sets 0x100. The static inflate and bind methods build instances, and bind rejects
 * a view whose tag does not name this layout.
 */
package com.app.missednotificationsreminder.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.missednotificationsreminder.R;
import com.app.missednotificationsreminder.binding.model.IntervalViewModel;
import com.app.missednotificationsreminder.binding.model.SettingsViewModel;
import com.app.missednotificationsreminder.binding.util.BindableBoolean;
import com.app.missednotificationsreminder.binding.util.BindableObject;
import com.app.missednotificationsreminder.binding.util.BindableString;
import com.app.missednotificationsreminder.binding.util.BindingAdapterUtils;
import com.app.missednotificationsreminder.binding.util.BindingConversionUtils;

/**
 * Every view field is assigned once in the constructor, and the two models change only through
 * setModel and setParentModel. Each update of mDirtyFlags in these methods happens inside
 * synchronized(this).
 */
public class IntervalViewBinding extends ViewDataBinding {
    /**
     * Both this and sViewsWithIds are passed to mapBindings as null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.EditText name;
    /**
     * Its max comes from model.maxSeekBarValue and its position is bound to model.seekInterval.
     * Its enabled state follows model.enabled.
     */
    public final android.widget.SeekBar seekBar;
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Shows one of two string resources, chosen by model.enabled.
     */
    private final android.widget.TextView mEnabledLabel;
    private final android.support.v7.widget.SwitchCompat mEnabledSwitch;
    /**
     * Shows model.intervalError as its error text.
     */
    private final android.support.design.widget.TextInputLayout mIntervalLayout;
    private final android.widget.TextView mForceWakeLockLabel;
    /**
     * Hidden with its label unless advanced settings are visible or the wake lock is forced. It is
     * enabled only while the interval is below model.maxIntervalForWakeLock.
     */
    private final android.support.v7.widget.SwitchCompat mForceWakeLockSwitch;
    // variables
    private com.app.missednotificationsreminder.binding.model.IntervalViewModel mModel;
    /**
     * Only advancedSettingsVisible is read from this model, and it controls whether the wake lock
     * rows are visible.
     */
    private com.app.missednotificationsreminder.binding.model.SettingsViewModel mParentModel;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so each case's
        // cast must match the observable registered under that id. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelInterval((BindableObject) object, fieldId);
            case 1 :
                return onChangeModelSeekInterval((BindableObject) object, fieldId);
            case 2 :
                return onChangeParentModelAdvancedSettingsVisible((BindableBoolean) object, fieldId);
            case 3 :
                return onChangeModelEnabled((BindableBoolean) object, fieldId);
            case 4 :
                return onChangeModelForceWakeLock((BindableBoolean) object, fieldId);
            case 5 :
                return onChangeModelIntervalError((BindableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the interval dirty (0x1), and other ids return false and schedule
     * nothing. A true return tells the base class a rebind is needed.
     */
    private boolean onChangeModelInterval(BindableObject<Float> modelInterval, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, marking 0x2, which falls only in mask 0x182, so just the seek bar binding is
     * redone.
     */
    private boolean onChangeModelSeekInterval(BindableObject<Integer> modelSeekInterval, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x4 falls in mask 0x1d4, so a change recomputes the wake lock rows' visibility.
     */
    private boolean onChangeParentModelAdvancedSettingsVisible(BindableBoolean parentModelAdvancedSettingsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8 falls in mask 0x188, which refreshes the label text, the enabled switch, and the enabled
     * state of name and seekBar.
     */
    private boolean onChangeModelEnabled(BindableBoolean modelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x10 falls in masks 0x1d4 and 0x190, so both the visibility and the wake lock label and
     * switch are refreshed.
     */
    private boolean onChangeModelForceWakeLock(BindableBoolean modelForceWakeLock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x20 falls only in mask 0x1a0, so just the error on mIntervalLayout is refreshed.
     */
    private boolean onChangeModelIntervalError(BindableString modelIntervalError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public IntervalViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observables this binding can register, matching local ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Eight views are collected by index; for example, index 4 is the EditText and 5 is the
        // SeekBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array.
        this.mRootLayout.setTag(null);
        this.mEnabledLabel = (android.widget.TextView) bindings[1];
        this.mEnabledLabel.setTag(null);
        this.mEnabledSwitch = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.mEnabledSwitch.setTag(null);
        this.mIntervalLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mIntervalLayout.setTag(null);
        this.mForceWakeLockLabel = (android.widget.TextView) bindings[6];
        this.mForceWakeLockLabel.setTag(null);
        this.mForceWakeLockSwitch = (android.support.v7.widget.SwitchCompat) bindings[7];
        this.mForceWakeLockSwitch.setTag(null);
        this.name = (android.widget.EditText) bindings[4];
        this.name.setTag(null);
        this.seekBar = (android.widget.SeekBar) bindings[5];
        this.seekBar.setTag(null);
        setRootTag(root);
        // Schedules the first full binding of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: 0x100 alone matches every mask executeBindings tests
            // first, because each of those masks includes 0x100. Any bits already pending are
            // covered by it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending invalidate-all, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 1 (model) or 2 (parentModel), so the caller learns
        // the variable was not taken.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setModel((com.app.missednotificationsreminder.binding.model.IntervalViewModel) variable);
                break;
            case 2 :
                setParentModel((com.app.missednotificationsreminder.binding.model.SettingsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setParentModel(com.app.missednotificationsreminder.binding.model.SettingsViewModel parentModel) {
        // Setting the same or a null model still marks 0x40 and rebinds. A null parent model
        // leaves advancedSettingsVisible unread, so it counts as false.
        this.mParentModel = parentModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // The id passed matches this variable's id in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.app.missednotificationsreminder.binding.model.SettingsViewModel getParentModel() {
        return mParentModel;
    }
    public void setModel(com.app.missednotificationsreminder.binding.model.IntervalViewModel model) {
        // Flag 0x80 is in every model mask (0x181, 0x180, 0x182, 0x188, 0x190, 0x1a0, 0x1d4), so a
        // new model refreshes every view group.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.app.missednotificationsreminder.binding.model.IntervalViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the lock. Flags set by a change during binding
            // therefore stay for the next pass instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindableObject<Float> modelInterval = null;
        int forceWakeLockVisibility = 0;
        int modelMaxIntervalForWakeLock = 0;
        boolean parentModelAdvancedSettingsVisibleBoolean = false;
        int modelMaxSeekBarValue = 0;
        java.lang.Boolean modelEnabledGet = null;
        boolean modelIntervalSmallerThanMaxIntervalForWakeLock = false;
        SettingsViewModel parentModel = mParentModel;
        java.lang.Boolean modelForceWakeLockGet = null;
        java.lang.Float modelIntervalGet = null;
        boolean modelForceWakeLockBoolean = false;
        IntervalViewModel model = mModel;
        java.lang.String forceWakeLockText = null;
        BindableObject<Integer> modelSeekInterval = null;
        BindableBoolean parentModelAdvancedSettingsVisible = null;
        BindableBoolean modelEnabled = null;
        BindableBoolean modelForceWakeLock = null;
        java.lang.Boolean parentModelAdvancedSettingsVisibleBooleanValueGet = null;
        java.lang.String enabledText = null;
        BindableString modelIntervalError = null;

        // Mask 0x1d4 covers invalidate-all, both models, forceWakeLock and
        // advancedSettingsVisible, which is everything the wake lock visibility depends on.
        if ((dirtyFlags & 0x1d4L) != 0) {

                if (parentModel != null) {
                    // read parentModel.advancedSettingsVisible
                    parentModelAdvancedSettingsVisible = parentModel.advancedSettingsVisible;
                }
                // Registering under id 2 points the listener at the current observable, so later
                // changes reach onChangeParentModelAdvancedSettingsVisible.
                updateRegistration(2, parentModelAdvancedSettingsVisible);
                if (parentModelAdvancedSettingsVisible != null) {
                    // read parentModel.advancedSettingsVisible.get()
                    parentModelAdvancedSettingsVisibleBooleanValueGet = parentModelAdvancedSettingsVisible.get();
                }

                // safeUnbox turns a null value into false, so a missing parent model reads as
                // hidden advanced settings.
                parentModelAdvancedSettingsVisibleBoolean = DynamicUtil.safeUnbox(parentModelAdvancedSettingsVisibleBooleanValueGet);
            // Records which branch the value took. Only 0x800 (false) is tested below, to read
            // forceWakeLock, which the visibility needs only when advanced settings are hidden.
            if((dirtyFlags & 0x1d4L) != 0) {
                if(parentModelAdvancedSettingsVisibleBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Mask 0x1bb covers invalidate-all, the model and every model observable, and the nested
        // masks narrow it to each view group.
        if ((dirtyFlags & 0x1bbL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.interval
                        modelInterval = model.interval;
                        // read model.maxIntervalForWakeLock
                        modelMaxIntervalForWakeLock = model.maxIntervalForWakeLock;
                    }
                    // Registering under id 0 routes later interval changes to
                    // onChangeModelInterval.
                    updateRegistration(0, modelInterval);
                    if (modelInterval != null) {
                        // read model.interval.get()
                        modelIntervalGet = modelInterval.get();
                    }

                    // the wake lock switch is enabled only for intervals below the wake lock maximum
                    float modelIntervalFloat = DynamicUtil.safeUnbox(modelIntervalGet);
                    // For example, interval 15.0 with a maximum of 10 gives false, and 5.5 gives
                    // true. With no model both values stay 0, so the result is false.
                    modelIntervalSmallerThanMaxIntervalForWakeLock = modelIntervalFloat < modelMaxIntervalForWakeLock;
            }
            if ((dirtyFlags & 0x180L) != 0) {

                    // maxSeekBarValue is read directly without registration, so it is re-read only
                    // when the model is replaced or everything is invalidated (mask 0x180).
                    if (model != null) {
                        // read model.maxSeekBarValue
                        modelMaxSeekBarValue = model.maxSeekBarValue;
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.seekInterval
                        modelSeekInterval = model.seekInterval;
                    }
                    // The observable itself, not its value, is later passed to bindSeekBar.
                    updateRegistration(1, modelSeekInterval);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.enabled;
                    }
                    updateRegistration(3, modelEnabled);

                    if (modelEnabled != null) {
                        // read model.enabled.get()
                        modelEnabledGet = modelEnabled.get();
                    }

                    // A null value unboxes to false, which selects the disabled text.
                    boolean modelEnabledBoolean = DynamicUtil.safeUnbox(modelEnabledGet);
                if((dirtyFlags & 0x188L) != 0) {
                    if(modelEnabledBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    if (modelEnabledBoolean) {
                        enabledText = mEnabledLabel.getResources().getString(R.string.interval_enabled);
                    } else {
                        enabledText = mEnabledLabel.getResources().getString(R.string.interval_disabled);
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.forceWakeLock
                        modelForceWakeLock = model.forceWakeLock;
                    }
                    updateRegistration(4, modelForceWakeLock);

                    if (modelForceWakeLock != null) {
                        // read model.forceWakeLock.get()
                        modelForceWakeLockGet = modelForceWakeLock.get();
                    }

                    // A null value unboxes to false, which selects the wakelock_disabled text and,
                    // if advanced settings are hidden, hides the rows.
                    modelForceWakeLockBoolean = DynamicUtil.safeUnbox(modelForceWakeLockGet);
                if((dirtyFlags & 0x190L) != 0) {
                    if(modelForceWakeLockBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    if (modelForceWakeLockBoolean) {
                        forceWakeLockText = mForceWakeLockLabel.getResources().getString(R.string.wakelock_enabled);
                    } else {
                        forceWakeLockText = mForceWakeLockLabel.getResources().getString(R.string.wakelock_disabled);
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.intervalError
                        modelIntervalError = model.intervalError;
                    }
                    // The observable is passed whole to convertBindableToString when the error is
                    // applied.
                    updateRegistration(5, modelIntervalError);
            }
        }
        // Reached when advancedSettingsVisible was false. For example, if only
        // advancedSettingsVisible changed (0x4), the 0x1bb block was skipped, so forceWakeLock is
        // read here for the visibility decision.
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.forceWakeLock
                    modelForceWakeLock = model.forceWakeLock;
                }
                updateRegistration(4, modelForceWakeLock);
                if (modelForceWakeLock != null) {
                    // read model.forceWakeLock.get()
                    modelForceWakeLockGet = modelForceWakeLock.get();
                }

                modelForceWakeLockBoolean = DynamicUtil.safeUnbox(modelForceWakeLockGet);
            if((dirtyFlags & 0x190L) != 0) {
                if(modelForceWakeLockBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x1d4L) != 0) {
            // the wake lock views are shown when advanced settings are visible or the wake lock is forced
            boolean forceWakeLockShown;
            // For example, advanced hidden with forceWakeLock true gives VISIBLE, while both false
            // gives GONE, which also frees the rows' layout space.
            if (parentModelAdvancedSettingsVisibleBoolean) {
                forceWakeLockShown = true;
            } else {
                forceWakeLockShown = modelForceWakeLockBoolean;
            }
            if((dirtyFlags & 0x1d4L) != 0) {
                if(forceWakeLockShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            if (forceWakeLockShown) {
                forceWakeLockVisibility = View.VISIBLE;
            } else {
                forceWakeLockVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {

            // Each setter block runs only when its mask intersects the flags, so a change of
            // enabled alone (0x8) runs just this block and none below.
            TextViewBindingAdapter.setText(this.mEnabledLabel, enabledText);
            BindingAdapterUtils.bindCompoundButton(this.mEnabledSwitch, modelEnabled);
            // convertBindableToBoolean receives the observable rather than the value unboxed
            // above.
            this.name.setEnabled(BindingConversionUtils.convertBindableToBoolean(modelEnabled));
            this.seekBar.setEnabled(BindingConversionUtils.convertBindableToBoolean(modelEnabled));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mIntervalLayout.setError(BindingConversionUtils.convertBindableToString(modelIntervalError));
        }
        if ((dirtyFlags & 0x1d4L) != 0) {

            // Label and switch share one visibility value, so they always appear or disappear
            // together.
            this.mForceWakeLockLabel.setVisibility(forceWakeLockVisibility);
            this.mForceWakeLockSwitch.setVisibility(forceWakeLockVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.mForceWakeLockLabel, forceWakeLockText);
            BindingAdapterUtils.bindCompoundButton(this.mForceWakeLockSwitch, modelForceWakeLock);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The switch's enabled state and the EditText binding share mask 0x181 because both
            // derive from model.interval.
            this.mForceWakeLockSwitch.setEnabled(modelIntervalSmallerThanMaxIntervalForWakeLock);
            BindingAdapterUtils.bindEditTextWithFloat(this.name, modelInterval);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // On a full rebind the max is applied before bindSeekBar runs in the next block, so
            // the new range is in place when the position is bound.
            this.seekBar.setMax(modelMaxSeekBarValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            BindingAdapterUtils.bindSeekBar(this.seekBar, modelSeekInterval);
        }
    }

    public static IntervalViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntervalViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding for the root of
        // R.layout.interval_view.
        return DataBindingUtil.inflate(inflater, R.layout.interval_view, root, attachToRoot,
                bindingComponent);
    }

    public static IntervalViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntervalViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.interval_view, null, false), bindingComponent);
    }

    public static IntervalViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntervalViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with a null
        // tag, fails equals and raises a RuntimeException.
        if (!"layout/interval_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntervalViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.interval
        flag 1 (0x2L): model.seekInterval
        flag 2 (0x4L): parentModel.advancedSettingsVisible
        flag 3 (0x8L): model.enabled
        flag 4 (0x10L): model.forceWakeLock
        flag 5 (0x20L): model.intervalError
        flag 6 (0x40L): parentModel
        flag 7 (0x80L): model
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): advancedSettingsVisible or forceWakeLock is false
        flag 10 (0x400L): advancedSettingsVisible or forceWakeLock is true
        flag 11 (0x800L): parentModel.advancedSettingsVisible.get() is false
        flag 12 (0x1000L): parentModel.advancedSettingsVisible.get() is true
        flag 13 (0x2000L): model.forceWakeLock.get() is false
        flag 14 (0x4000L): model.forceWakeLock.get() is true
        flag 15 (0x8000L): model.enabled.get() is false
        flag 16 (0x10000L): model.enabled.get() is true
    flag mapping end*/
}
