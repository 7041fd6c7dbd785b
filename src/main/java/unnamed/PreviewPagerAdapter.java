/*
 * Feeds AlbumDetailActivity's preview pager: each page is a PreviewFragment that receives its file
 * path as an argument, loads it with the shared image loader, and asks the activity to toggle its
 * bars on a tap.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garreno.www.function.album.AlbumDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A page per path of AlbumDetailActivity.getImageList.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {
	private final AlbumDetailActivity activity;

	public PreviewPagerAdapter(AlbumDetailActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Read on every call, so the count follows the activity's current list.
		return AlbumDetailActivity.getImageList(activity).size();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		// The path travels in the arguments, which FragmentStatePagerAdapter keeps when it saves
		// and restores fragments.
		args.putString("path", AlbumDetailActivity.getImageList(activity).get(position));
		PreviewFragment fragment = new PreviewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Shows one file; a tap shows or hides the activity's bars.
	 */
	public static class PreviewFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getActivity());
			ImageLoader.getInstance().displayImage(
					"file://" + getArguments().getString("path"), imageView);
			// The host activity has to be an AlbumDetailActivity for the cast in the click
			// handler.
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((AlbumDetailActivity) getActivity()).toggleBars();
				}
			});
			return imageView;
		}
	}
}
