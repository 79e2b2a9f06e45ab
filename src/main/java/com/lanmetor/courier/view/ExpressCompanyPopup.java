/*
 * Shows a popup half the screen tall that lists AccountHolder companies. showCompanies stores the
 * array and then shows the popup. The overridden showAtLocation builds a fresh CompanyAdapter for
 * that array on each showing. Item clicks record the chosen position in the adapter, and
 * CompanySureListener reads that position on confirm. A release above pop_layout dismisses the
 * popup through CompanyOutsideTouchListener.
 */
package com.lanmetor.courier.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.LayoutResourceIds;
import com.lanmetor.courier.StyleResources;
import com.lanmetor.courier.ViewResourceIds;
import com.lanmetor.courier.adapter.CompanyAdapter;
import com.lanmetor.courier.bean.AccountHolder;
import com.lanmetor.courier.wheel.CompanySelectListener;

public class ExpressCompanyPopup extends PopupWindow implements OnItemClickListener {
	/**
	 * Null until showCompanies is called; the confirm listener skips its callback while this is
	 * null.
	 */
	AccountHolder[]		companies;
	/**
	 * Replaced on each showing that has companies, so a position selected during an earlier
	 * showing is not carried over.
	 */
	CompanyAdapter		adapter;
	ListView listView;
	
	public ExpressCompanyPopup(Activity context, CompanySelectListener selectListener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		
		View view 		 = inflater.inflate(LayoutResourceIds.dialog_company, null);
		Button sure 	 = (Button)	  view.findViewById(ViewResourceIds.express_company_selSure);
		sure.setTypeface(BaseApplication.getInstance().getFontTypeface());
		
		sure.setOnClickListener(new CompanySureListener(this, selectListener));
		listView 		 = (ListView) view.findViewById(ViewResourceIds.express_company);
		listView.setOnItemClickListener(this);
		
		setContentView(view);
		setWidth (ViewGroup.LayoutParams.FILL_PARENT);
		DisplayMetrics dm = new DisplayMetrics();  
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Shifting right by one halves the display height; for example, 1920 pixels gives 960.
        setHeight(dm.heightPixels >> 1);
		setFocusable(true);
		setAnimationStyle(StyleResources.Waybill_PopupWindow);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		
		View layout = view.findViewById(ViewResourceIds.pop_layout);
		view.setOnTouchListener(new CompanyOutsideTouchListener(this, layout));
	}

	/**
	 * The array must be stored before showing, because showAtLocation reads the field to build the
	 * adapter.
	 */
	public void showCompanies(View parent, int gravity, int x, int y, AccountHolder[] companies) {
		this.companies = companies;
		showAtLocation(parent, gravity, x, y);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Logger.debug("被点击了。。。。"+ position);
		// Before the first showing with companies there is no adapter, so clicks are only logged.
		if(adapter != null){
			adapter.setSelectedPosition(position);
		}
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		if(companies != null){
			adapter = new CompanyAdapter(parent.getContext(), companies);
			listView.setAdapter(adapter);
			StringUtils.setListViewHeightBasedOnChildren(listView);
		}
	}
}
