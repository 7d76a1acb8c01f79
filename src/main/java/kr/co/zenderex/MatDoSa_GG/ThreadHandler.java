/*
 * Turns integer message codes into UI work on GameInfo.mainActivity: opening store links,
 * switching the ad view state, setting the notice and play-banner web views, and starting ads or
 * an interstitial. setMessage posts a Message carrying what and arg1, and handleMessage runs it
 * later on the thread whose Looper the handler belongs to.
 */
package kr.co.zenderex.MatDoSa_GG;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class ThreadHandler extends Handler {
	
	String packageName = null;
	int packageCount = 0;
	
	public void init() {
		
	}
	
	/**
	 * Handler.sendMessage may be called from any thread; the work itself runs only when the Looper
	 * dispatches it.
	 */
	public void setMessage(int what, int arg1) {
		
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		
		sendMessage(msg);
	}
	
	@Override
    public void handleMessage(Message msg) {
		
		// Unknown what codes are ignored. For codes 4, 5 and 8 only arg1 100 and 101 act, and any
		// other arg1 does nothing; code 2 uses arg1 as an index into GameInfo.OTHERMARKETLINK.
		if(msg.what == 2) {
			GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GameInfo.OTHERMARKETLINK[msg.arg1])));
		}
		else if(msg.what == 4) {
			if(msg.arg1 == 100) {
				GameInfo.mainActivity.adView_State(0);
			}
			else if(msg.arg1 == 101) {
				GameInfo.mainActivity.adView_State(1);
			}
		}
		else if(msg.what == 5) {
			if(msg.arg1 == 100) {
				GameInfo.mainActivity.webViewSetVisibility(GameInfo.mainActivity.webViewNotice, "http://game.studio.example:1180/notice/notice_view.asp?gid=11&uid=" + GameInfo.u_Id + "&telco=g&no_num=" + GameInfo.info_Cnt);
				// After showing the notice numbered info_Cnt, the count steps down and keeps
				// stepping past entries whose info_Chk flag is 1, never below 0; e.g. from 5, with
				// info_Chk[4]=1 and info_Chk[3]=0, it stops at 3.
				GameInfo.info_Cnt--;
				
				for(int j=GameInfo.info_Cnt;j>0;j--) {
					if(GameInfo.info_Chk[GameInfo.info_Cnt] != 1) {
						break;
					}
					--GameInfo.info_Cnt;
				}
				
			}
			else if(msg.arg1 == 101) {
				GameInfo.mainActivity.webViewSetVisibility(GameInfo.mainActivity.webViewNotice, null);
			}
		}
		else if(msg.what == 6) {
			GameInfo.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SamplePublisher")));
		}
		else if(msg.what == 8) {
			if(msg.arg1 == 100) {
				GameInfo.mainActivity.webViewSetVisibility(GameInfo.mainActivity.webViewPlayBanner, "http://studio.example/playbanner/play_banner.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4");
			}
			else if(msg.arg1 == 101) {
				GameInfo.mainActivity.webViewSetVisibility(GameInfo.mainActivity.webViewPlayBanner, null);
			}
		}
		else if(msg.what == 11) {
			GameInfo.mainActivity.mAd_Start();
		}
		else if(msg.what == 15) {
			GameInfo.mainActivity.displayInterstitial();
		}
	}
}
