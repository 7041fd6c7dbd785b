/*
 * Receives the folder name that the user picks in BucketPopupWindow.
 */
package unnamed;

/**
 * 相册文件夹选择监听器
 */
public interface BucketListener {

	public void onBucketSelected(String bucketName);
}
