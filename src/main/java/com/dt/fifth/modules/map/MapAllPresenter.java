/*
 * Base presenter for the ride map. It keeps the track points pushed in by onGaodeMapData and the
 * start time set by the activity, and runs two upload steps when a ride ends. oss_upload sends an
 * image file as a multipart form, builds the BikeTrackBody on an IO thread, then passes it to
 * bike_track on the main thread. bike_track posts the body; on success or on an app error code it
 * closes the loading dialog and sends GoBikeTrackEvent over RxBus. Subclasses implement finish.
 */
package com.dt.fifth.modules.map;

import com.amap.api.maps.model.LatLng;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.dialog.LoadingFragmentDialog;
import com.dt.fifth.modules.map.go.MyLatLng;
import com.dt.fifth.modules.map.listener.OnGoToMapListener;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.UploadBean;
import com.dt.fifth.network.parameter.req.BikeTrackBody;
import com.dt.fifth.send.BikeTrackEvent;
import com.dt.fifth.send.GoBikeTrackEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class MapAllPresenter<VIEW extends MapAllView> extends BasePresenter<VIEW> implements OnGoToMapListener {
    @Inject
    AppApiManager mApi;
    @Inject
    OnGoToMapListenerManager mapListenerManager;
    /**
     * Each onGaodeMapData call replaces this list rather than adding to it, and oss_upload reads
     * whichever list is current at that moment.
     */
    protected List<MyLatLng> myLatLngs = new ArrayList<>();
    protected BleAnalyseBean bleAnalyseBean;
    /**
     * volatile, so a value written through setRequest on one thread is seen by reads on other
     * threads.
     */
    protected volatile boolean isRequest;
    protected boolean isKm;
    protected float mileage;
    protected long cyclingStartTime;
    protected boolean isFirst = true;

    public void setCyclingStartTime(long cyclingStartTime) {
        this.cyclingStartTime = cyclingStartTime;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public abstract void finish(BikeTrackBody requestData);

    /**
     * On success, BikeTrackEvent is sent before the dialog is dismissed, then GoBikeTrackEvent. On
     * an app error code only the dismiss and GoBikeTrackEvent happen, so listeners of
     * GoBikeTrackEvent run in both cases.
     */
    protected void bike_track(LoadingFragmentDialog loadingFragmentDialog, BikeTrackBody bikeTrackBody) {
        mApi.getReq().bike_track(bikeTrackBody)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        RxBus.send(new BikeTrackEvent());
                        loadingFragmentDialog.dismiss();
                        RxBus.send(new GoBikeTrackEvent());

                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        loadingFragmentDialog.dismiss();
                        RxBus.send(new GoBikeTrackEvent());

                    }
                });
    }

    protected void oss_upload(LoadingFragmentDialog loadingFragmentDialog, File file, BikeTrackBody bikeTrackBody) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody multipartBody = builder.build();
        mApi.getReq().oss_upload(multipartBody).observeOn(Schedulers.io()).map(new Function<UploadBean, BikeTrackBody>() {
            @Override
            public BikeTrackBody apply(UploadBean uploadBean) throws Exception {
                // The body passed in is filled in place and returned. Each point's latitude,
                // longitude and timestamp become strings, and an empty track gives an empty
                // pointList rather than null.
                bikeTrackBody.pointList = new ArrayList<>();
                for (int i = 0; i < myLatLngs.size(); i++) {
                    BikeTrackBody.PointList pointList = new BikeTrackBody.PointList();
                    pointList.latitude = String.valueOf(myLatLngs.get(i).latitude);
                    pointList.longitude = String.valueOf(myLatLngs.get(i).longitude);
                    pointList.timestamp = String.valueOf(myLatLngs.get(i).timestamp);
                    bikeTrackBody.pointList.add(pointList);
                }
                bikeTrackBody.bikeId = get().getBikeId();
                bikeTrackBody.pointImg = uploadBean.url;
                // This is 0 when the activity's Intent carried no start time.
                bikeTrackBody.startTime = String.valueOf(cyclingStartTime);
                return bikeTrackBody;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<BikeTrackBody>() {
            @Override
            public void onNext(BikeTrackBody bikeTrackBody) {
                bike_track(loadingFragmentDialog, bikeTrackBody);

            }

            // When the upload fails, the dialog is only dismissed: no track is posted and no
            // GoBikeTrackEvent is sent.
            @Override
            protected void onAppErrorCode(int code, String message) {
                loadingFragmentDialog.dismiss();

            }
        });
    }

    /**
     * Forwards stats to the attached view; updates that arrive while get() returns null are
     * dropped.
     */
    @Override
    public void onAdapterData(List<CarBleBean> carBleBeans) {
        if (get() != null) {
            get().onAdapterData(carBleBeans);
        }
    }

    /**
     * Only the MyLatLng list is stored. The isFirst argument and the LatLng list are not used
     * here.
     */
    @Override
    public void onGaodeMapData(boolean isFirst, List<LatLng> latLngList, List<MyLatLng> myLatLngs) {
        this.myLatLngs = myLatLngs;

    }
}
