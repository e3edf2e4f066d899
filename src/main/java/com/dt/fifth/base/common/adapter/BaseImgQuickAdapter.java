/*
 * List adapter base that keeps image entries for a full-screen preview, plus helpers that
 * subclasses use when handling clicks. A subclass fills mThumbViewInfoList in adapter-position
 * order, runs one of the computeBoundsBackward overloads so that entries from the clicked item
 * onward carry their thumbnail's on-screen rectangle, and then calls startImgBigActivity.
 * setOnClick turns a view's clicks into an Rx stream that drops repeated taps.
 */
package com.dt.fifth.base.common.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.big.BigFragment;
import com.dt.fifth.modules.big.BigImgActivity;
import com.dt.fifth.modules.big.BigImgInfo;
import com.jakewharton.rxbinding3.view.RxView;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseImgQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * 查看图片
     */
    protected ArrayList<BigImgInfo> mThumbViewInfoList = new ArrayList<>();


    public BaseImgQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseImgQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Opens the preview from the activity that ActivityUtils reports as topmost, at the given
     * position. BigFragment renders each page and BigImgActivity hosts them. The list is passed as
     * it stands, so positions must match mThumbViewInfoList and bounds should already be computed.
     */
    public void startImgBigActivity(int position) {
        GPreviewBuilder.from(ActivityUtils.getTopActivity())
                .setData(mThumbViewInfoList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setUserFragment(BigFragment.class)
                .setType(GPreviewBuilder.IndicatorType.Number)//指示器样式
                .to(BigImgActivity.class)
                .start();
    }

    /**
     * 防止快速连点，重复点击
     */
    protected void setOnClick(View view, Consumer consumer) {
        // throttleFirst passes a click and then drops any others for 500 ms. For example, taps at
        // 0, 200 and 600 ms deliver only the ones at 0 and 600.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 计算View的坐标，用于图片查看动画的起始动画
     *
     * @param gridView          GridView
     * @param globalIndex       当前点击position
     * @param drawImg_thumbNail 布局中imageView的资源id
     */
    protected void computeBoundsBackward(GridView gridView, int globalIndex, int drawImg_thumbNail) {
        // Child index is i - globalIndex, so the clicked item is taken to be the grid's first
        // child. For example, with globalIndex 3 and 6 entries, entries 3, 4 and 5 read children
        // 0, 1 and 2. Entries before globalIndex keep their old bounds.
        for (int i = globalIndex; i < mThumbViewInfoList.size(); i++) {
            View itemView = gridView.getChildAt(i - globalIndex);
            Rect bounds = new Rect();
            // With no child view, the entry gets an empty Rect with all sides zero.
            if (itemView != null) {
                ImageView thumbView =  itemView.findViewById(drawImg_thumbNail);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * 计算View的坐标，用于图片查看动画的起始动画
     *
     * @param gridView          LinearLayoutManager
     * @param globalIndex       当前点击position
     * @param drawImg_thumbNail 布局中imageView的资源id
     */
    protected void computeBoundsBackward(LinearLayoutManager gridView, int globalIndex, int drawImg_thumbNail) {
        for (int i = globalIndex; i < mThumbViewInfoList.size(); i++) {
            // findViewByPosition takes adapter positions directly, so no offset is needed here.
            // Items scrolled off screen return null and keep the empty Rect.
            View itemView = gridView.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(drawImg_thumbNail);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }
}
