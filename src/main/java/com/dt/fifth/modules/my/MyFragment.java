/*
 * Drives the profile tab. Each time the tab becomes visible it shows the logged-in user's name and
 * avatar, or a not-logged-in placeholder, and asks MyPresenter for the unread-message count. That
 * count comes back as a MsgHotEvent on RxBus and toggles the red dot. Most menu rows pass isLogin
 * first and then open their screen; the navigation-service row instead calls the presenter, whose
 * answer arrives in navQuery. Other rows open system settings for battery optimisation, vendor
 * background management or notifications, or clear local caches.
 */
package com.dt.fifth.modules.my;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.CleanUtils;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.car.nav.OpenNavServiceingActivity;
import com.dt.fifth.modules.car.renew.RenewNavServiceActivity;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.h5.GoCourseH5Activity;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.my.about.AboutActivity;
import com.dt.fifth.modules.my.faq.FAQActivity;
import com.dt.fifth.modules.my.feedback.FeedBackActivity;
import com.dt.fifth.modules.my.news.SystemNewsActivity;
import com.dt.fifth.modules.my.pwd.RevisePwdActivity;
import com.dt.fifth.modules.my.revise.ReviseInfoActivity;
import com.dt.fifth.network.parameter.bean.MedalBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.MsgHotEvent;
import com.dt.fifth.service.ForegroundDaemonService;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import javax.inject.Inject;

public class MyFragment extends BaseFragment<MyView> implements MyView, PromptDialog.OnPromptClickListener {

  @BindView(R.id.title_bar)
  RelativeLayout mTitleBar;
  @BindView(R.id.name)
  TextView mName;
  @BindView(R.id.icon)
  RoundedImageView mIcon;
  @BindView(R.id.newDot)
  View mNewDot;
  @BindView(R.id.iconFastBlur)
  ImageView mIconFastBlurImg;
  @Inject
  MyPresenter presenter;

  /**
   * Built in initView with the error_11 message and this fragment as listener; confirming it leads
   * to onPromptConfirm.
   */
  private PromptDialog promptDialog;

  @Override
  protected boolean isOpenDagger() {
    return true;
  }

  @Override
  protected int getRootLayoutResID() {
    return R.layout.fragment_my;
  }

  @Override
  protected boolean isBarDarkFont() {
    return true;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setTitleView(mTitleBar);
    promptDialog = new PromptDialog(getActivity()).setMsg(getString(R.string.error_11)).setOnPromptClickListener(this);
  }

  @Override
  protected void onVisibleToUser() {
    // Runs on every visibility change rather than once, so the header always matches the current
    // Global user data when the tab is shown.
    initUserData();
  }

  private void initUserData() {
    UserData userData = Global.getUserData();
    // A null user means logged out: the blur backdrop is hidden and no unread-count request is
    // sent.
    if (userData != null) {
      mName.setText(userData.nickName);
      mIconFastBlurImg.setVisibility(View.VISIBLE);
      Glide.with(this).load(userData.headImg).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
      // No result comes back here; MyPresenter posts the response as a MsgHotEvent, which the
      // subscription in setListener handles.
      presenter.msg_hot();
    } else {
      mName.setText(getString(R.string.not_login));
      mIcon.setImageResource(R.mipmap.pic_thedefault_120);
      mIconFastBlurImg.setVisibility(View.GONE);
    }
  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {

  }

  @Override
  protected void setListener() {

    // The subscription is tied to the fragment lifecycle. A push event only triggers a fresh
    // query, and that query's answer arrives as another event carrying msgHotBean. For other
    // events the dot shows when getUserNum() is above zero, so 3 shows it and 0 hides it.
    toObservableAndBindToLifecycle(MsgHotEvent.class, msgHotEvent -> {
      if (msgHotEvent.isPush) {
        presenter.msg_hot();
      } else if (msgHotEvent.msgHotBean.getUserNum() > 0) {
        mNewDot.setVisibility(View.VISIBLE);
      } else mNewDot.setVisibility(View.GONE);
    });

    setOnClick(R.id.batteryCapacity, o -> {
      Log.e("TAG", "setListener: batteryCapacity ");
      batteryCapacity();
    });

    // Huawei and Honor are checked before Samsung; on any other brand the tap does nothing.
    setOnClick(R.id.backstageSetting, o -> {
      boolean huawei = isHuawei();
      boolean samsung = isSamsung();
      if (huawei) {
        goHuaweiSetting();
      } else if (samsung) {
        goSamsungSetting();
      }
    });

    isNotificationEnable(getContext());
    setOnClick(R.id.foregroundDaemonService, o -> {
      openNatificationSetting();
    });

    setOnClick(R.id.home_news, o -> {
      // isLogin has already shown the toast and opened the login screen on failure, so the handler
      // only needs to return.
      if (!isLogin()) return;
      ActivityUtils.startActivity(SystemNewsActivity.class);
    });
    setOnClick(R.id.passwordLayout, o -> {
      if (!isLogin()) return;
      ActivityUtils.startActivity(RevisePwdActivity.class);
    });
    // The About row, cache clearing and the three system-settings rows are the only actions here
    // that work without a login.
    setOnClick(R.id.aboutLayout, o -> ActivityUtils.startActivity(AboutActivity.class));


    setOnClick(R.id.faq, o -> {
      if (!isLogin()) return;
      ActivityUtils.startActivity(FAQActivity.class);
    });
    setOnClick(R.id.guiji, o -> {
      if (!isLogin()) return;
      ActivityUtils.startActivity(GoCourseH5Activity.class);
    });
    setOnClick(R.id.icon, o -> {
      if (!isLogin()) return;
      ActivityUtils.startActivity(ReviseInfoActivity.class);
    });
    setOnClick(R.id.name, o -> {
      if (!isLogin()) return;
      ActivityUtils.startActivity(ReviseInfoActivity.class);
    });
    setOnClick(R.id.feedbackLayout, o -> {
      if (!isLogin()) return;
      ActivityUtils.startActivity(FeedBackActivity.class);
    });
    setOnClick(R.id.search_bindLayout, o -> {
      if (!isLogin()) return;
      ActivityUtils.startActivity(BleSearchActivity.class);
    });
    setOnClick(R.id.nav_service, o -> {
      if (!isLogin()) return;
      // The presenter's answer arrives in navQuery, which picks the screen to open.
      presenter.svs_tights_query();
    });

    // Deletes internal cache, internal databases, external cache, the temp-photo directory and the
    // image cache in that order, then shows the success toast.
    setOnClick(R.id.clearCacheLayout,
        o -> {
          CleanUtils.cleanInternalCache();
          CleanUtils.cleanInternalDbs();
          CleanUtils.cleanExternalCache();
          CleanUtils.cleanCustomDir(FileUtils.getTempPhotoParentPath());
          CleanUtils.clearImageAllCache();
          ToastUtils.showLong(getString(R.string.clear_cache_success));
        });
  }

  /**
   * Acts only on API 23 and above, where battery optimisation exists. If the app is already exempt
   * nothing happens; otherwise it opens the system request to exempt this package, an intent
   * Android accepts only when the app declares REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.
   */
  private void  batteryCapacity() {   //后台运行白名单
    if(Build.VERSION.SDK_INT >= 23) {
      if(!isIgnoringBatteryOptimizations()) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
      }
    }
  }

  /**
   * 判断 应用是否已经 在 手机的白名单中
   */
  private boolean isIgnoringBatteryOptimizations() {
    // Returns false when the power service is unavailable, which makes batteryCapacity show the
    // request; it calls an API 23 method, so callers must check the SDK level first.
    boolean isIgnoring = false;
    PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
    if (powerManager != null) {
      isIgnoring = powerManager.isIgnoringBatteryOptimizations(getContext().getPackageName());
    }
    return isIgnoring;
  }

  /**
   * From API 26 the service must be started with startForegroundService, and it then has to call
   * startForeground promptly or the system stops it.
   */
  private void initForegroundDaemonService(Context mContext) {
    Intent intent_start = new Intent(mContext, ForegroundDaemonService.class);
    if (Build.VERSION.SDK_INT >= 26) {
      mContext.startForegroundService(intent_start);
    } else {
      mContext.startService(intent_start);
    }
  }

  /**
   * Lowercases BRAND before comparing, so values such as "HUAWEI" or "Honor" both count as Huawei.
   */
  public boolean isHuawei() {
    if (Build.BRAND == null) {
      return false;
    } else {
      return Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor");
    }
  }

  public static boolean isSamsung() {
    return Build.BRAND != null ? Build.BRAND.toLowerCase().equals("samsung") : false;
  }


  //后台防杀
  private static final int REQUEST_CODE_FOR_NATIFICATION = 0b1_0000_0001;

  /**
   * Returns false both when notifications are disabled and when the lookup throws.
   */
  private boolean isNotificationEnable(Context context) {
    boolean isOpened = false;
    try {
      isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isOpened;
  }

  private void openNatificationSetting() {
    Intent intent = new Intent();
    // API 26 and above use the notification settings action with the
    // android.provider.extra.APP_PACKAGE extra. API 21–25 use the same action with the app_package
    // and app_uid extras, and older releases fall back to the app details page.
    if (Build.VERSION.SDK_INT >= 26) {
      // android 8.0引导
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName());
    } else if (Build.VERSION.SDK_INT >= 21) {
      // android 5.0-7.1
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", getContext().getPackageName());
      intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
    } else {
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
    }
    // 跳转到系统的通知设置界面
    startActivityForResult(intent, REQUEST_CODE_FOR_NATIFICATION);
  }


  /***
   * 跳转三星白名单设置界面
   */
  private void goSamsungSetting() {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Every release from API 9 opens the standard app details page for this package; the other
    // branch covers only API 8 and below.
    if (Build.VERSION.SDK_INT >= 9) {
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
    } else if (Build.VERSION.SDK_INT <= 8) {
      intent.setAction(Intent.ACTION_VIEW);
      intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
      intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
    }
    startActivity(intent);
  }

  /**
   * 跳转华为后台管理
   */
  private void goHuaweiSetting() {
    // Chooses the Huawei system-manager screen by SDK level. API 28+ and API 23–25 share the
    // startup list screen, API 26–27 use the app-control screen, and older releases open the
    // permission manager.
    if (Build.VERSION.SDK_INT >= 28) {
      //Android 9.0
      showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    } else if (Build.VERSION.SDK_INT >= 26) {
      //Android 8.0、8.1
      showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
    } else if (Build.VERSION.SDK_INT >= 23) {
      //Android 6.0、7.0和7.1
      showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    } else {
      //Android 6.0之前
      showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.com.huawei.permissionmanager.ui.MainActivity");
    }
  }

  /**
   * Starts an explicit component; if that package or activity does not exist on the device,
   * startActivity throws ActivityNotFoundException.
   */
  private void showActivity(String PackageName, String ClassName) {
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(PackageName, ClassName));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * Opens the profile editor without a login check.
   */
  @Override
  public void onPromptConfirm() {
    ActivityUtils.startActivity(ReviseInfoActivity.class);
  }

  @Override
  public void onPromptCancel() {

  }

  @Override
  public void medal_list_success(List<MedalBean> medalBeans) {

  }

  @Override
  public void medal_list_fail() {

  }

  /**
   * isService is true when residueDay > 0. An active service opens RenewNavServiceActivity;
   * residueDay 0, for example, opens OpenNavServiceingActivity.
   */
  @Override
  public void navQuery(boolean isService) {
    if (!isService)
      ActivityUtils.startActivity(OpenNavServiceingActivity.class);
    else
      ActivityUtils.startActivity(RenewNavServiceActivity.class);
  }


  /**
   * On failure it shows the please_login toast and starts LoginActivity before returning false, so
   * callers only need to return.
   */
  private boolean isLogin() {
    if (Global.getUserData() == null) {
      ToastUtils.showLong(getString(R.string.please_login));
      ActivityUtils.startActivity(LoginActivity.class);
      return false;
    }
    return true;
  }

  /**
   * Hands the injected presenter to the base class; MyFragment_MembersInjector sets it.
   */
  @Override
  protected BasePresenter<MyView> createPresenter() {
    return presenter;
  }

  @Override
  protected TopBarType getTopBarType() {
    return TopBarType.None;
  }

  @Override
  public BaseActivity getBaseActivity() {
    return null;
  }

  /**
   * MyPresenter binds medal_list and msg_hot through getBaseFragment, and svs_tights_query through
   * getFragment, to this fragment's lifecycle; both methods return this.
   */
  @Override
  public BaseFragment<MyView> getBaseFragment() {
    return this;
  }

  @Override
  public BaseFragment getFragment() {
    return this;
  }
}
