/*
 * Shows the signed-in user's profile and lets each field be changed: avatar, nickname, city,
 * birthday, gender and country. Values start from the UserData returned by Global. Each edit
 * updates that object and its label at once, then sends a UserBody holding only the changed field
 * through user(), which stores the whole UserData in Hawk once the server accepts it. Nickname and
 * city are both edited in InfoNickNameActivity, and the type field records which of the two the
 * returned text belongs to. Most dialogs are built once in processLogic and only shown by the
 * click handlers set up in setListener.
 */
package com.dt.fifth.modules.my.revise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.dialog.ChooseDateDialog;
import com.dt.fifth.modules.dialog.ChooseDialog;
import com.dt.fifth.modules.dialog.CityDialog;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.dialog.PhotoDialog;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.req.UserBody;
import com.dt.fifth.send.LoginEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.qw.soul.permission.bean.Permission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改资料
 **/
public class ReviseInfoActivity extends BaseActivity<BaseView> implements PhotoDialog.TackFileListener,
        ChooseDateDialog.OnChooseDateListener {

    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.city)
    TextView mCity;
    private UserData userData;

    private PhotoDialog photoDialog;
    /**
     * Request code for InfoNickNameActivity; onActivityResult uses it for both nickname and city
     * results.
     */
    private static final int NICK_NAME_CODE = 17;

    /**
     * PERMISSION_PHONE is passed to photoDialog after the storage request on the gallery path, and
     * PERMISSION_CAMERA after the camera-and-storage request.
     */
    private static final int PERMISSION_PHONE = 0x1;
    private static final int PERMISSION_CAMERA = 0x2;
    private ChooseDateDialog chooseDateDialog;

    /**
     * Date last picked, handed back to chooseDateDialog each time it reopens. month is stored one
     * lower than the value onChooseDate receives.
     */
    private int year = 1991;
    private int month = 0;
    private int day = 0;

    private PromptDialog promptDialog;
    private CityDialog cityDialog;
    private ChooseDialog chooseDialog;

    private PromptDialog quitLoginDialog;
    @Inject
    public AppApiManager mApi;
    @Inject
    LocalFileUtils localFileUtils;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.revise_info));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Edits made on this screen write into this userData object before the server replies.
        userData = Global.getUserData();//用户数据
        mNickName.setText(userData.nickName);
        Glide.with(this).load(userData.headImg).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
        mDate.setText(userData.birthday);

        // Gender 1 and 2 map to the two named labels; any other value, including 0, shows
        // sex_keep.
        if (userData.gender == 1) {
            mGender.setText(getString(R.string.sex_man));
        } else if (userData.gender == 2) {
            mGender.setText(getString(R.string.sex_girl));
        } else {
            mGender.setText(getString(R.string.sex_keep));
        }
        mCountry.setText(userData.country);
        mCity.setText(userData.city);
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.icon_layout, v -> photoDialog.show());//修改头像
        setOnClick(R.id.nick_name_layout, v -> nickNameLayout(0));//昵称
        setOnClick(R.id.city_layout, v -> nickNameLayout(1));//城市
        setOnClick(R.id.date_layout, v -> {//生日
            chooseDateDialog.setDate(year, month, day);
            chooseDateDialog.show();
        });
        setOnClick(R.id.logout_layout, v -> {
            promptDialog = new PromptDialog(this)
                    .setTitleStr(getString(R.string.logout))
                    .setMsg(getString(R.string.is_logout))
                    .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                        @Override
                        public void onPromptConfirm() {//注销
                            ToastUtils.showShort(R.string.commit_processing);
                        }

                        @Override
                        public void onPromptCancel() {
                        }
                    });
            promptDialog.show();
        });
        setOnClick(R.id.gender_layout, v -> {//性别
            chooseDialog.show();
        });
        setOnClick(R.id.country_layout, v -> {
            cityDialog.show();//修改国家
        });
        setOnClick(R.id.quit_login, v -> {//退出登录
            quitLoginDialog.show();
        });
    }

    /**
     * Which field the pending InfoNickNameActivity result belongs to: 0 nickname, 1 city. It is
     * set before launching the editor and read in onActivityResult.
     */
    private int type;

    /**
     * Launches the shared editor with the label's current text as the starting value, which is
     * what the editor compares against to detect unchanged input.
     */
    private void nickNameLayout(int type) {
        this.type = type;
        //修改昵称
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if (type == 0) {
            bundle.putString(InfoNickNameActivity.NICK_NAME, mNickName.getText().toString());
        } else {
            bundle.putString(InfoNickNameActivity.NICK_NAME, mCity.getText().toString());
        }
        ActivityUtils.startActivityForResult(bundle, this, InfoNickNameActivity.class, NICK_NAME_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // type has to survive recreation. If this activity is rebuilt while the editor is open,
        // the restored instance still sends the returned text to the right field.
        outState.putInt("revise_type", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current type when the key is absent.
        type = savedInstanceState.getInt("revise_type", type);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_revise_info;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //照相框
        photoDialog = new PhotoDialog(this);
        photoDialog.setOpenCrop(true);
        photoDialog.setTackFileListener(this);
        photoDialog.setCameraListener(new PhotoDialog.CameraListener() {
            @Override
            public void selectCamera(int type) {
                // Type 1 is the camera path, which asks for camera and storage permission. Any
                // other value takes the gallery path, which asks for storage only.
                if (type == 1) {//拍照权限为1
                    PermissionManagerKt.requestCameraAndStoragePermission(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {
                        @Override
                        public void onAllPermissionGranted(boolean b, List<? extends Permission> list) {
                            // photoDialog is told only when every requested permission was
                            // granted; otherwise nothing is done.
                            if (b && photoDialog != null) {
                                photoDialog.onAllPermissionsGranted(PERMISSION_CAMERA);
                            }
                        }
                    });
                } else {//相册
                    PermissionManagerKt.requestStoragePermission((b, list) -> {
                        if (b && photoDialog != null) {
                            photoDialog.onAllPermissionsGranted(PERMISSION_PHONE);
                        }
                    });
                }
            }
        });
        //生日
        chooseDateDialog = new ChooseDateDialog(this);
        chooseDateDialog.setOnChooseDateListener(this);
        //选择国家
        cityDialog = new CityDialog(this, localFileUtils);
        // Preselects the user's current country in the picker.
        cityDialog.setCurrentItem(userData.country);
        // The picked country is applied to userData and the label, then sent alone in a fresh
        // UserBody.
        cityDialog.setOnCityDialogListener(city -> {
            userData.country = city;
            mCountry.setText(city);
            UserBody userBody = new UserBody();
            userBody.country = city;
            user(userBody);
        });
        //修改性别
        String[] genderList = getResources().getStringArray(R.array.gender_array);
        chooseDialog = new ChooseDialog(this);
        chooseDialog.setList(Arrays.asList(genderList));
        chooseDialog.setTitleStr(getString(R.string.sex));
        chooseDialog.setOnChooseDateListener((date, postion) -> {
            // List positions start at 0 while stored gender starts at 1. Position 0 becomes gender
            // 1, which initView shows as sex_man, and position 1 becomes 2 (sex_girl).
            userData.gender = postion + 1;
            mGender.setText(date);
            UserBody userBody = new UserBody();
            // Sent as a string, for example "2".
            userBody.gender = String.valueOf(userData.gender);
            user(userBody);
        });

        quitLoginDialog = new PromptDialog(this)
                .setMsg(getString(R.string.quit_login_hint))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {//退出登录
                        /**
                         * 1.退出登录，要清空车辆数据
                         * 2.清空保存用户的登录数据
                         * 3.断开蓝牙连接
                         * 4.跳到首页
                         */
                        DaoUtilsStore.getInstance().getCarDeviceBeanUtils().deleteAll();
                        // Removes the login, user data and bike list entries from Hawk's
                        // persistent storage, after the stored car devices have been deleted.
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                        Hawk.delete("ACTION_KEY_USER_DATA");
                        Hawk.delete("ACTION_KEY_BIKE_LIST");

                        // Broadcasts a LoginEvent over RxBus with is_request_bike_user_list set to
                        // 2 and isChangeFragment true. This happens after storage is cleared and
                        // before the Bluetooth link is dropped.
                        LoginEvent loginEvent = new LoginEvent();
                        loginEvent.is_request_bike_user_list = 2;
                        loginEvent.isChangeFragment = true;
                        RxBus.send(loginEvent);
                        BleApiClient.getInstance().disconnect();//断开蓝牙连接

                        ReviseInfoActivity.this.onBackPressed();
                    }

                    @Override
                    public void onPromptCancel() {//取消退出

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to photoDialog first, whatever its request code, so it can pick
        // out its own requests. The branch below reacts only to NICK_NAME_CODE.
        photoDialog.setResult(requestCode, resultCode, data);
        //昵称返回
        if (requestCode == NICK_NAME_CODE && resultCode == RESULT_OK && data != null) {
            UserBody userBody = new UserBody();
            if (type == 0) {
                mNickName.setText(data.getStringExtra(InfoNickNameActivity.NICK_NAME));
                // The value is read back from the label, so userData and the request both get
                // exactly the displayed text.
                userData.nickName = mNickName.getText().toString();
                userBody.nickName = userData.nickName;
            } else {
                mCity.setText(data.getStringExtra(InfoNickNameActivity.NICK_NAME));
                userData.city = mCity.getText().toString();
                userBody.city = userData.city;
            }
            user(userBody);
        }
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        // Returns true; mApi and localFileUtils are filled by injection, which
        // ReviseInfoActivity_MembersInjector carries out.
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void tackFile(File file) {
        // Receives the file that PhotoDialog produces and starts the upload and avatar update.
        oss_upload(file);
    }

    @Override
    public void onChooseDate(int year, int month, int day) {
        this.year = year;
        // Stored one lower for the next setDate call, while the text below uses month unchanged.
        // For example, onChooseDate(2000, 3, 5) stores month 2 and shows "2000-3-5", or "5-3-2000"
        // when LanguageUtils.isZhText() is false. No zero padding is added.
        this.month = month - 1;
        this.day = day;
        String date = year + "-" + month + "-" + day;
        if (!LanguageUtils.isZhText()) {
            date = day + "-" + month + "-" + year;
        }
        mDate.setText(date);
        userData.birthday = date;
        UserBody userBody = new UserBody();
        userBody.birthday = userData.birthday;
        user(userBody);
    }

    /**
     * Sends a partial profile update carrying only the fields set on userBody. On success it shows
     * a toast and writes the whole in-memory userData to Hawk under ACTION_KEY_USER_DATA. Hawk is
     * written only on success, because onAppErrorCode does nothing.
     */
    private void user(UserBody userBody) {
        mApi.getReq()
                .user(userBody)
                .observeOn(Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.showLong(R.string.revise_success);
                        Hawk.put("ACTION_KEY_USER_DATA", userData);//修改本地的
                    }
                });
    }

    private void oss_upload(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        MultipartBody multipartBody = builder.build();

        mApi.getReq().oss_upload(multipartBody)
                .observeOn(Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(uploadBean -> {
                    UserBody userBody = new UserBody();
                    userBody.headImg = uploadBean.url;

                    userData.headImg = uploadBean.url;

                    Glide.with(ReviseInfoActivity.this).load(file).into(mIcon);
                    return mApi.getReq().user(userBody);
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(ReviseInfoActivity.this)) {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }

                    @Override
                    public void onNext(String s) {
                        // onNext here means the chained profile update succeeded, so the stored
                        // userData then includes the new headImg url.
                        ToastUtils.showLong(R.string.revise_success);
                        Hawk.put("ACTION_KEY_USER_DATA", userData);//修改本地的
                    }
                });
    }
}
