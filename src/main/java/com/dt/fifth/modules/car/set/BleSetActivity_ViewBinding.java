/*
 * Connects BleSetActivity's view fields to the views of its layout and releases them again. The
 * constructor looks up each view by resource id, checks its class and stores it in the matching
 * activity field. unbind then clears those same fields. The activity's own code reads the fields
 * only between these two calls. A binding object serves one bind/unbind cycle: after unbind its
 * target reference is gone and a second unbind fails. Adding a view field to the activity means
 * adding a lookup line here and a matching null line in unbind, or the field stays null or keeps a
 * stale view.
 */
package com.dt.fifth.modules.car.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.widget.JMSwitchButton;
import com.dt.fifth.base.common.widget.ovalbutton.OvalButton;
import com.dt.fifth.base.common.widget.seekbar.JMSeekBar;

public class BleSetActivity_ViewBinding implements Unbinder {
    private BleSetActivity target;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window. The
     * activity's content view must already be set when this runs, or every required lookup fails.
     */
    public BleSetActivity_ViewBinding(BleSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws at once if the id is missing under source or the view has another class,
     * and the quoted field name goes into the message. One missing view therefore aborts the whole
     * binding, leaving earlier fields set and later ones null.
     */
    public BleSetActivity_ViewBinding(BleSetActivity target, View source) {
        this.target = target;

        // Seek bars, plus the radio group and its two buttons for the unit choice. The buttons are
        // bound separately so the activity can check one of them directly.
        target.mAutoOffSeekBar = Utils.findRequiredViewAsType(source, R.id.auto_off_seekBar, "field 'mAutoOffSeekBar'", JMSeekBar.class);
        target.mLight = Utils.findRequiredViewAsType(source, R.id.light, "field 'mLight'", JMSeekBar.class);
        target.mUnitRadioGroup = Utils.findRequiredViewAsType(source, R.id.unit_radio_group, "field 'mUnitRadioGroup'", RadioGroup.class);
        target.mMiles = Utils.findRequiredViewAsType(source, R.id.miles, "field 'mMiles'", RadioButton.class);
        target.mKm = Utils.findRequiredViewAsType(source, R.id.km, "field 'mKm'", RadioButton.class);
        // The speed-limit text sits between the minus and plus image buttons bound on the next two
        // lines.
        target.mRateLimiting = Utils.findRequiredViewAsType(source, R.id.rate_limiting, "field 'mRateLimiting'", TextView.class);
        target.mCutSpeed = Utils.findRequiredViewAsType(source, R.id.cut_speed, "field 'mCutSpeed'", ImageView.class);
        target.mAddSpeed = Utils.findRequiredViewAsType(source, R.id.add_speed, "field 'mAddSpeed'", ImageView.class);
        // Radio group and its two options for the star-tover setting, bound the same way as the
        // unit group.
        target.mStarToverGroup = Utils.findRequiredViewAsType(source, R.id.star_tover_group, "field 'mStarToverGroup'", RadioGroup.class);
        target.mStarToverZero = Utils.findRequiredViewAsType(source, R.id.star_tover_zero, "field 'mStarToverZero'", RadioButton.class);
        target.mStarToverNotZero = Utils.findRequiredViewAsType(source, R.id.star_tover_not_zero, "field 'mStarToverNotZero'", RadioButton.class);
        // Gear step buttons and gear text, then the nickname text, and the switch and oval button
        // for cruise.
        target.mCutGear = Utils.findRequiredViewAsType(source, R.id.cut_gear, "field 'mCutGear'", ImageView.class);
        target.mAddGear = Utils.findRequiredViewAsType(source, R.id.add_gear, "field 'mAddGear'", ImageView.class);
        target.mPowerGear = Utils.findRequiredViewAsType(source, R.id.powerGear, "field 'mPowerGear'", TextView.class);
        target.mCarNickName = Utils.findRequiredViewAsType(source, R.id.carNickName, "field 'mCarNickName'", TextView.class);
        target.mCruiseSwitch = Utils.findRequiredViewAsType(source, R.id.cruiseSwitch, "field 'mCruiseSwitch'", JMSwitchButton.class);
        target.mCruiseBut = Utils.findRequiredViewAsType(source, R.id.cruiseBut, "field 'mCruiseBut'", OvalButton.class);
        // Container rows for each settings section are bound separately from their controls, so
        // the activity can show or hide a whole row at once.
        target.mLightLayout = Utils.findRequiredViewAsType(source, R.id.lightLayout, "field 'mLightLayout'", LinearLayout.class);
        target.mAutoOffLayout = Utils.findRequiredViewAsType(source, R.id.autoOffLayout, "field 'mAutoOffLayout'", LinearLayout.class);
        target.mUnitLayout = Utils.findRequiredViewAsType(source, R.id.unitLayout, "field 'mUnitLayout'", LinearLayout.class);
        target.mGearLayout = Utils.findRequiredViewAsType(source, R.id.gearLayout, "field 'mGearLayout'", LinearLayout.class);
        target.mPedalLayout = Utils.findRequiredViewAsType(source, R.id.pedalLayout, "field 'mPedalLayout'", LinearLayout.class);
        target.mStarToverLayout = Utils.findRequiredViewAsType(source, R.id.starToverLayout, "field 'mStarToverLayout'", LinearLayout.class);
        target.mCruiseLayout = Utils.findRequiredViewAsType(source, R.id.cruiseLayout, "field 'mCruiseLayout'", LinearLayout.class);
        target.mSelfChecking = Utils.findRequiredViewAsType(source, R.id.self_checking, "field 'mSelfChecking'", LinearLayout.class);
        target.mRateLimitingLayout = Utils.findRequiredViewAsType(source, R.id.rateLimitingLayout, "field 'mRateLimitingLayout'", LinearLayout.class);
        // Battery row and its three text fields, the last views the activity receives.
        target.mBatteryLayout = Utils.findRequiredViewAsType(source, R.id.batteryLayout, "field 'mBatteryLayout'", LinearLayout.class);
        target.mBatteryOrder = Utils.findRequiredViewAsType(source, R.id.batteryOrder, "field 'mBatteryOrder'", TextView.class);
        target.mBatteryCharge = Utils.findRequiredViewAsType(source, R.id.batteryCharge, "field 'mBatteryCharge'", TextView.class);
        target.mBatteryLoss = Utils.findRequiredViewAsType(source, R.id.batteryLoss, "field 'mBatteryLoss'", TextView.class);
    }

    /**
     * Throws if called twice because the target was already cleared. This guards against releasing
     * the views of an activity that may have been bound again elsewhere.
     */
    @Override
    public void unbind() {
        BleSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a failure part-way through still blocks a
        // second unbind.
        this.target = null;

        // Nulling every field drops the activity's references to the destroyed view tree. After
        // this, any view access in the activity gets null.
        target.mAutoOffSeekBar = null;
        target.mLight = null;
        target.mUnitRadioGroup = null;
        target.mMiles = null;
        target.mKm = null;
        target.mRateLimiting = null;
        target.mCutSpeed = null;
        target.mAddSpeed = null;
        target.mStarToverGroup = null;
        target.mStarToverZero = null;
        target.mStarToverNotZero = null;
        target.mCutGear = null;
        target.mAddGear = null;
        target.mPowerGear = null;
        target.mCarNickName = null;
        target.mCruiseSwitch = null;
        target.mCruiseBut = null;
        target.mLightLayout = null;
        target.mAutoOffLayout = null;
        target.mUnitLayout = null;
        target.mGearLayout = null;
        target.mPedalLayout = null;
        target.mStarToverLayout = null;
        target.mCruiseLayout = null;
        target.mSelfChecking = null;
        target.mRateLimitingLayout = null;
        target.mBatteryLayout = null;
        target.mBatteryOrder = null;
        target.mBatteryCharge = null;
        target.mBatteryLoss = null;
    }
}
