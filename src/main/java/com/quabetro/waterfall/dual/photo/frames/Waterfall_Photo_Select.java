package com.quabetro.waterfall.dual.photo.frames;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

/**
 * Collects two images into i1 and i2 (held in bp1 and bp2) before opening Select_Frame. An
 * interstitial ad may be shown on the way.
 */
public class Waterfall_Photo_Select extends ActionBarActivity {

	ImageView i1, i2;

	ImageView frames;
	/**
	 * Static, so the bitmaps outlive this instance. onCreate resets bp1 and bp2 so each new visit
	 * starts empty.
	 */
	static Bitmap bp1 = null, bp2 = null, bp;

	Uri outputFileUri;
	private static final int SELECT_PICTURE = 1;
	public static final int REQUEST_PERMISSION_CAMERA = 4;
	public static final int REQUEST_PERMISSION_STORAGE = 5;
	private static final int TAKE_PHOTO_CODE = 0;
	private ShareActionProvider mShareActionProvider;
	String file;
	/**
	 * Raised once per capture, and past any name already in the folder, to give each photo a new
	 * name. Being static, it restarts with the process.
	 */
	public static int count = 0;
	private AlertDialog dialog;
	boolean isfirst = false;
	AdView adView;
	InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_photo);
		// A capture or pick may return to a recreated screen, so its path and slot come back here.
		if (savedInstanceState != null) {
			file = savedInstanceState.getString("file");
			isfirst = savedInstanceState.getBoolean("isfirst");
		}

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.intersitial_ad_unit_id));
		requestNewInterstitial();

		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		try {
			// Only a new visit starts empty; a recreated screen keeps the photos chosen so far.
			if (savedInstanceState == null) {
			bp1 = null;
			bp2 = null;
			}

			frames = (ImageView) findViewById(R.id.frame);
			getSupportActionBar().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#EB690B")));
			getSupportActionBar().setHomeButtonEnabled(true);

			frames.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Both images must be chosen first. The toast names the first one still
					// missing.
					if (bp1 == null) {
						Toast.makeText(Waterfall_Photo_Select.this,
								"Please select Image1", Toast.LENGTH_SHORT)
								.show();
					} else if (bp2 == null) {
						Toast.makeText(Waterfall_Photo_Select.this,
								"Please select Image2", Toast.LENGTH_SHORT)
								.show();
					} else {
						// With an ad loaded, Select_Frame opens from onAdClosed below. Otherwise
						// it opens at once.
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
						} else {
							Intent i = new Intent(Waterfall_Photo_Select.this,
									Select_Frame.class);
							startActivity(i);
						}

						
						// Replaces the listener set in onCreate. It still preloads the next ad and
						// now also opens Select_Frame after the ad closes.
						mInterstitialAd.setAdListener(new AdListener() {
							public void onAdClosed() {
								requestNewInterstitial();
								Intent i = new Intent(
										Waterfall_Photo_Select.this,
										Select_Frame.class);
								startActivity(i);
							}
						});

					}

				}
			});

			i1 = (ImageView) findViewById(R.id.imageView11);
			i2 = (ImageView) findViewById(R.id.imageView12);
			if (bp1 != null)
				i1.setImageBitmap(bp1);
			if (bp2 != null)
				i2.setImageBitmap(bp2);
			i1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// isfirst tells onActivityResult which view and bitmap field receive the
					// result.
					isfirst = true;
					captureImageInitialization();
					dialog.show();
				}
			});

			i2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					isfirst = false;
					captureImageInitialization();
					dialog.show();

				}
			});
		} catch (Exception e) {
		}
		Animation zoomin = AnimationUtils.loadAnimation(this,
				R.anim.zoomin);

		try {
			i1.startAnimation(zoomin);
			i2.startAnimation(zoomin);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("file", file);
		outState.putBoolean("isfirst", isfirst);
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;

	}

	/**
	 * captureImageInitialization select the image for each imageview.
	 */
	private void captureImageInitialization() {
		try {
			final String[] items = new String[] { "Camera", "Gallery" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.select_dialog_item, items);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("Select Image");
			builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {

					// Item 0 ("Camera") leads to open_camera, which starts a camera
					// capture. Item 1 ("Gallery") leads to open_gallery, which opens a content
					// picker. On API 23+ a runtime permission check comes first.
					if (item == 0) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							marshmallow_camera_permission();
						} else {
							open_camera();
						}

					} else {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							marshmallow_gallery_permission();
						} else {
							open_gallery();
						}

					}

				}
			});

			dialog = builder.create();
		} catch (Exception e) {
		}
	}

	/**
	 * open_gallery open device's default gallery and storage for select images
	 * from device.
	 */
	private void open_gallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// The result returns with SELECT_PICTURE and a content Uri in data.
		startActivityForResult(Intent.createChooser(intent, "Complete action using"), SELECT_PICTURE);
	}

	/**
	 * marshmallow_gallery_permission use to Runtime permisssion for the gallery picker, which reads
	 * storage.
	 */
	private void marshmallow_gallery_permission() {
		// When permission is missing, the picker opens from onRequestPermissionsResult after a
		// grant.
		if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat
					.requestPermissions(this,
							new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE },
							REQUEST_PERMISSION_STORAGE);
		} else {
			open_gallery();
		}
	}

	/**
	 * marshmallow_camera_permission user to Runtime permission for the camera capture, which also
	 * writes the photo to storage.
	 */
	private void marshmallow_camera_permission() {
		// When permission is missing, the capture starts from onRequestPermissionsResult after a
		// grant.
		if (ActivityCompat.checkSelfPermission(this,
				android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat
					.requestPermissions(
							this,
							new String[] { android.Manifest.permission.CAMERA,
									android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
							REQUEST_PERMISSION_CAMERA);
		} else {
			open_camera();
		}
	}

	/**
	 * Create Photo Directory at Public Directory and capture a photo from the
	 * Camera into it.
	 */

	private void open_camera() {
		/** photo name for capture from camera */
		String fotoname;

		/** Create Photo Directory at Public Directory */
		File photo_directory_dir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
						+ "/picFolder/");
		photo_directory_dir.mkdirs();

		/** generate new photo name */
		count++;
		while (new File(photo_directory_dir, count + ".jpg").exists())
			count++;
		// For example, the third capture gives ".../Pictures/picFolder/3.jpg". "file" keeps this
		// path for decoding in onActivityResult.
		fotoname = photo_directory_dir.toString() + "/" + count + ".jpg";
		file = fotoname;
		File photo = new File(fotoname);
		// Names already in the folder are skipped above, so no earlier photo is removed here. A
		// failed createNewFile is ignored and the capture still starts.
		if (photo.exists()) {
			photo.delete();
		}
		try {
			photo.createNewFile();
		} catch (IOException e) {
		}
		outputFileUri = Uri.fromFile(photo);

		/** set output image generated photo name to start intent */
		Intent callCameraApplicationIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full image to this Uri, so the result is decoded from "file"
		// rather than read from data.
		callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				outputFileUri);
		startActivityForResult(callCameraApplicationIntent, TAKE_PHOTO_CODE);
	}

	/**
	 * isfirst must still hold the value set by the click that launched the request.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/**
		 * if user request is to start take photo
		 */
		if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
			/** get bitmap for display */
			try {
				// If the camera wrote nothing, this yields null. The view then clears and bp1 or
				// bp2 becomes null, so frames keeps asking.
				bp = BitmapFactory.decodeFile(file, new BitmapFactory.Options());

				/** display it to image view */
				if (isfirst == true) {
					i1.setImageBitmap(bp);
					bp1 = bp;
				} else {
					i2.setImageBitmap(bp);
					bp2 = bp;
				}

			} catch (Exception | OutOfMemoryError e) {
			}

		} else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
			Uri selectedImageUri = data.getData();
			if (null != selectedImageUri) {
				try {
					bp = MediaStore.Images.Media.getBitmap(
							this.getContentResolver(), selectedImageUri);
					if (isfirst == true) {
						i1.setImageBitmap(bp);
						bp1 = bp;
					} else {
						i2.setImageBitmap(bp);
						bp2 = bp;
					}
				} catch (Exception | OutOfMemoryError e) {
					e.printStackTrace();
				}
			}

		}
	}

	public void onRequestPermissionsResult(final int requestCode,
			final String[] permissions, final int[] grantResults) {
		// The capture needs both of its permissions; the picker asks for one. A denial does nothing.
		if (requestCode == REQUEST_PERMISSION_CAMERA && grantResults.length > 1
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED
				&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
			open_camera();

		} else if (requestCode == REQUEST_PERMISSION_STORAGE
				&& grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			open_gallery();
		}

	}

}
