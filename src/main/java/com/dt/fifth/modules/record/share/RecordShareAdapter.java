/*
 * Grid adapter holding the picked photos plus one add tile, an entry with id 0 kept last while
 * fewer than nine photos are present. New files arrive through tackFile and get rising ids from
 * nextId. The delete button removes an entry by id, and the tile returns when the count drops back
 * to eight. Tapping a photo opens the enlarged viewer over all photos; tapping the tile calls the
 * listener set by the activity.
 */
package com.dt.fifth.modules.record.share;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.adapter.BaseImgQuickAdapter;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.modules.big.BigImgInfo;
import com.dt.fifth.modules.dialog.PhotoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecordShareAdapter extends BaseImgQuickAdapter<RecordShareBean, BaseViewHolder> implements PhotoDialog.TackFileListener {


    /**
     * One shared add-tile instance, re-added wherever the tile must come back.
     */
    private RecordShareBean normRecordShareBean;
    private View.OnClickListener onClickListener;

    public RecordShareAdapter() {
        this(new ArrayList<RecordShareBean>());
    }

    /**
     * Used to find visible positions when computing thumbnail bounds for the enlarged view.
     */
    private GridLayoutManager gridLayoutManager;

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public RecordShareAdapter(List<RecordShareBean> data) {
        super(R.layout.item_record_share_activity, data);
        // Starts with only the add tile, so an empty grid has size 1.
        normRecordShareBean = new RecordShareBean();
        normRecordShareBean.id = 0;
        addData(normRecordShareBean);
    }

    @Override
    public void setList(Collection<? extends RecordShareBean> list) {
        super.setList(list);
        // Raises nextId to the largest restored id so new files never reuse one; restored ids 3
        // and 5 make the next file id 6.
        for (int i = 0; i < getData().size(); i++) {
            if (nextId < getData().get(i).id) {
                nextId = getData().get(i).id;
            }
        }
        // Adds the tile only below nine entries, so a nine-photo draft shows no tile.
        if (getData().size() < 9) {
            addData(getData().size(), normRecordShareBean);
        }

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordShareBean item) {

        ImageButton del = helper.getView(R.id.del);
        RoundedImageView img = helper.getView(R.id.img);
        // The tile gets no delete button, square corners and the add drawable. Photos get a 4 dp
        // rounded crop, or a fallback image when the file is gone.
        if (item.id == 0) {
            del.setVisibility(View.GONE);
            img.setCornerRadius(0);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.drawable.btn_share_add_selector);
        } else {
            del.setVisibility(View.VISIBLE);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setCornerRadius(SizeUtils.dp2px(4));
            if (FileUtils.isFileExists(item.file)) {
                Glide.with(getContext()).load(item.file).into(img);
            } else {
                img.setImageResource(R.mipmap.default_graph);
            }
        }

        del.setOnClickListener(v -> {
            // Removes the first entry with this id; photo ids are unique.
            for (int i = 0; i < getData().size(); i++) {
                if (item.id == getData().get(i).id) {
                    getData().remove(i);
                    break;
                }
            }
            int count = 0;
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id != 0) {
                    count++;
                }
            }
            // A count of exactly 8 means the grid held nine photos and no tile, so the tile is
            // appended again. Below that, the tile is still present.
            if (count == 8) {
                addData(getData().size(), normRecordShareBean);
            }
            notifyDataSetChanged();
        });
        img.setOnClickListener(v -> {
            if (item.id != 0) {
                // Rebuilds the viewer list from every photo in order. Photos come before the tile,
                // so the adapter position equals the index in this list.
                mThumbViewInfoList.clear();
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).id != 0) {
                        mThumbViewInfoList.add(new BigImgInfo(getData().get(i).file.getAbsolutePath()));
                    }
                }
                computeBoundsBackward(gridLayoutManager, gridLayoutManager.findFirstVisibleItemPosition(), R.id.img);
                startImgBigActivity(helper.getAdapterPosition());
            } else {
                // The add tile defers to the activity, which opens the photo picker.
                onClickListener.onClick(v);
            }
        });


    }

    // 最后分配的图片 id
    private int nextId = 0;

    @Override
    public void tackFile(File file) {

        Log.e("TAG", "tackFile: ");
        // Ids start at 1 and only grow, keeping 0 reserved for the add tile.
        nextId++;
        RecordShareBean shareBean = new RecordShareBean();
        shareBean.id = nextId;
        shareBean.file = file;
        // With eight photos plus the tile the size is 9; the new photo fills the grid, so the tile
        // is removed first.
        if (getData().size() + 1 == 10) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id == 0) {
                    getData().remove(i);
                    break;
                }
            }
        }
        // The newest photo goes to the front, which keeps the tile last.
        getData().add(0, shareBean);
        notifyDataSetChanged();
    }


}
