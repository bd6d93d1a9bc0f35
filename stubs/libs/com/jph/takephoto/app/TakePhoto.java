// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Starts the system gallery or camera for one image, copies the result into the cache dir,
 * compresses it (when enabled) and hands it to the {@link TakeResultListener}. The Activity must
 * forward onCreate, onSaveInstanceState and onActivityResult.
 */
public class TakePhoto {

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    /** Request codes; within 16 bits, as FragmentActivity requires. */
    public static final int REQUEST_GALLERY = 0x7A01;
    public static final int REQUEST_CAPTURE = 0x7A02;

    private static final String KEY_CAPTURE_URI = "takephoto_capture_uri";
    private static final String KEY_MAX_EDGE = "takephoto_max_edge";
    private static final int JPEG_QUALITY = 85;

    private final Activity activity;
    private final TakeResultListener listener;
    /** Where the camera writes; kept across recreation. */
    private Uri captureUri;
    /** Longest edge of the compressed image in pixels; 0 means compression is off. */
    private int maxEdge;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
            maxEdge = savedInstanceState.getInt(KEY_MAX_EDGE, maxEdge);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
        outState.putInt(KEY_MAX_EDGE, maxEdge);
    }

    /** Turns on compression: the result is scaled down to at most maxEdge pixels and saved as JPEG. */
    public void onEnableCompress(int maxEdge) {
        this.maxEdge = maxEdge;
    }

    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY, "没有可用的相册");
    }

    /** @param output a Uri the camera app may write to (such as one from FileProvider) */
    public void onPickFromCapture(Uri output) {
        captureUri = output;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE, "没有可用的相机");
    }

    private void start(Intent intent, int requestCode, String failMsg) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), failMsg);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == REQUEST_CAPTURE ? captureUri : (data == null ? null : data.getData());
        ArrayList<TImage> images = new ArrayList<>();
        if (source == null) {
            listener.takeFail(new TResult(images), "没有选择图片");
            return;
        }
        try {
            String name = "takephoto_" + System.currentTimeMillis();
            File original = new File(activity.getCacheDir(), name + ".jpg");
            copy(source, original);
            String compressPath = original.getPath();
            if (maxEdge > 0) {
                compressPath = compress(original, new File(activity.getCacheDir(), name + "_compress.jpg"));
            }
            images.add(new TImage(compressPath));
        } catch (IOException e) {
            listener.takeFail(new TResult(images), "图片读取失败");
            return;
        }
        captureUri = null;
        listener.takeSuccess(new TResult(images));
    }

    private void copy(Uri source, File dest) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(dest)) {
            if (in == null) {
                throw new IOException("cannot open " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Decodes with a power-of-two sample size, scales the longest edge down to maxEdge, writes JPEG. */
    private String compress(File original, File dest) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxEdge) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + original);
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxEdge) {
            float scale = maxEdge / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return dest.getPath();
    }
}
