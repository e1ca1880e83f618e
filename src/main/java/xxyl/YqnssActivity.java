/*
 * An Android screen with eleven tappable views, t1 to t11, each of which opens YqnssdetailActivity
 * as a new tab in the TabHost held statically by Inside_Activity, passing the view's number as the
 * "cs" extra. onCreate gives each view a fixed size and margins from the values in Bl.blw and
 * Bl.blh, then attaches one shared click listener. Tab navigation goes through static fields on
 * Inside_Activity: clicks write Backstring before switching tabs, and onBackPressed reads
 * Backstring2, then Backstring1, then Backstring to choose where to return, clearing the field it
 * used. Inside_Activity's static mTabHost and views must already exist before any click or back
 * press here.
 */
package xxyl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.MyApplication;

public class YqnssActivity extends Activity {

    /**
     * One listener serves all eleven views and tells them apart by view id, so a new view only
     * needs a case here and a setOnClickListener call in onCreate.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag of the tab currently showing is saved before the switch so that
            // onBackPressed can return to it. This also runs for ids that match no case.
            Inside_Activity.Backstring = Inside_Activity.mTabHost.getCurrentTabTag();
            // A fresh Intent is built on each click and becomes the content of the tab added
            // below.
            Intent intent = new Intent();
            // The cases differ only in their number N, which sets both the "cs" extra and the tab
            // tag "xxyl_yqnssN". For example, tapping t3 puts cs="3", adds a tab tagged
            // "xxyl_yqnss3" and makes it current. Each click calls addTab again, even if a tab
            // with that tag was added by an earlier click.
            switch (v.getId()) {
                case R.id.t1:
                    intent.putExtra("cs", "1");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss1").setIndicator("xxyl_yqnss1").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss1");
                    break;
                case R.id.t2:
                    intent.putExtra("cs", "2");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss2").setIndicator("xxyl_yqnss2").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss2");
                    break;
                case R.id.t3:
                    intent.putExtra("cs", "3");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss3").setIndicator("xxyl_yqnss3").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss3");
                    break;
                case R.id.t4:
                    intent.putExtra("cs", "4");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss4").setIndicator("xxyl_yqnss4").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss4");
                    break;
                case R.id.t5:
                    intent.putExtra("cs", "5");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss5").setIndicator("xxyl_yqnss5").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss5");
                    break;
                case R.id.t6:
                    intent.putExtra("cs", "6");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss6").setIndicator("xxyl_yqnss6").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss6");
                    break;
                case R.id.t7:
                    intent.putExtra("cs", "7");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss7").setIndicator("xxyl_yqnss7").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss7");
                    break;
                case R.id.t8:
                    intent.putExtra("cs", "8");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss8").setIndicator("xxyl_yqnss8").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss8");
                    break;
                case R.id.t9:
                    intent.putExtra("cs", "9");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss9").setIndicator("xxyl_yqnss9").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss9");
                    break;
                case R.id.t10:
                    intent.putExtra("cs", "10");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss10").setIndicator("xxyl_yqnss10").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss10");
                    break;
                case R.id.t11:
                    intent.putExtra("cs", "11");
                    intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
                    Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss11").setIndicator("xxyl_yqnss11").setContent(intent));
                    Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss11");
                    break;
                // An unknown id adds no tab, but Backstring has already been overwritten with the
                // current tag.
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain t1 to t11 as LinearLayouts, or the casts below throw; a missing
        // id gives null and then fails at setLayoutParams.
        setContentView(R.layout.activity_yqnss);
        MyApplication.getInstance().addActivity(this);

        LinearLayout t1 = (LinearLayout) findViewById(R.id.t1);
        // These new params replace whatever the layout file set for t1. The MATCH_PARENT sizes are
        // placeholders, because width and height are overwritten a few lines below.
        LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are left 22, top 30, right 14 and bottom 0, each times Bl.blw (the top margin
        // also uses blw, not blh), and the cast truncates. With blw = 1.5 this gives 33, 45 and 21
        // pixels; with blw = 1.3 the left margin is 28.6, truncated to 28.
        layoutParam1.setMargins((int) (22.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t1.setLayoutParams(layoutParam1);

        // getLayoutParams returns the object just set, so the width and height changes below alter
        // layoutParam1 directly. This still runs before the first layout pass, so no second
        // setLayoutParams call is needed.
        ViewGroup.LayoutParams at1 = t1
                .getLayoutParams();
        // Width scales by blw and height by blh from the same base of 116, so the view is square
        // only when the two are equal; with blw = 1.5 and blh = 1.2 it is 174 by 139.
        at1.width = (int) (116.0 * Bl.blw);
        at1.height = (int) (116.0 * Bl.blh);

        // t2 follows the same steps as t1 but with a left margin of 14 instead of 22.
        LinearLayout t2 = (LinearLayout) findViewById(R.id.t2);
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam2.setMargins((int) (14.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t2.setLayoutParams(layoutParam2);

        ViewGroup.LayoutParams at2 = t2
                .getLayoutParams();
        at2.width = (int) (116.0 * Bl.blw);
        at2.height = (int) (116.0 * Bl.blh);

        LinearLayout t3 = (LinearLayout) findViewById(R.id.t3);
        LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam3.setMargins((int) (14.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t3.setLayoutParams(layoutParam3);

        ViewGroup.LayoutParams at3 = t3
                .getLayoutParams();
        at3.width = (int) (116.0 * Bl.blw);
        at3.height = (int) (116.0 * Bl.blh);

        // t4, like t1, t7 and t10, uses the larger left margin of 22; the other views use 14.
        LinearLayout t4 = (LinearLayout) findViewById(R.id.t4);
        LinearLayout.LayoutParams layoutParam4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam4.setMargins((int) (22.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t4.setLayoutParams(layoutParam4);

        ViewGroup.LayoutParams at4 = t4
                .getLayoutParams();
        at4.width = (int) (116.0 * Bl.blw);
        at4.height = (int) (116.0 * Bl.blh);

        LinearLayout t5 = (LinearLayout) findViewById(R.id.t5);
        LinearLayout.LayoutParams layoutParam5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam5.setMargins((int) (14.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t5.setLayoutParams(layoutParam5);

        ViewGroup.LayoutParams at5 = t5
                .getLayoutParams();
        at5.width = (int) (116.0 * Bl.blw);
        at5.height = (int) (116.0 * Bl.blh);

        LinearLayout t6 = (LinearLayout) findViewById(R.id.t6);
        LinearLayout.LayoutParams layoutParam6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam6.setMargins((int) (14.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t6.setLayoutParams(layoutParam6);

        ViewGroup.LayoutParams at6 = t6
                .getLayoutParams();
        at6.width = (int) (116.0 * Bl.blw);
        at6.height = (int) (116.0 * Bl.blh);

        LinearLayout t7 = (LinearLayout) findViewById(R.id.t7);
        LinearLayout.LayoutParams layoutParam7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam7.setMargins((int) (22.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t7.setLayoutParams(layoutParam7);

        ViewGroup.LayoutParams at7 = t7
                .getLayoutParams();
        at7.width = (int) (116.0 * Bl.blw);
        at7.height = (int) (116.0 * Bl.blh);

        LinearLayout t8 = (LinearLayout) findViewById(R.id.t8);
        LinearLayout.LayoutParams layoutParam8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam8.setMargins((int) (14.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t8.setLayoutParams(layoutParam8);

        ViewGroup.LayoutParams at8 = t8
                .getLayoutParams();
        at8.width = (int) (116.0 * Bl.blw);
        at8.height = (int) (116.0 * Bl.blh);

        LinearLayout t9 = (LinearLayout) findViewById(R.id.t9);
        LinearLayout.LayoutParams layoutParam9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam9.setMargins((int) (14.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t9.setLayoutParams(layoutParam9);

        ViewGroup.LayoutParams at9 = t9
                .getLayoutParams();
        at9.width = (int) (116.0 * Bl.blw);
        at9.height = (int) (116.0 * Bl.blh);

        LinearLayout t10 = (LinearLayout) findViewById(R.id.t10);
        LinearLayout.LayoutParams layoutParam10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam10.setMargins((int) (22.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t10.setLayoutParams(layoutParam10);

        ViewGroup.LayoutParams at10 = t10
                .getLayoutParams();
        at10.width = (int) (116.0 * Bl.blw);
        at10.height = (int) (116.0 * Bl.blh);

        LinearLayout t11 = (LinearLayout) findViewById(R.id.t11);
        LinearLayout.LayoutParams layoutParam11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam11.setMargins((int) (14.0 * Bl.blw),
                (int) (30.0 * Bl.blw),
                (int) (14.0 * Bl.blw), 0);
        t11.setLayoutParams(layoutParam11);

        ViewGroup.LayoutParams at11 = t11
                .getLayoutParams();
        at11.width = (int) (116.0 * Bl.blw);
        at11.height = (int) (116.0 * Bl.blh);

        // Listeners are attached only after every view has been sized, and all eleven share the
        // single listener instance.
        t1.setOnClickListener(listener);
        t2.setOnClickListener(listener);
        t3.setOnClickListener(listener);
        t4.setOnClickListener(listener);
        t5.setOnClickListener(listener);
        t6.setOnClickListener(listener);
        t7.setOnClickListener(listener);
        t8.setOnClickListener(listener);
        t9.setOnClickListener(listener);
        t10.setOnClickListener(listener);
        t11.setOnClickListener(listener);

    }

    /**
     * Back is handled entirely through the shared tab state and never calls super, so a back press
     * here switches tabs instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        // Backstring2 has the highest priority; when set, it is the only field used and then
        // cleared.
        if (Inside_Activity.Backstring2 != null) {
            Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring2);
            Inside_Activity.Backstring2 = null;
            return;
        } else if (Inside_Activity.Backstring1 != null) {
            // When returning to Backstring1, the code first hides dqGroup and resets tabcon.height
            // to 714 times Bl.blh; for example, blh = 1.2 gives 856 after truncation.
            Inside_Activity.dqGroup.setVisibility(View.GONE);
            Inside_Activity.tabcon.height = (int) (Bl.blh * 714.0);
            Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring1);
            Inside_Activity.Backstring1 = null;
            return;
        } else {
            // With no tag saved anywhere, back goes to the tab "sy": bq1 is hidden, the height is
            // reset, the back view is made INVISIBLE (it keeps its space, unlike GONE) and the
            // title is set to "首 页".
            if (Inside_Activity.Backstring == null) {
                Inside_Activity.bq1.setVisibility(View.GONE);
                Inside_Activity.tabcon.height = (int) (Bl.blh * 714.0);
                Inside_Activity.back.setVisibility(View.INVISIBLE);
                Inside_Activity.name.setText("首 页");
                Inside_Activity.mTabHost.setCurrentTabByTag("sy");
                return;
            } else {
                // Only when Backstring refers to the literal "pxgl" are bq1 hidden and the height
                // reset; other saved tags keep the current bar and height.
                if (Inside_Activity.Backstring == "pxgl") {
                    Inside_Activity.bq1.setVisibility(View.GONE);
                    Inside_Activity.tabcon.height = (int) (Bl.blh * 714.0);
                }
                // Clearing Backstring after the switch makes a second back press fall through to
                // the "sy" branch. For example, tapping t3 while on tab "X" stores "X"; the first
                // back returns to "X" and the next goes to "sy".
                Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
                Inside_Activity.Backstring = null;
                return;
            }
        }
    }
}
