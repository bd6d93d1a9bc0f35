package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evletix.erpleader.base.BaseActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhoto.TakeResultListener;
import com.jph.takephoto.model.TResult;

/**
 * A BaseActivity that owns a {@link TakePhoto} and forwards the lifecycle calls it needs. Subclasses
 * override {@link #takeSuccess(TResult)}; a failure is toasted, a cancel does nothing.
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores a pending capture before BaseActivity runs start().
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
