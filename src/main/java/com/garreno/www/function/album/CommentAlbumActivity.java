/*
 * Shows one uploaded comment image full-screen with an uploader-and-date caption, closing when the
 * image or the close button is tapped. The CommentAlbum extra supplies the image URL, user name,
 * upload type and timestamp, and ImageLoader fetches and fades in the image asynchronously.
 */
package com.garreno.www.function.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.garreno.www.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import unnamed.AppHelper;
import unnamed.CommentAlbum;

public class CommentAlbumActivity extends Activity {
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private ImageView imageView;
	private CommentAlbum album;
	private TextView titleView;

	/**
	 * Shared by the image and the close button so either tap finishes the activity.
	 */
	View.OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_albums);
		// Every later step reads fields of this extra, so it must be present.
		album = (CommentAlbum) getIntent().getSerializableExtra(
				"com.garreno.www.intent.extra.EXTRA_DATA");
		imageView = (ImageView) findViewById(R.id.image);
		imageView.setOnClickListener(clickListener);
		findViewById(R.id.close_image).setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.title);
		// The name is masked when type is "1". timestamp is in seconds, so it is scaled to
		// milliseconds.
		titleView.setText((album.type.equals("1")?AppHelper.maskName( album.userName) : album.userName)
				+ " 上传于 " + AppHelper.formatDate(album.timestamp * 1000L, "yyyy-MM-dd"));
		imageLoader = ImageLoader.getInstance();
		// Shows the given drawables for an empty URL or a failed load; RGB_565 uses two bytes per
		// pixel, half of ARGB_8888, and EXACTLY scales the decoded image down to the view's size.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.defalut_image)
				.showImageOnFail(R.drawable.list_thumbnail_none_m)
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		// Returns at once; the download and the fade-in happen later on the loader's own threads.
		imageLoader.displayImage(album.imageUrl, imageView, displayOptions);
	}
}
