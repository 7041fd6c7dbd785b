package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells the API server that the client token is given up; a failed request is ignored.
 */
public class LogoutTask extends AsyncTask<Void, Void, Void> {
	/**
	 * False while a logout runs, so a burst of token errors is handled once.
	 */
	public static boolean canExecute = true;
	private final String url;

	public LogoutTask(Context context) {
		// The token is read now: the store is cleared right after execute().
		url = ApiUrls.getInstance(context).getLogoutUrl(
				UserDataStore.getInstance(context).getToken());
	}

	@Override
	protected void onPreExecute() {
		// This is set on the main thread before the request starts, and onPostExecute sets it
		// back.
		canExecute = false;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			// Reading the response code sends the request; the body is never read.
			connection.getResponseCode();
			connection.disconnect();
		} catch (IOException e) {
		}
		// The outcome is the same whether the request succeeded or failed.
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		canExecute = true;
	}
}
