package com.garreno.www;

import android.app.Activity;

/**
 * 关于我们; its content lies outside this code.
 */
public class AboutActivity extends Activity {
}
