/*
 * Shown after an email registration request: it reads the RegisterBody passed under "registerBean"
 * and hands it to its presenter. The presenter resends the email when again_send is clicked, or
 * sends to a new address entered in UpdateEmailDailog. The login button calls finishToActivity
 * with MainActivity and then opens LoginActivity. Dagger fills mPresenter because isOpenDagger
 * returns true, and createPresenter returns that same instance.
 */
package com.dt.fifth.modules.register.success;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.dialog.UpdateEmailDailog;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.network.parameter.req.RegisterBody;

import javax.inject.Inject;

public class SuccessRegisterActivity extends BaseActivity<SuccessRegisterView> implements SuccessRegisterView {

    @BindView(R.id.again_send_hint)
    TextView mAgainSendHint;
    private UpdateEmailDailog updateEmailDailog;

    @Inject
    SuccessRegisterPresenter mPresenter;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_success_register;
    }

    @Override
    protected BasePresenter<SuccessRegisterView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleBarDividerViewVisibility(View.VISIBLE);
        updateEmailDailog = new UpdateEmailDailog(this);
        // The presenter is registered as the dialog's callback, so mPresenter must already be
        // injected when initView runs.
        updateEmailDailog.setOnUpdateEmailDialog(mPresenter);
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.again_send, o -> {
            mPresenter.send_forget_password_email();

        });
        setOnClick(R.id.update_email, o -> {
            updateEmailDailog.show();

        });
        setOnClick(R.id.login, o -> {
            ActivityUtils.finishToActivity(MainActivity.class,false);
            ActivityUtils.startActivity(LoginActivity.class);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The key must match the one RegisterPresenter uses when it starts this screen.
        RegisterBody parcelableExtra = intent.getParcelableExtra("registerBean");
        mPresenter.setRegisterBean(parcelableExtra);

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
    public BaseActivity getBaseActivity() {
        return this;
    }
}
