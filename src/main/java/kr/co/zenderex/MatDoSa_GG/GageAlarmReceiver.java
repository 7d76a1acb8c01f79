/*
 * Handles an alarm broadcast by vibrating the device for 1000 ms, then builds a single-top intent
 * for MainActivity, wraps it in a PendingIntent and reads the current hour of the day.
 */
package kr.co.zenderex.MatDoSa_GG;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.util.Calendar;

public class GageAlarmReceiver extends BroadcastReceiver {
	private Vibrator vibrator;

	@Override
	public void onReceive(Context context, Intent intent) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(1000); //1초정도
		
		Intent notifyIntent = new Intent(context, MainActivity.class);

		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent.getActivity(context, 0, notifyIntent,0);
		Calendar calendar = Calendar.getInstance();
		calendar.get(Calendar.HOUR_OF_DAY);
	}
}
