/*
 * Plays real games with GameDriver.autoplay until a chosen moment, opens the shop from there and
 * checks that it returns to the same place. playUntil sets playView, which ps and shopState read,
 * so every test calls it first. The billing paid flag decides whether a buy completes. start
 * clears it together with ItemBuyResult and itemAllUse before a new driver starts, and unpaid
 * clears it after each test. The shop's state is read from its menuShop field: 2 is the buy check,
 * 4 follows a paid buy, and 6 follows the gift button.
 */
package kr.co.zenderex.MatDoSa_GG;

import static kr.co.zenderex.MatDoSa_GG.MenuJobsTest.i;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import MyFramework.Utils;
import java.util.function.BooleanSupplier;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.Billing;
import stubs.GameServer;

/** The in-game shop (Play_SHOP): each entry opens it, buying goes through billing, and it returns where it came from. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private GameDriver game;
	private PlayView playView;

	@Before
	public void start() {
		// These are static values that outlive a test, so they are reset before the driver starts
		// the game.
		Billing.setPaid(false);
		GameInfo.ItemBuyResult = false;
		Utils.array_Init(GameInfo.itemAllUse, 0);
		game = new GameDriver(false);
	}

	@After
	public void unpaid() {
		Billing.setPaid(false);
	}

	/**
	 * Valid only after playUntil has set playView.
	 */
	private Object ps() {
		return GameDriver.get(playView, "playState");
	}

	private int shopState() {
		return i(GameDriver.get(playView.S_SHOP, "menuShop"), "state");
	}

	private int itemCount(int i) {
		return GameInfo.myGameViewer.player[0].item_Count[i].getValue();
	}

	/** Menu, prologue, mode select and a new game, played on until done. */
	private void playUntil(BooleanSupplier done) {
		game.toMenu();
		PlayJobsTest.toPlay(game);
		game.until(() -> game.screen() instanceof PlayView, 100);
		playView = (PlayView) game.screen();
		game.autoplay(done);
	}

	/**
	 * The player's own turn: Play_WAIT at sub-state 0 with now_player 0.
	 */
	private boolean waitingTurn() {
		return ps() instanceof Play_WAIT && i(ps(), "state") == 0 && WhaToo.now_player == 0;
	}

	/** The shop is open on the item page with its buy check up for the first bundle. */
	private void openBuyCheck() {
		game.until(() -> ps() == playView.S_SHOP && shopState() == 1, 20);
		// Picking the first bundle at (140, 200) should raise the buy check, state 2.
		game.tap(140, 200);
		game.frames(3);
		assertEquals(2, shopState());
	}

	@Test
	public void itemWindowShopBuysUnpaidNothingAndReturnsToTheGame() {
		playUntil(this::waitingTurn);
		// The hand is copied so the last assert can show the shop trip left the cards untouched.
		byte[] hand = WhaToo.player_pae[0].clone();
		int cash = itemCount(0);
		game.tap(240, 370);
		assertEquals(4, i(ps(), "state"));
		// (350, 496) in the item window opens the shop. Unpaid, (150, 470) changes nothing. (330,
		// 470) backs out to state 1, and (40, 770) leaves the shop.
		game.tap(350, 496);
		assertSame(playView.S_SHOP, ps());
		openBuyCheck();
		game.tap(150, 470);
		game.frames(5);
		assertEquals("unpaid: the check stays up", 2, shopState());
		assertEquals(cash, itemCount(0));
		game.tap(330, 470);
		assertEquals(1, shopState());
		game.tap(40, 770);
		game.frames(2);
		assertSame(playView.S_WAIT, ps());
		assertEquals("back in the item window", 4, i(ps(), "state"));
		// shop_check is 99 after the return.
		assertEquals(99, playView.shop_check);
		assertArrayEquals(hand, WhaToo.player_pae[0]);
	}

	@Test
	public void paidPurchaseGrantsTheBundleAndLogsIt() {
		playUntil(this::waitingTurn);
		int before = itemCount(9);
		game.tap(240, 370);
		game.tap(350, 496);
		openBuyCheck();
		// Paid is set only once the check is up and the request log is cleared, so any logged
		// purchase belongs to this buy. Item 9 grows by item_count[0].
		Billing.setPaid(true);
		GameServer.requests.clear();
		game.tap(150, 470);
		game.until(() -> shopState() == 4, 10);
		assertFalse(GameInfo.ItemBuyResult);
		assertEquals(before + GameInfo.item_count[0], itemCount(9));
		// The poll allows up to 200 frames for the price-log request to appear. (68, 715) then
		// closes the result before the shop is left.
		game.until(() -> GameServer.requests.stream().anyMatch(r -> r.contains("/cms/user_price_log.asp")), 200);
		game.tap(68, 715);
		game.tap(40, 770);
		game.frames(2);
		assertEquals(4, i(ps(), "state"));
	}

	@Test
	public void emptySlotGiftButtonAndMenuRowOpenTheShopAndComeBack() {
		playUntil(this::waitingTurn);
		game.tap(240, 370);
		// (76, 286) is the first slot of the item row. With no stock, the second tap leads to the
		// shop.
		game.tap(76, 286);
		game.tap(76, 286);
		assertSame("no stock: a second tap goes to the shop", playView.S_SHOP, ps());
		game.back();
		game.frames(2);
		assertEquals(4, i(ps(), "state"));

		// The gift button at (130, 496) opens the shop at state 6.
		game.tap(130, 496);
		game.until(() -> ps() == playView.S_SHOP && shopState() == 6, 200);
		game.tap(40, 770);
		game.frames(2);
		assertEquals(4, i(ps(), "state"));

		// (214, 566) and then (240, 440) bring up the turn menu, sub-state 1. Its shop row at y
		// 313 must lead back to that menu.
		game.tap(214, 566);
		game.tap(240, 440);
		assertEquals(1, i(ps(), "state"));
		game.tap(240, 313);
		assertSame(playView.S_SHOP, ps());
		game.back();
		game.frames(2);
		assertSame(playView.S_WAIT, ps());
		assertEquals("back in the menu", 1, i(ps(), "state"));
	}

	@Test
	public void pushItemPromptShopGoesOnToTheTurn() {
		// With itemAllUse[1] set, play runs until Play_PUSH reaches sub-state 14. Its shop button
		// clears itemAllUse[1].
		GameInfo.itemAllUse[1] = 1;
		playUntil(() -> ps() instanceof Play_PUSH && i(ps(), "state") == 14);
		game.frames(5);
		game.tap(152, 507);
		assertSame(playView.S_SHOP, ps());
		assertEquals(0, GameInfo.itemAllUse[1]);
		game.tap(40, 770);
		game.frames(2);
		// Leaving this shop goes on to the turn instead of back into Play_PUSH.
		assertEquals(99, playView.shop_check);
		assertFalse(ps() instanceof Play_PUSH);
	}

	@Test
	public void resultShopButtonsReturnToTheResultAndItsDetail() {
		playUntil(() -> ps() instanceof Play_RESULT && (int) GameDriver.get(ps(), "result_Count") >= 13 && i(ps(), "state") <= 2);
		// The sub-state the result screen held before the shop must be the one it returns to.
		int from = i(ps(), "state");
		game.tap(220, 257);
		assertSame(playView.S_SHOP, ps());
		game.tap(40, 770);
		game.frames(2);
		assertSame(playView.S_RESULT, ps());
		assertEquals(from, i(ps(), "state"));

		// (88, 257) opens the score detail, sub-state 3. Its own shop button at (212, 257) must
		// return to the detail, not the summary.
		game.tap(88, 257);
		assertEquals(3, i(ps(), "state"));
		game.tap(212, 257);
		assertSame(playView.S_SHOP, ps());
		game.tap(40, 770);
		game.frames(2);
		assertSame(playView.S_RESULT, ps());
		assertEquals("back in the score detail", 3, i(ps(), "state"));
	}
}
