/*
 * Registers itself as the click listener of both image buttons, so onClick must tell them apart by
 * view id. Neither choice finishes the home screen, so Back returns to it.
 */
package com.quabetro.waterfall.dual.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Home screen: start opens the photo choice, myphotos opens the saved pictures.
 */
public class Waterfall_MainActivity extends Activity implements OnClickListener {
	ImageView start, myphotos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		start = (ImageView) findViewById(R.id.start);
		myphotos = (ImageView) findViewById(R.id.myphotos);
		start.setOnClickListener(this);
		myphotos.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any other id matches no case and does nothing.
		switch (v.getId()) {
		case R.id.start:
			startActivity(new Intent(this, Waterfall_Photo_Select.class));
			break;
		case R.id.myphotos:
			startActivity(new Intent(this, Waterfall_ViewActivity.class));
			break;
		}
	}
}
