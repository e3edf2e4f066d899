/*
 * Shows a single-wheel picker over a list of strings, anchored at the bottom, with an optional
 * title and a preselected index. The setters store values that initView reads when it builds the
 * wheel, so they take effect only if called before it. Confirm passes the chosen string and its
 * index to the listener when one is set, records the index, and dismisses.
 */
package com.dt.fifth.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.dt.fifth.R;
import com.dt.fifth.base.common.adapter.StringWheelAdapter;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseDialog extends BaseDialogFragment {

    private OnChooseDialogListener onChooseDateListener;

    private WheelView mData;

    private TextView mTitle;

    private String titleStr = "";

    private List<String> list;

    private int currentItem;

    public ChooseDialog(FragmentActivity activity) {
        super(activity);
        list = new ArrayList<>();
    }

    /**
     * Copies the given list, so later changes to the caller's list don't affect this dialog.
     */
    public ChooseDialog(FragmentActivity activity, List<String> list) {
        super(activity);
        this.list = new ArrayList<>(list);

    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
    /**
     * Unlike the list constructor, this keeps the caller's list itself rather than a copy.
     */
    public void setList(List<String> list) {
        this.list = list;
    }
    /**
     * Zero-based index preselected when the wheel is built.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setOnChooseDateListener(OnChooseDialogListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View mRootView) {

        mTitle = mRootView.findViewById(R.id.title);
        mTitle.setText(titleStr);
        mData = mRootView.findViewById(R.id.data);
        StringWheelAdapter stringWheelAdapter = new StringWheelAdapter(list);
        mData.setAdapter(stringWheelAdapter);
        mData.setCurrentItem(currentItem);
        mData.setLineSpacingMultiplier(2.8F);
        mData.setItemsVisibleCount(5);
        mData.setCyclic(false);
        setOnClick(R.id.cancel, view -> dismiss());
        setOnClick(R.id.confirm, view -> returnOnChooseDateListener());
    }

    private void returnOnChooseDateListener() {
        // Kept as the new preselection for this instance.
        currentItem = mData.getCurrentItem();
        if (onChooseDateListener != null) {
            String s = list.get(mData.getCurrentItem());
            onChooseDateListener.onChoose(s,currentItem);
        }
        dismiss();
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }


    public interface OnChooseDialogListener{
        void onChoose(String result, int currentItem);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_choose;
    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public int bindTheme() {
        return R.style.photoDialogStyle;
    }
}
