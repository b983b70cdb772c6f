/*
 * Lets the user choose a border width and color for Photo_Editor.currentPicture and previews the
 * bordered copy. originalBitmap keeps the picture as it was loaded, and every change rebuilds
 * result from it through addBorder, so borders never stack. The seek bar changes the width here,
 * while ColorButtonListener and ColorPickerListener change the color from outside through the
 * public fields. Holding the compare button shows the original, and the back arrow leaves without
 * writing anything back.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.R;

/**
 * Previews a solid border around Photo_Editor.currentPicture and writes the bordered bitmap back to
 * it only when Done is pressed.
 */
public class BorderView_Activity extends Activity {

	public Bitmap originalBitmap, result;
	public SeekBar seekBar;
	public ImageView imageView;
	public Button colorButton, compareButton, doneButton;
	/**
	 * Opaque gray start color; borderWidth starts at 5 pixels per side, and ColorPickerListener
	 * reads both when it rebuilds the preview.
	 */
	public int borderColor = 0xff999999;
	public int borderWidth = 5;
	public RelativeLayout footer;

	//Animation 
	public Animation slideAnimation;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_borber);

		RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
		RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);

		//Footer animation 
		footer = (RelativeLayout) findViewById(R.id.footer);
		footer.setVisibility(View.INVISIBLE);

		imageView = (ImageView) findViewById(R.id.image);
		doneButton = (Button) findViewById(R.id.done);
		colorButton = (Button) findViewById(R.id.color_button);
		seekBar = (SeekBar) findViewById(R.id.seek);
		TextView headertext = (TextView) findViewById(R.id.headertext);
		compareButton = (Button) findViewById(R.id.compare);


		//Footer animation
		slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
		AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);

		// footer Animation
		footer.setVisibility(View.VISIBLE);
		footer.startAnimation(slideAnimation);



		originalBitmap = Photo_Editor.currentPicture;
		result = originalBitmap;


		result = addBorder(originalBitmap, borderWidth, borderColor);
		imageView.setImageBitmap(result);

		// Progress runs from 0 to 100 pixels per side; setProgress runs before the change listener
		// is attached, so the starting width does not trigger a second rebuild.
		seekBar.setMax(100);
		seekBar.setProgress(borderWidth);

		colorButton.setOnClickListener(new ColorButtonListener(this));


		ImageView back = (ImageView) findViewById(R.id.back);
		

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) { }

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {	}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// borderWidth is stored so that a later color pick keeps this width.
				borderWidth = progress;
				result = addBorder(originalBitmap, progress, borderColor);
				imageView.setImageBitmap(result);
			}
		} );

		// done button
		doneButton.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bordered bitmap is written back only here, with whichever width and color
				// were chosen last.
				Photo_Editor.currentPicture = result;

				finish();
			}
		});

		// compare button
		compareButton.setOnTouchListener( new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The original shows while the finger is down, and release or cancel restores
				// result; returning true consumes every touch on the button.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						imageView.setImageBitmap(originalBitmap);
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						imageView.setImageBitmap(result);
				}

				return true;
			}
		});
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		
	}

	/**
	 * Allocates a bitmap larger by width on each side in the source's config, fills it with color,
	 * then draws the source offset by width. Example: a 100 by 80 picture with width 5 gives 110
	 * by 90, with the picture drawn at (5, 5); transparent source pixels show the border color.
	 */
	public static Bitmap addBorder(Bitmap bitmap, int width, int color) {
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + width * 2, bitmap.getHeight() + width * 2, bitmap.getConfig());
		Canvas canvas = new Canvas(result);

		canvas.drawColor(color);
		canvas.drawBitmap(bitmap, width, width, null);

		return result;
	}
	
}
