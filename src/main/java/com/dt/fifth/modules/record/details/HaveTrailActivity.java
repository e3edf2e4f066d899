/*
 * Abstract trail-detail screen shared by the map variants. It receives its presenter through
 * injection, fills two three-column grids with items built by the presenter, and controls a bottom
 * sheet. processLogic reads the track id from the intent and asks the presenter for the details.
 * The success callback refreshes the grids, the avatar, name and time, and passes the track points
 * to handlerLatLng, a no-op hook that subclasses override to draw the route.
 */
package com.dt.fifth.modules.record.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.parameter.bean.BikeTrackDetails;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import javax.inject.Inject;

public abstract class HaveTrailActivity extends BaseActivity<HaveTrailView> implements HaveTrailView {

  @Inject
  HaveTrailPresenter mPresenter;

  @BindView(R.id.ble_recycler_view_01)
  RecyclerView mBleRecyclerView01;
  @BindView(R.id.ble_recycler_view02)
  RecyclerView mBleRecyclerView02;
  @BindView(R.id.nickName)
  TextView mNickName;
  @BindView(R.id.createTime)
  TextView mCreateTime;
  @BindView(R.id.icon)
  RoundedImageView mIcon;
  @BindView(R.id.iconLayout)
  LinearLayout mIconLayout;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.img)
  ImageView mImg;

  /**
   * The first adapter shows the first three items and the second shows the rest.
   */
  private HaveTrailAdapter haveTrailAdapter01;
  private HaveTrailAdapter haveTrailAdapter02;
  private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
  protected LoadingDialog loadingDialog;

  @Override
  protected boolean isOpenDagger() {
    return true;
  }

  @Override
  protected TopBarType getTopBarType() {
    return TopBarType.None;
  }

  @Override
  protected StatusBarMode showBarStatus() {
    return StatusBarMode.Screen;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {

    haveTrailAdapter01 = new HaveTrailAdapter();
    haveTrailAdapter02 = new HaveTrailAdapter();
    // An empty BikeTrackDetails gives the grids their initial items before real data arrives;
    // subList(0, 3) needs at least three items or it throws.
    List<CarBleBean> bleBeans=mPresenter.getBikeTrackDetails(new BikeTrackDetails());
    mBleRecyclerView01.setLayoutManager(new GridLayoutManager(this, 3));
    mBleRecyclerView01.setAdapter(haveTrailAdapter01);
    haveTrailAdapter01.setList(bleBeans.subList(0,3));

    mBleRecyclerView02.setLayoutManager(new GridLayoutManager(this, 3));
    mBleRecyclerView02.setAdapter(haveTrailAdapter02);
    haveTrailAdapter02.setList(bleBeans.subList(3,bleBeans.size()));

  }

  @Override
  protected BasePresenter<HaveTrailView> createPresenter() {
    return mPresenter;
  }

  @Override
  protected void setListener() {

    setOnClick(R.id.back, v -> onBackPressed());

    bottomSheetBehavior = BottomSheetBehavior.from((LinearLayout) findViewById(R.id.sheet_bottom_layout));
    // The sheet is expanded here and collapsed at the end of setListener, after the state callback
    // has been registered.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int state) {
        switch (state) {
          case BottomSheetBehavior.STATE_EXPANDED:
            // 0 and 8 are the values of View.VISIBLE and View.GONE, chosen by sheet state.
            setSheetBehavior(0);
            break;
          case BottomSheetBehavior.STATE_COLLAPSED:
            setSheetBehavior(8);
            break;
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {
      }
    });

    collapseSlidBottomPanel();

  }

  public void collapseSlidBottomPanel() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  @Override
  protected void processLogic(@Nullable Bundle savedInstanceState) {

    loadingDialog = new LoadingDialog(this);
    // A missing extra gives a null id, which is passed on as is.
    String id = getIntent().getStringExtra("id");
    mPresenter.bike_track_detail(id);
  }

  private void setSheetBehavior(int visibility) {
  }

  @Override
  public BaseActivity<HaveTrailView> getBaseActivity() {
    return this;
  }

  @Override
  public void bike_track_detail_success(BikeTrackDetails bikeTrackDetails) {

    // Same split as in initView: the first three items go to the upper grid and the rest below.
    List<CarBleBean> bleBeans = mPresenter.getBikeTrackDetails(bikeTrackDetails);
    haveTrailAdapter01.setList(bleBeans.subList(0, 3));
    haveTrailAdapter02.setList(bleBeans.subList(3, bleBeans.size()));

    Glide.with(this).load(bikeTrackDetails.headName).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
    mNickName.setText(bikeTrackDetails.nickName);
    mCreateTime.setText(bikeTrackDetails.getCreateTime());
    // Only tracks with at least one point reach handlerLatLng, so overrides may read the first and
    // last entries.
    if (bikeTrackDetails.pointList != null && bikeTrackDetails.pointList.size() > 0) {
      handlerLatLng(bikeTrackDetails.pointList);
    }
  }

  /**
   * The default does nothing, so a variant that does not override it still shows the rest of the
   * details.
   */
  protected void handlerLatLng(List<BikeTrackDetails.PointList> pointList) {

  }
}
