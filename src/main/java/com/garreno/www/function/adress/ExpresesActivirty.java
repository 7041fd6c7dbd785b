package com.garreno.www.function.adress;

import android.app.Activity;

/**
 * 快递列表选择; its content lies outside this code.
 */
public class ExpresesActivirty extends Activity {
}
