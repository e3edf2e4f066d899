/*
 * Base for dialogs built as DialogFragments tied to one activity. The subclass supplies the
 * layout, theme, window style and view setup through DialogLayoutCallback. The fragment lifecycle
 * calls getTheme, onCreateDialog, onCreateView and onViewCreated, and each hands off to one of
 * those callbacks; cancel and dismiss events are passed back the same way. show and dismiss post
 * their work to the activity's UI thread and do nothing once that activity is finishing or
 * destroyed.
 */
package com.dt.fifth.base.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * base dialog
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogLayoutCallback {

    /**
     * Host activity; it supplies the fragment manager and the UI thread for show and dismiss, and
     * must be set for either of them to do anything.
     */
    protected FragmentActivity mActivity;
    /**
     * Optional external listener, told of each dismissal after the subclass's onDismiss callback
     * has run.
     */
    protected OnCancelListener onCancelListener;

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /** dialog style，can be overridden，defaulted to parent class theme */
    @Override
    public int getTheme() {
        // A subclass returns -1 from bindTheme to keep DialogFragment's default theme.
        int theme = bindTheme();
        return theme != -1 ? theme : super.getTheme();
    }

    public BaseDialogFragment(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dm = super.onCreateDialog(savedInstanceState);
        // Lets the subclass size or style the window before the dialog is returned and shown.
        setWindowStyle(dm.getWindow());
        return dm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(bindLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The content view exists from here on, so initView is the earliest place where
        // setOnClick(id, ...) can be called.
        initView(this, view);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        onCancel(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismiss(this);
        if (onCancelListener != null) {
            onCancelListener.onDismiss();
        }
    }

    /***
     * use simpleName as tag
     */
    public synchronized void show() {
        // Using the simple class name as the tag means a second instance of the same dialog class
        // replaces the first one shown.
        show(getClass().getSimpleName());
    }

    /***
     * show with tag
     *
     * @param tag
     */
    public void show(final String tag) {
        mActivity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                FragmentManager fm = mActivity.getSupportFragmentManager();
                // Another fragment already holding this tag is removed first; state loss is
                // allowed so this does not throw after the activity has saved its state.
                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment != null && fragment != this) {
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                // Prevents adding this same instance twice when show is called repeatedly.
                if (!isAdded()) {
                    super.show(fm, tag);
                }
            }

        });
    }

    /***
     * dismiss
     */
    @Override
    public void dismiss() {
        mActivity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                // Allows state loss so that dismissing after onSaveInstanceState does not throw.
                super.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Whether the bound activity is still alive
     */
    private boolean isActivityAlive() {
        return mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed();
    }

    protected void setOnClick(@IdRes int viewId, @NonNull Consumer<Object> eventConsumer) {
        // Needs the content view, so this works only after onCreateView has returned.
        View view = getView().findViewById(viewId);
        setOnClick(view,eventConsumer);
    }

    protected void setOnClick(View view,@NonNull Consumer<Object> eventConsumer) {
        RxView.clicks(view)
                //ignore further clicks within 500 milliseconds
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                //deliver on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventConsumer);
    }

    /**
     * Its single method is invoked from onDismiss, not from onCancel.
     */
    public interface OnCancelListener {
        void onDismiss();
    }
}
