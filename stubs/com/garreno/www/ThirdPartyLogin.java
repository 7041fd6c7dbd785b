// Stand-in for the third-party (ShareSDK) sign-in service, which is not rebuilt here.
package com.garreno.www;

import android.content.Context;

public class ThirdPartyLogin {
	public void logout(Context context) {
	}
}
