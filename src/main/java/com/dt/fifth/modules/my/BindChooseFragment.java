/*
 * Shows the bind-choice screen and sends each of its two buttons to a device-binding flow, either
 * the QR scanning screen or the search screen. The injected MyPresenter reaches the base class
 * through createPresenter.
 */
package com.dt.fifth.modules.my;

import android.os.Bundle;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.qr.QrCodeActivity;

import javax.inject.Inject;

public class BindChooseFragment extends BaseFragment<MyView> {
  @Inject
  MyPresenter presenter;

  @Override
  protected boolean isOpenDagger() {
    return true;
  }

  @Override
  protected int getRootLayoutResID() {
    return R.layout.fragment_bind_choose;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
  }

  @Override
  protected void setListener() {
    setOnClick(R.id.scanBind, o -> {//扫码绑定
      ActivityUtils.startActivity(QrCodeActivity.class);
    });
    setOnClick(R.id.searchBind, o -> {//搜索绑定
      ActivityUtils.startActivity(BleSearchActivity.class);
    });
  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {


  }

  /**
   * Returns the field that BindChooseFragment_MembersInjector assigns, so it is only non-null once
   * injection has run.
   */
  @Override
  protected BasePresenter<MyView> createPresenter() {
    return presenter;
  }


  @Override
  public BaseActivity getBaseActivity() {
    return null;
  }
}
