/*
 * Shows a list of PopupItemBean rows in two views at once: a RecyclerView limited to five visible
 * rows and a PickerScrollView that holds each row's content string. The constructor inflates the
 * layout, sends row clicks to SelectItemInterface, and makes the window wider than parentView by
 * CardViewPaddingValue on each side. setPopupList fills both views and measures the content into
 * popupWidth and popupHeight, so read those fields only after calling it. showAtLocation shifts
 * the window by the same padding. dismiss notifies DismissInterface, drops confirmInterface and
 * resets the host window's alpha to 1.
 */
package com.dt.fifth.modules.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.view.WheelView;
import com.dt.fifth.R;
import com.dt.fifth.view.MaxCountLayoutManager;
import com.dt.fifth.view.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPopupWindow extends PopupWindow {
    private ConfirmInterface confirmInterface;
    private DismissInterface dismissInterface;
    private RecyclerView mRecyclerview;
    View mMenuView;
    private ProgressBar progressBar;
    private TextView updapte_tv;
    private Button immediately_pay;
    private WheelView wheelView;
    public int popupWidth;
    public int popupHeight;
    Activity context;
    private RadioButton palPayBtn;
    private RadioButton applePayBtn;
    private PickerScrollView pickScrollView;
    PopupAdapter popupAdapter;
    /**
     * Padding in pixels used three ways: the window gets twice this value of extra width, and
     * showAtLocation moves it left by this value and down by this value.
     */
    private int CardViewPaddingValue = 35;
    private String selectStr = "";

    private  final int PAL_PAY_CLASS = 10;
    private  final int APPLE_PAY_CLASS = 20;
    private int payClass = PAL_PAY_CLASS;

    List<PopupItemBean> popupItemBeanList = new ArrayList<>();
    private int parentViewWeight = 0;
    /**
     * Handed to MaxCountLayoutManager, so the list is capped at five rows.
     */
    private final int maxCount = 5;
    private SelectItemInterface selectItemInterface;

    /**
     * The width is taken from parentView.getWidth() now, so parentView must already be laid out;
     * if it is not, its width is 0 and the popup is 70 wide.
     */
    public RecyclerPopupWindow(Activity context, View parentView) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = layoutInflater.inflate(R.layout.dialog_gears_select, null);
        mRecyclerview = mMenuView.findViewById(R.id.recyclerview);
        pickScrollView = (PickerScrollView) mMenuView.findViewById(R.id.pickScrollView);
        MaxCountLayoutManager manager = new MaxCountLayoutManager(context);
        manager.setMaxCount(maxCount);
        mRecyclerview.setLayoutManager(manager);
        popupAdapter = new PopupAdapter();
        mRecyclerview.setAdapter(popupAdapter);
        popupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row clicks are ignored until setSelectItemInterface has been called.
                if (null != selectItemInterface) {
                    selectItemInterface.select(position);
                }
            }
        });
        setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        setFocusable(true);
        // A non-null background lets setOutsideTouchable dismiss the popup when the user touches
        // outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Replaces the WRAP_CONTENT width set above. For example, a 300-wide parent gives 300 + 35
        // * 2 = 370.
        setWidth(parentView.getWidth() + CardViewPaddingValue * 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Moves the window so its padded border surrounds the anchor point; x=100, y=200 becomes 65,
     * 235. The host window alpha is written only while the activity is not finishing.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x - CardViewPaddingValue, y + CardViewPaddingValue);
        if (!context.isFinishing()) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 1.0f;
            context.getWindow().setAttributes(lp);
        }
    }

    public void setParentViewWeight(int weight) {
        this.parentViewWeight = weight;
    }

    public void setPopupList(List< PopupItemBean> list) {
        // The adapter rows are replaced so they match the latest list shown by the picker.
        popupAdapter.getData().clear();
        popupAdapter.getData().addAll(list);
        popupAdapter.notifyDataSetChanged();
        // The picker gets one string per bean, in list order. It is set to index 0 whatever
        // isSelect says.
        List<String> showList = new ArrayList<>();
        for (PopupItemBean popupItemBean :list){
            showList.add(popupItemBean.content);
            String LOG_TAG = "TAG";
            if (popupItemBean.isSelect){

            }
            Log.e(LOG_TAG, "setPopupList: " + popupItemBean.content);
        }
        pickScrollView.setData(showList);
        pickScrollView.setSelected(0);
        //测量弹窗的尺寸
        mMenuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = mMenuView.getMeasuredWidth();
        popupHeight = mMenuView.getMeasuredHeight();
    }

    public void setDismissInterface(DismissInterface dismissInterface) {
        this.dismissInterface = dismissInterface;
    }

    public void setConfirmInterface(ConfirmInterface confirmInterface) {
        this.confirmInterface = confirmInterface;
    }

    public void setSelectItemInterface(SelectItemInterface selectItemInterface) {
        this.selectItemInterface = selectItemInterface;
    }

    /**
     * super.dismiss runs before the callback. confirmInterface is cleared after each dismissal, so
     * set it again before the window is shown again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (null != dismissInterface) {
            dismissInterface.dismissCom();
        }
        this.confirmInterface = null;
        if (!context.isFinishing()) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 1.0f;
            context.getWindow().setAttributes(lp);
        }
    }

    public interface ConfirmInterface {

        void confirm(int position);
    }


    public interface DismissInterface {

        void dismissCom();
    }

    /**
     * Receives the adapter position of the clicked RecyclerView row.
     */
    public interface SelectItemInterface {
        void select(int poition);
    }
}
