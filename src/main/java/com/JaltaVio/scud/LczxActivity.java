/*
 * Shows two web pages inside a tab host. The WebView first loads a sign-in address built from
 * publicString.GH and the URL-encoded publicString.MM, and once that page finishes it loads the
 * workflow task list. A progress dialog is shown at every page start. After the second and later
 * page finishes, a background thread waits two seconds and then asks handler to hide it. Back
 * switches the host tab to "sy" instead of closing the activity.
 */
package com.JaltaVio.scud;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pub.MyApplication;
import pub.publicString;

public class LczxActivity extends Activity {
private WebView webView;
private ProgressDialog myDialog = null;
/**
 * False until the first page, the sign-in request, finishes; it is never reset, so onPageFinished
 * switches to the task list only once.
 */
private boolean loadFlag = false;
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Inside_Activity.mTabHost.setCurrentTabByTag("gzjl");
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lczx);
		MyApplication.getInstance().addActivity(this);
		initWebView(); 
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.lczx, menu);
		return true;
	}
    /**
     * Builds the dialog on the first call and reuses it after that, so repeated page starts never
     * stack dialogs; it is cancelable, so Back can close it while a page loads.
     */
    public void initDialog() {
		CharSequence strdialogtitle = "请等待";
		CharSequence strdialogbody = "正在努力加载，请稍候...";
		if (myDialog == null) {
			myDialog = new ProgressDialog(this);
			myDialog.setTitle(strdialogtitle);
			myDialog.setMessage(strdialogbody);
			myDialog.setIndeterminate(true);// 设置进度条是否为不明确
			myDialog.setCancelable(true);// 设置进度条是否可以按退回键取消
			myDialog.show();
		} else if (!myDialog.isShowing()) {
			myDialog.show();
		}
	}
	protected void initWebView() {
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
  // The credentials come from publicString, which LoginActivity fills after a successful login;
  // the password is URL-encoded so special characters survive in the query.
  final String newUrl = "http://oa.example:8081/t?admins="
				+ publicString.GH + "&passwords="+Uri.encode(publicString.MM);
		
		webView.loadUrl(newUrl);
		webView.setWebViewClient(new MyWebViewClient());
	}
	class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			initDialog();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The first finish is the sign-in page; the task list loaded here lands in the else
			// branch when it finishes.
			if (!loadFlag) {
				loadFlag = true;
				webView.loadUrl("https://oa.example:8080/UIProcessor?Table=WORKFLOW_TOTASKS");
			} else {
				if (myDialog.isShowing()) {
					// The two-second wait runs off the main thread so the UI is not blocked, and
					// the hide is sent back through handler because the dialog must be touched on
					// the UI thread.
					new Thread() {

						public void run() {

							try {
								sleep(2000);

							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							handler.sendMessage(new Message());
						}
					}.start();
				}

			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

	}
	// 延时后隐藏加载对话框
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// myDialog is non-null here because the message is only sent after the dialog was
			// found showing; hide keeps the instance so initDialog can show it again.
			if(myDialog.isShowing())
			myDialog.hide();
			
		}

	};
	@Override
	public void onBackPressed() {
		// The null check covers Back pressed before any page has started.
		if(myDialog != null)
		{
			myDialog.hide();
		}
		Inside_Activity.mTabHost.setCurrentTabByTag("sy");
	}

	@Override
	protected void onDestroy() {
		// Dismissing before destruction releases the dialog's window, which would otherwise leak
		// with the activity.
		if(myDialog != null)
		{
			myDialog.dismiss();
		}
		super.onDestroy();
	}
}
