/*
 * Receives a daily reminder alarm: each delivery vibrates for one second, logs the call and
 * schedules the same broadcast again 24 hours later, so the reminder repeats for as long as each
 * delivery reschedules.
 */
package kr.co.zenderex.MatDoSa_GG;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;

import java.util.Calendar;

public class WakeUpAlarmReceiver extends BroadcastReceiver {
	
	private static final String TAG_LOG = "AlarmReceiver";
	private Vibrator vibrator;
	
	private String pushString;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(1000);
		
		pushString = "사형! 요괴 퇴치가 뜸하시군요. 린이 사형의 활약을 기대하고 있어요 !";
		
		Log.d(TAG_LOG, "알람 호출");
		
		notify(context, intent);
	}
	
	private void notify(Context mContext, Intent intent) {
		
    	Intent notificationIntent = new Intent(mContext, MainActivity.class);
    	notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	PendingIntent pendingNotificationIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
		
		Calendar c = Calendar.getInstance();
		int curHour = c.get(Calendar.HOUR_OF_DAY);
		
		if(curHour >= 9) {
		}
		
        // 알람 받을 인텐트 정의
		AlarmManager aManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		Intent intent_ = new Intent(mContext, WakeUpAlarmReceiver.class);
		intent_.putExtra("msg", 1);
		// Request code 0 and the same target class give a matching PendingIntent every time, since
		// extras take no part in intent matching, so set replaces any pending alarm instead of
		// adding a second one.
		PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, intent_, 0);

		// 하루 뒤 다시 호출
		aManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+24*60*60*1000, pIntent);
	}
}
