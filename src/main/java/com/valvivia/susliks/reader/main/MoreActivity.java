/*
 * An about screen that shows the app name and version and offers three rows: an app wall, the
 * Weixin business card page, and the app's store listing. The layout is set first, then the text
 * views are filled and the three rows share one click handler. Analytics session calls run on
 * every resume and pause.
 */
package com.valvivia.susliks.reader.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.appwall.GdtAppwall;
import com.valvivia.susliks.reader.R;
import com.valvivia.susliks.reader.utils.CommonUtil;
import com.umeng.analytics.MobclickAgent;

public class MoreActivity extends Activity implements View.OnClickListener {
	/**
	 * This package name is used both to check that the Weixin app can handle the card URL and to
	 * target that app when launching it.
	 */
	public final String WEIXIN_PACKAGENAME = "com.tencent.mm";
	public String WEIXIN_BUSINESS_CARD = "http://weixin.qq.com/r/EXAMPLE_CARD_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView and setListener, because both look up views
		// inside it.
		setContentView(R.layout.activity_more);
		initView();
		setListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is paired with the call in onPause so that the analytics library can time each
		// visit to this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initView() {
		TextView app_name_tv = findViewById(R.id.app_name_tv);
		TextView app_version_tv = findViewById(R.id.app_version);
		app_name_tv.setText(R.string.app_name);
		// The version name gets a "v" prefix, so "1.2" is shown as "v1.2".
		app_version_tv.setText("v" + CommonUtil.getVersionName(this));
	}

	private void setListener() {
		findViewById(R.id.recommend_app_item).setOnClickListener(this);
		findViewById(R.id.to_weixin_item).setOnClickListener(this);
		findViewById(R.id.support_item).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The three row ids each map to one action; any other view id is ignored.
		switch (v.getId()) {
		case R.id.recommend_app_item:
			GdtAppwall.showAppwall();
			break;
		case R.id.to_weixin_item:
			toWeixinPage(this);
			break;
		case R.id.support_item:
			toMarket();
			break;
		default:
			break;
		}

	}

	private void toMarket() {
		// The store URI uses this app's own package id. A device with no store app throws
		// ActivityNotFoundException, which is caught so that a short toast appears instead of a
		// crash.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "不支持", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 微信名片页
	 */
	private void toWeixinPage(Context context) {
		// Nothing happens, and no message is shown, unless the Weixin package has an activity that
		// resolves a browsable VIEW intent for the card URL.
		if (CommonUtil.hasActivity(context, WEIXIN_PACKAGENAME,
				Intent.ACTION_VIEW,
				new String[] { Intent.CATEGORY_BROWSABLE }, WEIXIN_BUSINESS_CARD, 0)) {

			// Older Weixin versions are sent the card URL directly. The flags are distinct bits,
			// so adding them equals OR-ing them. Newer versions use a dedicated launch, and a
			// toast is shown if it fails.
			if (CommonUtil.isWeixinVerLess5(context)) {
				CommonUtil.startActivity(
						context,
						WEIXIN_PACKAGENAME,
						Intent.ACTION_VIEW,
						new String[] { Intent.CATEGORY_BROWSABLE },
						WEIXIN_BUSINESS_CARD,
						Intent.FLAG_ACTIVITY_NO_HISTORY
								+ Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
								+ Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			} else {
				if (!CommonUtil.startActivityForWeixinV5(context)) {
					Toast.makeText(context, "不支持", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
