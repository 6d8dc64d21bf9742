/*
 * Shows one image full screen, taken from a path array and index passed as intent extras, and
 * offers share, delete and set-wallpaper actions on it. onCreate wires the three buttons first,
 * then decodes the file into the shared bmp field, which the wallpaper confirmation reads when YES
 * is tapped. Share sends the file through a chooser, while delete and wallpaper each ask for
 * confirmation in a dialog first. A delete, a successful wallpaper set and the back key all start
 * Waterfall_ViewActivity and finish this screen.
 */
package com.quabetro.waterfall.dual.photo.frames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class Image_View_Activity extends Activity {
	ImageView imageview;

	ImageView delbtn;

	ImageView sharebtn;
	ImageView walbtn;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception from here on, such as missing extras, is swallowed by this outer catch,
		// leaving the screen without listeners or image.
		try {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView, so this order cannot
			// change.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.view_image1);

			Intent i = getIntent();
			// Selected image position
			int position = i.getExtras().getInt("position");
			String[] filepath = i.getStringArrayExtra("filepath");

			// Each button sits in its own try, so a missing share view still lets delete and
			// wallpaper be wired.
			try {
				imageview = (ImageView) findViewById(R.id.full_image_view);
				sharebtn = (ImageView) findViewById(R.id.sharebutton);
				sharebtn.setOnClickListener(new ShareListener(filepath,
						position));
			} catch (Exception e) {
			}
			try {
				delbtn = (ImageView) findViewById(R.id.deletebutton);
				delbtn.setOnClickListener(new DeleteListener(filepath, position));
			} catch (Exception e) {
			}
			try {
				walbtn = (ImageView) findViewById(R.id.setbutton);
				walbtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						WallpaperManager myWallpaperManager = WallpaperManager
								.getInstance(getApplicationContext());
						try {
							AlertDialog.Builder alertDialog = new AlertDialog.Builder(
									Image_View_Activity.this);

							// Setting Dialog Title
							alertDialog.setTitle("Set Wallapaper Image");
							alertDialog
									.setMessage("Do you want to set  this Image Wallpaper");

							alertDialog.setPositiveButton("YES",
									new SetWallpaperListener(myWallpaperManager));

							// Setting Negative "NO" Button
							alertDialog.setNegativeButton("NO",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.cancel();
										}
									});

							alertDialog.create().show();
						} catch (Exception e) {
						}

					}

					// Reads bmp only when YES is tapped, so it uses the bitmap decoded at the end
					// of onCreate, not a copy taken when the dialog was built.
					class SetWallpaperListener implements
							DialogInterface.OnClickListener {
						private final WallpaperManager wallpaperManager;

						SetWallpaperListener(WallpaperManager wallpaperManager) {
							this.wallpaperManager = wallpaperManager;
						}

						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {

								wallpaperManager.setBitmap(bmp);

							} catch (IOException e) {
								Toast.makeText(Image_View_Activity.this,
										"Wallpaper set failured!!!!! ",
										Toast.LENGTH_SHORT).show();
								// The screen stays open after a failure.
								return;
							}
							// These steps run only after setBitmap succeeds.
							startActivity(new Intent(getApplicationContext(),
									Waterfall_ViewActivity.class));
							Toast.makeText(Image_View_Activity.this,
									"Wallpaper set successfully",
									Toast.LENGTH_SHORT).show();

							finish();

						}
					}

				});
			} catch (Exception e) {
			}

			try {
				// decodeFile returns null for an unreadable file, so bmp, and the image shown, may
				// be empty.
				bmp = BitmapFactory.decodeFile(filepath[position]);
				imageview.setImageBitmap(bmp);
			} catch (Exception e) {
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Keeps the whole path array and index and resolves the path only on click, so the shared file
	 * is the one this screen opened.
	 */
	class ShareListener implements OnClickListener {
		private final String[] photo_save_path;
		private final int photo_position;

		ShareListener(String[] filepath, int position) {
			this.photo_save_path = filepath;
			this.photo_position = position;
		}

		@Override
		public void onClick(View v) {
			try {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");

				share.putExtra(Intent.EXTRA_SUBJECT, "Love Dual Photo");
				share.putExtra(
						Intent.EXTRA_TEXT,
						" Love Dual Photo Frame \n Download from Play Store : https://play.google.com/store/apps/details?id=com.example.dualphotoframes");
				share.putExtra(
						Intent.EXTRA_STREAM,
						Uri.fromFile(new File(photo_save_path[photo_position])));

				startActivity(Intent.createChooser(share, "Share Image via"));
			} catch (Exception e) {
				// Unlike delete, a share failure such as an out-of-range index is reported with a
				// toast.
				Toast.makeText(getApplicationContext(), "Exception occured",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * The File is built only when the delete button is tapped; an exception there is swallowed
	 * with no message.
	 */
	class DeleteListener implements OnClickListener {
		private final String[] photo_save_path;
		private final int photo_position;

		DeleteListener(String[] filepath, int position) {
			this.photo_save_path = filepath;
			this.photo_position = position;
		}

		@Override
		public void onClick(View v) {
			try {
				File file = new File(photo_save_path[photo_position]);

				// Dialog for Delete the images
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						Image_View_Activity.this);

				alertDialog.setTitle("Delete Image");
				alertDialog.setMessage("Do you wan't to Delete permentely");

				alertDialog.setPositiveButton("YES", new ConfirmDeleteListener(
						file));

				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});

				alertDialog.create().show();
			} catch (Exception e) {
			}

		}

		/**
		 * Receives the File from the outer click so the confirmation deletes exactly the path that
		 * was shown.
		 */
		class ConfirmDeleteListener implements DialogInterface.OnClickListener {
			private final File file;

			ConfirmDeleteListener(File file) {
				this.file = file;
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The list screen is started and this one finished whatever delete() returns;
				// the toast tells of a delete that worked.
				boolean deleted = file.delete();
				startActivity(new Intent(getApplicationContext(),
						Waterfall_ViewActivity.class));
				finish();
				if (deleted)
				Toast.makeText(getApplicationContext(),
						"Deleted Successfully", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Shared between onCreate, which fills it, and SetWallpaperListener, which hands it to
	 * WallpaperManager.
	 */
	Bitmap bmp;

	/**
	 * perform on back press actions.
	 */
	@Override
	public void onBackPressed() {
		// Starts the list screen explicitly and finishes, instead of relying on the back stack, so
		// the list reappears even if this screen was opened without it beneath.
		Intent in = new Intent(Image_View_Activity.this,
				Waterfall_ViewActivity.class);
		startActivity(in);
		finish();
	}

}
