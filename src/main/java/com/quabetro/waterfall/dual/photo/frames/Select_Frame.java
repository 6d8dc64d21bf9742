/*
 * Shows the 26 frame drawables in a grid and, on a tap, stores the chosen frame as a number in the
 * static frame_id before starting the editor. Grid position, array index and frame number are tied
 * together, so reordering the frames array changes which frame each number means. The editor reads
 * frame_id directly instead of an Intent extra, so the tap must come before the editor starts.
 */
package com.quabetro.waterfall.dual.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Shows the 26 frames in the order of Waterfall_Dual_Frames_Activity's switch. A tap keeps the
 * frame's number (1 to 26) in frame_id and opens the editor.
 */
public class Select_Frame extends Activity {
	/**
	 * Static, so it outlives this screen and is shared with the editor; it is 0 until the first
	 * tap in the process.
	 */
	public static int frame_id;

	/**
	 * Index i holds frame number i+1, e.g. index 22 is frames23, which the editor shows for number
	 * 23.
	 */
	static final int[] frames = { R.drawable.frame_1, R.drawable.frame_2,
			R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5,
			R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8,
			R.drawable.frame_9, R.drawable.frame_10, R.drawable.frame_11,
			R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14,
			R.drawable.frame_15, R.drawable.frame_16, R.drawable.frame_17,
			R.drawable.frame_18, R.drawable.frame_19, R.drawable.frame_20,
			R.drawable.frames21, R.drawable.frames22, R.drawable.frames23,
			R.drawable.frames24, R.drawable.frames25, R.drawable.frames26 };

	GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_frame);
		grid = (GridView) findViewById(R.id.gridView1);
		grid.setAdapter(new FrameAdapter());
		grid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions count from 0 and numbers from 1, so the 23rd cell (position 22) stores
				// 23.
				frame_id = position + 1;
				startActivity(new Intent(Select_Frame.this,
						Waterfall_Dual_Frames_Activity.class));
			}
		});
	}

	class FrameAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return frames.length;
		}

		@Override
		public Object getItem(int position) {
			return frames[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell came from this method, so the cast holds; a new ImageView is built
			// only when none is offered, and the image is set in both cases.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(Select_Frame.this);
				// Full column width and 120 pixels tall, with FIT_CENTER keeping the whole frame
				// visible inside that box.
				imageView.setLayoutParams(new GridView.LayoutParams(
						GridView.LayoutParams.MATCH_PARENT, 120));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			imageView.setImageResource(frames[position]);
			return imageView;
		}
	}
}
