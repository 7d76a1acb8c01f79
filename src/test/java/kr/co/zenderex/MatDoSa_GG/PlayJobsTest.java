/*
 * Walks the game from MainActivity to the play screen and into a dealt hand, then checks the play
 * jobs that run before a turn. A play state is recognized by the simple class name of PlayView's
 * playState plus its state number. The static helpers are also used by GameplayTest and
 * PlayResultTest. reset puts back the statics a fresh install has, because they outlive each
 * activity. giveMonth rewrites WhaToo's card arrays to force all four cards of a month into one
 * hand, which ends the hand at once through the president prompt.
 */
package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import MyFramework.Utils;
import java.util.Arrays;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.Billing;

/** The play screen's jobs before the turn: scenario, VS, the deal's president prompts, resuming a saved game. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
	GameDriver g;

	/** Static state the play jobs read, as a fresh install has it. */
	static void reset() {
		WhaToo.winner = 0;
		// push 1 is the plain stake that the result tests compare a pushed game's 2 against.
		WhaToo.push = 1;
		WhaToo.shin_gage = 0;
		WhaToo.fill_shin_gage = 0;
		Arrays.fill(WhaToo.itemUse_time, (byte) 0);
		GameInfo.isShinBonusInfoView = 1;
		GameInfo.reward_State = 0;
		GameInfo.ItemBuyResult = false;
		GameInfo.ad_Coin = false;
		Utils.array_Init(GameInfo.itemAllUse, 0);
		Billing.setPaid(false);
	}

	@Before
	public void setUp() {
		reset();
	}

	@After
	public void tearDown() {
		Billing.setPaid(false);
	}

	/** Start command up to the menu. */
	static GameDriver toMenu() {
		GameDriver g = new GameDriver(false);
		g.toMenu();
		return g;
	}

	/** Menu → Story (prologue comic on a first run) → mode select → normal panel. */
	static void toPlay(GameDriver g) {
		g.throughPrologue();
		g.tap(200, 300);
	}

	static PlayView pv(GameDriver g) {
		return (PlayView) g.screen();
	}

	static Object ps(GameDriver g) {
		return GameDriver.get(pv(g), "playState");
	}

	static int st(GameDriver g) {
		return (int) GameDriver.get(ps(g), "state");
	}

	/**
	 * A negative sub matches any state number within the named play state.
	 */
	static boolean in(GameDriver g, String state, int sub) {
		return g.screen() instanceof PlayView && ps(g).getClass().getSimpleName().equals(state) && (sub < 0 || st(g) == sub);
	}

	/** Skips the scenario, taps the VS screen and stops when the deal is dealt (Play_PUSH joker check). */
	static void toDealt(GameDriver g) {
		g.until(() -> g.screen() instanceof PlayView, 50);
		// Bounded at 300 steps with no failure of its own, so the assertion after the loop reports
		// a deal that never reached Play_PUSH sub-state 1.
		for (int i = 0; i < 300 && !in(g, "Play_PUSH", 1); i++) {
			// The VS screen is tapped only after its ani_Count passes 10, because
			// vsTakesATapAfterTenFramesAndDeals shows that an earlier tap is not taken.
			if (in(g, "Play_SCENARIO", 3)) g.tap(40, 760);
			else if (in(g, "Play_VS", -1) && (int) GameDriver.get(ps(g), "ani_Count") > 10) g.tap(240, 400);
			else g.frame();
		}
		assertTrue(in(g, "Play_PUSH", 1));
	}

	/** Runs the deal on to the player's turn. */
	static void toWait(GameDriver g) {
		g.until(() -> in(g, "Play_WAIT", 0) && WhaToo.now_player == 0, 200);
	}

	/** Gives player p all four cards of a month, swapping them with cards from the hand, floor or pile. */
	static void giveMonth(int p, int month) {
		for (int c = (month - 1) * 4; c < month * 4; c++) {
			byte[] hand = WhaToo.player_pae[p];
			if (indexOf(hand, c) >= 0) continue;
			int h = 0;
			while (hand[h] == 99 || WhaToo.whaToo[hand[h]][0] == month) h++;
			// Looks in the opponent's hand, giri_pae, and each bottom_pae row, in that order, and
			// swaps with the first place holding the card.
			byte[][] places = new byte[2 + WhaToo.bottom_pae.length][];
			places[0] = WhaToo.player_pae[1 - p];
			places[1] = WhaToo.giri_pae;
			System.arraycopy(WhaToo.bottom_pae, 0, places, 2, WhaToo.bottom_pae.length);
			for (byte[] a : places) {
				int i = indexOf(a, c);
				if (i >= 0) {
					a[i] = hand[h];
					hand[h] = (byte) c;
					break;
				}
			}
		}
	}

	static int indexOf(byte[] a, int c) {
		for (int i = 0; i < a.length; i++) if (a[i] == c) return i;
		return -1;
	}

	@Test
	public void scenarioPagesTurnOnATapAndSkipGoesToVs() {
		g = toMenu();
		toPlay(g);
		g.until(() -> in(g, "Play_SCENARIO", 3), 100);
		g.tap(240, 300);
		// A tap on the scenario turns one page. The tap at (40, 760) skips the rest and marks
		// scenario 0 as read.
		assertEquals(1, GameDriver.get(pv(g).drawScenario, "nowPage"));
		g.tap(40, 760);
		g.until(() -> in(g, "Play_VS", -1), 20);
		assertEquals(1, GameInfo.isReadScene[0]);
	}

	@Test
	public void vsTakesATapAfterTenFramesAndDeals() {
		g = toMenu();
		toPlay(g);
		g.until(() -> in(g, "Play_SCENARIO", 3), 100);
		g.tap(40, 760);
		g.until(() -> in(g, "Play_VS", -1), 20);
		g.tap(240, 400);
		assertTrue("too early", in(g, "Play_VS", -1));
		g.frames(10);
		g.tap(240, 400);
		g.until(() -> in(g, "Play_PUSH", -1), 5);
	}

	@Test
	public void playerPresidentOkThenStopWinsTheHand() {
		g = toMenu();
		toPlay(g);
		toDealt(g);
		giveMonth(0, 1);
		g.until(() -> in(g, "Play_PUSH", 3), 20);
		// Sub-state 3 is the player's president prompt. OK moves to 7, the next two taps toggle
		// bottomPaeView, and STOP at (317, 316) ends the hand won by player 0.
		g.frames(3);
		g.tap(240, 409);
		assertEquals(7, st(g));
		g.frames(3);
		g.tap(240, 413);
		assertTrue(GameDriver.get(ps(g), "bottomPaeView").equals(true));
		g.tap(240, 413);
		g.tap(317, 316);
		g.until(() -> in(g, "Play_RESULT", -1), 200);
		assertEquals(0, WhaToo.winner);
	}

	@Test
	public void npcPresidentOkLetsTheNpcTakeTheHand() {
		g = toMenu();
		toPlay(g);
		toDealt(g);
		giveMonth(1, 2);
		// Sub-state 10 is the NPC's president prompt; OK there lets the NPC win the hand.
		g.until(() -> in(g, "Play_PUSH", 10), 20);
		g.frames(3);
		g.tap(240, 409);
		g.until(() -> in(g, "Play_RESULT", -1), 200);
		assertEquals(1, WhaToo.winner);
	}

	@Test
	public void aSavedGameResumesAfterARestartFromThePopUp() {
		g = toMenu();
		toPlay(g);
		toDealt(g);
		toWait(g);
		// The hand is copied before the statics are cleared and the hand is blanked. The final
		// equality can then only hold if the saved game was read back on resume.
		byte[] hand = WhaToo.player_pae[0].clone();
		// A new MainActivity: statics as a fresh process would have them.
		GameInfo.gameING = 0;
		GameInfo.isFirstPlay = 0;
		GameInfo.isReadScene[0] = 0;
		Arrays.fill(WhaToo.player_pae[0], (byte) 99);
		// The first activity is taken through pause, stop and destroy before a second GameDriver
		// starts a new one.
		g.controller.pause().stop().destroy();
		g = toMenu();
		assertEquals(1, GameInfo.gameING);
		g.tap(350, 280);
		g.frames(3);
		assertTrue("no prologue again", g.screen() instanceof MenuView);
		g.tap(200, 300);
		g.until(() -> (int) GameDriver.get(GameDriver.get(g.screen(), "menu_MAIN"), "menu_State") == 7, 20);
		g.tap(240, 400);
		g.until(() -> in(g, "Play_WAIT", 0), 20);
		assertEquals(Arrays.toString(hand), Arrays.toString(WhaToo.player_pae[0]));
		assertEquals(1, GameInfo.isReadScene[0]);
	}
}
