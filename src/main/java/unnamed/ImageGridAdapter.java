/*
 * Backs the image picker's grid: a list of file paths shifted by one behind a camera tile, each
 * with a CheckBox that mirrors selectedPath. Taps on a check mark only report to the
 * ImageGridListener; the shown state changes only when the caller sets selectedPath or new paths
 * and refreshes the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garreno.www.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the camera cell at position 0 and image i at position i + 1, each with a check mark.
 */
public class ImageGridAdapter extends BaseAdapter {
	private final Context context;
	private List<String> imagePaths;
	private final ImageGridListener listener;
	private String selectedPath = "";

	public ImageGridAdapter(Context context, ArrayList<String> imagePaths,
			ImageGridListener listener) {
		this.context = context;
		this.imagePaths = imagePaths;
		this.listener = listener;
	}

	public void setImagePaths(List<String> imagePaths) {
		this.imagePaths = imagePaths;
	}

	public void setSelectedPath(String selectedPath) {
		this.selectedPath = selectedPath;
	}

	@Override
	public int getCount() {
		// One more than the paths, for the camera tile, so an empty list still shows it.
		return imagePaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : imagePaths.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_image_grid, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check);
		if (position == 0) {
			// A recycled cell may still be loading a photo that would overwrite the tile.
			ImageLoader.getInstance().cancelDisplayTask(imageView);
			imageView.setImageResource(R.drawable.camera_tile);
			checkBox.setVisibility(View.GONE);
			return convertView;
		}
		final String path = imagePaths.get(position - 1);
		ImageLoader.getInstance().displayImage("file://" + path, imageView);
		checkBox.setVisibility(View.VISIBLE);
		checkBox.setChecked(path.equals(selectedPath));
		// A new listener on each bind captures this cell's path, because cells are recycled.
		checkBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on the selected image's mark clears the selection.
				listener.onPathSelected(path.equals(selectedPath) ? "" : path);
			}
		});
		return convertView;
	}
}
