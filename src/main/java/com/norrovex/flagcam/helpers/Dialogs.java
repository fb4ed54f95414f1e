/*
 * Builds full-screen, translucent, cancelable dialogs from the app's layouts: a titled list, a
 * one-button alert, a two-button alert, or any LinearLayout-rooted layout. The builders return the
 * dialog without showing it or wiring its buttons. Callers attach handlers with
 * setPositiveClickListerner and setNegativeClickListerner, which look up the ok and cancel ids in
 * the dialog content, and then call show. showNotLoggedInDialog runs that whole sequence to offer
 * a way back to MainActivity.
 */
package com.norrovex.flagcam.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrovex.flagcam.R;
import com.norrovex.flagcam.activities.MainActivity;

import java.util.List;

public class Dialogs {

	/**
	 * Each string becomes one row through ArrayAdapter, so listitems_layout must be a layout whose
	 * root is a TextView. No item click handler is set here.
	 */
	public static Dialog listviewDialog(String title, List<String> dialoglistitems, Activity activity, int listitems_layout){

		LayoutInflater lif = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with no parent, and its root must be a LinearLayout or the cast
        // fails.
        LinearLayout dialog_list = (LinearLayout) lif.inflate(
                R.layout.dialog_listview, null);

		TextView dialog_title = (TextView) dialog_list.findViewById(R.id.title);
		dialog_title.setText(title);

		ListView dialog_list_listView = (ListView) dialog_list.findViewById(R.id.dialog_listview);
        ArrayAdapter<String> dialoglistitemsadapter = new ArrayAdapter<>(activity, listitems_layout, dialoglistitems);
		dialog_list_listView.setAdapter(dialoglistitemsadapter);

        // The no-title translucent theme lets the inflated layout draw its own frame over the
        // current screen.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(dialog_list);
		// Back press and outside touches dismiss the dialog.
		dialog.setCancelable(true);

		return dialog;
	}


	/**
	 * Single-button alert: the cancel button is set to GONE, so it takes no space, and only the OK
	 * button remains.
	 */
	public static Dialog alertDialog(Context context, String title, String message) {

		LayoutInflater lif = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout dialogcontentview = (LinearLayout) lif.inflate(
				R.layout.dialog_alert, null);

		TextView dialog_title = (TextView) dialogcontentview.findViewById(R.id.title);
		TextView dialog_message = (TextView) dialogcontentview.findViewById(R.id.message);

		Button positivebutton = (Button) dialogcontentview.findViewById(R.id.ok);
		Button negativebutton = (Button) dialogcontentview.findViewById(R.id.cancel);
		negativebutton.setVisibility(View.GONE);

		dialog_title.setText(title);
		dialog_message.setText(message);

		// The label is fixed here, but the button has no listener until setPositiveClickListerner
		// is called.
		positivebutton.setText("OK");

		Dialog dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(dialogcontentview);
		dialog.setCancelable(true);

		return dialog;
	}

	/**
	 * Two-button alert: both buttons are visible and carry the caller's labels. Neither button has
	 * a listener until the set...ClickListerner methods are called.
	 */
	public static Dialog alertDialog2(Context context, String title, String message, String positiveLabel, String negativeLabel) {

		LayoutInflater lif = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout dialogcontentview = (LinearLayout) lif.inflate(
				R.layout.dialog_alert, null);

		TextView dialog_title = (TextView) dialogcontentview.findViewById(R.id.title);
		TextView dialog_message = (TextView) dialogcontentview.findViewById(R.id.message);

		Button positivebutton = (Button) dialogcontentview.findViewById(R.id.ok);
		Button negativebutton = (Button) dialogcontentview.findViewById(R.id.cancel);

		dialog_title.setText(title);
		dialog_message.setText(message);

		positivebutton.setText(positiveLabel);
		negativebutton.setText(negativeLabel);

		Dialog dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(dialogcontentview);
		dialog.setCancelable(true);

		return dialog;
	}

	/**
	 * Wraps an arbitrary layout, whose root must be a LinearLayout. The caller finds its views
	 * through dialog.findViewById.
	 */
	public static Dialog contentViewDialog(Activity activity, int contentview_layoutid){
		LayoutInflater lif = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout dialog_container = (LinearLayout) lif.inflate(
				contentview_layoutid, null);
		Dialog dialog = new Dialog(activity,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(dialog_container);
		dialog.setCancelable(true);
		return dialog;
	}

	/**
	 * Works only on a dialog whose content contains R.id.ok, as dialog_alert does. Otherwise
	 * findViewById returns null and the call throws a NullPointerException.
	 */
	public static void setPositiveClickListerner(Dialog dialog,
			View.OnClickListener clickListerner) {
		dialog.findViewById(R.id.ok).setOnClickListener(clickListerner);
	}

	/**
	 * Needs R.id.cancel in the content, under the same rule as the positive setter.
	 */
	public static void setNegativeClickListerner(Dialog dialog,
			View.OnClickListener clickListerner) {
		dialog.findViewById(R.id.cancel).setOnClickListener(clickListerner);
	}

	public static void showNotLoggedInDialog(final Activity activity){
		// The flow is build, wire both buttons, then show.
		final Dialog dialog = Dialogs.alertDialog2(activity, "You're Not Logged In.", "This action requires you to be logged in.", "Log In", "Cancel");
		View.OnClickListener positiveClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With CLEAR_TOP, any activities above an existing MainActivity in the task are
				// finished and it comes to the front. NO_ANIMATION suppresses the transition.
				Intent intent = new Intent(activity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				// The dialog is dismissed after the activity starts, so it does not linger over
				// the login screen.
				dialog.dismiss();
			}
		};
		View.OnClickListener negativeClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel only closes the dialog and leaves the current screen as it is.
				dialog.dismiss();
			}
		};
		setPositiveClickListerner(dialog,positiveClickListener);
		setNegativeClickListerner(dialog,negativeClickListener);
		// Shown last, after both listeners are attached.
		dialog.show();
	}
}
