/*
 * Presenter for the team screen that joins a RongCloud RTC room, publishes and subscribes audio
 * and video streams, and loads team data from the server. joinRoomImpl first makes sure IM is
 * connected with the shared cloudToken, tracked in iMConnected as 0 (not connected), 1
 * (connecting) or 2 (connected), then joins the room. If the IM connect fails, it asks the server
 * for a fresh token and retries. The joined room is kept in mRtcRoom and watched by
 * roomEventsListener, which resubscribes remote streams when they are published. Results go to the
 * MeetingCallback set by attachView, and every call to it catches the IllegalStateException thrown
 * when none is attached.
 */
package com.dt.fifth.modules.team;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.network.network.ApiException;
import com.dt.fifth.base.network.network.RetryWithDelay;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.TeamMemberBean;
import com.dt.fifth.network.parameter.bean.TeamUserGroupBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.CreateTeamEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class TeamPresenter extends BasePresenter<TeamView> {

    /**
     * Client returned by the latest RongIMClient.connect call in connectIM; detachView disconnects
     * it and clears the field.
     */
    RongIMClient rongIMClient;

    @Inject
    public TeamPresenter() {
    }

    /**
     * Throws when attachView never ran or detachView has cleared the callback; callers catch this
     * so SDK callbacks that arrive after detaching are only logged.
     */
    protected MeetingCallback getView() {
        if (mMeetingCallback != null) {
            return mMeetingCallback;
        }
        throw new IllegalStateException("view is not attached");
    }

    MeetingCallback mMeetingCallback = null;
    private RCRTCRoom mRtcRoom = null;
    /**
     * Token given to RongIMClient.connect; filled from user_group replies and replaced by the
     * refresh step in connectIM.
     */
    private String cloudToken = null;
    /**
     * IM state shared by joinRoomImpl, connectIMImpl and createJoinRoom: 0 not connected, 1
     * connecting, 2 connected; only 2 lets joinRoomImpl skip the IM connect.
     */
    private int iMConnected = 0;
    /**
     * Registered on each room obtained by joinRoom or joinRoomImpl; passes membership changes to
     * the view and reacts to remote publishing.
     */
    private final IRCRTCRoomEventsListener roomEventsListener = new IRCRTCRoomEventsListener() {
        @Override
        public void onUserJoined(RCRTCRemoteUser remoteUser) {
            try {
                getView().onUserJoined(remoteUser);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUserLeft(RCRTCRemoteUser remoteUser) {
            try {
                getView().onUserLeft(remoteUser);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams) {
            Log.e("TAG", "onRemoteUserPublishResource: " + streams.size());
            // Rebuilds the subscription from every remote user's full stream list, not just the
            // streams in this event.
            subscribeAVStream();
        }

        @Override
        public void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams) {

        }

        @Override
        public void onUserOffline(RCRTCRemoteUser remoteUser) {
            // An offline user is reported to the view the same way as one that left.
            try {
                getView().onUserLeft(remoteUser);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPublishLiveStreams(List<RCRTCInputStream> streams) {
        }

        @Override
        public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {
        }

        @Override
        public void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
        }

        @Override
        public void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
        }

        @Override
        public void onLeaveRoom(int reason) {
        }
    };

    public void attachView(MeetingCallback view) {
        mMeetingCallback = view;
    }

    /**
     * Clearing the callback first means SDK callbacks still pending are only logged; the IM client
     * is also disconnected if one exists.
     */
    public void detachView() {
        mMeetingCallback = null;
        if (rongIMClient != null) {
            rongIMClient.disconnect();
            rongIMClient = null;
        }
    }

    /**
     * Reads mRtcRoom directly, so a room must be stored first; the room listener that calls it is
     * registered only after the room is stored.
     */
    public void subscribeAVStream() {
        Log.e("TAG", "subscribeAVStream: ");

        List<RCRTCInputStream> inputStreams = new ArrayList<>();

        for (RCRTCRemoteUser remoteUser : mRtcRoom.getRemoteUsers()) {
            // Users without streams add nothing, so they are skipped.
            if (remoteUser.getStreams().size() == 0) {
                continue;
            }
            for (RCRTCInputStream remoteStream : remoteUser.getStreams()) {
                // A remote video stream needs a view to render into; one is created with the
                // activity as context only when the stream has none, so repeated calls keep the
                // existing view.
                if (remoteStream.getMediaType() == RCRTCMediaType.VIDEO) {
                    RCRTCVideoInputStream videoInputStream = (RCRTCVideoInputStream) remoteStream;
                    if (videoInputStream.getVideoView() == null) {
                        RCRTCVideoView videoView = new RCRTCVideoView(get().getBaseActivity());
                        videoInputStream.setVideoView(videoView);
                    }
                }
                // Audio streams take the current disableMute value, so streams subscribed after
                // setAudioDisable(true) start muted too.
                if (remoteStream.getMediaType() == RCRTCMediaType.AUDIO) {
                    ((RCRTCAudioInputStream) remoteStream).mute(disableMute);
                }
            }
            // Both video and audio streams of the user are collected for one subscribe call.
            inputStreams.addAll(remoteUser.getStreams());
        }

        // With no remote streams there is nothing to subscribe, so the method only logs.
        if (inputStreams.size() == 0) {
            Log.e("TAG", "subscribeAVStream: " + inputStreams.size());
            return;
        }

        // The outcome is only logged; the view is not told.
        mRtcRoom.getLocalUser().subscribeStreams(inputStreams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("TAG", "onSuccess: subscribeStreams ");
            }

            @Override
            public void onFailed(RTCErrorCode code) {
                Log.e("TAG", "onFailed: subscribeStreams");
            }
        });
    }

    /**
     * Last value given to setAudioDisable, read by subscribeAVStream when it mutes audio streams.
     */
    private boolean disableMute = false;

    /**
     * 关闭、打开所有流音频
     */
    public void setAudioDisable(boolean disable) {
        Log.e("TAG", "setAudioStatu: " + disable);
        // Stored even without a joined room, so it also applies to streams subscribed later.
        disableMute = disable;
        if (mRtcRoom != null) {
            mRtcRoom.muteAllRemoteAudio(disable);
        }
    }

    /**
     * 设置 打开关闭麦克风
     */
    public void setMicrollDisable(boolean disable) {
        Log.e("TAG", "setMicrollStatu: " + disable);
        // Acts on the engine's default audio stream and does not depend on mRtcRoom.
        RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(disable);
    }

    public void publishDefaultAVStream() {
        Log.e("TAG", "publishDefaultAVStream: " + mRtcRoom);

        // Without a joined room nothing is published and the view gets no callback.
        if (mRtcRoom == null) {
            return;
        }

        // The microphone is turned off before publishing, so local audio goes out muted until
        // setMicrollDisable(false) is called.
        setMicrollDisable(true);

        mRtcRoom.getLocalUser().publishDefaultStreams(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("TAG", "onSuccess: 1111");
                try {
                    getView().onPublishSuccess();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(RTCErrorCode code) {
                try {
                    getView().onPublishFailed();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    ///user
    protected void getUser() {
        // Fetches the current user and caches the reply in Hawk under ACTION_KEY_USER_DATA; the
        // subscription ends with the activity lifecycle.
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(UserData result) {
                        super.onNext(result);
                        Hawk.put("ACTION_KEY_USER_DATA", result);
                    }
                });
    }

    ///joinRoom
    public void joinRoom(String roomId) {
        // Joins directly, without checking the IM state; on success the room is stored and the
        // listener registered, as in joinRoomImpl.
        Log.e("TAG", "joinRoom: " + roomId);
        RCRTCEngine.getInstance().joinRoom(roomId, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom rcrtcRoom) {
                mRtcRoom = rcrtcRoom;
                Log.e("TAG", "onSuccess: 进入房间成功");
                rcrtcRoom.registerRoomListener(roomEventsListener);
                try {
                    getView().onJoinRoomSuccess(rcrtcRoom);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                try {
                    getView().onJoinRoomFailed(rtcErrorCode);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void leaveRoom() {
        if (mRtcRoom != null) {
            // The leave result is ignored in both callbacks.
            RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed(RTCErrorCode code) {

                }
            });
            // The room is dropped at once rather than in the callback, so a second call before the
            // leave finishes does nothing.
            mRtcRoom = null;
        }
    }

    /**
     * Joins a room once IM is connected, retrying the whole chain on errors as RetryWithDelay(3,
     * 3000) allows. Example: with iMConnected 0 the state becomes 1 and connectIM runs; a true
     * result sets 2 and createJoinRoom runs; if the join fails with an IM error, createJoinRoom
     * resets the state to 0, so the retried chain connects IM again first.
     */
    public void joinRoomImpl(String roomId) {
        LogUtils.e("joinRoomImpl im status" + iMConnected);
        // The boolean is read on each subscription, so a retry re-runs the flatMaps with the
        // current state.
        Flowable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return iMConnected == 2;
                    }
                })
                .flatMap(new Function<Boolean, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Boolean contain) throws Exception {
                        // Already connected, so go straight to joining.
                        if (contain) {
                            return Flowable.just(true);
                        }
                        // Marked as connecting before the IM connect starts.
                        iMConnected = 1;
                        LogUtils.e("joinRoomImpl -> connectIM" + iMConnected);
                        return connectIM();
                    }
                })
                .flatMap(new Function<Boolean, Publisher<RCRTCRoom>>() {
                    @Override
                    public Publisher<RCRTCRoom> apply(Boolean connected) throws Exception {
                        // A false result resets the state and throws, which hands the chain to
                        // retryWhen for another attempt.
                        if (!connected) {
                            iMConnected = 0;
                            LogUtils.e("joinRoomImpl -> im connected fail" + iMConnected);
                            throw new Exception("im 未连接");
                        } else {
                            iMConnected = 2;
                            LogUtils.e("joinRoomImpl -> createJoinRoom" + iMConnected);
                            return createJoinRoom(roomId);
                        }
                    }
                })
                .retryWhen(new RetryWithDelay(3, 3000))
                .compose(get().getBaseActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<RCRTCRoom>(new LoadingDialog(get().getBaseActivity())) {
            @Override
            protected void onAppErrorCode(int appCode, String message) {
                // Reached only after retryWhen stops retrying; the state is reset so the next call
                // connects IM again. appCode goes through RTCErrorCode.valueOf, and createJoinRoom
                // puts the RTC code's value into its ApiException.
                iMConnected = 0;
                try {
                    getView().onJoinRoomFailed(RTCErrorCode.valueOf(appCode));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(RCRTCRoom rcrtcRoom) {
                // Same handling as the success path in joinRoom: keep the room, listen to its
                // events, tell the view.
                mRtcRoom = rcrtcRoom;
                Log.e("TAG", "onSuccess: 进入房间成功");
                rcrtcRoom.registerRoomListener(roomEventsListener);
                try {
                    getView().onJoinRoomSuccess(rcrtcRoom);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Connects IM on its own without joining a room, and records the outcome in iMConnected: 2 on
     * true, 0 on false or on an error left after retries.
     */
    private void connectIMImpl() {
        iMConnected = 1;
        connectIM()
                .retryWhen(new RetryWithDelay(3, 3000))
                .compose(get().getBaseActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<Boolean>() {
                    @Override
                    protected void onAppErrorCode(int appCode, String message) {
                        iMConnected = 0;
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            iMConnected = 2;
                        } else {
                            iMConnected = 0;
                        }
                    }
                });
    }

    /**
     * Wraps the callback-based joinRoom in a Flowable that emits the room once and completes, or
     * fails with an ApiException carrying the RTC error's reason and value.
     */
    private Flowable<RCRTCRoom> createJoinRoom(String roomId) {
        return Flowable.create(new FlowableOnSubscribe<RCRTCRoom>() {
            @Override
            public void subscribe(FlowableEmitter<RCRTCRoom> emitter) throws Exception {
                LogUtils.e("joinRoom " + roomId);
                RCRTCEngine.getInstance().joinRoom(roomId, new IRCRTCResultDataCallback<RCRTCRoom>() {
                    @Override
                    public void onSuccess(RCRTCRoom rcrtcRoom) {
                        LogUtils.e("joinRoom onSuccess " + roomId);
                        emitter.onNext(rcrtcRoom);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        // These two codes mean the IM or signal connection is gone, so the state
                        // goes back to 0 and any stored room is left; the retried joinRoomImpl
                        // chain then connects IM again before joining.
                        if(rtcErrorCode==RTCErrorCode.RongRTCCodeIMError||rtcErrorCode==RTCErrorCode.RongRTCCodeSignalServerNotConnect){
                            iMConnected = 0;
                            leaveRoom();
                        }
                        LogUtils.e("joinRoom onFailed " + rtcErrorCode.getReason());
                        emitter.onError(new ApiException(rtcErrorCode.getReason(), rtcErrorCode.getValue()));
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    //connectIM
    private Flowable<Boolean> connectIM() {
        // The connect callback emits true on success or when a connection already exists
        // (RC_CONNECTION_EXIST), and false on other errors; the error path emits without
        // completing the stream.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                LogUtils.e("IM 连接");
                rongIMClient = RongIMClient.connect(cloudToken, new RongIMClient.ConnectCallback() {
                    /**
                     * 连接融云成功
                     * @param userId 当前 token 对应的用户 id
                     */
                    @Override
                    public void onSuccess(String userId) {
                        LogUtils.e("IM onSuccess ");
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode e) {
                        LogUtils.e("IM 连接 onError "+e.name());
                        if (e == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    }

                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                        LogUtils.e("IM 连接 onDatabaseOpened "+databaseOpenStatus.name());
                    }
                });
            }
        }, BackpressureStrategy.LATEST)
                .concatMap(new Function<Boolean, Publisher<TeamUserGroupBean>>() {
            @Override
            public Publisher<TeamUserGroupBean> apply(Boolean connected) throws Exception {
                // A failed connect asks the server for reqType 1, page 1, size 1 of the user's
                // groups, only to read a fresh cloudToken from the reply.
                if (!connected) {
                    LogUtils.e("刷新 cloudToken");
                    //刷新 cloudToken
                    return mApi.getReq().user_group("1", "1", 1);
                }
                // On success a new bean stands in for the server reply, so the next step handles
                // both cases the same way.
                return Flowable.just(new TeamUserGroupBean());
            }
        })
                .flatMap(new Function<TeamUserGroupBean, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(TeamUserGroupBean teamUserGroupBean) throws Exception {
                        // A non-empty token means a refresh happened. It is stored and an
                        // exception is thrown so the caller's retryWhen can resubscribe and
                        // connect again. Example: connect fails, the server returns token B,
                        // cloudToken becomes B, and the retried chain calls RongIMClient.connect
                        // with B.
                        if (teamUserGroupBean != null && !TextUtils.isEmpty(teamUserGroupBean.cloudToken)) {
                            cloudToken = teamUserGroupBean.cloudToken;
                            LogUtils.e("刷新 cloudToken结果 ");
                            throw new Exception("刷新 cloudToken");
                        }
                        return Flowable.just(true);
                    }
                });
    }

    public void user_group(int reqType, int pageNum, int pageSize) {
        mApi.getReq().user_group(String.valueOf(reqType), String.valueOf(pageNum), pageSize)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<TeamUserGroupBean>() {

                    @Override
                    public void onNext(TeamUserGroupBean result) {
                        // The reply's cloudToken is kept for later IM connects before the result
                        // goes to the view.
                        cloudToken = result.cloudToken;
                        if (get() != null) {
                            get().setSuccess(result);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int appCode, String message) {
                        get().setFail();
                    }
                });

    }

    public void user_group_member_id(String group_id) {
        mApi.getReq().user_group_member_id(group_id, String.valueOf(1), String.valueOf(50))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<TeamMemberBean>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(TeamMemberBean result) {

                        get().getTeamMember(result);
                    }

                    @Override
                    protected void onAppErrorCode(int appCode, String message) {

                    }
                });
    }

    public void user_group_quit_groupId(String group_id) {
        mApi.getReq().user_group_quit_groupId(group_id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(String result) {
                        // The server answers with the string true on success; any other string
                        // counts as failure, and a success posts a CreateTeamEvent on RxBus.
                        if (result.equals("true")) {
                            RxBus.send(new CreateTeamEvent());
                            ToastUtils.showLong(R.string.quit_team_success);
                        } else {
                            ToastUtils.showLong(R.string.quit_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int appCode, String message) {

                    }
                });
    }



    /**
     * Receiver for room, publish and membership events; set by attachView and cleared by
     * detachView.
     */
    public interface MeetingCallback {
        void onJoinRoomSuccess(RCRTCRoom room);

        void onJoinRoomFailed(RTCErrorCode reason);

        void onPublishSuccess();

        void onPublishFailed();

        void onSubscribeSuccess(List<RCRTCInputStream> streamList);

        void onSubscribeFailed();

        void onUserJoined(RCRTCRemoteUser remoteUser);

        void onUserLeft(RCRTCRemoteUser remoteUser);
    }
}
