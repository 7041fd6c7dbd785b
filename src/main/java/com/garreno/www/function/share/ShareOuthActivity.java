package com.garreno.www.function.share;

import android.app.Activity;

/**
 * 第三方登录; its content lies outside this code.
 */
public class ShareOuthActivity extends Activity {
}
