/*
 * Shows a swipeable full-screen preview of a list of image paths and lets the user mark at most
 * one of them, returning that choice to ChooceLocalPic. onCreate reads the path list from the
 * intent before initViews, which reads the start page and any earlier selection, wires the pager
 * and check box, and sets the counter. The selection lives in selectedPath, where an empty string
 * means nothing is chosen; the check box and page listener compare it with the path at
 * currentPosition. Back and backClick return it with RESULT_OK, while the send button returns it
 * with RESULT_FIRST_USER and only when something is selected.
 */
package com.garreno.www.function.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garreno.www.R;

import java.util.ArrayList;

import unnamed.PreviewPagerAdapter;

public class AlbumDetailActivity extends FragmentActivity {
	private ViewPager pager;
	private ArrayList<String> imageList;
	private View titleBar;
	private View bottomBar;
	private boolean barsVisible = true;
	TextView countView;
	CheckBox selectBox;
	int currentPosition;
	private View sendButton;
	/**
	 * Empty string means no selection; initViews replaces a missing extra with "", so the equals
	 * calls on it need no null check.
	 */
	String selectedPath = "";

	private void initViews() {
		// Defaults to page 0 when the caller passes no position, as the preview button in
		// ChooceLocalPic does.
		int position = getIntent().getIntExtra("com.garreno.www.intent.extra.EXTRA_POSITION", 0);
		selectedPath = getIntent().getStringExtra(
				"com.garreno.www.intent.extra.EXTRA_DATA");
		if (selectedPath == null) {
			selectedPath = "";
		}
		pager = (ViewPager) findViewById(R.id.pager);
		countView = (TextView) findViewById(R.id.count);
		selectBox = (CheckBox) findViewById(R.id.select);
		sendButton = findViewById(R.id.send);
		
		sendButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With nothing selected the tap does nothing and the activity stays open.
				if (selectedPath.equals("")) {
					return;
				}
				Intent data = new Intent(AlbumDetailActivity.this,
						ChooceLocalPic.class);
				data.putExtra("com.garreno.www.intent.extra.EXTRA_DATA", selectedPath);
				// RESULT_FIRST_USER: pick this image and close the picker
				setResult(RESULT_FIRST_USER, data);
				finish();
			}
		});
		
		selectBox.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping toggles: clicking the already-selected image clears the selection,
				// otherwise the current page's path replaces any earlier one, so at most one path
				// is ever selected.
				if (getImageList(AlbumDetailActivity.this)
						.get(currentPosition).equals(selectedPath)) {
					selectedPath = "";
				} else {
					selectedPath = getImageList(AlbumDetailActivity.this).get(
							currentPosition);
				}
			}
		});
		titleBar = findViewById(R.id.title);
		bottomBar = findViewById(R.id.bottom);
		PreviewPagerAdapter adapter = new PreviewPagerAdapter(this,
				getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				// The counter is 1-based: page index 2 of 5 images shows "3/5".
				countView.setText(position + 1 + "/"
						+ getImageList(AlbumDetailActivity.this).size());
				if (selectedPath.equals(getImageList(AlbumDetailActivity.this)
						.get(position))) {
					selectBox.setChecked(true);
				} else {
					selectBox.setChecked(false);
				}
			}
		});
		// Keeps up to four pages on each side of the current one alive instead of recreating them
		// on swipe.
		pager.setOffscreenPageLimit(4);
		// Set here because onPageSelected does not fire when the pager starts at the first page.
		countView.setText(position + 1 + "/" + imageList.size());
		selectBox.setChecked(selectedPath.equals(imageList.get(position)));
		// onPageSelected fires only when the page actually changes, which sets currentPosition;
		// for position 0 the field's default of 0 already matches.
		pager.setCurrentItem(position);
	}

	/**
	 * Returns the list this activity received; it is null after onDestroy.
	 */
	public static ArrayList<String> getImageList(AlbumDetailActivity context) {
		return context.imageList;
	}

	/**
	 * Flips both bars together; barsVisible starts true, so the first call hides them.
	 */
	public void toggleBars() {
		titleBar.setVisibility(barsVisible ? View.GONE : View.VISIBLE);
		bottomBar.setVisibility(barsVisible ? View.GONE : View.VISIBLE);
		barsVisible = !barsVisible;
	}
	
	/**
	 * Unlike the send button, this returns RESULT_OK even when selectedPath is empty, and
	 * ChooceLocalPic applies an empty path as a cleared selection.
	 */
	public void backClick(View view) {
		Intent data = new Intent(AlbumDetailActivity.this,
				ChooceLocalPic.class);
		data.putExtra("com.garreno.www.intent.extra.EXTRA_DATA", selectedPath);
		setResult(RESULT_OK, data);
		finish();	
	}
	
	@Override
	public void onBackPressed() {
		// setResult must come before super.onBackPressed, which finishes the activity and fixes
		// the result.
		Intent data = new Intent(AlbumDetailActivity.this,
				ChooceLocalPic.class);
		data.putExtra("com.garreno.www.intent.extra.EXTRA_DATA", selectedPath);
		setResult(RESULT_OK, data);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_image_preview);
		// Must be read before initViews, which indexes into this list for the starting page.
		imageList = getIntent().getStringArrayListExtra("com.garreno.www.intent.extra.EXTRA_CURSOR");
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Drops the list reference that getImageList hands out.
		this.imageList = null;
		super.onDestroy();
	}
}
