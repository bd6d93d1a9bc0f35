package com.evletix.erpleader.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.evletix.erpleader.R;
import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts a photo pick for the avatar: the camera for {@code R.id.tv_photo}, the gallery for
 * {@code R.id.tv_selectPhoto}. Compression is always on, because the compressed file is what gets
 * uploaded.
 */
public class CustomHelper {
    /** Must match the authority under which the manifest registers {@link MyProvider}. */
    private static final String AUTHORITY = "com.evletix.erpleader.fileprovider";
    /** Longest edge of the uploaded image, in pixels. */
    private static final int MAX_EDGE = 800;

    private final View rootView;

    private CustomHelper(View rootView) {
        this.rootView = rootView;
    }

    public static CustomHelper of(View rootView) {
        return new CustomHelper(rootView);
    }

    public void onClick(View view, TakePhoto takePhoto) {
        takePhoto.onEnableCompress(MAX_EDGE);
        if (view.getId() == R.id.tv_photo) {
            Context context = rootView.getContext();
            // The camera writes here; the provider's paths file must cover the cache dir.
            File file = new File(context.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            takePhoto.onPickFromCapture(uri);
        } else if (view.getId() == R.id.tv_selectPhoto) {
            takePhoto.onPickFromGallery();
        }
    }
}
