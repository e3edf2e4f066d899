/*
 * Lists the user's submitted feedback page by page, opens FeedBackDetailsActivity for a tapped row
 * and opens HaveFeedBackActivity from the title bar's right button. processLogic sets up the list,
 * shows the loading layout and calls request. request goes to the presenter, whose setSuccess
 * replaces the rows for page 1 and appends them for later pages. A FeedBackEvent arriving on the
 * event stream makes mRefresh auto-refresh, so the list reloads.
 */
package com.dt.fifth.modules.my.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsActivity;
import com.dt.fifth.modules.my.feedback.have.HaveFeedBackActivity;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.FeedBackBean;
import com.dt.fifth.send.FeedBackEvent;

import javax.inject.Inject;

/**
 * 我要反馈
 */
public class FeedBackActivity extends BaseListActivity<FeedBackView> implements FeedBackView {
    /**
     * Filled by FeedBackActivity_MembersInjector; createPresenter returns it unchanged.
     */
    @Inject
    FeedBackPresenter mPresenter;
    private FeedBackAdapter feedBackAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The presenter calls getBaseActivity().bindToLifecycle(), so this override ties each feedback
     * request to this activity's lifecycle.
     */
    @Override
    public BaseListActivity<FeedBackView> getBaseActivity() {
        return this;
    }

    @Override
    protected BasePresenter<FeedBackView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle instanceState) {
        setTitle(getString(R.string.feedback));
        // The right item is shown with its text set, and a tap on it reaches onClickRightCtv.
        mTitleBar.showRightCtv(true);
        mTitleBar.setRightText(getString(R.string.have_feedback));
        setTitleBarDividerViewVisibility(View.VISIBLE);
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    public void onClickRightCtv() {
        // The empty Bundle is passed because the target screen takes no arguments from here.
        ActivityUtils.startActivity(new Bundle(), HaveFeedBackActivity.class);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the arrival of a FeedBackEvent matters, since its content is ignored. The
        // subscription is bound to this activity's lifecycle.
        toObservableAndBindToLifecycle(FeedBackEvent.class, event -> mRefresh.autoRefresh());
    }

    @Override
    protected void processLogic(Bundle instanceState) {
        feedBackAdapter = new FeedBackAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(feedBackAdapter);
        feedBackAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row is read from the adapter's data at tap time, and only its id is passed to
            // the detail screen.
            FeedBackBean.FeedBack feedBack = feedBackAdapter.getData().get(position);
            bundle.putString("id", feedBack.id);
            ActivityUtils.startActivity(bundle, FeedBackDetailsActivity.class);
        });

        // The loading layout is shown before the first request so the screen has a state while the
        // response is pending.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void setSuccess(AllResBean bean) {
        super.setSuccess(bean);
        // The cast expects a FeedBackBean; another bean type would throw ClassCastException.
        FeedBackBean feedBackBean = (FeedBackBean) bean;

        // With pageNum 1 the list is replaced; with pageNum 3 the rows are added after those
        // already loaded.
        if (pageNum == 1) {
            feedBackAdapter.setList(feedBackBean.list);
        } else {
            feedBackAdapter.addData(feedBackBean.list);
        }
    }

    @Override
    protected void request() {
        mPresenter.feedback_list(pageNum, pageSize);
    }
}
