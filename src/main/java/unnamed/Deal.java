package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 商品; images holds the references that ApiUrls turns into addresses.
 */
public class Deal implements Serializable {
	public String title;
	public String description;
	/**
	 * These are not full addresses; getLargeImageUrl puts image_server in front.
	 */
	public List<String> images;
}
