package com.garreno.www.function.evaluation;

import android.app.Activity;

/**
 * 评价, which receives the picker's result; its content lies outside this code.
 */
public class CommentActivity extends Activity {
}
