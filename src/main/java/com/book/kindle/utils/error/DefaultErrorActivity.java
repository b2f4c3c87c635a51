package com.book.kindle.utils.error;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.book.kindle.R;

import app.click.ContentFetchTask;
import app.click.MenuClickListener;
import app.news.IntroUpdater;

/**
 * Crash screen started by CustomActivityOnCrash (its intent carries the stack trace and activity
 * log). It offers closing the app, the error details (with copy) and sending a report.
 */
public final class DefaultErrorActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customactivityoncrash_default_error_activity);

        // IntroUpdater's branches 0 to 3 serve other screens; 4 finishes and kills the process.
        Button closeButton = findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        closeButton.setText("关闭应用");
        closeButton.setOnClickListener(new IntroUpdater(this, null, 4));

        // ContentFetchTask's cases 0 to 7 serve other screens; 8 shows the error details dialog.
        Button detailsButton = findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        detailsButton.setText("错误详情");
        detailsButton.setOnClickListener(new ContentFetchTask(8, this));

        // MenuClickListener's cases 0 to 10 serve other screens; 11 uploads the error report.
        Button reportButton = new Button(this);
        reportButton.setText("上报错误");
        reportButton.setOnClickListener(new MenuClickListener(11, this));
        ((ViewGroup) detailsButton.getParent()).addView(reportButton);
    }
}
