/*
 * Screen where the user enters a name for a bike, either while binding it or when renaming one
 * already bound. The integer extra "type" picks the mode and is kept in a field that the click
 * handler and processLogic read later. The request bodies arrive as Parcelable extras and are
 * handed to the presenter, which makes the network calls. The presenter also watches the text
 * field and calls setBinding to enable or disable the button.
 */
package com.dt.fifth.modules.login.nickname;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.modules.EventMessageUtils;
import com.dt.fifth.network.parameter.req.BikeBindBody;
import com.dt.fifth.network.parameter.req.BikeBroadBindBody;

import javax.inject.Inject;

public class NicknameActivity extends BaseActivity<NicknameView> implements NicknameView {
    @Inject
    NicknamePresenter mPresenter;
    @BindView(R.id.nickname)
    EditText mNickName;
    @BindView(R.id.binding)
    Button mBinding;
    @BindView(R.id.carNameHint)
    TextView mCarNameHint;
    private int type;
    private String carNickName;
    private String bikeId;

    @Override
    protected BasePresenter<NicknameView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_nickname;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle rootView) {
        // A missing extra gives 0, which takes the same path as any value other than 1 or 2, so
        // only the bind body stored in processLogic is used.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            carNickName = getIntent().getStringExtra("carNickName");
            bikeId = getIntent().getStringExtra("bikeId");
            mCarNameHint.setText(getString(R.string.car_nickName));
            mNickName.setText(carNickName);
            mBinding.setText(getString(R.string.save));
        } else if (type == 2) {
            mPresenter.setBikeBroadBindBody(getIntent().getParcelableExtra("body"));
        }
    }

    @Override
    protected void setListener() {
        mPresenter.textChanges(mNickName);
        setOnClick(mBinding, v -> {
            if (type == 1) {
                // The button is enabled for any non-empty text, so a name made only of spaces such
                // as "  " can reach this point; after trimming it is "", the rename is skipped and
                // the event below is not posted.
                if (mNickName.getText().toString().trim().equals("")) {
                    return;
                }
                mPresenter.bike_info(mNickName.getText().toString().trim(), bikeId);
            } else {
                mPresenter.bike_bind(type, mNickName.getText().toString().trim());
            }
            // Posted as soon as the request is issued, not after it succeeds.
            EventMessageUtils.getInstance().sendEventPostPostSticky("msg_update_car", false, null);
        });
    }

    @Override
    protected void processLogic(Bundle rootView) {
        // Relies on type having been set in initView first; for type 2 the plain bind body is
        // stored as well, though bike_bind then uses the broad body.
        if (type != 1) {
            mPresenter.setBikeBindBean(getIntent().getParcelableExtra("bikeBindBean"));
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void setBinding(boolean isenable) {
        mBinding.setEnabled(isenable);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
