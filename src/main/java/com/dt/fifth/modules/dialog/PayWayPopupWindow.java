/*
 * Provides a full-width bottom popup for choosing between two payment classes and confirming the
 * choice, and it dims the host activity while shown. The constructor inflates the layout, pairs
 * two radio buttons so that only one is checked and records the choice in payClass, and wires the
 * pay button to ConfirmInterface with that value. Showing the popup lowers the activity window's
 * alpha to 0.5. Dismissing it restores the alpha to 1, fires DismissInterface and clears the
 * confirm listener, so a popup shown again needs setConfirmInterface again.
 */
package com.dt.fifth.modules.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dt.fifth.R;

public class PayWayPopupWindow extends PopupWindow {
    private Button immediately_pay;
    private RadioButton applePayBtn;
    private RadioButton palPayBtn;
    private TextView updapte_tv;
    private String selectStr = "";
    View mMenuView;
    private ProgressBar progressBar;
    Activity context;


    private DismissInterface dismissInterface;
    private ConfirmInterface confirmInterface;

    /**
     * payClass starts at PAL_PAY_CLASS, so confirming without touching either button reports 10.
     */
    private final int PAL_PAY_CLASS = 10;
    private final int APPLE_PAY_CLASS = 20;
    private int payClass = PAL_PAY_CLASS;


    public PayWayPopupWindow(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_pay_way_popup_window, null);
        this.progressBar = (ProgressBar) mMenuView.findViewById(R.id.progressBar);

        this.immediately_pay = (Button) mMenuView.findViewById(R.id.immediately_pay);

        this.applePayBtn = (RadioButton) mMenuView.findViewById(R.id.applePayBtn);
        this.palPayBtn = (RadioButton) mMenuView.findViewById(R.id.payPayBtn);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A fully transparent background: with this set, the area around the content shows the
        // dimmed activity behind it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Releasing a touch above pop_layout's top edge dismisses the popup. The event's y is
        // relative to mMenuView, the parent of pop_layout, so it can be compared directly with
        // getTop. Returning true consumes every touch on the root view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Each click unchecks the other button by hand and records the choice. A click that leaves
        // this button unchecked changes nothing.
        applePayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(applePayBtn.isChecked()){
                    palPayBtn.setChecked(false);
                    payClass = APPLE_PAY_CLASS;
                }
            }
        });

        palPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(palPayBtn.isChecked()){
                    applePayBtn.setChecked(false);
                    payClass = PAL_PAY_CLASS;
                }
            }
        });

        // Reports the current payClass, either 10 or 20. Nothing happens if no confirm listener is
        // set, including after a dismiss has cleared it.
        immediately_pay.setOnClickListener(v -> {
            if (confirmInterface != null) {
                confirmInterface.confirm(payClass);
            }
        });

    }

    /**
     * The popup is shown first and the activity is dimmed afterwards. The isFinishing check skips
     * the dimming when the activity is closing.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (!context.isFinishing()) {
            Window window = context.getWindow(); //获取窗口对象
            WindowManager.LayoutParams params = window.getAttributes(); //获取窗口属性对象
            params.alpha = 0.5f; //设置透明度
            window.setAttributes(params); //设置新的窗口属性
        }
    }

    public void setDismissInterface(DismissInterface dismissInterface) {
        this.dismissInterface = dismissInterface;
    }

    public void setConfirmInterface(ConfirmInterface confirmInterface) {
        this.confirmInterface = confirmInterface;
    }


    /**
     * The dismiss callback runs before the confirm listener is cleared and before the activity's
     * alpha is restored to 1.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissInterface != null) {
            dismissInterface.dismissCom();
        }
        confirmInterface = null;
        if (!context.isFinishing()) {
            Window window = context.getWindow(); //获取窗口对象
            WindowManager.LayoutParams params = window.getAttributes(); //获取窗口属性对象
            params.alpha = 1f; //设置透明度
            window.setAttributes(params); //设置新的窗口属性
        }
    }

    public interface DismissInterface {
        void dismissCom();
    }

    public interface ConfirmInterface {
        void confirm(int payClass);
    }

    public void setProgressValue(int progress){

    }

}
