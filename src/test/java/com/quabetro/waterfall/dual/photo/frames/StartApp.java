/*
 * Finds the launcher activity through the package manager, as a home screen would, and runs it
 * through create, start and resume. HomeTest reuses launch. The start test idles the main looper
 * first, so posted layout work has run before the decor view is drawn at the window's size.
 */
package com.quabetro.waterfall.dual.photo.frames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: launches the manifest's launcher activity under
 * Robolectric, draws its window to target/start.png and prints the path.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Launches the activity that the manifest names for the launcher, as the home screen does. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and the next line would then fail.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is loaded by name from the Intent's component, so a new launcher in the
		// manifest needs no change here; asSubclass throws if it is not an Activity.
		return Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view; a width or height of 0 would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// Relative to the working directory; if the target folder is absent, FileOutputStream
		// throws.
		File png = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Start screen drawn to " + png);
	}
}
