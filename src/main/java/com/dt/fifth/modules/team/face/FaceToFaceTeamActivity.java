/*
 * Screen where a user types a six-character code to join a face-to-face team. The EditText holds
 * what is typed. onTextChanged copies that text into password_tv, pads it with underscores and
 * stores how many real characters there are in truthTvCount. Once six are present,
 * afterTextChanged builds a FaceToFaceTeamBody from the stored user data and the displayed code,
 * and asks the injected presenter to join. Tapping the display writes the real characters back
 * into the field, and onStart resets the display each time the screen starts.
 */
package com.dt.fifth.modules.team.face;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.KeyboardUtils;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.req.FaceToFaceTeamBody;

import javax.inject.Inject;

public class FaceToFaceTeamActivity extends BaseActivity<FaceToFaceTeamView> implements FaceToFaceTeamView, TextWatcher, View.OnFocusChangeListener {
    /**
     * Number of real characters shown in password_tv, from 0 to 6; the rest of that text is
     * underscore padding.
     */
    private int truthTvCount = 0;
    @BindView(R.id.team_password_ed)
    EditText team_password_ed;
    @BindView(R.id.password_tv)
    TextView password_tv;
    @Inject
    FaceToFaceTeamPresenter presenter;

    @Override
    protected BasePresenter<FaceToFaceTeamView> createPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.face_to_face_team));
        team_password_ed.addTextChangedListener(this);
        team_password_ed.setCursorVisible(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Raising the keyboard on every resume lets the user type into the field without tapping
        // it first.
        KeyboardUtils.showSoftInput(team_password_ed);
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.password_tv, v -> {
            Log.e("TAG", "setListener: " + truthTvCount + " " + password_tv.getText().toString());
            // Only the first truthTvCount characters are real input: with "12____" and a count of
            // 2 the field gets "12", and the cursor moves to its end.
            team_password_ed.setText(password_tv.getText().toString().substring(0, truthTvCount));
            team_password_ed.setSelection(truthTvCount);
            KeyboardUtils.showSoftInput(team_password_ed);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_face_to_face_team;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("TAG", "onTextChanged: " + s + " " + start + "  " + before + " " + count);
        // Short input is padded to six: "123" sets truthTvCount to 3 and shows "123___".
        if (s.length() < 6) {
            truthTvCount = s.length();
            String str = s + getCircle(6 - s.length());
            password_tv.setText(str);
        } else {
            // Text of six or more characters is shown without padding and counted as six, so
            // afterTextChanged treats it as complete.
            truthTvCount = 6;
            password_tv.setText(s);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start resets the counter and shows six blanks, whatever the edit field still holds.
        truthTvCount = 0;
        password_tv.setText(getCircle(6));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, but the join request is sent only when onTextChanged has counted
        // six characters.
        if (truthTvCount == 6) {
            FaceToFaceTeamBody body = new FaceToFaceTeamBody();
            UserData userData = Global.getUserData();
            body.headImg = userData.headImg;
            body.userId = userData.id;
            body.userNick = userData.nickName;
            // The code is read from password_tv, which at six characters holds the typed text with
            // no underscores.
            body.numCode = password_tv.getText().toString();
            presenter.user_group_join(body);
        }
    }

    // Placeholder underscores for the digits not yet entered
    public String getCircle(int count) {
        // Appends count underscores; a count of 0 yields an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            stringBuffer.append("_");
        }
        return stringBuffer.toString();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

}
