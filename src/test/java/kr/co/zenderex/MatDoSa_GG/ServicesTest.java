package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.Billing;
import stubs.GameServer;

/** The jobs that talk to the outside services' stand-ins: game server, billing and ads. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private GameDriver game;

	@Before
	public void start() {
		Billing.setPaid(false);
		GameInfo.ItemBuyResult = false;
		GameInfo.ad_Coin = false;
		game = new GameDriver(false);
		GameServer.requests.clear();
	}

	@After
	public void serverBack() {
		GameServer.start();
	}

	private static int state(Object o, String name) {
		return (int) GameDriver.get(o, name);
	}

	private int intro() {
		return game.screen() instanceof IntroView ? state(game.screen(), "state") : -1;
	}

	private Object menu() {
		return GameDriver.get(game.screen(), "menuState");
	}

	private Intent started() {
		Intent i = shadowOf(game.controller.get()).getNextStartedActivity();
		assertTrue("a link was opened", i != null);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i;
	}

	@Test
	public void aHigherServerVersionShowsTheForcedUpdatePrompt() {
		GameServer.data.getAsJsonObject("version").addProperty("main_version", 4);
		game.until(() -> intro() == 31 && state(game.screen(), "win_ani") > 1, 3000);
		assertTrue(GameServer.requests.stream().anyMatch(r -> r.startsWith("POST") && r.contains("/api/version_check.php")
				&& r.contains("\"package_name\":\"kr.co.zenderex.MatDoSa_GG\"")));
		game.tap(150, 510);
		assertEquals("market://details?id=kr.co.zenderex.MatDoSa_GG", started().getDataString());
		game.tap(335, 510);
		assertTrue("no: the forced update closes the game", game.controller.get().isFinishing());
	}

	@Test
	public void anUnreachableServerLeadsOnToTheLogo() {
		GameServer.stop();
		Set<Integer> seen = new HashSet<>();
		game.until(() -> {
			seen.add(intro());
			return intro() == 3;
		}, 3000);
		assertTrue(seen.containsAll(Arrays.asList(4, 5, 2)));
		assertFalse(seen.contains(31) || seen.contains(32));
		assertFalse(GCross.getInstance().visible);
		assertTrue(GameServer.requests.isEmpty());
	}

	@Test
	public void theGameListMakesGCrossVisibleAndItsScreenOpensALink() {
		game.toMenu();
		assertTrue(GCross.getInstance().visible);
		assertEquals(3, GCross.getInstance().dataList.list_count);
		game.tap(380, 755);
		game.until(() -> state(menu(), "menu_State") == 4, 20);
		game.tap(240, 750);
		String url = started().getDataString();
		assertTrue(url, url.startsWith("http://game.studio.example/api/log_page.php?from_game=kr.co.zenderex.MatDoSa_GG"
				+ "&to_game=com.studio.example.game1&kind=1&download_url=market"));
		game.tap(430, 750);
		assertEquals(3, state(menu(), "menu_State"));
	}

	@Test
	public void aPurchaseAnswersUnpaidAndGrantsNothing() {
		game.toMenu();
		game.throughPrologue();
		game.tap(260, 540);
		game.frames(15);
		assertEquals("만화 모드", Billing.lastTitle);
		assertEquals(GameInfo.getChargeCode(GameInfo.modePrice), Billing.lastCode);
		assertFalse(GameInfo.ItemBuyResult);
		assertEquals(0, GameInfo.purchase_mode.getValue());
		assertEquals("still the mode select", 20, state(menu(), "menu_State"));
	}

	@Test
	public void aRewardedAdBringsTheFreeItemPopup() {
		game.toMenu();
		GameInfo.point_Gift_Time = 0;
		game.tap(232, 750);
		game.until(() -> state(menu(), "menu_State") == 11, 20);
		int idx = state(menu(), "idx");
		int before = GameInfo.myGameViewer.player[0].item_Count[idx].getValue();
		game.tap(240, 400);
		assertEquals(before + 3, GameInfo.myGameViewer.player[0].item_Count[idx].getValue());
		assertEquals(90000L, GameInfo.point_Gift_Time);
		assertEquals(3, state(menu(), "menu_State"));
	}

	@Test
	public void theGiftBoxListsAGiftAndReceivesIt() {
		game.toMenu();
		game.tap(300, 370);
		game.until(() -> menu() instanceof Menu_SHOP, 20);
		game.tap(390, 700);
		game.until(() -> state(menu(), "state") == 6, 20);
		assertEquals(3, GameInfo.gift_total_count);
		assertEquals(Arrays.asList(0, 11, 13), GameInfo.gift_num);
		int[] before = new int[10];
		for (int i = 0; i < 10; i++) before[i] = GameInfo.myGameViewer.player[0].item_Count[i].getValue();
		game.tap(379, 252);
		game.until(() -> state(menu(), "state") == 6, 20);
		assertEquals(2, GameInfo.gift_total_count);
		assertEquals(Arrays.asList(11, 13), GameInfo.gift_num);
		for (int i = 0; i < 10; i++)
			assertEquals("item " + i, before[i] + 5, GameInfo.myGameViewer.player[0].item_Count[i].getValue());
	}
}
