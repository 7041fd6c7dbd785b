package com.garreno.www.function.feedback;

import android.app.Activity;

/**
 * 反馈建议; its content lies outside this code.
 */
public class FeedBackActivity extends Activity {
}
