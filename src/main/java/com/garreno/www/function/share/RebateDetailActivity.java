package com.garreno.www.function.share;

import android.app.Activity;

/**
 * 返利详情; its content lies outside this code.
 */
public class RebateDetailActivity extends Activity {
}
