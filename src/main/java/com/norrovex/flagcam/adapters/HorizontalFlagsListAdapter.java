/*
 * Turns two parallel string arrays, asset file names and display names, into list rows that each
 * show a flag image and a label, with one row highlighted. getView reuses row views through a
 * ViewHolder stored in the view tag, loads the image from assets through the shared image loader,
 * and colours the row at selectedposition light blue and every other row transparent. setSelected
 * only stores the index, so the highlight moves only when rows are bound again.
 */
package com.norrovex.flagcam.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrovex.flagcam.App;
import com.norrovex.flagcam.R;
import com.norrovex.flagcam.helpers.Helper;
import com.norrovex.flagcam.helpers.MyImageLoader;

import java.util.Arrays;
import java.util.List;

public class HorizontalFlagsListAdapter extends BaseAdapter {

	protected View.OnClickListener clickListener;

	protected LayoutInflater inflater;

	protected Activity activity;

	protected List<String> overlayImageNameList;
	protected List<String> overlayImageRealNameList;

	protected String flagImageName;
	protected String flagImageRealName;

	/**
	 * Index of the highlighted row; it starts at 0, so the first row is highlighted until
	 * setSelected is called.
	 */
	private int selectedposition = 0;

	public void setSelected(int selectedposition) {
		this.selectedposition = selectedposition;
	}
	/**
	 * The arrays are parallel: entry i of the real-name array labels entry i of the name array.
	 * getCount uses only the name array, so the real-name array must be at least as long.
	 */
	public HorizontalFlagsListAdapter(Activity activity,
			String[] overlayImageNameArr, String[] overlayImageRealNameArr) {

		overlayImageNameList = Arrays.asList(overlayImageNameArr);
		overlayImageRealNameList = Arrays.asList(overlayImageRealNameArr);
		this.activity = activity;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public int getCount() {
		// The row count comes from the name list alone.
		return overlayImageNameList.size();
	}

	@Override
	public String getItem(int position) {
		return overlayImageNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// With no view to reuse, inflate the row and store a new holder in its tag so later reuse
		// skips the findViewById lookups.
		if (view == null) {
			view = inflater.inflate(R.layout.listitem_horizontal_flag, null);
			holder = new ViewHolder(view);
			assert view != null;
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A reused view that carries no holder tag is returned without being bound.
		if(holder == null){
			return view;
		}

		// Reset the state first, because a reused view may still carry another row's state.
		holder.itemView.setSelected(false);
		holder.itemView.setVisibility(View.VISIBLE);

		flagImageName =  overlayImageNameList.get(position).toLowerCase();
		flagImageRealName = overlayImageRealNameList.get(position);

		if (flagImageName == null)
			return view;

		holder.position = position;


		// An empty name marks a "None" row: the label says None and resource 0 clears the image.
		if (flagImageName.isEmpty()) {
			holder.name.setText("None");
			holder.image.setImageResource(0);

		} else {
			holder.name.setText(flagImageRealName);

			String imageUri = "assets://" + flagImageName;
			MyImageLoader.imageLoader.displayImage(imageUri, holder.image);
		}


		// Exactly one position gets the highlight colour; all others are reset to transparent, so
		// reused views do not keep a stale highlight.
		if(position == selectedposition){
			holder.itemView.setBackgroundColor(Helper.getColor(App.context, R.color.lightblue));
		}else{
			holder.itemView.setBackgroundColor(Color.TRANSPARENT);
		}

		return view;

	}

	class ViewHolder {
		View itemView;
		ImageView image;
		TextView name;
		int position;
		View.OnClickListener clickListener;


		ViewHolder(View baseview) {
			this.itemView = baseview;

			image = (ImageView) baseview.findViewById(R.id.image);
			name = (TextView) baseview.findViewById(R.id.name);


		}

	}
}
