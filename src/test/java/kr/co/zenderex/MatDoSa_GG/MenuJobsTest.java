/*
 * Drives the main menu's sub-screens from a fresh MainActivity. Each test taps at coordinates in
 * the 480x800 space and reads private fields through GameDriver.get. start resets the statics the
 * menu reads, then waits for the touchable main menu. open and backToMain wrap the repeated
 * tap-then-wait steps, comparing the menu's state object by identity with MenuView's menu_ fields.
 * Billing is set back to unpaid after each test, so a paid answer never carries into the next one.
 */
package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import MyFramework.Utils;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import stubs.Billing;
import stubs.GameServer;

/** The main menu's jobs, started from MainActivity and driven by taps at the code's touch areas. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	private GameDriver game;

	@Before
	public void toMenu() {
		game = start();
	}

	/** Resets what the menu jobs read, starts MainActivity and taps through the intro to the touchable main menu. */
	static GameDriver start() {
		// A zero gift time leaves the free-items gift available;
		// freeItemsGiveThreeOfAnItemThenCoolDown expects it to become 90000 after one claim.
		GameInfo.point_Gift_Time = 0;
		GameInfo.ItemBuyResult = false;
		GameInfo.ad_Coin = false;
		Billing.setPaid(false);
		// Cleared so a test that searches the recorded server requests sees only the ones made
		// during its own run.
		GameServer.requests.clear();
		GameDriver game = new GameDriver(false);
		game.toMenu();
		// Waiting on the state and on isTouchable, not the state alone, means every test starts
		// from the same point in the menu's entry animation.
		game.until(() -> GameDriver.get(game.screen(), "menuState") instanceof Menu_MAIN
				&& i(GameDriver.get(game.screen(), "menuState"), "menu_State") == 3
				&& (boolean) GameDriver.get(GameDriver.get(game.screen(), "menuState"), "isTouchable"), 100);
		return game;
	}

	@After
	public void unpaid() {
		Billing.setPaid(false);
	}

	/**
	 * Casting through Number lets the helper read byte, short, int or long fields alike.
	 */
	static int i(Object o, String f) {
		return ((Number) GameDriver.get(o, f)).intValue();
	}

	Object state() {
		return GameDriver.get(game.screen(), "menuState");
	}

	MenuView menu() {
		return (MenuView) game.screen();
	}

	/**
	 * Menu_MAIN's own state number. The tests show 3 as the idle main menu, 20 as the mode select,
	 * 7 as the resume pop-up, 11 as the free-items pop-up and 99 as the exit question.
	 */
	int main() {
		return i(menu().menu_MAIN, "menu_State");
	}

	/** Taps a main-menu button and waits for the state it opens. */
	Object open(float x, float y, Object expected) {
		// Fails after 20 frames if the expected state object never becomes current. The two extra
		// frames let the sub-screen settle before the next tap.
		game.tap(x, y);
		game.until(() -> state() == expected, 20);
		game.frames(2);
		return expected;
	}

	void backToMain(float x, float y) {
		game.tap(x, y);
		// Requires isTouchable as well as the state, so a following open does not tap during the
		// main menu's return animation.
		game.until(() -> state() == menu().menu_MAIN && (boolean) GameDriver.get(state(), "isTouchable"), 20);
	}

	@Test
	public void galleryTurnsCharactersAndCyclesFaces() {
		Object g = open(360, 200, menu().menu_GALLERY);
		// A leftward drag moves the gallery from character 0 to 1. The taps after it check that
		// the side arrows and the top buttons each step select by one.
		game.drag(300, 400, 100, 400);
		game.until(() -> i(g, "select") == 1 && i(g, "state") == 0, 40);
		game.tap(435, 400);
		game.until(() -> i(g, "select") == 2 && i(g, "state") == 0, 40);
		game.tap(45, 400);
		game.until(() -> i(g, "select") == 1 && i(g, "state") == 0, 40);
		game.tap(300, 40);
		game.until(() -> i(g, "select") == 2 && i(g, "state") == 0, 40);
		game.tap(150, 40);
		game.until(() -> i(g, "select") == 1 && i(g, "state") == 0, 40);
		// A tap in the middle advances faceNum by one, wrapping after 4 (for example, 3 becomes
		// 0). It is read right after the tap, before the state settles.
		int face = i(g, "faceNum");
		game.tap(240, 400);
		assertEquals((face + 1) % 4, i(g, "faceNum"));
		game.until(() -> i(g, "state") == 0 && !(boolean) GameDriver.get(g, "onBackFocus"), 20);
		assertEquals(1, i(g, "select"));
		backToMain(440, 650);
	}

	@Test
	public void galleryClothingLayersNeedManhwaModeAndAnUnlockedLayer() {
		// Marks the first layer of character 0 as unlocked. isFirstPlay 1 lets the story button go
		// straight to the mode select.
		GameInfo.npc_sub_count[0][0] = 1;
		GameInfo.isFirstPlay = 1;
		Object g = open(360, 200, menu().menu_GALLERY);
		// Before manhwa mode is bought, tapping the first layer button leaves onDress[0][0] at 0.
		game.tap(60, 750);
		assertEquals(0, ((byte[][]) GameDriver.get(g, "onDress"))[0][0]);
		game.back();
		game.tap(350, 280);
		game.until(() -> main() == 20, 10);
		game.buyManhwaMode();
		backToMain(40, 760);
		open(360, 200, menu().menu_GALLERY);
		// g is still the same gallery object after reopening, so this array is the live one and
		// the assertions below see each tap's effect.
		byte[][] dress = (byte[][]) GameDriver.get(g, "onDress");
		game.tap(60, 750);
		assertEquals(1, dress[0][0]);
		game.tap(180, 750);
		assertEquals("layer 2 is locked", 0, dress[0][1]);
		game.tap(60, 750);
		assertEquals(0, dress[0][0]);
		game.back();
		assertSame(menu().menu_MAIN, state());
	}

	@Test
	public void storyFirstPlayShowsThePrologueThenModeSelectAndNormalStartsTheGame() {
		// This test relies on the fresh-install value, so the story button shows the prologue.
		assertEquals(0, GameInfo.isFirstPlay);
		game.tap(350, 280);
		game.until(() -> game.screen() instanceof ManhwaView, 10);
		assertEquals(0, i(game.screen(), "stage_Num"));
		assertEquals(0, i(game.screen(), "mode"));
		game.until(() -> i(game.screen(), "state") == 1, 40);
		// Three drags turn the prologue's pages. After each drag it waits until the comic has
		// closed or its page turn has finished (onFocus false).
		for (int p = 0; p < 3; p++) {
			game.drag(400, 400, 200, 400);
			game.until(() -> !(game.screen() instanceof ManhwaView) || !(boolean) GameDriver.get(game.screen(), "onFocus"), 30);
		}
		game.until(() -> game.screen() instanceof MenuView, 40);
		assertEquals(20, main());
		assertEquals(1, GameInfo.isFirstPlay);
		assertEquals(1, GameInfo.isReadBook[0]);
		// After the prologue the player holds money[1] = 5, that is 50000 in 10000 units, and the
		// mode select is open.
		assertEquals(5, GameInfo.myGameViewer.player[0].money[1].getValue());
		game.tap(200, 300);
		game.until(() -> game.screen() instanceof PlayView, 20);
	}

	@Test
	public void storyManhwaModeUnpaidAsksForThePurchaseAndStaysOnModeSelect() {
		GameInfo.isFirstPlay = 1;
		game.tap(350, 280);
		game.until(() -> main() == 20, 10);
		// Unpaid, the manhwa-mode button leaves the mode select open and purchase_mode at 0. The
		// tap at (40, 760) then goes back to the idle main menu.
		game.tap(250, 550);
		game.frames(12);
		assertEquals(20, main());
		assertEquals(0, GameInfo.purchase_mode.getValue());
		game.tap(40, 760);
		assertEquals(3, main());
	}

	@Test
	public void modeSelectPaidManhwaModeLogsTheBuyAndOpensTheUnreadBook() {
		GameInfo.isFirstPlay = 1;
		game.tap(350, 280);
		game.until(() -> main() == 20, 10);
		game.buyManhwaMode();
		assertEquals(1, GameInfo.purchase_mode.getValue());
		// Waits for a recorded billing-log request that carries item_no=21, which the purchase
		// sends after the buy.
		game.until(() -> GameServer.requests.stream().anyMatch(r -> r.contains("billing-log.example/cms/user_price_log.asp") && r.contains("item_no=21")), 100);
		assertEquals(20, main());
		// With the mode now paid, the same button opens the comic at stage 1.
		game.tap(250, 550);
		game.until(() -> game.screen() instanceof ManhwaView, 20);
		assertEquals(1, i(game.screen(), "stage_Num"));
	}

	@Test
	public void modeSelectWithASavedGameShowsTheResumePopUp() {
		GameInfo.isFirstPlay = 1;
		// gameING 1 makes the normal-mode button ask to resume, state 7. It is cleared at the end
		// because the other tests expect 0.
		GameInfo.gameING = 1;
		game.tap(350, 280);
		game.until(() -> main() == 20, 10);
		game.tap(200, 300);
		game.until(() -> main() == 7, 20);
		game.tap(240, 400);
		game.until(() -> game.screen() instanceof PlayView, 10);
		GameInfo.gameING = 0;
	}

	@Test
	public void shopTabsBuyCheckAndUnpaidAnswer() {
		Object s = open(340, 370, menu().menu_SHOP);
		// State 1 is the shop's list. Tapping a tab sets sub_state, and tapping it again opens the
		// buy check, state 2.
		assertEquals(1, i(s, "state"));
		game.tap(340, 200);
		assertEquals(1, i(s, "sub_state"));
		game.tap(340, 200);
		assertEquals(2, i(s, "state"));
		game.frames(2);
		int before = GameInfo.myGameViewer.player[0].item_Count[0].getValue();
		// Billing answers unpaid, so the buy check stays open and item 0's count does not change.
		game.tap(150, 470);
		game.frames(3);
		assertEquals(2, i(s, "state"));
		assertEquals(before, GameInfo.myGameViewer.player[0].item_Count[0].getValue());
		game.tap(330, 470);
		assertEquals(1, i(s, "state"));
		game.tap(340, 300);
		assertEquals(3, i(s, "sub_state"));
		// Turning to item_page 1 and tapping the slot at (380, 397) selects item 7 and opens its
		// buy check.
		game.tap(310, 685);
		assertEquals(1, i(s, "item_page"));
		game.tap(380, 397);
		assertEquals(2, i(s, "state"));
		assertEquals(7, i(s, "item_select"));
		game.frames(2);
		game.tap(330, 470);
		backToMain(40, 760);
	}

	@Test
	public void helpTurnsThirteenPagesScrollsAndMailsFromPageTen() {
		Object h = open(340, 450, menu().menu_HELP);
		// The help text has thirteen pages, 0 to 12. Going back from page 0 wraps to 12, and going
		// forward from 12 wraps to 0.
		game.tap(170, 640);
		assertEquals(12, i(h, "explain_Select"));
		game.tap(300, 640);
		assertEquals(0, i(h, "explain_Select"));
		// A 360x340 block of pixels at (60, 230) is captured before and after the drag. A negative
		// scroll alone does not show the drawn text moved, so the pixels are compared too.
		int[] page = new int[360 * 340], moved = new int[360 * 340];
		game.frame.getPixels(page, 0, 360, 60, 230, 360, 340);
		game.drag(240, 500, 240, 300);
		game.frames(10);
		assertTrue(((Number) GameDriver.get(h, "scroll")).floatValue() < 0);
		game.frame.getPixels(moved, 0, 360, 60, 230, 360, 340);
		assertFalse("the text moved with the scroll", java.util.Arrays.equals(page, moved));
		// Ten forward taps from page 0 reach page 10, where the button at (240, 445) starts an
		// ACTION_SENDTO intent with a mailto address.
		for (int p = 0; p < 10; p++) game.tap(300, 640);
		assertEquals(10, i(h, "explain_Select"));
		game.tap(240, 445);
		Intent mail = shadowOf(GameInfo.mainActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		backToMain(40, 760);
	}

	@Test
	public void optionsAreSavedAndThePushToggleArmsOrCancelsTheDailyAlarm() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) GameInfo.mainActivity.getSystemService(Context.ALARM_SERVICE));
		open(140, 750, menu().menu_OPTION);
		// These four taps change volume, speed, vibration and the panel color. The first bytes of
		// option_data must then read 4, 3, 0, 0, 0.
		game.tap(392, 194);
		game.tap(242, 255);
		game.tap(242, 315);
		game.tap(391, 376);
		assertEquals(4, GameInfo.volume);
		assertEquals(3, GameInfo.speed);
		assertEquals(0, GameInfo.isVibe);
		assertEquals(0, GameInfo.panColor);
		assertEquals(0, GameInfo.push_Chk);
		// push_Chk goes from 0 to 1. Leaving the menu with 1 schedules no alarm and writes {1} to
		// sin_New_push.
		game.tap(242, 433);
		assertEquals(1, GameInfo.push_Chk);
		backToMain(40, 750);
		assertNull(alarms.getNextScheduledAlarm());
		assertArrayEquals(new byte[] { 4, 3, 0, 0, 0 }, java.util.Arrays.copyOf(Utils.file_Read("option_data"), 5));
		assertArrayEquals(new byte[] { 1 }, Utils.file_Read("sin_New_push"));

		open(140, 750, menu().menu_OPTION);
		game.tap(242, 315);
		assertEquals(1, GameInfo.isVibe);
		// Setting push_Chk back to 0 and leaving with the back key schedules an RTC_WAKEUP alarm
		// about 24 hours ahead, within a minute. It targets WakeUpAlarmReceiver and writes {0} to
		// sin_New_push.
		game.tap(392, 433);
		assertEquals(0, GameInfo.push_Chk);
		game.back();
		assertSame(menu().menu_MAIN, state());
		ShadowAlarmManager.ScheduledAlarm a = alarms.getNextScheduledAlarm();
		assertNotNull(a);
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		assertTrue(Math.abs(a.triggerAtTime - System.currentTimeMillis() - 24 * 3600 * 1000L) < 60000);
		assertEquals(WakeUpAlarmReceiver.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		assertArrayEquals(new byte[] { 0 }, Utils.file_Read("sin_New_push"));
	}

	@Test
	public void rankingShowsTheLocalStats() {
		// Two wins and one loss are set before opening, so the ranking reads them; the test
		// expects state 12 and win_ani 3.
		GameInfo.myGameViewer.player[0].win.setValue(2);
		GameInfo.myGameViewer.player[0].lose.setValue(1);
		Object r = open(340, 540, menu().menu_RANKING);
		assertEquals(12, i(r, "state"));
		assertEquals(3, i(r, "win_ani"));
		backToMain(40, 760);
	}

	@Test
	public void comicLibraryOpensBookZeroFreeAndAsksToBuyTheOthers() {
		// With scenario_Num 1, book 0 at (90, 200) opens, while the book at (240, 200) asks to buy
		// (state 5). That request stays unpaid and closes to state 0 from (240, 625).
		GameInfo.scenario_Num.setValue(1);
		Object m = open(330, 610, menu().menu_MANHWA);
		game.tap(240, 200);
		assertEquals(5, i(m, "state"));
		game.frames(2);
		game.tap(240, 510);
		assertEquals(5, i(m, "state"));
		game.tap(240, 625);
		assertEquals(0, i(m, "state"));
		game.tap(90, 200);
		assertEquals(4, i(m, "state"));
		game.tap(240, 400);
		game.until(() -> game.screen() instanceof ManhwaView, 10);
		assertEquals(0, i(game.screen(), "stage_Num"));
		// The library opens the comic with mode 1, while the story path opens it with mode 0.
		assertEquals(1, i(game.screen(), "mode"));
	}

	@Test
	public void freeItemsGiveThreeOfAnItemThenCoolDown() {
		int[] before = new int[13];
		// All 13 item counts are summed before and after the claim, so the gift can pick any item
		// and must add exactly 3 in total.
		for (int k = 0; k < 13; k++) before[k] = GameInfo.myGameViewer.player[0].item_Count[k].getValue();
		game.tap(230, 750);
		game.until(() -> main() == 11, 10);
		game.tap(240, 400);
		assertEquals(3, main());
		assertEquals(90000L, GameInfo.point_Gift_Time);
		int gained = 0;
		for (int k = 0; k < 13; k++) gained += GameInfo.myGameViewer.player[0].item_Count[k].getValue() - before[k];
		assertEquals(3, gained);
		// During the cooldown the gift button no longer opens the pop-up, and the main menu stays
		// at state 3.
		game.tap(230, 750);
		game.frames(5);
		assertEquals(3, main());
	}

	@Test
	public void exitAsksThenFinishes() {
		// The back key opens the exit question (99), and a second back closes it. Only the tap at
		// (150, 480) finishes the activity; (335, 480) cancels it.
		game.back();
		assertEquals(99, main());
		game.frames(2);
		game.tap(335, 480);
		assertEquals(3, main());
		game.back();
		game.back();
		assertEquals(3, main());
		game.back();
		game.frames(2);
		assertFalse(GameInfo.mainActivity.isFinishing());
		game.tap(150, 480);
		assertTrue(GameInfo.mainActivity.isFinishing());
	}
}
