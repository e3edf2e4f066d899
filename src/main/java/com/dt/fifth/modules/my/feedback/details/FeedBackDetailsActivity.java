/*
 * Shows one feedback thread and lets the user post text replies to it. initView reads the thread
 * id from the intent extra "id" and disables Send. processLogic attaches the adapter, shows the
 * loading layout and asks the presenter for the thread. The presenter answers through the
 * FeedBackDetailsView callbacks: the list form replaces every row, the single form appends a sent
 * message, and setFail shows the error layout. Pull-to-refresh and the error layout's reload both
 * fetch again with the same id.
 */
package com.dt.fifth.modules.my.feedback.details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.ErrorCallback;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.KeyboardUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.network.parameter.bean.FeedBackDetails;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class FeedBackDetailsActivity extends BaseActivity<FeedBackDetailsView> implements FeedBackDetailsView, OnRefreshListener {

    /**
     * Set by FeedBackDetailsActivity_MembersInjector; createPresenter hands this same instance to
     * the base class.
     */
    @Inject
    FeedBackDetailsPresenter mPresenter;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.desc)
    EditText mDesc;
    @BindView(R.id.send)
    TextView mSend;

    /**
     * Thread id from the "id" extra, null if the extra is absent; both the load and the send
     * requests use it unchanged.
     */
    private String id;


    @Override
    protected BasePresenter<FeedBackDetailsView> createPresenter() {
        return mPresenter;
    }

    private FeedBackDetailsAdapter feedBackDetailsAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.feed_back_details));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        // Send stays disabled until the watcher below sees non-blank text.
        mSend.setEnabled(false);
    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(this);
        mDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only input such as "   " counts as empty and keeps
                // Send disabled.
                if (TextUtils.isEmpty(mDesc.getText().toString().trim())) {
                    mSend.setEnabled(false);
                } else {
                    mSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setOnClick(R.id.send, (v -> {
            KeyboardUtils.hideSoftInput(this);
            String feedback_desc = mDesc.getText().toString().trim();
            // Checks the trimmed text again on click and shows a toast rather than sending a blank
            // message.
            if (TextUtils.isEmpty(feedback_desc)) {
                ToastUtils.showLong(R.string.error_07);
                return;
            }

            // The input is not cleared here; setSuccess(FeedBackDetails) clears it only after the
            // server accepts, so a failed send keeps the typed text.
            mPresenter.feedback_msg(id, feedback_desc);
        }));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch hides the soft keyboard before normal dispatch, including touches on the
        // input field itself.
        KeyboardUtils.hideSoftInput(this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter must exist before request(), because both setSuccess callbacks write to it.
        feedBackDetailsAdapter = new FeedBackDetailsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(feedBackDetailsAdapter);
        // The loading layout stays until setSuccess calls showSuccess, or setFail shows the error
        // layout.
        showLayout(LoadingCallback.class);
        request();
    }

    private void request() {
        mPresenter.feedback(id);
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
    protected boolean isKeyboardEnable() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_feed_back_details;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request();
    }

    @Override
    protected void onNetReload(View v) {
        // autoRefresh runs the refresh animation and calls onRefresh, which calls request(), so a
        // reload takes the same path as a pull.
        mRefresh.autoRefresh();
    }

    @Override
    public void setSuccess(List<FeedBackDetails> feedBackDetails) {
        // showSuccess replaces the loading or error layout, finishRefresh stops the pull
        // indicator, and setList replaces every row with the fresh thread.
        showSuccess();
        mRefresh.finishRefresh();
        feedBackDetailsAdapter.setList(feedBackDetails);
    }

    @Override
    public void setSuccess(FeedBackDetails feedBackDetails) {
        // A sent message is appended at the end of the list; the thread is not reloaded.
        mDesc.setText("");
        feedBackDetailsAdapter.addData(feedBackDetails);
    }

    @Override
    public void setFail() {
        mRefresh.finishRefresh();
        showLayout(ErrorCallback.class);
    }

    @Override
    public BaseActivity<FeedBackDetailsView> getBaseActivity() {
        return this;
    }
}
