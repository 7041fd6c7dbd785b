package com.garreno.www.telbind;

import android.app.Activity;

/**
 * 手机绑定; its content lies outside this code.
 */
public class TelBingActivity extends Activity {
}
