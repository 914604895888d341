/*
 * Reads only the image bounds, picks a power-of-two sample size, decodes at that size and writes a
 * JPEG into the cache directory. Any decode or write failure returns the original file.
 */
package com.garbelio.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片：长边不超过 1280，JPEG 质量 80；不是图片时原样返回
 */
public class ImageCompressUtil {

    public static File compressPic(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A null bitmap means the file did not decode as an image, so it is returned as is.
        if (bitmap == null) return file;
        // The file is named by the current time plus the original name.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (Exception e) {
            // On a write failure the original file is returned in place of the compressed copy.
            return file;
        }
    }
}
