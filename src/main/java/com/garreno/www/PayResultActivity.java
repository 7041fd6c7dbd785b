package com.garreno.www;

import android.app.Activity;

/**
 * 支付结果; its content lies outside this code.
 */
public class PayResultActivity extends Activity {
}
