/*
 * Hosts PayResultPresenter on a screen titled with the navigation-service string. Dagger fills
 * mPresenter, and createPresenter hands it to the base activity. The title bar's right action asks
 * the presenter to mark all messages read. The result callbacks have empty bodies, so responses
 * cause no visible change on this screen.
 */
package com.dt.fifth.modules.car.payresult;

import android.os.Bundle;
import android.view.View;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import javax.inject.Inject;

public class PayResultActivity extends BaseActivity<PayResultView> implements PayResultView {

    /**
     * Field injected by PayResultActivity_MembersInjector; it is package-private so that injector
     * can assign it directly.
     */
    @Inject
    PayResultPresenter mPresenter;

    @Override
    protected BasePresenter<PayResultView> createPresenter() {
        // Returns the injected field, so the result is null if this is called before injection has
        // run.
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_pay_result;
    }

    /**
     * Returning true lets the base activity's Dagger setup run, which is what fills mPresenter.
     */
    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.navigation_service_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClickRightCtv() {
        // Sends the clear-all request; on success the presenter calls allReadSuccess, which is
        // empty here.
        mPresenter.bike_exception_clear();
    }

    @Override
    public void setSuccess(AllResBean allResBean) {
        BikerExceptionBean bean = (BikerExceptionBean) allResBean;
    }

    @Override
    public void setFail() {

    }

    @Override
    public void allReadSuccess() {

    }
}
