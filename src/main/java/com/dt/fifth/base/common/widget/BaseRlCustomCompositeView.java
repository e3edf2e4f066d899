/*
 * Abstract RelativeLayout base for composite views. The constructor inflates the subclass layout
 * into itself and binds views with ButterKnife, then calls hooks in a fixed order: initView,
 * per-index attribute reading, whole-array attribute reading, processLogic, setListener.
 * Subclasses supply the layout id and the styleable array, and can use the throttled click helpers
 * in setListener.
 */
package com.dt.fifth.base.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @packagename:com.dt.fifth.base.common.widget
 */
public abstract class BaseRlCustomCompositeView extends RelativeLayout {
    public BaseRlCustomCompositeView(Context context) {
        this(context, null);
    }

    public BaseRlCustomCompositeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRlCustomCompositeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Using this as the root attaches the inflated views to this layout, so binding and
        // initView can find them.
        View view = View.inflate(context, getLayoutId(), this);
        ButterKnife.bind(this, view);
        // These hooks run inside the base constructor, before subclass field initializers and
        // constructor bodies, so subclass fields set there are still unset here.
        initView();
        initAttrs(context, attrs);
        initDefaultAttrs(context, attrs);
        processLogic();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    private void initDefaultAttrs(Context context, AttributeSet attrs) {
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, getAttrs());
        initAttr(typedArray);
        typedArray.recycle();
    }

    /**
     * 获取style中的数据
     *
     * @param attrs 具体数据
     */
    protected void initAttr(TypedArray attrs) {

    }

    protected void initAttrs(Context context, AttributeSet attrs) {
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, getAttrs());
        // length() counts only the attributes actually present, and getIndex maps each one to its
        // position in getAttrs(). With the default empty array, the loop does nothing.
        int ta = typedArray.length();
        for (int i = 0; i < ta; i++) {
            initAttr(typedArray.getIndex(i), typedArray);
        }
        typedArray.recycle();
    }

    /**
     * 获取attrs values.xml 里自定义View
     *
     * @return styleable
     */
    protected int[] getAttrs() {
        return new int[0];
    }

    protected void initAttr(int index, TypedArray ta) {

    }


    protected abstract void processLogic();

    protected abstract void setListener();

    protected void setOnClick(int id, Consumer consumer) {
        setOnClick(findViewById(id), consumer);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("CheckResult")
    protected void setOnClick(View view, Consumer consumer) {
        // throttleFirst lets the first click through and drops any others within 500 ms, so a
        // double tap runs the consumer once.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

}
