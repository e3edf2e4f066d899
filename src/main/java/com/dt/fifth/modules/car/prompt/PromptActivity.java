/*
 * Shows a paged list of bike exception messages and lets the user handle them. Tapping a row marks
 * it read and opens H5Activity, a long press deletes it after a confirm dialog, and the title
 * bar's right text marks every message read. processLogic builds the adapter, shows the loading
 * layout and calls request(), which asks the presenter for page pageNum of size pageSize. The
 * presenter answers through setSuccess, which replaces the list on page 1 and appends on later
 * pages. After a clear-all or a delete succeeds, allReadSuccess scrolls to the top and starts a
 * refresh.
 */
package com.dt.fifth.modules.car.prompt;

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
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import javax.inject.Inject;

/**
 * Description:消息中心
 */
public class PromptActivity extends BaseListActivity<PromptView> implements PromptView {
    /**
     * Filled by PromptActivity_ViewBinding from R.id.recycler_view and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in processLogic before the first request, so setSuccess always finds it. The click
     * handlers read rows from its data by position.
     */
    private PromptAdapter helpAdapter;

    /**
     * Filled by PromptActivity_MembersInjector. createPresenter returns this field, so it stays
     * null unless injection has already run.
     */
    @Inject
    PromptPresenter mPresenter;

    @Override
    protected BasePresenter<PromptView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.prompt));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Tapping this right text reaches onClickRightCtv.
        mTitleBar.setRightText(getString(R.string.all_read));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
    }

    @Override
    public void onClickRightCtv() {
        // On success the presenter calls allReadSuccess, which reloads the list with the new read
        // states.
        mPresenter.bike_exception_clear();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_prompt;
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        this.helpAdapter = new PromptAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(helpAdapter);
        // Sends the mark-read request and passes the row's read dot, which the presenter hides
        // once the server accepts. The detail page opens straight away with type 1 and the message
        // id, without waiting for that request.
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            BikerExceptionBean.BikerException helpBean = helpAdapter.getData().get(position);
            View readStatus = view.findViewById(R.id.read);
            mPresenter.msg_hot_clear(helpBean, readStatus);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("id", helpBean.id);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
        // Returning true consumes the long press.
        helpAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                BikerExceptionBean.BikerException helpBean = helpAdapter.getData().get(position);
                del(helpBean.id);
                return true;
            }
        });
        // The loading layout is shown before the first page is requested.
        showLayout(LoadingCallback.class);
        request();
    }

    /**
     * The delete request is sent only after the user confirms in the dialog, and the dialog is
     * dismissed first.
     */
    private void del(String id) {
        DelShareDialog delDialog = new DelShareDialog(this);
        delDialog.setConsumer(o -> {
            delDialog.dismiss();
            mPresenter.del(id);
        });
        delDialog.show();
    }

    @Override
    public void setSuccess(AllResBean resp) {
        super.setSuccess(resp);
        // The cast assumes that this presenter only ever delivers BikerExceptionBean.
        BikerExceptionBean helpBean = (BikerExceptionBean) resp;
        // On page 1 the list is replaced, which drops rows from an earlier load. For example, with
        // pageNum 2 the ten rows returned are appended after the rows already shown.
        if (pageNum == 1) {
            helpAdapter.setList(helpBean.list);
        } else {
            helpAdapter.addData(helpBean.list);
        }
    }

    @Override
    protected void request() {
        // pageNum and pageSize come from BaseListActivity. The presenter sends them as strings.
        mPresenter.bike_list(pageNum, pageSize);
    }

    @Override
    public void allReadSuccess() {
        // Scrolls to the first row before refreshing, so the reloaded list is seen from its start.
        // Delete also uses this after it succeeds.
        mRecyclerView.scrollToPosition(0);
        mRefresh.autoRefresh();
    }

    @Override
    public BaseListActivity<PromptView> getBaseActivity() {
        return this;
    }
}
