/*
 * A paging list screen built on BaseActivity. A SmartRefreshLayout calls request() for page 1 on
 * pull-to-refresh and for the next page on load-more, and the setSuccess and setFail results
 * update the paging fields and the LoadSir state. pageNum is changed before request(), then taken
 * from the response on success or rolled back on failure.
 */
package com.dt.fifth.base.common;

import android.view.View;

import androidx.annotation.NonNull;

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
public abstract class BaseListActivity<V extends BaseView> extends BaseActivity<V> implements BaseListView,
        OnRefreshListener, OnLoadMoreListener {
    //刷新
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    /**
     * These defaults apply only until the first setSuccess overwrites them from the response.
     */
    protected int pages = 1;//总页数
    protected int pageNum = 1;//当前页数
    protected int pageSize = 10;//页面最大条目
    protected int total = 0;//总条目

    @Override
    public void setSuccess(AllResBean bean) {
        pages = bean.getPages();
        pageNum = bean.getPageNum();
        pageSize = bean.getPageSize();
        total = bean.getTotal();
        // The empty layout appears only when the first page reports zero items; an empty later
        // page keeps the items already shown.
        if (total == 0 && pageNum == 1) {
            setEmptyLayout();
        } else {
            showSuccess();
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // For example, with pages 3 and pageNum 2 load-more stays on; at pageNum 3 it is turned
        // off.
        mRefresh.setEnableLoadMore(pages > pageNum);
    }

    protected void setEmptyLayout() {
        showLayout(EmptyCallback.class);
    }

    @Override
    protected void setListener() {
        mRefresh.setPrimaryColorsId(R.color.main_color_222222);
        //刷新监听
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void setFail() {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        showErrorLayout();
        // Undoes the increment from onLoadMore: if loading page 3 fails, pageNum returns to 2, so
        // the next load-more asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    protected void showErrorLayout() {
        // Only a first-page failure replaces the content with the error layout; later page
        // failures keep the loaded items.
        if (pageNum == 1) {
            showLayout(ErrorCallback.class);
        }
    }

    @Override
    protected void onNetReload(View v) {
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
    public BaseListActivity<V> getBaseActivity() {
        return this;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }
}
