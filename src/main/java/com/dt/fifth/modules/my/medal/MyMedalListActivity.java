/*
 * Shows a list of medals in a three-column grid that can be pulled to refresh. processLogic builds
 * the grid and starts the first load under a loading layout. Reloading after a network error and
 * pull-to-refresh both go through the same request. The injected presenter fetches the list and
 * answers through setSuccess or setFail, which stop the refresh animation and switch the status
 * layout.
 */
package com.dt.fifth.modules.my.medal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.EmptyCallback;
import com.dt.fifth.base.common.callback.ErrorCallback;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.widget.MarginDecoration;
import com.dt.fifth.modules.my.MedalAdapter;
import com.dt.fifth.network.parameter.bean.MedalBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class MyMedalListActivity extends BaseActivity<MyMedalListView> implements MyMedalListView, OnRefreshListener {
    @BindView(R.id.medal_recycler_view)
    RecyclerView mMedalRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;

    @Inject
    MyMedalListPresenter mPresenter;

    /**
     * Created in processLogic, so it is null until that runs; setSuccess relies on it being set.
     */
    private MedalAdapter medalAdapter;

    @Override
    protected BasePresenter<MyMedalListView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_my_medal_list;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected void initView(Bundle bundle) {
        setTitle(getString(R.string.my_medal));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void processLogic(Bundle bundle) {
        medalAdapter = new MedalAdapter();

        // Three medals per row. The decoration below adds 27dp and 10dp of spacing, converted to
        // pixels for the screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mMedalRecyclerView.setLayoutManager(gridLayoutManager);
        mMedalRecyclerView.setAdapter(medalAdapter);
        mMedalRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(27.0F), SizeUtils.dp2px(10.0F)));

        // The loading layout covers the grid until setSuccess or setFail replaces it.
        showLayout(LoadingCallback.class);
        request();
    }

    private void request() {
        mPresenter.medal_list();
    }

    @Override
    protected void onNetReload(View v) {
        // The loading layout is shown again so the error layout does not stay up while the retry
        // is in flight.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request();
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void setSuccess(List<MedalBean> medalBeans) {
        // This is stopped first so the pull-to-refresh header closes on both the empty path and
        // the filled path.
        mRefresh.finishRefresh();
        // An empty list shows the empty state and leaves the adapter untouched.
        if (medalBeans.size() == 0) {
            showLayout(EmptyCallback.class);
        } else {
            medalAdapter.setList(medalBeans);
            showSuccess();
        }
    }

    @Override
    public void setFail() {
        mRefresh.finishRefresh();
        showLayout(ErrorCallback.class);
    }

    /**
     * The presenter uses this activity to tie each request to its lifecycle.
     */
    @Override
    public BaseActivity<MyMedalListView> getBaseActivity() {
        return this;
    }
}
