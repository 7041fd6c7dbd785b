package com.garreno.www.telbind;

import android.app.Activity;

/**
 * 订单手机绑定; its content lies outside this code.
 */
public class OrderPhoneBindActivity extends Activity {
}
