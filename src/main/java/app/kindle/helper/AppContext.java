/*
 * Acts as a Glide target that saves a loaded file: onResourceReady copies it into the public
 * Downloads directory under a timestamped .png name, then asks the media scanner to index the
 * copy. The copy runs only when the source exists, is a regular file and is readable; otherwise,
 * or on any exception, the problem is logged and an error toast is shown. The stored context sends
 * the broadcast and shows the toasts.
 */
package app.kindle.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import es.dmoral.toasty.Toasty;

/** Copies a received image file into Downloads and asks the media scanner to index it. */
public final class AppContext extends CustomTarget<File> {
  public final Context context;

  public AppContext(ContextWrapper context) {
    this.context = context;
  }

  @Override
  public void onResourceReady(File resource, Transition<? super File> transition) {
    File fileLoc = resource;
    String href = fileLoc.getAbsolutePath();
    String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .getAbsolutePath();
    // 新文件地址
    File temp = new File(downloadPath, "content_" + System.currentTimeMillis() + ".png");
    String targetPath = temp.getAbsolutePath();
    // This flag stays false unless the copy loop finishes, so a failed check or any exception
    // leads to the error toast.
    boolean result = false;
    try {
      File file = new File(href);
      if (!file.exists()) {
        Log.e("copyFile", "copyFile:  oldFile not exist.");
      } else if (!file.isFile()) {
        Log.e("copyFile", "copyFile:  oldFile not file.");
      } else if (!file.canRead()) {
        Log.e("copyFile", "copyFile:  oldFile cannot read.");
      } else {
        // Both streams are closed however the copy ends.
        try (FileInputStream fis = new FileInputStream(href);
            FileOutputStream fos = new FileOutputStream(targetPath)) {
          // The file is copied in 1024-byte chunks and read returns -1 at the end. Only byteRead
          // bytes are written each time, so a 2500-byte file is written as 1024, 1024 and 452
          // bytes.
          byte[] buffer = new byte[1024];
          int byteRead;
          while ((byteRead = fis.read(buffer)) != -1) {
            fos.write(buffer, 0, byteRead);
          }
          fis.close();
          fos.flush();
          fos.close();
          result = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("copyFile", "错误:" + e.toString());
    }
    if (result) {
      // The URI points at the new copy in Downloads, not at the source file.
      context.sendBroadcast(new Intent(
          Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + temp.getAbsolutePath())));
      Toasty.success(context, "图片保存到相册成功").show();
    } else {
      Toasty.error(context, "图片保存到相册失败").show();
    }
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {}
}
