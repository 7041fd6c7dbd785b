package unnamed;

/**
 * 图片选择监听器
 */
public interface ImageGridListener {

	/**
	 * @param path
	 *            the selected image, "" when none
	 */
	public void onPathSelected(String path);

	/**
	 * This receives View.VISIBLE or View.GONE from the folder list.
	 */
	public void setTranslucentVisibility(int visibility);
}
