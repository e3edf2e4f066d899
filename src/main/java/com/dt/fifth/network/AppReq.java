/*
 * Declares the app's backend endpoints as Retrofit methods that return Flowable. AppApiManager
 * builds the implementation with createService and hands it out through getReq(), so every call
 * goes to whichever host that manager last selected. Paths are relative to that host, except those
 * that start with a slash, which resolve from its root, and the @Url methods, which take a full
 * address. Several names are overloaded on one path, so reads, writes and deletes are split by
 * HTTP method and parameters. The interface holds no state of its own; each call is defined only
 * by its annotations and arguments.
 */
package com.dt.fifth.network;

import com.dt.fifth.base.common.greendao.RideAidedBean;
import com.dt.fifth.base.common.greendao.RideExerciseBean;
import com.dt.fifth.network.parameter.bean.BikeBean;
import com.dt.fifth.network.parameter.bean.BikeCodeBean;
import com.dt.fifth.network.parameter.bean.BikeModelBean;
import com.dt.fifth.network.parameter.bean.BikeProduceBean;
import com.dt.fifth.network.parameter.bean.BikeRankBean;
import com.dt.fifth.network.parameter.bean.BikeRecordBean;
import com.dt.fifth.network.parameter.bean.BikeTrackBean;
import com.dt.fifth.network.parameter.bean.BikeTrackDetails;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;
import com.dt.fifth.network.parameter.bean.BikeTrackNotDetailBean;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;
import com.dt.fifth.network.parameter.bean.CaptchaBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.CommentRefListBean;
import com.dt.fifth.network.parameter.bean.DocHelpBean;
import com.dt.fifth.network.parameter.bean.FQAListBean;
import com.dt.fifth.network.parameter.bean.FeedBackBean;
import com.dt.fifth.network.parameter.bean.FeedBackDetails;
import com.dt.fifth.network.parameter.bean.FeedBackMsgBean;
import com.dt.fifth.network.parameter.bean.GoogleNaviBean;
import com.dt.fifth.network.parameter.bean.GoogleQueryBean;
import com.dt.fifth.network.parameter.bean.JoinTeamBean;
import com.dt.fifth.network.parameter.bean.MedalBean;
import com.dt.fifth.network.parameter.bean.MessageBean;
import com.dt.fifth.network.parameter.bean.MessageDetailsBean;
import com.dt.fifth.network.parameter.bean.ModelConfBean;
import com.dt.fifth.network.parameter.bean.MsgHotBean;
import com.dt.fifth.network.parameter.bean.OrderBean;
import com.dt.fifth.network.parameter.bean.OrderResultBean;
import com.dt.fifth.network.parameter.bean.PostedCommentBean;
import com.dt.fifth.network.parameter.bean.PostedListBean;
import com.dt.fifth.network.parameter.bean.PostedNoticeBean;
import com.dt.fifth.network.parameter.bean.PostedReadNumBean;
import com.dt.fifth.network.parameter.bean.ProductBean;
import com.dt.fifth.network.parameter.bean.RideAidedDetailBean;
import com.dt.fifth.network.parameter.bean.RideExerciseDetailBean;
import com.dt.fifth.network.parameter.bean.ScooterRecordBean;
import com.dt.fifth.network.parameter.bean.StoreBean;
import com.dt.fifth.network.parameter.bean.SysVersion;
import com.dt.fifth.network.parameter.bean.SystemNewsBean;
import com.dt.fifth.network.parameter.bean.TeamGroupBean;
import com.dt.fifth.network.parameter.bean.TeamGroupInfoBean;
import com.dt.fifth.network.parameter.bean.TeamMemberBean;
import com.dt.fifth.network.parameter.bean.TeamSearchGroupBean;
import com.dt.fifth.network.parameter.bean.TeamUserGroupBean;
import com.dt.fifth.network.parameter.bean.TightsQueryBean;
import com.dt.fifth.network.parameter.bean.UploadBean;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.bean.WatchBean;
import com.dt.fifth.network.parameter.req.BikeBindBody;
import com.dt.fifth.network.parameter.req.BikeBroadBindBody;
import com.dt.fifth.network.parameter.req.BikeExceptionBody;
import com.dt.fifth.network.parameter.req.BikeInfoBody;
import com.dt.fifth.network.parameter.req.BikeQrCodeBody;
import com.dt.fifth.network.parameter.req.BikeRealTimeBody;
import com.dt.fifth.network.parameter.req.BikeTrackBody;
import com.dt.fifth.network.parameter.req.BikeTrackNotBody;
import com.dt.fifth.network.parameter.req.FaceToFaceTeamBody;
import com.dt.fifth.network.parameter.req.FeedBackBody;
import com.dt.fifth.network.parameter.req.FeedBackMsgBody;
import com.dt.fifth.network.parameter.req.GroupDeleteMemberBody;
import com.dt.fifth.network.parameter.req.JoinGroupBody;
import com.dt.fifth.network.parameter.req.KickUser;
import com.dt.fifth.network.parameter.req.LoginBody;
import com.dt.fifth.network.parameter.req.ModelBatteryBody;
import com.dt.fifth.network.parameter.req.MyGroudUserName;
import com.dt.fifth.network.parameter.req.PostedBody;
import com.dt.fifth.network.parameter.req.PostedCommentBody;
import com.dt.fifth.network.parameter.req.PushAliasBody;
import com.dt.fifth.network.parameter.req.RegisterBody;
import com.dt.fifth.network.parameter.req.TBikeSecretBody;
import com.dt.fifth.network.parameter.req.UserBody;
import com.dt.fifth.network.parameter.req.UserMobileRegisterBody;
import com.dt.fifth.network.parameter.req.UserPasswordMobileBody;
import com.dt.fifth.network.parameter.req.UserPwdOldBody;
import com.dt.fifth.network.parameter.req.UserSmsBody;
import com.dt.fifth.network.parameter.req.VerifyMobileBody;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every method returns a cold Flowable: the HTTP request is made only when it is subscribed to,
 * and again on each new subscription, so resubscribing repeats a POST, PUT or DELETE as well as a
 * GET.
 */
public interface AppReq {

    /**
     * Takes no parameters and parses the reply into CaptchaBean; subscribing again issues a new
     * GET rather than replaying the earlier response.
     */
    @GET("captchaImage")
    Flowable<CaptchaBean> captchaImage();

    /**
     * The body object is serialized by the converter set up in createService and sent as the POST
     * body; a null body makes Retrofit fail the call with an IllegalArgumentException before any
     * request is sent.
     */
    @POST("bike/verify/qrcode")
    Flowable<String> bike_verify_qrcode(@Body BikeQrCodeBody body);

    /**
     * Returns the whole model list in one response with no paging parameters, unlike the calls
     * further down that take p and l.
     */
    @GET("bike/model/info/list")
    Flowable<List<BikeModelBean>> bike_model_list();

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, while paths without the slash are appended to the base URL.
     */
    @GET("/computer/bind/list")
    Flowable<List<WatchBean>> watchList();


    /**
     * Uses the same sys/version path as sys_version below but adds a bikeModel query and expects a
     * single SysVersion. Retrofit omits a query whose value is null, so sys_versions("X", null)
     * requests sys/version?computerModel=X, the same URL sys_version("X") builds.
     */
    @GET("sys/version")
    Flowable<SysVersion> sys_versions(@Query("computerModel") String computerModel, @Query("bikeModel") String bikeModel);


    /**
     * 获取系统版本号
     *
     * @return
     */
    @GET("sys/version")
    Flowable<List<SysVersion>> sys_version(@Query("computerModel") String computerModel);

    // 用户模块
    @POST("user/mobile/register")
    Flowable<String> user_mobile_register(@Body UserMobileRegisterBody body);

    /**
     * One of the mobile-number calls, along with user_sms_send and user_password_mobile; each
     * takes a single body object and yields a String instead of a bean.
     */
    @POST("user/verify/mobile")
    Flowable<String> user_verify_mobile(@Body VerifyMobileBody body);

    /**
     * Because each subscription runs the call again, a retry operator on this Flowable sends the
     * SMS request again every time it retries.
     */
    @POST("user/sms/send")
    Flowable<String> user_sms_send(@Body UserSmsBody body);

    /**
     * A PUT rather than a POST, like user_password_old further down; the verb comes only from this
     * annotation, so the same path under POST would be a different request.
     */
    @PUT("user/password/mobile")
    Flowable<String> user_password_mobile(@Body UserPasswordMobileBody body);

    @POST
    Flowable<GoogleQueryBean> query(@Url String url);

    /**
     * 测试接口
     *
     * @param a 参数a
     * @param b 参数b
     * @return 测试结果
     */
    @GET("test/query")
    Flowable<Object> test_query(@Query("a") String a, @Query("b") String b);

    /**
     * 测试接口
     *
     * @return 测试结果
     */
    @GET("test/path/{id}")
    Flowable<GoogleQueryBean> test_path(@Path("id") String id);

    /**
     * 用户注册邮箱发送
     */
    @POST("user/send-register-email")
    Flowable<String> send_register_email(@Body RegisterBody registerBody);

    /**
     * 根据用户邮箱发送邮件找回用户密码
     */
    @GET("user/send-forget-password-email/{email}")
    Flowable<String> send_forget_password_email(@Path("email") String email);

    /**
     * 用户登录
     *
     * @param loginBody
     */
    @POST("user/login")
    Flowable<UserBean> login(@Body LoginBody loginBody);

    /**
     * 使用旧密码更新用户密码
     */
    @PUT("user/password/old")
    Flowable<String> user_password_old(@Body UserPwdOldBody body);


    /**
     * 获得用户数据
     */
    @GET("user")
    Flowable<UserData> user();


    /**
     * Overloads user(): the no-argument GET reads UserData from path user, and this PUT writes a
     * UserBody to the same path. Java picks the overload from the arguments, and Retrofit picks
     * the verb from the annotation on that overload.
     */
    @PUT("user")
    Flowable<String> user(@Body UserBody userBody);


    /**上传轨迹*/
    @POST("bike/track")
    Flowable<String> bike_track(@Body BikeTrackBody body);


    /**轨迹列表*/
    @GET("bike/track")
    Flowable<List<BikeTrackBean>> bike_track(@Query("id") String id, @Query("date") String date);


    /**轨迹详情*/
    @GET("bike/track/detail/{id}")
    Flowable<BikeTrackDetails> bike_track_detail(@Path("id") String id);


    /**删除轨迹*/
    @DELETE("bike/track/{id}")
    Flowable<String> del_bike_track_id(@Path("id") String id);


    /**上传轨迹*/
    @POST("bike/track/not")
    Flowable<String> bike_track_not(@Body List<List<BikeTrackNotBody>> body);

    /**轨迹列表*/
    @GET("bike/track/not")
    Flowable<List<BikeTrackNotBean>> bike_track_not(@Query("id") String id, @Query("date") String date);


    /**轨迹详情*/
    @GET("bike/track/not/detail")
    Flowable<List<BikeTrackNotDetailBean>> bike_track_not_detail(@Query("id") String id, @Query("date") String date);


    /**删除轨迹*/
    @DELETE("bike/track/not")
    Flowable<String> del_bike_track_not(@Query("date") String date);

    /**
     * 绑定车辆
     *
     * @param bikeBindBody
     * @return
     */
    @POST("bike/bind")
    Flowable<String> bike_bind(@Body BikeBindBody bikeBindBody);


    /**
     * 上传蓝牙绑定验证码
     *
     * @param body
     * @return
     */
    @POST("/bike/bluetooth/bind")
    Flowable<String> bike_broad_bind(@Body BikeBroadBindBody body);

    @POST("bike/bind/notify")
    Flowable<String> bike_bind_notify(@Body TBikeSecretBody bikeBindBody);


    /**
     * 获取车辆实时运动数据
     *
     * @param bikeId
     * @return
     */
    @GET("bike/real/time/{bikeId}")
    Flowable<BikeRealTimeBody> bike_real_time_bikeId(@Path("bikeId") String bikeId);


    /**
     * 车辆运动数据实时数据推送
     *
     * @param bikeBindBody
     * @return
     */
    @POST("bike/real/time")
    Flowable<String> bike_real_time(@Body BikeRealTimeBody bikeBindBody);


    /**
     * 车辆运动历史数据
     *
     * @return
     */
    @GET("bike/ride/record")
    Flowable<BikeRecordBean> bike_record();


    /**
     * A GET on bike/exception, the same path that bike_exception posts to. The two values become
     * code=...&modelId=... in the query string, and either one left null is dropped from the URL.
     */
    @GET("bike/exception")
    Flowable<BikeCodeBean> bike_code(@Query("code") String code, @Query("modelId") String modelId);


    /**
     * 车辆异常列表
     *
     * @return
     */
    @GET("bike/list")
    Flowable<BikerExceptionBean> bike_list(@Query("p") String p, @Query("l") String l);


    /**
     * 上传信息
     */
    @POST("oss/upload")
    Flowable<UploadBean> oss_upload(@Body RequestBody requestBody);

    /**
     * Paged like the other p and l calls, with both values passed as strings, so callers format
     * the numbers themselves; for example, app_product("1", "10") requests app/product?p=1&l=10.
     */
    @GET("app/product")
    Flowable<BikeProduceBean> app_product(@Query("p") String p, @Query("l") String l);


    /**
     * 批量上传信息
     */
    @POST("oss/batch-upload")
    Flowable<List<UploadBean>> oss_batch_upload(@Body RequestBody requestBody);


    /**
     * 上传车辆信息
     */
    @POST("bike/info")
    Flowable<String> bike_info(@Body BikeInfoBody body);


    /**
     * 车辆绑定用户
     *
     * @return
     */
    @GET("bike/user/list")
    Flowable<List<CarDeviceBean>> bike_user_list();

    /**
     * Deletes by an id in the path. Retrofit URL-encodes path values, so an id that contains a
     * slash is sent as %2F and does not add a path segment.
     */
    @DELETE("bike/bind/{id}")
    Flowable<String> bike_bind_id(@Path("id") String id);

    /**
     * 上传车辆异常信息
     *
     * @param body
     * @return
     */
    @POST("bike/exception")
    Flowable<String> bike_exception(@Body BikeExceptionBody body);


    /**
     * 删除车辆异常信息
     *
     * @param id
     * @return
     */
    @DELETE("bike/exception/del/{id}")
    Flowable<String> del_bike_exception(@Path("id") String id);

    /**
     * The id fills one segment under bike/, the same prefix as the fixed paths bike/list and
     * bike/rank, so bike("list") builds the same URL as bike_list without its query values.
     */
    @GET("bike/{id}")
    Flowable<BikeBean> bike(@Path("id") String id);


    /**
     * 上传有氧运动数据
     *
     * @param list
     * @return
     */
    @POST("bike/ride/exercise")
    Flowable<String> bike_ride_exercise(@Body List<RideExerciseBean> list);

    @POST("bike/ride/aided")
    Flowable<String> bike_ride_aided(@Body List<RideAidedBean> list);


    /**
     * Fetches one exercise detail by id and date; the date string is sent exactly as the caller
     * formats it, with no conversion in this interface.
     */
    @GET("bike/ride/detail/exercise")
    Flowable<RideExerciseDetailBean> bike_ride_detail_exercise(@Query("id") String id, @Query("date") String date);


    /**
     * Takes the same id and date queries as the exercise detail call above, but uses the aided
     * path and parses the reply into RideAidedDetailBean.
     */
    @GET("bike/ride/detail/aided")
    Flowable<RideAidedDetailBean> bike_ride_detail_aided(@Query("id") String id, @Query("date") String date);


    /**
     * 车辆绑定查询有氧列表
     *
     * @return
     */
    @GET("/bike/ride/list/exercise")
    Flowable<List<BikeTrackNotBean>> bike_ride_list_exercise(@Query("id") String id, @Query("date") String date);

    /**
     * Starts with a slash like its exercise counterpart, so both list calls resolve from the host
     * root; both return BikeTrackNotBean lists for an id and a date.
     */
    @GET("/bike/ride/list/aided")
    Flowable<List<BikeTrackNotBean>> bike_ride_list_aided(@Query("id") String id, @Query("date") String date);

    /**
     * 车辆型号配置
     *
     * @return
     */
    @GET("model/conf")
    Flowable<List<ModelConfBean>> model_conf(@Query("modelId") String modelId);


    /**
     * 上传电量
     *
     * @return
     */
    @POST("model/battery")
    Flowable<String> model_battery(@Body ModelBatteryBody modelId);

    /**
     * 消息中心热点消息
     *
     * @return
     */
    @GET("msg/hot")
    Flowable<MsgHotBean> msg_hot();

    /**
     * 清除热点消息
     *
     * @return
     */
    @GET("msg/hot/clear")
    Flowable<String> msg_hot_clear(@Query("id") String id, @Query("type") String type);

    /**
     * Unlike most POSTs here, the reply is parsed into a FeedBackMsgBean instead of being returned
     * as a String.
     */
    @POST("feedback/msg")
    Flowable<FeedBackMsgBean> feedback_msg(@Body FeedBackMsgBody body);

    /**
     * Sends a single ScooterRecordBean rather than a list, while bike_ride_aided posts a list of
     * RideAidedBean.
     */
    @POST("bike/ride/scooter/aided")
    Flowable<String> bike_ride_scooter_aided(@Body ScooterRecordBean body);


    /**
     * 解锁套餐查询
     *
     * @return
     */
    @GET("/svs/tights/query")
    Flowable<TightsQueryBean> svs_tights_query();

    /**
     * 下单
     *
     * @return
     */
    @POST("/svs/order/order")
    Flowable<OrderResultBean> svs_order_order(@Body OrderBean bean);

    /**
     * 创建团队
     *
     * @return
     */
    @POST("user/group/create/{numCode}")
    Flowable<String> user_group_create_numCode(@Path("numCode") String numCode);


    /**
     * 校验团队
     *
     * @return
     */
    @GET("user/group/join")
    Flowable<JoinTeamBean> user_group_join(@Query("numCode") String numCode);

    /**
     * Overloads user_group_join: the GET version sends numCode as a query and returns
     * JoinTeamBean, and this POST sends a FaceToFaceTeamBody and returns a String.
     */
    @POST("user/group/join")
    Flowable<String> user_group_join(@Body FaceToFaceTeamBody body);

    /**
     * Combines a path value and a body in one POST: numCode fills the path segment and
     * JoinGroupBody becomes the request body.
     */
    @POST("user/group/quitTeam/{numCode}")
    Flowable<String> user_group_quitTeam_numCode(@Path("numCode") String numCode, @Body JoinGroupBody body);

    /**
     * 创建二维码
     *
     * @return
     */
    @POST("user/group/qrCode/{code}")
    Flowable<String> user_group_qrCode_code(@Path("code") String code);

    /**
     * 搜索团队
     *
     * @return
     */
    @GET("user/group/search")
    Flowable<TeamSearchGroupBean> user_group_search(@Query("p") String p, @Query("l") String l, @Query("key") String groupName);


    /**
     * 团队详情
     *
     * @return
     */
    @GET("user/group/detail/{groupId}")
    Flowable<TeamGroupInfoBean> user_group_detail_groupId(@Path("groupId") String groupId, @Query("p") String p, @Query("l") String l);


    /**
     * 修改团队信息
     *
     * @return
     */
    @PUT("user/group/edit/{id}")
    Flowable<String> user_group_edit_groupId(@Path("id") String id, @Body TeamGroupBean body);

    /**
     * 绑定用户名称
     *
     * @return
     */
    @PUT("user/group/relation")
    Flowable<String> user_group_relation(@Body MyGroudUserName body);

    /**
     * 团队列表
     *
     * @return
     */
    @GET("user/group")
    Flowable<TeamUserGroupBean> user_group(@Query("p") String p, @Query("l") String l, @Query("invalid") int isUser);

    /**
     * 移除团队
     *
     * @return
     */
    @DELETE("user/group/quit/{groupId}")
    Flowable<String> user_group_quit_groupId(@Path("groupId") String groupId);


    /**
     * 移除团队
     *
     * @return
     */
    @HTTP(method = "DELETE", path = "user/group/quit/{groupId}")
    Flowable<String> user_group_quit_groupId(@Path("groupId") String groupId, @Query("userId") String userId);

    /**
     * 删除团队
     *
     * @return
     */
    @HTTP(hasBody = true, method = "DELETE", path = "user/group/delete/{groupId}")
    Flowable<String> user_group_delete_groupId(@Path("groupId") String groupId, @Body GroupDeleteMemberBody body);


    /**
     * 团队成员
     *
     * @return
     */
    @GET("user/group/member/{id}")
    Flowable<TeamMemberBean> user_group_member_id(@Path("id") String groupId, @Query("p") String p, @Query("l") String l);


    /**
     * 导航
     *
     * @return
     */
    @POST
    Flowable<GoogleNaviBean> directions(@Url String url);


    /**
     * 踢人
     *
     * @return
     */
    @POST
    Flowable<String> kickUser(@Url String url,
                              @Header("App-Key") String appKey,
                              @Header("Timestamp") String timestamp,
                              @Header("Nonce") String nonce,
                              @Header("Signature") String signature,
                              @Body KickUser kickUser);

    /**
     * 上传推送别名
     *
     * @return
     */
    @POST("push/alias")
    Flowable<BikeBean> push_alias(@Body PushAliasBody body);

    /**
     * 帮助文档列表
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("doc/help/list")
    Flowable<DocHelpBean> doc_help_list(@Query("p") String page,
                                        @Query("l") String limit,
                                        @Query("customerId") String customerId);

    /**
     * 常见问题列表
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("fqa/list")
    Flowable<FQAListBean> fqa_list(@Query("p") String page,
                                   @Query("l") String limit);


    /**
     * 常见问题详情
     *
     * @return
     */
    @GET("fqa")
    Flowable<DocHelpBean> fqa(@Query("id") String id);

    /**
     * 提交反馈意见
     *
     * @param body
     * @return
     */
    @POST("feedback")
    Flowable<String> feedback(@Body FeedBackBody body);

    /**
     * 反馈意见列表
     *
     * @return
     */
    @GET("feedback/list")
    Flowable<FeedBackBean> feedback_list(@Query("p") String page,
                                         @Query("l") String limit);

    /**
     * 反馈意见详情
     *
     * @return
     */
    @GET("feedback/{id}")
    Flowable<FeedBackDetails> feedback(@Path("id") String id);


    /**
     * 系统消息列表
     *
     * @return
     */
    @GET("msg/list")
    Flowable<SystemNewsBean> msg_list(@Query("p") String page,
                                      @Query("l") String limit);

    /**
     * 系统消息详情
     *
     * @return
     */
    @GET("msg")
    Flowable<MessageDetailsBean> get_msg(@Query("id") String id);


    /**
     * 删除系统消息
     *
     * @return
     */
    @DELETE("msg/{id}")
    Flowable<String> delete_msg(@Path("id") String id);

    /**
     * 清空消息
     *
     * @return
     */
    @GET("msg/clear")
    Flowable<String> msg_clear();


    /**
     * 发布
     *
     * @return
     */
    @POST("posted")
    Flowable<String> posted(@Body PostedBody body);

    /**
     * 社区主页
     *
     * @return
     */
    @GET("posted/list")
    Flowable<PostedListBean> posted_list(@Query("userId") String userId,
                                         @Query("p") String p,
                                         @Query("l") String l);

    /**
     * 社区主详情
     *
     * @return
     */
    @GET("posted/{postedId}")
    Flowable<PostedListBean.PostedList> posted(@Path("postedId") String postedId);


    /**
     * 删除详情
     *
     * @return
     */
    @DELETE("posted/{id}")
    Flowable<String> delete_posted(@Path("id") String id);


    /**
     * 帖子点赞
     *
     * @return
     */
    @GET("posted/like/{id}")
    Flowable<String> posted_like(@Path("id") String id);


    /**
     * 评论点赞
     *
     * @return
     */
    @GET("posted/comment/like/{id}")
    Flowable<String> posted_comment_like(@Path("id") String id);


    /**
     * 帖子评论查询
     *
     * @return
     */
    @GET("posted/comment/list")
    Flowable<PostedCommentBean> get_posted_comment(@Query("id") String id,
                                                   @Query("p") String p,
                                                   @Query("l") String l);

    /**
     * 新增评论
     *
     * @return
     */
    @POST("posted/comment")
    Flowable<PostedCommentBody> posted_comment(@Body PostedCommentBody body);


    /**
     * 删除评论
     *
     * @return
     */
    @DELETE("posted/comment/{id}")
    Flowable<String> posted_comment(@Path("id") String id);

    /**
     * 社区消息
     *
     * @return
     */
    @GET("posted/notice/list")
    Flowable<MessageBean> posted_notice_list(@Query("p") String p,
                                             @Query("l") String l);

    /**
     * 社区消息
     *
     * @return
     */
    @GET("posted/notice")
    Flowable<PostedNoticeBean> posted_notice();


    /**
     * 清空社区消息
     *
     * @return
     */
    @GET("posted/notice/clear")
    Flowable<String> posted_notice_clear();

    /**
     * 帖子阅读数
     *
     * @return
     */
    @GET("posted/read/num/{id}")
    Flowable<PostedReadNumBean> posted_read_num_id(@Path("id") String id);

    /**
     * 评论详情
     *
     * @return
     */
    @GET("posted/comment/ref/list")
    Flowable<CommentRefListBean> posted_comment_ref_list(@Query("id") String id,
                                                         @Query("p") String p,
                                                         @Query("l") String l);

    /**
     * 勋章列表
     *
     * @return
     */
    @GET("medal/list")
    Flowable<List<MedalBean>> medal_list();

    /**
     * 排行榜
     *
     * @return
     */
    @GET("bike/rank")
    Flowable<BikeRankBean> bike_rank(@Query("p") String p,
                                     @Query("l") String l,
                                     @Query("sort") String sort);

    /**
     * 门店列表
     *
     * @return
     */
    @GET("store/list")
    Flowable<StoreBean> store_list(@Query("p") String p,
                                   @Query("l") String l,
                                   @Query("longitude") String longitude,
                                   @Query("latitude") String latitude,
                                   @Query("radius") String radius,
                                   @Query("sort") String sort,
                                   @Query("key") String key);


    /**
     * 清空车辆异常
     *
     * @return
     */
    @GET("bike/exception/clear")
    Flowable<String> bike_exception_clear();

    /**
     * 产品列表
     *
     * @return
     */
    @GET("/svs/product/list")
    Flowable<List<ProductBean>> svs_product_list(@Query("type") String type);

}
