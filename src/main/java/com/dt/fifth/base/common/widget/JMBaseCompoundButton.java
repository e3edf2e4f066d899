/*
 * Base for checkbox-style buttons that runs a fixed setup sequence from its constructor: initView,
 * then attribute parsing through overridable hooks, then processLogic with the raw AttributeSet.
 * These calls happen inside the superclass constructor, so subclass field initializers have not
 * run yet.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

public abstract class JMBaseCompoundButton extends AppCompatCheckBox {

    public JMBaseCompoundButton(@NonNull Context context) {
        this(context, null);
    }

    public JMBaseCompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMBaseCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initAttrs(context, attrs);
        processLogic(attrs);

    }

    protected abstract void initView();

    protected abstract void processLogic(AttributeSet attrs);

    protected void initAttrs(Context context, AttributeSet attrs) {
        // Subclasses override getAttrs to choose which attributes are read. Each index goes to the
        // per-attribute hook, then the whole array goes to the bulk hook. The array is recycled
        // afterwards, so neither hook may keep it.
        TypedArray a = context.obtainStyledAttributes(attrs, getAttrs());
        int count = a.length();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            initAttr(attr, a);
        }
        initAttr(a);
        a.recycle();
    }

    /**
     * 自己定义一个获取Attr 的方法
     */
    protected int[] getAttrs() {
        return new int[]{0};
    }

    /**
     * 交给子类自己去做
     */
    protected void initAttr(int attr, TypedArray a) {
    }

    /**
     * 交给子类自己去做
     */
    protected void initAttr(TypedArray a) {
    }


}
