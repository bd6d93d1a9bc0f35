package com.evletix.erpleader.base;

/**
 * Base of every presenter: keeps the attached view in {@code v}. The lifecycle methods do nothing
 * unless a subclass overrides them. It implements the raw {@link BaseContract.Presenter}, as the
 * module contracts extend the raw type too.
 */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {
    protected V v;

    @SuppressWarnings("unchecked")
    @Override
    public void attchView(BaseContract.View view) {
        v = (V) view;
    }

    @Override
    public void create() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Keeps {@code v}: fragment requests are not cancelled and their callbacks still use it.
     */
    @Override
    public void destroy() {
    }
}
