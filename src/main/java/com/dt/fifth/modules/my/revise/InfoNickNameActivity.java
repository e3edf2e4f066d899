/*
 * Edits one text value, either a nickname or a city, and hands it back to the caller as an
 * activity result. The caller sends an int "type" (0 nickname, 1 city), which only picks the
 * title, and the starting text under NICK_NAME. The same key carries the trimmed result back. Save
 * is enabled only while the trimmed input is non-empty. Leaving through the title bar's left
 * button with unsaved edits first asks for confirmation.
 */
package com.dt.fifth.modules.my.revise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.modules.dialog.PromptDialog;

/**
 * 修改昵称 和修改城市
 **/
public class InfoNickNameActivity extends BaseActivity<BaseView> {

    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.save)
    Button mSave;

    private String nickName;
    private PromptDialog promptDialog;

    private int type;//0 昵称修改  1 城市修改

    /**
     * Intent key used both for the value passed in and for the edited value that saveClick
     * returns.
     */
    public static final String NICK_NAME = "nickName";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra counts as 0, so the screen falls back to the nickname title.
        type = getIntent().getIntExtra("type", 0);
        setTitle(getString(type == 0 ? R.string.revise_nickname : R.string.revise_city));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        setOnClick(mSave, v -> saveClick());
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the whole trimmed field, not just the changed range, so input made only
                // of spaces keeps Save disabled.
                mSave.setEnabled(!TextUtils.isEmpty(mName.getText().toString().trim()));//内容不为空时才可用
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickLeftCtv() {
        // Both sides are compared after trimming. An original "Tom" and a text of "Tom " count as
        // unchanged, so the screen closes without asking.
        if (nickName.equals(mName.getText().toString().trim())) {//没有作改变离开
            super.onClickLeftCtv();
        } else {//做出了改变，提示丢弃修改在返回
            promptDialog.show();
        }
    }

    private void saveClick() {
        Intent intent = new Intent();
        // The trimmed text is returned, and the caller reads it under the same NICK_NAME key.
        intent.putExtra(NICK_NAME, mName.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The starting value is kept in nickName so that onClickLeftCtv can tell whether anything
        // was edited.
        nickName = getIntent().getStringExtra(NICK_NAME);
        mName.setText(nickName);
        promptDialog = new PromptDialog(this)
                .setMsg(getString(R.string.prompth_02))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {//放弃修改
                        onBackPressed();
                    }

                    @Override
                    public void onPromptCancel() {//继续修改
                    }
                });
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_info_nick_name;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return false;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
