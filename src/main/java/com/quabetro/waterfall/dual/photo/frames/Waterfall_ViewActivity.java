/*
 * Reads the folder's entries once in onCreate into filepath. The grid adapter and the tap handler
 * both index that array by position, so a cell and the path sent for it always agree. The list is
 * not refreshed while this screen lives. Instead it finishes after a tap, and the viewer starts it
 * again, so each return rebuilds the list from the folder.
 */
package com.quabetro.waterfall.dual.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

/**
 * Lists the pictures saved in "Waterfall Dual Frame". A tap opens Image_View_Activity with all
 * the listed paths in "filepath" and the tapped index in "position".
 */
public class Waterfall_ViewActivity extends Activity {
	GridView grid;
	/**
	 * Starts as an empty array rather than null, so getCount gives 0 when the folder is missing or
	 * unreadable.
	 */
	String[] filepath = new String[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_activity);
		File dir = new File(Environment.getExternalStorageDirectory(),
				"Waterfall Dual Frame");
		// listFiles gives null when the folder does not exist or cannot be read. The order is
		// whatever the file system returns, not sorted, and subfolders are included too.
		File[] files = dir.listFiles();
		if (files != null) {
			filepath = new String[files.length];
			for (int i = 0; i < files.length; i++) {
				filepath[i] = files[i].getAbsolutePath();
			}
		}
		grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(new ImageAdapter());
		grid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(Waterfall_ViewActivity.this,
						Image_View_Activity.class);
				// Sends the whole array together with the tapped index, so the viewer knows every
				// entry and not just one path.
				i.putExtra("filepath", filepath);
				i.putExtra("position", position);
				startActivity(i);
				// Finishing drops this list, so the next visit reads the folder afresh and shows
				// deletions.
				finish();
			}
		});
	}

	class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return filepath.length;
		}

		@Override
		public Object getItem(int position) {
			return filepath[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(Waterfall_ViewActivity.this);
				imageView.setLayoutParams(new GridView.LayoutParams(
						GridView.LayoutParams.MATCH_PARENT, 200));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// inSampleSize 4 decodes at a quarter of each side, a sixteenth of the pixels. For
			// example, a 4000x3000 file becomes 1000x750, which is ample for a 200-pixel cell.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			// decodeFile gives null for a file that is not an image, which leaves that cell blank
			// instead of failing.
			imageView.setImageBitmap(BitmapFactory.decodeFile(filepath[position], options));
			return imageView;
		}
	}
}
