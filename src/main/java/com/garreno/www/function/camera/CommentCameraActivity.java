/*
 * Starts the camera on first creation, then in onActivityResult writes the returned thumbnail
 * bitmap as a JPEG under the app's external files directory and finishes, OK with the path or
 * cancelled.
 */
package com.garreno.www.function.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the system camera and returns the JPEG file's path in EXTRA_DATA.
 */
public class CommentCameraActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A re-created activity already has its request outstanding, so it does not open the
		// camera again.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stays cancelled unless the file is written; an IOException keeps this result.
		setResult(RESULT_CANCELED);
		Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
		if (resultCode == RESULT_OK && bitmap != null) {
			File file = new File(getExternalFilesDir(null),
					System.currentTimeMillis() + ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				setResult(RESULT_OK, new Intent().putExtra(
						"com.garreno.www.intent.extra.EXTRA_DATA", file.getAbsolutePath()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
