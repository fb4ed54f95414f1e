/*
 * Robolectric check of MainActivity's grid. It starts the activity and reads the three cells'
 * names, then waits for the asynchronously loaded images. Next it checks that position 0 starts
 * highlighted, taps position 2 and confirms the highlight moved there. The three private helpers
 * pull the name text, image drawable and background colour out of a cell.
 */
package com.norrovex.flagcam;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrovex.flagcam.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsFlagsAndTapMovesHighlight() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView flags = (GridView) activity.findViewById(R.id.flags);
		assertEquals(3, flags.getChildCount());
		assertEquals("None", name(flags, 0));
		assertEquals("Red placeholder", name(flags, 1));
		assertEquals("Yellow placeholder", name(flags, 2));

		// The loader works off the main thread and posts its result to the main looper.
		for (int i = 0; i < 500 && (image(flags, 1) == null || image(flags, 2) == null); i++) {
			// Up to 500 rounds of 10 ms, roughly five seconds. Each round drains the main looper
			// so posted image results get applied, and the loop stops early once both images are
			// set.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The "None" entry at position 0 is expected to stay without an image.
		assertNull(image(flags, 0));
		assertNotNull(image(flags, 1));
		assertNotNull(image(flags, 2));

		int lightblue = activity.getResources().getColor(R.color.lightblue);
		assertEquals(lightblue, background(flags, 0));
		assertEquals(Color.TRANSPARENT, background(flags, 1));

		// The click goes through the listener MainActivity installed; idling the looper lets
		// posted work run before backgrounds are read.
		flags.performItemClick(flags.getChildAt(2), 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.TRANSPARENT, background(flags, 0));
		assertEquals(lightblue, background(flags, 2));
	}

	private static String name(GridView flags, int position) {
		return ((TextView) flags.getChildAt(position).findViewById(R.id.name)).getText().toString();
	}

	private static Object image(GridView flags, int position) {
		return ((ImageView) flags.getChildAt(position).findViewById(R.id.image)).getDrawable();
	}

	private static int background(GridView flags, int position) {
		// The cast assumes each cell's background is a ColorDrawable; any other drawable makes it
		// throw ClassCastException.
		return ((ColorDrawable) flags.getChildAt(position).getBackground()).getColor();
	}
}
