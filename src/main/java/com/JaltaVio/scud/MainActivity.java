/*
 * Builds the home screen: a rotating banner of news images fetched from the server, above a grid
 * of twelve section tiles. onCreate sizes the rows, attaches one shared click listener to every
 * tile, then calls loadData, which posts synchronously to the server, turns each news entry into a
 * clickable image and hands the list to the MyImgScroll pager. A tile click does not open a screen
 * directly; it rewrites static views of Inside_Activity (title text, back button, header group,
 * tab-content height) and adds tabs to the shared Inside_Activity.mTabHost. onStop and onRestart
 * stop and restart the pager's timer.
 */
package com.JaltaVio.scud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.rallevel.XfjlActivity;
import com.rallevel.YktgsActivity;

import grxx.GrxxActivity;
import grxx.MmxgActivity;

import hzjj.SqbdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.Connect_hq;
import pub.DetailActivity;
import pub.JSON_hq;
import pub.ListActivity;
import pub.MyApplication;
import pub.NetMsg;
import pub.SqxzActivity;
import pub.SyinfoActivity;

import tszx.SstsActivity;
import tszx.Tszx1Activity;

import txl.NbrytxlActivity;

import xxyl.YqnssActivity;
import xxyl.ZbxxActivity;

import zallezo.GsjjActivity;
import zallezo.YqdtActivity;

import zlcx.YwbdActivity;

public class MainActivity extends Activity {
	private MyImgScroll myPager;// 滚动图片区域
	private List<View> listViews;// 用来存放滚动的图片
	private LinearLayout ovalLayout;// 用来存放小圆点图片的布局容器
	private SimpleAdapter adapter;
	private ArrayList<HashMap<String, String>> list;
	/**
	 * Row height in pixels, computed once in onCreate and applied to the five rows a1 to a5.
	 */
	private int gd;
	/**
	 * Overwritten by each pass of the banner loop in loadData, so after it finishes it holds the
	 * title of the last news entry; each image's click handler uses its own captured copy instead.
	 */
	private String bt;
	private String sj;
	/**
	 * News picture paths filled by loadData; each path is appended to NetMsg.address to form the
	 * image URL, and its length sets how many banner pages are built.
	 */
	public String[] pic;

	/**
	 * Order matters: the layout must be set before any findViewById, and myPager and ovalLayout
	 * must be found before loadData calls myPager.start.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MyApplication.getInstance().addActivity(this);
		// loadData and the post below run on the UI thread; a permitAll thread policy lifts the
		// StrictMode checks that would otherwise reject network access on that thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// The home screen has no level to go back to, so the shared back control is hidden here;
		// the tile listener shows it again.
		Inside_Activity.back.setVisibility(View.INVISIBLE);
		// This response is discarded. The banner data comes from the second post, in loadData,
		// which sends the body c1=1.
		Connect_hq.executeHttpPost(
				NetMsg.address + "android_news_2.asp", "");

		LinearLayout qhtp = (LinearLayout) findViewById(R.id.qhtp);
		ViewGroup.LayoutParams lp = qhtp.getLayoutParams();
		// Heights are scaled by Bl.blh and truncated to int. For example, with Bl.blh at 1.5 the
		// banner area gets 206 × 1.5 = 309 and each row gets 115 × 1.5 = 172.5, stored as 172.
		lp.height = (int) (206.0 * Bl.blh);
		// Computed once and reused for all five rows, so they always share one height.
		gd = (int) (115.0 * Bl.blh);
		LinearLayout a1 = (LinearLayout) findViewById(R.id.a1);
		ViewGroup.LayoutParams lp1 = a1.getLayoutParams();
		lp1.height = gd;
		a1.setLayoutParams(lp1);
		LinearLayout a2 = (LinearLayout) findViewById(R.id.a2);
		ViewGroup.LayoutParams lp2 = a2.getLayoutParams();
		lp2.height = gd;
		a2.setLayoutParams(lp2);
		LinearLayout a3 = (LinearLayout) findViewById(R.id.a3);
		ViewGroup.LayoutParams lp3 = a3.getLayoutParams();
		lp3.height = gd;
		a3.setLayoutParams(lp3);
		LinearLayout a4 = (LinearLayout) findViewById(R.id.a4);
		ViewGroup.LayoutParams lp4 = a4.getLayoutParams();
		lp4.height = gd;
		a4.setLayoutParams(lp4);
		LinearLayout a5 = (LinearLayout) findViewById(R.id.a5);
		ViewGroup.LayoutParams lp5 = a5.getLayoutParams();
		lp5.height = gd;
		a5.setLayoutParams(lp5);

		// All twelve tiles share one listener, which tells them apart by view id; a new tile needs
		// both a registration here and a case in that switch.
		LinearLayout ykt = (LinearLayout) findViewById(R.id.ykt);
		ykt.setOnClickListener(listener);
		LinearLayout tszx = (LinearLayout) findViewById(R.id.tszx);
		tszx.setOnClickListener(listener);
		LinearLayout zxfb = (LinearLayout) findViewById(R.id.zxfb);
		zxfb.setOnClickListener(listener);
		LinearLayout txl = (LinearLayout) findViewById(R.id.txl);
		txl.setOnClickListener(listener);
		LinearLayout grxx = (LinearLayout) findViewById(R.id.grxx);
		grxx.setOnClickListener(listener);
		LinearLayout hzjj = (LinearLayout) findViewById(R.id.hzjj);
		hzjj.setOnClickListener(listener);
		LinearLayout rszz = (LinearLayout) findViewById(R.id.rszz);
		rszz.setOnClickListener(listener);
		LinearLayout xxyl = (LinearLayout) findViewById(R.id.xxyl);
		xxyl.setOnClickListener(listener);
		LinearLayout zallezo = (LinearLayout) findViewById(R.id.zallezo);
		zallezo.setOnClickListener(listener);
		LinearLayout pxgl = (LinearLayout) findViewById(R.id.pxgl);
		pxgl.setOnClickListener(listener);
		LinearLayout lczxbt = (LinearLayout) findViewById(R.id.lczxbt);
		lczxbt.setOnClickListener(listener);
		LinearLayout zlcx = (LinearLayout) findViewById(R.id.zlcx);
		zlcx.setOnClickListener(listener);
		// These views must be assigned before loadData, because loadData passes both to
		// myPager.start.
		myPager = (MyImgScroll) findViewById(R.id.myvp);
		ovalLayout = (LinearLayout) findViewById(R.id.vb);
		loadData();
	}

	/**
	 * Receives the message that loadData sends once the pager is started; case 1 only passes it to
	 * the default Handler behaviour, and other codes are ignored.
	 */
	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				super.handleMessage(msg);
				break;
			}
		};
	};

	/**
	 * Fetches the news list and rebuilds the banner pages. The pager always gets at least one
	 * page: one image per news entry, or a single blank image when the title or id arrays are
	 * missing or empty.
	 */
	public void loadData() {
		listViews = new ArrayList<View>();
		listViews.clear();
		// Created here but sent only after the pager has been started, at the end of this method.
		Message msg = new Message();
		String xqstrResult = Connect_hq.executeHttpPost(
				NetMsg.address + "android_news_2.asp", "c1=1");
		// The four arrays are read from the "news" array of the same response, by field name;
		// entry i of each belongs to the same news item.
		String[] bt = JSON_hq.getdata(xqstrResult, "news", "title");
		String[] sj = JSON_hq.getdata(xqstrResult, "news", "addtime");
		pic = JSON_hq.getdata(xqstrResult, "news", "pic");
		String[] id = JSON_hq.getdata(xqstrResult, "news", "id");

		// pic and sj are not checked here. The loop below reads them at the same index as bt and
		// id, so all four arrays must have the same length.
		if (bt != null && bt.length > 0 && id != null && id.length > 0) {
			// Runs over pic.length, so a response with more pictures than titles or ids would
			// index past the end of bt, sj or id.
			for (int i = 0; i < pic.length; i++) {
				IndexImageView imageView = new IndexImageView(MainActivity.this);
				imageView.setTitleId(id[i]);
				// The field is overwritten on every pass; the detail screen gets its values from
				// the captured locals below.
				this.bt = bt[i];
				this.sj = sj[i];
				// Each image keeps its own title and time for the detail page
				final String itemTitle = bt[i];
				final String itemTime = sj[i];
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("bt", itemTitle);
						intent.putExtra("addtime", itemTime);
						// The id is read back from the view when clicked, so it is the one set on
						// this image before the loop moved on. type1 "50" and the cs, bt and
						// addtime extras are what SyinfoActivity receives.
						intent.putExtra("cs", imageView.getTitleId());
						intent.putExtra("type1", "50");
						intent.setClass(MainActivity.this, SyinfoActivity.class);
						startActivity(intent);
					}
				});
				// A new loader is created for each image; its constructor arguments are passed
				// through unchanged.
				ImageLoader mImageLoader = new ImageLoader(MainActivity.this,
						false, 2);
				// pic holds paths relative to the server address, so the full URL is the address
				// followed by the path.
				String ur = NetMsg.address + pic[i];
				mImageLoader.DisplayImage(ur, imageView);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				listViews.add(imageView);
			}
		} else {
			// Keeps the pager non-empty when the server returns nothing usable; this page has no
			// click handler.
			ImageView imageview = new ImageView(MainActivity.this);
			imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
			listViews.add(imageview);
		}

		// The pager receives the built views, the container for its indicator dots, the layout and
		// view id for each dot, and the focused and normal dot drawables.
		myPager.start(MainActivity.this, listViews, 4000, ovalLayout,
				R.layout.ad_bottom_item, R.id.ad_item_v,
				R.drawable.dot_focused, R.drawable.dot_normal);

		// Sent after start, so myHandler sees code 1 only once the banner is running.
		msg.what = 1;
		myHandler.sendMessage(msg);
	}

	/**
	 * Each case sets Inside_Activity's title text and tab-content height, adds one or more tabs
	 * with unique tags to the shared TabHost, and selects one of them by tag. Nine sections also
	 * swap in their own header layout, show bq1 and post a code to myHandler1. lczxbt, rszz and
	 * pxgl skip those steps and use a taller content height instead.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Any tile leads to a sub-screen, so the back control is shown before the switch.
			Inside_Activity.back.setVisibility(View.VISIBLE);

			switch (v.getId()) {
			// Single-tab section: no header layout, no bq1, no handler message, and a content
			// height of 708 scaled.
			case R.id.lczxbt:
				Inside_Activity.name.setText("流程中心");
				Inside_Activity.tabcon.height = (int) (708.0 * Bl.blh);
				Intent intent4 = new Intent();
				intent4.putExtra("type1", "17");
				intent4.setClass(getApplicationContext(), LczxActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("lczx").setIndicator("lczx")
						.setContent(intent4));
				Inside_Activity.mTabHost.setCurrentTabByTag("lczx");
				break;
			case R.id.rszz:
				Inside_Activity.name.setText("人事自助");
				// 714 × Bl.blh; rszz and pxgl use this taller height.
				Inside_Activity.tabcon.height = (int) (714.0 * Bl.blh);
				Intent intent12 = new Intent();
				intent12.putExtra("type1", "12");
				intent12.setClass(getApplicationContext(), SqxzActivity.class);
				// new Intent(intent12) copies the intent before adding FLAG_ACTIVITY_CLEAR_TOP, so
				// intent12 itself stays without the flag.
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("rszz")
						.setIndicator("rszz")
						.setContent(
								new Intent(intent12)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				Inside_Activity.mTabHost.setCurrentTabByTag("rszz");
				break;
			case R.id.tszx:
				Inside_Activity.name.setText("投诉咨询");
				// Clearing the group first keeps headers from earlier sections from stacking under
				// the new one.
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_tszx,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("tszx_ssts").setIndicator("tszx_ssts")
						.setContent(new Intent(getApplicationContext(),
								SstsActivity.class)));// 使用Intent在TabHost中展示一个Activity分页
				// Selected right after the first add and again at the end of this case, so the
				// first tab is the one shown after the later tabs are added.
				Inside_Activity.mTabHost.setCurrentTabByTag("tszx_ssts");
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("tszx_tszx").setIndicator("tszx_tszx")
						.setContent(new Intent(getApplicationContext(),
								Tszx1Activity.class)));// 使用Intent在TabHost中展示一个Activity分页
				Intent intent1 = new Intent();
				intent1.putExtra("type1", "1");
				intent1.setClass(getApplicationContext(), ListActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("tszx_yxtb")
						.setIndicator("tszx_yxtb")
						.setContent(
								new Intent(intent1)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				// Each section posts its own what code to Inside_Activity.myHandler1 (hzjj 2, tszx
				// 3, ykt 4, zxfb 5, txl 6, grxx 7, xxyl 8, zallezo 9, zlcx 10). A new section needs
				// a code that the other sections do not already use.
				Message msg4 = new Message();
				msg4.what = 3;
				Inside_Activity.myHandler1.sendMessage(msg4);
				Inside_Activity.mTabHost.setCurrentTabByTag("tszx_ssts");
				break;
			case R.id.ykt:
				Inside_Activity.name.setText("一卡通");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_ykt,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);

				// Same pattern as tszx: two tabs, code 4, and the first tab selected both before
				// and after the second is added.
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("ykt_xfcx").setIndicator("ykt_xfcx")
						.setContent(new Intent(getApplicationContext(),
								XfjlActivity.class)));// 使用Intent在TabHost中展示一个Activity分页
				Inside_Activity.mTabHost.setCurrentTabByTag("ykt_xfcx");
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("ykt_yktgs").setIndicator("ykt_yktgs")
						.setContent(new Intent(getApplicationContext(),
								YktgsActivity.class)));// 使用Intent在TabHost中展示一个Activity分页
				Message msg1 = new Message();
				msg1.what = 4;
				Inside_Activity.myHandler1.sendMessage(msg1);
				Inside_Activity.mTabHost.setCurrentTabByTag("ykt_xfcx");
				break;
			case R.id.zxfb:
				Inside_Activity.name.setText("最新发布");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_zxfb,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);
				Intent intent2 = new Intent();
				intent2.putExtra("type1", "2");
				intent2.setClass(getApplicationContext(), ListActivity.class);
				// Three of the four tabs open ListActivity and differ only in their type1 value,
				// 2, 3 and 4; the fourth opens SqxzActivity with 55.
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zxfb_xxzx").setIndicator("zxfb_xxzx")
						.setContent(
								new Intent(intent2)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				Intent intent3 = new Intent();
				intent3.putExtra("type1", "3");
				intent3.setClass(getApplicationContext(), ListActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zxfb_dzqk").setIndicator("zxfb_dzqk")
						.setContent(
								new Intent(intent3)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				Intent intent5 = new Intent();
				intent5.putExtra("type1", "4");
				intent5.setClass(getApplicationContext(), ListActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zxfb_zytz").setIndicator("zxfb_zytz")
						.setContent(
								new Intent(intent5)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				Intent intent13 = new Intent();
				intent13.putExtra("type1", "55");
				intent13.setClass(getApplicationContext(), SqxzActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zxfb_zpzx").setIndicator("zxfb_zpzx")
						.setContent(
								new Intent(intent13)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				Message msg2 = new Message();
				msg2.what = 5;
				Inside_Activity.myHandler1.sendMessage(msg2);
				Inside_Activity.mTabHost.setCurrentTabByTag("zxfb_xxzx");
				break;
			case R.id.txl:
				Inside_Activity.name.setText("通讯录");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_txl,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);

				Intent intent7 = new Intent();
				intent7.putExtra("type1", "7");
				intent7.setClass(getApplicationContext(), NbrytxlActivity.class);
				// These intents are added without FLAG_ACTIVITY_CLEAR_TOP, unlike the ListActivity
				// and SqxzActivity tabs.
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("txl_cydh").setIndicator("txl_cydh")
						.setContent(intent7));// 使用Intent在TabHost中展示一个Activity分页
				Intent intent6 = new Intent();
				intent6.putExtra("type1", "6");
				intent6.setClass(getApplicationContext(), NbrytxlActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("txl_nbrytxl").setIndicator("txl_nbrytxl")
						.setContent(intent6));// 使用Intent在TabHost中展示一个Activity分页
				Message msg6 = new Message();
				msg6.what = 6;
				Inside_Activity.myHandler1.sendMessage(msg6);
				// Both tabs open NbrytxlActivity with type1 7 and 6; the one selected here is the
				// second one added.
				Inside_Activity.mTabHost.setCurrentTabByTag("txl_nbrytxl");
				break;
			case R.id.xxyl:
				Inside_Activity.name.setText("休闲娱乐");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_xxyl,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);

				Intent intent10 = new Intent();
				intent10.putExtra("type1", "10");
				intent10.setClass(getApplicationContext(), YqnssActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("xxyl_yqnss").setIndicator("xxyl_yqnss")
						.setContent(intent10));// 使用Intent在TabHost中展示一个Activity分页
				Intent intent11 = new Intent();
				intent11.putExtra("type1", "11");
				intent11.setClass(getApplicationContext(), ZbxxActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("xxyl_zbxx").setIndicator("xxyl_zbxx")
						.setContent(intent11));// 使用Intent在TabHost中展示一个Activity分页
				Message msg7 = new Message();
				// Code 8, although the xxyl intents carry type1 10 and 11; type1 values and
				// handler codes are separate numbering schemes.
				msg7.what = 8;
				Inside_Activity.myHandler1.sendMessage(msg7);
				Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss");
				break;
			case R.id.zlcx:
				Inside_Activity.name.setText("资料查询");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_zlcx,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);

				Intent intent14 = new Intent();
				intent14.putExtra("type1", "18");
				intent14.setClass(getApplicationContext(), SqxzActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zlcx_zdcx")
						.setIndicator("zlcx_zdcx")
						.setContent(
								new Intent(intent14)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				// The first tab is selected before the other two are added, and this case makes no
				// later selection call.
				Inside_Activity.mTabHost.setCurrentTabByTag("zlcx_zdcx");
				Intent intent15 = new Intent();
				intent15.putExtra("type1", "19");
				intent15.setClass(getApplicationContext(), ListActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zlcx_qyfz")
						.setIndicator("zlcx_qyfz")
						.setContent(
								new Intent(intent15)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zlcx_ywbd").setIndicator("zlcx_ywbd")
						.setContent(new Intent(getApplicationContext(),
								YwbdActivity.class)));// 使用Intent在TabHost中展示一个Activity分页
				// This post comes after all three tabs are added and is the last step of the case.
				Message msg10 = new Message();
				msg10.what = 10;
				Inside_Activity.myHandler1.sendMessage(msg10);
				break;
			case R.id.grxx:
				Inside_Activity.name.setText("个人信息");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_grxx,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);

				Intent intent8 = new Intent();
				intent8.putExtra("type1", "8");
				intent8.setClass(getApplicationContext(), GrxxActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("grxx_grxx").setIndicator("grxx_grxx")
						.setContent(intent8));// 使用Intent在TabHost中展示一个Activity分页

				Intent intent9 = new Intent();
				intent9.putExtra("type1", "9");
				intent9.setClass(getApplicationContext(), MmxgActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("grxx_mmxg").setIndicator("grxx_mmxg")
						.setContent(intent9));// 使用Intent在TabHost中展示一个Activity分页
				Message msg9 = new Message();
				msg9.what = 7;
				Inside_Activity.myHandler1.sendMessage(msg9);
				Inside_Activity.mTabHost.setCurrentTabByTag("grxx_grxx");
				break;
			case R.id.hzjj:
				Inside_Activity.name.setText("互助基金");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_hzjj,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);
				// Unlike the other sections, hzjj posts its handler code before adding its tabs.
				Message msg8 = new Message();
				msg8.what = 2;
				Inside_Activity.myHandler1.sendMessage(msg8);

				Intent sqxzIntent = new Intent();
				// type1 10 and 11 are also used by the xxyl intents; each value is read by a
				// different target activity.
				sqxzIntent.putExtra("type1", "10");
				sqxzIntent.setClass(getApplicationContext(),
						SqxzActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("hzjj_sqxz")
						.setIndicator("hzjj_sqxz")
						.setContent(
								new Intent(sqxzIntent)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));// 使用Intent在TabHost中展示一个Activity分页
				Intent sqbdIntent = new Intent();
				sqbdIntent.putExtra("type1", "11");
				sqbdIntent.setClass(getApplicationContext(),
						SqbdActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("hzjj_sqbd").setIndicator("hzjj_sqbd")
						.setContent(sqbdIntent));// 使用Intent在TabHost中展示一个Activity分页
				Inside_Activity.mTabHost.setCurrentTabByTag("hzjj_sqxz");
				break;
			case R.id.zallezo:
				Inside_Activity.name.setText("新员工须知");
				Inside_Activity.dqGroup.removeAllViews();
				Inside_Activity.fInflater.inflate(R.layout.inc_zallezo,
						Inside_Activity.dqGroup);
				Inside_Activity.bq1.setVisibility(View.VISIBLE);
				Inside_Activity.tabcon.height = (int) (664.0 * Bl.blh);

				Intent gsjjIntent = new Intent();
				gsjjIntent.putExtra("type1", "12");
				gsjjIntent.setClass(getApplicationContext(),
						GsjjActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zallezo_gsjj").setIndicator("zallezo_gsjj")
						.setContent(gsjjIntent));// 使用Intent在TabHost中展示一个Activity分页
				Intent yqdtIntent = new Intent();
				yqdtIntent.putExtra("type1", "13");
				yqdtIntent.setClass(getApplicationContext(),
						YqdtActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zallezo_yqdt").setIndicator("zallezo_yqdt")
						.setContent(yqdtIntent));// 使用Intent在TabHost中展示一个Activity分页
				// The two DetailActivity tabs carry a cs extra, 3 or 4, instead of type1.
				Intent rzgzIntent = new Intent();
				rzgzIntent.putExtra("cs", "3");
				rzgzIntent.setClass(getApplicationContext(),
						DetailActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zallezo_rzgz").setIndicator("zallezo_rzgz")
						.setContent(rzgzIntent));// 使用Intent在TabHost中展示一个Activity分页
				Intent rzaqIntent = new Intent();
				rzaqIntent.putExtra("cs", "4");
				rzaqIntent.setClass(getApplicationContext(),
						DetailActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("zallezo_rzaq").setIndicator("zallezo_rzaq")
						.setContent(rzaqIntent));// 使用Intent在TabHost中展示一个Activity分页
				Message msg3 = new Message();
				msg3.what = 9;
				Inside_Activity.myHandler1.sendMessage(msg3);
				// The first of the four tabs, gsjj, is the one shown.
				Inside_Activity.mTabHost.setCurrentTabByTag("zallezo_gsjj");
				break;
			case R.id.pxgl:
				Inside_Activity.name.setText("培训管理");
				// Like rszz: taller height, one SqxzActivity tab with CLEAR_TOP, no header layout
				// and no handler message.
				Inside_Activity.tabcon.height = (int) (714.0 * Bl.blh);

				Intent intent16 = new Intent();
				intent16.putExtra("type1", "16");
				intent16.setClass(getApplicationContext(), SqxzActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("pxgl").setIndicator("pxgl")
						.setContent(
								new Intent(intent16)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

				Inside_Activity.mTabHost.setCurrentTabByTag("pxgl");
				break;
			// Clicks from views without a case are ignored, though the back control has already
			// been made visible.
			default:
				break;
			}
		}
	};

	@Override
	protected void onRestart() {
		// Pairs with onStop, so the banner resumes its timer when the activity comes back from the
		// stopped state.
		myPager.startTimer();
		super.onRestart();
	}

	@Override
	protected void onStop() {
		// Stops the banner timer whenever the activity is no longer visible.
		myPager.stopTimer();
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Back never leaves the app from here: it opens LoginActivity and finishes this activity.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * The View parameter lets this method be bound as an onClick handler in a layout; it stops the
	 * timer without any matching restart apart from onRestart.
	 */
	public void stop(View v) {
		myPager.stopTimer();
	}
}
