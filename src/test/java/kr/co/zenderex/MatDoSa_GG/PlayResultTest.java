/*
 * Reaches the mode select in setUp, then each test ends a hand and taps the result screen's
 * buttons. endHand starts a normal game, forces a four-card month into a hand so the president
 * prompt ends the hand at the deal, and waits for the settlement. With broke, the loser is left
 * with 1 nyang, so the result screen takes its bankruptcy branch (state 2 instead of 0). The tests
 * then check the state numbers and the statics and saved data that each choice changes.
 */
package kr.co.zenderex.MatDoSa_GG;

import static kr.co.zenderex.MatDoSa_GG.PlayJobsTest.in;
import static kr.co.zenderex.MatDoSa_GG.PlayJobsTest.ps;
import static kr.co.zenderex.MatDoSa_GG.PlayJobsTest.st;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MyFramework.Utils;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screen's flows, from the mode select. A hand is ended through a president prompt at the deal. */
@RunWith(RobolectricTestRunner.class)
public class PlayResultTest {
	GameDriver g;
	PlayerData me, npc;

	@Before
	public void setUp() {
		PlayJobsTest.reset();
		g = PlayJobsTest.toMenu();
		g.throughPrologue();
		me = GameInfo.myGameViewer.player[0];
		npc = GameInfo.myGameViewer.player[1];
	}

	/** Starts a normal game unless one runs, ends the hand (player 0 wins on a president STOP, or the NPC on its president) and, if broke, leaves the loser with 1 nyang before the settlement. */
	void endHand(int winner, boolean broke) {
		// A test that already started a game from manhwa mode skips the normal-mode tap.
		if (!(g.screen() instanceof PlayView)) g.tap(200, 300);
		PlayJobsTest.toDealt(g);
		if (winner == 0) {
			PlayJobsTest.giveMonth(0, 1);
			g.until(() -> in(g, "Play_PUSH", 3), 20);
			g.frames(3);
			g.tap(240, 409);
			g.frames(3);
			g.tap(317, 316);
		} else {
			PlayJobsTest.giveMonth(1, 2);
			g.until(() -> in(g, "Play_PUSH", 10), 20);
			g.frames(3);
			g.tap(240, 409);
		}
		g.until(() -> in(g, "Play_RESULT", -1), 200);
		assertEquals(winner, WhaToo.winner);
		if (broke) {
			PlayerData loser = GameInfo.myGameViewer.player[1 - winner];
			// Zeroing every limb and then adding 1 leaves exactly 1 nyang before the result screen
			// settles.
			Utils.array_Init(loser.money, 0);
			loser.calculatePlus(1L);
		}
		g.until(() -> st(g) == (broke ? 2 : 0) && (int) GameDriver.get(ps(g), "result_Count") >= 13, 100);
	}

	@Test
	public void nextGameDealsAgain() {
		endHand(0, false);
		g.tap(187, 509);
		g.until(() -> in(g, "Play_PUSH", -1), 5);
		assertEquals(1, WhaToo.push);
		assertEquals(1, me.win.getValue());
	}

	@Test
	public void pushAfterAWinDoublesTheStake() {
		endHand(0, false);
		// After a win, push asks first (state 1); confirming deals again at push 2.
		g.tap(291, 509);
		assertEquals(1, st(g));
		g.frames(3);
		g.tap(144, 489);
		g.until(() -> in(g, "Play_PUSH", -1), 5);
		assertEquals(2, WhaToo.push);
	}

	@Test
	public void pushAfterALossSpendsAPushItem() {
		// After a loss, push needs an item 11: state 16 asks to use it, and confirming uses up the
		// only one.
		me.item_Count[11].setValue(1);
		endHand(1, false);
		g.tap(291, 509);
		assertEquals(16, st(g));
		g.tap(154, 499);
		g.until(() -> in(g, "Play_PUSH", -1), 5);
		assertEquals(2, WhaToo.push);
		assertEquals(0, me.item_Count[11].getValue());
	}

	@Test
	public void quitGoesToTheMenuAndEndsTheSavedGame() {
		endHand(0, false);
		g.tap(82, 509);
		assertTrue(g.screen() instanceof MenuView);
		assertEquals(0, GameInfo.gameING);
	}

	@Test
	public void revivalByTheRewardedAdRestoresTheMoneyAndPlaysOn() {
		// From the bankruptcy branch, next opens state 7, and the rewarded-ad button restores all
		// 13 limbs from temp_money before the VS screen.
		endHand(1, true);
		g.tap(187, 509);
		assertEquals(7, st(g));
		g.tap(240, 676);
		g.until(() -> in(g, "Play_VS", -1), 10);
		for (int i = 0; i < 13; i++) assertEquals(me.temp_money[i].getValue(), me.money[i].getValue());
		assertTrue(!me.bankruptcyCheck());
	}

	@Test
	public void givingUpAfterBankruptcyResetsAllProgress() {
		// Giving up (state 8, then confirm) clears the book and first-play flags. It saves player
		// 0 back at the starting 50000.
		GameInfo.now_npc.setValue(0);
		GameInfo.isReadBook[3] = 1;
		endHand(1, true);
		g.tap(187, 509);
		g.tap(240, 742);
		assertEquals(8, st(g));
		g.tap(145, 473);
		assertTrue(g.screen() instanceof MenuView);
		assertEquals(0, GameInfo.isReadBook[3]);
		assertEquals(0, GameInfo.isFirstPlay);
		PlayerData saved = new PlayerData();
		saved.readPlayerData(0);
		assertEquals(5, saved.money[1].getValue()); // 50000 in 10000 units
	}

	@Test
	public void beatingAnOpponentOffersManhwaModeThenMovesToTheNextOne() {
		// A broke NPC counts as beaten: state 23 offers manhwa mode, and declining moves to
		// opponent 1's scenario with the saved game ended.
		endHand(0, true);
		g.tap(187, 509);
		assertEquals(23, st(g));
		g.tap(330, 507);
		g.until(() -> in(g, "Play_SCENARIO", -1), 5);
		assertEquals(1, GameInfo.now_npc.getValue());
		assertEquals(1, GameInfo.npc_sub_count[0][0]);
		assertEquals(0, GameInfo.gameING);
	}

	@Test
	public void tenGamesWithoutAReviewAskForOneWhenBeatingAnOpponent() {
		// With 9 wins and no review written, this win is the tenth and opens the review ask (56).
		// Answering it gives 5 of item 0 and moves to state 57.
		me.win.setValue(9);
		GameInfo.isWritePostScript = 0;
		int before = me.item_Count[0].getValue();
		endHand(0, true);
		g.tap(187, 509);
		assertEquals(56, st(g));
		g.tap(70, 410);
		g.tap(300, 490);
		assertEquals(57, st(g));
		assertEquals("the review's reward", before + 5, me.item_Count[0].getValue());
	}

	@Test
	public void theComicFollowsBeatingAnOpponentInManhwaMode() {
		g.buyManhwaMode();
		// Marking book 1 as read lets the manhwa-mode button start a game instead of opening that
		// comic. After the win, state 6 leads into comic stage 2.
		GameInfo.isReadBook[1] = 1;
		g.tap(250, 550);
		g.until(() -> g.screen() instanceof PlayView, 30);
		endHand(0, true);
		g.tap(187, 509);
		assertEquals(6, st(g));
		g.frames(30);
		g.tap(240, 400);
		g.until(() -> g.screen() instanceof ManhwaView, 20);
		assertEquals(2, GameDriver.get(g.screen(), "stage_Num"));
	}
}
