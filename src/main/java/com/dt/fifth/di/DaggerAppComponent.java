/*
 * Wires the app's object graph with Dagger: one AppComponent holds, for each screen class, a small
 * subcomponent that sets that activity's or fragment's injected fields, usually to a newly made
 * presenter. Control runs from Builder.application to build, which constructs the component and
 * fills every provider in initialize. Later, inject(DaggerApplication) installs a dispatching
 * injector keyed by screen class, and each screen's own injection looks its class up in that map
 * and calls the matching subcomponent factory. The shared state is three cached providers, one
 * each for AppApiManager, OnGoToMapListenerManager and LocalFileUtils, each created once on first
 * use and handed to every presenter or screen that asks for it. Presenters are not shared: each
 * inject call creates its own.
 */
package com.dt.fifth.di;

import com.dt.fifth.App;
import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.modules.SplashActivity;
import com.dt.fifth.modules.car.CarActivity;
import com.dt.fifth.modules.car.CarActivity_MembersInjector;
import com.dt.fifth.modules.car.CarPresenter;
import com.dt.fifth.modules.car.CarPresenter_Factory;
import com.dt.fifth.modules.car.CarPresenter_MembersInjector;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectFragment;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectFragment_MembersInjector;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectPresenter;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectPresenter_Factory;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectPresenter_MembersInjector;
import com.dt.fifth.modules.car.LoginFragment;
import com.dt.fifth.modules.car.LoginFragment_MembersInjector;
import com.dt.fifth.modules.car.about.AboutCarActivity;
import com.dt.fifth.modules.car.about.AboutCarActivity_MembersInjector;
import com.dt.fifth.modules.car.about.AboutCarPresenter;
import com.dt.fifth.modules.car.about.AboutCarPresenter_Factory;
import com.dt.fifth.modules.car.help.HelpActivity;
import com.dt.fifth.modules.car.help.HelpActivity_MembersInjector;
import com.dt.fifth.modules.car.help.HelpPresenter;
import com.dt.fifth.modules.car.help.HelpPresenter_Factory;
import com.dt.fifth.modules.car.m2car.M2CarActivity;
import com.dt.fifth.modules.car.m2car.M2CarActivity_MembersInjector;
import com.dt.fifth.modules.car.m2car.M2CarPresenter;
import com.dt.fifth.modules.car.m2car.M2CarPresenter_Factory;
import com.dt.fifth.modules.car.m2car.M2CarPresenter_MembersInjector;
import com.dt.fifth.modules.car.nav.OpenNavServiceingActivity;
import com.dt.fifth.modules.car.nav.OpenNavServiceingActivity_MembersInjector;
import com.dt.fifth.modules.car.nav.OpenNavServiceingPresenter;
import com.dt.fifth.modules.car.nav.OpenNavServiceingPresenter_Factory;
import com.dt.fifth.modules.car.payresult.PayResultActivity;
import com.dt.fifth.modules.car.payresult.PayResultActivity_MembersInjector;
import com.dt.fifth.modules.car.payresult.PayResultPresenter;
import com.dt.fifth.modules.car.payresult.PayResultPresenter_Factory;
import com.dt.fifth.modules.car.prompt.PromptActivity;
import com.dt.fifth.modules.car.prompt.PromptActivity_MembersInjector;
import com.dt.fifth.modules.car.prompt.PromptPresenter;
import com.dt.fifth.modules.car.prompt.PromptPresenter_Factory;
import com.dt.fifth.modules.car.renew.RenewNavServiceActivity;
import com.dt.fifth.modules.car.renew.RenewNavServiceActivity_MembersInjector;
import com.dt.fifth.modules.car.renew.RenewNavServicePresenter;
import com.dt.fifth.modules.car.renew.RenewNavServicePresenter_Factory;
import com.dt.fifth.modules.car.set.BleSetActivity;
import com.dt.fifth.modules.car.set.BleSetActivity_MembersInjector;
import com.dt.fifth.modules.car.set.BleSetPresenter;
import com.dt.fifth.modules.car.set.BleSetPresenter_Factory;
import com.dt.fifth.modules.classify.ClassifyFragment;
import com.dt.fifth.modules.classify.ClassifyFragment_MembersInjector;
import com.dt.fifth.modules.classify.ClassifyPresenter;
import com.dt.fifth.modules.classify.ClassifyPresenter_Factory;
import com.dt.fifth.modules.classify.ClassifyPresenter_MembersInjector;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.login.LoginActivity_MembersInjector;
import com.dt.fifth.modules.login.LoginCodeActivity;
import com.dt.fifth.modules.login.LoginCodeActivity_MembersInjector;
import com.dt.fifth.modules.login.LoginPresenter;
import com.dt.fifth.modules.login.LoginPresenter_Factory;
import com.dt.fifth.modules.login.LoginPresenter_MembersInjector;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.ble.BleSearchActivity_MembersInjector;
import com.dt.fifth.modules.login.ble.BleSearchPresenter;
import com.dt.fifth.modules.login.ble.BleSearchPresenter_Factory;
import com.dt.fifth.modules.login.city.CityActivity;
import com.dt.fifth.modules.login.city.CityActivity_MembersInjector;
import com.dt.fifth.modules.login.city.CitySearchActivity;
import com.dt.fifth.modules.login.city.CitySearchActivity_MembersInjector;
import com.dt.fifth.modules.login.forget.ForgetPwdActivity;
import com.dt.fifth.modules.login.forget.ForgetPwdActivity_MembersInjector;
import com.dt.fifth.modules.login.forget.ForgetPwdPresenter;
import com.dt.fifth.modules.login.forget.ForgetPwdPresenter_Factory;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.modules.login.nickname.NicknameActivity_MembersInjector;
import com.dt.fifth.modules.login.nickname.NicknamePresenter;
import com.dt.fifth.modules.login.nickname.NicknamePresenter_Factory;
import com.dt.fifth.modules.login.nickname.NicknamePresenter_MembersInjector;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.modules.login.qr.QrCodeActivity_MembersInjector;
import com.dt.fifth.modules.login.qr.QrCodePresenter;
import com.dt.fifth.modules.login.qr.QrCodePresenter_Factory;
import com.dt.fifth.modules.login.reseting.ResettingPwdActivity;
import com.dt.fifth.modules.login.reseting.ResettingPwdActivity_MembersInjector;
import com.dt.fifth.modules.login.reseting.ResettingPwdPresenter;
import com.dt.fifth.modules.login.reseting.ResettingPwdPresenter_Factory;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.main.MainActivity_MembersInjector;
import com.dt.fifth.modules.main.MainPresenter;
import com.dt.fifth.modules.main.MainPresenter_Factory;
import com.dt.fifth.modules.map.MapActivity_MembersInjector;
import com.dt.fifth.modules.map.MapAllPresenter_MembersInjector;
import com.dt.fifth.modules.map.MapGaodeActivity;
import com.dt.fifth.modules.map.MapGaodeActivity_MembersInjector;
import com.dt.fifth.modules.map.MapGaodePresenter;
import com.dt.fifth.modules.map.MapGaodePresenter_Factory;
import com.dt.fifth.modules.map.MapGoogleActivity;
import com.dt.fifth.modules.map.MapGoogleActivity_MembersInjector;
import com.dt.fifth.modules.map.MapGooglePresenter;
import com.dt.fifth.modules.map.MapGooglePresenter_Factory;
import com.dt.fifth.modules.map.go.GoAllActivity_MembersInjector;
import com.dt.fifth.modules.map.go.GoAllPresenter_MembersInjector;
import com.dt.fifth.modules.map.go.GoGaodeActivity;
import com.dt.fifth.modules.map.go.GoGaodeActivity_MembersInjector;
import com.dt.fifth.modules.map.go.GoGaodePresenter;
import com.dt.fifth.modules.map.go.GoGaodePresenter_Factory;
import com.dt.fifth.modules.map.go.GoGoogleActivity;
import com.dt.fifth.modules.map.go.GoGoogleActivity_MembersInjector;
import com.dt.fifth.modules.map.go.GoGooglePresenter;
import com.dt.fifth.modules.map.go.GoGooglePresenter_Factory;
import com.dt.fifth.modules.map.hint.GoHintActivity;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateActivity;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateActivity_MembersInjector;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculatePresenter;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculatePresenter_Factory;
import com.dt.fifth.modules.my.BindChooseFragment;
import com.dt.fifth.modules.my.BindChooseFragment_MembersInjector;
import com.dt.fifth.modules.my.MyFragment;
import com.dt.fifth.modules.my.MyFragment_MembersInjector;
import com.dt.fifth.modules.my.MyPresenter;
import com.dt.fifth.modules.my.MyPresenter_Factory;
import com.dt.fifth.modules.my.MyPresenter_MembersInjector;
import com.dt.fifth.modules.my.about.AboutActivity;
import com.dt.fifth.modules.my.about.AboutActivity_MembersInjector;
import com.dt.fifth.modules.my.about.AboutPresenter;
import com.dt.fifth.modules.my.about.AboutPresenter_Factory;
import com.dt.fifth.modules.my.faq.FAQActivity;
import com.dt.fifth.modules.my.faq.FAQActivity_MembersInjector;
import com.dt.fifth.modules.my.faq.FAQPresenter;
import com.dt.fifth.modules.my.faq.FAQPresenter_Factory;
import com.dt.fifth.modules.my.faq.FAQPresenter_MembersInjector;
import com.dt.fifth.modules.my.feedback.FeedBackActivity;
import com.dt.fifth.modules.my.feedback.FeedBackActivity_MembersInjector;
import com.dt.fifth.modules.my.feedback.FeedBackPresenter;
import com.dt.fifth.modules.my.feedback.FeedBackPresenter_Factory;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsActivity;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsActivity_MembersInjector;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsPresenter;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsPresenter_Factory;
import com.dt.fifth.modules.my.feedback.have.HaveFeedBackActivity;
import com.dt.fifth.modules.my.feedback.have.HaveFeedBackActivity_MembersInjector;
import com.dt.fifth.modules.my.medal.MyMedalListActivity;
import com.dt.fifth.modules.my.medal.MyMedalListActivity_MembersInjector;
import com.dt.fifth.modules.my.medal.MyMedalListPresenter;
import com.dt.fifth.modules.my.medal.MyMedalListPresenter_Factory;
import com.dt.fifth.modules.my.news.SystemNewsActivity;
import com.dt.fifth.modules.my.news.SystemNewsActivity_MembersInjector;
import com.dt.fifth.modules.my.news.SystemNewsPresenter;
import com.dt.fifth.modules.my.news.SystemNewsPresenter_Factory;
import com.dt.fifth.modules.my.pwd.RevisePwdActivity;
import com.dt.fifth.modules.my.pwd.RevisePwdActivity_MembersInjector;
import com.dt.fifth.modules.my.pwd.RevisePwdPresenter;
import com.dt.fifth.modules.my.pwd.RevisePwdPresenter_Factory;
import com.dt.fifth.modules.my.revise.ReviseInfoActivity;
import com.dt.fifth.modules.my.revise.ReviseInfoActivity_MembersInjector;
import com.dt.fifth.modules.record.NewRecordFragment;
import com.dt.fifth.modules.record.NewRecordFragment_MembersInjector;
import com.dt.fifth.modules.record.NewRecordPresenter;
import com.dt.fifth.modules.record.NewRecordPresenter_Factory;
import com.dt.fifth.modules.record.chart.ChartActivity;
import com.dt.fifth.modules.record.chart.ChartActivity_MembersInjector;
import com.dt.fifth.modules.record.chart.ChartPresenter;
import com.dt.fifth.modules.record.chart.ChartPresenter_Factory;
import com.dt.fifth.modules.record.details.GaodeHaveTrailActivity;
import com.dt.fifth.modules.record.details.GoogleHaveTrailActivity;
import com.dt.fifth.modules.record.details.HaveTrailActivity_MembersInjector;
import com.dt.fifth.modules.record.details.HaveTrailPresenter;
import com.dt.fifth.modules.record.details.HaveTrailPresenter_Factory;
import com.dt.fifth.modules.record.list.RecordListActivity;
import com.dt.fifth.modules.record.list.RecordListActivity_MembersInjector;
import com.dt.fifth.modules.record.list.RecordListPresenter;
import com.dt.fifth.modules.record.list.RecordListPresenter_Factory;
import com.dt.fifth.modules.record.ranking.RankingActivity;
import com.dt.fifth.modules.record.ranking.RankingActivity_MembersInjector;
import com.dt.fifth.modules.record.ranking.RankingPresenter;
import com.dt.fifth.modules.record.ranking.RankingPresenter_Factory;
import com.dt.fifth.modules.register.RegisterActivity;
import com.dt.fifth.modules.register.RegisterActivity_MembersInjector;
import com.dt.fifth.modules.register.RegisterPresenter;
import com.dt.fifth.modules.register.RegisterPresenter_Factory;
import com.dt.fifth.modules.register.RegisterPresenter_MembersInjector;
import com.dt.fifth.modules.register.success.SuccessRegisterActivity;
import com.dt.fifth.modules.register.success.SuccessRegisterActivity_MembersInjector;
import com.dt.fifth.modules.register.success.SuccessRegisterPresenter;
import com.dt.fifth.modules.register.success.SuccessRegisterPresenter_Factory;
import com.dt.fifth.modules.register.success.SuccessRegisterPresenter_MembersInjector;
import com.dt.fifth.modules.team.card.QrCardActivity;
import com.dt.fifth.modules.team.card.QrCardActivity_MembersInjector;
import com.dt.fifth.modules.team.createing.TeamCreateingActivity;
import com.dt.fifth.modules.team.createing.TeamCreateingActivity_MembersInjector;
import com.dt.fifth.modules.team.createing.TeamCreateingPresenter;
import com.dt.fifth.modules.team.createing.TeamCreateingPresenter_Factory;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity_MembersInjector;
import com.dt.fifth.modules.team.face.FaceToFaceTeamPresenter;
import com.dt.fifth.modules.team.face.FaceToFaceTeamPresenter_Factory;
import com.dt.fifth.modules.team.member.MemberActivity;
import com.dt.fifth.modules.team.member.MemberActivity_MembersInjector;
import com.dt.fifth.modules.team.member.MemberPresenter;
import com.dt.fifth.modules.team.member.MemberPresenter_Factory;
import com.dt.fifth.modules.team.revamp.RevampGroupNameActivity;
import com.dt.fifth.modules.team.revamp.RevampGroupNameActivity_MembersInjector;
import com.dt.fifth.modules.team.revamp.RevampGroupNamePresenter;
import com.dt.fifth.modules.team.revamp.RevampGroupNamePresenter_Factory;
import com.dt.fifth.modules.team.search.SearchTeamActivity;
import com.dt.fifth.modules.team.search.SearchTeamActivity_MembersInjector;
import com.dt.fifth.modules.team.search.SearchTeamPresenter;
import com.dt.fifth.modules.team.search.SearchTeamPresenter_Factory;
import com.dt.fifth.modules.team.teaminfo.TeamInfoActivity;
import com.dt.fifth.modules.team.teaminfo.TeamInfoActivity_MembersInjector;
import com.dt.fifth.modules.team.teaminfo.TeamInfoPresenter;
import com.dt.fifth.modules.team.teaminfo.TeamInfoPresenter_Factory;
import com.dt.fifth.network.AppApiManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent with one provider per screen class for that screen's subcomponent
 * factory, plus three cached providers for shared objects. The inner subcomponent classes are
 * non-static, so they reach the shared providers through DaggerAppComponent.this instead of having
 * them passed in. The unchecked suppression covers the raw Provider casts made when the factory
 * providers are put into the class-keyed map.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared API manager, wrapped in DoubleCheck in initialize. Every presenter, fragment and
   * activity that receives mApi from this component therefore gets the same instance, built on the
   * first get() call.
   */
  private Provider<AppApiManager> apiManagerProvider;

  /**
   * Shared map-listener manager, given to the map and Go screens and to their presenters. Because
   * it is cached, a map screen and the presenter injected into it always hold the same manager
   * object.
   */
  private Provider<OnGoToMapListenerManager> onGoToMapListenerManagerProvider;

  /**
   * Shared LocalFileUtils, cached like the other two. It goes to the register, revise-info, city
   * and city-search screens and to the car and M2 car presenters, including the car presenter
   * built for the login fragment.
   */
  private Provider<LocalFileUtils> localFileUtilsProvider;

  /**
   * From here down there is one field per screen class in the injector map. Each is an anonymous
   * Provider, set in initialize, whose get() returns a new subcomponent factory. Keeping factories
   * behind providers means no subcomponent is built until a screen of that class asks for
   * injection.
   */
  private Provider<BindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory> mapGaodeActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory> mapGoogleActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  /**
   * GoHint's subcomponent sets no fields. The field and its map entry still exist so that
   * injecting a GoHintActivity finds a factory instead of failing the class lookup.
   */
  private Provider<BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory> goHintActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory> loginCodeActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_CarActivity.CarActivitySubcomponent.Factory> carActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_M2CarActivity.M2CarActivitySubcomponent.Factory> m2CarActivitySubcomponentFactoryProvider;

  /**
   * First of the six fragment bindings. Fragments go in the same class-keyed map as activities, so
   * one dispatching injector serves both kinds of screen.
   */
  private Provider<BindingModule_DevicesSelectFragment.DevicesSelectFragmentSubcomponent.Factory> devicesSelectFragmentSubcomponentFactoryProvider;

  /**
   * The login fragment's subcomponent supplies a CarPresenter, not a LoginPresenter, and also sets
   * the fragment's own mApi.
   */
  private Provider<BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_MyFragment.MyFragmentSubcomponent.Factory> myFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_ClassifyFragment.ClassifyFragmentSubcomponent.Factory> classifyFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_BindChooseFragment.BindChooseFragmentSubcomponent.Factory> bindChooseFragmentSubcomponentFactoryProvider;

  /**
   * Keyed on NewRecordFragment even though the owning module type is named
   * BindingModule_NewRecordActivity. The map entry uses the fragment class, which is what
   * injection looks up.
   */
  private Provider<BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory> newRecordFragmentSubcomponentFactoryProvider;

  private Provider<BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory> successRegisterActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory> forgetPwdActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory> reviseInfoActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory> haveFeedBackActivitySubcomponentFactoryProvider;

  /**
   * The module type is BindingModule_QrCodeActivityActivity, while the map key is QrCodeActivity.
   * Only the key class matters for the lookup.
   */
  private Provider<BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory> qrCodeActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory> nicknameActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory> bleSetActivitySubcomponentFactoryProvider;

  /**
   * The Gaode and Google trail screens each have their own factory and map entry. Both end up
   * filled by HaveTrailActivity_MembersInjector with a new HaveTrailPresenter.
   */
  private Provider<BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory> gaodeHaveTrailActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory> googleHaveTrailActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RankingActivity.RankingActivitySubcomponent.Factory> rankingActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory> myMedalListActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory> revisePwdActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_TeamInfoActivity.TeamInfoActivitySubcomponent.Factory> teamInfoActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_TeamCreateingActivity.TeamCreateingActivitySubcomponent.Factory> teamCreateingActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_QrCardActivity.QrCardActivitySubcomponent.Factory> qrCardActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RevampGroupNameActivity.RevampGroupNameActivitySubcomponent.Factory> revampGroupNameActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_FaceToFaceTeamActivity.FaceToFaceTeamActivitySubcomponent.Factory> faceToFaceTeamActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_MemberActivity.MemberActivitySubcomponent.Factory> memberActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_SearchTeamActivity.SearchTeamActivitySubcomponent.Factory> searchTeamActivitySubcomponentFactoryProvider;

  /**
   * The field name starts with fAQ, the module is BindingModule_FaqActivity and the key class is
   * FAQActivity. These three spellings refer to the same binding and must be kept in step when
   * renaming.
   */
  private Provider<BindingModule_FaqActivity.FAQActivitySubcomponent.Factory> fAQActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory> systemNewsActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory> feedBackActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory> feedBackDetailsActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_ChartActivity.ChartActivitySubcomponent.Factory> chartActivitySubcomponentFactoryProvider;

  /**
   * Splash's subcomponent, like GoHint's, sets no fields. Its entry exists so that the lookup for
   * SplashActivity succeeds.
   */
  private Provider<BindingModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_HelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_PromptActivity.PromptActivitySubcomponent.Factory> promptActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory> openNavServiceingActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory> renewNavServiceActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory> payResultActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory> aboutCarActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_CityActivity.CityActivitySubcomponent.Factory> cityActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory> citySearchActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory> recordListActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory> bleSearchActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory> goGaodeActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_RideRouteCalculateActivity.RideRouteCalculateActivitySubcomponent.Factory> rideRouteCalculateActivitySubcomponentFactoryProvider;

  private Provider<BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory> goGoogleActivitySubcomponentFactoryProvider;

  /**
   * Last of the 55 factory providers. The map builder below is sized for 55, matching the number
   * of these fields and the number of put calls.
   */
  private Provider<BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory> resettingPwdActivitySubcomponentFactoryProvider;

  /**
   * Reachable only through Builder.build, which has already rejected a missing app. Every provider
   * is assigned here, before the component is handed out, so no inject call can meet an unset
   * provider field.
   */
  private DaggerAppComponent(App app) {
    initialize(app);
  }

  /**
   * Static entry point. Callers must call application with a non-null App before build, or build
   * fails.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map from screen class to subcomponent-factory provider on every call, with 55
   * distinct class keys. DispatchingAndroidInjector uses this map to choose a subcomponent for an
   * object by its class, so a screen missing from here cannot be injected through this component.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw (Provider) casts are needed because generics are invariant: a Provider of a specific
    // subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>, even though each factory
    // is an AndroidInjector.Factory. The size argument, 55, equals the number of put calls below.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(55)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(MapGaodeActivity.class, (Provider) mapGaodeActivitySubcomponentFactoryProvider)
        .put(MapGoogleActivity.class, (Provider) mapGoogleActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(GoHintActivity.class, (Provider) goHintActivitySubcomponentFactoryProvider)
        .put(LoginCodeActivity.class, (Provider) loginCodeActivitySubcomponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
        .put(CarActivity.class, (Provider) carActivitySubcomponentFactoryProvider)
        .put(M2CarActivity.class, (Provider) m2CarActivitySubcomponentFactoryProvider)
        .put(
            DevicesSelectFragment.class,
            (Provider) devicesSelectFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(MyFragment.class, (Provider) myFragmentSubcomponentFactoryProvider)
        .put(ClassifyFragment.class, (Provider) classifyFragmentSubcomponentFactoryProvider)
        .put(BindChooseFragment.class, (Provider) bindChooseFragmentSubcomponentFactoryProvider)
        .put(NewRecordFragment.class, (Provider) newRecordFragmentSubcomponentFactoryProvider)
        .put(
            SuccessRegisterActivity.class,
            (Provider) successRegisterActivitySubcomponentFactoryProvider)
        .put(ForgetPwdActivity.class, (Provider) forgetPwdActivitySubcomponentFactoryProvider)
        .put(ReviseInfoActivity.class, (Provider) reviseInfoActivitySubcomponentFactoryProvider)
        .put(
            HaveFeedBackActivity.class,
            (Provider) haveFeedBackActivitySubcomponentFactoryProvider)
        .put(QrCodeActivity.class, (Provider) qrCodeActivitySubcomponentFactoryProvider)
        .put(NicknameActivity.class, (Provider) nicknameActivitySubcomponentFactoryProvider)
        .put(BleSetActivity.class, (Provider) bleSetActivitySubcomponentFactoryProvider)
        .put(
            GaodeHaveTrailActivity.class,
            (Provider) gaodeHaveTrailActivitySubcomponentFactoryProvider)
        .put(
            GoogleHaveTrailActivity.class,
            (Provider) googleHaveTrailActivitySubcomponentFactoryProvider)
        .put(RankingActivity.class, (Provider) rankingActivitySubcomponentFactoryProvider)
        .put(
            MyMedalListActivity.class,
            (Provider) myMedalListActivitySubcomponentFactoryProvider)
        .put(RevisePwdActivity.class, (Provider) revisePwdActivitySubcomponentFactoryProvider)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
        .put(TeamInfoActivity.class, (Provider) teamInfoActivitySubcomponentFactoryProvider)
        .put(
            TeamCreateingActivity.class,
            (Provider) teamCreateingActivitySubcomponentFactoryProvider)
        .put(QrCardActivity.class, (Provider) qrCardActivitySubcomponentFactoryProvider)
        .put(
            RevampGroupNameActivity.class,
            (Provider) revampGroupNameActivitySubcomponentFactoryProvider)
        .put(
            FaceToFaceTeamActivity.class,
            (Provider) faceToFaceTeamActivitySubcomponentFactoryProvider)
        .put(MemberActivity.class, (Provider) memberActivitySubcomponentFactoryProvider)
        .put(
            SearchTeamActivity.class,
            (Provider) searchTeamActivitySubcomponentFactoryProvider)
        .put(FAQActivity.class, (Provider) fAQActivitySubcomponentFactoryProvider)
        .put(
            SystemNewsActivity.class,
            (Provider) systemNewsActivitySubcomponentFactoryProvider)
        .put(FeedBackActivity.class, (Provider) feedBackActivitySubcomponentFactoryProvider)
        .put(
            FeedBackDetailsActivity.class,
            (Provider) feedBackDetailsActivitySubcomponentFactoryProvider)
        .put(ChartActivity.class, (Provider) chartActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
        .put(PromptActivity.class, (Provider) promptActivitySubcomponentFactoryProvider)
        .put(
            OpenNavServiceingActivity.class,
            (Provider) openNavServiceingActivitySubcomponentFactoryProvider)
        .put(
            RenewNavServiceActivity.class,
            (Provider) renewNavServiceActivitySubcomponentFactoryProvider)
        .put(PayResultActivity.class, (Provider) payResultActivitySubcomponentFactoryProvider)
        .put(AboutCarActivity.class, (Provider) aboutCarActivitySubcomponentFactoryProvider)
        .put(CityActivity.class, (Provider) cityActivitySubcomponentFactoryProvider)
        .put(
            CitySearchActivity.class,
            (Provider) citySearchActivitySubcomponentFactoryProvider)
        .put(
            RecordListActivity.class,
            (Provider) recordListActivitySubcomponentFactoryProvider)
        .put(
            BleSearchActivity.class,
            (Provider) bleSearchActivitySubcomponentFactoryProvider)
        .put(GoGaodeActivity.class, (Provider) goGaodeActivitySubcomponentFactoryProvider)
        .put(
            RideRouteCalculateActivity.class,
            (Provider) rideRouteCalculateActivitySubcomponentFactoryProvider)
        .put(GoGoogleActivity.class, (Provider) goGoogleActivitySubcomponentFactoryProvider)
        .put(
            ResettingPwdActivity.class,
            (Provider) resettingPwdActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Wraps the class-keyed map in a DispatchingAndroidInjector. The second, string-keyed map is
   * empty, so screens are found only through their class entries. The dispatcher looks up the
   * object's exact runtime class, so a subclass of a listed screen has no entry of its own and
   * injecting it is rejected.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Assigns every provider field. The 55 factory providers come first and the three DoubleCheck
   * providers last. That order is harmless, because the subcomponents read the shared providers
   * only later, inside inject calls, and never while this method runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final App app) {
    // Each anonymous provider builds a new factory on every get(). The factories have no fields of
    // their own and only create subcomponents, so not caching them costs only a small allocation
    // per injection.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
          // The get() below is called by the dispatcher each time a MainActivity is injected, so
          // each injection uses its own factory and subcomponent.
          @Override
          public BindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.mapGaodeActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory get() {
            return new MapGaodeActivitySubcomponentFactory();
          }
        };
    this.mapGoogleActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory get() {
            return new MapGoogleActivitySubcomponentFactory();
          }
        };
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.goHintActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory get() {
            return new GoHintActivitySubcomponentFactory();
          }
        };
    this.loginCodeActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory get() {
            return new LoginCodeActivitySubcomponentFactory();
          }
        };
    this.registerActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory get() {
            return new RegisterActivitySubcomponentFactory();
          }
        };
    this.carActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_CarActivity.CarActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_CarActivity.CarActivitySubcomponent.Factory get() {
            return new CarActivitySubcomponentFactory();
          }
        };
    this.m2CarActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_M2CarActivity.M2CarActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_M2CarActivity.M2CarActivitySubcomponent.Factory get() {
            return new M2CarActivitySubcomponentFactory();
          }
        };
    // Fragment factory providers are wired exactly like the activity ones. The dispatcher does not
    // distinguish fragments from activities.
    this.devicesSelectFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_DevicesSelectFragment.DevicesSelectFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_DevicesSelectFragment.DevicesSelectFragmentSubcomponent.Factory get() {
            return new DevicesSelectFragmentSubcomponentFactory();
          }
        };
    this.loginFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
            return new LoginFragmentSubcomponentFactory();
          }
        };
    this.myFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_MyFragment.MyFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_MyFragment.MyFragmentSubcomponent.Factory get() {
            return new MyFragmentSubcomponentFactory();
          }
        };
    this.classifyFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_ClassifyFragment.ClassifyFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_ClassifyFragment.ClassifyFragmentSubcomponent.Factory get() {
            return new ClassifyFragmentSubcomponentFactory();
          }
        };
    this.bindChooseFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_BindChooseFragment.BindChooseFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_BindChooseFragment.BindChooseFragmentSubcomponent.Factory get() {
            return new BindChooseFragmentSubcomponentFactory();
          }
        };
    this.newRecordFragmentSubcomponentFactoryProvider =
        new Provider<BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory>() {
          @Override
          public BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory get() {
            return new NewRecordFragmentSubcomponentFactory();
          }
        };
    this.successRegisterActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory get() {
            return new SuccessRegisterActivitySubcomponentFactory();
          }
        };
    this.forgetPwdActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory get() {
            return new ForgetPwdActivitySubcomponentFactory();
          }
        };
    this.reviseInfoActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory get() {
            return new ReviseInfoActivitySubcomponentFactory();
          }
        };
    this.haveFeedBackActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory get() {
            return new HaveFeedBackActivitySubcomponentFactory();
          }
        };
    this.qrCodeActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory get() {
            return new QrCodeActivitySubcomponentFactory();
          }
        };
    this.nicknameActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory get() {
            return new NicknameActivitySubcomponentFactory();
          }
        };
    this.bleSetActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory get() {
            return new BleSetActivitySubcomponentFactory();
          }
        };
    this.gaodeHaveTrailActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory get() {
            return new GaodeHaveTrailActivitySubcomponentFactory();
          }
        };
    this.googleHaveTrailActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory get() {
            return new GoogleHaveTrailActivitySubcomponentFactory();
          }
        };
    this.rankingActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RankingActivity.RankingActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RankingActivity.RankingActivitySubcomponent.Factory get() {
            return new RankingActivitySubcomponentFactory();
          }
        };
    this.myMedalListActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory get() {
            return new MyMedalListActivitySubcomponentFactory();
          }
        };
    this.revisePwdActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory get() {
            return new RevisePwdActivitySubcomponentFactory();
          }
        };
    this.aboutActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_AboutActivity.AboutActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_AboutActivity.AboutActivitySubcomponent.Factory get() {
            return new AboutActivitySubcomponentFactory();
          }
        };
    this.teamInfoActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_TeamInfoActivity.TeamInfoActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_TeamInfoActivity.TeamInfoActivitySubcomponent.Factory get() {
            return new TeamInfoActivitySubcomponentFactory();
          }
        };
    this.teamCreateingActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_TeamCreateingActivity.TeamCreateingActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_TeamCreateingActivity.TeamCreateingActivitySubcomponent.Factory get() {
            return new TeamCreateingActivitySubcomponentFactory();
          }
        };
    this.qrCardActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_QrCardActivity.QrCardActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_QrCardActivity.QrCardActivitySubcomponent.Factory get() {
            return new QrCardActivitySubcomponentFactory();
          }
        };
    this.revampGroupNameActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RevampGroupNameActivity.RevampGroupNameActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RevampGroupNameActivity.RevampGroupNameActivitySubcomponent.Factory get() {
            return new RevampGroupNameActivitySubcomponentFactory();
          }
        };
    this.faceToFaceTeamActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FaceToFaceTeamActivity.FaceToFaceTeamActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_FaceToFaceTeamActivity.FaceToFaceTeamActivitySubcomponent.Factory get() {
            return new FaceToFaceTeamActivitySubcomponentFactory();
          }
        };
    this.memberActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_MemberActivity.MemberActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_MemberActivity.MemberActivitySubcomponent.Factory get() {
            return new MemberActivitySubcomponentFactory();
          }
        };
    this.searchTeamActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SearchTeamActivity.SearchTeamActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SearchTeamActivity.SearchTeamActivitySubcomponent.Factory get() {
            return new SearchTeamActivitySubcomponentFactory();
          }
        };
    this.fAQActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FaqActivity.FAQActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_FaqActivity.FAQActivitySubcomponent.Factory get() {
            return new FAQActivitySubcomponentFactory();
          }
        };
    this.systemNewsActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory get() {
            return new SystemNewsActivitySubcomponentFactory();
          }
        };
    this.feedBackActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory get() {
            return new FeedBackActivitySubcomponentFactory();
          }
        };
    this.feedBackDetailsActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory get() {
            return new FeedBackDetailsActivitySubcomponentFactory();
          }
        };
    this.chartActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_ChartActivity.ChartActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_ChartActivity.ChartActivitySubcomponent.Factory get() {
            return new ChartActivitySubcomponentFactory();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.helpActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_HelpActivity.HelpActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_HelpActivity.HelpActivitySubcomponent.Factory get() {
            return new HelpActivitySubcomponentFactory();
          }
        };
    this.promptActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_PromptActivity.PromptActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_PromptActivity.PromptActivitySubcomponent.Factory get() {
            return new PromptActivitySubcomponentFactory();
          }
        };
    this.openNavServiceingActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory get() {
            return new OpenNavServiceingActivitySubcomponentFactory();
          }
        };
    this.renewNavServiceActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory get() {
            return new RenewNavServiceActivitySubcomponentFactory();
          }
        };
    this.payResultActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory get() {
            return new PayResultActivitySubcomponentFactory();
          }
        };
    this.aboutCarActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory get() {
            return new AboutCarActivitySubcomponentFactory();
          }
        };
    this.cityActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_CityActivity.CityActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_CityActivity.CityActivitySubcomponent.Factory get() {
            return new CityActivitySubcomponentFactory();
          }
        };
    this.citySearchActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory get() {
            return new CitySearchActivitySubcomponentFactory();
          }
        };
    this.recordListActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory get() {
            return new RecordListActivitySubcomponentFactory();
          }
        };
    this.bleSearchActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory get() {
            return new BleSearchActivitySubcomponentFactory();
          }
        };
    this.goGaodeActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory get() {
            return new GoGaodeActivitySubcomponentFactory();
          }
        };
    this.rideRouteCalculateActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_RideRouteCalculateActivity.RideRouteCalculateActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_RideRouteCalculateActivity.RideRouteCalculateActivitySubcomponent.Factory get() {
            return new RideRouteCalculateActivitySubcomponentFactory();
          }
        };
    this.goGoogleActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory get() {
            return new GoGoogleActivitySubcomponentFactory();
          }
        };
    this.resettingPwdActivitySubcomponentFactoryProvider =
        new Provider<BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory>() {
          @Override
          public BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory get() {
            return new ResettingPwdActivitySubcomponentFactory();
          }
        };
    // DoubleCheck.provider wraps the module's factory, so the first get() calls it and every later
    // get() returns the same object. Its double-checked locking makes concurrent first calls yield
    // one instance. Every mApi injection in the subcomponents therefore receives one shared
    // AppApiManager.
    this.apiManagerProvider =
        DoubleCheck.provider(ApplicationModule_ApiManagerFactory.create());
    // The same caching applies to the map-listener manager, so the map and Go screens and their
    // presenters all see one object.
    this.onGoToMapListenerManagerProvider =
        DoubleCheck.provider(ApplicationModule_OnGoToMapListenerManagerFactory.create());
    // The same caching applies to LocalFileUtils, shared by every screen and presenter that
    // receives one.
    this.localFileUtilsProvider =
        DoubleCheck.provider(ApplicationModule_LocalFileUtilsFactory.create());
  }

  /**
   * Entry point used on the application object. It sets the app's androidInjector field so that
   * later per-screen injection has a dispatcher to delegate to. Calling it again installs a new
   * dispatcher built from a new map, while the cached providers, and so the shared objects, stay
   * the same.
   */
  @Override
  public void inject(DaggerApplication app) {
    injectDaggerApplication(app);
  }

  /**
   * Returns the instance it was given after filling it. inject ignores the return value.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    // Builds a new DispatchingAndroidInjector here each time, from the map assembled by
    // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Creates the MainActivity subcomponent. checkNotNull makes a null activity fail here with a
   * NullPointerException rather than later, during injection.
   */
  private final class MainActivitySubcomponentFactory
      implements BindingModule_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public BindingModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Sets MainActivity's presenter. The activity passed to the constructor is not kept, so the
   * activity given to inject is the one whose fields are set.
   */
  private final class MainActivitySubcomponentImpl
      implements BindingModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    /**
     * Builds a new MainPresenter through its no-argument factory method, then fills its fields.
     * Because a fresh presenter is made on each call, two MainActivity instances never share one.
     */
    private MainPresenter getMainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Only the BasePresenter field is set for this presenter, using the shared API manager.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is fully injected before it is assigned, so the activity never holds a
     * presenter that lacks mApi.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  /**
   * Factory for the Gaode map screen. A null activity is rejected before any subcomponent exists.
   */
  private final class MapGaodeActivitySubcomponentFactory
      implements BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory {
    @Override
    public BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent create(MapGaodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MapGaodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives a MapGaodeActivity the shared map-listener manager and a new MapGaodePresenter.
   */
  private final class MapGaodeActivitySubcomponentImpl
      implements BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent {
    private MapGaodeActivitySubcomponentImpl(MapGaodeActivity activity) {}

    /**
     * Each call builds and injects a new MapGaodePresenter, which is used only by the activity
     * being injected.
     */
    private MapGaodePresenter getMapGaodePresenter() {
      return injectMapGaodePresenter(MapGaodePresenter_Factory.newInstance());
    }

    @Override
    public void inject(MapGaodeActivity activity) {
      injectMapGaodeActivity(activity);
    }

    /**
     * Fields are set superclass first: BasePresenter's mApi, then MapAllPresenter's mApi and
     * listener manager. Both mApi calls pass the same cached AppApiManager, and the listener
     * manager is the same object the activity receives.
     */
    private MapGaodePresenter injectMapGaodePresenter(MapGaodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * MapActivity's listener manager is set before the presenter, in superclass-before-subclass
     * order. If no earlier injection has asked for the manager, the first get() here creates it,
     * and the presenter built next receives that same object.
     */
    private MapGaodeActivity injectMapGaodeActivity(MapGaodeActivity instance) {
      MapActivity_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      MapGaodeActivity_MembersInjector.injectPresenter(instance, getMapGaodePresenter());
      return instance;
    }
  }

  /**
   * Factory for the Google map screen, with the same null check as the Gaode one.
   */
  private final class MapGoogleActivitySubcomponentFactory
      implements BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent create(MapGoogleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MapGoogleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the Gaode map subcomponent but builds a MapGooglePresenter. Both map screens share the
   * one cached listener manager.
   */
  private final class MapGoogleActivitySubcomponentImpl
      implements BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent {
    private MapGoogleActivitySubcomponentImpl(MapGoogleActivity activity) {}

    /**
     * A new presenter is made per inject call, so separate MapGoogleActivity instances keep
     * separate presenters.
     */
    private MapGooglePresenter getMapGooglePresenter() {
      return injectMapGooglePresenter(MapGooglePresenter_Factory.newInstance());
    }

    @Override
    public void inject(MapGoogleActivity activity) {
      injectMapGoogleActivity(activity);
    }

    /**
     * Sets BasePresenter's mApi, then MapAllPresenter's mApi and listener manager. All three
     * values come from cached providers, so they match what the Gaode path hands out.
     */
    private MapGooglePresenter injectMapGooglePresenter(MapGooglePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * The activity receives the listener manager through MapActivity_MembersInjector, the same
     * injector the Gaode screen uses, and then its own presenter.
     */
    private MapGoogleActivity injectMapGoogleActivity(MapGoogleActivity instance) {
      MapActivity_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      MapGoogleActivity_MembersInjector.injectPresenter(instance, getMapGooglePresenter());
      return instance;
    }
  }

  /**
   * Factory for LoginActivity. A null activity is rejected before a subcomponent is built.
   */
  private final class LoginActivitySubcomponentFactory
      implements BindingModule_LoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public BindingModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Sets LoginActivity's presenter to a new LoginPresenter.
   */
  private final class LoginActivitySubcomponentImpl
      implements BindingModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {}

    /**
     * Creates the presenter with its no-argument factory method. Its dependencies arrive only
     * afterwards, through field injection.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Two injectors set mApi: BasePresenter's, then LoginPresenter's. Each receives the same
     * cached API manager, so both fields point to one object.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      LoginPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Only the presenter is injected into the activity itself. The activity reaches the API
     * manager only through that presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Factory for GoHintActivity. The null check still applies even though nothing is injected.
   */
  private final class GoHintActivitySubcomponentFactory
      implements BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoHintActivity.GoHintActivitySubcomponent create(GoHintActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoHintActivitySubcomponentImpl(activity);
    }
  }

  /**
   * A subcomponent with nothing to inject. It exists so the dispatcher finds a factory for
   * GoHintActivity and does not reject the screen.
   */
  private final class GoHintActivitySubcomponentImpl
      implements BindingModule_GoHintActivity.GoHintActivitySubcomponent {
    private GoHintActivitySubcomponentImpl(GoHintActivity activity) {}

    /**
     * Deliberately empty: the activity keeps whatever field values it already had.
     */
    @Override
    public void inject(GoHintActivity activity) {}
  }

  /**
   * Factory for the login-code screen.
   */
  private final class LoginCodeActivitySubcomponentFactory
      implements BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory {
    @Override
    public BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent create(LoginCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Uses LoginPresenter, as LoginActivity does, but builds its own instance, so a login screen and
   * a login-code screen never share a presenter.
   */
  private final class LoginCodeActivitySubcomponentImpl
      implements BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent {
    private LoginCodeActivitySubcomponentImpl(LoginCodeActivity activity) {}

    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginCodeActivity activity) {
      injectLoginCodeActivity(activity);
    }

    /**
     * Same two-step mApi injection as on the LoginActivity path, with the same cached manager.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      LoginPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the finished presenter to the login-code screen.
     */
    private LoginCodeActivity injectLoginCodeActivity(LoginCodeActivity instance) {
      LoginCodeActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Factory for RegisterActivity.
   */
  private final class RegisterActivitySubcomponentFactory
      implements BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory {
    @Override
    public BindingModule_RegisterActivity.RegisterActivitySubcomponent create(RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives RegisterActivity a new RegisterPresenter and the shared LocalFileUtils.
   */
  private final class RegisterActivitySubcomponentImpl
      implements BindingModule_RegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity activity) {}

    private RegisterPresenter getRegisterPresenter() {
      return injectRegisterPresenter(RegisterPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * BasePresenter's mApi and RegisterPresenter's mApi both receive the one cached API manager.
     */
    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      RegisterPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets mPresenter first and LocalFileUtils second. Neither value depends on the other, and
     * both are in place before inject returns.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
      RegisterActivity_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory for CarActivity.
   */
  private final class CarActivitySubcomponentFactory
      implements BindingModule_CarActivity.CarActivitySubcomponent.Factory {
    @Override
    public BindingModule_CarActivity.CarActivitySubcomponent create(CarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives CarActivity a new CarPresenter that carries the API manager and the shared file utility.
   */
  private final class CarActivitySubcomponentImpl
      implements BindingModule_CarActivity.CarActivitySubcomponent {
    private CarActivitySubcomponentImpl(CarActivity activity) {}

    /**
     * A fresh CarPresenter per inject call. The login fragment builds its own separate
     * CarPresenter through its own subcomponent.
     */
    private CarPresenter getCarPresenter() {
      return injectCarPresenter(CarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CarActivity activity) {
      injectCarActivity(activity);
    }

    /**
     * Sets BasePresenter's mApi, then CarPresenter's mApi, then LocalFileUtils. All three come
     * from cached providers, so every CarPresenter sees the same API manager and file utility.
     */
    private CarPresenter injectCarPresenter(CarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }

    /**
     * The activity itself receives only the presenter.
     */
    private CarActivity injectCarActivity(CarActivity instance) {
      CarActivity_MembersInjector.injectPresenter(instance, getCarPresenter());
      return instance;
    }
  }

  /**
   * Factory for M2CarActivity.
   */
  private final class M2CarActivitySubcomponentFactory
      implements BindingModule_M2CarActivity.M2CarActivitySubcomponent.Factory {
    @Override
    public BindingModule_M2CarActivity.M2CarActivitySubcomponent create(M2CarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new M2CarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the car subcomponent, with M2CarPresenter in place of CarPresenter.
   */
  private final class M2CarActivitySubcomponentImpl
      implements BindingModule_M2CarActivity.M2CarActivitySubcomponent {
    private M2CarActivitySubcomponentImpl(M2CarActivity activity) {}

    private M2CarPresenter getM2CarPresenter() {
      return injectM2CarPresenter(M2CarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(M2CarActivity activity) {
      injectM2CarActivity(activity);
    }

    /**
     * Same three injections as CarPresenter: two mApi fields and LocalFileUtils, each taken from
     * the shared cached providers.
     */
    private M2CarPresenter injectM2CarPresenter(M2CarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      M2CarPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      M2CarPresenter_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }

    /**
     * Assigns the injected M2CarPresenter to the activity.
     */
    private M2CarActivity injectM2CarActivity(M2CarActivity instance) {
      M2CarActivity_MembersInjector.injectPresenter(instance, getM2CarPresenter());
      return instance;
    }
  }

  /**
   * Factory for the device-selection fragment. Its null check rejects a null fragment just as the
   * activity factories reject a null activity.
   */
  private final class DevicesSelectFragmentSubcomponentFactory
      implements BindingModule_DevicesSelectFragment.DevicesSelectFragmentSubcomponent.Factory {
    @Override
    public BindingModule_DevicesSelectFragment.DevicesSelectFragmentSubcomponent create(DevicesSelectFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DevicesSelectFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Gives the fragment a new DevicesSelectPresenter.
   */
  private final class DevicesSelectFragmentSubcomponentImpl
      implements BindingModule_DevicesSelectFragment.DevicesSelectFragmentSubcomponent {
    private DevicesSelectFragmentSubcomponentImpl(DevicesSelectFragment fragment) {}

    private DevicesSelectPresenter getDevicesSelectPresenter() {
      return injectDevicesSelectPresenter(DevicesSelectPresenter_Factory.newInstance());
    }

    @Override
    public void inject(DevicesSelectFragment fragment) {
      injectDevicesSelectFragment(fragment);
    }

    /**
     * BasePresenter's mApi and DevicesSelectPresenter's mApi are both set to the shared API
     * manager.
     */
    private DevicesSelectPresenter injectDevicesSelectPresenter(DevicesSelectPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      DevicesSelectPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Only the presenter field of the fragment is set.
     */
    private DevicesSelectFragment injectDevicesSelectFragment(DevicesSelectFragment instance) {
      DevicesSelectFragment_MembersInjector.injectPresenter(instance, getDevicesSelectPresenter());
      return instance;
    }
  }

  /**
   * Factory for LoginFragment.
   */
  private final class LoginFragmentSubcomponentFactory
      implements BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    @Override
    public BindingModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The login fragment is paired with a CarPresenter rather than a login presenter, and it also
   * receives the API manager directly.
   */
  private final class LoginFragmentSubcomponentImpl
      implements BindingModule_LoginFragment.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

    /**
     * Builds a new CarPresenter, separate from any CarPresenter made for CarActivity.
     */
    private CarPresenter getCarPresenter() {
      return injectCarPresenter(CarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Same injections as on the CarActivity path: two mApi fields and LocalFileUtils.
     */
    private CarPresenter injectCarPresenter(CarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      CarPresenter_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }

    /**
     * The fragment's own mApi is set before its presenter. Both the fragment and its presenter end
     * up holding the same cached API manager.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      LoginFragment_MembersInjector.injectMPresenter(instance, getCarPresenter());
      return instance;
    }
  }

  /**
   * Factory for MyFragment.
   */
  private final class MyFragmentSubcomponentFactory
      implements BindingModule_MyFragment.MyFragmentSubcomponent.Factory {
    @Override
    public BindingModule_MyFragment.MyFragmentSubcomponent create(MyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Gives MyFragment a new MyPresenter.
   */
  private final class MyFragmentSubcomponentImpl
      implements BindingModule_MyFragment.MyFragmentSubcomponent {
    private MyFragmentSubcomponentImpl(MyFragment fragment) {}

    private MyPresenter getMyPresenter() {
      return injectMyPresenter(MyPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyFragment fragment) {
      injectMyFragment(fragment);
    }

    /**
     * Sets BasePresenter's and MyPresenter's mApi to the one shared API manager.
     */
    private MyPresenter injectMyPresenter(MyPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MyPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is complete when assigned, so the fragment never sees it without mApi.
     */
    private MyFragment injectMyFragment(MyFragment instance) {
      MyFragment_MembersInjector.injectPresenter(instance, getMyPresenter());
      return instance;
    }
  }

  /**
   * Factory for ClassifyFragment.
   */
  private final class ClassifyFragmentSubcomponentFactory
      implements BindingModule_ClassifyFragment.ClassifyFragmentSubcomponent.Factory {
    @Override
    public BindingModule_ClassifyFragment.ClassifyFragmentSubcomponent create(ClassifyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ClassifyFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Gives ClassifyFragment a new ClassifyPresenter.
   */
  private final class ClassifyFragmentSubcomponentImpl
      implements BindingModule_ClassifyFragment.ClassifyFragmentSubcomponent {
    private ClassifyFragmentSubcomponentImpl(ClassifyFragment fragment) {}

    private ClassifyPresenter getClassifyPresenter() {
      return injectClassifyPresenter(ClassifyPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ClassifyFragment fragment) {
      injectClassifyFragment(fragment);
    }

    /**
     * Both mApi fields of the presenter, base and subclass, receive the same cached API manager.
     */
    private ClassifyPresenter injectClassifyPresenter(ClassifyPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      ClassifyPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Only the fragment's presenter field is set.
     */
    private ClassifyFragment injectClassifyFragment(ClassifyFragment instance) {
      ClassifyFragment_MembersInjector.injectPresenter(instance, getClassifyPresenter());
      return instance;
    }
  }

  /**
   * Factory for BindChooseFragment.
   */
  private final class BindChooseFragmentSubcomponentFactory
      implements BindingModule_BindChooseFragment.BindChooseFragmentSubcomponent.Factory {
    @Override
    public BindingModule_BindChooseFragment.BindChooseFragmentSubcomponent create(BindChooseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BindChooseFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Uses MyPresenter, as MyFragment does, but builds its own instance, so the two fragments never
   * share a presenter.
   */
  private final class BindChooseFragmentSubcomponentImpl
      implements BindingModule_BindChooseFragment.BindChooseFragmentSubcomponent {
    private BindChooseFragmentSubcomponentImpl(BindChooseFragment fragment) {}

    private MyPresenter getMyPresenter() {
      return injectMyPresenter(MyPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BindChooseFragment fragment) {
      injectBindChooseFragment(fragment);
    }

    /**
     * Same two mApi injections as on the MyFragment path.
     */
    private MyPresenter injectMyPresenter(MyPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      MyPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the injected MyPresenter to the bind-choose fragment.
     */
    private BindChooseFragment injectBindChooseFragment(BindChooseFragment instance) {
      BindChooseFragment_MembersInjector.injectPresenter(instance, getMyPresenter());
      return instance;
    }
  }

  /**
   * Factory for NewRecordFragment. Its interface comes from the module type named
   * BindingModule_NewRecordActivity.
   */
  private final class NewRecordFragmentSubcomponentFactory
      implements BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory {
    @Override
    public BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent create(NewRecordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewRecordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Gives NewRecordFragment a new NewRecordPresenter.
   */
  private final class NewRecordFragmentSubcomponentImpl
      implements BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent {
    private NewRecordFragmentSubcomponentImpl(NewRecordFragment fragment) {}

    private NewRecordPresenter getNewRecordPresenter() {
      return injectNewRecordPresenter(NewRecordPresenter_Factory.newInstance());
    }

    @Override
    public void inject(NewRecordFragment fragment) {
      injectNewRecordFragment(fragment);
    }

    /**
     * Only BasePresenter's mApi is set. NewRecordPresenter has no injector of its own here.
     */
    private NewRecordPresenter injectNewRecordPresenter(NewRecordPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the fragment's mPresenter field.
     */
    private NewRecordFragment injectNewRecordFragment(NewRecordFragment instance) {
      NewRecordFragment_MembersInjector.injectMPresenter(instance, getNewRecordPresenter());
      return instance;
    }
  }

  /**
   * Factory for SuccessRegisterActivity.
   */
  private final class SuccessRegisterActivitySubcomponentFactory
      implements BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory {
    @Override
    public BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent create(SuccessRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SuccessRegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the activity a new SuccessRegisterPresenter.
   */
  private final class SuccessRegisterActivitySubcomponentImpl
      implements BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent {
    private SuccessRegisterActivitySubcomponentImpl(SuccessRegisterActivity activity) {}

    private SuccessRegisterPresenter getSuccessRegisterPresenter() {
      return injectSuccessRegisterPresenter(SuccessRegisterPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SuccessRegisterActivity activity) {
      injectSuccessRegisterActivity(activity);
    }

    /**
     * Sets BasePresenter's mApi, then SuccessRegisterPresenter's mApi, both to the shared manager.
     */
    private SuccessRegisterPresenter injectSuccessRegisterPresenter(
        SuccessRegisterPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      SuccessRegisterPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * The activity receives only the presenter.
     */
    private SuccessRegisterActivity injectSuccessRegisterActivity(SuccessRegisterActivity instance) {
      SuccessRegisterActivity_MembersInjector.injectMPresenter(
          instance, getSuccessRegisterPresenter());
      return instance;
    }
  }

  /**
   * Factory for ForgetPwdActivity.
   */
  private final class ForgetPwdActivitySubcomponentFactory
      implements BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory {
    @Override
    public BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent create(ForgetPwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgetPwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the activity a new ForgetPwdPresenter.
   */
  private final class ForgetPwdActivitySubcomponentImpl
      implements BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent {
    private ForgetPwdActivitySubcomponentImpl(ForgetPwdActivity activity) {}

    private ForgetPwdPresenter getForgetPwdPresenter() {
      return injectForgetPwdPresenter(ForgetPwdPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
      injectForgetPwdActivity(activity);
    }

    /**
     * Only BasePresenter's mApi is set for this presenter.
     */
    private ForgetPwdPresenter injectForgetPwdPresenter(ForgetPwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter through the activity's mPresenter injector.
     */
    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
      ForgetPwdActivity_MembersInjector.injectMPresenter(instance, getForgetPwdPresenter());
      return instance;
    }
  }

  /**
   * Factory for ReviseInfoActivity.
   */
  private final class ReviseInfoActivitySubcomponentFactory
      implements BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory {
    @Override
    public BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent create(ReviseInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReviseInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * No presenter here: the activity receives LocalFileUtils and the API manager directly.
   */
  private final class ReviseInfoActivitySubcomponentImpl
      implements BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent {
    private ReviseInfoActivitySubcomponentImpl(ReviseInfoActivity activity) {}

    @Override
    public void inject(ReviseInfoActivity activity) {
      injectReviseInfoActivity(activity);
    }

    /**
     * LocalFileUtils is set before mApi. Both come from cached providers, so they are the same
     * objects other screens receive.
     */
    private ReviseInfoActivity injectReviseInfoActivity(ReviseInfoActivity instance) {
      ReviseInfoActivity_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      ReviseInfoActivity_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for HaveFeedBackActivity.
   */
  private final class HaveFeedBackActivitySubcomponentFactory
      implements BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory {
    @Override
    public BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent create(HaveFeedBackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HaveFeedBackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * No presenter: the activity gets only the shared API manager.
   */
  private final class HaveFeedBackActivitySubcomponentImpl
      implements BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent {
    private HaveFeedBackActivitySubcomponentImpl(HaveFeedBackActivity activity) {}

    @Override
    public void inject(HaveFeedBackActivity activity) {
      injectHaveFeedBackActivity(activity);
    }

    /**
     * Sets the activity's mApi field to the cached manager.
     */
    private HaveFeedBackActivity injectHaveFeedBackActivity(HaveFeedBackActivity instance) {
      HaveFeedBackActivity_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for QrCodeActivity, declared by the module type named
   * BindingModule_QrCodeActivityActivity.
   */
  private final class QrCodeActivitySubcomponentFactory
      implements BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory {
    @Override
    public BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent create(QrCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QrCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives QrCodeActivity a new QrCodePresenter.
   */
  private final class QrCodeActivitySubcomponentImpl
      implements BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent {
    private QrCodeActivitySubcomponentImpl(QrCodeActivity activity) {}

    private QrCodePresenter getQrCodePresenter() {
      return injectQrCodePresenter(QrCodePresenter_Factory.newInstance());
    }

    @Override
    public void inject(QrCodeActivity activity) {
      injectQrCodeActivity(activity);
    }

    /**
     * Only BasePresenter's mApi is set.
     */
    private QrCodePresenter injectQrCodePresenter(QrCodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's mPresenter field.
     */
    private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
      QrCodeActivity_MembersInjector.injectMPresenter(instance, getQrCodePresenter());
      return instance;
    }
  }

  /**
   * Factory for NicknameActivity.
   */
  private final class NicknameActivitySubcomponentFactory
      implements BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory {
    @Override
    public BindingModule_NicknameActivity.NicknameActivitySubcomponent create(NicknameActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NicknameActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives NicknameActivity a new NicknamePresenter.
   */
  private final class NicknameActivitySubcomponentImpl
      implements BindingModule_NicknameActivity.NicknameActivitySubcomponent {
    private NicknameActivitySubcomponentImpl(NicknameActivity activity) {}

    private NicknamePresenter getNicknamePresenter() {
      return injectNicknamePresenter(NicknamePresenter_Factory.newInstance());
    }

    @Override
    public void inject(NicknameActivity activity) {
      injectNicknameActivity(activity);
    }

    /**
     * Both base and NicknamePresenter mApi fields receive the one shared API manager.
     */
    private NicknamePresenter injectNicknamePresenter(NicknamePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      NicknamePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter once the presenter is injected.
     */
    private NicknameActivity injectNicknameActivity(NicknameActivity instance) {
      NicknameActivity_MembersInjector.injectMPresenter(instance, getNicknamePresenter());
      return instance;
    }
  }

  /**
   * Factory for BleSetActivity.
   */
  private final class BleSetActivitySubcomponentFactory
      implements BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory {
    @Override
    public BindingModule_BleSetActivity.BleSetActivitySubcomponent create(BleSetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BleSetActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives BleSetActivity a new BleSetPresenter.
   */
  private final class BleSetActivitySubcomponentImpl
      implements BindingModule_BleSetActivity.BleSetActivitySubcomponent {
    private BleSetActivitySubcomponentImpl(BleSetActivity activity) {}

    private BleSetPresenter getBleSetPresenter() {
      return injectBleSetPresenter(BleSetPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BleSetActivity activity) {
      injectBleSetActivity(activity);
    }

    /**
     * Only BasePresenter's mApi is set.
     */
    private BleSetPresenter injectBleSetPresenter(BleSetPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity.
     */
    private BleSetActivity injectBleSetActivity(BleSetActivity instance) {
      BleSetActivity_MembersInjector.injectMPresenter(instance, getBleSetPresenter());
      return instance;
    }
  }

  /**
   * Factory for the Gaode trail screen.
   */
  private final class GaodeHaveTrailActivitySubcomponentFactory
      implements BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory {
    @Override
    public BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent create(GaodeHaveTrailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GaodeHaveTrailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fills a GaodeHaveTrailActivity through HaveTrailActivity_MembersInjector, the injector also
   * used for the Google trail screen.
   */
  private final class GaodeHaveTrailActivitySubcomponentImpl
      implements BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent {
    private GaodeHaveTrailActivitySubcomponentImpl(GaodeHaveTrailActivity activity) {}

    /**
     * Builds a new HaveTrailPresenter for this screen only.
     */
    private HaveTrailPresenter getHaveTrailPresenter() {
      return injectHaveTrailPresenter(HaveTrailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(GaodeHaveTrailActivity activity) {
      injectGaodeHaveTrailActivity(activity);
    }

    /**
     * Only BasePresenter's mApi is set on the trail presenter.
     */
    private HaveTrailPresenter injectHaveTrailPresenter(HaveTrailPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is assigned through the shared HaveTrailActivity injector, which is possible
     * because the Gaode screen is accepted as a HaveTrailActivity.
     */
    private GaodeHaveTrailActivity injectGaodeHaveTrailActivity(GaodeHaveTrailActivity instance) {
      HaveTrailActivity_MembersInjector.injectMPresenter(instance, getHaveTrailPresenter());
      return instance;
    }
  }

  /**
   * Factory for the Google trail screen.
   */
  private final class GoogleHaveTrailActivitySubcomponentFactory
      implements BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent create(GoogleHaveTrailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoogleHaveTrailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as the Gaode trail subcomponent: a new HaveTrailPresenter holding the shared API
   * manager.
   */
  private final class GoogleHaveTrailActivitySubcomponentImpl
      implements BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent {
    private GoogleHaveTrailActivitySubcomponentImpl(GoogleHaveTrailActivity activity) {}

    private HaveTrailPresenter getHaveTrailPresenter() {
      return injectHaveTrailPresenter(HaveTrailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(GoogleHaveTrailActivity activity) {
      injectGoogleHaveTrailActivity(activity);
    }

    private HaveTrailPresenter injectHaveTrailPresenter(HaveTrailPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter through the same HaveTrailActivity injector the Gaode screen uses.
     */
    private GoogleHaveTrailActivity injectGoogleHaveTrailActivity(GoogleHaveTrailActivity instance) {
      HaveTrailActivity_MembersInjector.injectMPresenter(instance, getHaveTrailPresenter());
      return instance;
    }
  }

  /**
   * Factory for RankingActivity.
   */
  private final class RankingActivitySubcomponentFactory
      implements BindingModule_RankingActivity.RankingActivitySubcomponent.Factory {
    @Override
    public BindingModule_RankingActivity.RankingActivitySubcomponent create(RankingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RankingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives RankingActivity a new RankingPresenter holding the shared API manager.
   */
  private final class RankingActivitySubcomponentImpl
      implements BindingModule_RankingActivity.RankingActivitySubcomponent {
    private RankingActivitySubcomponentImpl(RankingActivity activity) {}

    private RankingPresenter getRankingPresenter() {
      return injectRankingPresenter(RankingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RankingActivity activity) {
      injectRankingActivity(activity);
    }

    private RankingPresenter injectRankingPresenter(RankingPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private RankingActivity injectRankingActivity(RankingActivity instance) {
      RankingActivity_MembersInjector.injectMPresenter(instance, getRankingPresenter());
      return instance;
    }
  }

  /**
   * Factory for MyMedalListActivity.
   */
  private final class MyMedalListActivitySubcomponentFactory
      implements BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory {
    @Override
    public BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent create(MyMedalListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyMedalListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the medal-list activity a new MyMedalListPresenter whose BasePresenter mApi is set.
   */
  private final class MyMedalListActivitySubcomponentImpl
      implements BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent {
    private MyMedalListActivitySubcomponentImpl(MyMedalListActivity activity) {}

    private MyMedalListPresenter getMyMedalListPresenter() {
      return injectMyMedalListPresenter(MyMedalListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyMedalListActivity activity) {
      injectMyMedalListActivity(activity);
    }

    private MyMedalListPresenter injectMyMedalListPresenter(MyMedalListPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the injected presenter to the activity.
     */
    private MyMedalListActivity injectMyMedalListActivity(MyMedalListActivity instance) {
      MyMedalListActivity_MembersInjector.injectMPresenter(instance, getMyMedalListPresenter());
      return instance;
    }
  }

  /**
   * Factory for RevisePwdActivity.
   */
  private final class RevisePwdActivitySubcomponentFactory
      implements BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory {
    @Override
    public BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent create(RevisePwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RevisePwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives RevisePwdActivity a new RevisePwdPresenter with only BasePresenter's mApi set.
   */
  private final class RevisePwdActivitySubcomponentImpl
      implements BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent {
    private RevisePwdActivitySubcomponentImpl(RevisePwdActivity activity) {}

    private RevisePwdPresenter getRevisePwdPresenter() {
      return injectRevisePwdPresenter(RevisePwdPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RevisePwdActivity activity) {
      injectRevisePwdActivity(activity);
    }

    private RevisePwdPresenter injectRevisePwdPresenter(RevisePwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's mPresenter.
     */
    private RevisePwdActivity injectRevisePwdActivity(RevisePwdActivity instance) {
      RevisePwdActivity_MembersInjector.injectMPresenter(instance, getRevisePwdPresenter());
      return instance;
    }
  }

  /**
   * Factory for AboutActivity.
   */
  private final class AboutActivitySubcomponentFactory
      implements BindingModule_AboutActivity.AboutActivitySubcomponent.Factory {
    @Override
    public BindingModule_AboutActivity.AboutActivitySubcomponent create(AboutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives AboutActivity a new AboutPresenter with BasePresenter's mApi set.
   */
  private final class AboutActivitySubcomponentImpl
      implements BindingModule_AboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity activity) {}

    private AboutPresenter getAboutPresenter() {
      return injectAboutPresenter(AboutPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivity_MembersInjector.injectMPresenter(instance, getAboutPresenter());
      return instance;
    }
  }

  /**
   * Factory for TeamInfoActivity.
   */
  private final class TeamInfoActivitySubcomponentFactory
      implements BindingModule_TeamInfoActivity.TeamInfoActivitySubcomponent.Factory {
    @Override
    public BindingModule_TeamInfoActivity.TeamInfoActivitySubcomponent create(TeamInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TeamInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives TeamInfoActivity a new TeamInfoPresenter with the shared API manager.
   */
  private final class TeamInfoActivitySubcomponentImpl
      implements BindingModule_TeamInfoActivity.TeamInfoActivitySubcomponent {
    private TeamInfoActivitySubcomponentImpl(TeamInfoActivity activity) {}

    private TeamInfoPresenter getTeamInfoPresenter() {
      return injectTeamInfoPresenter(TeamInfoPresenter_Factory.newInstance());
    }

    @Override
    public void inject(TeamInfoActivity activity) {
      injectTeamInfoActivity(activity);
    }

    private TeamInfoPresenter injectTeamInfoPresenter(TeamInfoPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity.
     */
    private TeamInfoActivity injectTeamInfoActivity(TeamInfoActivity instance) {
      TeamInfoActivity_MembersInjector.injectMPresenter(instance, getTeamInfoPresenter());
      return instance;
    }
  }

  /**
   * Factory for TeamCreateingActivity.
   */
  private final class TeamCreateingActivitySubcomponentFactory
      implements BindingModule_TeamCreateingActivity.TeamCreateingActivitySubcomponent.Factory {
    @Override
    public BindingModule_TeamCreateingActivity.TeamCreateingActivitySubcomponent create(TeamCreateingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TeamCreateingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the team-creation activity a new TeamCreateingPresenter holding the shared API manager.
   */
  private final class TeamCreateingActivitySubcomponentImpl
      implements BindingModule_TeamCreateingActivity.TeamCreateingActivitySubcomponent {
    private TeamCreateingActivitySubcomponentImpl(TeamCreateingActivity activity) {}

    private TeamCreateingPresenter getTeamCreateingPresenter() {
      return injectTeamCreateingPresenter(TeamCreateingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(TeamCreateingActivity activity) {
      injectTeamCreateingActivity(activity);
    }

    private TeamCreateingPresenter injectTeamCreateingPresenter(TeamCreateingPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Uses injectPresenter rather than injectMPresenter, because the activity's injected field is
     * named presenter.
     */
    private TeamCreateingActivity injectTeamCreateingActivity(TeamCreateingActivity instance) {
      TeamCreateingActivity_MembersInjector.injectPresenter(
          instance, getTeamCreateingPresenter());
      return instance;
    }
  }

  /**
   * Factory for QrCardActivity.
   */
  private final class QrCardActivitySubcomponentFactory
      implements BindingModule_QrCardActivity.QrCardActivitySubcomponent.Factory {
    @Override
    public BindingModule_QrCardActivity.QrCardActivitySubcomponent create(QrCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QrCardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * No presenter: the activity receives only the shared API manager.
   */
  private final class QrCardActivitySubcomponentImpl
      implements BindingModule_QrCardActivity.QrCardActivitySubcomponent {
    private QrCardActivitySubcomponentImpl(QrCardActivity activity) {}

    @Override
    public void inject(QrCardActivity activity) {
      injectQrCardActivity(activity);
    }

    /**
     * Sets the activity's mApi to the cached manager.
     */
    private QrCardActivity injectQrCardActivity(QrCardActivity instance) {
      QrCardActivity_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for RevampGroupNameActivity.
   */
  private final class RevampGroupNameActivitySubcomponentFactory
      implements BindingModule_RevampGroupNameActivity.RevampGroupNameActivitySubcomponent.Factory {
    @Override
    public BindingModule_RevampGroupNameActivity.RevampGroupNameActivitySubcomponent create(RevampGroupNameActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RevampGroupNameActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the activity a new RevampGroupNamePresenter with BasePresenter's mApi set.
   */
  private final class RevampGroupNameActivitySubcomponentImpl
      implements BindingModule_RevampGroupNameActivity.RevampGroupNameActivitySubcomponent {
    private RevampGroupNameActivitySubcomponentImpl(RevampGroupNameActivity activity) {}

    private RevampGroupNamePresenter getRevampGroupNamePresenter() {
      return injectRevampGroupNamePresenter(RevampGroupNamePresenter_Factory.newInstance());
    }

    @Override
    public void inject(RevampGroupNameActivity activity) {
      injectRevampGroupNameActivity(activity);
    }

    private RevampGroupNamePresenter injectRevampGroupNamePresenter(
        RevampGroupNamePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter through the activity's presenter injector.
     */
    private RevampGroupNameActivity injectRevampGroupNameActivity(
        RevampGroupNameActivity instance) {
      RevampGroupNameActivity_MembersInjector.injectPresenter(
          instance, getRevampGroupNamePresenter());
      return instance;
    }
  }

  /**
   * Factory for FaceToFaceTeamActivity.
   */
  private final class FaceToFaceTeamActivitySubcomponentFactory
      implements BindingModule_FaceToFaceTeamActivity.FaceToFaceTeamActivitySubcomponent.Factory {
    @Override
    public BindingModule_FaceToFaceTeamActivity.FaceToFaceTeamActivitySubcomponent create(FaceToFaceTeamActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FaceToFaceTeamActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the activity a new FaceToFaceTeamPresenter with the shared API manager.
   */
  private final class FaceToFaceTeamActivitySubcomponentImpl
      implements BindingModule_FaceToFaceTeamActivity.FaceToFaceTeamActivitySubcomponent {
    private FaceToFaceTeamActivitySubcomponentImpl(FaceToFaceTeamActivity activity) {}

    private FaceToFaceTeamPresenter getFaceToFaceTeamPresenter() {
      return injectFaceToFaceTeamPresenter(FaceToFaceTeamPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FaceToFaceTeamActivity activity) {
      injectFaceToFaceTeamActivity(activity);
    }

    private FaceToFaceTeamPresenter injectFaceToFaceTeamPresenter(FaceToFaceTeamPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's presenter field.
     */
    private FaceToFaceTeamActivity injectFaceToFaceTeamActivity(FaceToFaceTeamActivity instance) {
      FaceToFaceTeamActivity_MembersInjector.injectPresenter(
          instance, getFaceToFaceTeamPresenter());
      return instance;
    }
  }

  /**
   * Factory for MemberActivity.
   */
  private final class MemberActivitySubcomponentFactory
      implements BindingModule_MemberActivity.MemberActivitySubcomponent.Factory {
    @Override
    public BindingModule_MemberActivity.MemberActivitySubcomponent create(MemberActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MemberActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives MemberActivity a new MemberPresenter with BasePresenter's mApi set.
   */
  private final class MemberActivitySubcomponentImpl
      implements BindingModule_MemberActivity.MemberActivitySubcomponent {
    private MemberActivitySubcomponentImpl(MemberActivity activity) {}

    private MemberPresenter getMemberPresenter() {
      return injectMemberPresenter(MemberPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MemberActivity activity) {
      injectMemberActivity(activity);
    }

    private MemberPresenter injectMemberPresenter(MemberPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private MemberActivity injectMemberActivity(MemberActivity instance) {
      MemberActivity_MembersInjector.injectMPresenter(instance, getMemberPresenter());
      return instance;
    }
  }

  /**
   * Factory for SearchTeamActivity.
   */
  private final class SearchTeamActivitySubcomponentFactory
      implements BindingModule_SearchTeamActivity.SearchTeamActivitySubcomponent.Factory {
    @Override
    public BindingModule_SearchTeamActivity.SearchTeamActivitySubcomponent create(SearchTeamActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchTeamActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives SearchTeamActivity a new SearchTeamPresenter with the shared API manager.
   */
  private final class SearchTeamActivitySubcomponentImpl
      implements BindingModule_SearchTeamActivity.SearchTeamActivitySubcomponent {
    private SearchTeamActivitySubcomponentImpl(SearchTeamActivity activity) {}

    private SearchTeamPresenter getSearchTeamPresenter() {
      return injectSearchTeamPresenter(SearchTeamPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SearchTeamActivity activity) {
      injectSearchTeamActivity(activity);
    }

    private SearchTeamPresenter injectSearchTeamPresenter(SearchTeamPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's presenter field.
     */
    private SearchTeamActivity injectSearchTeamActivity(SearchTeamActivity instance) {
      SearchTeamActivity_MembersInjector.injectPresenter(instance, getSearchTeamPresenter());
      return instance;
    }
  }

  /**
   * Factory for FAQActivity, declared by the module type BindingModule_FaqActivity.
   */
  private final class FAQActivitySubcomponentFactory
      implements BindingModule_FaqActivity.FAQActivitySubcomponent.Factory {
    @Override
    public BindingModule_FaqActivity.FAQActivitySubcomponent create(FAQActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FAQActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives FAQActivity a new FAQPresenter.
   */
  private final class FAQActivitySubcomponentImpl
      implements BindingModule_FaqActivity.FAQActivitySubcomponent {
    private FAQActivitySubcomponentImpl(FAQActivity activity) {}

    private FAQPresenter getFAQPresenter() {
      return injectFAQPresenter(FAQPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FAQActivity activity) {
      injectFAQActivity(activity);
    }

    /**
     * Sets BasePresenter's mApi, then FAQPresenter's own mApi, both to the one cached manager.
     */
    private FAQPresenter injectFAQPresenter(FAQPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      FAQPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the injected presenter to the activity.
     */
    private FAQActivity injectFAQActivity(FAQActivity instance) {
      FAQActivity_MembersInjector.injectMPresenter(instance, getFAQPresenter());
      return instance;
    }
  }

  /**
   * Factory for SystemNewsActivity.
   */
  private final class SystemNewsActivitySubcomponentFactory
      implements BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory {
    @Override
    public BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent create(SystemNewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SystemNewsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives SystemNewsActivity a new SystemNewsPresenter with BasePresenter's mApi set.
   */
  private final class SystemNewsActivitySubcomponentImpl
      implements BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent {
    private SystemNewsActivitySubcomponentImpl(SystemNewsActivity activity) {}

    private SystemNewsPresenter getSystemNewsPresenter() {
      return injectSystemNewsPresenter(SystemNewsPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SystemNewsActivity activity) {
      injectSystemNewsActivity(activity);
    }

    private SystemNewsPresenter injectSystemNewsPresenter(SystemNewsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private SystemNewsActivity injectSystemNewsActivity(SystemNewsActivity instance) {
      SystemNewsActivity_MembersInjector.injectMPresenter(instance, getSystemNewsPresenter());
      return instance;
    }
  }

  /**
   * Factory for FeedBackActivity.
   */
  private final class FeedBackActivitySubcomponentFactory
      implements BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory {
    @Override
    public BindingModule_FeedBackActivity.FeedBackActivitySubcomponent create(FeedBackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedBackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives FeedBackActivity a new FeedBackPresenter with the shared API manager.
   */
  private final class FeedBackActivitySubcomponentImpl
      implements BindingModule_FeedBackActivity.FeedBackActivitySubcomponent {
    private FeedBackActivitySubcomponentImpl(FeedBackActivity activity) {}

    private FeedBackPresenter getFeedBackPresenter() {
      return injectFeedBackPresenter(FeedBackPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }

    private FeedBackPresenter injectFeedBackPresenter(FeedBackPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      FeedBackActivity_MembersInjector.injectMPresenter(instance, getFeedBackPresenter());
      return instance;
    }
  }

  /**
   * Factory for FeedBackDetailsActivity.
   */
  private final class FeedBackDetailsActivitySubcomponentFactory
      implements BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory {
    @Override
    public BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent create(FeedBackDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedBackDetailsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the feedback-details activity a new FeedBackDetailsPresenter with BasePresenter's mApi
   * set.
   */
  private final class FeedBackDetailsActivitySubcomponentImpl
      implements BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent {
    private FeedBackDetailsActivitySubcomponentImpl(FeedBackDetailsActivity activity) {}

    private FeedBackDetailsPresenter getFeedBackDetailsPresenter() {
      return injectFeedBackDetailsPresenter(FeedBackDetailsPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FeedBackDetailsActivity activity) {
      injectFeedBackDetailsActivity(activity);
    }

    private FeedBackDetailsPresenter injectFeedBackDetailsPresenter(
        FeedBackDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's mPresenter.
     */
    private FeedBackDetailsActivity injectFeedBackDetailsActivity(
        FeedBackDetailsActivity instance) {
      FeedBackDetailsActivity_MembersInjector.injectMPresenter(
          instance, getFeedBackDetailsPresenter());
      return instance;
    }
  }

  /**
   * Factory for ChartActivity.
   */
  private final class ChartActivitySubcomponentFactory
      implements BindingModule_ChartActivity.ChartActivitySubcomponent.Factory {
    @Override
    public BindingModule_ChartActivity.ChartActivitySubcomponent create(ChartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChartActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives ChartActivity a new ChartPresenter with the shared API manager.
   */
  private final class ChartActivitySubcomponentImpl
      implements BindingModule_ChartActivity.ChartActivitySubcomponent {
    private ChartActivitySubcomponentImpl(ChartActivity activity) {}

    private ChartPresenter getChartPresenter() {
      return injectChartPresenter(ChartPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ChartActivity activity) {
      injectChartActivity(activity);
    }

    private ChartPresenter injectChartPresenter(ChartPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private ChartActivity injectChartActivity(ChartActivity instance) {
      ChartActivity_MembersInjector.injectMPresenter(instance, getChartPresenter());
      return instance;
    }
  }

  /**
   * Factory for SplashActivity. The null check applies even though nothing is injected.
   */
  private final class SplashActivitySubcomponentFactory
      implements BindingModule_SplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public BindingModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * A subcomponent with nothing to inject. Its map entry only ensures the dispatcher accepts
   * SplashActivity.
   */
  private final class SplashActivitySubcomponentImpl
      implements BindingModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {}

    /**
     * Deliberately empty, like GoHint's inject.
     */
    @Override
    public void inject(SplashActivity activity) {}
  }

  /**
   * Factory for HelpActivity.
   */
  private final class HelpActivitySubcomponentFactory
      implements BindingModule_HelpActivity.HelpActivitySubcomponent.Factory {
    @Override
    public BindingModule_HelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives HelpActivity a new HelpPresenter with BasePresenter's mApi set.
   */
  private final class HelpActivitySubcomponentImpl
      implements BindingModule_HelpActivity.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity activity) {}

    private HelpPresenter getHelpPresenter() {
      return injectHelpPresenter(HelpPresenter_Factory.newInstance());
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectMPresenter(instance, getHelpPresenter());
      return instance;
    }
  }

  /**
   * Factory for PromptActivity.
   */
  private final class PromptActivitySubcomponentFactory
      implements BindingModule_PromptActivity.PromptActivitySubcomponent.Factory {
    @Override
    public BindingModule_PromptActivity.PromptActivitySubcomponent create(PromptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PromptActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives PromptActivity a new PromptPresenter with the shared API manager.
   */
  private final class PromptActivitySubcomponentImpl
      implements BindingModule_PromptActivity.PromptActivitySubcomponent {
    private PromptActivitySubcomponentImpl(PromptActivity activity) {}

    private PromptPresenter getPromptPresenter() {
      return injectPromptPresenter(PromptPresenter_Factory.newInstance());
    }

    @Override
    public void inject(PromptActivity activity) {
      injectPromptActivity(activity);
    }

    private PromptPresenter injectPromptPresenter(PromptPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private PromptActivity injectPromptActivity(PromptActivity instance) {
      PromptActivity_MembersInjector.injectMPresenter(instance, getPromptPresenter());
      return instance;
    }
  }

  /**
   * Factory for OpenNavServiceingActivity.
   */
  private final class OpenNavServiceingActivitySubcomponentFactory
      implements BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory {
    @Override
    public BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent create(OpenNavServiceingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenNavServiceingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the activity a new OpenNavServiceingPresenter with BasePresenter's mApi set.
   */
  private final class OpenNavServiceingActivitySubcomponentImpl
      implements BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent {
    private OpenNavServiceingActivitySubcomponentImpl(OpenNavServiceingActivity activity) {}

    private OpenNavServiceingPresenter getOpenNavServiceingPresenter() {
      return injectOpenNavServiceingPresenter(OpenNavServiceingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(OpenNavServiceingActivity activity) {
      injectOpenNavServiceingActivity(activity);
    }

    private OpenNavServiceingPresenter injectOpenNavServiceingPresenter(
        OpenNavServiceingPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's mPresenter.
     */
    private OpenNavServiceingActivity injectOpenNavServiceingActivity(
        OpenNavServiceingActivity instance) {
      OpenNavServiceingActivity_MembersInjector.injectMPresenter(
          instance, getOpenNavServiceingPresenter());
      return instance;
    }
  }

  /**
   * Factory for RenewNavServiceActivity.
   */
  private final class RenewNavServiceActivitySubcomponentFactory
      implements BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory {
    @Override
    public BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent create(RenewNavServiceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RenewNavServiceActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the activity a new RenewNavServicePresenter with the shared API manager.
   */
  private final class RenewNavServiceActivitySubcomponentImpl
      implements BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent {
    private RenewNavServiceActivitySubcomponentImpl(RenewNavServiceActivity activity) {}

    private RenewNavServicePresenter getRenewNavServicePresenter() {
      return injectRenewNavServicePresenter(RenewNavServicePresenter_Factory.newInstance());
    }

    @Override
    public void inject(RenewNavServiceActivity activity) {
      injectRenewNavServiceActivity(activity);
    }

    private RenewNavServicePresenter injectRenewNavServicePresenter(
        RenewNavServicePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity.
     */
    private RenewNavServiceActivity injectRenewNavServiceActivity(
        RenewNavServiceActivity instance) {
      RenewNavServiceActivity_MembersInjector.injectMPresenter(
          instance, getRenewNavServicePresenter());
      return instance;
    }
  }

  /**
   * Factory for PayResultActivity.
   */
  private final class PayResultActivitySubcomponentFactory
      implements BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory {
    @Override
    public BindingModule_PayResultActivity.PayResultActivitySubcomponent create(PayResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PayResultActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives PayResultActivity a new PayResultPresenter with BasePresenter's mApi set.
   */
  private final class PayResultActivitySubcomponentImpl
      implements BindingModule_PayResultActivity.PayResultActivitySubcomponent {
    private PayResultActivitySubcomponentImpl(PayResultActivity activity) {}

    private PayResultPresenter getPayResultPresenter() {
      return injectPayResultPresenter(PayResultPresenter_Factory.newInstance());
    }

    @Override
    public void inject(PayResultActivity activity) {
      injectPayResultActivity(activity);
    }

    private PayResultPresenter injectPayResultPresenter(PayResultPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private PayResultActivity injectPayResultActivity(PayResultActivity instance) {
      PayResultActivity_MembersInjector.injectMPresenter(instance, getPayResultPresenter());
      return instance;
    }
  }

  /**
   * Factory for AboutCarActivity.
   */
  private final class AboutCarActivitySubcomponentFactory
      implements BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory {
    @Override
    public BindingModule_AboutCarActivity.AboutCarActivitySubcomponent create(AboutCarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutCarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives AboutCarActivity a new AboutCarPresenter with the shared API manager.
   */
  private final class AboutCarActivitySubcomponentImpl
      implements BindingModule_AboutCarActivity.AboutCarActivitySubcomponent {
    private AboutCarActivitySubcomponentImpl(AboutCarActivity activity) {}

    private AboutCarPresenter getAboutCarPresenter() {
      return injectAboutCarPresenter(AboutCarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AboutCarActivity activity) {
      injectAboutCarActivity(activity);
    }

    private AboutCarPresenter injectAboutCarPresenter(AboutCarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity.
     */
    private AboutCarActivity injectAboutCarActivity(AboutCarActivity instance) {
      AboutCarActivity_MembersInjector.injectMPresenter(instance, getAboutCarPresenter());
      return instance;
    }
  }

  /**
   * Factory for CityActivity.
   */
  private final class CityActivitySubcomponentFactory
      implements BindingModule_CityActivity.CityActivitySubcomponent.Factory {
    @Override
    public BindingModule_CityActivity.CityActivitySubcomponent create(CityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CityActivitySubcomponentImpl(activity);
    }
  }

  /**
   * No presenter: the activity receives only the shared LocalFileUtils.
   */
  private final class CityActivitySubcomponentImpl
      implements BindingModule_CityActivity.CityActivitySubcomponent {
    private CityActivitySubcomponentImpl(CityActivity activity) {}

    @Override
    public void inject(CityActivity activity) {
      injectCityActivity(activity);
    }

    /**
     * Sets the cached LocalFileUtils, the same object the city-search screen receives.
     */
    private CityActivity injectCityActivity(CityActivity instance) {
      CityActivity_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory for CitySearchActivity.
   */
  private final class CitySearchActivitySubcomponentFactory
      implements BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory {
    @Override
    public BindingModule_CitySearchActivity.CitySearchActivitySubcomponent create(CitySearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CitySearchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * No presenter: like the city screen, it receives only LocalFileUtils.
   */
  private final class CitySearchActivitySubcomponentImpl
      implements BindingModule_CitySearchActivity.CitySearchActivitySubcomponent {
    private CitySearchActivitySubcomponentImpl(CitySearchActivity activity) {}

    @Override
    public void inject(CitySearchActivity activity) {
      injectCitySearchActivity(activity);
    }

    /**
     * Sets the cached LocalFileUtils.
     */
    private CitySearchActivity injectCitySearchActivity(CitySearchActivity instance) {
      CitySearchActivity_MembersInjector.injectLocalFileUtils(
          instance, DaggerAppComponent.this.localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory for RecordListActivity.
   */
  private final class RecordListActivitySubcomponentFactory
      implements BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory {
    @Override
    public BindingModule_RecordListActivity.RecordListActivitySubcomponent create(RecordListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecordListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives RecordListActivity a new RecordListPresenter with BasePresenter's mApi set.
   */
  private final class RecordListActivitySubcomponentImpl
      implements BindingModule_RecordListActivity.RecordListActivitySubcomponent {
    private RecordListActivitySubcomponentImpl(RecordListActivity activity) {}

    private RecordListPresenter getRecordListPresenter() {
      return injectRecordListPresenter(RecordListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RecordListActivity activity) {
      injectRecordListActivity(activity);
    }

    private RecordListPresenter injectRecordListPresenter(RecordListPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's mPresenter.
     */
    private RecordListActivity injectRecordListActivity(RecordListActivity instance) {
      RecordListActivity_MembersInjector.injectMPresenter(instance, getRecordListPresenter());
      return instance;
    }
  }

  /**
   * Factory for BleSearchActivity.
   */
  private final class BleSearchActivitySubcomponentFactory
      implements BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory {
    @Override
    public BindingModule_BleSearchActivity.BleSearchActivitySubcomponent create(BleSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BleSearchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives BleSearchActivity a new BleSearchPresenter with the shared API manager.
   */
  private final class BleSearchActivitySubcomponentImpl
      implements BindingModule_BleSearchActivity.BleSearchActivitySubcomponent {
    private BleSearchActivitySubcomponentImpl(BleSearchActivity activity) {}

    private BleSearchPresenter getBleSearchPresenter() {
      return injectBleSearchPresenter(BleSearchPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BleSearchActivity activity) {
      injectBleSearchActivity(activity);
    }

    private BleSearchPresenter injectBleSearchPresenter(BleSearchPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the activity's mPresenter.
     */
    private BleSearchActivity injectBleSearchActivity(BleSearchActivity instance) {
      BleSearchActivity_MembersInjector.injectMPresenter(instance, getBleSearchPresenter());
      return instance;
    }
  }

  /**
   * Factory for the Gaode Go screen.
   */
  private final class GoGaodeActivitySubcomponentFactory
      implements BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent create(GoGaodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoGaodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives GoGaodeActivity the shared map-listener manager and a new GoGaodePresenter, following
   * the map screens' pattern through GoAll injectors instead of MapAll ones.
   */
  private final class GoGaodeActivitySubcomponentImpl
      implements BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent {
    private GoGaodeActivitySubcomponentImpl(GoGaodeActivity activity) {}

    private GoGaodePresenter getGoGaodePresenter() {
      return injectGoGaodePresenter(GoGaodePresenter_Factory.newInstance());
    }

    @Override
    public void inject(GoGaodeActivity activity) {
      injectGoGaodeActivity(activity);
    }

    /**
     * Sets BasePresenter's mApi, then GoAllPresenter's mApi and listener manager. The listener
     * manager is the same cached object the map screens and their presenters hold.
     */
    private GoGaodePresenter injectGoGaodePresenter(GoGaodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * GoAllActivity's listener manager is set before the presenter, in superclass-before-subclass
     * order.
     */
    private GoGaodeActivity injectGoGaodeActivity(GoGaodeActivity instance) {
      GoAllActivity_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      GoGaodeActivity_MembersInjector.injectMPresenter(instance, getGoGaodePresenter());
      return instance;
    }
  }

  /**
   * Factory for RideRouteCalculateActivity.
   */
  private final class RideRouteCalculateActivitySubcomponentFactory
      implements BindingModule_RideRouteCalculateActivity.RideRouteCalculateActivitySubcomponent.Factory {
    @Override
    public BindingModule_RideRouteCalculateActivity.RideRouteCalculateActivitySubcomponent create(RideRouteCalculateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RideRouteCalculateActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the route-calculation activity a new RideRouteCalculatePresenter. Unlike the Go screens,
   * it receives no listener manager.
   */
  private final class RideRouteCalculateActivitySubcomponentImpl
      implements BindingModule_RideRouteCalculateActivity.RideRouteCalculateActivitySubcomponent {
    private RideRouteCalculateActivitySubcomponentImpl(RideRouteCalculateActivity activity) {}

    private RideRouteCalculatePresenter getRideRouteCalculatePresenter() {
      return injectRideRouteCalculatePresenter(RideRouteCalculatePresenter_Factory.newInstance());
    }

    @Override
    public void inject(RideRouteCalculateActivity activity) {
      injectRideRouteCalculateActivity(activity);
    }

    private RideRouteCalculatePresenter injectRideRouteCalculatePresenter(
        RideRouteCalculatePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter through the activity's presenter injector.
     */
    private RideRouteCalculateActivity injectRideRouteCalculateActivity(
        RideRouteCalculateActivity instance) {
      RideRouteCalculateActivity_MembersInjector.injectPresenter(
          instance, getRideRouteCalculatePresenter());
      return instance;
    }
  }

  /**
   * Factory for the Google Go screen.
   */
  private final class GoGoogleActivitySubcomponentFactory
      implements BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent create(GoGoogleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoGoogleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors the Gaode Go subcomponent, with GoGooglePresenter.
   */
  private final class GoGoogleActivitySubcomponentImpl
      implements BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent {
    private GoGoogleActivitySubcomponentImpl(GoGoogleActivity activity) {}

    private GoGooglePresenter getGoGooglePresenter() {
      return injectGoGooglePresenter(GoGooglePresenter_Factory.newInstance());
    }

    @Override
    public void inject(GoGoogleActivity activity) {
      injectGoGoogleActivity(activity);
    }

    /**
     * Same three injections as on the Gaode Go path, all from cached providers.
     */
    private GoGooglePresenter injectGoGooglePresenter(GoGooglePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * Sets the listener manager through GoAllActivity_MembersInjector first, then the presenter.
     */
    private GoGoogleActivity injectGoGoogleActivity(GoGoogleActivity instance) {
      GoAllActivity_MembersInjector.injectMapListenerManager(
          instance, DaggerAppComponent.this.onGoToMapListenerManagerProvider.get());
      GoGoogleActivity_MembersInjector.injectMPresenter(instance, getGoGooglePresenter());
      return instance;
    }
  }

  /**
   * Factory for ResettingPwdActivity.
   */
  private final class ResettingPwdActivitySubcomponentFactory
      implements BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory {
    @Override
    public BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent create(ResettingPwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResettingPwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Gives the activity a new ResettingPwdPresenter with BasePresenter's mApi set.
   */
  private final class ResettingPwdActivitySubcomponentImpl
      implements BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent {
    private ResettingPwdActivitySubcomponentImpl(ResettingPwdActivity activity) {}

    private ResettingPwdPresenter getResettingPwdPresenter() {
      return injectResettingPwdPresenter(ResettingPwdPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ResettingPwdActivity activity) {
      injectResettingPwdActivity(activity);
    }

    private ResettingPwdPresenter injectResettingPwdPresenter(ResettingPwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(
          instance, DaggerAppComponent.this.apiManagerProvider.get());
      return instance;
    }

    /**
     * Assigns the presenter to the activity's mPresenter.
     */
    private ResettingPwdActivity injectResettingPwdActivity(ResettingPwdActivity instance) {
      ResettingPwdActivity_MembersInjector.injectMPresenter(instance, getResettingPwdPresenter());
      return instance;
    }
  }

  /**
   * Collects the one required input, the App, before the component is built.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application is called, and build refuses to proceed while it is null.
     */
    private App application;

    private Builder() {}

    /**
     * Rejects a null App right away with a NullPointerException. It returns this so that build can
     * be chained, and a second call replaces the stored App.
     */
    @Override
    public Builder application(App application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Creates the component once its requirement is met. Each call builds a separate component
     * with its own cached providers, so objects cached by one are not shared with another.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming App if application was never called.
      Preconditions.checkBuilderRequirement(application, App.class);
      return new DaggerAppComponent(application);
    }
  }
}
