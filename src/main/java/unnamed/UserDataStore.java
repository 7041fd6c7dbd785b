package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's data, kept in the app's SharedPreferences.
 */
public class UserDataStore {
	private static UserDataStore instance;
	private final Context context;
	private final SharedPreferences preferences;

	private UserDataStore(Context context) {
		this.context = context;
		// Only the token is read from or removed in this "user" file here.
		preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public static synchronized UserDataStore getInstance(Context context) {
		// One instance per application.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new UserDataStore(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * @return the client token, null when nobody is signed in
	 */
	public String getToken() {
		return preferences.getString("token", null);
	}

	public void clearUser() {
		// commit writes before returning, so getToken gives null straight after.
		preferences.edit().remove("token").commit();
	}
}
