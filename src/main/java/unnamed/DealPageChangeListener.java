/*
 * On each selected page, writes the position label into the activity's countView and forwards the
 * index to an optional IndexListener.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garreno.www.function.album.DealAlbumActivity;

/**
 * Shows "(n+1)/N" for the selected page of the deal gallery.
 */
public class DealPageChangeListener implements ViewPager.OnPageChangeListener {
	private final DealAlbumActivity activity;
	private final IndexListener indexListener;

	public DealPageChangeListener(DealAlbumActivity activity,
			IndexListener indexListener) {
		this.activity = activity;
		this.indexListener = indexListener;
	}

	@Override
	public void onPageSelected(int position) {
		// Position 0 of a five-image list shows "1/5".
		activity.countView.setText((position + 1) + "/"
				+ DealAlbumActivity.getImagePaths(activity).size());
		// A null IndexListener only skips the callback.
		if (indexListener != null) {
			indexListener.onIndexChanged(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
