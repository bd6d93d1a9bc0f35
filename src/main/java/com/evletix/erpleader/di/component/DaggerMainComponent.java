/*
 * Builds one object graph that gives each listed screen its presenter. initialize creates a cached
 * provider for every model, passes it into that screen's presenter factory, and wraps each
 * presenter factory in a cached provider as well. Each inject call takes the presenter for that
 * screen type from its cached provider and stores it on the screen through that screen's members
 * injector. DoubleCheck keeps the first instance it creates, so each model and presenter exists
 * once per component, and two screens of the same type injected from one component share one
 * presenter. Instances come from builder().build() or create(), and both run initialize before any
 * inject call can happen.
 */
package com.evletix.erpleader.di.component;

import com.evletix.erpleader.module.contract.AlertNameSignatureContract;
import com.evletix.erpleader.module.contract.CardsCheckDetailsContract;
import com.evletix.erpleader.module.contract.EditContract;
import com.evletix.erpleader.module.contract.EditPositionContract;
import com.evletix.erpleader.module.contract.ForgetPwdContract;
import com.evletix.erpleader.module.contract.LoginContract;
import com.evletix.erpleader.module.contract.MineContract;
import com.evletix.erpleader.module.contract.MySelectContract;
import com.evletix.erpleader.module.contract.PerCenterContract;
import com.evletix.erpleader.module.contract.PersonListContract;
import com.evletix.erpleader.module.contract.SearchContract;
import com.evletix.erpleader.module.contract.SplashContract;
import com.evletix.erpleader.module.contract.StaffContract;
import com.evletix.erpleader.module.contract.StaffItemContract;
import com.evletix.erpleader.module.model.IAlertNameSignaturModel;
import com.evletix.erpleader.module.model.ICardsModel;
import com.evletix.erpleader.module.model.IEditModel;
import com.evletix.erpleader.module.model.IEditPositionModel;
import com.evletix.erpleader.module.model.IForgetModel;
import com.evletix.erpleader.module.model.IMineMsgModel;
import com.evletix.erpleader.module.model.IModel;
import com.evletix.erpleader.module.model.IMySelectModel;
import com.evletix.erpleader.module.model.IPerCenterModel;
import com.evletix.erpleader.module.model.IUserModel;
import com.evletix.erpleader.module.model.impl.AlertNameSignaturModel_Factory;
import com.evletix.erpleader.module.model.impl.CardsModel_Factory;
import com.evletix.erpleader.module.model.impl.EditModel_Factory;
import com.evletix.erpleader.module.model.impl.EditPositionModel_Factory;
import com.evletix.erpleader.module.model.impl.ForgetPwdModel_Factory;
import com.evletix.erpleader.module.model.impl.ImpMineMsgModel_Factory;
import com.evletix.erpleader.module.model.impl.ImpUserModel_Factory;
import com.evletix.erpleader.module.model.impl.ImplModel_Factory;
import com.evletix.erpleader.module.model.impl.MySelectModel_Factory;
import com.evletix.erpleader.module.model.impl.PerCenterMolde_Factory;
import com.evletix.erpleader.module.presenter.AlertNameSignaturePresenter_Factory;
import com.evletix.erpleader.module.presenter.CardsCheckDetailsPresenter_Factory;
import com.evletix.erpleader.module.presenter.EditPositionPresenter_Factory;
import com.evletix.erpleader.module.presenter.EditPresenter_Factory;
import com.evletix.erpleader.module.presenter.ForgetPresenter_Factory;
import com.evletix.erpleader.module.presenter.LoginPresenter_Factory;
import com.evletix.erpleader.module.presenter.MinePresenter_Factory;
import com.evletix.erpleader.module.presenter.MySelectPresenter_Factory;
import com.evletix.erpleader.module.presenter.PerCenterPresenter_Factory;
import com.evletix.erpleader.module.presenter.PersonListPresenter_Factory;
import com.evletix.erpleader.module.presenter.SearchPresenter_Factory;
import com.evletix.erpleader.module.presenter.SplasePresenter_Factory;
import com.evletix.erpleader.module.presenter.StaffItemPresenter_Factory;
import com.evletix.erpleader.module.presenter.StaffPresenter_Factory;
import com.evletix.erpleader.module.view.AlertNameSignatureActivity;
import com.evletix.erpleader.module.view.AlertNameSignatureActivity_MembersInjector;
import com.evletix.erpleader.module.view.CardsCheckDetailsActivity;
import com.evletix.erpleader.module.view.CardsCheckDetailsActivity_MembersInjector;
import com.evletix.erpleader.module.view.EditActivity;
import com.evletix.erpleader.module.view.EditActivity_MembersInjector;
import com.evletix.erpleader.module.view.EditPositionActivity;
import com.evletix.erpleader.module.view.EditPositionActivity_MembersInjector;
import com.evletix.erpleader.module.view.ForgetPwdActivity;
import com.evletix.erpleader.module.view.ForgetPwdActivity_MembersInjector;
import com.evletix.erpleader.module.view.LoginActivity;
import com.evletix.erpleader.module.view.LoginActivity_MembersInjector;
import com.evletix.erpleader.module.view.MySelectActivity;
import com.evletix.erpleader.module.view.MySelectActivity_MembersInjector;
import com.evletix.erpleader.module.view.PerCenterActivity;
import com.evletix.erpleader.module.view.PerCenterActivity_MembersInjector;
import com.evletix.erpleader.module.view.PersonListActivity;
import com.evletix.erpleader.module.view.PersonListActivity_MembersInjector;
import com.evletix.erpleader.module.view.SearchActivity;
import com.evletix.erpleader.module.view.SearchActivity_MembersInjector;
import com.evletix.erpleader.module.view.SplashActivity;
import com.evletix.erpleader.module.view.SplashActivity_MembersInjector;
import com.evletix.erpleader.module.view.StaffItemActivity;
import com.evletix.erpleader.module.view.StaffItemActivity_MembersInjector;
import com.evletix.erpleader.module.view.fragment.main.MineFragment;
import com.evletix.erpleader.module.view.fragment.main.MineFragment_MembersInjector;
import com.evletix.erpleader.module.view.fragment.main.StaffFragment;
import com.evletix.erpleader.module.view.fragment.main.StaffFragment_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<ICardsModel> providesCardsModelProvider;

  /**
   * Plain factories like this one are not cached: each get() would build a new presenter. They are
   * read only in initialize, where each is wrapped in a DoubleCheck provider, and the screens only
   * ever receive the wrapped instance.
   */
  private CardsCheckDetailsPresenter_Factory cardsCheckDetailsPresenterProvider;

  private Provider<CardsCheckDetailsContract.Presenter> providesCardsCheckDetailsPresenterProvider;

  private Provider<IAlertNameSignaturModel> providesAlertNameSignaturModelProvider;

  private AlertNameSignaturePresenter_Factory alertNameSignaturePresenterProvider;

  private Provider<AlertNameSignatureContract.Presenter> providesAlertNameSignaturePresenterProvider;

  private Provider<IEditPositionModel> providesEditPositionModelProvider;

  private EditPositionPresenter_Factory editPositionPresenterProvider;

  private Provider<EditPositionContract.Presenter> providesEditPositionPresenterProvider;

  private Provider<IPerCenterModel> providesPerCenterModelProvider;

  private PerCenterPresenter_Factory perCenterPresenterProvider;

  private Provider<PerCenterContract.Presenter> providesPerCenterPresenterProvider;

  private Provider<IUserModel> providesUserModelProvider;

  private LoginPresenter_Factory loginPresenterProvider;

  private Provider<LoginContract.Presenter> providesLoginPresenterProvider;

  private Provider<SplashContract.Presenter> providesSplashPresenterProvider;

  /**
   * One cached staff-list model is handed to four presenter factories (staff, staff item, person
   * list, search), so all four presenters work on the same model object.
   */
  private Provider<IModel> providesStaffListModelProvider;

  private StaffPresenter_Factory staffPresenterProvider;

  private Provider<StaffContract.Presenter> providesStaffPresenterProvider;

  private StaffItemPresenter_Factory staffItemPresenterProvider;

  private Provider<StaffItemContract.Presenter> providesStaffItemPresenterProvider;

  private PersonListPresenter_Factory personListPresenterProvider;

  private Provider<PersonListContract.Presenter> providesPersonListPresenterProvider;

  private Provider<IForgetModel> providesForgetPwdModelProvider;

  private ForgetPresenter_Factory forgetPresenterProvider;

  private Provider<ForgetPwdContract.Prensenter> providesForgetPwdPresenterProvider;

  private SearchPresenter_Factory searchPresenterProvider;

  private Provider<SearchContract.Presenter> providesSearchPresenterProvider;

  private Provider<IEditModel> providesEditModelProvider;

  private EditPresenter_Factory editPresenterProvider;

  private Provider<EditContract.Presenter> providesEditPresenterProvider;

  private Provider<IMineMsgModel> providesMineModelProvider;

  private MinePresenter_Factory minePresenterProvider;

  private Provider<MineContract.Presenter> providesMinePresenterProvider;

  private Provider<IMySelectModel> providesMySelectModelProvider;

  private MySelectPresenter_Factory mySelectPresenterProvider;

  private Provider<MySelectContract.Presenter> providesMySelectPresenterProvider;

  /**
   * The constructor is private, so a component can only be made through Builder. All providers are
   * assigned here before the instance escapes, so no inject call can see a null provider field.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The Builder has no module setters; the only way to finish it is build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives the same result as builder().build(), because the Builder takes no configuration.
   */
  public static MainComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters here: each model provider must be assigned before the presenter factory that
   * takes it is created. The factory receives whatever the field holds at that moment, so moving a
   * factory line above its model line would pass it null. Builder has no fields, so nothing is
   * read from it.
   */
  private void initialize(final Builder builder) {
    // The raw Provider cast lets a factory for a concrete class be stored as a provider of the
    // interface type, because Java generics do not treat Provider<Impl> as a Provider<Interface>.
    // DoubleCheck then returns the same instance on every get(); if two threads make the first
    // call at once, they still end up with one instance.
    this.providesUserModelProvider = DoubleCheck.provider((Provider) ImpUserModel_Factory.create());
    this.loginPresenterProvider = LoginPresenter_Factory.create(providesUserModelProvider);
    this.providesLoginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterProvider);
    // The splash presenter takes no model, so its factory is wrapped directly without a model
    // provider.
    this.providesSplashPresenterProvider = DoubleCheck.provider((Provider) SplasePresenter_Factory.create());
    this.providesStaffListModelProvider = DoubleCheck.provider((Provider) ImplModel_Factory.create());
    this.staffPresenterProvider = StaffPresenter_Factory.create(providesStaffListModelProvider);
    this.providesStaffPresenterProvider = DoubleCheck.provider((Provider) staffPresenterProvider);
    // Reuses providesStaffListModelProvider rather than making a new model, so staff-item data
    // lives in the same model instance as the staff list.
    this.staffItemPresenterProvider = StaffItemPresenter_Factory.create(providesStaffListModelProvider);
    this.providesStaffItemPresenterProvider = DoubleCheck.provider((Provider) staffItemPresenterProvider);
    // Same shared staff-list model as the staff and staff-item presenters.
    this.personListPresenterProvider = PersonListPresenter_Factory.create(providesStaffListModelProvider);
    this.providesPersonListPresenterProvider = DoubleCheck.provider((Provider) personListPresenterProvider);
    this.providesForgetPwdModelProvider = DoubleCheck.provider((Provider) ForgetPwdModel_Factory.create());
    this.forgetPresenterProvider = ForgetPresenter_Factory.create(providesForgetPwdModelProvider);
    this.providesForgetPwdPresenterProvider = DoubleCheck.provider((Provider) forgetPresenterProvider);
    // Search also reads from the shared staff-list model. A change here would give search a
    // separate model that is not in step with the list screens.
    this.searchPresenterProvider = SearchPresenter_Factory.create(providesStaffListModelProvider);
    this.providesSearchPresenterProvider = DoubleCheck.provider((Provider) searchPresenterProvider);
    // From here down, each remaining screen gets its own model, following the same three steps:
    // cached model, factory fed with it, cached presenter.
    this.providesEditModelProvider = DoubleCheck.provider((Provider) EditModel_Factory.create());
    this.editPresenterProvider = EditPresenter_Factory.create(providesEditModelProvider);
    this.providesEditPresenterProvider = DoubleCheck.provider((Provider) editPresenterProvider);
    this.providesMineModelProvider = DoubleCheck.provider((Provider) ImpMineMsgModel_Factory.create());
    this.minePresenterProvider = MinePresenter_Factory.create(providesMineModelProvider);
    this.providesMinePresenterProvider = DoubleCheck.provider((Provider) minePresenterProvider);
    this.providesEditPositionModelProvider = DoubleCheck.provider((Provider) EditPositionModel_Factory.create());
    this.editPositionPresenterProvider =
        EditPositionPresenter_Factory.create(providesEditPositionModelProvider);
    this.providesEditPositionPresenterProvider = DoubleCheck.provider((Provider) editPositionPresenterProvider);
    this.providesPerCenterModelProvider = DoubleCheck.provider((Provider) PerCenterMolde_Factory.create());
    this.perCenterPresenterProvider =
        PerCenterPresenter_Factory.create(providesPerCenterModelProvider);
    this.providesPerCenterPresenterProvider = DoubleCheck.provider((Provider) perCenterPresenterProvider);
    this.providesAlertNameSignaturModelProvider =
        DoubleCheck.provider((Provider) AlertNameSignaturModel_Factory.create());
    this.alertNameSignaturePresenterProvider =
        AlertNameSignaturePresenter_Factory.create(providesAlertNameSignaturModelProvider);
    this.providesAlertNameSignaturePresenterProvider =
        DoubleCheck.provider((Provider) alertNameSignaturePresenterProvider);
    // Cards model and presenter follow the same pattern. The cards presenter is the only user of
    // this model.
    this.providesCardsModelProvider = DoubleCheck.provider((Provider) CardsModel_Factory.create());
    this.cardsCheckDetailsPresenterProvider =
        CardsCheckDetailsPresenter_Factory.create(providesCardsModelProvider);
    this.providesCardsCheckDetailsPresenterProvider =
        DoubleCheck.provider((Provider) cardsCheckDetailsPresenterProvider);
    // MySelect is the last pair. After this line every provider field is non-null.
    this.providesMySelectModelProvider = DoubleCheck.provider((Provider) MySelectModel_Factory.create());
    this.mySelectPresenterProvider =
        MySelectPresenter_Factory.create(providesMySelectModelProvider);
    this.providesMySelectPresenterProvider = DoubleCheck.provider((Provider) mySelectPresenterProvider);
  }

  /**
   * Each interface inject method hands off to a private helper that does the work. The helper's
   * return value is discarded because the screen is changed in place.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(StaffFragment fragment) {
    injectStaffFragment(fragment);
  }

  @Override
  public void inject(StaffItemActivity activity) {
    injectStaffItemActivity(activity);
  }

  @Override
  public void inject(PersonListActivity activity) {
    injectPersonListActivity(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(EditActivity activity) {
    injectEditActivity(activity);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(EditPositionActivity activity) {
    injectEditPositionActivity(activity);
  }

  @Override
  public void inject(PerCenterActivity activity) {
    injectPerCenterActivity(activity);
  }

  @Override
  public void inject(AlertNameSignatureActivity activity) {
    injectAlertNameSignatureActivity(activity);
  }

  @Override
  public void inject(CardsCheckDetailsActivity activity) {
    injectCardsCheckDetailsActivity(activity);
  }

  @Override
  public void inject(MySelectActivity activity) {
    injectMySelectActivity(activity);
  }

  /**
   * The first get() here creates the user model and the login presenter and caches them. Any later
   * LoginActivity injected from this component receives that same presenter object, including any
   * state it holds.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(instance, providesLoginPresenterProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The members injector method name differs per screen, and it must match the setter the
    // injector offers for that screen's field.
    SplashActivity_MembersInjector.injectSplashContract(instance, providesSplashPresenterProvider.get());
    return instance;
  }

  private StaffFragment injectStaffFragment(StaffFragment instance) {
    // StaffFragment gets the staff presenter, which sits on the shared staff-list model, so data
    // it loads is visible to the staff item, person list and search presenters.
    StaffFragment_MembersInjector.injectPresenter(instance, providesStaffPresenterProvider.get());
    return instance;
  }

  private StaffItemActivity injectStaffItemActivity(StaffItemActivity instance) {
    StaffItemActivity_MembersInjector.injectPresenter(instance, providesStaffItemPresenterProvider.get());
    return instance;
  }

  private PersonListActivity injectPersonListActivity(PersonListActivity instance) {
    PersonListActivity_MembersInjector.injectPresenter(instance, providesPersonListPresenterProvider.get());
    return instance;
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    // The injector method is called injectPrenter as it stands, and the value stored is the
    // ForgetPwdContract.Prensenter instance.
    ForgetPwdActivity_MembersInjector.injectPrenter(instance, providesForgetPwdPresenterProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectPresenter(instance, providesSearchPresenterProvider.get());
    return instance;
  }

  private EditActivity injectEditActivity(EditActivity instance) {
    EditActivity_MembersInjector.injectPresenter(instance, providesEditPresenterProvider.get());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // MineFragment's presenter is cached like the activity presenters, so recreating the fragment
    // and injecting it again returns the same presenter.
    MineFragment_MembersInjector.injectPresenter(instance, providesMinePresenterProvider.get());
    return instance;
  }

  private EditPositionActivity injectEditPositionActivity(EditPositionActivity instance) {
    EditPositionActivity_MembersInjector.injectPresenter(instance, providesEditPositionPresenterProvider.get());
    return instance;
  }

  private PerCenterActivity injectPerCenterActivity(PerCenterActivity instance) {
    // PerCenterActivity's injector takes its presenter through injectPerCenterPresenter rather
    // than injectPresenter.
    PerCenterActivity_MembersInjector.injectPerCenterPresenter(instance, providesPerCenterPresenterProvider.get());
    return instance;
  }

  private AlertNameSignatureActivity injectAlertNameSignatureActivity(AlertNameSignatureActivity instance) {
    // The presenter built on the alert name-signature model is stored through
    // injectAlertNameSignaturePresenter.
    AlertNameSignatureActivity_MembersInjector.injectAlertNameSignaturePresenter(instance, providesAlertNameSignaturePresenterProvider.get());
    return instance;
  }

  private CardsCheckDetailsActivity injectCardsCheckDetailsActivity(
      CardsCheckDetailsActivity instance) {
    CardsCheckDetailsActivity_MembersInjector.injectPresenter(instance, providesCardsCheckDetailsPresenterProvider.get());
    return instance;
  }

  private MySelectActivity injectMySelectActivity(MySelectActivity instance) {
    // Same pattern for MySelectActivity: the cached presenter is set and the instance returned
    // unchanged otherwise.
    MySelectActivity_MembersInjector.injectPresenter(instance, providesMySelectPresenterProvider.get());
    return instance;
  }

  /**
   * Holds no state. It exists so that callers go through builder() and build() instead of the
   * private component constructor.
   */
  public static final class Builder {
    private Builder() {
    }

    public MainComponent build() {
      return new DaggerMainComponent(this);
    }
  }
}
