package com.garreno.www;

import android.app.Activity;

/**
 * 注册; its content lies outside this code.
 */
public class RegisterActivity extends Activity {
}
