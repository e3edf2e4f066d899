/*
 * Screen for sharing a record, where the user writes a description, picks up to nine photos into a
 * grid and then publishes them. processLogic builds the grid adapter, restores any draft from Hawk
 * and connects the photo picker so picked files go into the adapter. The right title button passes
 * the text and the adapter list to the presenter, which uploads the photos before posting. Leaving
 * with unsaved content opens an option dialog; its save or quit callbacks write or clear the two
 * Hawk draft keys before going back.
 */
package com.dt.fifth.modules.record.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.MarginDecoration;
import com.dt.fifth.modules.dialog.OptionDialog;
import com.dt.fifth.modules.dialog.PhotoDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordShareActivity extends BaseActivity<RecordShareView> implements RecordShareView, View.OnClickListener, OptionDialog.OnOptionDialogListener {


    //图片列表
    @BindView(R.id.photo_recycler_view)
    RecyclerView mPhotoRecyclerView;

    private int type;
    private RecordShareAdapter recordShareAdapter;


    private PhotoDialog photoDialog;
    private OptionDialog optionDialog;


    /**
     * Filled by RecordShareActivity_MembersInjector and returned from createPresenter, so it must
     * be injected before the base class asks for a presenter.
     */
    @Inject
    RecordSharePresenter mPresenter;
    @BindView(R.id.desc)
    EditText mDesc;

    @Override
    protected BasePresenter<RecordShareView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_record_share;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        setTitle(getString(R.string.share_time));
        // The right title text becomes the publish action handled in onClickRightCtv.
        mTitleBar.setRightText(getString(R.string.publish));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_FD523F));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);


    }

    @Override
    public void onClickRightCtv() {

        String desc = mDesc.getText().toString().trim();
        // The list keeps the add tile at its end while there are fewer than nine photos, so a size
        // of 1 means no photos. A text-only post then needs a non-empty description.
        if (recordShareAdapter.getData().size() == 1) {
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showLong(getString(R.string.error_50029));
                return;
            }

            mPresenter.posted(desc, "");
            return;
        }

        // Otherwise the whole list goes to the presenter, add tile included; the presenter skips
        // id 0 entries.
        mPresenter.oss_batch_upload(desc, recordShareAdapter.getData());


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recordShareAdapter = new RecordShareAdapter();
        recordShareAdapter.setOnClickListener(this);
        // Three columns; the same manager is handed to the adapter so it can measure visible
        // thumbnails for the enlarged view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recordShareAdapter.setGridLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setAdapter(recordShareAdapter);
        mPhotoRecyclerView.addItemDecoration(new MarginDecoration());

        // Restores a draft written by onSave; setList re-appends the add tile and moves the
        // adapter's id counter past the restored ids.
        List<RecordShareBean> shareBeans = Hawk.get("ACTION_KEY_RECORD_SHARE_BEAN");
        if (shareBeans != null) {
            recordShareAdapter.setList(shareBeans);
        }
        String desc = Hawk.get("ACTION_KEY_RECORD_SHARE_CONTENT", "");
        mDesc.setText(desc);

        photoDialog = new PhotoDialog(this);
        photoDialog.setOpenCrop(false);
        photoDialog.setMoreChoose(true);
        // Picked files reach the adapter's tackFile, which inserts each one at the front of the
        // grid.
        photoDialog.setTackFileListener(recordShareAdapter);
        // Labels its two choices as keeping a draft or not saving; they arrive as onSave and
        // onQuit.
        optionDialog = new OptionDialog(this).setOnOptionDialogListener(this).setSaveStr(getString(R.string.rough_draft)).setQuitStr(getString(R.string.no_save));

    }

    @Override
    public void onClickLeftCtv() {

        String desc = mDesc.getText().toString().trim();
        // Nothing is lost when the description is blank and only the add tile remains, so any old
        // draft is cleared and the screen closes. Otherwise the option dialog lets the user keep
        // or drop the draft.
        if (TextUtils.isEmpty(desc) && recordShareAdapter.getData().size() <= 1) {
            Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
            Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
            super.onClickLeftCtv();
        } else {
            optionDialog.show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The hardware back key goes through the same draft check and is consumed, so the default
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the photo dialog can handle results of the screens it opens.
        photoDialog.setResult(requestCode, resultCode, data);

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the add tile triggers this, and the tile exists only below nine photos. Size minus
        // one is the photo count: 3 photos plus the tile give size 4, so 9 - 3 = 6 more can be
        // picked.
        photoDialog.setMaxSelectable(9 - (recordShareAdapter.getData().size() - 1));
        photoDialog.show();
    }

    @Override
    public void onSave() {
        // The id filter drops the add tile so only photos are stored; setList adds the tile back
        // when the draft is restored.
        if (recordShareAdapter.getData().size() > 1) {
            List<RecordShareBean> temp = new ArrayList<>();
            List<RecordShareBean> shareBeans = recordShareAdapter.getData();
            for (int i = 0; i < shareBeans.size(); i++) {
                if (shareBeans.get(i).id != 0) {
                    temp.add(shareBeans.get(i));
                }
            }
            Hawk.put("ACTION_KEY_RECORD_SHARE_BEAN", temp);
        } else {
            Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
        }
        String desc = mDesc.getText().toString().trim();
        // A blank description removes the key instead of storing an empty string.
        if (!TextUtils.isEmpty(desc)) {
            Hawk.put("ACTION_KEY_RECORD_SHARE_CONTENT", desc);
        } else {
            Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
        }
        onBackPressed();
    }

    @Override
    public void onQuit() {
        // Discards the draft entirely.
        Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
        Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
        onBackPressed();
    }

    @Override
    public BaseActivity<RecordShareView> getBaseActivity() {
        return this;
    }
}
