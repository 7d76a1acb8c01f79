package kr.co.zenderex.MatDoSa_GG;

import static kr.co.zenderex.MatDoSa_GG.MenuJobsTest.i;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GameServer;

/** The jobs that talk to the game server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private GameDriver game;

	@Before
	public void start() {
		game = new GameDriver(false);
		GameServer.requests.clear();
	}

	@After
	public void serverBack() {
		GameServer.start();
	}

	private int intro() {
		return game.screen() instanceof IntroView ? i(game.screen(), "state") : -1;
	}

	/** Runs the intro until its tap-to-start state and returns every intro state seen on the way. */
	private Set<Integer> introStatesToTheIntro() {
		Set<Integer> seen = new HashSet<>();
		game.until(() -> {
			seen.add(intro());
			return intro() == 3;
		}, 3000);
		return seen;
	}

	private Object menu() {
		return GameDriver.get(game.screen(), "menuState");
	}

	/** From the main menu through the shop into the gift box, once it has fetched its list. */
	private void toTheGiftBox() {
		game.toMenu();
		game.tap(300, 370);
		game.until(() -> menu() instanceof Menu_SHOP, 20);
		game.tap(390, 700);
		game.until(() -> i(menu(), "state") == 6, 20);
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
		game.until(() -> intro() == 31 && i(game.screen(), "win_ani") > 1, 3000);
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
		Set<Integer> seen = introStatesToTheIntro();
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
		game.until(() -> i(menu(), "menu_State") == 4, 20);
		game.tap(240, 750);
		String url = started().getDataString();
		assertTrue(url, url.startsWith("http://game.studio.example/api/log_page.php?from_game=kr.co.zenderex.MatDoSa_GG"
				+ "&to_game=com.studio.example.game1&kind=1&download_url=market"));
		game.tap(370, 450);
		assertNull("an empty cell opens nothing", shadowOf(game.controller.get()).getNextStartedActivity());
		game.tap(430, 750);
		assertEquals(3, i(menu(), "menu_State"));
	}

	@Test
	public void aGameListLongerThanTheGridKeepsTheFirstTen() {
		JsonArray list = GameServer.data.getAsJsonArray("game_list");
		for (int n = 4; n <= 11; n++) {
			JsonObject g = list.get(0).getAsJsonObject().deepCopy();
			g.addProperty("package_name", "com.studio.example.game" + n);
			list.add(g);
		}
		game.toMenu();
		assertEquals(10, GCross.getInstance().dataList.list_count);
	}

	@Test
	public void anOlderServerMainVersionAsksForNoUpdate() {
		GameServer.data.getAsJsonObject("version").addProperty("main_version", 2);
		GameServer.data.getAsJsonObject("version").addProperty("sub_version", 9);
		Set<Integer> seen = introStatesToTheIntro();
		assertFalse(seen.contains(31) || seen.contains(32));
	}

	@Test
	public void theGiftBoxListsAGiftAndReceivesIt() {
		GameServer.data.getAsJsonObject("gifts").add("default", JsonParser.parseString(
				"[{\"gift_num\": 0, \"count\": 5}, {\"gift_num\": 11, \"count\": 3}, {\"gift_num\": 13, \"count\": 2}]"));
		toTheGiftBox();
		assertEquals(3, GameInfo.gift_total_count);
		assertEquals(Arrays.asList(0, 11, 13), GameInfo.gift_num);
		int[] before = new int[10];
		for (int i = 0; i < 10; i++) before[i] = GameInfo.myGameViewer.player[0].item_Count[i].getValue();
		game.tap(379, 252);
		game.until(() -> i(menu(), "state") == 6, 20);
		assertEquals(2, GameInfo.gift_total_count);
		assertEquals(Arrays.asList(11, 13), GameInfo.gift_num);
		for (int i = 0; i < 10; i++)
			assertEquals("item " + i, before[i] + 5, GameInfo.myGameViewer.player[0].item_Count[i].getValue());
	}

	@Test
	public void theGiftBoxNextPageListsAndReceivesTheNextGifts() {
		GameServer.data.getAsJsonObject("gifts").add("default", JsonParser.parseString(
				"[{\"gift_num\": 1, \"count\": 1}, {\"gift_num\": 2, \"count\": 1}, {\"gift_num\": 3, \"count\": 1},"
						+ " {\"gift_num\": 4, \"count\": 1}, {\"gift_num\": 5, \"count\": 1}, {\"gift_num\": 6, \"count\": 1},"
						+ " {\"gift_num\": 7, \"count\": 1}]"));
		toTheGiftBox();
		game.tap(310, 668);
		game.until(() -> i(menu(), "state") == 6, 20);
		assertEquals(Arrays.asList(6, 7), GameInfo.gift_num);
		int before = GameInfo.myGameViewer.player[0].item_Count[5].getValue();
		game.tap(379, 252);
		game.until(() -> i(menu(), "state") == 6, 20);
		assertEquals(Arrays.asList(7), GameInfo.gift_num);
		assertEquals(before + 1, GameInfo.myGameViewer.player[0].item_Count[5].getValue());
	}
}
