/*
 * Loads a feedback thread and sends text replies, reporting results to the view. feedback flattens
 * the response into rows: first the top record, then one row per entry of msgList. feedback_msg
 * posts a reply behind a loading dialog and turns the response into a single row that the view
 * appends. Both requests are bound to the activity's lifecycle and deliver their results on the
 * main thread.
 */
package com.dt.fifth.modules.my.feedback.details;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.FeedBackDetails;
import com.dt.fifth.network.parameter.bean.FeedBackMsgBean;
import com.dt.fifth.network.parameter.req.FeedBackMsgBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedBackDetailsPresenter extends BasePresenter<FeedBackDetailsView> {

    @Inject
    public FeedBackDetailsPresenter() {
    }

    public void feedback(String id) {
        // The observeOn(io) call before map makes the flattening below run on an IO thread.
        mApi.getReq().feedback(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .map(feedBackDetails -> {
                    List<FeedBackDetails.MsgList> msgLists = feedBackDetails.msgList;
                    // The top record becomes row 0 with senderType "1"; for example, a record with
                    // 3 msgList entries gives 4 rows.
                    feedBackDetails.senderType = "1";
                    List<FeedBackDetails> data = new ArrayList<>();
                    data.add(feedBackDetails);
                    if (msgLists != null) {
                        for (int i = 0; i < msgLists.size(); i++) {
                            FeedBackDetails details = new FeedBackDetails();
                            details.createTime = msgLists.get(i).createTime;
                            details.msgType = msgLists.get(i).msgType;
                            // msgType 1 puts msg into desc, and 2 puts it into imgs. Other numbers
                            // leave both null. Integer.parseInt throws for a null or non-numeric
                            // msgType, which fails the whole load.
                            if (Integer.parseInt(msgLists.get(i).msgType) == 1) {
                                details.desc = msgLists.get(i).msg;
                            } else if (Integer.parseInt(msgLists.get(i).msgType) == 2) {
                                details.imgs = msgLists.get(i).msg;
                            }
                            details.senderType = msgLists.get(i).senderType;
                            data.add(details);
                        }
                    }

                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<FeedBackDetails>>() {
                    @Override
                    public void onNext(List<FeedBackDetails> feedBackDetails) {
                        get().setSuccess(feedBackDetails);
                    }

                    // A load error ends the refresh and shows the error layout.
                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {
                        get().setFail();
                    }
                });
    }

    public void feedback_msg(String id, String desc) {
        FeedBackMsgBody feedBackMsgBody = new FeedBackMsgBody(id, desc);
        mApi.getReq().feedback_msg(feedBackMsgBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<FeedBackMsgBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(FeedBackMsgBean feedBackMsgBean) {
                        // Builds a row shaped like a text message from the load step: msgType "1"
                        // with msg in desc, and senderType "1".
                        FeedBackDetails details = new FeedBackDetails();
                        details.id = feedBackMsgBean.feedbackId;
                        details.createTime = feedBackMsgBean.createTime;
                        details.desc = feedBackMsgBean.msg;
                        details.senderType = "1";
                        details.msgType = "1";
                        get().setSuccess(details);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {
                        // A failed send only shows a toast; the view is not called, so the typed
                        // text stays.
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.feed_back_fail));
                    }
                });
    }
}
