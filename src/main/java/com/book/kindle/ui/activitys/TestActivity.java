/*
 * Builds a demo pie chart from random amounts. The seek bar picks how many slices to draw, and its
 * label echoes the current value. Both onCreate and the set button call refreshPie, which fills
 * the chart's values, names, colors, percents and total. It then either animates the sweep from 0
 * to 360 degrees or draws the chart whole. Finally it copies the same values, names and colors
 * into the linked data panel, using the chart's fraction-digit setting.
 */
package com.book.kindle.ui.activitys;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.book.kindle.R;
import com.book.kindle.widgets.Pieview.PieDataView;
import com.book.kindle.widgets.Pieview.PieView1;
import com.book.kindle.widgets.Pieview.ColorHelper;

import java.util.Random;

import anim.PieAnimatorListener;
import base.BaseActivity;

public class TestActivity extends BaseActivity {
    /**
     * Palette indexed by slice position: refreshPie gives slice i the entry at index i, so the ten
     * entries bound how many slices it can color.
     */
    public int[] sliceColors = new int[]{
            Color.rgb(70, 236, 249),
            Color.rgb(251, 128, 88),
            Color.rgb(66, 164, 231),
            Color.rgb(86, 123, 231),
            Color.rgb(250, 203, 70),
            Color.rgb(161, 190, 36),
            Color.rgb(250, 50, 50),
            Color.rgb(180, 108, 56),
            Color.rgb(190, 240, 140),
            Color.rgb(100, 160, 135),
    };

    public static final int DEFAULT_MODE = 0;

    public SeekBar countSeekBar;
    public RadioButton styleRadio;
    public CheckBox animCheckBox;
    public PieView1 pieView;

    public TestActivity() {
        super(R.layout.activity_test);
    }

    @Override
    public final void initObservers() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pieView = findViewById(R.id.pie1);
        // 设置中间文本
        pieView.setTitle("总额");
        // 设置数值的精度
        pieView.setDisplayDigits(2);
        //创建数据显示组件并关联
        PieDataView pd = findViewById(R.id.pdv);
        pd.setColumnNumber(2);
        // Linking the panel here lets refreshPie reach it through dataView and keep its figures in
        // step with the chart.
        pieView.dataView = pd;

        findViewById(R.id.btn_set).setOnClickListener(v -> refreshPie());

        final TextView label = findViewById(R.id.tv1);
        animCheckBox = findViewById(R.id.cb_anim);
        styleRadio = findViewById(R.id.rb1);
        countSeekBar = findViewById(R.id.sb);
        // Starts with five slices; the label is set by hand because the change listener is only
        // attached afterwards.
        countSeekBar.setProgress(5);
        label.setText("5");
        countSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                label.setText(progress + "");
            }
        });
        // Draws a first chart once every view field is assigned, since refreshPie reads the seek
        // bar, radio and check box.
        refreshPie();
    }

    public final void refreshPie() {
        // The progress sets every array length; for example, progress 3 gives three slices with
        // random whole values from 0 to 1999.
        int count = countSeekBar.getProgress();
        float[] value = new float[count];
        String[] name = new String[count];
        int[] color = new int[count];
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            value[i] = random.nextInt(2000);
            name[i] = "金额:" + i;
            color[i] = sliceColors[i];
        }
        // A checked radio selects anim style 1, otherwise style 2.
        pieView.setAnimStyle(styleRadio.isChecked() ? 1 : 2);
        PieView1 view = pieView;
        boolean animate = animCheckBox.isChecked();
        // The total is reset before summing so that a repeated refresh does not add onto the
        // previous chart's total.
        view.total = 0.0F;
        for (int i = 0; i < count; i++) {
            view.total += value[i];
        }
        view.values = value;
        view.names = new String[count];
        view.colors = new int[count];
        view.percents = new float[count];
        Random colorRandom = new Random();
        // 名称或颜色不足时使用空名称和随机颜色
        for (int i = 0; i < count; i++) {
            // Each percent is the slice's share of the total; for example, values 500 and 1500
            // give 0.25 and 0.75.
            view.percents[i] = value[i] / view.total;
            view.names[i] = i >= count ? "" : name[i];
            view.colors[i] = i >= count
                    ? Color.rgb(colorRandom.nextInt(255), colorRandom.nextInt(255), colorRandom.nextInt(255)) : color[i];
        }
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(view.animDuration);
            animator.addUpdateListener(new PieAnimatorListener(view));
            animator.start();
        } else {
            // Without animation the full 360 degree sweep shows every slice at once, and
            // postInvalidate schedules the redraw.
            view.sweepAngle = 360.0F;
            view.postInvalidate();
        }
        ColorHelper.DataView dataView = view.dataView;
        if (dataView != null) {
            // The panel takes the chart's maximum fraction digits as both its minimum and maximum,
            // so its numbers always show exactly that many decimals.
            int digits = view.numberFormat.getMaximumFractionDigits();
            PieDataView dataPanel = (PieDataView) dataView;
            dataPanel.values = value;
            dataPanel.names = name;
            dataPanel.colors = color;
            dataPanel.numberFormat.setMaximumFractionDigits(digits);
            dataPanel.numberFormat.setMinimumFractionDigits(digits);
            dataPanel.postInvalidate();
        }
    }

}
