package com.garreno.www;

import android.app.Activity;

/**
 * 抽奖结果; its content lies outside this code.
 */
public class PrizeResultActivity extends Activity {
}
