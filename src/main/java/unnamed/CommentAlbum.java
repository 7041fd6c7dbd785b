package unnamed;

import java.io.Serializable;

/**
 * 评价图片; type "1" marks an anonymous uploader, timestamp is in seconds.
 */
public class CommentAlbum implements Serializable {
	public String type;
	public String userName;
	public String imageUrl;
	/**
	 * This is in seconds, so multiply by 1000 for Java's millisecond times.
	 */
	public long timestamp;
}
