/*
 * Launches whatever the manifest names as launcher, through StartApp.launch, and checks the screen
 * each home button starts. getNextStartedActivity removes the entry it returns, so the second
 * check sees only the second tap.
 */
package com.quabetro.waterfall.dual.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void launcherOpensPhotoChoiceAndSavedPictures() throws Exception {
		Activity home = StartApp.launch();

		home.findViewById(R.id.start).performClick();
		assertEquals(Waterfall_Photo_Select.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.myphotos).performClick();
		assertEquals(Waterfall_ViewActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
