/*
 * A bottom-anchored picker dialog that shows a list of strings on a non-cyclic wheel and reports
 * the chosen entry. Callers set the list, title, optional label and starting index before the view
 * is built, and initView reads them into the wheel once. Confirm reads the wheel's position back
 * into currentItem, passes the string at that index and the index to the listener, then always
 * dismisses. Cancel dismisses without a callback.
 */
package com.dt.fifth.modules.dialog;

import android.text.TextUtils;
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

public class BrakeChooseDialog extends BaseDialogFragment {
    private TextView mTitle;
    private String titleStr = "";
    private WheelView mData;
    private List<String> list;
    private int currentItem;
    private OnChooseDialogListener onChooseDateListener;
    private String label = "";


    public BrakeChooseDialog(FragmentActivity context) {
        super(context);
        // Starts empty rather than null; setList supplies the entries later.
        list = new ArrayList<>();
    }

    public BrakeChooseDialog(FragmentActivity context, List<String> list) {
        super(context);
        // Copies the caller's list, so later changes to it don't reach the wheel; setList, by
        // contrast, keeps the reference it is given.
        this.list = new ArrayList<>(list);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setOnChooseDateListener(OnChooseDialogListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View v) {
        mTitle = (TextView) v.findViewById(R.id.title);
        mTitle.setText(titleStr);
        mData = (WheelView) v.findViewById(R.id.data);
        StringWheelAdapter adapter = new StringWheelAdapter(list);
        mData.setAdapter(adapter);
        // The label is applied only when it is non-empty, so the default "" leaves the wheel
        // without one.
        if (!TextUtils.isEmpty(label)) {
            mData.setLabel(label);
        }
        // Starting row comes from setCurrentItem and defaults to 0, the first entry.
        mData.setCurrentItem(currentItem);
        // Widened spacing, five visible rows and no wrap-around from the last entry to the first.
        mData.setLineSpacingMultiplier(2.8f);
        mData.setItemsVisibleCount(5);
        mData.setCyclic(false);
        setOnClick(R.id.cancel, v1 -> dismiss());
        setOnClick(R.id.confirm, v1 -> returnOnChooseDateListener());
    }

    /**
     * Stores the wheel's position so a later initView starts from the last choice, then reports
     * the entry at that index. For example, with list ["Off","Low","High"] and the wheel on row 1,
     * the listener gets ("Low", 1). The dialog closes whether or not a listener is set.
     */
    private void returnOnChooseDateListener() {
        currentItem = mData.getCurrentItem();
        if (onChooseDateListener != null) {
            onChooseDateListener.onChoose(list.get(mData.getCurrentItem()), currentItem);
        }
        dismiss();
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_brake_choose;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    public interface OnChooseDialogListener {
        void onChoose(String string, int i);
    }
}
