/*
 * Runs the update flow in steps. checkUpdate compares the installed versionCode with
 * publicString.versioncode, and showNoticeDialog asks the user. download shows a progress dialog
 * that can't be cancelled and starts a worker thread, and save streams the file to disk. mHandler,
 * on the main looper, turns the worker's messages into progress updates, dismissal, and then
 * either the installer intent or a failure toast. mProgress and apkFile are set on the UI thread
 * before the worker starts and are read only from mHandler afterwards.
 */
package com.JaltaVio.scud;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pub.publicString;

/**
 * Offers the server's newer version (publicString.versioncode, downloadurl, name) when it is
 * newer than this app's versionCode, downloads it and hands it to the package installer.
 */
public class UpdateManager {
	/**
	 * These are the message codes for mHandler's what field; DOWNLOADING carries the percent in
	 * arg1.
	 */
	private static final int DOWNLOADING = 1;
	private static final int DOWNLOADED = 2;
	private static final int FAILED = 3;

	private Context mContext;
	private ProgressDialog mProgress;
	private File apkFile;

	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOADING:
				mProgress.setProgress(msg.arg1);
				break;
			case DOWNLOADED:
				mProgress.dismiss();
				installApk();
				break;
			case FAILED:
				mProgress.dismiss();
				Toast.makeText(mContext, "下载失败，请检查网络连接", Toast.LENGTH_LONG)
						.show();
				break;
			}
		}
	};

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void checkUpdate() {
		int versionCode;
		try {
			versionCode = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package can't be found, the check ends quietly and no dialog is shown.
			return;
		}
		// Only a strictly greater server code offers the update; equal codes show nothing.
		if (publicString.versioncode > versionCode) {
			showNoticeDialog();
		}
	}

	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("软件更新");
		builder.setMessage("检测到新版本，是否立即更新？");
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				download();
			}
		});
		builder.setNegativeButton("以后再说",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	private void download() {
		mProgress = new ProgressDialog(mContext);
		mProgress.setTitle("正在更新");
		mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgress.setMax(100);
		mProgress.setCancelable(false);
		mProgress.show();
		// getExternalFilesDir returns null when external storage isn't available, so the app's
		// cache folder is used instead.
		File dir = mContext.getExternalFilesDir(null);
		if (dir == null) {
			dir = mContext.getCacheDir();
		}
		apkFile = new File(dir, publicString.name);
		final String url = publicString.downloadurl;
		new Thread() {
			@Override
			public void run() {
				if (save(url, apkFile)) {
					mHandler.sendEmptyMessage(DOWNLOADED);
				} else {
					mHandler.sendEmptyMessage(FAILED);
				}
			}
		}.start();
	}

	/**
	 * Downloads url into file, posting the progress in percent when the size is known.
	 */
	private boolean save(String url, File file) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10 * 1000);
			// getContentLength returns -1 when the server sends no length, and the length > 0
			// check below then turns progress messages off.
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				long count = 0;
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					count += n;
					if (length > 0) {
						mHandler.obtainMessage(DOWNLOADING,
								(int) (count * 100 / length), 0).sendToTarget();
					}
				}
			} finally {
				// Both streams are closed before true is returned, so the file is fully written by
				// the time DOWNLOADED starts the installer.
				out.close();
				in.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		// NEW_TASK lets the installer start even when mContext is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
