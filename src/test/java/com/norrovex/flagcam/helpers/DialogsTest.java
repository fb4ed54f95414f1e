/*
 * Robolectric tests for the Dialogs helper, each using a fresh MainActivity from setUp as the
 * context. They cover the list dialog, the one- and two-button alert dialogs and their click
 * listeners, a dialog built from a layout id, and the not-logged-in dialog. For that last dialog,
 * OK restarts MainActivity and Cancel only dismisses.
 */
package com.norrovex.flagcam.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norrovex.flagcam.R;
import com.norrovex.flagcam.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		// Rebuilt before every test, so started-activity intents and shown dialogs from one test
		// cannot leak into another.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void listviewDialogShowsTitleAndItems() {
		Dialog dialog = Dialogs.listviewDialog("Pick one", Arrays.asList("First", "Second"), activity,
				android.R.layout.simple_list_item_1);
		dialog.show();
		// The list's rows become child views only after the dialog is shown and the main looper
		// has run layout; the count of 2 matches the two strings passed in.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Pick one", text(dialog, R.id.title));
		ListView list = (ListView) dialog.findViewById(R.id.dialog_listview);
		assertEquals(2, list.getChildCount());
		assertEquals("Second", ((TextView) list.getChildAt(1)).getText().toString());
	}

	@Test
	public void alertDialogsShowTheirTextsAndRunListeners() {
		Dialog alert = Dialogs.alertDialog(activity, "Title", "Message");
		assertEquals("Title", text(alert, R.id.title));
		assertEquals("Message", text(alert, R.id.message));
		assertEquals("OK", text(alert, R.id.ok));
		assertEquals(View.GONE, alert.findViewById(R.id.cancel).getVisibility());

		Dialog alert2 = Dialogs.alertDialog2(activity, "Title", "Message", "Yes", "No");
		assertEquals("Yes", text(alert2, R.id.ok));
		assertEquals("No", text(alert2, R.id.cancel));
		assertEquals(View.VISIBLE, alert2.findViewById(R.id.cancel).getVisibility());

		// Recording labels in order proves each listener is bound to its own button: clicking
		// cancel then ok must give negative, then positive.
		final List<String> clicks = new ArrayList<>();
		Dialogs.setPositiveClickListerner(alert2, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clicks.add("positive");
			}
		});
		Dialogs.setNegativeClickListerner(alert2, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clicks.add("negative");
			}
		});
		alert2.findViewById(R.id.cancel).performClick();
		alert2.findViewById(R.id.ok).performClick();
		assertEquals(Arrays.asList("negative", "positive"), clicks);
	}

	@Test
	public void contentViewDialogShowsTheLayout() {
		Dialog dialog = Dialogs.contentViewDialog(activity, R.layout.dialog_alert);
		dialog.show();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(R.id.ok).isShown());
	}

	@Test
	public void notLoggedInDialogLogsInOrCancels() {
		Dialogs.showNotLoggedInDialog(activity);
		// Since the dialog is not taken from the call, it is fetched from Robolectric's record of
		// the most recently shown dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You're Not Logged In.", text(dialog, R.id.title));
		dialog.findViewById(R.id.ok).performClick();
		// getNextStartedActivity removes the queued intent. The flags are compared as a whole int,
		// so exactly clear-top and no-animation must be set.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.getFlags());
		assertFalse(dialog.isShowing());

		Dialogs.showNotLoggedInDialog(activity);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		// Null here also relies on the earlier getNextStartedActivity call having consumed the OK
		// intent, so only a new start would show up.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static String text(Dialog dialog, int id) {
		// Every id passed here must be a TextView or a subclass such as Button, or the cast fails.
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
