package com.garreno.www;

import android.app.Activity;

/**
 * 首页, the launcher; its content lies outside this code.
 */
public class MainTabActivityb extends Activity {
}
