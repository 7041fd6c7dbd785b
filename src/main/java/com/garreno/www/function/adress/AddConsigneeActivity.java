package com.garreno.www.function.adress;

import android.app.Activity;

/**
 * 添加收货人; its content lies outside this code.
 */
public class AddConsigneeActivity extends Activity {
}
