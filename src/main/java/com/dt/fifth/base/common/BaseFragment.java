/*
 * A base fragment that builds its root view from a chosen top bar layout wrapped around a subclass
 * content layout, registers that content with LoadSir for loading, empty and error states, and
 * feeds every lifecycle callback into a BehaviorSubject so Rx streams can end with the fragment.
 * onCreateView inflates the layout and binds views. onViewCreated then sets up the title bar or
 * toolbar, attaches the presenter, and calls initView, setListener and processLogic in that order.
 * Visibility changes from setUserVisibleHint, onHiddenChanged, onResume and onPause all go to one
 * handler, which runs a one-time lazy load, the visible or invisible hooks, and status bar
 * styling. Subscriptions added through addDispose live until onDetach.
 */
package com.dt.fifth.base.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dt.fifth.R;
import com.dt.fifth.base.common.callback.OnMyReloadListener;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public abstract class BaseFragment<V extends BaseView> extends Fragment
        implements TitleBar.Delegate, LifecycleProvider<FragmentEvent>, BaseView {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * RESUME still learns the current state; each lifecycle override pushes its event here.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it and sets it to
     * null.
     */
    private Unbinder unbinder;
    /**
     * Set only when getTopBarType is TitleBar; otherwise it stays null and onViewCreated skips
     * initTitleBar.
     */
    protected TitleBar mTitleBar;
    /**
     * Set only when getTopBarType is Toolbar; otherwise it stays null and initToolBar is not
     * called.
     */
    protected Toolbar mToolbar;
    /**
     * addDispose creates this on first use; onDetach disposes it.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * onCreateView resets this to null so each new content view gets its own LoadService.
     * showSuccess and showLayout use it without a null check, so content must be registered before
     * they run.
     */
    protected LoadService mBaseLoadService;

    /**
     * Set the first time the fragment becomes visible and never reset, not even when the view is
     * recreated, so onLazyLoadOnce runs at most once per fragment instance.
     */
    protected boolean mIsLoadedData = false;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events without letting callers push into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // A stream composed with this completes as soon as the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment pairs each event with its closing one. For example, a stream subscribed
        // after RESUME ends at PAUSE, and one subscribed after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }


    protected void initTitleBar(TitleBar titleBar) {
    }

    protected void initToolBar(Toolbar toolBar) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTitleBar != null) {
            initTitleBar(mTitleBar);
        }
        if (mToolbar != null) {
            initToolBar(mToolbar);
        }
        // A subclass with no presenter may return null; the attach and observer steps are then
        // skipped.
        BasePresenter<V> presenter = createPresenter();
        if (presenter != null) {
            //关联mvp view
            presenter.attachView((V) this);
            // Registered on the fragment lifecycle, not the view lifecycle, so the presenter's
            // onDestroy clears its view reference only when the fragment itself is destroyed.
            getLifecycle().addObserver(presenter);
        }
        // CREATE_VIEW is emitted before the subclass hooks. Streams bound with bindToLifecycle
        // inside initView, setListener or processLogic therefore see CREATE_VIEW and end at
        // DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
        // Subclasses that return false keep the LoadSir state until they call showSuccess or
        // showLayout themselves.
        if (isShowSuccess()) {
            showSuccess();
        }
    }

    protected boolean isShowSuccess() {
        return true;
    }

    protected abstract BasePresenter<V> createPresenter();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(@Nullable Bundle savedInstanceState);

    /**
     * 设置标题
     */
    public void setTitleView(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    /**
     * 设置透明状态栏
     */
    public void setStatusBarView(View view) {
        ImmersionBar.setStatusBarView(this, view);
    }

    /**
     * 显示状态栏
     */
    protected StatusBarMode showBarStatus() {
        // With the default Screen mode, each visible fragment gets a transparent status bar with
        // the title bar pushed below it.
        return StatusBarMode.Screen;
    }

    /**
     * Applies a solid status bar color from the getStatusBarColor resource id. When isBarDarkFont
     * is true it adds dark icons with a 0.2 alpha fallback.
     */
    protected void setBarColor() {
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .fitsSystemWindows(false);
        if (isBarDarkFont()) {
            bar.statusBarDarkFont(true, 0.2f);
        }
        bar.init();
    }

    /**
     * Makes the status bar transparent and adds top margin to mTitleBar so it sits below the bar.
     * If both font flags are true, the 0.2 variant is set last.
     */
    protected void setBarScreen() {
        ImmersionBar bar = ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBarMarginTop(mTitleBar);
        if (isBarFontDark()) {
            bar.statusBarDarkFont(true);
        }

        if (isBarDarkFont()) {
            bar.statusBarDarkFont(true, 0.2f);
        }

        bar.init();
    }


    /**
     * This uses mTitleBar without a check, so it needs the TitleBar top bar type. The title bar's
     * own status bar view is sized to the real status bar height.
     */
    protected void setGradual() {
        ImmersionBar bar = ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar();
        if (isBarDarkFont()) {
            bar.statusBarDarkFont(true, 0.2f);
        }
        bar.init();
        setStatusBarView(mTitleBar.getStatusBarView());
        //noinspection deprecation
        mTitleBar.setStatusBarBackgroundHeight(ImmersionBar.getStatusBarHeight(this));
    }

    /**
     * 使用状态栏字体黑色
     */
    protected boolean isBarDarkFont() {
        return false;
    }

    /**
     * 状态栏字体灰色
     *
     * @return
     */
    protected boolean isBarFontDark() {
        return false;
    }

    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    protected void showSuccess() {
        // Needs mBaseLoadService, which onContentViewInitCompleted sets while onCreateView runs.
        mBaseLoadService.showSuccess();
    }

    /**
     * Registers only once per created view. A later call keeps the first LoadService.
     */
    protected void onContentViewInitCompleted(View view) {
        if (mBaseLoadService == null) {
            // The default LoadSir wraps the content view. Reload and attach events are forwarded
            // to the overridable onNetReload and onLoadSirAttach.
            mBaseLoadService = LoadSir.getDefault().register(view, new OnMyReloadListener() {
                @Override
                public void onReload(View view) {
                    BaseFragment.this.onNetReload(view);
                }

                @Override
                public void onLoadAttach(View view) {
                    BaseFragment.this.onLoadSirAttach(view);
                }
            });
        }

    }

    protected void showLayout(Class<? extends Callback> clazz) {
        // Switches the registered content to the given callback layout, for example EmptyCallback
        // or ErrorCallback.
        mBaseLoadService.showCallback(clazz);
    }

    /**
     * 子类网络请求，重载此方法
     * {@link BaseActivity#onNetReload(View)}
     *
     * @param v
     */
    protected void onNetReload(View v) {
    }

    /**
     * 当loadsir注册的时候
     *
     * @param v view
     */
    protected void onLoadSirAttach(View v) {
    }

    protected boolean isOpenDagger() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cleared before inflating so onContentViewInitCompleted registers the new content view
        // after the view is recreated, rather than keeping the service of the destroyed one.
        mBaseLoadService = null;
        View rootView = initContentView();
        // Bound against the whole root, so @BindView fields in both the top bar and the content
        // layouts resolve.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Nullable
    private View initContentView() {
        // Maps None, TitleBar and Toolbar to their builders; any other TopBarType gives a null
        // root.
        return getTopBarType() == TopBarType.None ?
                initNoTitleBarContentView() : (
                getTopBarType() == TopBarType.TitleBar ?
                        initTitleBarContentView() :
                        (
                                getTopBarType() == TopBarType.Toolbar ?
                                        initToolbarContentView() : null));
    }

    protected abstract int getRootLayoutResID();

    public void setTitle(CharSequence title) {
        // With TopBarType.None this does nothing.
        if (getTopBarType() == TopBarType.TitleBar) {
            mTitleBar.setTitleText(title);
        } else if (getTopBarType() == TopBarType.Toolbar) {
            mToolbar.setTitle(title);
        }
    }

    // 标题栏展示在ContentView
    private View initTitleBarContentView() {
        // Inflated with no parent; the fragment framework attaches the returned root.
        View root = LayoutInflater.from(getActivity()).inflate(
                isLinear() ? R.layout.root_title_bar_layout_linear : R.layout.root_title_bar_layout_merge,
                null);
        // The title bar stub is filled first, then the content stub. Only the content view is
        // registered with LoadSir, so loading and error states leave the title bar visible.
        ViewStub viewStub = findViewById(root, R.id.title_bar_stub);
        viewStub.setLayoutResource(R.layout.inc_title_bar);
        viewStub.inflate();
        mTitleBar = findViewById(root, R.id.titleBar);
        mTitleBar.setDelegate(this);

        ViewStub contentViewStub = findViewById(root, R.id.contentVs);
        contentViewStub.setLayoutResource(getRootLayoutResID());
        View contentView = contentViewStub.inflate();
        onContentViewInitCompleted(contentView);
        return root;
    }

    // 什么都不展示，自定ViewStub
    private View initNoTitleBarContentView() {
        // Only the content stub is filled here; there is no top bar, so mTitleBar and mToolbar
        // stay null.
        View root = LayoutInflater.from(getActivity()).inflate(
             R.layout.layout_fragment_root, null);
        ViewStub contentViewStub = findViewById(root, R.id.contentVs);
        contentViewStub.setLayoutResource(getRootLayoutResID());
        View contentView = contentViewStub.inflate();
        onContentViewInitCompleted(contentView);
        return root;
    }

    // Toolbar展示在ContentView
    protected View initToolbarContentView() {
        View root = LayoutInflater.from(getActivity()).inflate(
                isLinear() ? R.layout.layout_fragment_linear_root : R.layout.layout_fragment_root_frame,
                null);
        ViewStub toolBarViewStub = findViewById(root, R.id.title_bar_stub);
        toolBarViewStub.setLayoutResource(R.layout.inc_toolbar);
        toolBarViewStub.inflate();
        mToolbar = findViewById(root, R.id.toolbar);
        ViewStub viewStub = findViewById(root, R.id.contentVs);
        viewStub.setLayoutResource(getRootLayoutResID());
        View contentView = viewStub.inflate();
        onContentViewInitCompleted(contentView);
        // Enables menu callbacks on this fragment so toolbar menu items reach it.
        setHasOptionsMenu(true);
        return root;
    }

    protected boolean isLinear() {
        return true;
    }

    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The old hint is read before super updates it; otherwise the change could never be
        // detected.
        boolean oldVisibleToUser = getUserVisibleHint();
        boolean visibilityChanged = isVisibleToUser != oldVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only while resumed; before that, onResume reports the visibility itself.
        if (isResumed() && visibilityChanged) {
            handleOnVisibilityChangedToUser(getUserVisibleHint());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs whenever a show or hide transaction changes this fragment, whether or not it is
        // resumed.
        handleOnVisibilityChangedToUser(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // Only a fragment that is both user-visible and not hidden counts as shown; for example, a
        // page whose hint is false is skipped here.
        if (getUserVisibleHint() && !isHidden()) {
            handleOnVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        if (getUserVisibleHint() && !isHidden()) {
            handleOnVisibilityChangedToUser(false);
        }
    }

    /**
     * 真正可见
     * 对用户是否可见时执行的回调
     */
    private void handleOnVisibilityChangedToUser(boolean isVisibleToUser) {
        // On the first visible call this runs onLazyLoadOnce, then onVisibleToUser, then status
        // bar styling. Later visible calls skip the lazy load.
        if (isVisibleToUser) {
            if (!mIsLoadedData) {
                Logger.d(getClass().getSimpleName() + " 懒加载一次");
                mIsLoadedData = true;
                onLazyLoadOnce();
            }

            Logger.d(getClass().getSimpleName() + " 对用户可见");
            onVisibleToUser();

            // A StatusBarMode other than Color or Screen applies no styling.
            if (showBarStatus() == StatusBarMode.Color) {
                setBarColor();
            } else if (showBarStatus() == StatusBarMode.Screen) {
                setBarScreen();
            }
        } else {
            Logger.d(getClass().getSimpleName() + " 对用户不可见");
            onInvisibleToUser();
        }
    }

    /**
     * 真正可见
     * 对用户可见时执行的回调
     */
    protected void onVisibleToUser() {
    }

    /**
     * 真正可见
     * 对用户不可见时执行的回调
     */
    protected void onInvisibleToUser() {
    }

    /**
     * 懒加载一次
     */
    protected void onLazyLoadOnce() {
    }

    @Override
    public void onClickLeftCtv() {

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
     * 设置title的右边全部按钮是否可用
     */
    protected void toggleTittleBarAllRightButton(boolean enable) {
        // For any top bar type other than TitleBar, this and the two toggles below do nothing.
        if (getTopBarType() == TopBarType.TitleBar) {
            mTitleBar.toggleAllRightButton(enable);
        }
    }

    /**
     * 设置title的右边按钮是否可用
     */
    protected void toggleTitleBarRightButton(boolean enable) {
        if (getTopBarType() == TopBarType.TitleBar) {
            mTitleBar.enabledRightButton(enable);
        }
    }


    /**
     * 设置title的右边副按钮是否可用
     */
    protected void toggleTittleBarRightSecondaryButton(boolean enable) {
        if (getTopBarType() == TopBarType.TitleBar) {
            mTitleBar.enableRightSecondaryButton(enable);
        }
    }

    /**
     * 按钮防重复点击500毫秒
     *
     * @param viewId
     * @param consumer
     */
    protected void setOnClick(int viewId, Consumer consumer) {
        // getView is non-null only between onCreateView and onDestroyView, so call this after the
        // view exists.
        View view = findViewById(getView(), viewId);
        setOnClick(view, consumer);
    }

    @SuppressWarnings("unused")
    protected final <VT extends View> VT findViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }

    /**
     * DESTROY is emitted before super so streams bound to it end while the fragment is intact.
     * Any remaining view bindings are released afterwards.
     */
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressWarnings("unused")
    protected void setOnClick(View view, Consumer consumer) {
        // throttleFirst lets a click through, then drops the rest for 500 ms; taps at 0, 200 and
        // 600 ms fire at 0 and 600. The stream ends at the event matching the one in effect when
        // subscribed.
        RxView.clicks(view).
                compose(this.<Unit>bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        // STOP is emitted before super, just as DESTROY is, so bound streams end first.
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW goes out before super so view-bound streams end while the views still
        // exist. The unbinder is then set to null so the check in onDestroy does not unbind a
        // second time.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        // The composite is disposed but kept. A later addDispose adds to a disposed
        // CompositeDisposable, which disposes the new subscription at once.
        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDetach();
    }


    protected <T> void toObservableAndBindToLifecycle(Class<T> eventType, Consumer<? super T> onNext) {
        // The RxBus subscription is also added to compositeDisposable, so onDetach disposes it as
        // well.
        addDispose(RxBus.toObservableAndBindToLifecycle(eventType, this)
                .subscribe(onNext));
    }


    protected void addDispose(Disposable disposable) {
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before any attach-time
        // fragment code uses them.
        if (isOpenDagger()) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }
}
