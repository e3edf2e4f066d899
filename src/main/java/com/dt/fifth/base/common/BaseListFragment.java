/*
 * The same paging flow as BaseListActivity, for fragments. Refresh and load-more listeners are
 * attached in initView, each trigger sets pageNum and calls request(), and setSuccess or setFail
 * finish the refresh animation and choose between the content, empty and error layouts.
 */
package com.dt.fifth.base.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.callback.EmptyCallback;
import com.dt.fifth.base.common.callback.ErrorCallback;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@SuppressWarnings("ALL")
public abstract class BaseListFragment<V extends BaseView> extends BaseFragment<V> implements BaseListView, OnRefreshListener, OnLoadMoreListener {
    //刷新
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    protected int pages = 1;//总页数
    protected int pageNum = 1;//当前页数
    protected int pageSize = 10;//页面最大条目
    protected int total = 0;//总条目


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //刷新监听
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void setSuccess(AllResBean bean) {
        pages = bean.getPages();
        pageNum = bean.getPageNum();
        pageSize = bean.getPageSize();
        total = bean.getTotal();
        // Empty only when page 1 reports zero items; an empty later page keeps what is already
        // shown.
        if (total == 0 && pageNum == 1) {
            setEmptyLayout();
        } else {
            showSuccess();
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // For example, pages 4 with pageNum 4 disables load-more, while pageNum 3 keeps it on.
        mRefresh.setEnableLoadMore(pages > pageNum);
    }

    @Override
    public void setFail() {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        showErrorLayout();
        // Rolls back the onLoadMore increment so the failed page is requested again next time;
        // page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    protected void setEmptyLayout() {
        showLayout(EmptyCallback.class);
    }

    protected void showErrorLayout() {
        // Later page failures keep the current list and show no error layout.
        if (pageNum == 1) {
            showLayout(ErrorCallback.class);
        }
    }

    @Override
    protected void onNetReload(View v) {
        // A LoadSir reload shows the loading layout, then requests the same pageNum again.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //load more
        pageNum++;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //refresh
        pageNum = 1;
        request();
    }

    protected void request() {
    }

    @Override
    public BaseActivity<V> getBaseActivity() {
        // Returns null, so callers get no activity through this view.
        return null;
    }
}
