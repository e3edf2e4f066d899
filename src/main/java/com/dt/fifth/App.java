package com.dt.fifth;

import android.widget.ProgressBar;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;
import com.dt.fifth.base.common.callback.EmptyCallback;
import com.dt.fifth.base.common.callback.ErrorCallback;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.utils.RestartUtils;
import com.dt.fifth.base.common.utils.Utils;
import com.dt.fifth.base.network.listener.MyConverterAdapterListener;
import com.dt.fifth.base.network.network.Api;
import com.dt.fifth.base.network.network.NetResponseBodyConverter;
import com.dt.fifth.di.DaggerAppComponent;
import com.dt.fifth.modules.big.ImageLoader;
import com.dt.fifth.network.AppResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.kingja.loadsir.core.LoadSir;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.previewlibrary.ZoomMediaLoader;
import com.qw.soul.permission.SoulPermission;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import io.rong.imlib.RongIMClient;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * Application: builds the Dagger graph and sets up the libraries the screens take as ready.
 */
public class App extends DaggerApplication {

    /**
     * Read by the Kotlin permission helpers for strings.
     */
    public static App INSTANCE;

    @Override
    public void onCreate() {
        INSTANCE = this;
        super.onCreate();
        // A new process counts as killed (-1) until SplashActivity sets 2; reset here too, since the
        // singleton outlives one Application when tests share a JVM.
        RestartUtils.getInstance().setAppStatus(-1);
        Utils.init(this);
        Hawk.init(this).build();
        Logger.addLogAdapter(new AndroidLogAdapter());
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // Must be ready before the first presenter gets its AppApiManager.
        Api.getInstance()
                .setContext(this)
                .initConverterFactory(new MyConverterAdapterListener() {
                    @Override
                    public <T> NetResponseBodyConverter<T> getResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
                        return new AppResponseBodyConverter<>(gson, adapter);
                    }
                })
                .initOkHttpClientBuilder()
                .addCookieJar()
                .initOkHttpClient();
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Pull-to-refresh and load-more reach their listeners only with a header and a footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));
        // okdownload (app and firmware updates) takes its context from its own manifest provider,
        // which this build does not merge in; give it the same context here.
        OkDownloadProvider.context = this;
        // Permission requests go through the activity on top.
        SoulPermission.init(this);
        // The AMap SDKs refuse to work until privacy consent is recorded.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        NaviSetting.updatePrivacyShow(this, true, true);
        NaviSetting.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // Team intercom signs in to the IM service under the app key that MemberPresenter's kick call sends.
        RongIMClient.init(this, "YOUR_APP_KEY");
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
