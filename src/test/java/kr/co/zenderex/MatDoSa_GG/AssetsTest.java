package kr.co.zenderex.MatDoSa_GG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import MyFramework.Utils;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen, opened from the start through the program's own taps, finds the images and texts it draws loaded. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	// Slots the code never loads (PlayView's comment on gameImg[2..5]) or fills
	// only later (result images, downloaded G-cross pictures, scratch bitmaps made while drawing).
	static final String[] PLAY = { "gameImg[2]", "gameImg[3]", "gameImg[4]", "gameImg[5]", "gamePanImg[8]", "numberImg[0]",
		"numberImg[1]", "numberImg[2]", "numberImg[5]", "numberImg[6]", "numberImg[7]", "numberImg[8]", "numberImg[9]",
		"numberImg[10]", "numberImg[11]", "numberImg[12]", "numberImg[13]", "npcImg[5]", "resultImg", "flipImg" };

	/** Fails if a Bitmap, Bitmap[] or Bitmap[][] field of o holds null outside the given slots ("name" or "name[i]" covers all below it). */
	static void check(Object o, String... unloaded) {
		List<String> nulls = new ArrayList<>();
		try {
			for (Field f : o.getClass().getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || !f.getType().getName().contains("Bitmap")) continue;
				f.setAccessible(true);
				nulls(f.get(o), f.getName(), nulls);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		nulls.removeIf(n -> Arrays.stream(unloaded).anyMatch(u -> n.equals(u) || n.startsWith(u + "[")));
		assertEquals(o.getClass().getSimpleName() + " images not loaded", List.of(), nulls);
	}

	private static void nulls(Object v, String name, List<String> out) {
		if (v == null) out.add(name);
		else if (v.getClass().isArray())
			for (int i = 0; i < Array.getLength(v); i++) nulls(Array.get(v, i), name + "[" + i + "]", out);
	}

	static String[] concat(String[] a, String... b) {
		List<String> l = new ArrayList<>(Arrays.asList(a));
		l.addAll(Arrays.asList(b));
		return l.toArray(new String[0]);
	}

	private GameDriver toMenu() {
		GameDriver game = new GameDriver(false);
		game.until(() -> game.screen() instanceof IntroView, 3000);
		IntroView intro = (IntroView) game.screen();
		game.until(() -> (int) GameDriver.get(intro, "state") == 3 && (int) GameDriver.get(intro, "ani_count") > 15, 3000);
		check(GameInfo.myGameViewer, "cross_Banner_Img");
		check(intro, "bannerBitmap", "gCrossBannerImg", "gCrossIconImg");
		game.tap(240, 400);
		game.until(() -> game.screen() instanceof MenuView, 50);
		game.frames(5);
		return game;
	}

	/** Taps a main-menu button and checks the menu state it opens. */
	private static Object open(GameDriver game, MenuView menu, float x, float y, String state, String... unloaded) {
		game.tap(x, y);
		Object s = GameDriver.get(menu, state);
		game.until(() -> GameDriver.get(menu, "menuState") == s, 50);
		game.frames(5);
		check(s, unloaded);
		return s;
	}

	private static void close(GameDriver game, MenuView menu) {
		game.back();
		game.until(() -> GameDriver.get(menu, "menuState") == GameDriver.get(menu, "menu_MAIN"), 50);
		game.frames(5);
	}

	@Test
	public void introMenuAndItsScreensFindTheirImagesAndTexts() {
		GameDriver game = toMenu();
		MenuView menu = (MenuView) game.screen();

		open(game, menu, 350, 200, "menu_GALLERY", "resize_Img1", "resize_Img2");
		// the gallery loads a character's pictures when it comes next to the one shown (0, 1 and 9 first)
		List<String> later = new ArrayList<>(List.of("menuImg[14]", "menuImg[15]", "menuImg[16]", "gCrossBannerImg",
			"gCrossIconImg", "charImg[0][5]", "charImg[9][5]"));
		for (int n = 2; n <= 8; n++) later.addAll(List.of("charImg[" + n + "]", "charFaceImg[" + n + "]", "charShaImg[" + n + "]"));
		check(menu, later.toArray(new String[0]));
		close(game, menu);

		Object help = open(game, menu, 330, 450, "menu_HELP");
		for (int page = 0; page < 12; page++) {
			assertEquals(page, (int) GameDriver.get(help, "explain_Select"));
			assertNotNull("exp_" + page, Utils.text_Load("text/exp_" + page + ".txt"));
			game.tap(300, 640);
		}
		close(game, menu);

		open(game, menu, 330, 370, "menu_SHOP", "resizeImg");
		close(game, menu);
		open(game, menu, 140, 750, "menu_OPTION");
		close(game, menu);
		open(game, menu, 330, 530, "menu_RANKING");
		close(game, menu);
		open(game, menu, 330, 610, "menu_MANHWA");
		for (int book = 0; book < 12; book++)
			assertNotNull("summary_" + book, Utils.text_Load("text/summary_" + book + ".txt"));
	}

	@Test
	public void comicPagesAndThePlayScreenFindTheirImagesAndTexts() {
		GameDriver game = toMenu();
		game.tap(350, 280);
		game.until(() -> game.screen() instanceof ManhwaView, 100);
		ManhwaView comic = (ManhwaView) game.screen();
		List<String> beyond = new ArrayList<>(List.of("flipImg"));
		for (int p = GameInfo.manhwaPageTotal[0]; p < 15; p++) beyond.add("manhwa[" + p + "]");
		for (int turns = 0; game.screen() == comic; turns++) {
			assertTrue(turns < GameInfo.manhwaPageTotal[0] + 2);
			check(comic, beyond.toArray(new String[0]));
			game.drag(400, 400, 200, 400);
			game.frames(30);
		}

		// after the prologue the mode select opens; the normal mode starts the first scenario
		game.until(() -> game.screen() instanceof MenuView, 100);
		game.frames(20);
		game.tap(200, 300);
		game.until(() -> game.screen() instanceof PlayView, 100);
		PlayView play = (PlayView) game.screen();
		game.frames(10);
		assertTrue(GameDriver.get(play, "playState") == play.S_SCENARIO);
		check(play.drawScenario);
		assertEquals(9, (int) GameDriver.get(play.drawScenario, "strPage"));
		// scene 0 shows 린 (NPC 9) and 궁녀 (NPC 0); neither has a sixth body layer
		check(play, concat(PLAY, "temp_npcImg[0][5]", "temp_npcImg[1][5]", "temp_npcImg[2]", "temp_npcImg[3]",
			"temp_npcImg[4]", "temp_npcFaceImg[2]", "temp_npcFaceImg[3]", "temp_npcFaceImg[4]"));

		for (int i = 0; i < 30 && GameDriver.get(play, "playState") != play.S_VS; i++) game.tap(240, 400);
		game.frames(15);
		check(play.S_VS, "backImg[0]", "backImg[1]", "backImg[2]", "backImg[3]", "resize_Img");
		game.tap(240, 400);
		game.until(() -> GameDriver.get(play, "playState") == play.S_WAIT, 500);
		check(play, concat(PLAY, "temp_npcImg", "temp_npcFaceImg"));
		check(play.S_WAIT, "flipBitmap");
	}
}
