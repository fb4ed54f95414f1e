/*
 * Builds the start screen. A grid is backed by HorizontalFlagsListAdapter, which is fed two
 * string-array resources, and each tap passes the tapped position to the adapter as its selection.
 */
package com.norrovex.flagcam.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.norrovex.flagcam.R;
import com.norrovex.flagcam.adapters.HorizontalFlagsListAdapter;

/**
 * The app's start: shows the overlay flags side by side, and a tap highlights one.
 */
public class MainActivity extends HorizontalListViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final HorizontalFlagsListAdapter adapter = new HorizontalFlagsListAdapter(this,
				getResources().getStringArray(R.array.overlay_image_names),
				getResources().getStringArray(R.array.overlay_image_real_names));

		GridView flags = (GridView) findViewById(R.id.flags);
		flags.setAdapter(adapter);
		flags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Setting the selection alone changes no views; notifyDataSetChanged makes the
				// grid rebind its cells, and that is how the highlight visibly moves.
				adapter.setSelected(position);
				adapter.notifyDataSetChanged();
			}
		});
	}
}
