package com.garreno.www;

import android.app.Activity;

/**
 * 我的帐户; its content lies outside this code.
 */
public class MyAccountActivity extends Activity {
}
