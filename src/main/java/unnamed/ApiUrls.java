package unnamed;

import android.content.Context;
import android.net.Uri;

import com.garreno.www.R;

/**
 * Addresses on the API and image servers, whose roots are the string resources api_server and
 * image_server.
 */
public class ApiUrls {
	private static ApiUrls instance;
	private final String apiServer;
	private final String imageServer;

	private ApiUrls(Context context) {
		apiServer = context.getString(R.string.api_server);
		imageServer = context.getString(R.string.image_server);
	}

	public static synchronized ApiUrls getInstance(Context context) {
		if (instance == null) {
			// The application context is kept so the singleton holds no activity.
			instance = new ApiUrls(context.getApplicationContext());
		}
		return instance;
	}

	public String getLargeImageUrl(String image) {
		// The reference is appended to image_server as it is, without encoding.
		return imageServer + image;
	}

	/**
	 * 注销 client token
	 */
	public String getLogoutUrl(String token) {
		// The token is percent-encoded for the query.
		return apiServer + "logout?token=" + Uri.encode(token);
	}
}
