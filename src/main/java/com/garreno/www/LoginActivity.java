package com.garreno.www;

import android.app.Activity;

/**
 * 登录; its content lies outside this code.
 */
public class LoginActivity extends Activity {
	/**
	 * The third-party sign-in in use, or null when the user signed in with a password.
	 */
	public static ThirdPartyLogin thirdPartyLogin;
}
