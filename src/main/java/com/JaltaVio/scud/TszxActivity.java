/*
 * Shows three switchable tab pages inside a TabActivity, each page running its own activity, with
 * a row of custom header buttons used in place of the stock tab indicators. onCreate sizes the
 * header and content area, then registers the three buttons with one click listener and adds the
 * tabs "ssts", "tszx" and "yxtb". Clicking a button restyles all three buttons and switches the
 * host to the matching tag. The host is kept in a public static field.
 */
package com.JaltaVio.scud;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import pub.ListActivity;
import pub.MyApplication;

import tszx.SstsActivity;
import tszx.Tszx1Activity;

@SuppressWarnings("deprecation")
public class TszxActivity extends TabActivity implements View.OnClickListener{

	/**
	 * Static, so it holds the host of the most recently created instance and can be reached
	 * without a reference to the activity.
	 */
	public static TabHost mTabHost; 
	private LinearLayout ssts1,tszx1,yxtb1;
	private TextView sstswz1,tszxwz1,yxtbwz1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tszx);
		MyApplication.getInstance().addActivity(this);
		
		LayoutInflater inflater = getLayoutInflater();
		// Inflated before the findViewById calls below, so that any of the looked-up views that
		// come from inc_tszx are already in the hierarchy.
		inflater.inflate(R.layout.inc_tszx, (ViewGroup) findViewById(R.id.bq));
		
		LinearLayout topLayout = (LinearLayout)findViewById(R.id.top);
		ViewGroup.LayoutParams lp5 = topLayout.getLayoutParams();
		// Bl.top is used as-is, while the two heights below are base numbers times Bl.blh
		// truncated to int; these params are applied at the first layout pass after onCreate.
		lp5.height = Bl.top;

		LinearLayout liner = (LinearLayout)findViewById(R.id.liner21);
		ViewGroup.LayoutParams liner21 = liner.getLayoutParams();
		// If Bl.blh were 1.5, this row would be (int)(42 * 1.5) = 63 pixels high.
		liner21.height = (int) (42 * Bl.blh);
		
		FrameLayout tabcontent  = (FrameLayout)findViewById(android.R.id.tabcontent);
		ViewGroup.LayoutParams tabcon = tabcontent.getLayoutParams();
		tabcon.height = (int) (664 * Bl.blh);
		
		ssts1 = (LinearLayout)findViewById(R.id.ssts);
		ssts1.setOnClickListener(listener);
		tszx1 = (LinearLayout)findViewById(R.id.tszx);
		tszx1.setOnClickListener(listener);
		yxtb1 = (LinearLayout)findViewById(R.id.yxtb);
		yxtb1.setOnClickListener(listener);
		sstswz1=(TextView) findViewById(R.id.sstswz);
		tszxwz1=(TextView) findViewById(R.id.tszxwz);
		yxtbwz1=(TextView) findViewById(R.id.yxtbwz);
		
		mTabHost = getTabHost();
		mTabHost.addTab(mTabHost.newTabSpec("ssts").setIndicator("ssts")
				.setContent(new Intent(TszxActivity.this, SstsActivity.class)));
		// Selected right after the first tab is added, so "ssts" is the page shown on entry.
		mTabHost.setCurrentTabByTag("ssts");
		mTabHost.addTab(mTabHost.newTabSpec("tszx").setIndicator("tszx")
				.setContent(new Intent(TszxActivity.this, Tszx1Activity.class)));
		mTabHost.addTab(mTabHost.newTabSpec("yxtb").setIndicator("yxtb")
				.setContent(new Intent(TszxActivity.this, ListActivity.class).putExtra("type1", "1")));


	}
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each case repeats the same pattern: the other two buttons lose their background and
			// get white text, and the chosen one gets drawable dq and text colour #477bf3. A new
			// tab must update every case.
			switch (v.getId()) {
			case R.id.ssts:
				tszx1.setBackgroundDrawable(null);
				tszxwz1.setTextColor(Color.parseColor("#ffffff"));
				ssts1.setBackgroundResource(R.drawable.dq);
				sstswz1.setTextColor(Color.parseColor("#477bf3"));
				
				yxtb1.setBackgroundDrawable(null);
				yxtbwz1.setTextColor(Color.parseColor("#ffffff"));

				mTabHost.setCurrentTabByTag("ssts");
				break;
			case R.id.tszx:
				ssts1.setBackgroundDrawable(null);
				sstswz1.setTextColor(Color.parseColor("#ffffff"));
				tszx1.setBackgroundResource(R.drawable.dq);
				tszxwz1.setTextColor(Color.parseColor("#477bf3"));
				
				yxtb1.setBackgroundDrawable(null);
				yxtbwz1.setTextColor(Color.parseColor("#ffffff"));

				mTabHost.setCurrentTabByTag("tszx");

				break;
			case R.id.yxtb:
				ssts1.setBackgroundDrawable(null);
				sstswz1.setTextColor(Color.parseColor("#ffffff"));
				tszx1.setBackgroundDrawable(null);
				tszxwz1.setTextColor(Color.parseColor("#ffffff"));
				yxtb1.setBackgroundResource(R.drawable.dq);
				yxtbwz1.setTextColor(Color.parseColor("#477bf3"));

				mTabHost.setCurrentTabByTag("yxtb");
			}
		}
		};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tszx, menu);
		return true;
	}
	/**
	 * The views in onCreate are registered with the listener field, not with this method.
	 */
	@Override
	public void onClick(View v) {
		
	}

}
