/*
 * Maps each screen contract's Presenter interface to its concrete presenter, so views can inject
 * the interface without knowing the class. Every method is a Dagger @Binds declaration: Dagger
 * constructs the parameter type and returns it as the interface type. The scope annotation on each
 * binding decides how long the instance is shared. The staff and mine presenters are held at
 * @PerFragment and all the others at @PerActivity.
 */
package com.evletix.erpleader.di.module;

import com.evletix.erpleader.di.scope.PerActivity;
import com.evletix.erpleader.di.scope.PerFragment;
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
import com.evletix.erpleader.module.presenter.AlertNameSignaturePresenter;
import com.evletix.erpleader.module.presenter.CardsCheckDetailsPresenter;
import com.evletix.erpleader.module.presenter.EditPositionPresenter;
import com.evletix.erpleader.module.presenter.EditPresenter;
import com.evletix.erpleader.module.presenter.ForgetPresenter;
import com.evletix.erpleader.module.presenter.LoginPresenter;
import com.evletix.erpleader.module.presenter.MinePresenter;
import com.evletix.erpleader.module.presenter.MySelectPresenter;
import com.evletix.erpleader.module.presenter.PerCenterPresenter;
import com.evletix.erpleader.module.presenter.PersonListPresenter;
import com.evletix.erpleader.module.presenter.SearchPresenter;
import com.evletix.erpleader.module.presenter.SplasePresenter;
import com.evletix.erpleader.module.presenter.StaffItemPresenter;
import com.evletix.erpleader.module.presenter.StaffPresenter;

import dagger.Binds;

/**
 * Abstract module, so no instance of it is ever created. Dagger reads only the method signatures,
 * which leaves the method names free-form.
 */
@dagger.Module
public abstract class PresenterMappingModule {

    @PerActivity
    @Binds
    public abstract SplashContract.Presenter providesSplashPresenter(SplasePresenter splasePresenter);

    @PerActivity
    @Binds
    public abstract LoginContract.Presenter providesLoginPresenter(LoginPresenter loginPresenter);

    @PerFragment
    @Binds
    public abstract StaffContract.Presenter providesStaffPresenter(StaffPresenter staffPresenter);

    /**
     * Uses the same fragment-level scope as the staff presenter above.
     */
    @PerFragment
    @Binds
    public abstract MineContract.Presenter providesMinePresenter(MinePresenter minePresenter);

    @PerActivity
    @Binds
    public abstract StaffItemContract.Presenter providesStaffItemPresenter(StaffItemPresenter itemPresenter);

    @PerActivity
    @Binds
    public abstract PersonListContract.Presenter providesPersonListPresenter(PersonListPresenter listPresenter);

    /**
     * The contract's nested type is spelled Prensenter. The return type must match it exactly, or
     * Dagger will find no binding for the type the view requests.
     */
    @PerActivity
    @Binds
    public abstract ForgetPwdContract.Prensenter providesForgetPwdPresenter(ForgetPresenter forgetPresenter);

    @PerActivity
    @Binds
    public abstract PerCenterContract.Presenter providesPerCenterPresenter(PerCenterPresenter perCenterPresenter);

    @PerActivity
    @Binds
    public abstract EditContract.Presenter providesEditPresenter(EditPresenter editPresenter);

    @PerActivity
    @Binds
    public abstract EditPositionContract.Presenter providesEditPositionPresenter(EditPositionPresenter editPositionPresenter);

    @PerActivity
    @Binds
    public abstract SearchContract.Presenter providesSearchPresenter(SearchPresenter presenter);

    @PerActivity
    @Binds
    public abstract MySelectContract.Presenter providesMySelectPresenter(MySelectPresenter presenter);

    @PerActivity
    @Binds
    public abstract AlertNameSignatureContract.Presenter providesAlertNameSignaturePresenter(AlertNameSignaturePresenter presenter);

    /**
     * A new screen needs its own method here, annotated with the scope of the component that will
     * inject it. Dagger rejects a scoped binding used from a component with a different scope.
     */
    @PerActivity
    @Binds
    public abstract CardsCheckDetailsContract.Presenter providesCardsCheckDetailsPresenter(CardsCheckDetailsPresenter presenter);



}
