/*
 * Shows a list of SysVersion entries in a RecyclerView, one row each with description and version
 * name, and reports row clicks to a Listener. setSysVersionList swaps the backing list and redraws
 * every row. getItemCount and binding read that list directly, so it must be set before the
 * RecyclerView asks for items. Each VH registers itself as the click handler of its row.
 */
package com.dt.fifth.modules.record.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.network.parameter.bean.SysVersion;

import java.util.List;

public class FirmwareVersionAdapter extends RecyclerView.Adapter<FirmwareVersionAdapter.VH> {

    public interface Listener {
        void onItemClick(SysVersion item);

        void onItemLongClick(SysVersion sysVersion);
    }

    private Context mContext;
    private Listener mListener;
    private List<SysVersion> sysVersionList;


    public FirmwareVersionAdapter(Context context, Listener listener) {
        this.mContext = context;
        this.mListener = listener;
    }


    /**
     * Keeps the caller's list reference itself, so later changes to that list need another notify
     * to show.
     */
    public void setSysVersionList(List<SysVersion> sysVersionList) {
        this.sysVersionList = sysVersionList;
        notifyDataSetChanged();
    }

    @Override
    public FirmwareVersionAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_firmware_version_fragment, parent, false);
        // 实例化viewholder
        return new VH(v);

    }

    @Override
    public void onBindViewHolder(FirmwareVersionAdapter.VH holder, int position) {
        holder.tvDesc.setText(sysVersionList.get(position).getDesc());
        holder.tvVersionName.setText(sysVersionList.get(position).getVersionName());
        // Both branches set visibility because holders are recycled: a holder last used for the
        // final row would otherwise keep its divider hidden.
        if (position == sysVersionList.size() - 1) {
            holder.wire.setVisibility(View.GONE);
        } else {
            holder.wire.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return sysVersionList.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        final TextView tvDesc;
        final TextView tvVersionName;
        final View wire;

        VH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvVersionName = (TextView) itemView.findViewById(R.id.tv_versionName);
            wire = itemView.findViewById(R.id.wire);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            LogUtils.d("onClick, getAdapterPosition=" + adapterPosition);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the layout is
            // updating, so the click is ignored unless it maps to a real row.
            if (adapterPosition >= 0 && adapterPosition < sysVersionList.size()){
                SysVersion item = sysVersionList.get(adapterPosition);
                mListener.onItemClick(item);
            }
        }

        /**
         * Returning false leaves the long click unconsumed, so the system goes on handling it.
         */
        @Override
        public boolean onLongClick(View view) {
            getAdapterPosition();
            return false;
        }
    }
}
