package com.garreno.www.function.order;

import android.app.Activity;

/**
 * 下单; its content lies outside this code.
 */
public class SubmitOrderActivity extends Activity {
}
