/*
 * Paged help-document list. processLogic sets up the adapter, shows a loading state and asks
 * HelpPresenter for a page. The presenter calls back setSuccess, which either replaces or appends
 * rows. Tapping a row opens the document in H5Activity.
 */
package com.dt.fifth.modules.car.help;

import android.content.Intent;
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
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.DocHelpBean;

import javax.inject.Inject;

public class HelpActivity extends BaseListActivity<HelpView> implements HelpView {
    /**
     * Filled in by Dagger because isOpenDagger returns true. The field is package-private so the
     * generated injector can assign it.
     */
    @Inject
    HelpPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private HelpAdapter helpAdapter;
    private String customerId;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_help;
    }

    @Override
    protected BasePresenter<HelpView> createPresenter() {
        // Returns the injected field, so injection must have run before the base class calls this.
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.help));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // May be null when the launching intent carries no customerId. It is passed to the request
        // as is.
        customerId = intent.getStringExtra("customerId");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        helpAdapter = new HelpAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HelpActivity.this));
        mRecyclerView.setAdapter(helpAdapter);

        // The loading layout is shown before the first request, so it stays up until a success or
        // failure callback.
        showLayout(LoadingCallback.class);
        request();

    }

    @Override
    public BaseListActivity<HelpView> getBaseActivity() {
        return this;
    }

    @Override
    public void setSuccess(AllResBean data) {
        // The base class handles its paging state first, and then the rows are applied here.
        super.setSuccess(data);
        DocHelpBean helpBean = (DocHelpBean) data;
        // With a page size of 10, page 1 replaces the list with 10 rows and page 2 appends to make
        // 20.
        if (pageNum == 1) {
            helpAdapter.setList(helpBean.list);
        } else {
            helpAdapter.addData(helpBean.list);
        }
        // The click listener is set again on every success. Each click reads the current data at
        // the tapped position.
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocHelpBean.DocHelp item = helpAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("id", item.id);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
    }

    @Override
    protected void request() {
        // pageNum and pageSize come from the list base class, which advances them between calls.
        mPresenter.doc_help_list(pageNum,pageSize,customerId);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
