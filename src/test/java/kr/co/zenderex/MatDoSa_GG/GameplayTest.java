/*
 * Plays the game end to end through GameDriver, with each frame stepped by the test rather than by
 * MainThread's own loop. The first test goes from the story button through one seeded hand to the
 * result screen, then checks the money moved and was written to storage. The second test drives
 * MatGoEffect directly on a dealt game. Both set the GameInfo and WhaToo statics they depend on
 * before starting, because those statics are not reset between tests.
 */
package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.math.BigInteger;
import java.util.Random;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooShuffle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	GameDriver game;
	PlayView pv;
	// a deal where the player is offered GO/STOP, says GO, then STOP, and wins
	static final long GAME_SEED = 7;

	/**
	 * money is stored in base-10000 limbs, with index 0 the least significant. Folding from the
	 * top index multiplies the running total by 10000 at each step; for example, money {5, 3}
	 * gives 3*10000+5 = 30005.
	 */
	static BigInteger money(PlayerData p) {
		BigInteger m = BigInteger.ZERO;
		for (int i = p.money.length - 1; i >= 0; i--) m = m.multiply(BigInteger.valueOf(10000)).add(BigInteger.valueOf(p.money[i].getValue()));
		return m;
	}

	Object playState() {
		return GameDriver.get(pv, "playState");
	}

	/**
	 * Both shared Random instances are reseeded together, so card shuffles and any Utils-drawn
	 * values repeat from the same point in every run.
	 */
	static void seed(long s) throws Exception {
		((Random) GameDriver.field(MyFramework.Utils.class, "random").get(null)).setSeed(s);
		((Random) GameDriver.field(WhaTooShuffle.class, "random").get(null)).setSeed(s);
	}

	@Test
	public void aWholeGameFromTheStoryButtonToTheResultPaysTheWinnerAndSaves() throws Exception {
		// Cleared first: gameING 1 would make the normal-mode tap open the resume pop-up instead
		// of a new game.
		GameInfo.isHack = false;
		GameInfo.gameING = 0;
		WhaToo.winner = 0;
		WhaToo.shin_gage = WhaToo.fill_shin_gage = 0;
		game = new GameDriver(false);
		game.toMenu();
		game.throughPrologue();
		game.tap(200, 300);
		game.until(() -> game.screen() instanceof PlayView, 100);
		pv = (PlayView) game.screen();
		// Seeded only once the PlayView exists, before the scenario plays. The AI's own Random is
		// seeded too, so its choices repeat as well as the deal.
		seed(GAME_SEED);
		pv.matGoAI.random.setSeed(GAME_SEED);
		game.until(() -> playState() == pv.S_SCENARIO, 100);
		game.waitMs(500);
		game.tap(40, 770);
		game.until(() -> playState() == pv.S_VS, 200);
		PlayerData[] pl = GameInfo.myGameViewer.player;
		// Both balances are taken on the VS screen, before the hand can move any money.
		BigInteger m0 = money(pl[0]), m1 = money(pl[1]);
		game.waitMs(500);
		game.tap(240, 400);
		game.until(() -> playState() == pv.S_PUSH, 100);

		// autoplay taps GO while go_Count[0] is 0 and STOP after that, so a deal with a second
		// GO/STOP offer ends with exactly one GO.
		game.autoplay(() -> playState() == pv.S_RESULT);
		assertEquals("GO once, then STOP", 1, WhaToo.go_Count[0]);
		Object r = playState();
		// The money checks wait for result_Count to reach 13, the same point the result-screen
		// tests wait for before tapping.
		game.until(() -> (int) GameDriver.get(r, "result_Count") >= 13, 400);
		int w = WhaToo.winner, l = 1 - w;
		assertTrue("winner gains", money(pl[w]).compareTo(w == 0 ? m0 : m1) > 0);
		assertTrue("loser pays", money(pl[l]).compareTo(l == 0 ? m0 : m1) < 0);

		// Leaving to the menu, then reading each player back with readPlayerData, shows the
		// in-memory money equals what was saved.
		game.tap(80, 509);
		game.until(() -> game.screen() instanceof MenuView, 50);
		for (int p = 0; p < 2; p++) {
			PlayerData q = new PlayerData();
			q.readPlayerData(p);
			assertEquals(money(pl[p]), money(q));
		}
	}

	@Test
	public void effectsDrawEveryFrameAndSpendOnlyTheItemsThereAre() {
		PlayJobsTest.reset();
		game = PlayJobsTest.toMenu();
		PlayJobsTest.toPlay(game);
		PlayJobsTest.toDealt(game);
		MatGoEffect effect = PlayJobsTest.pv(game).matGoEffect;
		PlayState state = (PlayState) PlayJobsTest.ps(game);
		Canvas c = new Canvas(game.frame);
		// Each effect from E_3KWANG to E_5KWANG gets 19 draw-then-run frames, covering the 0..18
		// range passed to setEffect.
		for (int kwang = effect.E_3KWANG; kwang <= effect.E_5KWANG; kwang++) {
			effect.setEffect(state, kwang, 0, 18, (byte) 0);
			for (int f = 0; f <= 18; f++) {
				effect.draw(c, new Paint());
				effect.run();
			}
		}

		// The NPC holds one of item 9 while it has eaten once already (eat_count[1][3] = 1). The
		// expected outcome is that the item is kept and plus_p becomes 2.
		PlayerData npc = GameInfo.myGameViewer.player[1];
		npc.item_Count[9].setValue(1);
		WhaToo.now_player = 0;
		WhaToo.throw_count = 0;
		WhaToo.plus_p = 0;
		WhaToo.eat_count[1][3] = 1;
		effect.setEffect(state, effect.E_EATBBUCK_MY1, 0, 0, (byte) 0);
		effect.run();
		assertEquals("one protect item cannot block a double bbuck", 1, npc.item_Count[9].getValue());
		assertEquals(2, WhaToo.plus_p);
	}
}
