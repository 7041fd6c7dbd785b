package com.garreno.www;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Activity with a title bar (close button and title) above the content layout.
 */
public class BaseActivity extends FragmentActivity {
	private TextView titleText;

	/**
	 * Puts the given layout below the title bar.
	 */
	protected void setContentLayout(int layoutResID) {
		// activity_base must hold the views with ids content, title_text and close; the given
		// layout is inflated into content.
		setContentView(R.layout.activity_base);
		getLayoutInflater().inflate(layoutResID,
				(ViewGroup) findViewById(R.id.content));
		// setTitleText and initTitleBar use titleText, so setContentLayout must run before either
		// of them.
		titleText = (TextView) findViewById(R.id.title_text);
	}

	protected void setTitleText(String text) {
		titleText.setText(text);
	}

	/**
	 * The close button reports action 4 and the title action 8 to onTitleBarAction.
	 */
	protected void initTitleBar() {
		findViewById(R.id.close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onTitleBarAction(4);
			}
		});
		titleText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onTitleBarAction(8);
			}
		});
	}

	/**
	 * This does nothing here; subclasses override it to handle 4 (close) and 8 (title).
	 */
	protected void onTitleBarAction(int actionId) {
	}
}
