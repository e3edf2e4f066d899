/*
 * Offers a bottom sheet of map apps for navigating to the point and name given to the constructor.
 * When the view is built, the tx_map and baidu_map rows are shown or hidden depending on whether
 * their packages are installed. The google_map and gaode_map rows always stay visible; they check
 * installation only when tapped and show an error toast if the app is missing. Every choice
 * dismisses the dialog first and then hands the stored point to NavigationUtils, converted as each
 * row requires.
 */
package com.dt.fifth.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.AppUtils;
import com.dt.fifth.base.common.utils.GpsToBaidu;
import com.dt.fifth.base.common.utils.NavigationUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.map.go.MyLatLng;

public class MapSelectDialog extends BaseDialogFragment {

    private TextView baidu_map;
    private View baidu_map_view;
    private TextView tx_map;
    private View tx_map_view;

    private String name;

    /**
     * Built once in the constructor from the raw latitude and longitude. Each click handler
     * converts it as it needs.
     */
    private MyLatLng myLatLng;

    public MapSelectDialog(FragmentActivity fragmentActivity, double latitude, double longitude,String name) {
        super(fragmentActivity);
            myLatLng = new MyLatLng(latitude, longitude);
            this.name=name;
        }

        @Override
        public int bindLayout () {
            return R.layout.dialog_map_select;
        }

        @Override
        public int bindTheme () {
            return R.style.UpdateEmailDialogStyle;
        }

        @Override
        public void setWindowStyle (Window window) {
            window.setGravity(Gravity.BOTTOM);
        }

        @Override
        public void initView (BaseDialogFragment dialogFragment, View v){

            baidu_map_view = v.findViewById(R.id.baidu_map_view);
            baidu_map = v.findViewById(R.id.baidu_map);

            tx_map_view = v.findViewById(R.id.tx_map_view);
            tx_map = v.findViewById(R.id.tx_map);


            // The row and its companion view are hidden together when the checked package is
            // absent, and shown again otherwise. Null checks guard against the layout lacking
            // either id.
            if(!AppUtils.isAppInstalled("com.tencent.map")){
                if(tx_map_view!=null){
                    tx_map_view.setVisibility(View.GONE);
                }
                if(tx_map!=null){
                    tx_map.setVisibility(View.GONE);
                }
            }else {
                if(tx_map_view!=null){
                    tx_map_view.setVisibility(View.VISIBLE);
                }
                if(tx_map!=null){
                    tx_map.setVisibility(View.VISIBLE);
                }
            }

            // Uses the same show-or-hide rule as above for the baidu_map row and its companion
            // view.
            if(!AppUtils.isAppInstalled("com.baidu.BaiduMap")){
                if(baidu_map_view!=null){
                    baidu_map_view.setVisibility(View.GONE);
                }
                if(baidu_map!=null){
                    baidu_map.setVisibility(View.GONE);
                }
            }else {
                if(baidu_map_view!=null){
                    baidu_map_view.setVisibility(View.VISIBLE);
                }
                if(baidu_map!=null){
                    baidu_map.setVisibility(View.VISIBLE);
                }
            }


            setOnClick(R.id.cancel, v1 -> {
                dismiss();
            });


            // Installation is checked at tap time, not when the view is built, so this row always
            // appears. If the app is missing, the user gets the error_29 toast instead of
            // navigation. This row passes the point unchanged.
            setOnClick(R.id.google_map, v1 -> {
                dismiss();
                if (AppUtils.isAppInstalled("com.google.android.apps.maps")) {
                    NavigationUtils.startGoogleNavi(myLatLng);
                } else {
                    ToastUtils.showLong(R.string.error_29);
                }
            });

            // Also checks installation at tap time, showing error_30 if the app is missing. The
            // point goes through NavigationUtils.convertGps and is sent together with the
            // destination name.
            setOnClick(R.id.gaode_map, v1 -> {
                dismiss();
                if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    NavigationUtils.toGaodeNavi(NavigationUtils.convertGps(myLatLng), name);
                } else {
                    ToastUtils.showLong(R.string.error_30);
                }
            });

            // There is no installation check here because initView only shows this row when the
            // package check passed. The point is converted with GpsToBaidu.wgs2bd, not convertGps.
            setOnClick(R.id.baidu_map, v1 -> {
                dismiss();
                NavigationUtils.toBaiduNavi(GpsToBaidu.wgs2bd(myLatLng));
            });


            // Like the baidu row, this relies on the visibility check in initView. It uses
            // convertGps and passes the name, as the gaode row does.
            setOnClick(R.id.tx_map, v1 -> {
                dismiss();
                    NavigationUtils.toTencentNavi(NavigationUtils.convertGps(myLatLng), name);
            });
        }

        @Override
        public void onCancel (BaseDialogFragment dialogFragment){

        }

        @Override
        public void onDismiss (BaseDialogFragment dialogFragment){

        }

    }
