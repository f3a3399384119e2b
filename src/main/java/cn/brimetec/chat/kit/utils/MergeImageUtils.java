/*
 * Renders a view into an ARGB_8888 bitmap and writes bitmaps as PNG files named "tdplp_" plus the
 * current milliseconds. Files go either into the app's own pictures directory or into a "tdplp"
 * folder in the shared pictures directory. Both save methods return the file's absolute path, or
 * null when writing fails.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View 转图片并保存，返回文件路径（文件名带 tdplp，调用方据此区分文件和资源 id）
 */
public class MergeImageUtils {

    public static Bitmap createBitmapFromView(View view) {
        // Each size is clamped to at least 1 because createBitmap rejects zero sizes. A view that
        // has not been laid out yet reports 0×0, and it yields a blank 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Android 10 及以上：保存到应用自己的图片目录
     */
    public static String saveBitmapToAppPictures(Bitmap bitmap, Context context) {
        return save(bitmap, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public static String saveBitmapToAlbum(Bitmap bitmap, Context context) {
        return save(bitmap, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "tdplp"));
    }

    private static String save(Bitmap bitmap, File folder) {
        // Creates any missing folders; an existing folder is left as it is.
        folder.mkdirs();
        File file = new File(folder, "tdplp_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure the stack trace is printed and null is returned instead of a path,
            // so callers must handle null.
            return null;
        }
        return file.getAbsolutePath();
    }
}
