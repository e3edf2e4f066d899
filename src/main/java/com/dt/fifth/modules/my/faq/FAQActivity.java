/*
 * Shows a paged list of FAQ entry titles and opens a tapped entry in H5Activity. processLogic sets
 * up the RecyclerView and adapter, shows the loading layout and calls request. request asks the
 * injected presenter for page pageNum of size pageSize, both inherited from BaseListActivity. The
 * presenter answers through setSuccess, which replaces the rows when pageNum is 1 and appends them
 * for later pages.
 */
package com.dt.fifth.modules.my.faq;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.FQAListBean;

import javax.inject.Inject;

/**
 * 常见问题
 */
public class FAQActivity extends BaseListActivity<FAQView> implements FAQView {
    /**
     * Created in processLogic and null before it, so setSuccess depends on processLogic having run
     * first.
     */
    private FAQAdapter faqAdapter;
    /**
     * Filled by FAQActivity_MembersInjector; createPresenter hands back this field as is, so it is
     * null if read before injection.
     */
    @Inject
    FAQPresenter mPresenter;
    @BindView(R.id.faq_recycler_view)
    RecyclerView mFAQRecyclerView;

    @Override
    protected BasePresenter<FAQView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected void initView(Bundle instanceState) {
        setTitle(getString(R.string.faq));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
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
    protected void processLogic(Bundle instanceState) {
        mFAQRecyclerView.setLayoutManager(new LinearLayoutManager(FAQActivity.this));
        faqAdapter = new FAQAdapter();
        mFAQRecyclerView.setAdapter(faqAdapter);
        faqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is read from the adapter's current data list at tap time, so the id sent
                // is that of the row now at this position.
                FQAListBean.FQAList bean = faqAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // type 3 tells H5Activity to show an FAQ entry
                bundle.putInt("type", 3);
                bundle.putString("id", bean.id);
                ActivityUtils.startActivity(bundle, H5Activity.class);
            }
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
    public void setSuccess(AllResBean bean) {
        super.setSuccess(bean);
        // The cast expects the presenter to pass an FQAListBean; any other bean type would throw
        // ClassCastException here.
        FQAListBean fqaListBean = (FQAListBean) bean;
        // With pageNum 1 the adapter's rows are replaced by this page; with pageNum 2 the new rows
        // are added after those of page 1.
        if (pageNum == 1) {
            faqAdapter.setList(fqaListBean.list);
        } else {
            faqAdapter.addData(fqaListBean.list);
        }
    }

    @Override
    protected void request() {
        // Page number and size stay ints here; the presenter turns them into strings for the API
        // call.
        mPresenter.fqa_list(pageNum, pageSize);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_f_a_q;
    }
}
