/*
 * ButterKnife binding that looks up each @BindView view of DevicesSelectFragment by id in the
 * inflated source view and assigns it to the matching field. unbind clears those fields again and
 * can run only once per binding.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DevicesSelectFragment_ViewBinding implements Unbinder {
    private DevicesSelectFragment target;

    public DevicesSelectFragment_ViewBinding(DevicesSelectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and
        // names the field in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        target.mDeviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mDeviceRecyclerView'", RecyclerView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
        target.mNickNameTagTv = Utils.findRequiredViewAsType(source, R.id.nickName_tag_tv, "field 'mNickNameTagTv'", TextView.class);
        target.mDevicesCountTv = Utils.findRequiredViewAsType(source, R.id.devices_count_tv, "field 'mDevicesCountTv'", TextView.class);
        // mNewDot is a plain View, so it is looked up without a type cast.
        target.mNewDot = Utils.findRequiredView(source, R.id.newDot, "field 'mNewDot'");
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DevicesSelectFragment target = this.target;
        // A second unbind call fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fragment's fields.
        this.target = null;

        target.mTitleBar = null;
        target.mDeviceRecyclerView = null;
        target.mNickName = null;
        target.mNickNameTagTv = null;
        target.mDevicesCountTv = null;
        target.mNewDot = null;
        target.mRefresh = null;
    }
}
