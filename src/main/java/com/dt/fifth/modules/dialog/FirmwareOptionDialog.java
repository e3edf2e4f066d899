/*
 * Shows a bottom-anchored dialog that lists firmware versions and passes the tapped entry to a
 * listener supplied by the caller. The caller should call create with the list and set a listener
 * before the view is built. initView gives the stored list to the adapter only once. The adapter
 * reports clicks back through FirmwareVersionAdapter.Listener, and onItemClick forwards them to
 * OnItemChildClickListener. A static helper is also provided that reads the real display height
 * and returns one third of it.
 */
package com.dt.fifth.modules.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.modules.car.about.MaxHeightRecyclerView;
import com.dt.fifth.modules.record.list.FirmwareVersionAdapter;
import com.dt.fifth.network.parameter.bean.SysVersion;

import java.util.List;

public class FirmwareOptionDialog extends BaseDialogFragment implements FirmwareVersionAdapter.Listener {

    public FirmwareOptionDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    private OnItemChildClickListener onItemChildClickListener;

    private List<SysVersion> sysVersionList;

    /**
     * Only stores the reference. The list reaches the adapter later in initView, so a call made
     * after the view is built does not change what is shown.
     */
    public void create(List<SysVersion> sysVersionList) {
        this.sysVersionList = sysVersionList;
    }

    @Override
    public int bindTheme() {
        return R.style.photoDialogStyle;
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View v) {
        setOnClick(R.id.cancel, v1 -> {
            dismiss();
        });
        TextView title = v.findViewById(R.id.title);
        MaxHeightRecyclerView recyclerView = v.findViewById(R.id.rv_firmware_version);
        // Sets a fixed maximum height of 1000 on the version list.
        recyclerView.setMaxHeight(1000);

        title.setText(getContext().getString(R.string.firmware_version));

        // Passes this dialog as the adapter's listener, which is how taps on entries reach
        // onItemClick below.
        FirmwareVersionAdapter adapter = new FirmwareVersionAdapter(getContext(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setSysVersionList(sysVersionList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }


    @Override
    public void onItemClick(SysVersion sysVersion) {
        onItemChildClickListener.onItemChildClick(sysVersion);
    }

    @Override
    public void onItemLongClick(SysVersion data) {

    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * getRealMetrics reports the full display size, including system bars. The method logs the
     * width, height and densities, then returns one third of the height in pixels: for a display
     * 2400 pixels tall the result is 800. If the window service is unavailable, height stays 0 and
     * the method returns 0.
     */
    public static int getRealScreenRelatedInformation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = 0;
        if (windowManager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
            int widthPixels;
            int dpi;
            float density;
            float scaledDensity;
            widthPixels = outMetrics.widthPixels;
            height = outMetrics.heightPixels;
            dpi = outMetrics.densityDpi;
            density = outMetrics.density;
            scaledDensity = outMetrics.scaledDensity;

            Log.d("display", "widthPixels = " + widthPixels + ",heightPixels = " + height + "\n,densityDpi = " + dpi + "\n,density = " + density + ",scaledDensity = " + scaledDensity);

        }

        return height / 3;
    }


    @Override
    public int bindLayout() {
        return R.layout.dialog_firmware_option;
    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    /**
     * Callback contract for the caller. This class only ever calls onItemChildClick.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(SysVersion data);

        void onItemLongClick(SysVersion data);
    }
}
