/*
 * Publishes a share record. oss_batch_upload compresses and uploads the selected photos, joins the
 * returned URLs and hands them with the description to posted. posted sends the post and, on
 * success, clears the Hawk draft, broadcasts a RecordShareEvent over RxBus and finishes the
 * activity. Both requests show a loading dialog on the activity from get().getBaseActivity().
 */
package com.dt.fifth.modules.record.share;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.UploadBean;
import com.dt.fifth.network.parameter.req.PostedBody;
import com.dt.fifth.send.RecordShareEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class RecordSharePresenter extends BasePresenter<RecordShareView> {


    @Inject
    public RecordSharePresenter() {
    }

    /***
     * 分享
     * @param list
     */
    public void oss_batch_upload(String desc, List<RecordShareBean> list) {

        // When no photo file exists on disk, uploading is skipped and only the text is posted.
        boolean hasFile = false;

        for (RecordShareBean bean : list) {
            if (bean.id == 0) {
                continue;
            }
            if (FileUtils.isFileExists(bean.file)) {
                hasFile = true;
            }
        }

        if (!hasFile) {
            posted(desc, "");
            return;
        }

        // observeOn moves the following maps onto an IO thread, so file checks, compression and
        // body building stay off the main thread.
        Flowable.just(list).observeOn(Schedulers.io()).map(data -> {

            List<String> paths = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).id == 0) {
                    continue;
                }

                if (FileUtils.isFileExists(data.get(i).file)) {
                    paths.add(data.get(i).file.getAbsolutePath());
                }

            }
            return paths;
        }).map(temps -> Luban.with(get().getBaseActivity()).load(temps).get()).map(list1 -> {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (File file : list1) {
                if (FileUtils.isFileExists(file)) {
                    // Each image is sent as a repeated form field named file.
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
            return builder;
        }).flatMap(builder -> mApi.getReq().oss_batch_upload(builder.build())).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<List<UploadBean>>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            protected void onAppErrorCode(int errCode, String msg) {

            }

            @Override
            public void onNext(List<UploadBean> uploadBeans) {

                StringBuilder stringBuilder = new StringBuilder();
                // Joins the URLs with commas and cuts the trailing one: a and b give "a,b," and
                // then "a,b".
                for (int k = 0; k < uploadBeans.size(); k++) {
                    stringBuilder.append(uploadBeans.get(k).url);
                    stringBuilder.append(",");
                }
                posted(desc, stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        });


    }


    /***
     * 分享记录
     * @param desc
     * @param images
     */
    public void posted(String desc, String images) {
        PostedBody postedBody = new PostedBody(desc, images);
        // Bound to the activity lifecycle, so the request is disposed if the screen ends first.
        mApi.getReq().posted(postedBody).observeOn(Schedulers.io()).compose(get().getBaseActivity().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            protected void onAppErrorCode(int errCode, String msg) {

            }

            @Override
            public void onNext(String s) {
                // Clears the draft so the next share starts empty.
                Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
                Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
                ToastUtils.showLong(RecordSharePresenter.this.get().getBaseActivity().getString(R.string.share_record_success));
                RxBus.send(new RecordShareEvent());
                RecordSharePresenter.this.get().getBaseActivity().finish();
            }
        });

    }
}
