/*
 * Exercises Waterfall_Photo_Select under Robolectric. Each test taps a photo slot and picks camera
 * (item 0) or gallery (item 1) in its dialog. It then answers the permission request by calling
 * onRequestPermissionsResult directly and feeds back a result. Checks fall on the static bp1 and
 * bp2 bitmaps and the slot views i1 and i2. Captures are written as real PNG files at the
 * requested output path, so the activity decodes a known colour. The last test covers the frame
 * button's wait for both photos and for a loaded interstitial.
 */
package com.quabetro.waterfall.dual.photo.frames;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {
	ActivityController<Waterfall_Photo_Select> controller;
	Waterfall_Photo_Select activity;

	/**
	 * The device's media scanner, which Intent asks to turn the capture's file Uri into a content
	 * Uri while the target SDK is below 30. This one answers with the file's own Uri.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		/**
		 * Only call matters here; the other operations return null or 0.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void open() {
		// Registered before the activity is built, so it is in place for the first capture Intent.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		controller = Robolectric.buildActivity(Waterfall_Photo_Select.class).setup();
		activity = controller.get();
	}

	/**
	 * Camera asks for two permissions and gallery for one; choose requires the request to match
	 * exactly, in this order.
	 */
	static final String[] CAPTURE = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	static final String[] PICK = { Manifest.permission.READ_EXTERNAL_STORAGE };

	/** Taps a slot, picks a dialog item and answers the permission request. */
	private void choose(int slot, int item, String[] permissions, int requestCode, int... grants) {
		activity.findViewById(slot).performClick();
		// Item 0 is the camera entry and item 1 the gallery entry.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		// Robolectric records the permission prompt as a started activity; taking it here leaves
		// the next entry for the camera or gallery start.
		shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
		// One grant value per requested permission, in the same order.
		activity.onRequestPermissionsResult(requestCode, permissions, grants);
	}

	/**
	 * Writes a solid 40x30 PNG in the given colour, creating parent folders first, and returns the
	 * same file.
	 */
	static File image(File file, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** Robolectric's MediaStore.Images.Media.getBitmap answers any Uri with a blank bitmap. */
	@Test
	public void galleryResultFillsEachSlot() throws Exception {
		choose(R.id.imageView11, 1, PICK, Waterfall_Photo_Select.REQUEST_PERMISSION_STORAGE, PERMISSION_GRANTED);
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// A cancelled result must leave bp1 null.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertNull(Waterfall_Photo_Select.bp1);
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		assertNotNull(Waterfall_Photo_Select.bp1);
		assertSame(Waterfall_Photo_Select.bp1, shown(activity.i1));

		choose(R.id.imageView12, 1, PICK, Waterfall_Photo_Select.REQUEST_PERMISSION_STORAGE, PERMISSION_GRANTED);
		chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		Bitmap first = Waterfall_Photo_Select.bp1;
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/2")));
		assertNotNull(Waterfall_Photo_Select.bp2);
		assertSame(Waterfall_Photo_Select.bp2, shown(activity.i2));
		// Filling slot 2 must leave the bitmap in slot 1 untouched.
		assertSame(first, Waterfall_Photo_Select.bp1);
	}

	@Test
	public void cameraCaptureIsDecodedFromPicFolder() throws Exception {
		// Slot imageView12 feeds bp2; both camera permissions are granted.
		choose(R.id.imageView12, 0, CAPTURE, Waterfall_Photo_Select.REQUEST_PERMISSION_CAMERA, PERMISSION_GRANTED, PERMISSION_GRANTED);
		Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The output is named after the static count, so the expected name is built from count
		// after the request.
		assertTrue(output.getPath().endsWith("/Pictures/picFolder/" + Waterfall_Photo_Select.count + ".jpg"));
		// The test writes the capture as the camera app would, then returns RESULT_OK with no
		// data, so the activity must decode from the path it asked for.
		image(new File(output.getPath()), Color.GREEN);
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		// A green pixel at 5,5 shows the file itself was decoded.
		assertEquals(Color.GREEN, Waterfall_Photo_Select.bp2.getPixel(5, 5));
		assertSame(Waterfall_Photo_Select.bp2, shown(activity.i2));
		// A capture for slot 2 never touches bp1.
		assertNull(Waterfall_Photo_Select.bp1);
	}

	/** The screen may be recreated while the camera app is open. */
	@Test
	public void captureReachesARecreatedScreen() throws Exception {
		Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// A preset bp1 must still appear in i1 on the new instance, because the statics outlive
		// the activity.
		Waterfall_Photo_Select.bp1 = first;
		choose(R.id.imageView12, 0, CAPTURE, Waterfall_Photo_Select.REQUEST_PERMISSION_CAMERA, PERMISSION_GRANTED, PERMISSION_GRANTED);
		Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
		image(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.GREEN);
		// The result goes to a new instance, so which slot and file were asked for must survive
		// the recreation.
		activity = controller.recreate().get();
		shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
		assertEquals(Color.GREEN, Waterfall_Photo_Select.bp2.getPixel(5, 5));
		assertSame(Waterfall_Photo_Select.bp2, shown(activity.i2));
		assertSame(first, shown(activity.i1));
	}

	@Test
	public void deniedPermissionStartsNothing() {
		// Both denied, one of two denied, and storage denied: none of these may start an activity.
		choose(R.id.imageView11, 0, CAPTURE, Waterfall_Photo_Select.REQUEST_PERMISSION_CAMERA, PERMISSION_DENIED, PERMISSION_DENIED);
		choose(R.id.imageView11, 0, CAPTURE, Waterfall_Photo_Select.REQUEST_PERMISSION_CAMERA, PERMISSION_GRANTED, PERMISSION_DENIED);
		choose(R.id.imageView11, 1, PICK, Waterfall_Photo_Select.REQUEST_PERMISSION_STORAGE, PERMISSION_DENIED);
		// choose already took each prompt, so any entry left would be a camera or gallery start.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void framesWaitForBothPhotosThenForTheAd() {
		activity.findViewById(R.id.frame).performClick();
		// The button checks bp1 first, then bp2, naming the missing one in a toast.
		assertEquals("Please select Image1", ShadowToast.getTextOfLatestToast());
		Waterfall_Photo_Select.bp1 = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		activity.findViewById(R.id.frame).performClick();
		assertEquals("Please select Image2", ShadowToast.getTextOfLatestToast());
		Waterfall_Photo_Select.bp2 = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		activity.findViewById(R.id.frame).performClick();
		assertEquals(Select_Frame.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// With the ad marked loaded, a tap starts nothing at once; Select_Frame starts only after
		// the main looper runs its posted work.
		activity.mInterstitialAd.markLoaded();
		activity.findViewById(R.id.frame).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Select_Frame.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
