/*
 * Plays a self-check result one row at a time over a list of SelfCheckingBean items. initView
 * marks the first row as checking and the rest as pending, resets the counters and writes command
 * 0x32 over BLE. The result arrives either through onCharacteristicChanged (frame type 0x33, flags
 * in byte 3) or through m2OnCharacteristicChanged (a single byte). Both turn the bits into a
 * '0'/'1' char array. startConnectToBleDisposable then reveals one row every three seconds: '1'
 * marks the row abnormal, anything else marks it normal, and the next row moves to checking. After
 * the last row the timer stops and the abnormal count is shown. The rows, position and
 * exceptionCount are shared by all these steps.
 */
package com.dt.fifth.modules.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.base.common.widget.refresh.drawable.ProgressDrawable;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @des 自检 成功提示
 */
public class SelfCheckingSuccessDialog extends BaseDialogFragment implements BleWriteNotifyListener {

    private List<SelfCheckingBean> lists;
    private SelfCheckingAdapter selfCheckingAdapter;
    private Disposable disposable;
    private BleAnalyseBean bleAnalyseBean;

    private TextView mExceptionCuontTv;

    /**
     * Only the list is copied; the beans are shared, so the status writes in initView change the
     * caller's objects. Call this before initView, or the rows stay empty.
     */
    public void setLists(List<SelfCheckingBean> lists) {
        this.lists = new ArrayList<>(lists);
    }

    private RecyclerView mRecyclerView;

    /**
     * Counts failed 0x32 writes. A retry is sent only while the count is below 3 and no
     * notification has arrived, so there are at most three retries after the first write.
     */
    private int CMD_BLE_32_num = 0;

    public SelfCheckingSuccessDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        selfCheckingAdapter = new SelfCheckingAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(selfCheckingAdapter);
        mExceptionCuontTv = view.findViewById(R.id.exceptionCuontTv);
        mExceptionCuontTv.setVisibility(View.GONE);
        // The status codes follow the adapter legend: 1 means checking and 0 means not yet
        // checked.
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                if (i == 0) {
                    lists.get(i).status = 1;
                } else {
                    lists.get(i).status = 0;
                }
            }
            // The rows reach the adapter 50 ms later on the UI thread, while the 0x32 write below
            // is sent at once.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                selfCheckingAdapter.setList(lists);
            }, 50);
        }
        setOnClick(R.id.i_know, v -> dismiss());

        // 重置调用次数
        position = 0;
        exceptionCount = 0;
        // Sends command 0x32 with no payload. If the write fails, onWriteFailure retries it.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x32, null));
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onWriteSuccess(int cmd, int need, byte[] bytes) {

    }

    @Override
    public void onWriteFailure(BleException exception, int cmd) {
        if (cmd == 0X32) {
            // bleAnalyseBean is created on the first notification, even one that later fails to
            // parse, and after that no more retries are sent.
            if (bleAnalyseBean == null) {
                if (CMD_BLE_32_num < 3) {
                    BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x32, null));
                }
            }
            CMD_BLE_32_num++;
        }
    }

    private int position = 0;


    /**
     * Drops any frame that resolvingBleData rejects. For a 0x33 frame, byte 3 becomes a binary
     * string left-padded with zeros to the row count, so the most significant bit maps to the
     * first row. Example: 6 rows and byte 0x05 give "101", padded to "000101", so rows 4 and 6 are
     * abnormal.
     */
    @Override
    public void onCharacteristicChanged(byte[] value) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        if (!bleAnalyseBean.resolvingBleData(value, bleAnalyseBean)) return;
        if (value[1] == 0x33) {
            String binaryString = Integer.toBinaryString(DataUtils.byteToInt(value[3]));
            StringBuilder builder = new StringBuilder();
            if (binaryString.length() != selfCheckingAdapter.getData().size()) {
                for (int i = 0; i < selfCheckingAdapter.getData().size() - binaryString.length(); i++) {
                    builder.append("0");
                }
            }
            builder.append(binaryString);
            startConnectToBleDisposable(builder.toString().toCharArray());
        }
    }

    private boolean isM2Data = false;

    /**
     * m2 设备的自检数据
     *
     */
    public void m2OnCharacteristicChanged(byte value) {
        isM2Data = true;
        // Pads to 8 bits (MSB first), removes bits 7 and 6, then removes bit 4, then reverses. The
        // rows therefore map to bits 0, 1, 2, 3 and 5. Example: 0x0B = "00001011" becomes
        // "001011", then "01011", then "11010".
        String binaryString = Integer.toBinaryString(DataUtils.byteToInt(value));
        StringBuilder builder = new StringBuilder();
        if (binaryString.length() != 8) {
            int i1 = 8 - binaryString.length();
            for (int i = 0; i < i1; i++) {
                builder.append("0");
            }
        }
        builder.append(binaryString);
        builder.delete(0, 2);
        builder.delete(1, 2);
        builder.reverse();
        //m2  自检数据
        startConnectToBleDisposable(builder.toString().toCharArray());
    }

    private int exceptionCount = 0;

    /**
     * Replaces any running timer. The first tick comes after 3 seconds and each tick handles the
     * row at position. chars needs an entry for every row; the M2 path gives only five.
     */
    public void startConnectToBleDisposable(char[] chars) {
        stopConnectToBleDisposable();
        disposable = Flowable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    // Each tick settles one row. Once position reaches the row count, the next
                    // tick disposes the timer instead.
                    if (position < selfCheckingAdapter.getData().size()) {
                        if (chars[position] == '1') {
                            selfCheckingAdapter.getData().get(position).status = 2;
                            exceptionCount++;
                        } else {
                            selfCheckingAdapter.getData().get(position).status = 3;
                        }
                        if (position + 1 < selfCheckingAdapter.getData().size()) {
                            selfCheckingAdapter.getData().get(position + 1).status = 1;
                        }
                        selfCheckingAdapter.notifyDataSetChanged();
                        // When the sixth row is revealed, the list scrolls toward its end.
                        if (position == 5) {
                            mRecyclerView.smoothScrollToPosition(selfCheckingAdapter.getData().size() + 1);
                        }
                    } else {
                        // Disposing triggers doFinally below. doFinally also runs when onDismiss
                        // or a new start cancels the timer, so the label shows the abnormal count
                        // reached so far.
                        stopConnectToBleDisposable();
                    }
                    // position is kept across calls and only initView resets it to 0.
                    position++;
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // With no abnormal rows, the count label stays hidden, as initView left
                        // it.
                        if (exceptionCount > 0) {
                            mExceptionCuontTv.setText(
                                    exceptionCount + " " + getString(R.string.abnormal)
                            );
                            mExceptionCuontTv.setVisibility(View.VISIBLE);
                        }
                    }
                }).subscribe();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the timer so no tick touches the views after the dialog is dismissed.
        stopConnectToBleDisposable();
        super.onDismiss(dialog);
    }

    /**
     * Does nothing harmful when no timer is running and always leaves disposable null.
     */
    private void stopConnectToBleDisposable() {
        if (null != disposable && disposable.isDisposed() == false) {
            disposable.dispose();
        }
        disposable = null;
    }


    @Override
    public int bindLayout() {
        return R.layout.dialog_self_checking_success;
    }

    @Override
    public int bindTheme() {
        return R.style.photoDialogStyle;
    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    /**
     * Draws one row by status, using the legend below: 0 shows no icon, 1 shows a spinner, 2 shows
     * the abnormal text and icon, and 3 shows the normal icon.
     */
    public static class SelfCheckingAdapter extends BaseQuickAdapter<SelfCheckingBean, BaseViewHolder> {

        public SelfCheckingAdapter(@Nullable List<SelfCheckingBean> data) {
            super(R.layout.item_dialog_self_checking, data);
        }

        public SelfCheckingAdapter() {
            this(new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SelfCheckingBean selfCheckingBean) {
            holder.setText(R.id.name, selfCheckingBean.name);
            TextView abnormalTv = holder.getView(R.id.abnormal);
            ImageView abnormalImg = holder.getView(R.id.img);
            ImageView loading = holder.getView(R.id.loading);
            // Recycled row views can still hold a running spinner, so it is stopped before the row
            // is rebound.
            if (loading.getDrawable() instanceof Animatable) {
                ((Animatable) loading.getDrawable()).stop();
            }
            abnormalTv.setVisibility(View.GONE);
            // 0 没检测 1 检测中 2 异常  3 正常
            if (selfCheckingBean.status == 0) {
                loading.setVisibility(View.GONE);
                abnormalImg.setVisibility(View.GONE);
            } else if (selfCheckingBean.status == 1) {
                abnormalImg.setVisibility(View.GONE);
                // Each bind of a checking row creates and starts a new ProgressDrawable in the
                // main colour.
                ProgressDrawable progressDrawable = new ProgressDrawable(ContextCompat.getColor(getContext(), R.color.main_color_3A9CF5));
                loading.setImageDrawable(progressDrawable);
                progressDrawable.start();
                loading.setVisibility(View.VISIBLE);
            } else if (selfCheckingBean.status == 2) {
                abnormalTv.setVisibility(View.VISIBLE);
                abnormalImg.setImageResource(R.mipmap.icon_abnormal);
                abnormalImg.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            } else if (selfCheckingBean.status == 3) {
                abnormalImg.setImageResource(R.mipmap.icon_zhengchang);
                abnormalImg.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }
    }


    /**
     * status holds one of the four codes 0 to 3 that convert reads; name is the row label.
     */
    public static class SelfCheckingBean {
        public String name;
        public int status;
    }

}
