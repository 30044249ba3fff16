/*
 * Shows a fading splash screen and then routes to the help screen on first install, or to the
 * reader otherwise. For an app version not yet in the stored whitelist, when the bundled book is
 * missing from the card's Books folder, a background thread copies it from assets. The thread
 * records the version only after a successful copy.
 */
package com.valvivia.susliks.reader.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;
import com.valvivia.susliks.reader.R;
import com.valvivia.susliks.reader.utils.CommonUtil;
import com.valvivia.susliks.reader.utils.ConfigManager;

import java.io.File;
import java.util.ArrayList;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.library.Book;

public class SplashActivity extends Activity {
    /**
     * This field is written by the copy thread and is true only when exporting the asset
     * succeeded.
     */
    private boolean mIsWriteLog = false; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ArrayList<String> whiteList = ConfigManager.getInstanse(this).getWhiteList();
        String curr_version_code = ""+ CommonUtil.getAppVersionCode(SplashActivity.this, "com.valvivia.susliks.reader");
        String filePath = Paths.cardDirectory() + "/Books/1000.epub";
        File file = new File(filePath);
        // The copy runs only if both conditions hold. For example, if version 12 is not listed and
        // the file is absent, the book is copied. Once "12" is recorded, later launches skip the
        // copy even if the file disappears.
        if (!whiteList.contains(curr_version_code) && !file.exists()){
                new Thread(new Runnable() {
                        @Override
                        public void run() {
                                // The copy runs off the UI thread. A failed copy leaves the
                                // version unrecorded, so the copy is tried again on the next
                                // launch.
                                mIsWriteLog = CommonUtil.exportAssertFile(getApplicationContext(), "data/book/1000.epub", filePath);
                                if (mIsWriteLog){
                                    whiteList.add(curr_version_code);
                                    ConfigManager.getInstanse(SplashActivity.this).putWhiteList(SplashActivity.this, whiteList);
                                }
                        }
                }).start();
        }
		// The fade runs from 30% to full opacity over 1500 ms.
		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(1500);
		findViewById(R.id.splash_layout).startAnimation(aa);
		aa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				try {
					// This pauses a further 500 ms on the UI thread before leaving. If the thread
					// is interrupted, redirectTo is skipped.
					Thread.sleep(500);
					redirectTo();
				} catch (InterruptedException e) {					
				}
			}
		});
	}

	private void redirectTo() {
		ConfigManager configManager = ConfigManager.getInstanse(this);
		// Storing the installed flag makes only the first launch show HelpActivity.
		if (configManager.getIsNewInstalled()) {
			configManager.putInstalledFlag();
			Intent intent = new Intent(this, HelpActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, FBReader.class);
			startActivity(intent);
		}

		// Finishing the splash keeps Back from returning to it.
		finish();
	}
	
	private void openBook(Book book) {
	    // CLEAR_TOP brings an existing FBReader in the task forward to open the given path.
	    startActivity(new Intent(getApplicationContext(), FBReader.class).setAction(Intent.ACTION_VIEW).putExtra(FBReader.BOOK_PATH_KEY, book.File.getPath()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	  }
	
	private void windowsAd() {
		final InterstitialAd iad = new InterstitialAd(this, "YOUR_GDT_APP_ID",
				"YOUR_GDT_POSITION_ID");
		iad.setAdListener(new InterstitialAdListener() {
			@Override
			public void onFail() {
			}

			@Override
			public void onBack() {
			}

			@Override
			public void onAdReceive() {
				// The ad is shown only after it loads; failure and back do nothing.
				iad.show();
			}
		});
		iad.loadAd();
	}

}
