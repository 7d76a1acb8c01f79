/*
 * Hosts the game. It goes full-screen in portrait, stores itself and the screen size in GameInfo,
 * and stacks the game view under three web views that start hidden, with the play banner pinned to
 * the bottom. A main-looper handler arms or cancels a once-a-day wake-up alarm, and onCreate feeds
 * it the saved push setting. The remaining public methods show web pages and ads, start purchases,
 * take the local time and open a mail app, while onPause and onResume toggle GameInfo.isPause.
 */
package kr.co.zenderex.MatDoSa_GG;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import stubs.Ads;
import stubs.Billing;

public class MainActivity extends Activity {

	public WebView webViewNotice, webViewBanner, webViewPlayBanner;
	public Handler ReleaseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// MyGameView reads these while it is built.
		GameInfo.mainActivity = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		GameInfo.lcdWidth = dm.widthPixels;
		GameInfo.lcdHeight = dm.heightPixels;

		webViewNotice = new WebView(this);
		webViewBanner = new WebView(this);
		webViewPlayBanner = new WebView(this);
		webViewNotice.setVisibility(View.GONE);
		webViewBanner.setVisibility(View.GONE);
		webViewPlayBanner.setVisibility(View.GONE);
		// The banner is 150/800 of the screen height, so a 1600 px screen gives 300 px.
		// Multiplying first keeps the integer division from losing the fraction.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, GameInfo.lcdHeight * 150 / 800);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		webViewPlayBanner.setLayoutParams(lp);

		// push_Chk: 0 = on arms the daily wake-up alarm, 1 = off cancels it.
		ReleaseHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				AlarmManager aManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				// The request code and intent are the same each time, so cancel finds the
				// PendingIntent that an earlier message armed.
				PendingIntent pIntent = PendingIntent.getBroadcast(MainActivity.this, 0, new Intent(MainActivity.this, WakeUpAlarmReceiver.class), 0);
				if (msg.what == 0)
					aManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 24 * 60 * 60 * 1000, pIntent);
				else if (msg.what == 1)
					aManager.cancel(pIntent);
			}
		};

		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(new MyGameView(this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		layout.addView(webViewNotice);
		layout.addView(webViewBanner);
		layout.addView(webViewPlayBanner);
		setContentView(layout);

		// The daily alarm follows the saved push setting from the start, not only from its toggles.
		GameInfo.saveData.push_Read_XFile();
		ReleaseHandler.sendEmptyMessage(GameInfo.push_Chk);
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameInfo.isPause = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameInfo.isPause = false;
	}

	public void webViewSetVisibility(WebView view, String url) {
		// A null url hides the view without loading anything.
		if (url != null) {
			view.loadUrl(url);
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	// 0 shows the banner ad, 1 hides it.
	public void adView_State(int state) {
		Ads.setBanner(state == 0);
	}

	public void mAd_Start() {
		Ads.showRewarded(new Runnable() {
			public void run() {
				// Only raises GameInfo.ad_Coin; nothing in this class clears it.
				GameInfo.ad_Coin = true;
			}
		});
	}

	public void displayInterstitial() {
		Ads.showInterstitial();
	}

	// Local clock; isNetConnect stops the per-frame calls.
	public void getRealTime() {
		GameInfo.currTime = System.currentTimeMillis();
		GameInfo.beforeTime = GameInfo.currTime;
		GameInfo.isNetConnect = true;
	}

	public void popPurchaseDig(String code, String title) {
		// ItemBuyResult is set only on a true result and is never cleared here.
		if (Billing.purchase(code, title))
			GameInfo.ItemBuyResult = true;
	}

	public void sendEMAIL() {
		// Posted to the UI thread so the method can be called from any thread.
		runOnUiThread(new Runnable() {
			public void run() {
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@studio.example")));
			}
		});
	}
}
