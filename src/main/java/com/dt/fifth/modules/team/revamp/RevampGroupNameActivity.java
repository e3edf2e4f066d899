/*
 * Lets the user edit one name: either a group's name or the user's own nickname inside a group,
 * chosen by the "type" intent extra. initView picks the labels and the length limit, and
 * processLogic fills the field from the "name" and "groupId" extras and builds the discard prompt.
 * The save button sends the trimmed text to the injected presenter, which closes the screen on
 * success. Back navigation compares the field with the original name to decide whether to warn
 * first.
 */
package com.dt.fifth.modules.team.revamp;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.network.parameter.bean.TeamGroupBean;
import com.dt.fifth.network.parameter.bean.TeamGroupInfoBean;
import com.dt.fifth.network.parameter.req.MyGroudUserName;

import javax.inject.Inject;

public class RevampGroupNameActivity extends BaseActivity<RevampGroupNameView> implements RevampGroupNameView{

    @BindView(R.id.name)
    EditText mName;

    @BindView(R.id.save)
    Button mSave;

    @BindView(R.id.change_title_name)
    TextView change_title_name;

    @BindView(R.id.name_change_hint_tv)
    TextView name_change_hint_tv;

    /**
     * Filled in by RevampGroupNameActivity_MembersInjector; createPresenter hands this same
     * instance to the base class.
     */
    @Inject
    RevampGroupNamePresenter presenter;
    /**
     * Original text from the "name" extra, kept unchanged so onClickLeftCtv can tell whether the
     * user edited it.
     */
    private String nickName;
    private String groupId;
    private PromptDialog promptDialog;
    private int type;//0:修改群名字  1修改我在群的昵称

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_revamp_group_name;
    }
    @Override
    protected boolean isOpenDagger() {
        return true;
    }
    @Override
    protected BasePresenter<RevampGroupNameView> createPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // A missing extra gives 0, so group-name mode is the default.
        type = getIntent().getIntExtra("type",0);
        if(type == 1){
            change_title_name.setText(R.string.my_group_name);
            name_change_hint_tv.setText(R.string.chang_user_name_hint);
        }else{
            // Only group-name mode caps input at 20 characters; nickname mode adds no length
            // filter here.
            setMaxLenght(20);
        }

    }

    @Override
    protected void setListener() {
        setOnClick(mSave, (v) ->saveClick());
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save stays enabled only while the trimmed text is non-empty, so input of only
                // spaces, such as "   ", disables it.
                mSave.setEnabled(!TextUtils.isEmpty(mName.getText().toString().trim()));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Replaces all of the field's input filters with one length filter; a non-positive limit or an
     * unbound field leaves the filters as they were.
     */
    public void setMaxLenght(int maxLative){
        if (this.mName != null && maxLative > 0) {
            this.mName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLative)});
        }
    }
    @Override
    public void onClickLeftCtv() {
        // Compares the trimmed current text with the untrimmed original. With "Team" as the
        // original, "Team " counts as unchanged and leaves at once. Any real edit shows the prompt
        // instead, and confirming it finishes without saving.
        if(nickName.equals(mName.getText().toString().trim())){
            super.onClickLeftCtv();
        }else{
            promptDialog.show();
        }
    }

    private void saveClick() {
        // Blocks blank input here as well, independent of the button's enabled state.
        if(TextUtils.isEmpty(mName.getText().toString().trim())){
            ToastUtils.showLong(R.string.content_not_empty);
            return;
        }
        // Type 1 sends the group id and nickname to user_group_relation. Any other type sends the
        // id and the new name as a TeamGroupBean to user_group_edit_groupId.
        if(type == 1){
            MyGroudUserName myGroudUserName = new MyGroudUserName();
            myGroudUserName.groupId = groupId;
            myGroudUserName.userNick = mName.getText().toString().trim();
            presenter.user_group_relation(myGroudUserName);
        }else{
            TeamGroupBean teamGroupBean = new TeamGroupBean();
            teamGroupBean.id = groupId;
            teamGroupBean.name = mName.getText().toString().trim();
            presenter.user_group_edit_groupId(teamGroupBean);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        nickName = getIntent().getStringExtra("name");
        groupId = getIntent().getStringExtra("groupId");
        mName.setText(nickName);
        // Built once here and reused on every back press that finds an edit; confirm finishes the
        // activity, cancel takes no action here.
        promptDialog = new PromptDialog(this)
                .setMsg(getString(R.string.prompth_02))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        finish();
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });
    }

    /**
     * Required by RevampGroupNameView; RevampGroupNamePresenter does not call it.
     */
    @Override
    public void getTeamGroupInfoBean(TeamGroupInfoBean teamGroupInfoBean) {

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
