/*
 * Abstract custom View base whose constructor calls initView, initAttrs, setListener and
 * processLogic in that order. Listeners are therefore attached after attributes are read, and
 * processLogic sees both. All four run during construction, before a subclass's field
 * initializers.
 */
package com.dt.fifth.base.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public abstract class JMBaseView extends View {

    public JMBaseView(Context context) {
        this(context, null);
    }

    public JMBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initAttrs(context, attrs);
        setListener();
        processLogic();

    }

    protected abstract void initView();

    protected abstract void processLogic();

    protected abstract void setListener();

    protected void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once both initAttr hooks return, so overrides must copy what
        // they need rather than hold the array.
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
