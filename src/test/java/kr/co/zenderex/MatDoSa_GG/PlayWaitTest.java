/*
 * Drives the player's turn screen from a freshly dealt game, which PlayJobsTest's reset, menu,
 * play and deal helpers set up. Each test taps screen coordinates, then checks one of three
 * things: the play state's sub-state (st), fields read through GameDriver.get, or WhaToo's static
 * counters. All twelve of player 0's item counts start at zero, so each test stocks any item it
 * uses. tearDown clears the billing paid flag so a purchase in one test never carries into the
 * next.
 */
package kr.co.zenderex.MatDoSa_GG;

import static kr.co.zenderex.MatDoSa_GG.PlayJobsTest.in;
import static kr.co.zenderex.MatDoSa_GG.PlayJobsTest.ps;
import static kr.co.zenderex.MatDoSa_GG.PlayJobsTest.pv;
import static kr.co.zenderex.MatDoSa_GG.PlayJobsTest.st;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.Billing;

/** The jobs of the player's turn screen (Play_WAIT) around the cards themselves. */
@RunWith(RobolectricTestRunner.class)
public class PlayWaitTest {
	GameDriver g;
	PlayerData me;

	@Before
	public void setUp() {
		// The helpers must run in this order: reset, menu, new game, deal. me is taken after
		// dealing, from player 0 of GameInfo.myGameViewer.
		PlayJobsTest.reset();
		g = PlayJobsTest.toMenu();
		PlayJobsTest.toPlay(g);
		PlayJobsTest.toDealt(g);
		me = GameInfo.myGameViewer.player[0];
		// With every count at zero, a second tap on an unstocked item goes to the shop instead of
		// using it.
		for (int i = 0; i < 12; i++) me.item_Count[i].setValue(0);
	}

	@After
	public void tearDown() {
		Billing.setPaid(false);
	}

	/**
	 * Every test except the charm-gauge one calls this before its first tap.
	 */
	void toWait() {
		PlayJobsTest.toWait(g);
	}

	int count(int item) {
		return me.item_Count[item].getValue();
	}

	// Item window row 1 holds items 3, 2, 1, 0, 4, 5 in 66-px slots from x 46.
	void tapItem(int item) {
		// Example: item 2 maps to slot 1, so x = 76 + 66 = 142. Item 5 keeps slot 5, so x = 76 +
		// 330 = 406. The 76 is 30 px into the first slot.
		int slot = item < 4 ? 3 - item : item;
		g.tap(76 + slot * 66, 286);
	}

	@Test
	public void itemWindowSelectsUsesNoticesAndSendsAnEmptySlotToTheShop() {
		toWait();
		// (240, 370) opens the item window as sub-state 4. The first tap on an item only selects
		// it, and a second tap on the same item acts on it; with zero stock that means the shop.
		g.tap(240, 370);
		assertEquals(4, st(g));
		tapItem(2);
		assertEquals(2, GameDriver.get(ps(g), "item_select"));
		tapItem(2);
		assertSame(pv(g).S_SHOP, ps(g));
		g.back();
		g.until(() -> in(g, "Play_WAIT", 4), 10);

		// With item 3 stocked but nothing to take, the use ends in sub-state 5. After three
		// frames, the tap at (240, 476) dismisses it back to the item window.
		me.item_Count[3].setValue(1);
		tapItem(3);
		tapItem(3);
		g.until(() -> st(g) == 5, 20);
		assertEquals("nothing to take: the notice, nothing spent", 1, count(3));
		g.frames(3);
		g.tap(240, 476);
		assertEquals(4, st(g));

		// Item 3 is still selected from the taps above, so one tap now uses it. The count drops to
		// 0, eat_count[0][0] becomes 1 and itemUse_time[0] records the use.
		pv(g).S_WAIT.eatPae_Save((byte) 1, (byte) 0); // the NPC has eaten a kwang
		tapItem(3);
		g.until(() -> st(g) == 4, 100);
		assertEquals(0, count(3));
		assertEquals(1, WhaToo.eat_count[0][0]);
		assertEquals(1, WhaToo.itemUse_time[0]);
	}

	@Test
	public void afterAnItemOnlyTheCooldownResetItemCanBeUsed() {
		toWait();
		// Setting itemUse_time[0] to 1 stands for an item already used this turn. With items 3 and
		// 5 stocked, the window opens with 5 selected.
		WhaToo.itemUse_time[0] = 1;
		me.item_Count[3].setValue(1);
		me.item_Count[5].setValue(1);
		g.tap(240, 370);
		assertEquals(5, GameDriver.get(ps(g), "item_select"));
		// Item 3 is refused and the window stays at 4. Using item 5 clears itemUse_time[0] and
		// spends it, after which item 3 is accepted and the screen moves to sub-state 6.
		tapItem(3);
		tapItem(3);
		g.frames(3);
		assertEquals("blocked while cooling down", 4, st(g));
		tapItem(5);
		tapItem(5);
		g.until(() -> st(g) == 4, 20);
		assertEquals(0, WhaToo.itemUse_time[0]);
		assertEquals(0, count(5));
		tapItem(3);
		tapItem(3);
		assertEquals(6, st(g));
	}

	@Test
	public void eatenCardViewsOpenAboveAndBelowAndCloseOnATap() {
		toWait();
		// A tap near the top opens sub-state 2 with eatViewSelect 1, and a tap at y 300 closes it.
		// A tap near the bottom then sets eatViewSelect to 0.
		g.tap(240, 60);
		assertEquals(2, st(g));
		assertEquals((byte) 1, GameDriver.get(ps(g), "eatViewSelect"));
		g.tap(240, 300);
		assertEquals(0, st(g));
		g.tap(240, 520);
		assertEquals((byte) 0, GameDriver.get(ps(g), "eatViewSelect"));
	}

	@Test
	public void menuResumesOpensShopHelpOptionsAndQuitsAfterTheConfirm() {
		toWait();
		// Every step below starts from the menu at sub-state 1. Its rows are resume at y 245, shop
		// at y 313, help at y 381, options at y 449 and quit at y 517.
		g.tap(240, 441);
		assertEquals(1, st(g));
		g.tap(240, 245);
		assertEquals(0, st(g));
		g.back();
		assertEquals("the back key opens the menu too", 1, st(g));

		g.tap(240, 313);
		assertSame(pv(g).S_SHOP, ps(g));
		g.back();
		g.until(() -> in(g, "Play_WAIT", 1), 10);

		// Help is sub-state 11. (307, 646) turns explain_Select to page 1, and (40, 767) closes
		// help to sub-state 0 rather than back to the menu.
		g.tap(229, 381);
		assertEquals(11, st(g));
		g.frames(3);
		g.tap(307, 646);
		assertEquals(1, GameDriver.get(ps(g), "explain_Select"));
		g.tap(40, 767);
		assertEquals(0, st(g));

		g.tap(240, 441);
		g.tap(240, 449);
		assertEquals(9, st(g));
		int volume = GameInfo.volume;
		g.frames(3);
		// The volume tap adds one but stops at 5, so a start at 5 stays 5. (237, 522) returns from
		// options to the menu.
		g.tap(392, 200);
		assertEquals(Math.min(5, volume + 1), GameInfo.volume);
		g.tap(237, 522);
		assertEquals(1, st(g));

		g.tap(240, 517);
		assertEquals(10, st(g));
		g.frames(3);
		// The quit confirm is sub-state 10: (335, 479) cancels to the menu, and (153, 479) leaves
		// for MenuView.
		g.tap(335, 479);
		assertEquals(1, st(g));
		g.tap(240, 517);
		g.frames(3);
		g.tap(153, 479);
		assertTrue(g.screen() instanceof MenuView);
	}

	@Test
	public void freeItemsComeFromTheRewardedAdAndAreKept() {
		// point_Gift_Time starts at 0. The free-item button leads to sub-state 36, and the field
		// idx holds which item the reward picked.
		GameInfo.point_Gift_Time = 0;
		toWait();
		g.tap(430, 690);
		g.until(() -> st(g) == 36, 10);
		int idx = (int) GameDriver.get(ps(g), "idx");
		g.tap(240, 400);
		assertEquals(0, st(g));
		// Reading save slot 0 into a new PlayerData shows that the 3 granted items were written
		// out, not only held in memory.
		assertEquals(3, count(idx));
		assertEquals(90000, GameInfo.point_Gift_Time);
		PlayerData saved = new PlayerData();
		saved.readPlayerData(0);
		assertEquals(3, saved.item_Count[idx].getValue());
	}

	@Test
	public void manhwaModeToggleAsksToBuyAndCancelUndoesIt() {
		toWait();
		// (430, 764) sets mode_19 to 1 and opens the buy prompt, sub-state 20. Unpaid, the buy at
		// y 512 leaves purchase_mode at 0, and cancel at y 626 puts mode_19 back to 0.
		g.tap(430, 764);
		assertEquals(20, st(g));
		assertEquals(1, GameInfo.mode_19.getValue());
		g.tap(240, 512);
		g.frames(3);
		assertEquals("unpaid: the prompt stays", 20, st(g));
		assertEquals(0, GameInfo.purchase_mode.getValue());
		g.tap(240, 626);
		assertEquals(0, st(g));
		assertEquals(0, GameInfo.mode_19.getValue());
	}

	@Test
	public void fullCharmGaugeShowsItsInfoThenTheAdGivesACardChoice() {
		// A gauge of 200 with isShinBonusInfoView 0 brings up sub-state 28 with no toWait call.
		// (240, 473) closes it.
		WhaToo.shin_gage = 200;
		GameInfo.isShinBonusInfoView = 0;
		g.until(() -> in(g, "Play_WAIT", 28), 200);
		g.tap(240, 473);
		assertEquals(0, st(g));
		// count(10) tracks the charm. With none owned, (447, 150) opens sub-state 15. The ad at y
		// 506 grants one and offers the card choice in sub-state 12, and picking at (123, 420)
		// spends it and empties shin_gage.
		g.tap(447, 150);
		assertEquals("no charm owned: the purchase screen", 15, st(g));
		g.tap(240, 506);
		g.until(() -> st(g) == 12, 10);
		assertEquals(1, count(10));
		g.tap(123, 420);
		g.until(() -> st(g) == 0, 200);
		assertEquals(0, count(10));
		assertEquals(0, WhaToo.shin_gage);
	}

	@Test
	public void charmPurchaseScreenBuysACharm() {
		WhaToo.shin_gage = 200;
		toWait();
		g.tap(447, 150);
		// Paid is set after the purchase screen opens but before the buy tap at y 329, which then
		// reaches sub-state 17.
		Billing.setPaid(true);
		g.tap(240, 329);
		g.until(() -> st(g) == 17, 10);
		assertTrue(count(10) > 0);
	}
}
