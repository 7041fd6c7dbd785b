/*
 * Pages through a list of image addresses for DealAlbumActivity, creating a fresh ImageView for
 * each page and letting the activity's image loader and display options fill it.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garreno.www.function.album.DealAlbumActivity;

import java.util.ArrayList;

/**
 * An ImageView per image address of the deal gallery.
 */
public class DealImagePagerAdapter extends PagerAdapter {
	private final DealAlbumActivity activity;
	private final ArrayList<String> imagePaths;

	public DealImagePagerAdapter(DealAlbumActivity activity,
			ArrayList<String> imagePaths) {
		this.activity = activity;
		this.imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so identity decides the
		// match and destroyItem can remove the key as a view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		DealAlbumActivity.getImageLoader(activity).displayImage(
				imagePaths.get(position), imageView,
				DealAlbumActivity.getDisplayOptions(activity));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
