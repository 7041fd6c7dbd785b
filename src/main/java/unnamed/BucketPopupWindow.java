/*
 * A PopupWindow whose ListView shows one row per key of the shared folder-to-paths map, labelled
 * with the folder name and its list size, such as "Camera (12)". show refills the rows from the
 * map's current keys and turns on the context's translucent view; dismissing, by a row tap or a
 * touch outside, turns it off again. A row tap passes the folder name to the BucketListener before
 * dismissing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garreno.www.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Drop-down list of the image folders with their counts; the Context is the picker, whose
 * translucent view shows while the list does.
 */
public class BucketPopupWindow extends PopupWindow {
	private final Context context;
	private final HashMap<String, List<String>> bucketMap;
	private final ArrayList<String> names = new ArrayList<String>();
	private final ArrayAdapter<String> adapter;
	private BucketListener bucketListener;

	public BucketPopupWindow(final Context context,
			final HashMap<String, List<String>> bucketMap) {
		super(context);
		this.context = context;
		this.bucketMap = bucketMap;
		ListView listView = new ListView(context);
		// names is the adapter's backing list and changes only in show.
		adapter = new ArrayAdapter<String>(context, R.layout.item_bucket, names) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A name that is missing from bucketMap when the row is drawn throws
				// NullPointerException.
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setText(names.get(position) + " ("
						+ bucketMap.get(names.get(position)).size() + ")");
				return view;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// bucketListener has to be set before the first tap.
				bucketListener.onBucketSelected(names.get(position));
				dismiss();
			}
		});
		setContentView(listView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setFocusable(true);
		setOutsideTouchable(true);
		// The Context has to implement ImageGridListener; this cast runs on every dismiss and
		// every show.
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				((ImageGridListener) context).setTranslucentVisibility(View.GONE);
			}
		});
	}

	public void setBucketListener(BucketListener bucketListener) {
		this.bucketListener = bucketListener;
	}

	/**
	 * Shows the folders that the map holds now below the anchor.
	 */
	public void show(View anchor) {
		names.clear();
		// HashMap key order is unspecified, so the row order is unspecified too.
		names.addAll(bucketMap.keySet());
		adapter.notifyDataSetChanged();
		showAsDropDown(anchor);
		((ImageGridListener) context).setTranslucentVisibility(View.VISIBLE);
	}
}
