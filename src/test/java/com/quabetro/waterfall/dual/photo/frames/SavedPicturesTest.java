/*
 * Writes red and green PNGs into the saved-pictures folder, opens the list, taps its second cell
 * and builds Image_View_Activity from the Intent the list started. Each test then drives one
 * viewer button. The folder's listing order is not fixed, so the setup sorts a copy only to check
 * the set of paths, and keeps tapped and other by their listed places. Dialog answers are clicked
 * on the latest AlertDialog and followed by a looper idle. A completed action must start the list
 * again and finish the viewer.
 */
package com.quabetro.waterfall.dual.photo.frames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
	File tapped, other;
	Image_View_Activity viewer;

	@Before
	public void openSecondOfTwo() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Waterfall Dual Frame");
		File red = PhotoSelectTest.image(new File(dir, "frame1.png"), Color.RED);
		File green = PhotoSelectTest.image(new File(dir, "frame2.png"), Color.GREEN);
		Waterfall_ViewActivity list = Robolectric.buildActivity(Waterfall_ViewActivity.class).setup().get();
		GridView grid = (GridView) list.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		// Position 1 with a null view; the list must pass that same index as position.
		grid.performItemClick(null, 1, 1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(Image_View_Activity.class.getName(), open.getComponent().getClassName());
		String[] paths = open.getStringArrayExtra("filepath");
		String[] sorted = paths.clone();
		Arrays.sort(sorted);
		assertArrayEquals(new String[] { red.getPath(), green.getPath() }, sorted);
		assertEquals(1, open.getIntExtra("position", -1));
		// The viewer acts on the tapped entry, whichever order the folder listed them in.
		tapped = new File(paths[1]);
		other = new File(paths[0]);
		viewer = Robolectric.buildActivity(Image_View_Activity.class, open).setup().get();
	}

	private void assertListReopened() {
		assertEquals(Waterfall_ViewActivity.class.getName(),
				shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(viewer.isFinishing());
	}

	private void answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Idling runs any work the answer posts before the checks look at files, wallpaper or
		// started screens.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void viewerShowsTheTappedFile() {
		ImageView full = (ImageView) viewer.findViewById(R.id.full_image_view);
		// The expected colour depends on which file the listing put at index 1; pixel 3,3 lies
		// inside the 40x30 image.
		int expected = tapped.getName().equals("frame2.png") ? Color.GREEN : Color.RED;
		assertEquals(expected, ((BitmapDrawable) full.getDrawable()).getBitmap().getPixel(3, 3));
	}

	@Test
	public void shareOffersTheFile() {
		viewer.findViewById(R.id.sharebutton).performClick();
		Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Love Dual Photo", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Love Dual Photo Frame"));
		// The stream must be the file Uri of the tapped entry, not the other one.
		assertEquals(Uri.fromFile(tapped), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteAsksFirst() {
		viewer.findViewById(R.id.deletebutton).performClick();
		// No keeps the file and starts nothing.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(tapped.exists());
		assertNull(shadowOf(viewer).getNextStartedActivity());

		viewer.findViewById(R.id.deletebutton).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(tapped.exists());
		// Only the tapped file is removed; the other one stays.
		assertTrue(other.exists());
		assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
		assertListReopened();
	}

	@Test
	public void wallpaperAsksFirst() {
		WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
		viewer.findViewById(R.id.setbutton).performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		// No leaves the system wallpaper unset.
		assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

		viewer.findViewById(R.id.setbutton).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Yes makes the viewer's own bmp object the system wallpaper.
		assertSame(viewer.bmp, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertListReopened();
	}

	@Test
	public void backReopensTheList() {
		// Back must reopen the list, not only close the viewer.
		viewer.onBackPressed();
		assertListReopened();
	}
}
