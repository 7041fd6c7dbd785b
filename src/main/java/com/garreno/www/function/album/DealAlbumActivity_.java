/*
 * Performs the extra injection and view binding declared by DealAlbumActivity's annotations.
 * onCreate installs its own OnViewChangedNotifier while init_ registers this instance as the
 * listener and copies the deal extra, then restores the previous notifier before calling
 * setContentView. Each setContentView overload calls notifyViewChanged, which reaches
 * onViewChanged: the four views are looked up and setupViews runs, so both the views and the deal
 * are in place before the parent's setup code uses them. setIntent re-injects extras so a new
 * intent replaces the deal.
 */
package com.garreno.www.function.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garreno.www.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.Deal;

public final class DealAlbumActivity_
    extends DealAlbumActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_albums);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras the deal field keeps its current value.
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("com.garreno.www.intent.extra.EXTRA_DEAL")) {
            this.deal = ((Deal) extras_.getSerializable("com.garreno.www.intent.extra.EXTRA_DEAL"));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged, so the view fields are only set once a content view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * HasViews declares the plain findViewById that Activity's generic one does not implement.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields must be assigned before setupViews, which reads all four of them.
        pager = ((ViewPager) hasViews.findViewById(R.id.pager));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        descriptionView = ((TextView) hasViews.findViewById(R.id.description));
        countView = ((TextView) hasViews.findViewById(R.id.count));
        setupViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

}
