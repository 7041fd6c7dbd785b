/*
 * Lets the user pick one local image for CommentActivity, either from a grid of device images or
 * by taking a new photo. A CursorLoader queries MediaStore for all images, and groupImagesByBucket
 * turns the cursor into bucketMap, keyed by folder name plus the catch-all key "全部图片"; the grid
 * shows one bucket at a time through imagePaths. Grid item 0 opens the camera and item n opens
 * AlbumDetailActivity at image n - 1. The current choice lives in selectedPath, empty meaning
 * none, and every change goes through onPathSelected, which updates the pick button and the
 * adapter's highlight. The pick button and onActivityResult return the path with RESULT_OK.
 */
package com.garreno.www.function.album;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.garreno.www.BaseActivity;
import com.garreno.www.R;
import com.garreno.www.function.camera.CommentCameraActivity;
import com.garreno.www.function.evaluation.CommentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BucketListener;
import unnamed.BucketPopupWindow;
import unnamed.ImageGridAdapter;
import unnamed.ImageGridListener;

public class ChooceLocalPic extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>,
		ImageGridListener, BucketListener {
	/**
	 * DATA is the file path stored in the lists and BUCKET_DISPLAY_NAME is the folder name used as
	 * a bucketMap key; _ID is queried for the sort order.
	 */
	private static final String[] PROJECTION = { MediaStore.Images.Media.DATA,
			MediaStore.Images.Media._ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

	private GridView gridView;
	private Button pickButton;
	public View translucentView;
	ArrayList<String> imagePaths;
	private Button previewButton;
	BucketPopupWindow bucketPopup;
	/**
	 * Maps a bucket name to its paths in cursor order and is rebuilt on each load; the casts to
	 * ArrayList in onImagesLoaded and onBucketSelected rely on every list here being an ArrayList.
	 */
	private HashMap<String, List<String>> bucketMap = new HashMap<String, List<String>>();
	private ImageGridAdapter gridAdapter = null;
	String selectedPath = "";
	
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 */
	public static int REQUEST_ALBUM = 0;
	public static int REQUEST_CAMERA= 1;
	/**
	 * One pass over the cursor: each row's path goes into the catch-all list and into its folder's
	 * list, creating the folder list on first sight. Example: rows a.jpg in Camera, b.jpg in
	 * Screenshots, c.jpg in Camera give Camera=[a, c], Screenshots=[b] and the catch-all list [a,
	 * b, c].
	 */
	private void groupImagesByBucket(Cursor c) {
		// Clearing first makes a reload replace the earlier grouping instead of appending to it.
		bucketMap.clear();
		bucketMap.put("全部图片", new ArrayList<String>());
		while (c.moveToNext()) {
			bucketMap.get("全部图片").add(
					c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)));
			if (!bucketMap
					.containsKey(c.getString(c
							.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)))) {
				List<String> bucketImageList = new ArrayList<String>();
				bucketImageList.add(c.getString(c
						.getColumnIndex(MediaStore.Images.Media.DATA)));
				bucketMap.put(
						c.getString(c
								.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
						bucketImageList);
			} else {
				bucketMap
						.get(c.getString(c
								.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)))
						.add(c.getString(c
								.getColumnIndex(MediaStore.Images.Media.DATA)));
			}
		}
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.gridview);
		pickButton = (Button) findViewById(R.id.pick);
		// Stays disabled until onPathSelected receives a non-empty path.
		pickButton.setEnabled(false);
		pickButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(selectedPath.equals("")) {
					return;
				} else {
					Intent data = new Intent(ChooceLocalPic.this,
							CommentActivity.class);
					data.putExtra("com.garreno.www.intent.extra.EXTRA_DATA", selectedPath);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});
		previewButton = (Button) findViewById(R.id.preview);
		previewButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(selectedPath.equals("")) {
					return;
				} else {
					// The preview gets only the selected image and no position or selection
					// extras, so AlbumDetailActivity opens at page 0 with nothing checked; it is
					// started without a request code, so its result is not handled here.
					ArrayList<String> imagesItems = new ArrayList<String>();
					imagesItems.add(selectedPath);
					Intent intent = new Intent(ChooceLocalPic.this,
							AlbumDetailActivity.class);
					intent.putStringArrayListExtra(
							"com.garreno.www.intent.extra.EXTRA_CURSOR",
							imagesItems);
					startActivity(intent);
				}
			}
		});
		// Gives the adapter an empty list until the loader delivers; onImagesLoaded then swaps in
		// the real one.
		imagePaths = new ArrayList<String>();
		gridAdapter = new ImageGridAdapter(this, imagePaths, this);
		translucentView = findViewById(R.id.translucent_view);
		translucentView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the popup that title-bar action 8 creates and keeps in bucketPopup.
				bucketPopup.showAsDropDown(findViewById(R.id.topbar_rl));
			}
		});
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Item 0 is the camera entry; any other item n maps to imagePaths index n - 1, so
				// tapping item 3 opens the preview on imagePaths.get(2).
				if (position == 0) {
					Intent intent = new Intent(ChooceLocalPic.this,
							CommentCameraActivity.class);
					startActivityForResult(intent, REQUEST_CAMERA);
				} else {
					Intent intent = new Intent(ChooceLocalPic.this,
							AlbumDetailActivity.class);
					// The whole current bucket is passed so the user can swipe through it, along
					// with the current selection so the check box starts in the right state.
					intent.putStringArrayListExtra(
							"com.garreno.www.intent.extra.EXTRA_CURSOR",
							imagePaths);
					intent.putExtra("com.garreno.www.intent.extra.EXTRA_POSITION",
							position - 1);
					intent.putExtra("com.garreno.www.intent.extra.EXTRA_DATA",
							selectedPath);
					startActivityForResult(intent, REQUEST_ALBUM);
				}
			}
		});
		// Loader id 0; the callbacks in this class serve only this one query.
		getSupportLoaderManager().initLoader(0, null, this);
	}

	/**
	 * Shows the chosen folder's name as the title.
	 */
	private void selectBucket(String bucketName) {
		setTitleText(bucketName);
	}

	@Override
	protected void onTitleBarAction(int actionId) {
		switch (actionId) {
		case 8: // show the bucket list
			// Waits until the first load has filled bucketMap; the popup is built once and then
			// reused.
			if (bucketMap.size() > 0) {
				if (bucketPopup == null) {
					bucketPopup = new BucketPopupWindow(this, bucketMap);
					bucketPopup.setBucketListener(this);
				}
				bucketPopup.show(findViewById(R.id.topbar_rl));
			}
			break;
		case 4: // close
			finish();
			break;
		default:
			break;
		}
		// The base handler runs for every action, including after finish.
		super.onTitleBarAction(actionId);
	}

	public void onImagesLoaded(Loader<Cursor> loader, Cursor imagesCursor) {
		groupImagesByBucket(imagesCursor);
		// Each load resets the grid and title to the catch-all bucket, so a folder chosen earlier
		// is not kept across reloads.
		imagePaths = (ArrayList<String>) bucketMap.get("全部图片");
		gridAdapter.setImagePaths(bucketMap.get("全部图片"));
		selectBucket("全部图片");
		
		gridAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_image_grid);
		setTitleText(getString(R.string.chooice_image));
		initTitleBar();
		initViews();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		CursorLoader cursorLoader = new CursorLoader(this,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null,
				null, MediaStore.Images.Media._ID + " DESC");
		return cursorLoader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		onImagesLoaded(loader, cursor);
	}

	/**
	 * The cursor is only read inside groupImagesByBucket, so nothing here still holds it.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	@Override
	public void setTranslucentVisibility(int visibility) {
		translucentView.setVisibility(visibility);
	}

	@Override
	public void onPathSelected(String path) {
		// An empty path clears the selection and disables picking; any other path enables the pick
		// button with a count of one, since only one image can be chosen.
		selectedPath = path;
		if(path.equals("")) {
			pickButton.setText("完成");
			pickButton.setEnabled(false);
		} else {
			pickButton.setEnabled(true);
			pickButton.setText("(1)完成");
		}
		gridAdapter.setSelectedPath(selectedPath);
		gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBucketSelected(String bucketName) {
		if (bucketMap.containsKey(bucketName)) {
			selectBucket(bucketName);
			imagePaths = (ArrayList<String>) bucketMap.get(bucketName);
			gridAdapter.setImagePaths(bucketMap.get(bucketName));
			gridAdapter.notifyDataSetChanged();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// From the preview: RESULT_OK only syncs the selection, which may now be empty, while
		// RESULT_FIRST_USER syncs it and then returns it straight to the caller, closing this
		// picker too.
		if(requestCode == REQUEST_ALBUM) {
			if(resultCode == RESULT_OK) {
				String path = data.getStringExtra("com.garreno.www.intent.extra.EXTRA_DATA");
				if(path!=null) {
					onPathSelected(path);
				}
			} else if(resultCode == RESULT_FIRST_USER) {
				String path = data.getStringExtra("com.garreno.www.intent.extra.EXTRA_DATA");
				if(path!=null) {
					onPathSelected(path);
				}
				Intent pickData = new Intent(ChooceLocalPic.this,
						CommentActivity.class);
				pickData.putExtra("com.garreno.www.intent.extra.EXTRA_DATA", selectedPath);
				setResult(RESULT_OK, pickData);
				finish();
			}
		} else if(requestCode == REQUEST_CAMERA){
			if(resultCode == RESULT_OK) {
				String path = data.getStringExtra("com.garreno.www.intent.extra.EXTRA_DATA");
				Intent pickData = new Intent(ChooceLocalPic.this,
						CommentActivity.class);
				if(path != null && !path.equals("")) {
					pickData.putExtra("com.garreno.www.intent.extra.EXTRA_DATA", path);
				} 
		 		
				setResult(RESULT_OK, pickData);
				finish();
			} else if(resultCode == RESULT_FIRST_USER) {
				String path = data.getStringExtra("com.garreno.www.intent.extra.EXTRA_DATA");
				if(path != null && !path.equals("")) {
					onPathSelected(path);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
