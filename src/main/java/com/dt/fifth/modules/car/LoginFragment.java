/*
 * Shows either register and login buttons or a single search-and-bind button, depending on whether
 * a bike list exists, and routes taps to the matching activity. The owner sets the flag through
 * setHaveBikeList, and changeLoginBinding rebuilds the buttons from it each time the fragment
 * becomes visible. The button text then decides what a tap opens. In the bind state, the user
 * record is requested if Global holds none.
 */
package com.dt.fifth.modules.car;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.login.bind.WatchChooseActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.register.RegisterActivity;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment<CarView> {
    @Inject
    CarPresenter mPresenter;
    @BindView(R.id.myVideoView)
    VideoView myVideoView;
    @Inject
    AppApiManager mApi;

    @BindView(R.id.login_binding)
    Button mLoginBinding;
    @BindView(R.id.register)
    Button mRegister;
    /**
     * False until setHaveBikeList is called, and it only takes effect at the next onVisibleToUser.
     */
    private boolean isBikeList;

    public LoginFragment() {
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        setOnClick(mLoginBinding, o -> {
            loginBindingClick();
        });
        // Acts only while the button shows the register text; in the other state the button is
        // hidden.
        setOnClick(R.id.register, o -> {
            if (mRegister.getText().equals(getString(R.string.register))) {
                ActivityUtils.startActivity(RegisterActivity.class);
            }
        });
    }

    /**
     * Decides by the button's current text, so it relies on changeLoginBinding having set that
     * text: the login text opens LoginActivity, and any other text opens WatchChooseActivity.
     */
    private void loginBindingClick() {
        if (mLoginBinding.getText().equals(getString(R.string.login)))
            ActivityUtils.startActivity(LoginActivity.class);
        else {
            ActivityUtils.startActivity(WatchChooseActivity.class);
        }

    }

    @Override
    protected void onVisibleToUser() {
        // Inverts the flag: with no bike list it passes true, giving the register-and-login
        // buttons; with a bike list it passes false, giving the search-and-bind button.
        changeLoginBinding(!isBikeList);
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();

    }

    public void changeLoginBinding(boolean isBinding) {
        if (isBinding) {
            mRegister.setVisibility(View.VISIBLE);
            // Color, background and text are all reset here because the other branch only hides
            // this button.
            mRegister.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.btn_login_color));
            mRegister.setBackgroundResource(R.drawable.btn_register_selector);
            mRegister.setText(getString(R.string.register));
            mLoginBinding.setText(getString(R.string.login));
        } else {
            // Requests the user only while Global.getUserData() returns null.
            if (Global.getUserData() == null)
                user();
            mRegister.setVisibility(View.GONE);
            mLoginBinding.setText(getString(R.string.ble_search_bind));
        }
    }

    public void setHaveBikeList(boolean haveBikeList) {
        isBikeList = haveBikeList;
    }

    public void user() {
        // bindToLifecycle ties the request to this fragment's lifecycle, and the second observeOn
        // moves result handling to the main thread. A LoadingDialog goes to the subscriber.
        mApi.getReq()
                .user()
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(getActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String bizMsg) {

                    }

                    @Override
                    public void onNext(UserData result) {
                        // Passes the user id to the presenter's setAliasAndTags, then stores the
                        // whole record in Hawk under ACTION_KEY_USER_DATA.
                        mPresenter.setAliasAndTags(result.id);
                        Hawk.put("ACTION_KEY_USER_DATA", result);
                    }
                });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter<CarView> createPresenter() {
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }
}
