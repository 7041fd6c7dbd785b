package unnamed;

import android.content.Context;

/**
 * The token of the signed-in user, held in memory.
 */
public class LoginSession {
	private static String token;

	public static boolean isLoggedIn(Context context) {
		// The store is only read while no token is cached; clear forces a fresh read.
		if (token == null) {
			token = UserDataStore.getInstance(context).getToken();
		}
		return token != null;
	}

	public static void clear() {
		token = null;
	}
}
