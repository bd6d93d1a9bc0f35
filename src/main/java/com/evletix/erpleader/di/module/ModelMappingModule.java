/*
 * Tells Dagger which concrete model class to supply whenever a presenter asks for one of the model
 * interfaces. Each abstract @Binds method maps an interface (the return type) to an implementation
 * (the parameter), so Dagger builds the implementation itself and hands it out as the interface.
 * Every binding carries @PerPresenter, so within a component annotated with that scope each model
 * is created once and reused by everything that injects it there.
 */
package com.evletix.erpleader.di.module;

import com.evletix.erpleader.di.scope.PerPresenter;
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
import com.evletix.erpleader.module.model.impl.AlertNameSignaturModel;
import com.evletix.erpleader.module.model.impl.CardsModel;
import com.evletix.erpleader.module.model.impl.EditModel;
import com.evletix.erpleader.module.model.impl.EditPositionModel;
import com.evletix.erpleader.module.model.impl.ForgetPwdModel;
import com.evletix.erpleader.module.model.impl.ImpMineMsgModel;
import com.evletix.erpleader.module.model.impl.ImpUserModel;
import com.evletix.erpleader.module.model.impl.ImplModel;
import com.evletix.erpleader.module.model.impl.MySelectModel;
import com.evletix.erpleader.module.model.impl.PerCenterMolde;

import dagger.Binds;

/**
 * Abstract with no method bodies, because Dagger generates the wiring at compile time. The method
 * names play no part: only the return and parameter types define each binding.
 */
@dagger.Module
public abstract class ModelMappingModule {
    
    @PerPresenter
    @Binds
    public abstract IModel providesStaffListModel(ImplModel implModel);

    @PerPresenter
    @Binds
    public abstract IUserModel providesUserModel(ImpUserModel implModel);

    @PerPresenter
    @Binds
    public abstract IMineMsgModel providesMineModel(ImpMineMsgModel implModel);

    @PerPresenter
    @Binds
    public abstract IForgetModel providesForgetPwdModel(ForgetPwdModel implModel);

    @PerPresenter
    @Binds
    public abstract IPerCenterModel providesPerCenterModel(PerCenterMolde implModel);

    @PerPresenter
    @Binds
    public abstract IEditModel providesEditModel(EditModel implModel);

    @PerPresenter
    @Binds
    public abstract IEditPositionModel providesEditPositionModel(EditPositionModel implModel);

    @PerPresenter
    @Binds
    public abstract IMySelectModel providesMySelectModel(MySelectModel implModel);

    @PerPresenter
    @Binds
    public abstract IAlertNameSignaturModel providesAlertNameSignaturModel(AlertNameSignaturModel implModel);

    @PerPresenter
    @Binds
    public abstract ICardsModel providesCardsModel(CardsModel implModel);
}
