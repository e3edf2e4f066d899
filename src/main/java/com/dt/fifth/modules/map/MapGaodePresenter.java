/*
 * Draws a ride track as a polyline on an AMap map, fits the camera to it, takes a screenshot of
 * the map and passes the saved image to oss_upload together with the track body. setMap must run
 * before any drawing, because addPolyline, moveCamera and finish call aMap directly.
 * onGaodeMapData fills the shared builder and result fields once the view reports it has finished,
 * and finish reads them, so finish does nothing until that branch has run.
 */
package com.dt.fifth.modules.map;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.ImageUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingFragmentDialog;
import com.dt.fifth.modules.map.go.MyLatLng;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.BikeTrackBody;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapGaodePresenter extends MapAllPresenter<MapAllView> {

    @Inject
    public MapGaodePresenter() {
    }

    private AMap aMap;
    private Polyline polyline;
    /**
     * Bounds of the track, created only in the finished branch of onGaodeMapData; while it is
     * null, finish adds no points and moveCamera leaves the camera where it is.
     */
    private LatLngBounds.Builder builder;
    /**
     * Points stored at finish time and read by finish; while null, finish returns at once.
     */
    private volatile ArrayList<LatLng> result;

    public void setMap(AMap map) {
        this.aMap = map;
    }

    @Override
    public void onGaodeMapData(boolean isGaode, List<LatLng> gaodeLatLng, List<MyLatLng> googleLatLng) {
        super.onGaodeMapData(isGaode, gaodeLatLng, googleLatLng);
        if (!isGaode) {
            // This branch runs only once, because isRequest is cleared here; a later call with the
            // view still finished falls to the else branch instead. It also unregisters this
            // presenter from the listener manager before telling the view that the track is
            // complete.
            if (get() != null && get().isFinish() && isRequest) {
                isRequest = false;
                builder = new LatLngBounds.Builder();
                // Copied into a new list, so later changes to the caller's list do not alter the
                // points that finish draws.
                result = new ArrayList<>(gaodeLatLng);
                mapListenerManager.removeOnGoToMapListener(this);
                get().addFinish();
            } else {
                // Before the finished state, only the first batch of points is drawn and later
                // batches are ignored.
                if (isFirst) {
                    isFirst = false;
                    addPolyline(gaodeLatLng);
                }
            }
            return;
        }
        // With AMap data the line is created once and then updated in place with setPoints, so the
        // map keeps a single polyline. If the first batch was too short, polyline stays null and
        // creation is tried again on the next call.
        if (polyline == null) {
            addPolyline(gaodeLatLng);
        } else {
            polyline.setPoints(gaodeLatLng);
        }
    }

    private void addPolyline(List<com.amap.api.maps.model.LatLng> gaodeLatLng) {

        // A line needs at least two points. With 0 or 1 the method returns without setting
        // polyline, so nothing is drawn.
        if (gaodeLatLng.size() <= 1) {
            return;
        }

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(6)
                .color(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_FD523F))
                .addAll(gaodeLatLng)
                .zIndex(1);

        polyline = aMap.addPolyline(polylineOptions);
    }

    private void moveCamera() {
        if (builder != null) {
            // Fits every included point on screen, with 30 dp of padding converted to pixels.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
        }
    }


    @Override
    public void finish(BikeTrackBody trackBody) {
        // Nothing to draw until onGaodeMapData has stored the finished track.
        if (result == null) {
            return;
        }
        LoadingFragmentDialog dialog = new LoadingFragmentDialog(get().getBaseActivity());
        // The body runs on subscription, on the calling thread since no subscribeOn is set. The
        // dialog is shown and the line and camera are updated there, and one path is emitted for
        // each screenshot.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            dialog.show();

            for (int i = 0; i < result.size(); i++) {
                if (builder != null) {
                    builder.include(result.get(i));
                }
            }

            addPolyline(result);

            moveCamera();


            //800毫秒后截图一次
            ThreadUtils.runOnUiThreadDelayed(() -> aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {

                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int i) {

                    // A null bitmap emits an empty string. An empty temp path skips the save and
                    // emits that empty path. The subscriber turns either case into the error
                    // toast.
                    if (bitmap != null) {
                        String tempPhotoPath = FileUtils.getTempPhotoPath();
                        if (!TextUtils.isEmpty(tempPhotoPath)) {
                            ImageUtils.save(bitmap, tempPhotoPath, Bitmap.CompressFormat.JPEG);
                        }
                        emitter.onNext(tempPhotoPath);
                    } else {
                        emitter.onNext("");
                    }
                }
            }), 800);

        }, BackpressureStrategy.MISSING)
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        // An empty path means no screenshot was saved, so the error message is
                        // shown and the dialog closed.
                        if (TextUtils.isEmpty(path)) {
                            ToastUtils.showLong(MapGaodePresenter.this.get().getBaseActivity().getString(R.string.error_25));
                            dialog.dismiss();
                            return;
                        }
                        // The dialog is passed on to oss_upload rather than being dismissed here.
                        oss_upload(dialog, new File(path), trackBody);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {
                        // Errors only close the dialog and log; the user sees no message.
                        dialog.dismiss();
                        LogUtils.e("create onAppErrorCode");
                    }
                });
    }
}
