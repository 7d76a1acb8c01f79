/*
 * Robolectric tests that drive ManhwaView through GameDriver from the main menu, reading its
 * private fields through MenuJobsTest.i. Each test opens a comic with a tap and turns pages with
 * drags. It then checks the page index, the voice playing, and which screen follows the last page.
 * State 1 is awaited as the settled page, and states 2 and 3 as a page in motion.
 */
package kr.co.zenderex.MatDoSa_GG;

import static kr.co.zenderex.MatDoSa_GG.MenuJobsTest.i;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comic reader (ManhwaView): page turns, voices, and where the last page leads. */
@RunWith(RobolectricTestRunner.class)
public class ComicTest {
	private GameDriver game;

	@Before
	public void toMenu() {
		game = MenuJobsTest.start();
	}

	/**
	 * GameInfo fields are static and survive between tests, so gameING is set back to 0 after each
	 * one.
	 */
	@After
	public void reset() {
		GameInfo.gameING = 0;
	}

	ManhwaView comic() {
		return (ManhwaView) game.screen();
	}

	/** Opens a comic from the menu and waits until its first page shows. */
	void open(float x, float y) {
		game.tap(x, y);
		game.until(() -> game.screen() instanceof ManhwaView && i(game.screen(), "state") == 1, 60);
	}

	/** Drags across the page and waits until the turn or spring-back has settled. */
	void turn(float x1, float x2) {
		game.drag(x1, 400, x2, 400);
		// Also stops waiting once the comic has left the screen, as it does after the last page.
		game.until(() -> !(game.screen() instanceof ManhwaView) || i(game.screen(), "state") != 2 && i(game.screen(), "state") != 3, 30);
	}

	MediaPlayer speech() {
		// Reads the sound manager's private current voice; the tests treat null as no voice for
		// the page.
		return (MediaPlayer) GameDriver.get(GameInfo.soundManager, "speech");
	}

	@Test
	public void pagesTurnByADragAndATapOnlySpringsBack() {
		open(350, 280);
		// A tap with no drag must keep page 0 and state 1.
		game.tap(400, 400);
		game.frames(2);
		assertEquals(0, i(comic(), "select"));
		assertEquals(1, i(comic(), "state"));
		turn(100, 300);
		assertEquals(0, i(comic(), "select"));
		assertTrue("first-page notice", i(comic(), "opa_Count") > 0);
		// A 30 px drag is under the 60 px needed, so the page springs back.
		turn(400, 370);
		assertEquals("under 60 px springs back", 0, i(comic(), "select"));
		turn(400, 200);
		assertEquals(1, i(comic(), "select"));
		turn(100, 300);
		assertEquals(0, i(comic(), "select"));
	}

	@Test
	public void aPressOnTheRightHalfDrawsBeforeAnyDrag() {
		open(350, 280);
		comic().pointPressed(400, 400);
		comic().run();
		// The press alone reaches state 2, and draw is then called before any drag has been made.
		assertEquals(2, i(comic(), "state"));
		comic().draw(new Canvas(game.frame), new Paint());
	}

	@Test
	public void voicesPlayOnThePagesTheirTableNames() {
		open(350, 280);
		MediaPlayer intro = speech();
		// Each turn replaces the MediaPlayer, so comparing instances shows that a new voice
		// started.
		turn(400, 200);
		game.frames(2);
		MediaPlayer page1 = speech();
		assertNotSame(intro, page1);
		assertTrue(page1.isPlaying());
		turn(100, 300);
		game.frames(2);
		assertNull("the prologue's first page has no voice", speech());
		turn(400, 200);
		turn(400, 200);
		assertEquals(2, i(comic(), "select"));
		game.frames(2);
		assertNotSame(page1, speech());
		assertTrue(speech().isPlaying());
	}

	@Test
	public void aLibraryComicEndsBackInTheLibraryAndTheBackKeyLeavesIt() {
		MenuView menu = (MenuView) game.screen();
		game.tap(330, 610);
		game.until(() -> GameDriver.get(game.screen(), "menuState") == menu.menu_MANHWA, 10);
		game.tap(90, 200);
		open(240, 400);
		// Mode 1 is the library comic; three turns go past its last page and return to the comics
		// menu.
		assertEquals(1, comic().mode);
		for (int p = 0; p < 3; p++) turn(400, 200);
		game.until(() -> game.screen() instanceof MenuView, 30);
		MenuView back = (MenuView) game.screen();
		assertSame(back.menu_MANHWA, GameDriver.get(back, "menuState"));

		game.tap(90, 200);
		open(240, 400);
		// Back leaves a library comic at once and lands on the comics menu again.
		game.back();
		assertTrue(game.screen() instanceof MenuView);
		assertSame(((MenuView) game.screen()).menu_MANHWA, GameDriver.get(game.screen(), "menuState"));
	}

	@Test
	public void theBackKeyDoesNotLeaveAGameComic() {
		open(350, 280);
		game.back();
		assertTrue(game.screen() instanceof ManhwaView);
	}

	@Test
	public void aGameComicMarksItsBookReadThenStartsPlay() {
		GameInfo.isFirstPlay = 1;
		game.tap(350, 280);
		game.frames(2);
		game.buyManhwaMode();
		open(250, 550);
		assertEquals(1, i(comic(), "stage_Num"));
		assertEquals(0, comic().mode);
		for (int p = 0; p < GameInfo.manhwaPageTotal[1]; p++) turn(400, 200);
		game.until(() -> game.screen() instanceof PlayView, 30);
		// Clearing the flag in memory and then reloading shows that the read mark came from saved
		// data.
		GameInfo.isReadBook[1] = 0;
		GameInfo.saveData.loadGameData();
		assertEquals("saved as read", 1, GameInfo.isReadBook[1]);
	}

	@Test
	public void stageElevenLeadsIntoTheOpponentsSecondComic() {
		GameInfo.isFirstPlay = 1;
		// With opponent 2 set, finishing stage 11 opens stage 14 and marks book 3 as read.
		GameInfo.now_npc.setValue(2);
		GameInfo.myGameViewer.setViewerState(new ManhwaView(GameInfo.myGameViewer, 11, 0));
		game.until(() -> i(game.screen(), "state") == 1, 40);
		for (int p = 0; p < GameInfo.manhwaPageTotal[11]; p++) turn(400, 200);
		game.until(() -> game.screen() instanceof ManhwaView && i(game.screen(), "stage_Num") == 14, 30);
		assertEquals(1, GameInfo.isReadBook[3]);
	}
}
