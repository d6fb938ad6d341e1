package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the TakePhoto library (not served): starts the camera or gallery app, reads its
 * answer in onActivityResult and, when compression is on, writes a JPEG copy no larger than the
 * configured size.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int PICK_FROM_CAPTURE = 1001;
    public static final int PICK_FROM_GALLERY = 1002;
    private static final String KEY_OUT_URI = "takephoto_out_uri";
    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so no progress dialog appears while compressing, unlike
        // TakePhoto, which can show one.
        this.compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // The uri is stored and handed to the camera as given; TakePhoto itself converts a file
        // uri to one from its own FileProvider on newer Android, which this code does not do.
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // The camera app may write the output uri.
        intent.setClipData(ClipData.newRawUri("", outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_FROM_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有可以拍照或选图的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAPTURE && requestCode != PICK_FROM_GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        boolean captured = requestCode == PICK_FROM_CAPTURE;
        Uri uri = captured ? outPutUri : data == null ? null : data.getData();
        if (uri == null) {
            listener.takeFail(TResult.of(null), "没有拿到图片");
            return;
        }
        TImage image = null;
        try {
            image = new TImage(toFile(uri).getPath());
            if (compressConfig != null) compress(image, captured);
            listener.takeSuccess(TResult.of(image));
        } catch (IOException e) {
            listener.takeFail(TResult.of(image), "图片处理失败：" + e.getMessage());
        }
    }

    /** A file uri is used in place; any other is copied into the cache. */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = cacheFile("o_");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("无法读取 " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    /** Lowers the JPEG quality, then halves the size, until the photo fits the limit. */
    private void compress(TImage image, boolean captured) throws IOException {
        File raw = new File(image.getOriginalPath());
        int max = compressConfig.getMaxSize();
        if (max <= 0 || raw.length() <= max) {
            image.setCompressPath(raw.getPath());
            return;
        }
        // The photo is shrunk here with Bitmap quality steps and halving, not through the Luban
        // compressor that TakePhoto uses for a config made by ofLuban.
        Bitmap bitmap = BitmapFactory.decodeFile(raw.getPath());
        if (bitmap == null) throw new IOException("无法解码图片");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= max || bitmap.getWidth() < 2 || bitmap.getHeight() < 2) break;
            if (quality > 30) {
                quality -= 20;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            }
        }
        File file = cacheFile("c_");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        image.setCompressPath(file.getPath());
        if (captured && !compressConfig.isEnableReserveRaw()) raw.delete();
    }

    private File cacheFile(String prefix) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建 " + dir);
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
