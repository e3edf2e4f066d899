/*
 * A bottom dialog that lists team members in a four-column grid and offers three controls. One
 * toggles audio, one is a hold-to-talk button, and one opens TeamInfoActivity with groupId and
 * itemPosition. Setters store values that initView applies. The member list, title and member
 * count setters also update their views directly once initView has created them. User actions and
 * dismissal are reported through OnDialogListener, and touching outside does not close the dialog.
 */
package com.dt.fifth.modules.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.team.TeamMemberAdapter;
import com.dt.fifth.modules.team.teaminfo.TeamInfoActivity;
import com.dt.fifth.network.parameter.bean.TeamMember;

import java.util.List;

public class TeamDialog extends BaseDialogFragment {

    RecyclerView recyclerview;
    private List<TeamMember> teamMembers;
    private TeamMemberAdapter teamMemberAdapter;
    private OnDialogListener onDialogListener;

    private ImageButton audio_bt;
    /**
     * Audio starts on, showing the voice icon, and each click flips it.
     */
    private boolean audio_bt_select = true;
    private ImageButton microll_bt;
    private ImageButton more_img;//更多
    private TextView member_cound_tv;//团队成员
    private TextView titleTv; //标题
    private String titleContent;
    private int memberCount;

    /**
     * 跳转更加groupId 参数
     */
    private String groupId;

    /**
     * Passed to TeamInfoActivity under the key "itemPosition".
     */
    private int itemPosition; //选择那一项

    /**
     * Keeps the caller's list reference. Before initView it is only stored; after initView it also
     * goes straight to the adapter.
     */
    public void setTeamMembers(List<TeamMember> teamMembers) {
        this.teamMembers = teamMembers;
        if (null != teamMemberAdapter) {
            teamMemberAdapter.setList(teamMembers);
            teamMemberAdapter.notifyDataSetChanged();
        }
    }

    public TeamDialog(FragmentActivity activity) {
        super(activity);
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
        if (titleTv != null) {
            titleTv.setText(this.titleContent);
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Stored for callers through setRoomId and getRoomId.
     */
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        //点击外部不消失
        getDialog().setCanceledOnTouchOutside(false);
        recyclerview = view.findViewById(R.id.recyclerview);
        view.findViewById(R.id.team_back).setOnClickListener(v -> {
            dismiss();
        });
        teamMemberAdapter = new TeamMemberAdapter();
        // A null member list leaves the grid empty.
        if (teamMembers != null) {
            teamMemberAdapter.setList(teamMembers);
        }
        recyclerview.setAdapter(teamMemberAdapter);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        audio_bt = view.findViewById(R.id.audio_bt);
        audio_bt.setOnClickListener(v -> {
            // The new state is applied first, then the icon changes, then the listener receives
            // the new value.
            audio_bt_select = !audio_bt_select;
            if (audio_bt_select) {
                audio_bt.setImageResource(R.mipmap.voice);
            } else {
                audio_bt.setImageResource(R.mipmap.voidce_off);
            }
            if (onDialogListener != null) {
                onDialogListener.onAudioStatu(audio_bt_select);
            }
        });
        microll_bt = view.findViewById(R.id.microll_bt);
        microll_bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hold to talk: true on press, false on release. A cancelled gesture also
                // reports false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (onDialogListener != null) {
                            onDialogListener.onMicrollStatu(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (onDialogListener != null) {
                            onDialogListener.onMicrollStatu(false);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        });

        member_cound_tv = view.findViewById(R.id.member_cound_tv);
        // mActivity comes from the base class. If setMemberCound was never called, the text shows
        // a count of 0.
        if (null != member_cound_tv && null != mActivity) {
            member_cound_tv.setText(mActivity.getString(R.string.team_members, memberCount));
        }
        titleTv = view.findViewById(R.id.title);
        // A null or empty title leaves the text from the layout.
        if (!TextUtils.isEmpty(titleContent)) {
            titleTv.setText(titleContent);
        }

        more_img = view.findViewById(R.id.more_img);
        // groupId is null in the bundle if setGroupId was not called before the click.
        more_img.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            bundle.putInt("itemPosition", itemPosition);
            ActivityUtils.startActivity(bundle,TeamInfoActivity.class);
        });

    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_team;
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDataDialogStyle;
    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {
        // Lets the listener react to every dismissal, whether from the back button or from code.
        if (onDialogListener != null) {
            onDialogListener.dismiss();
        }
    }

    public interface OnDialogListener {

        /**
         * 音频
         */
        void onAudioStatu(boolean isOpen);

        /**
         * 对讲
         */
        void onMicrollStatu(boolean isOpen);

        /**
         * 选择
         */
        void onChoose(int position);

        void dismiss();
    }

    /**
     * Same two paths as setTeamMembers: the count is stored for initView, and the text is also
     * updated at once if the view already exists.
     */
    public void setMemberCound(int memberCound) {
        this.memberCount = memberCound;
        if (null != member_cound_tv && null != mActivity) {
            member_cound_tv.setText(mActivity.getString(R.string.team_members, memberCount));
        }
    }

}
