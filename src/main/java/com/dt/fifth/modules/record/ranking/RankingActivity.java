/*
 * Shows a paged leaderboard of riding mileage, with a header row for the signed-in user, and
 * switches between four ranking periods through a radio group. processLogic builds the list and
 * shows the loading state, then request asks the presenter for the current page and sort code. The
 * presenter answers through bike_rank_success for the user header and setSuccess for the page of
 * entries, or through setFail on an error code. Choosing another period changes sort and restarts
 * the list through the base class refresh, and the unit flag and sort code are fields shared by
 * all these callbacks.
 */
package com.dt.fifth.modules.record.ranking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.BikeRankBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

public class RankingActivity extends BaseListActivity<RankingView> implements RankingView, RadioGroup.OnCheckedChangeListener {

    /**
     * Its checked id selects the ranking period; the listener is attached in setListener.
     */
    @BindView(R.id.ranking_group)
    RadioGroup mTrailGroup;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Passed to onContentViewLoad in processLogic before the loading layout is shown.
     */
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.mileage)
    TextView mMileage;
    @BindView(R.id.unit)
    TextView mUnit;
    /**
     * Header for the user's own entry, made visible on each successful response and hidden by
     * setFail.
     */
    @BindView(R.id.me_layout)
    LinearLayout mMeLayout;

    /**
     * Must be set before createPresenter or request run, since both read it directly.
     */
    @Inject
    RankingPresenter mPresenter;

    private RankingAdapter rankingAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Button last made bold, kept so it can be set back to normal on the next change; null until
     * the first change.
     */
    private RadioButton lastRb;
    /**
     * Read once in initView from Global.isKm(), so the unit shown stays fixed for the life of this
     * screen.
     */
    private boolean isKm;
    /**
     * Sort code sent to bike_rank: 1, 2, 3 or 4 for the day, week, month and all buttons; starts
     * at 1 in initView.
     */
    private int sort;

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<RankingView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.ranking));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        isKm = Global.isKm();
        sort = 1;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTrailGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rankingAdapter = new RankingAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(rankingAdapter);

        loadingDialog = new LoadingDialog(this);

        // Registers the content view, shows the loading layout, then fires the first request, in
        // that order.
        onContentViewLoad(mLayout);
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void setSuccess(AllResBean allResBean) {
        super.setSuccess(allResBean);
        // The presenter passes bikeRankBean.rankPage here, so the cast holds for responses from
        // this screen.
        BikeRankBean.RankPage rankPage = (BikeRankBean.RankPage) allResBean;
        // Page 1 replaces the list, so a period change clears the old rows; later pages append,
        // e.g. page 2 adds its rows under page 1's.
        if (pageNum == 1) {
            rankingAdapter.setList(rankPage.list);
        } else {
            rankingAdapter.addData(rankPage.list);
        }
    }

    @Override
    protected void request() {
        mPresenter.bike_rank(pageNum, pageSize, sort);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Bolds the newly checked button and returns the previous one to normal, so only one label
        // is bold.
        RadioButton radioButton = group.findViewById(checkedId);
        setTypeface(radioButton, Typeface.BOLD);
        if (lastRb != null) {
            setTypeface(lastRb, Typeface.NORMAL);
        }
        lastRb = radioButton;

        // An id outside these four leaves sort unchanged.
        if (checkedId == R.id.day_ranking) {
            sort = 1;
        } else if (checkedId == R.id.week_ranking) {
            sort = 2;
        } else if (checkedId == R.id.month_ranking) {
            sort = 3;
        } else if (checkedId == R.id.all_ranking) {
            sort = 4;
        }
        // Plays only the refresh animation, then calls the base onRefresh so the list reloads with
        // the new sort.
        mRefresh.autoRefreshAnimationOnly();
        onRefresh(mRefresh);
    }

    private void setTypeface(RadioButton radioButton, int style) {
        Typeface typeface = Typeface.defaultFromStyle(style);
        radioButton.setTypeface(typeface);
    }

    @Override
    public void bike_rank_success(BikeRankBean.Me me) {
        mMeLayout.setVisibility(View.VISIBLE);
        UserData userData = Global.getUserData();
        // Avatar and nickname come from Global.getUserData(), not from the response.
        Glide.with(this)
                .load(userData.headImg)
                .placeholder(R.mipmap.pic_thedefault_120)
                .into(mIcon);
        mNickName.setText(userData.nickName);
        // With no me entry in the response, mileage shows "0" and rank shows the not-ranked text.
        if (me == null) {
            mMileage.setText("0");
            mRank.setText(getString(R.string.not_rank));
        } else {
            // Mileage is converted by DataUtils.getMileage using the unit flag, then formatted
            // into the ble_unit_type_11 string.
            mMileage.setText(getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) me.getMileage(), isKm)));
            mRank.setText(me.rank);
        }
        // Unit label is chosen by isKm and set in both branches.
        mUnit.setText(getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
    }

    @Override
    public void setFail() {
        super.setFail();
        // Hides the header so values from an earlier success are not left on screen.
        mMeLayout.setVisibility(View.GONE);
    }

    @Override
    public BaseListActivity<RankingView> getBaseActivity() {
        return this;
    }
}
