/*
 * Runs a feedback form: the user picks a type from a choice dialog, types a description whose
 * trimmed length is shown live, and adds photos through a photo dialog into a three-column grid.
 * On submit, oss_batch_upload checks whether any real image files exist. If none do, feedback is
 * sent with an empty image string. Otherwise the files are compressed, posted in one multipart
 * request, and the returned URLs, joined with commas, are passed to feedback. The description is
 * read once into descStr before either path, and feedback sends the chosen type as its position
 * plus one.
 */
package com.dt.fifth.modules.my.feedback.have;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.MarginDecoration;
import com.dt.fifth.modules.dialog.ChooseDialog;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.dialog.PhotoDialog;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.record.share.RecordShareAdapter;
import com.dt.fifth.modules.record.share.RecordShareBean;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.UploadBean;
import com.dt.fifth.network.parameter.req.FeedBackBody;
import com.dt.fifth.send.FeedBackEvent;
import com.qw.soul.permission.bean.Permission;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class HaveFeedBackActivity extends BaseActivity<BaseView> implements View.OnClickListener, ChooseDialog.OnChooseDialogListener {


    @BindView(R.id.type)
    TextView mType;

    @BindView(R.id.desc)
    EditText mDesc;

    @BindView(R.id.feed_back_num)
    TextView mFeedBackNum;

    @BindView(R.id.photo_recycler_view)
    RecyclerView mPhotoRecyclerView;

    /**
     * Public so the injector can assign it directly; it stays null until injection, and both
     * network calls go through it.
     */
    @Inject
    public AppApiManager mApi;


    private ChooseDialog chooseDialog;

    private RecordShareAdapter recordShareAdapter;

    /**
     * Zero-based index into the feedback type array; it starts on the first entry and only
     * onChoose changes it.
     */
    private int typeNum = 0;

    private PhotoDialog photoDialog;

    /**
     * Codes passed to photoDialog.onAllPermissionsGranted to say which request succeeded: 1 after
     * storage alone, 2 after camera plus storage.
     */
    private static final int PERMISSION_PHONE = 1;
    private static final int PERMISSION_CAMERA = 2;

    private PromptDialog promptDialog;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_have_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.have_feedback));
        setTitleBarDividerViewVisibility(View.VISIBLE);

        // Shown only after a successful submit of the sixth type; confirming does the same toast,
        // event and finish as the other types, and the cancel button is hidden.
        promptDialog = new PromptDialog(this).setTitleStr(getString(R.string.submit_success)).setMsg(getString(R.string.commit_processing))
                .setCancelVisible(false).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {

                        ToastUtils.showLong(R.string.feed_back_success);
                        RxBus.send(new FeedBackEvent());
                        ActivityUtils.finishActivity(HaveFeedBackActivity.this);

                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });


        String[] strArray = getResources().getStringArray(R.array.feek_back_array);

        chooseDialog = new ChooseDialog(this, Arrays.asList(strArray));
        chooseDialog.setTitleStr(getString(R.string.feed_back_type));

        // The label starts on the entry at typeNum, so it matches the item the dialog preselects
        // when opened.
        mType.setText(strArray[typeNum]);

        // The counter starts at 0 before any text is typed.
        mFeedBackNum.setText(getString(R.string.feed_back_limit, 0));
    }

    @Override
    protected void setListener() {

        // Preselects the current type each time the dialog opens; this relies on chooseDialog
        // already being built in initView.
        setOnClick(R.id.type_layout, (o -> {
            chooseDialog.setCurrentItem(typeNum);
            chooseDialog.show();
        }));

        chooseDialog.setOnChooseDateListener(this);

        setOnClick(R.id.submit_to, (o -> {
            oss_batch_upload();
        }));


        mDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts the trimmed text, so leading and trailing spaces are not counted; for
                // example "  ab " shows 2.
                int num = mDesc.getText().toString().trim().length();

                mFeedBackNum.setText(getString(R.string.feed_back_limit, num));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        recordShareAdapter = new RecordShareAdapter();
        recordShareAdapter.setOnClickListener(this);

        // The same layout manager instance goes to both the adapter and the recycler view.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recordShareAdapter.setGridLayoutManager(mLayoutManager);

        mPhotoRecyclerView.setLayoutManager(mLayoutManager);
        mPhotoRecyclerView.setAdapter(recordShareAdapter);
        mPhotoRecyclerView.addItemDecoration(new MarginDecoration());

        photoDialog = new PhotoDialog(this);

        //不开启裁剪
        photoDialog.setOpenCrop(false);
        //支持多选图片
        photoDialog.setMoreChoose(true);

        // Files picked in the dialog are handed straight to the adapter.
        photoDialog.setTackFileListener(recordShareAdapter);

        photoDialog.setCameraListener(new PhotoDialog.CameraListener() {
            @Override
            public void selectCamera(int type) {
                // Type 1 asks for camera and storage; any other type asks for storage only. The
                // dialog goes on only when every permission is granted, and a denial does nothing
                // further.
                if (1 == type) {
                    PermissionManagerKt.requestCameraAndStoragePermission(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {
                        @Override
                        public void onAllPermissionGranted(boolean allGranted, List<? extends Permission> deniedPermissions) {
                            if (allGranted) {
                                if (photoDialog != null) {
                                    photoDialog.onAllPermissionsGranted(PERMISSION_CAMERA);
                                }
                            }
                        }
                    });
                } else {
                    PermissionManagerKt.requestStoragePermission((allGranted, deniedPermissions) -> {
                        if (allGranted) {
                            if (photoDialog != null) {
                                photoDialog.onAllPermissionsGranted(PERMISSION_PHONE);
                            }
                        }
                    });
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded, so photoDialog must already exist; processLogic creates it.
        photoDialog.setResult(requestCode, resultCode, data);

    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected boolean isBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View v) {

        // Caps the total at 9 images, counting all adapter entries but one; with 4 entries, 3 are
        // counted and 6 more may be picked.
        photoDialog.setMaxSelectable(9 - (recordShareAdapter.getData().size() - 1));

        photoDialog.show();

    }

    @Override
    public void onChoose(String str, int position) {

        mType.setText(str);
        typeNum = position;

    }

    /**
     * Written by oss_batch_upload and read by feedback, so it must be set before any feedback
     * call.
     */
    private String descStr;

    /**
     * * -----------------处理上传照片------------------------------
     */

    private void oss_batch_upload() {

        descStr = mDesc.getText().toString().trim();

        // A single adapter entry is treated as no photos, so a description is required; when
        // photos are present, an empty description is allowed.
        if (recordShareAdapter.getData().size() == 1) {

            if (TextUtils.isEmpty(descStr)) {

                ToastUtils.showLong(R.string.error_07);

                return;
            }

            feedback("");

            return;
        }

        // Only entries with a nonzero id whose file still exists count; if none do, the code falls
        // back to a text-only submit rather than sending an empty upload.
        boolean isUpload = false;
        for (RecordShareBean recordShareBean : recordShareAdapter.getData()) {
            if (recordShareBean.id != 0) {
                if (FileUtils.isFileExists(recordShareBean.file)) {
                    isUpload = true;
                }
            }

        }

        if (!isUpload) {
            feedback("");
            return;
        }


        // The switch to the io scheduler moves the filtering, compression and request building off
        // the main thread; the list is filtered again by the same rules as the check above.
        Flowable.just(recordShareAdapter.getData())
                .observeOn(Schedulers.io())
                .map(uploadBeans -> {

                    List<String> list = new ArrayList<>();

                    for (int i = 0; i < uploadBeans.size(); i++) {
                        if (uploadBeans.get(i).id == 0) {
                            continue;
                        }

                        if (FileUtils.isFileExists(uploadBeans.get(i).file)) {
                            list.add(uploadBeans.get(i).file.getAbsolutePath());
                        }

                    }

                    return list;

                })
                .map(list -> Luban.with(HaveFeedBackActivity.this).load(list).get())
                .map(files -> {

                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                    for (File file : files) {
                        if (FileUtils.isFileExists(file)) {
                            // Each image becomes a part named "file" carrying its file name, so
                            // all images travel in one form request.
                            builder.addFormDataPart("file", file.getName(),
                                    RequestBody.create(MediaType.parse("image/*"), file));
                        }

                    }

                    return builder;
                })
                .flatMap(builder -> mApi.getReq().oss_batch_upload(builder.build()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AppRemoteSubscriber<List<UploadBean>>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(List<UploadBean> uploadBeans) {

                        StringBuilder stringBuilder = new StringBuilder();

                        // Joins the URLs in the order the server returned them, then drops the
                        // trailing comma; "a" and "b" become "a,b".
                        for (int i = 0; i < uploadBeans.size(); i++) {

                            stringBuilder.append(uploadBeans.get(i).url);
                            stringBuilder.append(",");
                        }


                        feedback(stringBuilder.substring(0, stringBuilder.length() - 1));


                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    private void feedback(String imgUrl) {


        // The type is sent as a one-based string; position 0 becomes "1".
        FeedBackBody feedBackBody = new FeedBackBody(descStr, imgUrl, String.valueOf((typeNum + 1)));

        mApi.getReq().feedback(feedBackBody).
                observeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(String s) {

                        // Position 5, sent as "6", shows the prompt dialog and waits for
                        // confirmation; every other type toasts, posts FeedBackEvent and finishes
                        // at once.
                        if ((typeNum + 1) == 6) {

                            promptDialog.show();

                        } else {

                            ToastUtils.showLong(R.string.feed_back_success);
                            RxBus.send(new FeedBackEvent());
                            ActivityUtils.finishActivity(HaveFeedBackActivity.this);

                        }

                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });


    }


}
