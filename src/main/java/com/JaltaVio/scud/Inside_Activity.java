/*
 * Hosts a tabbed screen whose tab contents are child activities, framed by a top bar, a hideable
 * sub-navigation strip and a back image. onCreate sizes these views by Bl.blh, reads the "bt"
 * extra to decide whether a "sy" tab is added, adds two list tabs, and creates three handlers. On
 * a message, each handler looks up one page's sub-tab buttons and attaches the shared click
 * listener to them. That listener highlights the pressed button, resets its siblings and switches
 * the tab host by tag. Back navigation, from the back image or the system key, pops three static
 * tag slots in priority order and falls back to "sy".
 */
package com.JaltaVio.scud;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import pub.ListActivity;
import pub.MyApplication;
import pub.publicString;

/**
 * Most fields are static, so they outlive an instance and any class in the app can read or
 * overwrite them.
 */
public class Inside_Activity extends TabActivity implements View.OnClickListener {

	/**
	 * Layout params of R.id.liner21. onCreate sets them only when bt is not 0, 7, 10 or 11;
	 * otherwise the field keeps its previous value, which is null on the first run.
	 */
	public static ViewGroup.LayoutParams liner21;
	public static LayoutInflater fInflater;
	/**
	 * Layout params of the tab content frame. The height is set to 660 × Bl.blh at start, 708 ×
	 * Bl.blh for bt 0, and 714 × Bl.blh after back navigation hides the strip. For example, with
	 * Bl.blh at 1.5 these give 990, 1062 and 1071.
	 */
	public static ViewGroup.LayoutParams tabcon;
	/**
	 * Each handler is built with the no-argument Handler constructor inside onCreate, so it is
	 * tied to the UI thread's looper. Its handleMessage, and the findViewById calls in it,
	 * therefore run on that thread.
	 */
	public static Handler myHandler1;
	public static Handler myHandler2;
	public static Handler myHandler3;

	/**
	 * Back-navigation slots holding tab tags to return to. Back handling consumes Backstring2
	 * first, then Backstring1, then Backstring, and clears each slot after use.
	 */
	public static String Backstring = null;
	public static String Backstring1 = null;
	public static String Backstring2 = null;

	/**
	 * bq1 and dqGroup are both looked up from R.id.bq, so they refer to the same strip; hiding it
	 * through either one hides it.
	 */
	public static LinearLayout bq1;
	/**
	 * topLayout and topGroup both come from R.id.top.
	 */
	public static LinearLayout topLayout;

	/**
	 * Set to INVISIBLE, not GONE, when back navigation reaches "sy", so the image keeps its space
	 * in the top bar.
	 */
	public static ImageView back;
	public static TextView name;
	public static ViewGroup dqGroup;
	public static ViewGroup topGroup;
	/**
	 * Null until onCreate calls getTabHost; the listener and onBackPressed dereference it without
	 * checking.
	 */
	public static TabHost mTabHost = null;

	/**
	 * Buttons of the page currently bound by a handler. The views they point to depend on the last
	 * message handled. A listener case that touches an3 or an4 needs a handler case that bound
	 * them first, or it dereferences null.
	 */
	public static LinearLayout an1, an2, an3;
	public static LinearLayout an4;
	/**
	 * Text labels paired by index with an1 to an4. Unlike the buttons, these are instance fields
	 * and are rebound in the same handler cases.
	 */
	private TextView navLabel1, navLabel2, navLabel3, navLabel4;

	/**
	 * Page selector parsed from the "bt" intent extra in onCreate.
	 */
	int bt;

	/**
	 * Shared by the back image and every sub-tab button. Each button case gives the pressed button
	 * R.drawable.dq and #477bf3 text, and gives the other buttons in its group a null background
	 * and #ffffff text. It then switches tabs by tag. Groups have two, three or four buttons,
	 * matching what the handler case bound.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		
		public void onClick(View v) {
			switch (v.getId()) {
				// The zyjd/jnts pairs come in three id variants: no suffix, "1" and "2". These are
				// bound by myHandler1, myHandler2 and myHandler3 respectively, in case 1. Each
				// variant selects its own tag family.
				case R.id.zyjd:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("pxgl_zywx_zyjd_pxjh1");
					break;
				case R.id.jnts:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("pxgl_zywx_zyjd_grpxjl1");
					break;

				case R.id.zyjd1:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("pxgl_zywx_jnts_pxjh1");
					break;
				case R.id.jnts1:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("pxgl_zywx_jnts_grpxjl1");
					break;
				case R.id.zyjd2:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("pxgl_ggnx_pxjh1");
					break;
				case R.id.jnts2:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("pxgl_ggnx_grpxjl1");
					break;
				case R.id.sqxz:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("hzjj_sqxz");
					break;
				case R.id.sqbd:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("hzjj_sqbd");
					break;
				// This three-button group is bound by myHandler1 with what 3. Each case here also
				// resets an3 and navLabel3.
				case R.id.ssts:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("tszx_ssts");
					break;
				case R.id.tszx:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("tszx_tszx");
					break;
				case R.id.yxtb:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3
							.setBackgroundResource(R.drawable.dq);
					navLabel3.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("tszx_yxtb");
					break;
				// This three-button group is bound by myHandler1 with what 4.
				case R.id.xfcx:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("ykt_xfcx");
					break;
				case R.id.yktgs:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("ykt_yktgs");
					break;
				// This two-button group is bound by myHandler1 with what 6, so only an1 and an2
				// are touched.
				case R.id.nbrytxl:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("txl_nbrytxl");
					break;
				case R.id.wbcydh:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("txl_cydh");
					break;
				case R.id.grxx:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("grxx_grxx");
					break;
				case R.id.mmxg:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("grxx_mmxg");
					break;
				case R.id.yqnss:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("xxyl_yqnss");
					break;
				case R.id.zbxx:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("xxyl_zbxx");
					break;
				// This four-button group is bound by myHandler1 with what 9. Each of its cases
				// writes all four buttons and labels.
				case R.id.gsjj:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an4.setBackgroundDrawable(null);
					navLabel4.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zallezo_gsjj");
					break;
				case R.id.yqdt:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an4.setBackgroundDrawable(null);
					navLabel4.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zallezo_yqdt");
					break;
				case R.id.rzgz:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3
							.setBackgroundResource(R.drawable.dq);
					navLabel3.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an4.setBackgroundDrawable(null);
					navLabel4.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zallezo_rzgz");
					break;
				case R.id.rzaq:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an4
							.setBackgroundResource(R.drawable.dq);
					navLabel4.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("zallezo_rzaq");
					break;
				// This three-button group is bound by myHandler1 with what 10.
				case R.id.zdcx:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zlcx_zdcx");
					break;
				case R.id.qyfz:
					if (publicString.RANK.equals("经理级")) {
					} else {
						if (publicString.RANK.equals("经理以上级")) {
						}
					}
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zlcx_qyfz");
					break;
				case R.id.ywbd:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3
							.setBackgroundResource(R.drawable.dq);
					navLabel3.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("zlcx_ywbd");
					break;
				// This four-button group is bound by myHandler1 with what 5. Its last case, yxyg,
				// selects the tag "zxfb_zpzx", whose suffix differs from the button id.
				case R.id.xxzx:
					Inside_Activity.an1
							.setBackgroundResource(R.drawable.dq);
					navLabel1.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an4.setBackgroundDrawable(null);
					navLabel4.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zxfb_xxzx");
					break;
				case R.id.dzqk:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2
							.setBackgroundResource(R.drawable.dq);
					navLabel2.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an4.setBackgroundDrawable(null);
					navLabel4.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zxfb_dzqk");
					break;
				case R.id.zytz:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3
							.setBackgroundResource(R.drawable.dq);
					navLabel3.setTextColor(Color.parseColor("#477bf3"));
					Inside_Activity.an4.setBackgroundDrawable(null);
					navLabel4.setTextColor(Color.parseColor("#ffffff"));
					mTabHost.setCurrentTabByTag("zxfb_zytz");
					break;
				case R.id.yxyg:
					Inside_Activity.an1.setBackgroundDrawable(null);
					navLabel1.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an2.setBackgroundDrawable(null);
					navLabel2.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an3.setBackgroundDrawable(null);
					navLabel3.setTextColor(Color.parseColor("#ffffff"));
					Inside_Activity.an4
							.setBackgroundResource(R.drawable.dq);
					navLabel4.setTextColor(Color.parseColor("#477bf3"));
					mTabHost.setCurrentTabByTag("zxfb_zpzx");
					break;
				// Same three-level pop as onBackPressed. Example: with Backstring2 "a" and
				// Backstring1 "b", the first press shows "a" and clears it. The second press hides
				// the strip, sets the content to 714 × Bl.blh, shows "b" and clears it.
				case R.id.back:
					if (Backstring2 != null) {
						mTabHost.setCurrentTabByTag(Backstring2);
						Backstring2 = null;
					} else {
						if (Backstring1 != null) {
							dqGroup.setVisibility(View.GONE);
							tabcon.height = (int) (714.0 * Bl.blh);
							mTabHost.setCurrentTabByTag(Backstring1);
							Backstring1 = null;
						} else {
							// Only for the value "pxgl" is the strip hidden and the content
							// enlarged before the switch. Any other tag is shown with the strip
							// left as it is.
							if (Backstring != null) {
								if (Backstring == "pxgl") {
									bq1.setVisibility(View.GONE);
									tabcon.height = (int) (714.0 * Bl.blh);
								}

								mTabHost.setCurrentTabByTag(Backstring);
								Backstring = null;
							} else {
								bq1.setVisibility(View.GONE);
								tabcon.height = (int) (714.0 * Bl.blh);
								back.setVisibility(View.INVISIBLE);
								name.setText("首 页");
								mTabHost.setCurrentTabByTag("sy");
							}
							Backstring = null;
						}
					}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Order matters here. setContentView must come before any findViewById, and tabcon must be
	 * fetched before the bt switch, which may override its height.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inside);
		// Registers with MyApplication; onDestroy removes the same instance, keeping the calls
		// paired.
		MyApplication.getInstance().addActivity(this);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(listener);
		// Binds the sub-tab buttons of the page selected by msg.what
		myHandler1 = new Handler() {
			// msg.what selects one of ten page layouts, 1 to 10; any other value is ignored. Each
			// case replaces an1 to an4 and the labels only as far as that page has buttons. With
			// fewer buttons, stale references from an earlier page stay in the remaining fields.
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.zyjd);
						an1.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.zyjdwz);
						navLabel2 = (TextView) findViewById(R.id.jntswz);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.jnts);
						an2.setOnClickListener(listener);
						// Base Handler.handleMessage does nothing, so this call has no effect on
						// the result.
						super.handleMessage(msg);
						break;
					case 2:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.sqxz);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.sqbd);
						an2.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.sqxzwz);
						navLabel2 = (TextView) findViewById(R.id.sqbdwz);
						break;
					case 3:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.ssts);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.tszx);
						an2.setOnClickListener(listener);
						Inside_Activity.an3 = (LinearLayout) findViewById(R.id.yxtb);
						an3.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.sstswz);
						navLabel2 = (TextView) findViewById(R.id.tszxwz);
						navLabel3 = (TextView) findViewById(R.id.yxtbwz);
						break;
					case 4:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.xfcx);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.yktgs);
						an2.setOnClickListener(listener);
						Inside_Activity.an3 = (LinearLayout) findViewById(R.id.sssd);
						an3.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.xfcxwz);
						navLabel2 = (TextView) findViewById(R.id.yktgswz);
						navLabel3 = (TextView) findViewById(R.id.sssdwz);
						break;
					case 5:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.xxzx);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.dzqk);
						an2.setOnClickListener(listener);
						Inside_Activity.an3 = (LinearLayout) findViewById(R.id.zytz);
						an3.setOnClickListener(listener);
						Inside_Activity.an4 = (LinearLayout) findViewById(R.id.yxyg);
						an4.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.xxzxwz);
						navLabel2 = (TextView) findViewById(R.id.dzqkwz);
						navLabel3 = (TextView) findViewById(R.id.zytzwz);
						navLabel4 = (TextView) findViewById(R.id.yxygwz);
						break;
					case 6:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.nbrytxl);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.wbcydh);
						an2.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.nbrytxlwz);
						navLabel2 = (TextView) findViewById(R.id.wbcydhwz);
						break;
					case 7:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.grxx);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.mmxg);
						an2.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.grxxwz);
						navLabel2 = (TextView) findViewById(R.id.mmxgwz);
						break;
					case 8:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.yqnss);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.zbxx);
						an2.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.yqnsswz);
						navLabel2 = (TextView) findViewById(R.id.zbxxwz);
						break;
					case 9:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.gsjj);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.yqdt);
						an2.setOnClickListener(listener);
						Inside_Activity.an3 = (LinearLayout) findViewById(R.id.rzgz);
						an3.setOnClickListener(listener);
						Inside_Activity.an4 = (LinearLayout) findViewById(R.id.rzaq);
						an4.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.gsjjwz);
						navLabel2 = (TextView) findViewById(R.id.yqdtwz);
						navLabel3 = (TextView) findViewById(R.id.rzgzwz);
						navLabel4 = (TextView) findViewById(R.id.rzaqwz);
						break;
					case 10:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.zdcx);
						an1.setOnClickListener(listener);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.qyfz);
						an2.setOnClickListener(listener);
						Inside_Activity.an3 = (LinearLayout) findViewById(R.id.ywbd);
						an3.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.zdcxwz);
						navLabel2 = (TextView) findViewById(R.id.qyfzwz);
						navLabel3 = (TextView) findViewById(R.id.ywbdwz);
						break;
					default:
						break;
				}

			}
		};
		// Handles only what 1, binding the "1"-suffixed pair. Because an1 and an2 are static and
		// shared with myHandler1 and myHandler3, whichever handler ran last decides which buttons
		// they point to.
		myHandler2 = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.zyjd1);
						an1.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.zyjdwz1);
						navLabel2 = (TextView) findViewById(R.id.jntswz1);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.jnts1);
						an2.setOnClickListener(listener);
						super.handleMessage(msg);
						break;
					default:
						break;
				}

			}
		};
		// Handles only what 1, binding the "2"-suffixed pair.
		myHandler3 = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						Inside_Activity.an1 = (LinearLayout) findViewById(R.id.zyjd2);
						an1.setOnClickListener(listener);
						navLabel1 = (TextView) findViewById(R.id.zyjdwz2);
						navLabel2 = (TextView) findViewById(R.id.jntswz2);
						Inside_Activity.an2 = (LinearLayout) findViewById(R.id.jnts2);
						an2.setOnClickListener(listener);
						super.handleMessage(msg);
						break;
					default:
						break;
				}

			}
		};
		// Changing the params inside onCreate, before the first layout pass, is enough for the new
		// height to apply. For example, with Bl.blh at 2.0 the top bar becomes 106.
		topLayout = (LinearLayout) findViewById(R.id.top);
		ViewGroup.LayoutParams lp5 = topLayout.getLayoutParams();
		lp5.height = (int) (53.0 * Bl.blh);

		// The strip is sized to 50 × Bl.blh but starts GONE, so it takes no space until something
		// makes it visible.
		bq1 = (LinearLayout) findViewById(R.id.bq);
		ViewGroup.LayoutParams bq = bq1.getLayoutParams();
		bq.height = (int) (50.0 * Bl.blh);
		bq1.setVisibility(View.GONE);
		
		FrameLayout tabcontent = (FrameLayout) findViewById(android.R.id.tabcontent);
		tabcon = tabcontent.getLayoutParams();
		tabcon.height = (int) (660.0 * Bl.blh);

		name = (TextView) findViewById(R.id.btmc);
		// Integer.parseInt throws NumberFormatException on a missing (null) or non-numeric extra,
		// so a caller must pass digits as a string, such as "0".
		bt = Integer.parseInt(getIntent().getStringExtra("bt"));
		Intent i;
		fInflater = getLayoutInflater();
		dqGroup = (ViewGroup) findViewById(R.id.bq);
		topGroup = (ViewGroup) findViewById(R.id.top);
		mTabHost = getTabHost();

		// Only bt 0 has a case. It titles the page, sets the content height to 708 × Bl.blh, adds
		// the "sy" tab with MainActivity as content and selects it. For any other bt, no "sy" tab
		// is added here.
		switch (bt) {
			case 0:
				name.setText("首页");
				tabcon.height = (int) (708.0 * Bl.blh);
				i = new Intent();
				i.setClass(this, MainActivity.class);
				mTabHost.addTab(mTabHost.newTabSpec("sy").setIndicator("sy")
						.setContent(i));
				mTabHost.setCurrentTabByTag("sy");

				break;
		}

		// Example: bt 3 passes the test, so R.id.liner21 is looked up and sized to 42 × Bl.blh.
		// For bt 0, 7, 10 or 11 the lookup is skipped entirely.
		if (bt != 7 && bt != 10 && bt != 11 && bt != 0) {
			LinearLayout liner = (LinearLayout) findViewById(R.id.liner21);
			liner21 = liner.getLayoutParams();
			liner21.height = (int) (42.0 * Bl.blh);
		}

		// These two tabs are added for every bt, after "sy" when it exists. Each starts
		// ListActivity with the extra "type1" set to "17" or "18", and uses the same string as
		// both tag and indicator.
		i = new Intent();
		i.putExtra("type1", "17");
		i.setClass(this, ListActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("pxgl_zywx_zyjd")
				.setIndicator("pxgl_zywx_zyjd").setContent(i));

		i = new Intent();
		i.putExtra("type1", "18");
		i.setClass(this, ListActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("pxgl_zywx_jnts")
				.setIndicator("pxgl_zywx_jnts").setContent(i));

	}

	/**
	 * Inflates R.menu.ykt; returning true lets the menu be shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ykt, menu);
		return true;
	}

	/**
	 * Intentionally empty. The buttons are registered with listener, not with this activity, so
	 * their clicks go there instead.
	 */
	public void onClick(View v) {

	}

	/**
	 * Never calls super.onBackPressed, so the back key never finishes the activity here. Once
	 * every slot is empty, each further press just reselects "sy".
	 */
	public void onBackPressed() {
		if (Backstring2 != null) {
			mTabHost.setCurrentTabByTag(Backstring2);
			Backstring2 = null;
		} else {

			if (Backstring1 != null) {
				dqGroup.setVisibility(View.GONE);
				tabcon.height = (int) (714.0 * Bl.blh);
				mTabHost.setCurrentTabByTag(Backstring1);
				Backstring1 = null;
			} else {
				// Example: if only Backstring holds "pxgl", this press hides the strip, sets the
				// content to 714 × Bl.blh, shows "pxgl" and clears the slot. The next press then
				// takes this null branch back to "sy".
				if (Backstring == null) {
					bq1.setVisibility(View.GONE);
					tabcon.height = (int) (714.0 * Bl.blh);
					back.setVisibility(View.INVISIBLE);
					name.setText("首 页");
					mTabHost.setCurrentTabByTag("sy");

				} else {
					if (Backstring == "pxgl") {
						bq1.setVisibility(View.GONE);
						tabcon.height = (int) (714.0 * Bl.blh);
					}

					mTabHost.setCurrentTabByTag(Backstring);
					Backstring = null;
				}
				Backstring = null;

			}
		}

	}

	/**
	 * Unregisters before super.onDestroy, mirroring the addActivity call made in onCreate.
	 */
	protected void onDestroy() {
		MyApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
