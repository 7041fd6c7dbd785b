// Stand-in for the ShareSDK social SDK, which no registry serves: only the call the app makes.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void stopSDK(Context context) {
	}
}
