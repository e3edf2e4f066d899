/*
 * Presenter for the Google map screen, built on the same MapAllPresenter base as the AMap
 * presenter and following the same finish flow. That flow shows a loading dialog, adds the stored
 * points to the bounds builder, calls addPolyline and moveCamera, and passes each emitted path to
 * oss_upload.
 */
package com.dt.fifth.modules.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.dt.fifth.modules.dialog.LoadingFragmentDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.BikeTrackBody;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class MapGooglePresenter extends MapAllPresenter<MapAllView> {

    @Inject
    public MapGooglePresenter() {
    }

    private Polyline polyline;
    private LatLngBounds.Builder builder;
    /**
     * finish returns at once while this is null.
     */
    private List<LatLng> result;

    private void addPolyline(List<LatLng> gaodeLatLng) {

        // Lists with 0 or 1 points return here before anything else happens.
        if (gaodeLatLng.size() <= 1) {
            return;
        }
    }

    private void moveCamera() {
    }


    @Override
    public void finish(BikeTrackBody trackBody) {
        if (result == null) {
            return;
        }
        LoadingFragmentDialog dialog = new LoadingFragmentDialog(get().getBaseActivity());
        // The body runs on subscription, on the calling thread because no subscribeOn is set.
        // builder is checked for null before each point is included.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            dialog.show();

            for (int i = 0; i < result.size(); i++) {
                if (builder != null) {
                    builder.include(result.get(i));
                }
            }

            addPolyline(result);

            moveCamera();

        }, BackpressureStrategy.MISSING)
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        oss_upload(dialog, new File(path), trackBody);
                    }
                });
    }
}
