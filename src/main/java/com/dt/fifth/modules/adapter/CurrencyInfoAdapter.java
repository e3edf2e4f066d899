/*
 * Base adapter for list items that show a grid of pictures. notifyGridView picks the column count
 * from the picture count, fills the grid with a PhotoAdapter and, on a tap, refills
 * mThumbViewInfoList from the same list. It then computes bounds from the grid and opens the
 * large-picture screen at the tapped position. PhotoAdapter sizes its square cells with the same
 * 1, 2-or-4, other rule so they match the chosen columns. isLogin lets subclasses guard actions
 * that need a signed-in user.
 */
package com.dt.fifth.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.adapter.BaseImgQuickAdapter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.JMNum;
import com.dt.fifth.base.common.utils.ScreenUtils;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.big.BigImgInfo;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.main.Global;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class CurrencyInfoAdapter<T, K extends BaseViewHolder> extends BaseImgQuickAdapter<T, K> {

    public CurrencyInfoAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public CurrencyInfoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void notifyGridView(final GridView gridView, final List<String> list) {
        // One picture gives 1 column and two or four give 2 (four forms a 2×2 square). Any other
        // count, including a null or empty list, gives 3.
        if (list != null && list.size() == 1) {
            gridView.setNumColumns(1);
        } else if (list != null && (list.size() == 2 || list.size() == 4)) {
            gridView.setNumColumns(2);
        } else {
            gridView.setNumColumns(3);
        }
        PhotoAdapter adapter = new PhotoAdapter(getContext(), list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, viewId) -> {
            // Cleared on every tap so the list holds only this grid's pictures, in the same order
            // as the PhotoAdapter, which keeps the tapped position a valid index into it.
            mThumbViewInfoList.clear();
            for (int i = 0; i < list.size(); i++) {
                mThumbViewInfoList.add(new BigImgInfo(JMNum.getScreen(list.get(i))));
            }
            // Bounds are taken from the grid's R.id.img views, starting at the first visible
            // position, before the viewer opens at the tapped position.
            computeBoundsBackward(gridView, gridView.getFirstVisiblePosition(), R.id.img);
            startImgBigActivity(position);
        });
    }

    /**
     * When Global has no user data, this shows a login toast, opens LoginActivity and returns
     * false; callers should stop their action on false.
     */
    protected boolean isLogin() {
        if (Global.getUserData() == null) {
            ToastUtils.showLong(getContext().getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    public static class PhotoAdapter extends BaseAdapter {

        /**
         * The constructor copies the given list into this one, so later changes to the caller's
         * list do not change the count, and a null list leaves the adapter empty.
         */
        private List<String> list = new ArrayList<>();
        private Context mContext;
        private int width;
        private int padding;

        public PhotoAdapter(Context mContext) {
            this(mContext, new ArrayList<>());
        }

        public PhotoAdapter(Context mContext, List<String> list) {
            if (list != null) {
                this.list.addAll(list);
            }
            this.mContext = mContext;
            // width is the screen width minus a 20 dp margin on each side, and padding is the 7 dp
            // gap between cells.
            width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20) * 2;
            padding = SizeUtils.dp2px(7);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // Inflates only when no recycled view is offered, and keeps the ViewHolder in the
                // view's tag so later binds skip findViewById.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_info_photo, parent, false);
                holder = new ViewHolder();
                holder.img = (RoundedImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img.getLayoutParams();
            // Example, if dp2px multiplies by a density of 3 on a 1080 px screen: width is 1080 −
            // 120 = 960 and padding is 21. Two or four pictures give (960 − 21) / 2 = 469 px
            // cells, other multi-picture counts give (960 − 42) / 3 = 306 px, and a single picture
            // a fixed 200 dp.
            if (getCount() == 1) {
                layoutParams.height = layoutParams.width = SizeUtils.dp2px(200);
            } else if (getCount() == 2 || getCount() == 4) {
                layoutParams.height = layoutParams.width = (width - padding) / 2;
            } else {
                layoutParams.height = layoutParams.width = (width - padding * 2) / 3;
            }
            holder.img.setLayoutParams(layoutParams);
            // The application context ties the load to the app's lifecycle rather than the
            // screen's, and the placeholder shows until the picture arrives.
            Glide.with(mContext.getApplicationContext()).load(JMNum.getScreen(getItem(position))).placeholder(R.mipmap.default_graph).into(holder.img);
            return convertView;
        }

        public static class ViewHolder {
            RoundedImageView img;
        }
    }
}
