/*
 * Drives the frame editor under Robolectric. The setup fills the two static photo slots with solid
 * red 40x30 and blue 30x40 bitmaps, picks the 23rd frame through Select_Frame's grid, and builds
 * the editor from the Intent that screen started. Each test then taps editor controls, or the
 * dialogs they open, and checks the statics img1 and img2, the txtlove label, or files written
 * under the external storage folder. AsyncTasks run on the calling thread, so a save or share is
 * done after the click and one idle of the main looper.
 */
package com.quabetro.waterfall.dual.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	Waterfall_Dual_Frames_Activity editor;

	@Before
	public void pickPhotosAndFrame() {
		// Distinct colours let the saved PNG show which photo landed where, and reveal a swap of
		// img1 and img2.
		Waterfall_Photo_Select.bp1 = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		Waterfall_Photo_Select.bp1.eraseColor(Color.RED);
		Waterfall_Photo_Select.bp2 = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		Waterfall_Photo_Select.bp2.eraseColor(Color.BLUE);
		Select_Frame frames = Robolectric.buildActivity(Select_Frame.class).setup().get();
		GridView grid = (GridView) frames.findViewById(R.id.gridView1);
		assertEquals(26, grid.getAdapter().getCount());
		// performItemClick with a null view still reaches the listener; position 22 must yield
		// frame number 23.
		grid.performItemClick(null, 22, 22);
		assertEquals(23, Select_Frame.frame_id);
		Intent next = shadowOf(frames).getNextStartedActivity();
		assertEquals(Waterfall_Dual_Frames_Activity.class.getName(), next.getComponent().getClassName());
		// Set before the editor is built, so any AsyncTask it starts runs inline instead of on a
		// background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		editor = Robolectric.buildActivity(Waterfall_Dual_Frames_Activity.class, next).setup().get();
	}

	private TextView txtlove() {
		return (TextView) editor.findViewById(R.id.txtlove);
	}

	/** Taps a control of the text tool's dialog and returns the dialog it opens. */
	private Dialog textTool(int control) {
		// Each call opens the text tool anew and then taps one of its rows, so the dialog returned
		// is the one that row opened.
		editor.findViewById(R.id.text).performClick();
		ShadowDialog.getLatestDialog().findViewById(control).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Fails unless the folder holds exactly one file named as the prefix, then digits, then .png,
	 * e.g. frame123.png for prefix frame.
	 */
	private static File saved(String prefix) {
		File[] files = new File(Environment.getExternalStorageDirectory(), "Waterfall Dual Frame").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches(prefix + "\\d+\\.png"));
		return files[0];
	}

	@Test
	public void chosenFrameAndPhotosAreShown() {
		// Comparing constant states checks that the framebk background is the frames23 resource
		// itself, not just a picture that looks the same.
		assertSame(editor.getDrawable(R.drawable.frames23).getConstantState(),
				editor.findViewById(R.id.framebk).getBackground().getConstantState());
		assertSame(Waterfall_Photo_Select.bp1, ((BitmapDrawable) Waterfall_Dual_Frames_Activity.img1.getDrawable()).getBitmap());
		assertSame(Waterfall_Photo_Select.bp2, ((BitmapDrawable) Waterfall_Dual_Frames_Activity.img2.getDrawable()).getBitmap());
	}

	@Test
	public void saveWritesTheFrameAsPng() {
		editor.findViewById(R.id.save).performClick();
		// Runs posted work so the file exists before it is decoded.
		shadowOf(Looper.getMainLooper()).idle();
		View framely = editor.findViewById(R.id.framely);
		Bitmap png = BitmapFactory.decodeFile(saved("frame").getPath());
		assertEquals(framely.getWidth(), png.getWidth());
		assertEquals(framely.getHeight(), png.getHeight());
		View left = Waterfall_Dual_Frames_Activity.img1, right = Waterfall_Dual_Frames_Activity.img2;
		// The centre of each photo view, found from its left, top and size, must be red for img1
		// and blue for img2.
		assertEquals(Color.RED, png.getPixel(left.getLeft() + left.getWidth() / 2, left.getTop() + left.getHeight() / 2));
		assertEquals(Color.BLUE, png.getPixel(right.getLeft() + right.getWidth() / 2, right.getTop() + right.getHeight() / 2));
	}

	/** Before, a save took a name out of only 1000, whatever was saved under it earlier. */
	@Test
	public void saveKeepsEarlierPictures() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Waterfall Dual Frame");
		dir.mkdirs();
		// Files frame0 to frame999 occupy every name of that pattern below 1000. Finding 1001
		// entries afterwards shows the save picked a new name instead of overwriting one.
		for (int i = 0; i < 1000; i++) {
			new File(dir, "frame" + i + ".png").createNewFile();
		}
		editor.findViewById(R.id.save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1001, dir.list().length);
	}

	@Test
	public void shareWritesPngAndOffersIt() {
		editor.findViewById(R.id.share).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		File file = saved("smlframe");
		assertEquals(editor.findViewById(R.id.framely).getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());
		// The share goes through a chooser whose EXTRA_INTENT is the ACTION_SEND, and its stream
		// must be the file just written.
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(file.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void button1LeavesTheEditor() {
		editor.findViewById(R.id.button1).performClick();
		// button1 only has to finish the editor.
		assertTrue(editor.isFinishing());
	}

	@Test
	public void textIsReplacedOnOkOnly() {
		Dialog dialog = textTool(R.id.addtxt);
		((EditText) dialog.findViewById(R.id.edit)).setText("Hello");
		// Cancel leaves the default text in place even though the field was edited.
		dialog.findViewById(R.id.cancel).performClick();
		assertEquals("Love Is Life", txtlove().getText().toString());

		dialog = textTool(R.id.addtxt);
		((EditText) dialog.findViewById(R.id.edit)).setText("Hello");
		dialog.findViewById(R.id.ok).performClick();
		assertEquals("Hello", txtlove().getText().toString());
		assertFalse(dialog.isShowing());

		dialog = textTool(R.id.addtxt);
		((EditText) dialog.findViewById(R.id.edit)).setText("");
		dialog.findViewById(R.id.ok).performClick();
		assertEquals("", txtlove().getText().toString());
	}

	@Test
	public void eachStyleRowPreviewsItsFontAndSetsIt() {
		Dialog dialog = textTool(R.id.style);
		Set<Typeface> previews = new HashSet<>();
		int[] rows = { R.id.style1, R.id.style2, R.id.style3, R.id.style4, R.id.style5, R.id.style6,
				R.id.style7, R.id.style8, R.id.style9, R.id.style10, R.id.style11, R.id.style12,
				R.id.style13, R.id.style14, R.id.style15 };
		for (int row : rows) {
			previews.add(((TextView) dialog.findViewById(row)).getTypeface());
		}
		// Fifteen distinct Typeface objects show that every row previews a font of its own.
		assertEquals(15, previews.size());
		TextView row = (TextView) dialog.findViewById(R.id.style7);
		row.performClick();
		// assertSame: the label takes the very Typeface object of the tapped row, and the dialog
		// closes.
		assertSame(row.getTypeface(), txtlove().getTypeface());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void sizeShowsProgressPlus15AndAppliesOnOk() {
		Dialog dialog = textTool(R.id.size);
		((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).setProgress(10);
		// Progress 10 shows 25, so the readout is the progress plus 15.
		assertEquals("25", ((TextView) dialog.findViewById(R.id.Show_progress_view)).getText().toString());
		dialog.findViewById(R.id.bOk).performClick();
		float size = txtlove().getTextSize();
		// The size is applied in sp, so the pixel size is 25 times scaledDensity, e.g. 50 at a
		// scaledDensity of 2.
		assertEquals(25 * editor.getResources().getDisplayMetrics().scaledDensity, size, 0.01f);

		dialog = textTool(R.id.size);
		((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).setProgress(2);
		// Cancel keeps the earlier size even though the bar moved to 2.
		dialog.findViewById(R.id.bCancel).performClick();
		assertEquals(size, txtlove().getTextSize(), 0.01f);
	}

	@Test
	public void colourOkAppliesThePickersColour() {
		Dialog dialog = textTool(R.id.color);
		ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
		picker.setColor(Color.GREEN);
		dialog.findViewById(R.id.bok).performClick();
		// Compared with what the picker reports after setColor rather than with GREEN itself; the
		// next check requires that the result is not white.
		assertEquals(picker.getColor(), txtlove().getCurrentTextColor());
		assertNotEquals(Color.WHITE, txtlove().getCurrentTextColor());
	}

	/**
	 * Builds a MotionEvent from x,y pairs, one pointer per pair with ids 0, 1 and so on; e.g.
	 * (MOVE, 40, 30) is a single pointer at 40,30.
	 */
	private static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		PointerProperties[] properties = new PointerProperties[count];
		PointerCoords[] coords = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new PointerProperties();
			properties[i].id = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Down and event time are both now; the arguments after coords are metaState 0,
		// buttonState 0, precision 1 and 1, then deviceId, edgeFlags, source and flags all 0.
		return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touchDragsZoomsAndTurnsAPhoto() {
		View photo = Waterfall_Dual_Frames_Activity.img1;
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
		// A drag from 10,10 to 40,30 moves the photo by 30 and 20.
		assertEquals(30, photo.getTranslationX(), 0.01f);
		assertEquals(20, photo.getTranslationY(), 0.01f);

		// Two fingers on a horizontal line move apart and turn to a vertical one.
		float c = photo.getWidth() / 2f;
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c - 10, c));
		// Pointer index 1 goes into the action's index bits, marking the second finger as the one
		// that went down.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c - 10, c, c + 10, c));
		// The fingers go from 20 apart horizontally to 40 apart vertically about the same centre:
		// distance doubles for scale 2, and the line turns 90 degrees.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, c, c - 20, c, c + 20));
		assertEquals(2, photo.getScaleX(), 0.01f);
		assertEquals(90, photo.getRotation(), 0.01f);
	}
}
