/*
 * Shows guide pages in a ViewPager. Two page layouts are inflated into pageViews, and a
 * GuidePagerAdapter built on this activity is attached once the list is filled. Taps are ignored.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ralsania.mode.activity.CompontUtilActivity;
import com.lanmetor.courier.user.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends CompontUtilActivity {
    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    List<View> pageViews;
    private LayoutInflater inflater;

    private void initPages() {
        pageViews = new ArrayList<View>();
        inflater = getLayoutInflater();
        pageViews.add(inflater.inflate(R.layout.guide_page_1, null));
        pageViews.add(inflater.inflate(R.layout.guide_page_2, null));
        // The adapter is created only after both pages are in pageViews.
        pagerAdapter = new GuidePagerAdapter(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page);
        pager = (ViewPager) findViewById(R.id.vp_guide);
        initPages();
        // Must follow initPages, which is where pagerAdapter is first assigned.
        pager.setAdapter(pagerAdapter);
    }
}
