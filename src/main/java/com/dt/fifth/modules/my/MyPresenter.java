/*
 * Runs the profile tab's three network requests through AppApiManager and reports their results.
 * The medal list is cut to four and handed to the view; the unread-message count is broadcast on
 * RxBus as a MsgHotEvent instead; the navigation-service query reaches navQuery as a boolean. Each
 * request is bound to the view's fragment lifecycle and switched to the main thread before its
 * callbacks run. Each request calls get() on the view when it starts, so a view must be attached
 * at call time.
 */
package com.dt.fifth.modules.my;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.MedalBean;
import com.dt.fifth.network.parameter.bean.MsgHotBean;
import com.dt.fifth.network.parameter.bean.TightsQueryBean;
import com.dt.fifth.send.MsgHotEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyPresenter extends BasePresenter<MyView> {

  @Inject
  AppApiManager mApi;

  @Inject
  public MyPresenter(){

  }


  public void medal_list() {
    mApi.getReq().medal_list()
         .observeOn(Schedulers.io())
         .compose(get().getBaseFragment().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new AppRemoteSubscriber<List<MedalBean>>() {
           @Override
           public void onNext(List<MedalBean> medalBeanList) {
            // Caps the list at four: 6 medals give subList(0, 4), a view of the first four, while
            // 3 medals pass through unchanged.
            if (medalBeanList.size() > 4) {
                   // The view can detach while the request is in flight, so each callback checks
                   // get() again before using it.
                   if (get() != null) {
                     get().medal_list_success(medalBeanList.subList(0, 4));
                   }
                 } else {
                   if (get() != null) {
                     get().medal_list_success(medalBeanList);
                   }
            }

           }

           @Override
           protected void onAppErrorCode(int code, String errMsg) {
             if (get() != null)
               get().medal_list_fail();
           }
         });
  }

  public void msg_hot() {
    mApi.getReq().msg_hot()
        .observeOn(Schedulers.io())
        .compose(get().getBaseFragment().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
          @Override
          public void onNext(MsgHotBean msgHotBean) {
             // Only non-null responses are posted, and error codes are ignored, so the dot keeps
             // its last state when a request fails.
             if(msgHotBean != null){
               MsgHotEvent msgHotEvent = new MsgHotEvent();
               msgHotEvent.msgHotBean = msgHotBean;
               RxBus.send(msgHotEvent);
             }
          }

          @Override
          protected void onAppErrorCode(int code, String errMsg) {

          }
        });
  }

  public void svs_tights_query() {
    mApi.getReq().svs_tights_query()
        .observeOn(Schedulers.io())
        .compose(get().getFragment().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<TightsQueryBean>(new LoadingDialog(get().getFragment().getActivity())) {
          @Override
          public void onNext(TightsQueryBean tightsQueryBean) {
            // tightsQueryBean.residueDay 服务剩余天数 <= 0 表示未开通
            if (get() != null)
              get().navQuery(tightsQueryBean.residueDay>0);
          }

          @Override
          protected void onAppErrorCode(int code, String errMsg) {

          }
        });
  }

}
