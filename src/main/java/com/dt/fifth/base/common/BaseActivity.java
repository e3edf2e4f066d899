package com.dt.fifth.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dt.fifth.R;
import com.dt.fifth.base.common.callback.OnMyReloadListener;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.RestartUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.widget.TitleBar;
import com.dt.fifth.modules.main.MainActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base activity that is its own MVP view, the activity twin of BaseFragment. It builds the content
 * around an optional title bar or toolbar, registers it with LoadSir and applies the status bar
 * mode. RxLifecycle events and the throttled setOnClick come from BaseRxActivity.
 */
public abstract class BaseActivity<V extends BaseView> extends BaseRxActivity
        implements BaseView, TitleBar.Delegate {
    /**
     * RestartUtils status of a live process; SplashActivity sets it before super.onCreate. Any
     * other value means the process was killed and this activity was restored by the system.
     */
    private static final int APP_STATUS_NORMAL = 2;

    private Unbinder unbinder;
    protected TitleBar mTitleBar;
    protected Toolbar mToolbar;
    private CompositeDisposable compositeDisposable;
    private LoadService mBaseLoadService;

    @Override
    @CallSuper
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so createPresenter can return an injected presenter.
        if (isOpenDagger()) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        if (RestartUtils.getInstance().getAppStatus() != APP_STATUS_NORMAL) {
            // The setup below still runs, so subclasses find their views in onDestroy.
            restartApp();
        }
        // Layout id 0 means no content view (SplashActivity).
        if (getRootLayoutResID() != 0) {
            setContentView(initContentView());
            unbinder = ButterKnife.bind(this);
        }
        if (mToolbar != null) {
            initToolBar(mToolbar);
        }
        if (showBarStatus() == StatusBarMode.Color) {
            setBarColor();
        } else if (showBarStatus() == StatusBarMode.Screen) {
            setBarScreen();
        } else if (showBarStatus() == StatusBarMode.Gradual) {
            setGradual();
        }
        // A subclass must itself implement V, as this cast is unchecked.
        BasePresenter<V> presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
            getLifecycle().addObserver(presenter);
        }
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
        // List screens override isShowSuccess to false so the LoadSir placeholder stays until a
        // response arrives.
        if (isShowSuccess()) {
            showSuccess();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * May return null when the activity has no presenter.
     */
    protected abstract BasePresenter<V> createPresenter();

    /**
     * 0 = no content view.
     */
    protected abstract int getRootLayoutResID();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected boolean isShowSuccess() {
        return true;
    }

    protected boolean isOpenDagger() {
        return false;
    }

    /**
     * False leaves the content unregistered until the subclass passes a view to
     * onContentViewLoad.
     */
    protected boolean isAllViewLoadService() {
        return true;
    }

    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    protected void initToolBar(Toolbar toolBar) {
    }

    /**
     * Called in onCreate when the process was killed. The default brings up MainActivity, which
     * restarts the app when it gets start_launch_action -1.
     */
    protected void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("start_launch_action", -1);
        startActivity(intent);
    }

    /**
     * Root layout with the top bar (TitleBar or Toolbar, none by default) and the subclass content
     * in its ViewStubs.
     */
    private View initContentView() {
        View root;
        switch (getTopBarType()) {
            case TitleBar:
                root = inflateWithBar(R.layout.root_title_bar_layout_linear, R.layout.inc_title_bar);
                mTitleBar = root.findViewById(R.id.titleBar);
                mTitleBar.setDelegate(this);
                break;
            case Toolbar:
                root = inflateWithBar(R.layout.layout_fragment_linear_root, R.layout.inc_toolbar);
                mToolbar = root.findViewById(R.id.toolbar);
                break;
            default:
                root = LayoutInflater.from(this).inflate(R.layout.layout_fragment_root, null);
                break;
        }
        ViewStub contentViewStub = root.findViewById(R.id.contentVs);
        contentViewStub.setLayoutResource(getRootLayoutResID());
        View contentView = contentViewStub.inflate();
        if (isAllViewLoadService()) {
            onContentViewLoad(contentView);
        }
        return root;
    }

    private View inflateWithBar(int rootLayout, int barLayout) {
        View root = LayoutInflater.from(this).inflate(rootLayout, null);
        ViewStub barStub = root.findViewById(R.id.title_bar_stub);
        barStub.setLayoutResource(barLayout);
        barStub.inflate();
        return root;
    }

    /**
     * Registers the view with LoadSir; only the first call per activity registers.
     */
    protected void onContentViewLoad(View view) {
        if (mBaseLoadService == null) {
            mBaseLoadService = LoadSir.getDefault().register(view, new OnMyReloadListener() {
                @Override
                public void onReload(View view) {
                    BaseActivity.this.onNetReload(view);
                }

                @Override
                public void onLoadAttach(View view) {
                    BaseActivity.this.onLoadSirAttach(view);
                }
            });
        }
    }

    /**
     * Does nothing until a view is registered.
     */
    protected void showSuccess() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showSuccess();
        }
    }

    /**
     * Valid only after a view is registered with LoadSir.
     */
    protected void showLayout(Class<? extends Callback> clazz) {
        mBaseLoadService.showCallback(clazz);
    }

    /**
     * Tap on a state view's reload button.
     */
    protected void onNetReload(View v) {
    }

    /**
     * A LoadSir state view was shown.
     */
    protected void onLoadSirAttach(View v) {
    }

    /**
     * Does nothing for TopBarType.None beyond the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTopBarType() == TopBarType.TitleBar && mTitleBar != null) {
            mTitleBar.setTitleText(title);
        } else if (getTopBarType() == TopBarType.Toolbar && mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    /**
     * Shows or hides the title bar's divider; does nothing without a title bar.
     */
    protected void setTitleBarDividerViewVisibility(int visibility) {
        if (mTitleBar != null) {
            mTitleBar.setDividerViewVisibility(visibility);
        }
    }

    /**
     * Whether the theme makes this window translucent or floating (Android 8.0 rejects a fixed
     * orientation for such windows).
     */
    protected boolean isTranslucentOrFloating() {
        return isThemeFlagSet(android.R.attr.windowIsTranslucent)
                || isThemeFlagSet(android.R.attr.windowIsFloating);
    }

    private boolean isThemeFlagSet(int attr) {
        TypedValue value = new TypedValue();
        return getTheme().resolveAttribute(attr, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;
    }

    /**
     * 设置标题
     */
    public void setTitleView(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    /**
     * 显示状态栏
     */
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    /**
     * Status bar in the getStatusBarColor colour resource.
     */
    protected void setBarColor() {
        initBar(ImmersionBar.with(this).statusBarColor(getStatusBarColor()));
    }

    /**
     * Transparent bar; titleBarMarginTop moves mTitleBar (if any) below the status bar.
     */
    protected void setBarScreen() {
        ImmersionBar bar = ImmersionBar.with(this).transparentStatusBar();
        if (mTitleBar != null) {
            bar.titleBarMarginTop(mTitleBar);
        }
        initBar(bar);
    }

    /**
     * Transparent bar over the title bar's own status-bar view, sized to the status bar height.
     */
    protected void setGradual() {
        initBar(ImmersionBar.with(this).transparentStatusBar());
        if (mTitleBar != null) {
            ImmersionBar.setStatusBarView(this, mTitleBar.getStatusBarView());
            mTitleBar.setStatusBarBackgroundHeight(ImmersionBar.getStatusBarHeight(this));
        }
    }

    /**
     * Settings shared by every mode; dark icons are drawn with 0.2 alpha when isBarDarkFont is
     * true.
     */
    private void initBar(ImmersionBar bar) {
        bar.fitsSystemWindows(false).keyboardEnable(isKeyboardEnable());
        if (isBarDarkFont()) {
            bar.statusBarDarkFont(true, 0.2f);
        }
        bar.init();
    }

    /**
     * 使用状态栏字体黑色
     */
    protected boolean isBarDarkFont() {
        return false;
    }

    /**
     * True lets ImmersionBar resize the content for the soft keyboard.
     */
    protected boolean isKeyboardEnable() {
        return false;
    }

    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    public void onClickLeftCtv() {
        finish();
    }

    @Override
    public void onClickTitleCtv() {
    }

    @Override
    public void onClickRightCtv() {
    }

    @Override
    public void onClickRightSecondaryCtv() {
    }

    /**
     * The RxBus subscription also joins compositeDisposable, so it ends at onDestroy at the
     * latest.
     */
    protected <T> void toObservableAndBindToLifecycle(Class<T> eventType, Consumer<? super T> onNext) {
        addDispose(RxBus.toObservableAndBindToLifecycle(eventType, this)
                .subscribe(onNext));
    }

    private void addDispose(Disposable disposable) {
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
        if (unbinder != null) {
            // Posted, so subclasses that call super.onDestroy() first (MapGaodeActivity,
            // GaodeHaveTrailActivity) still find their views for the rest of their onDestroy.
            new Handler(Looper.getMainLooper()).post(unbinder::unbind);
        }
    }
}
