/*
 * Composite bar that inflates view_title_bar, finds its children by id in initView and attaches
 * click handlers to the four text buttons in setListener. Each click is forwarded to the Delegate
 * given to setDelegate; while none is set, clicks do nothing. The remaining methods are thin
 * getters and setters for the text, icons, visibility, enabled state and colours of those
 * children, so they need the layout's ids to resolve.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.dt.fifth.R;

/**
 * Title bar of the TitleBar-type screens (layout view_title_bar): a status-bar spacer, a row with
 * back, title and two right buttons, and a divider below. Clicks go to the Delegate, which is the
 * screen itself.
 */
public class TitleBar extends BaseRlCustomCompositeView {

    /**
     * Click callbacks of the four buttons.
     */
    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        /**
         * Second button on the right; this class sets no text or icon on it, only its enabled
         * state and, in the nav-service style, its colour.
         */
        void onClickRightSecondaryCtv();
    }

    // Set in initView, which runs inside the superclass constructor, so these have no initializers.
    private View mStatusBarView;
    private View mTitleLayout;
    private TextView mLeftCtv;
    private TextView mTitleCtv;
    private TextView mRightCtv;
    private TextView mRightSecondaryCtv;
    private View mDividerView;
    /**
     * Null until setDelegate; each click handler checks it.
     */
    private Delegate mDelegate;

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_title_bar;
    }

    @Override
    protected void initView() {
        mStatusBarView = findViewById(R.id.v_title_bar_status);
        mTitleLayout = findViewById(R.id.rl_title_bar_layout);
        mLeftCtv = findViewById(R.id.ctv_title_bar_left);
        mTitleCtv = findViewById(R.id.ctv_title_bar_title);
        mRightCtv = findViewById(R.id.ctv_title_bar_right);
        mRightSecondaryCtv = findViewById(R.id.ctv_title_bar_right_secondary);
        mDividerView = findViewById(R.id.v_title_bar_divider);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        // The handler reads mDelegate when the click happens, so a delegate set after construction
        // still receives clicks.
        setOnClick(mLeftCtv, o -> {
            if (mDelegate != null) {
                mDelegate.onClickLeftCtv();
            }
        });
        setOnClick(mTitleCtv, o -> {
            if (mDelegate != null) {
                mDelegate.onClickTitleCtv();
            }
        });
        setOnClick(mRightCtv, o -> {
            if (mDelegate != null) {
                mDelegate.onClickRightCtv();
            }
        });
        setOnClick(mRightSecondaryCtv, o -> {
            if (mDelegate != null) {
                mDelegate.onClickRightSecondaryCtv();
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public View getStatusBarView() {
        return mStatusBarView;
    }

    /**
     * Sizes the spacer above the title row, normally to the status bar height.
     */
    public void setStatusBarBackgroundHeight(int height) {
        // The height is changed in the existing layout params and they are reassigned so the next
        // layout pass uses the new size.
        ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
        lp.height = height;
        mStatusBarView.setLayoutParams(lp);
    }

    public View getTitleLayout() {
        return mTitleLayout;
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
    }

    public TextView getLeftCtv() {
        return mLeftCtv;
    }

    public TextView getRightCtv() {
        return mRightCtv;
    }

    public void showLeftCtv(boolean show) {
        mLeftCtv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightCtv(boolean show) {
        mRightCtv.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightText(CharSequence text) {
        mRightCtv.setText(text);
        // Setting text also makes the right button visible, so callers need no separate
        // showRightCtv call.
        showRightCtv(true);
    }

    public void setRightText(@StringRes int resId) {
        // Resolves the string, then reuses the CharSequence overload and its visibility change.
        setRightText(getContext().getString(resId));
    }

    public void setRightDrawable(@DrawableRes int resId) {
        // The icon goes in the relative end slot, after the text, and the zeros clear any other
        // compound drawables on this button.
        mRightCtv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
        showRightCtv(true);
    }

    /**
     * Enables or disables both right buttons.
     */
    public void toggleAllRightButton(boolean enable) {
        enabledRightButton(enable);
        enableRightSecondaryButton(enable);
    }

    public void enabledRightButton(boolean enable) {
        mRightCtv.setEnabled(enable);
    }

    public void enableRightSecondaryButton(boolean enable) {
        mRightSecondaryCtv.setEnabled(enable);
    }

    public void setDividerViewVisibility(int visibility) {
        mDividerView.setVisibility(visibility);
    }

    public void setDividerViewBgColor(int color) {
        mDividerView.setBackgroundColor(color);
    }

    /**
     * Colours the whole bar, status-bar spacer included.
     */
    public void setTitleBarBackGround(int color) {
        setBackgroundColor(color);
    }

    /**
     * Style of the navigation-service screens: their background colour with white text and icons.
     */
    public void setNavServiceTitleBarStyle() {
        setTitleBarBackGround(ContextCompat.getColor(getContext(), R.color.pay_nav_service_backgroud));
        ColorStateList white = ColorStateList.valueOf(Color.WHITE);
        // The divider is not in this list and keeps its colour.
        for (TextView view : new TextView[]{mLeftCtv, mTitleCtv, mRightCtv, mRightSecondaryCtv}) {
            view.setTextColor(white);
            // Tinting the compound drawables turns the icons white along with the text;
            // TextViewCompat also applies it below API 23, where TextView has no such setter.
            TextViewCompat.setCompoundDrawableTintList(view, white);
        }
    }
}
