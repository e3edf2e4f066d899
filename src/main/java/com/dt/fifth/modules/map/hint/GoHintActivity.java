package com.dt.fifth.modules.map.hint;

import android.os.Bundle;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.map.navi.MapGdRouteActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Location guide shown by the "go" tab when location is not granted. Its button asks for
 * location; once granted it opens the route screen, as the tab does when location is granted,
 * with the extras it was given (bleMac, bikeId), and closes.
 */
public class GoHintActivity extends BaseActivity<BaseView> {

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_go_hint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.permission_location));
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.go_hint_grant, o -> requestLocation());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The key MainPresenter reads: the guide has been shown.
        Hawk.put("ACTION_GO_HINT", true);
    }

    private void requestLocation() {
        PermissionManagerKt.requestLocationPermission((allGranted, deniedPermission) -> {
            if (allGranted) {
                ActivityUtils.startActivity(getIntent().getExtras(), MapGdRouteActivity.class,
                        R.anim.open_activity_top_anim, 0);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    /**
     * Registered in DaggerAppComponent, which injects nothing into it.
     */
    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
