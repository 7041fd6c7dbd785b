/*
 * Robolectric tests exercise the local picture picker, its full-screen preview and the camera
 * screen. A fake MediaStore provider over an in-memory SQLite table supplies three images. The
 * picker loads them in the background and lists them newest first behind a camera cell. It lets
 * one image be marked, filters by folder through a popup and returns the chosen path under
 * EXTRA_DATA. The preview and the camera screen hand their results back to the picker through
 * onActivityResult, which the tests drive by hand.
 */
package com.garreno.www.function.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garreno.www.R;
import com.garreno.www.TestSupport;
import com.garreno.www.function.camera.CommentCameraActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooceLocalPicTest {
	/**
	 * Extra key under which the picker, the preview and the camera screen all pass an image path
	 * back.
	 */
	private static final String EXTRA_DATA = "com.garreno.www.intent.extra.EXTRA_DATA";
	private ChooceLocalPic picker;
	private ShadowActivity shadow;
	private GridView grid;
	private Button pick;

	/** Android's MediaStore images, two in DCIM and one in Pictures. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * An in-memory database, since SQLiteDatabase.create(null) opens one with no file behind
		 * it.
		 */
		private SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			// Column names follow MediaStore's image columns, so the picker's projection resolves
			// against this table.
			db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT)");
			// Inserted with ids 1 to 3; the picker lists them in the reverse order (c, b, a),
			// which comes from the sort order it passes in.
			String[][] rows = { { "1", "/sdcard/DCIM/a.jpg", "DCIM" },
					{ "2", "/sdcard/Pictures/b.jpg", "Pictures" },
					{ "3", "/sdcard/DCIM/c.jpg", "DCIM" } };
			for (String[] row : rows) {
				db.execSQL("INSERT INTO images VALUES (?, ?, ?)", row);
			}
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String sortOrder) {
			// The URI is ignored, so every MediaStore query hits this one table, and the picker's
			// own projection, selection and sort order go straight to SQLite.
			return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Before
	public void startPicker() throws Exception {
		// Registering under MediaStore.AUTHORITY before the activity is built makes its first
		// media query reach this provider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		picker = Robolectric.buildActivity(ChooceLocalPic.class).setup().get();
		shadow = shadowOf(picker);
		grid = (GridView) picker.findViewById(R.id.gridview);
		pick = (Button) picker.findViewById(R.id.pick);
		// Loading is asynchronous, so each test starts only once all three paths have arrived.
		TestSupport.waitFor(() -> picker.imagePaths.size() == 3);
	}

	private TextView title() {
		return (TextView) picker.findViewById(R.id.title_text);
	}

	/**
	 * Builds a fresh cell from the adapter and clicks its check box. Position 0 is the camera
	 * cell, so position n shows imagePaths[n - 1]; for example, 2 is b.jpg and 3 is a.jpg.
	 */
	private void tapMark(int position) {
		View cell = grid.getAdapter().getView(position, null, grid);
		cell.findViewById(R.id.check).performClick();
	}

	@Test
	public void selectsAndPicksAnImage() {
		assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/Pictures/b.jpg", "/sdcard/DCIM/a.jpg"),
				picker.imagePaths);
		// With no folder chosen, the title reads "all pictures" and the grid holds the three
		// images plus the camera cell.
		assertEquals("全部图片", title().getText().toString());
		assertEquals(4, grid.getAdapter().getCount());
		assertFalse(pick.isEnabled());
		tapMark(2);
		// The button label counts the marked images: one mark gives "(1)完成".
		assertEquals("(1)完成", pick.getText().toString());
		// Tapping the same mark again clears it, and with nothing marked the button is disabled
		// again.
		tapMark(2);
		assertFalse(pick.isEnabled());
		tapMark(3);
		// Position 3 is a.jpg, so picking finishes with RESULT_OK and that path.
		pick.performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("/sdcard/DCIM/a.jpg", shadow.getResultIntent().getStringExtra(EXTRA_DATA));
	}

	@Test
	public void folderChoiceShowsThatFolder() {
		// Tapping the title opens the folder popup and shows the translucent cover behind it.
		title().performClick();
		assertTrue(picker.bucketPopup.isShowing());
		assertEquals(View.VISIBLE, picker.translucentView.getVisibility());
		ListView list = (ListView) picker.bucketPopup.getContentView();
		// The folder is looked up by name because the popup's order is not fixed by this test.
		int position = 0;
		while (!"DCIM".equals(list.getAdapter().getItem(position))) {
			position++;
		}
		// A label is the folder name with its image count: two DCIM rows give "DCIM (2)".
		assertEquals("DCIM (2)", ((TextView) list.getAdapter().getView(position, null, list)).getText().toString());
		// Choosing a folder closes the popup, hides the cover, retitles the screen and reloads
		// only that folder's paths.
		list.performItemClick(null, position, position);
		assertFalse(picker.bucketPopup.isShowing());
		assertEquals(View.GONE, picker.translucentView.getVisibility());
		assertEquals("DCIM", title().getText().toString());
		assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/a.jpg"), picker.imagePaths);
		// The grid now holds the two DCIM images plus the camera cell.
		assertEquals(3, grid.getAdapter().getCount());
	}

	@Test
	public void previewSelectsAndSends() {
		// Clicking the cell itself, rather than its mark, opens the preview for a result; position
		// 2 is b.jpg, the second of three pages.
		grid.performItemClick(null, 2, 2);
		Intent preview = shadow.getNextStartedActivityForResult().intent;
		AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, preview).setup().get();
		// Idling the main looper lets the pager attach its page fragments before the counter and
		// page views are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/3", ((TextView) detail.findViewById(R.id.count)).getText().toString());
		// Each page's image sits in the frame that the fragment manager wraps it in.
		((ViewGroup) ((ViewGroup) detail.findViewById(R.id.pager)).getChildAt(0)).getChildAt(0).performClick();
		// Tapping the page image hides both the title bar and the bottom bar.
		assertEquals(View.GONE, detail.findViewById(R.id.title).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.bottom).getVisibility());
		// Send does nothing while the current page is unselected, so the preview stays open.
		detail.findViewById(R.id.send).performClick();
		assertFalse(detail.isFinishing());
		detail.findViewById(R.id.select).performClick();
		detail.findViewById(R.id.send).performClick();
		assertTrue(detail.isFinishing());
		// After selecting, send finishes with RESULT_FIRST_USER rather than RESULT_OK.
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(detail).getResultCode());
		// receiveResult calls the picker's onActivityResult; RESULT_FIRST_USER makes the picker
		// finish at once with b.jpg.
		shadow.receiveResult(preview, Activity.RESULT_FIRST_USER, shadowOf(detail).getResultIntent());
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("/sdcard/Pictures/b.jpg", shadow.getResultIntent().getStringExtra(EXTRA_DATA));
	}

	@Test
	public void previewBackReturnsSelection() {
		// Marks c.jpg, then opens the preview on that same image at page 1 of 3.
		tapMark(1);
		grid.performItemClick(null, 1, 1);
		Intent preview = shadow.getNextStartedActivityForResult().intent;
		AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, preview).setup().get();
		// The first page opens without a page change, yet its box shows the selection.
		assertTrue(((CheckBox) detail.findViewById(R.id.select)).isChecked());
		((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(2);
		// Moving to the third page shows a.jpg as "3/3".
		assertEquals("3/3", ((TextView) detail.findViewById(R.id.count)).getText().toString());
		// Checks a.jpg, and the title bar's first child then leaves the preview.
		detail.findViewById(R.id.select).performClick();
		((ViewGroup) detail.findViewById(R.id.title)).getChildAt(0).performClick();
		// Leaving without sending returns RESULT_OK, which the picker treats as a selection
		// update, not a pick.
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		shadow.receiveResult(preview, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
		// The picker stays open, and a.jpg has replaced c.jpg, so the selection holds one path.
		assertFalse(picker.isFinishing());
		assertTrue(pick.isEnabled());
		assertEquals("/sdcard/DCIM/a.jpg", picker.selectedPath);
	}

	@Test
	public void cameraPhotoIsPicked() {
		// Position 0 is the camera cell, which starts CommentCameraActivity for a result.
		grid.performItemClick(null, 0, 0);
		Intent cameraIntent = shadow.getNextStartedActivityForResult().intent;
		assertEquals(CommentCameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
		CommentCameraActivity camera = Robolectric.buildActivity(CommentCameraActivity.class, cameraIntent).setup().get();
		ShadowActivity cameraShadow = shadowOf(camera);
		// The camera screen starts the system capture intent as soon as it is set up.
		Intent capture = cameraShadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// An 8×6 bitmap under "data" is the small-image form that an ACTION_IMAGE_CAPTURE result
		// carries.
		Bitmap photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		cameraShadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertTrue(camera.isFinishing());
		assertEquals(Activity.RESULT_OK, cameraShadow.getResultCode());
		String path = cameraShadow.getResultIntent().getStringExtra(EXTRA_DATA);
		// The camera screen saves the bitmap to a file and returns its path, and the nonzero
		// length shows that bytes were written.
		assertTrue(new File(path).length() > 0);

		// Passing the camera's result to the picker makes it finish with that same path.
		shadow.receiveResult(cameraIntent, Activity.RESULT_OK, cameraShadow.getResultIntent());
		assertTrue(picker.isFinishing());
		assertEquals(path, shadow.getResultIntent().getStringExtra(EXTRA_DATA));
	}

	@Test
	public void cancelledCameraCancels() {
		// Built with no intent, the camera screen still starts a capture, and a cancelled capture
		// with null data finishes it with RESULT_CANCELED.
		CommentCameraActivity camera = Robolectric.buildActivity(CommentCameraActivity.class).setup().get();
		ShadowActivity cameraShadow = shadowOf(camera);
		cameraShadow.receiveResult(cameraShadow.getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertTrue(camera.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, cameraShadow.getResultCode());
	}
}
