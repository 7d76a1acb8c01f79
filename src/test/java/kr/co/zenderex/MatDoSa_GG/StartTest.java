/*
 * Starts the game from nothing through GameDriver. One test goes from the intro to the menu with a
 * tap. The other checks that a fresh start sets push_Chk to 0 and schedules an alarm whose intent
 * targets WakeUpAlarmReceiver.
 */
package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheIntroThenTheMenuAfterATap() {
		GameDriver game = new GameDriver(false);
		game.until(() -> game.screen() instanceof IntroView, 3000);
		// S_INTRO is 3; a tap counts once ani_count passes 15.
		game.until(() -> (int) GameDriver.get(game.screen(), "state") == 3 && (int) GameDriver.get(game.screen(), "ani_count") > 15, 3000);
		game.tap(240, 400);
		game.until(() -> game.screen() instanceof MenuView, 50);
	}

	@Test
	public void aFreshStartWithPushOnArmsTheDailyAlarm() {
		// Only one frame runs before the checks, so the alarm must be armed during startup.
		new GameDriver(false).frame();
		assertEquals(0, GameInfo.push_Chk);
		AlarmManager alarms = (AlarmManager) GameInfo.mainActivity.getSystemService(Context.ALARM_SERVICE);
		assertEquals(WakeUpAlarmReceiver.class.getName(),
				shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
	}
}
