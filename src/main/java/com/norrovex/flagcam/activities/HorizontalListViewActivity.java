/*
 * Plain AppCompatActivity with a horizontal-scroll callback whose body is empty, so calling it has
 * no effect.
 */
package com.norrovex.flagcam.activities;

import android.support.v7.app.AppCompatActivity;

public class HorizontalListViewActivity extends AppCompatActivity {

	public void onHorizontalScrollChanged(int change, int total_scrolled,
			int horizontalscroll_total) {
	}
}
