/*
 * Pages through a deal's images at full size, with the deal title, an HTML description and an
 * "n/total" counter. DealAlbumActivity_ injects the deal extra and the views and then calls
 * setupViews, which builds the URL list through initData and opens the saved page. The static
 * getters hand the paths, display options and loader to any class given an instance of this
 * activity.
 */
package com.garreno.www.function.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.TextView;

import com.garreno.www.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import unnamed.ApiUrls;
import unnamed.Deal;
import unnamed.DealImagePagerAdapter;
import unnamed.DealPageChangeListener;

@EActivity(R.layout.activity_albums)
public class DealAlbumActivity extends Activity {
	@ViewById ViewPager pager;
	@ViewById(R.id.title) TextView titleView; 
	@ViewById(R.id.count) public TextView countView;
	@ViewById(R.id.description) TextView descriptionView;
	/**
	 * Filled in by DealAlbumActivity_ before the views are bound; initData reads it directly, so
	 * the extra must be present.
	 */
	@Extra("com.garreno.www.intent.extra.EXTRA_DEAL") Deal deal;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ArrayList<String> imagePaths;
	/**
	 * Page to open: 0 by default, or the value restored from STATE_POSITION.
	 */
	int position = 0;
	
	private void initData() {
		imagePaths = new ArrayList<String>();
		titleView.setText(deal.title);
		if(deal.description != null) {
			descriptionView.setText(Html.fromHtml(deal.description));
		}
		if(deal.images != null) {
			// Each image entry becomes a large-image URL in the same order; a null list leaves the
			// pager empty and the counter at "1/0".
			for (int i = 0; i < deal.images.size(); i++) {
				imagePaths.add(ApiUrls.getInstance(this).getLargeImageUrl(deal.images.get(i)));
			}
		}
		// The counter starts on page 1; with three images it reads "1/3".
		countView.setText("1/"+imagePaths.size());
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.defalut_image)
				.showImageOnFail(R.drawable.list_thumbnail_none_m)
				.resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		DealImagePagerAdapter adapter = new DealImagePagerAdapter(this, imagePaths);
		pager.setAdapter(adapter);
	}
	
	@AfterViews
	void setupViews() {
		pager.setOnPageChangeListener(new DealPageChangeListener(this,null));
		imageLoader = ImageLoader.getInstance();
		initData();
		// Called after initData sets the adapter, since the pager ignores it while it has no pages.
		pager.setCurrentItem(position);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// This runs before setupViews because DealAlbumActivity_ calls super.onCreate before
		// setContentView, which triggers view binding and setupViews.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("STATE_POSITION");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the visible page so a recreated activity reopens on it.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}

	public static ArrayList<String> getImagePaths(DealAlbumActivity context) {
		return context.imagePaths;
	}
	public static DisplayImageOptions getDisplayOptions(DealAlbumActivity context) {
		return context.displayOptions;
	}
	public static ImageLoader getImageLoader(DealAlbumActivity context) {
		return context.imageLoader;
	}
}
