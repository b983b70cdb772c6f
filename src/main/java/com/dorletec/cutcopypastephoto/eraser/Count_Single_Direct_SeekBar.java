/*
 * Compound seek bar that inflates a layout with a SeekBar and a progress label over a background
 * view. Changes on the inner bar go through SeekBarValueListener, which receives this view and
 * both label views. An outside listener is only stored in progressChangeListener, and setProgress
 * moves the inner bar.
 */
package com.dorletec.cutcopypastephoto.eraser;

import app.eraser.SeekBarValueListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.R;

@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
public class Count_Single_Direct_SeekBar extends FrameLayout {

    public SeekBar seekBar;

    public SeekBar.OnSeekBarChangeListener progressChangeListener;

    public Count_Single_Direct_SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.cut_layout_count_seek_bar, this);
        final View textProgressResultBg = ((View) findViewById(R.id.txt_progress_bg));
        final TextView textProgressResult = (TextView) findViewById(R.id.txt_progress);
        // Brought to the front so the number is drawn above its background view.
        textProgressResult.bringToFront();
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBarValueListener(this, textProgressResult, textProgressResultBg));
    }
    // Only stores the listener; the inner bar keeps its SeekBarValueListener.
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        progressChangeListener = listener;
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }
}
