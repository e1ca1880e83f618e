/*
 * Fills a venue detail screen from the numeric "cs" intent extra, picking one of eleven hard-coded
 * sets of description, rules, opening hours and picture name. onCreate sizes the strip tj, sets
 * the texts and image, and gives tj a listener that opens XxbydActivity as a tab in the shared
 * static Inside_Activity.mTabHost. The back key also works through that TabHost, returning to the
 * tab named in Inside_Activity.Backstring.
 */
package xxyl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.MyApplication;

public class YqnssdetailActivity extends Activity {	
	private String jj;//简介
	private String zysx;//注意事项
	private String kfsj;//开放时间
	private String tp;//图片名
	private LinearLayout tj;
	/**
	 * Builds a fresh tab spec on every click, then selects it by its tag "xxbl_xxbyd".
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
	        //跳转到XxbydActivity
	        intent.setClass(getApplicationContext(), XxbydActivity.class);
	        //TabHost内部创建标签，使用TabHost.TabSpec
	        TabHost.TabSpec tabSpec = Inside_Activity.mTabHost.newTabSpec("xxbl_xxbyd").setIndicator("xxbl_xxbyd").setContent(intent);
	        Inside_Activity.mTabHost.addTab(tabSpec);
	        //setCurrentTabByTag() 跳转到那点标签上，标签名
	        Inside_Activity.mTabHost.setCurrentTabByTag("xxbl_xxbyd");	
						
		}		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yqnssdetail);
		MyApplication.getInstance().addActivity(this);//登记当前Activity
		String cs=getIntent().getStringExtra("cs");//获取传过了的值
		// parseInt throws NumberFormatException if the extra is missing or not a number. A value
		// outside 1–11 matches no case, so all four fields stay null.
		int index=Integer.parseInt(cs);//字符型转int型
		tj=(LinearLayout)findViewById(R.id.tj);	
		ViewGroup.LayoutParams para=tj.getLayoutParams();
		// The strip's size is a 333 by 40 base scaled by Bl.blw and Bl.blh, truncated toward zero;
		// with blw at 1.5 the width is 499.
		para.width=(int)(333.0*Bl.blw);
		para.height=(int)(40.0*Bl.blh);
		switch(index)
		{
		case 1:
			jj="高档装修，环境优雅，内设9个包厢、多个休闲茶座等，让你尽情嗨到底";
			zysx="免包厢费，食品刷卡消费，采取预订的方式订包厢";
			kfsj="18:30-22:30(每周二休息)";
			tp="ktv";
			// Only this case makes tj visible; the other cases keep whatever visibility the layout
			// gives it.
			tj.setVisibility(View.VISIBLE);//设置可见		
			break;
		case 2:
			jj="室内羽毛球馆，共有6个场地，橡胶地板，内设卫生间、淋浴间、物品暂放柜";
			zysx="2人同行凭贴有本人照片的识别卡登记方可开一个场地，场内禁止吸烟，不得穿高跟鞋入内，不乱扔垃圾，自备球拍、球";
			kfsj="16:30-21:00（每周一休息)";
			tp="ymqg1";
			break;
		case 3:
			jj="B食堂二楼场地开阔";
			zysx="不乱扔垃圾，不得坐在桌面上，自备球拍、球";
			kfsj="16:30-21:30（每周四休息)";
			tp="ppqg1";
			break;
		case 4:
			jj="高档装修，内设26张台球桌";
			zysx="2人同行凭贴有本人照片的识别卡登记方可开一桌，场内禁止吸烟，不乱扔垃圾，不得坐在桌面上";
			kfsj="16:30-22:00（每周三休息)";
			tp="tqs1";
			break;
		case 5:
			jj="馆内备有高配置电脑100余台，以高速的光纤接入，环境优雅，配有中央空调，中心内还设有无烟区以满足广大网友的不同需求";
			zysx="上网用户应严格遵守《计算机信息网络国际联网安全保护管理办法》和《互联网上网服务营业场所管理条例》等法律、法规。爱护场内一切设施，自觉维护设备安全";
			kfsj="正常工作日    16:00-23:30\n周末、节假日  11:00-23:30";
			tp="djg1";
			break;
		case 6:
			jj="供应早餐、午餐、晚餐、夜宵";
			zysx="刷卡消费谢绝现金交易";
			kfsj="早餐：05:45-09:00\n午餐：10:30-12:45\n晚餐：16:30-20:00\n夜宵：23:30-01:00";
			tp="st1";
			break;
		case 7:
			jj="经营休闲食品、饮料及常用的生活用品，以最优惠的价格满足同仁们需求";
			zysx="超市内有售商品请勿带入内";
			kfsj="07:00-01:00";
			tp="cs1";
			break;
		case 8:
			jj="员工凭识别卡找医生诊断，凭医生开出的诊断单至药房领药";
			zysx="每月免费就诊金额20元/人，超出金额自费";
			kfsj="周一至周五：08:00-20:00\n周六：10:00-19:00";
			tp="yws1";
			break;
		case 9:
			jj="内设8台全自动洗衣机";
			zysx="员工需凭贴有本人照片的识别卡免费洗衣物，及时取走衣物";
			kfsj="18:00-22:00(每周二休息)";
			tp="xyf1";
			break;
		case 10:
			jj="员工可在场阅读，也可登记带走阅读，目前各类书籍6000册左右";
			zysx="员工需凭贴有本人照片的识别卡借阅，馆内不得大声喧哗、吵闹、吸烟等影响他人";
			kfsj="16:30-21:30（每周四休息)";
			tp="tsg1";
			break;
		case 11:
			jj="工作不顺心、心情不好、遇到各种困难……无论你面临的是什么，有需求，请到关怀中心来。内设关系处理、心理咨询、OA在线处理，您有诉求，请找到关怀中心";
			zysx="您有诉求到关怀中心后，我们接受您诉求以后，会需要一些时间介入调查与处理，请给我们一些时间和耐心";
			kfsj="工作日全天候24小时开放，周六周天与车间一同加班（周末时间见邮件通知）";
			tp="ygghzx1";
			break;
		}	
		TextView jj1=(TextView)findViewById(R.id.jj);
		jj1.setText(jj);//添加简介
		TextView zysx1=(TextView)findViewById(R.id.zysx);
		zysx1.setText(zysx);//添加注意事项
		TextView kfsj1=(TextView)findViewById(R.id.kfsj);
		kfsj1.setText(kfsj);//添加开放时间
		ImageView iv=(ImageView)findViewById(R.id.imageView1);
		// tp is looked up by name, so it must match a drawable file name such as "ktv".
		iv.setImageResource(getDrawableId(tp));//返回的为drawable的id
		tj.setOnClickListener(listener);//添加点击事件		
	}

	private int getDrawableId(String zfcmc) {
		Resources res = getResources();
		// getIdentifier returns 0 when this package has no drawable of that name.
		int iresid = res.getIdentifier(zfcmc, "drawable", getPackageName());
		return iresid;
	}
	@Override
	public void onBackPressed() {
        // super is not called, so the activity is not finished; the back key only switches to the
        // tab tagged in Backstring and then clears that tag.
        Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
        //清空返回的标签名
        Inside_Activity.Backstring=null;
    }
}
