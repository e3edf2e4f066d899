/*
 * Declares which Activities and Fragments can be injected. Dagger reads each abstract method's
 * return type, scope and module list, creates a subcomponent for that class, and adds the
 * subcomponent's factory to the class-keyed map that the application's dispatching injector
 * searches. An Activity or Fragment not listed here has no factory in that map, so asking to
 * inject it fails at runtime. Method names and order are ignored. Only the return types and
 * annotations matter. The BindingModule_ modules in this package show the subcomponent and map
 * entry that one such method stands for.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.SplashActivity;
import com.dt.fifth.modules.car.CarActivity;
import com.dt.fifth.modules.car.CarModule;
import com.dt.fifth.modules.car.DevicesSelect.DevicesModule;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectFragment;
import com.dt.fifth.modules.car.LoginFragment;
import com.dt.fifth.modules.car.about.AboutCarActivity;
import com.dt.fifth.modules.car.about.AboutCarModule;
import com.dt.fifth.modules.car.help.HelpActivity;
import com.dt.fifth.modules.car.help.HelpModule;
import com.dt.fifth.modules.car.m2car.M2CarActivity;
import com.dt.fifth.modules.car.m2car.M2CarModule;
import com.dt.fifth.modules.car.nav.OpenNavServiceingActivity;
import com.dt.fifth.modules.car.nav.OpenNavServiceingModule;
import com.dt.fifth.modules.car.payresult.PayResultActivity;
import com.dt.fifth.modules.car.payresult.PayResultModule;
import com.dt.fifth.modules.car.prompt.PromptActivity;
import com.dt.fifth.modules.car.prompt.PromptModule;
import com.dt.fifth.modules.car.renew.RenewNavServiceActivity;
import com.dt.fifth.modules.car.renew.RenewNavServiceModule;
import com.dt.fifth.modules.car.set.BleSetActivity;
import com.dt.fifth.modules.car.set.BleSetModule;
import com.dt.fifth.modules.classify.ClassifyFragment;
import com.dt.fifth.modules.classify.ClassifyModule;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.login.LoginCodeActivity;
import com.dt.fifth.modules.login.LoginModule;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.ble.BleSearchModule;
import com.dt.fifth.modules.login.city.CityActivity;
import com.dt.fifth.modules.login.city.CitySearchActivity;
import com.dt.fifth.modules.login.forget.ForgetPwdActivity;
import com.dt.fifth.modules.login.forget.ForgetPwdModule;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.modules.login.nickname.NicknameModule;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.modules.login.qr.QrCodeModule;
import com.dt.fifth.modules.login.reseting.ResettingPwdActivity;
import com.dt.fifth.modules.login.reseting.ResettingPwdModule;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.main.MainModule;
import com.dt.fifth.modules.map.MapGaodeActivity;
import com.dt.fifth.modules.map.MapGoogleActivity;
import com.dt.fifth.modules.map.MapModule;
import com.dt.fifth.modules.map.go.GoGaodeActivity;
import com.dt.fifth.modules.map.go.GoGoogleActivity;
import com.dt.fifth.modules.map.go.GoModule;
import com.dt.fifth.modules.map.hint.GoHintActivity;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateActivity;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateModule;
import com.dt.fifth.modules.my.BindChooseFragment;
import com.dt.fifth.modules.my.MyFragment;
import com.dt.fifth.modules.my.MyModule;
import com.dt.fifth.modules.my.about.AboutActivity;
import com.dt.fifth.modules.my.about.AboutModule;
import com.dt.fifth.modules.my.faq.FAQActivity;
import com.dt.fifth.modules.my.faq.FAQModule;
import com.dt.fifth.modules.my.feedback.FeedBackActivity;
import com.dt.fifth.modules.my.feedback.FeedBackModule;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsActivity;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsModule;
import com.dt.fifth.modules.my.feedback.have.HaveFeedBackActivity;
import com.dt.fifth.modules.my.medal.MyMedalListActivity;
import com.dt.fifth.modules.my.medal.MyMedalListModule;
import com.dt.fifth.modules.my.news.SystemNewsActivity;
import com.dt.fifth.modules.my.news.SystemNewsModule;
import com.dt.fifth.modules.my.pwd.RevisePwdActivity;
import com.dt.fifth.modules.my.pwd.RevisePwdModule;
import com.dt.fifth.modules.my.revise.ReviseInfoActivity;
import com.dt.fifth.modules.record.NewRecordFragment;
import com.dt.fifth.modules.record.NewRecordModule;
import com.dt.fifth.modules.record.chart.ChartActivity;
import com.dt.fifth.modules.record.chart.ChartModule;
import com.dt.fifth.modules.record.details.GaodeHaveTrailActivity;
import com.dt.fifth.modules.record.details.GoogleHaveTrailActivity;
import com.dt.fifth.modules.record.details.HaveTrailModule;
import com.dt.fifth.modules.record.list.RecordListActivity;
import com.dt.fifth.modules.record.list.RecordListModule;
import com.dt.fifth.modules.record.ranking.RankingActivity;
import com.dt.fifth.modules.record.ranking.RankingModule;
import com.dt.fifth.modules.register.RegisterActivity;
import com.dt.fifth.modules.register.RegisterModule;
import com.dt.fifth.modules.register.success.SuccessRegisterActivity;
import com.dt.fifth.modules.register.success.SuccessRegisterModule;
import com.dt.fifth.modules.team.card.QrCardActivity;
import com.dt.fifth.modules.team.createing.TeamCreateingActivity;
import com.dt.fifth.modules.team.createing.TeamCreateingModule;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity;
import com.dt.fifth.modules.team.face.FaceToFaceTeamModule;
import com.dt.fifth.modules.team.member.MemberActivity;
import com.dt.fifth.modules.team.member.MemberModule;
import com.dt.fifth.modules.team.revamp.RevampGroupNameActivity;
import com.dt.fifth.modules.team.revamp.RevampGroupNameModule;
import com.dt.fifth.modules.team.search.SearchTeamActivity;
import com.dt.fifth.modules.team.search.SearchTeamModule;
import com.dt.fifth.modules.team.teaminfo.TeamInfoActivity;
import com.dt.fifth.modules.team.teaminfo.TeamInfoModule;

import dagger.android.ContributesAndroidInjector;

/**
 * Listed in AppComponent's modules, so each subcomponent declared here is a direct child of the
 * singleton graph and can use ApplicationModule's bindings. Each Activity or Fragment class may
 * appear only once, because a second entry would give a duplicate map key and the graph would not
 * compile.
 */
@dagger.Module
public abstract class  BindingModule {


    /**
     * No module is installed, so this subcomponent can supply only the parent's singleton bindings
     * and the activity instance it is created for.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = QrCodeModule.class)
    abstract QrCodeActivity qrCodeActivityActivity();


    /**
     * The injected MainActivity instance is itself bound in its subcomponent, so bindings in
     * MainModule may take it as a dependency.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity mainActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BleSearchModule.class)
    abstract BleSearchActivity bleSearchActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = OpenNavServiceingModule.class)
    abstract OpenNavServiceingActivity openNavServiceingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RevampGroupNameModule.class)
    abstract RevampGroupNameActivity revampGroupNameActivity();

    /**
     * Another entry without a module: QrCardActivity gets only parent bindings plus itself.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract QrCardActivity qrCardActivity();


    @ActivityScoped
    @ContributesAndroidInjector(modules = SystemNewsModule.class)
    abstract SystemNewsActivity systemNewsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = FAQModule.class)
    abstract FAQActivity faqActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = AboutModule.class)
    abstract AboutActivity aboutActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BleSetModule.class)
    abstract BleSetActivity bleSetActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SearchTeamModule.class)
    abstract SearchTeamActivity searchTeamActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = PromptModule.class)
    abstract PromptActivity promptActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RegisterModule.class)
    abstract RegisterActivity registerActivity();

    /**
     * LoginActivity and LoginCodeActivity both install LoginModule, but each gets its own
     * subcomponent, so no scoped instance from that module is shared between the two screens.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity loginActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginCodeActivity loginCodeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ForgetPwdModule.class)
    abstract ForgetPwdActivity forgetPwdActivity();

    /**
     * No module: GoHintActivity can request only application-wide bindings and itself.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract GoHintActivity goHintActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RideRouteCalculateModule.class)
    abstract RideRouteCalculateActivity rideRouteCalculateActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RevisePwdModule.class)
    abstract RevisePwdActivity revisePwdActivity();

    /**
     * No module is listed, so any screen-specific dependency ReviseInfoActivity requests must come
     * from the singleton graph.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ReviseInfoActivity reviseInfoActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = FeedBackModule.class)
    abstract FeedBackActivity feedBackActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = FeedBackDetailsModule.class)
    abstract FeedBackDetailsActivity feedBackDetailsActivity();

    /**
     * Module-less entry, like the city screens below.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract HaveFeedBackActivity haveFeedBackActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = MyMedalListModule.class)
    abstract MyMedalListActivity myMedalListActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ResettingPwdModule.class)
    abstract ResettingPwdActivity resettingPwdActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SuccessRegisterModule.class)
    abstract SuccessRegisterActivity successRegisterActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = HelpModule.class)
    abstract HelpActivity helpActivity();

    /**
     * Both city screens have no module and therefore see only the parent graph.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CitySearchActivity citySearchActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CityActivity cityActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ChartModule.class)
    abstract ChartActivity chartActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = NicknameModule.class)
    abstract NicknameActivity nicknameActivity();

    /**
     * The Gaode and Google map screens install the same MapModule. Each still gets separate scoped
     * instances, because each class has its own subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MapModule.class)
    abstract MapGaodeActivity gaodeMapActivity();

    /**
     * GoModule is likewise shared by the Gaode and Google variants of this screen.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = GoModule.class)
    abstract GoGaodeActivity goGaodeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = GoModule.class)
    abstract GoGoogleActivity goGoogleActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = MapModule.class)
    abstract MapGoogleActivity googleMapActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RecordListModule.class)
    abstract RecordListActivity recordListActivity();

    /**
     * Annotation order is swapped relative to the other entries, which makes no difference to
     * Dagger. HaveTrailModule is shared with the Google variant on the next entry.
     */
    @ContributesAndroidInjector(modules = HaveTrailModule.class)
    @ActivityScoped
    abstract GaodeHaveTrailActivity gaodeHaveTrailActivity();

    @ContributesAndroidInjector(modules = HaveTrailModule.class)
    @ActivityScoped
    abstract GoogleHaveTrailActivity googleHaveTrailActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RankingModule.class)
    abstract RankingActivity rankingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = TeamInfoModule.class)
    abstract TeamInfoActivity teamInfoActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = FaceToFaceTeamModule.class)
    abstract FaceToFaceTeamActivity faceToFaceTeamActivity();

    /**
     * CarModule is also installed for LoginFragment and BindChooseFragment below, giving three
     * independent sets of its bindings under different scopes.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = CarModule.class)
    abstract CarActivity carActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = M2CarModule.class)
    abstract M2CarActivity m2CarActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = AboutCarModule.class)
    abstract AboutCarActivity aboutCarActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = TeamCreateingModule.class)
    abstract TeamCreateingActivity teamCreateingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = PayResultModule.class)
    abstract PayResultActivity payResultActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RenewNavServiceModule.class)
    abstract RenewNavServiceActivity renewNavServiceActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = MemberModule.class)
    abstract MemberActivity memberActivity();

    @FragmentScoped
    @ContributesAndroidInjector(modules = MyModule.class)
    abstract MyFragment myFragment();

    /**
     * The method name says Activity while the return type is a Fragment. Dagger keys the entry on
     * NewRecordFragment.class, so the name has no effect.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = NewRecordModule.class)
    abstract NewRecordFragment newRecordActivity();

    /**
     * LoginFragment installs CarModule rather than a module of its own, so it receives the same
     * kinds of bindings as CarActivity, but as separate instances.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = CarModule.class)
    abstract LoginFragment loginFragment();

    /**
     * DevicesModule serves only this fragment in this list.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = DevicesModule.class)
    abstract DevicesSelectFragment devicesSelectFragment();

    /**
     * BindChooseFragment shares CarModule with LoginFragment and CarActivity.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = CarModule.class)
    abstract BindChooseFragment bindChooseFragment();

    /**
     * Last fragment entry; ClassifyModule's bindings are created fresh for each ClassifyFragment
     * injection.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = ClassifyModule.class)
    abstract ClassifyFragment classifyFragment();
}
