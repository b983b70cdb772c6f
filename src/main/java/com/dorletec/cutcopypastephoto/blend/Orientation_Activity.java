/*
 * Shows Photo_Editor.currentPicture in an ImageView and lets four buttons turn it a quarter turn
 * either way or mirror it vertically or horizontally. Each button builds a fresh Matrix, derives a
 * new bitmap from currentBitmap with it and displays the result, so the edits stack in the order
 * they are tapped. Edits only reassign the field and never write into the shared bitmap.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.R;

/**
 * Rotate and flip screen. Each action replaces currentBitmap with a transformed copy, and only
 * Done publishes it to Photo_Editor.currentPicture, so Back discards the changes.
 */
public class Orientation_Activity extends Activity {
	public ImageView mimg;
	public Button mleftrotate, mrightrotate, mverticalflip, mhorizontalflip,
			mdone;
	/**
	 * Starts as the same object as the shared picture and is replaced by every transform; Done
	 * publishes whichever bitmap it holds last.
	 */
	public Bitmap currentBitmap;
	public LinearLayout footer;
	public Animation slidup;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_orientation);

		RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
		footer = (LinearLayout) findViewById(R.id.footer);
		footer.setVisibility(View.INVISIBLE);

		RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);

		mimg = (ImageView) findViewById(R.id.image);
		mleftrotate = (Button) findViewById(R.id.leftrotate);
		mrightrotate = (Button) findViewById(R.id.rightrotate);
		mverticalflip = (Button) findViewById(R.id.verticalflip);
		mhorizontalflip = (Button) findViewById(R.id.horizontalflip);
		mdone = (Button) findViewById(R.id.done);

		TextView textHeader = (TextView) findViewById(R.id.headertext);

		slidup = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bottom_up);
		AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bottom_down);
		footer.setVisibility(View.VISIBLE);
		footer.startAnimation(slidup);

		currentBitmap = Photo_Editor.currentPicture;

		mimg.setImageBitmap(currentBitmap);

		ImageView imgv_back= (ImageView) findViewById(R.id.back);
		imgv_back.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v)
			{
				onBackPressed();

			}
			});

		mleftrotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Matrix matrix = new Matrix();

				// Positive degrees rotate clockwise in Android's y-down coordinates, so this
				// "left" button turns the image by 270, counter-clockwise. The 90 below turns it
				// clockwise.
				matrix.postRotate(270);

				// rotating bitmap
				currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
						currentBitmap.getWidth(), currentBitmap.getHeight(),
						matrix, true);

				// A 90 or 270 turn swaps the sides, so 800x600 becomes 600x800; createBitmap sizes
				// the new bitmap from the rotated bounds.
				mimg.setImageBitmap(currentBitmap);

			}
		});

		mrightrotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Matrix matrix1 = new Matrix();

				// Two taps of either rotate button give a half turn, and four taps restore the
				// original layout.
				matrix1.postRotate(90);

				// rotating bitmap
				currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
						currentBitmap.getWidth(), currentBitmap.getHeight(),
						matrix1, true);

				mimg.setImageBitmap(currentBitmap);

			}
		});

		mverticalflip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Matrix matrix2 = new Matrix();

				// applying vertical flip to bitmap
				matrix2.preScale(1.0f, -1.0f);

				// preScale(1, -1) maps rows to negative y; createBitmap shifts the transformed
				// bounds back to the origin, so no translate is needed and the size is unchanged.
				currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
						currentBitmap.getWidth(), currentBitmap.getHeight(),
						matrix2, true);

				mimg.setImageBitmap(currentBitmap);

			}
		});

		mhorizontalflip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Matrix matrix3 = new Matrix();

				// applying horizontal flip to bitmap
				matrix3.preScale(-1.0f, 1.0f);

				// Mirrors columns left to right the same way; width and height stay the same.
				currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
						currentBitmap.getWidth(), currentBitmap.getHeight(),
						matrix3, true);

				mimg.setImageBitmap(currentBitmap);

			}
		});

		mdone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// If no button was tapped, this is the same object that was read in onCreate.
				Photo_Editor.currentPicture = currentBitmap;

				finish();

			}
		});

	}

	@Override
	public final void onResume() {
		super.onResume();

	}

}
