package com.garreno.www.function.adress;

import android.app.Activity;

/**
 * 收货人列表; its content lies outside this code.
 */
public class ConsigneeList extends Activity {
}
