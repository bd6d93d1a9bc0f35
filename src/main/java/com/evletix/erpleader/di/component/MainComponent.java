/*
 * Declares the injection entry points for fourteen screens (twelve activities and two fragments).
 * Bindings come from the two listed modules, and the three scope annotations let scoped bindings
 * from them be cached once per component instance.
 */
package com.evletix.erpleader.di.component;

import com.evletix.erpleader.di.module.ModelMappingModule;
import com.evletix.erpleader.di.module.PresenterMappingModule;
import com.evletix.erpleader.di.scope.PerActivity;
import com.evletix.erpleader.di.scope.PerFragment;
import com.evletix.erpleader.di.scope.PerPresenter;
import com.evletix.erpleader.module.view.AlertNameSignatureActivity;
import com.evletix.erpleader.module.view.CardsCheckDetailsActivity;
import com.evletix.erpleader.module.view.EditActivity;
import com.evletix.erpleader.module.view.EditPositionActivity;
import com.evletix.erpleader.module.view.ForgetPwdActivity;
import com.evletix.erpleader.module.view.LoginActivity;
import com.evletix.erpleader.module.view.MySelectActivity;
import com.evletix.erpleader.module.view.PerCenterActivity;
import com.evletix.erpleader.module.view.PersonListActivity;
import com.evletix.erpleader.module.view.SearchActivity;
import com.evletix.erpleader.module.view.SplashActivity;
import com.evletix.erpleader.module.view.StaffItemActivity;
import com.evletix.erpleader.module.view.fragment.main.MineFragment;
import com.evletix.erpleader.module.view.fragment.main.StaffFragment;

import dagger.Component;

/**
 * A component carries every scope it may cache. A binding with a scope not listed here would be
 * rejected when the component is built.
 */
@PerPresenter
@PerActivity
@PerFragment
@Component(modules = {ModelMappingModule.class, PresenterMappingModule.class})
public interface MainComponent{
    // Each overload takes an already-created screen and fills its presenter field. Call it before
    // the screen uses its presenter, because the field is not set until then.
    void inject(LoginActivity activity);
    void inject(SplashActivity activity);
    void inject(StaffFragment fragment);
    void inject(StaffItemActivity activity);
    void inject(PersonListActivity activity);
    void inject(ForgetPwdActivity activity);
    void inject(SearchActivity activity);
    void inject(EditActivity activity);
    void inject(MineFragment mineFragment);
    void inject(EditPositionActivity activity);
    void inject(PerCenterActivity activity);
    void inject(AlertNameSignatureActivity activity);
    void inject(CardsCheckDetailsActivity activity);
    void inject(MySelectActivity activity);


}
