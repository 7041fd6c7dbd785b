package com.garreno.www.function.account;

import android.app.Activity;

/**
 * 修改密码; its content lies outside this code.
 */
public class UserModifyPassword extends Activity {
}
