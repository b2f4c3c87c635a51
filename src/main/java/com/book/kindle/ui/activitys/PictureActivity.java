/*
 * A full-screen, zoomable viewer for a single image address, loaded with Glide into a PhotoView,
 * with a floating button for saving. Callers open it through start, which puts the address in the
 * "url" extra. initObservers also accepts the address inside a "bundle" extra. Both initObservers
 * and initListeners use views that initData must have found first.
 */
package com.book.kindle.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.book.kindle.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BaseActivity;
import base.BaseClickListener;

public class PictureActivity extends BaseActivity {

    public PhotoView photoView;
    public FloatingActionButton saveButton;

    public String imageUrl;

    public PictureActivity() {
        super(R.layout.activity_picture);
    }

    @Override
    public final void initData() {
        photoView = findViewById(R.id.picture_image);
        saveButton = findViewById(R.id.save);
    }

    @Override
    public final void initObservers() {
        photoView.setEnabled(true);

        Intent intent = getIntent();
        // A "bundle" extra takes priority. The plain "url" extra is read only when no bundle was
        // sent.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) {
            imageUrl = intent.getStringExtra("url");
        } else {
            imageUrl = bundle.getString("url");
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imageUrl);

        // While loading, and if the load fails, the same app-bar drawable is shown.
        requestBuilder
                .fitCenter()
                .placeholder(R.drawable.appbar_image)
                .error(R.drawable.appbar_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);
        // Translucent status and navigation bars let the picture extend behind the system bars.
        getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public final void initListeners() {
        saveButton.setOnClickListener(new BaseClickListener(1, this));
    }

    /**
     * Puts the address in the plain "url" extra, which initObservers reads when no "bundle" extra
     * is present.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PictureActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
