/*
 * Runs a paged group search from the keyword box. Each edit with text resets to page 1 and calls
 * request, which passes the keyword to the presenter, and the reply comes back through setSuccess,
 * which replaces or extends the adapter's rows. Bus events for a group rename, a photo change or a
 * new group patch the matching row or reload page 1. Tapping a row opens group info, while the
 * adapter's own click callback returns the chosen group id to the caller and closes the screen.
 * pageNum, pageSize and mRefresh are state inherited from the base list class.
 */
package com.dt.fifth.modules.team.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.modules.team.TeamAdapter;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity;
import com.dt.fifth.modules.team.teaminfo.TeamInfoActivity;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.TeamSearchGroupBean;
import com.dt.fifth.network.parameter.bean.TeamUserGroup;
import com.dt.fifth.send.CreateTeamEvent;
import com.dt.fifth.send.TeamGroupEvent;
import com.dt.fifth.send.TeamGroupPhotoEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

public class SearchTeamActivity extends BaseListActivity<SearchTeamView> implements SearchTeamView, TextWatcher {

    @Inject
    SearchTeamPresenter presenter;

    private TeamAdapter teamAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.search_input)
    AutoCompleteTextView mKeywordText;

    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    /**
     * Row of the last opened group, tried first when a rename event arrives. It starts at 0, so an
     * event that comes before any tap checks row 0 first.
     */
    private int teamGroupItemClickPosition = 0;


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_search_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(search_layout);
        setBarColor();
        showSuccess();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.main_color_FFFFFF;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isBarDarkFont() {
        return true;
    }

    @Override
    protected void setListener() {
        super.setListener();

        // afterTextChanged drives every search. Focus is requested here so typing can begin
        // without a tap.
        mKeywordText.addTextChangedListener(this);
        mKeywordText.requestFocus();
        setOnClick(R.id.cancel_tv, view -> {
            finish();
        });
        // Clearing the text fires afterTextChanged with an empty value, which empties the list
        // instead of searching.
        setOnClick(R.id.enter_cancel, view -> mKeywordText.setText(""));

        setOnClick(R.id.face_to_face_layout, view -> {

            ActivityUtils.startActivity(FaceToFaceTeamActivity.class);
        });
        setOnClick(R.id.scan_layout, view -> {

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, QrCodeActivity.class);
        });
    }

    @Override
    protected void request() {
        // The keyword is trimmed, so whitespace alone counts as empty here. afterTextChanged
        // checks the untrimmed text, so typing "  " sets pageNum to 1 and then this branch steps
        // it to 0 without making a call.
        String name = mKeywordText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // No request is made, so the page counter is stepped back by one and the load-more
            // indicator is closed, because no page will arrive to end it.
            pageNum = pageNum - 1;
            mRefresh.finishLoadMore();
        } else {
            presenter.user_group_search(pageNum, pageSize, name);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh does not reload anything; it only ends the refresh animation.
        mRefresh.finishRefresh();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        teamAdapter = new TeamAdapter();
        teamAdapter.setBg_init_color(R.color.main_color_FFFFFF);
        recycler_view.setAdapter(teamAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The group id, cloudId as roomId, and the row position go to the info screen. The
        // position is saved so a later rename event can check that row first.
        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                teamGroupItemClickPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("groupId", teamAdapter.getData().get(position).id);
                bundle.putString("roomId", teamAdapter.getData().get(position).cloudId);
                bundle.putInt("itemPosition", position);
                ActivityUtils.startActivity(bundle, TeamInfoActivity.class);
            }
        });

        // Choosing a group through the adapter's callback returns its id under "group_id" with
        // RESULT_OK and finishes. Quitting a group does nothing on this screen.
        teamAdapter.setTeamGroudPositionInterface(new TeamAdapter.TeamGroudPositionInterface() {
            @Override
            public void onClickItem(int position) {

                TeamUserGroup teamUserGroup = teamAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("group_id", teamUserGroup.id);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onQuitItem(int position) {

            }
        });

        // The remembered row is checked first, with a bounds check and an id match. Otherwise the
        // rows are scanned and only the first row with the event's id is renamed. An unknown id
        // changes nothing.
        toObservableAndBindToLifecycle(TeamGroupEvent.class, event -> {
            if (teamGroupItemClickPosition < teamAdapter.getData().size() && teamAdapter.getData().get(teamGroupItemClickPosition).id.equals(event.groupId)) {
                teamAdapter.getData().get(teamGroupItemClickPosition).name = event.groupName;
                teamAdapter.notifyItemChanged(teamGroupItemClickPosition);
            } else {
                for (int i = 0; i < teamAdapter.getData().size(); i++) {
                    TeamUserGroup teamUserGroup = teamAdapter.getData().get(i);
                    if (event.groupId.equals(teamUserGroup.id)) {
                        teamUserGroup.name = event.groupName;
                        teamAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        // The photo event carries its own position, which is tried first. The id scan is the
        // fallback, so a position that is stale or out of range still finds the right row.
        toObservableAndBindToLifecycle(TeamGroupPhotoEvent.class, event -> {
            if (event.position < teamAdapter.getData().size() && teamAdapter.getData().get(event.position).id.equals(event.groupId)) {
                teamAdapter.getData().get(event.position).icon = event.icon;
                teamAdapter.notifyItemChanged(event.position);
            } else {
                for (int i = 0; i < teamAdapter.getData().size(); i++) {
                    TeamUserGroup teamUserGroup = teamAdapter.getData().get(i);
                    if (event.groupId.equals(teamUserGroup.id)) {
                        teamUserGroup.icon = event.icon;
                        teamAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
        // A new group reloads page 1 with the current keyword. If the box is empty, request makes
        // no call and leaves pageNum at 0.
        toObservableAndBindToLifecycle(CreateTeamEvent.class, event -> {
            pageNum = 1;
            request();
        });


    }

    /**
     * Page 1 replaces the list and later pages are appended. A null or empty list clears the
     * adapter on page 1 and leaves it as it is on later pages, and a null response shows the empty layout.
     */
    @Override
    public void setSuccess(AllResBean resBean) {
        // The loading state is left before the response is checked, so a null response also ends
        // it.
        showSuccess();
        if (resBean != null) {
            super.setSuccess(resBean);
            // The cast relies on the presenter delivering only TeamSearchGroupBean to this view.
            TeamSearchGroupBean searchGroupBean = (TeamSearchGroupBean) resBean;
            if (searchGroupBean.list != null && searchGroupBean.list.size() > 0) {
                if (pageNum == 1) {
                    teamAdapter.setList(searchGroupBean.list);
                } else {
                    teamAdapter.addData(searchGroupBean.list);
                }
            } else if (pageNum == 1) {
                teamAdapter.setList(null);
            }
        } else {
            setEmptyLayout();
        }
    }

    @Override
    protected void showErrorLayout() {
        // Rows are cleared so that the adapter shows this error view as its empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error2, null);
        teamAdapter.setList(null);
        teamAdapter.setEmptyView(view);
    }

    @Override
    protected void setEmptyLayout() {
        //设置空布局
        View view = LayoutInflater.from(this).inflate(R.layout.layout_team_empty, null);
        // Clearing the rows makes the adapter show the team empty view just set.
        teamAdapter.setList(null);
        teamAdapter.setEmptyView(view);
    }

    @Override
    public void setFail() {
        // The loading state is left before the base class handles the failure.
        showSuccess();
        super.setFail();

    }

    @Override
    protected BasePresenter<SearchTeamView> createPresenter() {
        // Returns the field filled by injection, so injection must happen before the base class
        // asks for the presenter.
        return presenter;
    }


    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Color;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Any edit with text restarts at page 1, because a new keyword makes earlier pages
        // meaningless. Empty text clears the rows and sends no request.
        if (!TextUtils.isEmpty(mKeywordText.getText().toString())) {
            pageNum = 1;
            request();
        } else {
            teamAdapter.setList(null);
        }

    }
}
