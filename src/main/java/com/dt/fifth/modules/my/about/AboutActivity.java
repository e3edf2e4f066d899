/*
 * Shows the installed version name and lets the user check for, download and install a newer
 * build, or open two H5 pages. Tapping the update row asks AboutPresenter for version data. Its
 * sys_version callback hides the spinner, then either shows newVersionDialog or toasts that the
 * app is current. Confirming that dialog starts a MyTask download whose listener drives the
 * progress row and installs the file when it completes. While the progress row is visible, back
 * goes through quitDialog, which cancels the download before leaving; onDestroy also cancels it.
 */
package com.dt.fifth.modules.my.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.AppUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.refresh.drawable.ProgressDrawable;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.network.MyDownLoadListener;
import com.dt.fifth.network.MyTask;
import com.dt.fifth.network.parameter.bean.SysVersion;
import com.liulishuo.okdownload.DownloadTask;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity<AboutView> implements AboutView, PromptDialog.OnPromptClickListener {
    @BindView(R.id.edition_update)
    TextView mEditionUpdate;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.edition)
    TextView mEdition;
    @BindView(R.id.update_layout)
    LinearLayout mUpdateLayout;
    @BindView(R.id.progress_layout)
    LinearLayout mProgressLayout;
    @BindView(R.id.tv_version_progress)
    TextView mTvProgress;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Filled by AboutActivity_MembersInjector. createPresenter returns this same field, so it is
     * only usable once injection has run.
     */
    @Inject
    AboutPresenter mPresenter;
    /**
     * Spinner drawable shown in mImg. It is created in processLogic, started by haveUpdate(true)
     * and stopped only in onDestroy.
     */
    private ProgressDrawable mProgressDrawable;
    /**
     * Reused for every version check. Its message is reset with the new version name before each
     * show, and its confirm lands in this activity's onPromptConfirm.
     */
    private PromptDialog newVersionDialog;
    /**
     * Asks before leaving while a download runs. Confirming cancels myTask if one exists, then
     * goes back.
     */
    private PromptDialog quitDialog;

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected BasePresenter<AboutView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.about));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

        mEdition.setText(getString(R.string.edition, AppUtils.getAppVersionName()));
        newVersionDialog = new PromptDialog(this).setConfirmStr(getString(R.string.btn_update_version)).setOnPromptClickListener(this);
        quitDialog = new PromptDialog(this)
                .setMsg(getString(R.string.down_apk_hint))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        // myTask stays null until the first confirmed download starts.
                        if (myTask != null) {
                            myTask.cancelDown();
                        }
                        onBackPressed();
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });
    }


    @Override
    public void onClickLeftCtv() {
        // Shared by the title bar's left button and the back key. The progress row is only visible
        // during a download, so leaving then needs the quit prompt.
        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            quitDialog.show();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back so it cannot skip the download prompt; other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {
        // Starts the spinner at once. haveUpdate(false) runs only from the sys_version callback.
        setOnClick(mUpdateLayout, v -> {
            mPresenter.sys_version();
            haveUpdate(true);
        });

        setOnClick(R.id.xieyi, v -> {
            Bundle bundle = new Bundle();
            // H5Activity reads the page kind from the "type" extra: this link passes 5, the one
            // below passes 6.
            bundle.putInt("type", 5);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
        setOnClick(R.id.conceal, v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
    }

    /**
     * true shows and starts the spinner with the checking label. false hides it and restores the
     * label, but does not stop the drawable.
     */
    private void haveUpdate(boolean b) {
        if (b) {
            mImg.setVisibility(View.VISIBLE);
            mProgressDrawable.start();
            mEditionUpdate.setText(getString(R.string.update_version));
        } else {
            mImg.setVisibility(View.GONE);
            mEditionUpdate.setText(getString(R.string.edition_update));
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // haveUpdate dereferences this field, so it has to exist before the first update tap.
        mProgressDrawable = new ProgressDrawable(ContextCompat.getColor(this, R.color.main_color_FFFFFF));
        mImg.setImageDrawable(mProgressDrawable);
    }

    @Override
    protected void onDestroy() {
        // Stops the drawable and cancels any download here, so neither keeps running after the
        // activity is gone.
        mProgressDrawable.stop();
        if (myTask != null) {
            myTask.cancelDown();
        }
        super.onDestroy();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /**
     * 更新进度
     */
    private void updateProgress(int c) {
        // For c = 42 the label is the version_progress text formatted with 42 followed by "%", and
        // the bar is set to 42.
        String progress = getString(R.string.version_progress, c) + "%";
        mTvProgress.setText(progress);
        mProgressBar.setProgress(c);
    }

    @Override
    public void onPromptConfirm() {
        // A download that already finished is reused: its stored file is installed without
        // fetching again.
        if (myTask != null && myTask.isDownCompleted()) {
            AppUtils.installApp(myTask.getDownFile());
        } else {
            // An empty link aborts with an error toast and leaves both rows as they were.
            if (TextUtils.isEmpty(sysVersion.getSoftUploadLink())) {
                ToastUtils.showLong(R.string.error_12);
                return;
            }
            updateProgress(0);
            mUpdateLayout.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.VISIBLE);
            // The millisecond timestamp prefix gives each download its own file name.
            String path = System.currentTimeMillis() + "_bikeWise_apk";
            myTask = new MyTask(sysVersion.getSoftUploadLink(), path);
            myTask.enqueue(new MyDownLoadListener() {
                @Override
                public void progress(DownloadTask task, float progress) {
                    // Fractional progress is truncated, so 42.9 shows as 42.
                    updateProgress((int) progress);
                }

                @Override
                public void completed(DownloadTask task) {
                    // Swaps the rows back before installing, so back no longer triggers the quit
                    // prompt.
                    mUpdateLayout.setVisibility(View.VISIBLE);
                    mProgressLayout.setVisibility(View.GONE);
                    AppUtils.installApp(task.getFile());
                }

                @Override
                public void error() {
                    // On failure the update row returns, so the user can check again.
                    ToastUtils.showLong(R.string.error_12);
                    mUpdateLayout.setVisibility(View.VISIBLE);
                    mProgressLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Set by sys_version and read when the update dialog is confirmed.
     */
    private SysVersion sysVersion;
    /**
     * Null until the first confirmed download. It is kept after completion so a later confirm can
     * install the same file.
     */
    private MyTask myTask;

    @Override
    public void onPromptCancel() {

    }

    @Override
    public void sys_version(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
        haveUpdate(false);
        // Only a strictly higher remote version code counts: remote 12 against installed 11 shows
        // the dialog, while 11 against 11 shows the up-to-date toast.
        if (sysVersion.getSoftVersionCode() > AppUtils.getAppVersionCode()) {
            newVersionDialog.setMsg(getString(R.string.new_version_hint, sysVersion.getSoftVersion()));
            newVersionDialog.show();
        } else {
            ToastUtils.showLong(getString(R.string.now_new_version_hint));
        }
    }

    @Override
    public BaseActivity<AboutView> getBaseActivity() {
        return this;
    }
}
