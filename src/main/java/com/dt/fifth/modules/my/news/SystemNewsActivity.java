/*
 * Shows system messages in a paged list with pull-to-refresh. It builds on the base list activity,
 * which supplies mRefresh, pageNum and pageSize. Tapping a message marks it read and opens it in
 * H5Activity, a long press offers to delete it, and the right title text marks all messages read.
 * request loads the current page through the presenter, and setSuccess replaces the rows on page 1
 * and appends them on later pages. After mark-all-read or a delete succeeds, the presenter calls
 * msg_clear, which scrolls to the top and restarts the refresh.
 */
package com.dt.fifth.modules.my.news;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.dialog.DelShareDialog;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.SystemNewsBean;

import javax.inject.Inject;

public class SystemNewsActivity extends BaseListActivity<SystemNewsView> implements SystemNewsView {
    @BindView(R.id.news_recycler_view)
    RecyclerView mNewsRecyclerView;

    @Inject
    SystemNewsPresenter mPresenter;

    private SystemNewsAdapter systemNewsAdapter;

    @Override
    protected BasePresenter<SystemNewsView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_system_news;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle bundle) {
        setTitle(getString(R.string.system_news));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setRightText(getString(R.string.all_read));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void processLogic(Bundle bundle) {
        mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        systemNewsAdapter = new SystemNewsAdapter();
        mNewsRecyclerView.setAdapter(systemNewsAdapter);
        // The row's readStatus view is passed along so the presenter can hide the unread marker
        // once the server confirms. The H5 page opens at once without waiting for that.
        systemNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemNewsBean.Message message = systemNewsAdapter.getData().get(position);
            View rtv = view.findViewById(R.id.readStatus);
            mPresenter.msg_hot_clear(message, rtv);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 4);
            bundle1.putString("id", message.id);
            ActivityUtils.startActivity(bundle1, H5Activity.class);
        });
        systemNewsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SystemNewsBean.Message message = systemNewsAdapter.getData().get(i);
                del(message.id);
                // Returning true marks the long press as handled.
                return true;
            }
        });
        showLayout(LoadingCallback.class);

        request();
    }

    private void del(String id) {
        DelShareDialog delShareDialog = new DelShareDialog(this);
        // The delete request is sent only when the dialog's consumer fires, and the dialog is
        // dismissed just before it.
        delShareDialog.setConsumer(o -> {
            delShareDialog.dismiss();
            mPresenter.del(id);
        });
        delShareDialog.show();
    }

    @Override
    public void onClickRightCtv() {
        mPresenter.msg_clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setSuccess(AllResBean resBean) {
        super.setSuccess(resBean);
        // This cast holds because msg_list passes a SystemNewsBean.
        SystemNewsBean systemNewsBean = (SystemNewsBean) resBean;
        // Page 1 replaces the rows, so a refresh drops older items. Later pages append; for
        // example, pageNum 2 adds its list after page 1's rows.
        if (pageNum == 1) {
            systemNewsAdapter.setList(systemNewsBean.list);
        } else {
            systemNewsAdapter.addData(systemNewsBean.list);
        }
    }

    @Override
    protected void request() {
        mPresenter.msg_list(pageNum, pageSize);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void msg_clear() {
        // Scrolling to the top first keeps the reloaded first page in view. autoRefresh starts the
        // refresh layout's refresh as if the user had pulled.
        mNewsRecyclerView.scrollToPosition(0);
        mRefresh.autoRefresh();
    }

    @Override
    public BaseListActivity<SystemNewsView> getBaseActivity() {
        return this;
    }
}
