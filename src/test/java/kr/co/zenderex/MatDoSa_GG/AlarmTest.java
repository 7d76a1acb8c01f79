/*
 * Robolectric tests that broadcast straight to each alarm receiver and check that it vibrated for
 * 1000 ms. The wake-up receiver must also schedule an RTC_WAKEUP alarm aimed back at itself, at
 * least a day ahead.
 */
package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The two alarm receivers, reached by a broadcast as the system delivers it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Idling the main looper dispatches the queued broadcast, so the receiver has run before any
	 * assertion.
	 */
	void deliver(Class<?> receiver) {
		app.sendBroadcast(new Intent(app, receiver));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void wakeUpAlarmVibratesAndReArmsForTheNextDay() {
		long before = System.currentTimeMillis();
		deliver(WakeUpAlarmReceiver.class);
		assertEquals(1000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
		// before is read ahead of delivery, so the bound holds whatever clock reading the receiver
		// itself uses.
		assertTrue(next.getTriggerAtMs() >= before + 24 * 3600 * 1000L);
		assertEquals(WakeUpAlarmReceiver.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void gageAlarmVibrates() {
		deliver(GageAlarmReceiver.class);
		assertEquals(1000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
}
