/*
 * Tests the matgo engine's scoring, matching and penalty rules by writing WhaToo's static arrays
 * directly, with no screen. setUp reinitialises state with WhaTooInit and makes player 0 current,
 * and tests call it again mid-way to start a new deal. The helpers follow the engine's order of a
 * turn. give adds taken cards through WhaTooGet, and floor and hand place cards. play runs the
 * hand card's eat, effect and throw checks, then the drawn card's. take applies the captures, and
 * score runs WhaTooCalculate.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

import static kr.co.zenderex.MatDoSa_GG.matgo.WhaToo.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Rules of the matgo engine, run on the static state directly. */
public class WhaTooRulesTest {
	/**
	 * Built with null arguments. The tests call only savePae, beforeSaveWhaToo and saveWhatoo on
	 * it.
	 */
	WhaTooGet get = new WhaTooGet(null, null);
	WhaTooThrow thr = new WhaTooThrow();
	WhaTooCalculate calc = new WhaTooCalculate();

	@Before
	public void setUp() {
		new WhaTooInit().initData();
		now_player = 0;
	}

	/**
	 * Adds each card to player p's taken cards without playing a turn.
	 */
	void give(int p, int... cards) {
		for (int c : cards) get.savePae((byte) p, (byte) c);
	}

	/**
	 * Recalculates first, so the score reflects every card given so far.
	 */
	int score(int p) {
		calc.calculate((byte) p);
		return score_save[p][0];
	}

	/**
	 * Fills from index 0; later slots keep what initData left.
	 */
	void floor(int pile, int... cards) {
		for (int i = 0; i < cards.length; i++) bottom_pae[pile][i] = (byte) cards[i];
	}

	void hand(int... cards) {
		for (int i = 0; i < cards.length; i++) player_pae[0][i] = (byte) cards[i];
	}

	// plays hand slot 0 up to the drawn card's placement; returns {hand event, drawn event}
	int[] play(int drawn) {
		// The card must move to throwPae[0], with its hand slot set to 99, before
		// eatCheckHandWhatoo runs.
		throwPaePosi = 0;
		throwPae[0] = player_pae[0][0];
		player_pae[0][0] = 99;
		thr.eatCheckHandWhatoo((byte) 0);
		int h = thr.effectCheckHandWhatoo((byte) 0);
		// The throw step is skipped when an effect fired or the card is 51. An event of 5, which
		// the tests call a choice between two, sets throwPae[2] to 1 before the drawn card is
		// checked, and the drawn card follows the same path.
		if (h == 0 && throwPae[0] != 51) h = thr.throwHandWhatoo((byte) 0);
		if (h == 5) throwPae[2] = 1;
		giriPae[0] = (byte) drawn;
		thr.eatCheckGiriWhatoo((byte) 0);
		int g = thr.effectCheckGiriWhatoo((byte) 0);
		if (g == 0) g = thr.throwGiriWhatoo((byte) 0);
		if (g == 5) giriPae[2] = 1;
		return new int[] {h, g};
	}

	void take() {
		// Captures are applied in two calls, the preparation first.
		get.beforeSaveWhaToo((byte) 0);
		get.saveWhatoo();
	}

	@Test
	public void lightsAnimalsRibbonsAndJunk() {
		// Worked numbers: cards 0, 8 and 28 score 3, adding 40 gives 4, and adding 44 jumps to 15.
		// With 44 as one of only three, the score is 2.
		give(0, 0, 8, 28);
		assertEquals(3, score(0));
		give(0, 40);
		assertEquals(4, score(0));
		give(0, 44);
		assertEquals(15, score(0));
		setUp();
		give(0, 0, 8, 44);
		assertEquals("rain light makes three lights 2", 2, score(0));

		setUp();
		// Animals count from the fifth: five give 1 and eight give 4. The godori set adds its 5 on
		// top.
		give(0, 16, 20, 24, 36);
		assertEquals(0, score(0));
		give(0, 45);
		assertEquals(1, score(0));
		give(0, 4, 12, 29);
		assertEquals("8 animals + godori", 4 + 5, score(0));

		setUp();
		// With nine ribbons, 9 - 4 = 5 points, plus 9 from three sets. Five ribbons without a full
		// set score 1.
		give(0, 1, 5, 9);
		assertEquals("hongdan", 3, score(0));
		give(0, 21, 33, 37, 13, 17, 25);
		assertEquals("9 ribbons + three sets", 5 + 9, score(0));
		setUp();
		give(0, 1, 13, 21, 46, 33);
		assertEquals(1, score(0));

		setUp();
		// Points are pi minus 9: ten pi give 1. Card 41 adds 2 pi, for 12 and 3 points. Card 50
		// adds 3 more, for 15 and 6 points.
		give(0, 2, 3, 6, 7, 10, 11, 14, 15, 18);
		assertEquals(0, score(0));
		give(0, 19);
		assertEquals(1, score(0));
		give(0, 41);
		assertEquals("double junk counts 2", 3, score(0));
		give(0, 50);
		assertEquals("bonus card 50 counts 3", 6, score(0));
		assertEquals(15, pi_Count(0));
	}

	@Test
	public void septemberCardChoice() {
		// Five animals score 1 while check_9P is 0, a choice still pending. temp_score_save holds
		// the 2 the card would bring as junk.
		give(0, 16, 20, 24, 36, 2, 3, 6, 7, 10, 11, 14, 15, 18);
		give(0, 32);
		assertEquals("taking 32 offers the choice", 0, check_9P);
		assertEquals(1, score(0));
		assertEquals("as double junk: 11 pi", 2, temp_score_save);
		// check_9P is set to 100 after re-giving 32, so no choice is offered again. The counts
		// then show 4 animals and 1 in slot 4, and the score rises to 2.
		move_9P((byte) 0);
		give(0, 32);
		check_9P = 100;
		assertEquals(4, eat_count[0][1]);
		assertEquals(1, eat_count[0][4]);
		assertEquals(2, score(0));
	}

	@Test
	public void matchChoiceAndSweep() {
		// Hand card 2 takes card 0 with no event, and drawn card 20 takes nothing. take records
		// one card each in eat_count[0][0] and [0][3] and marks pile 0 empty with 99.
		floor(0, 0);
		floor(1, 4, 5);
		hand(2);
		assertArrayEquals(new int[] {0, 0}, play(20));
		assertEquals(0, throwPae[1]);
		assertEquals("unmatched drawn card goes to the first free pile", 20, bottom_pae[2][0]);
		take();
		assertEquals(1, eat_count[0][0]);
		assertEquals(1, eat_count[0][3]);
		assertEquals(99, bottom_pae[0][0]);

		setUp();
		// Two candidates give event 5. The chosen one leaves card 2 on the floor, so ssulCheck
		// finds no sweep.
		floor(0, 1, 2);
		hand(0);
		assertArrayEquals("choice between two", new int[] {5, 0}, play(20));
		take();
		assertEquals("the played card and the chosen one", 1, eat_count[0][0]);
		assertEquals(1, eat_count[0][2]);
		assertEquals(2, bottom_pae[0][0]);
		assertFalse(ssulCheck());

		setUp();
		// Card 1 clears pile 0 and drawn card 5 clears pile 1, leaving the floor empty.
		floor(0, 0);
		floor(1, 4);
		hand(1);
		play(5);
		take();
		assertTrue("floor swept", ssulCheck());
	}

	@Test
	public void ppeokJjokTtadakAndStacks() {
		// Traced event pairs: ppeok {0, 3}, ttadak {5, 2} and jjok {0, 1}. Eating a stack of three
		// gives 4, from either hand or draw.
		floor(0, 4);
		hand(5);
		assertArrayEquals("ppeok", new int[] {0, 3}, play(6));
		assertEquals(3, month_Count(0, 2));

		setUp();
		floor(0, 4, 5);
		hand(6);
		assertArrayEquals("ttadak", new int[] {5, 2}, play(7));
		take();
		assertEquals(4, eat_count[0][1] + eat_count[0][2] + eat_count[0][3]);

		setUp();
		floor(0, 0);
		hand(8);
		assertArrayEquals("jjok", new int[] {0, 1}, play(9));
		take();
		assertEquals(2, eat_count[0][0] + eat_count[0][2]);

		setUp();
		// A stack of three goes whole to the fourth card, from the hand (slot 0 of the result) or
		// the draw (slot 1), and take then moves all four cards.
		floor(0, 12, 13, 14);
		hand(15);
		assertEquals("hand card eats a stack of three", 4, play(40)[0]);
		setUp();
		floor(0, 12, 13, 14);
		hand(0);
		assertEquals("drawn card eats a stack of three", 4, play(15)[1]);
		take();
		assertEquals(4, eat_count[0][1] + eat_count[0][2] + eat_count[0][3]);
	}

	@Test
	public void bombShakeAndBonusCards() {
		// With 16 on the floor and 17, 18, 19 in hand, playing 17 is a bomb, event 2. poktan_check
		// keeps 17 in row 2 and the other two in rows 1 and 0.
		floor(0, 16);
		hand(17, 18, 19, 0);
		throwPaePosi = 0;
		throwPae[0] = 17;
		player_pae[0][0] = 99;
		thr.eatCheckHandWhatoo((byte) 0);
		assertEquals("bomb", 2, thr.effectCheckHandWhatoo((byte) 0));
		assertEquals(17, poktan_check[2][1]);
		assertEquals(0, poktan_check[2][0]);
		assertEquals(18, poktan_check[1][1]);
		assertEquals(19, poktan_check[0][1]);

		setUp();
		// Two on the floor and two in hand make a semi-bomb, event 1. poktan_check[0][1] keeps the
		// unplayed 19.
		floor(0, 16, 17);
		hand(18, 19);
		throwPaePosi = 0;
		throwPae[0] = 18;
		player_pae[0][0] = 99;
		thr.eatCheckHandWhatoo((byte) 0);
		assertEquals("semi-bomb", 1, thr.effectCheckHandWhatoo((byte) 0));
		assertEquals(19, poktan_check[0][1]);

		setUp();
		floor(0, 0);
		hand(20, 21, 22);
		// Three unmatched hand cards give a shake, event 3. Cards of 51 skip the throw step in
		// play, so throwPae[1] stays 99.
		assertEquals("shake", 3, play(30)[0]);
		setUp();
		floor(0, 0);
		hand(51, 51, 51);
		assertEquals("dummy cards never shake", 0, play(30)[0]);
		assertEquals(99, throwPae[1]);

		setUp();
		// Bonus card 48 counts in eat_count[0][4] and sets plus_p to one pi to steal. With 49
		// already in plus_p_check[0], giving 49 leaves plus_p at 0.
		give(0, 48);
		assertEquals(1, eat_count[0][4]);
		assertEquals("bonus card steals a pi", 1, plus_p);
		plus_p = 0;
		plus_p_check[0] = 49;
		give(0, 49);
		assertEquals("a stolen bonus card does not", 0, plus_p);
	}

	@Test
	public void piStealsAndPenalties() {
		// The first steal takes plain junk 2 before double junk 41, and takes 41 only when nothing
		// else is left. A third attempt finds nothing and returns false.
		give(1, 41, 2);
		assertTrue(plus_p_Check((byte) 0, (byte) 1, (byte) 0));
		assertEquals(2, plus_p_check[0]);
		assertEquals(0, eat_count[1][3]);
		assertTrue("only double junk left: it is taken", plus_p_Check((byte) 0, (byte) 1, (byte) 0));
		assertEquals(41, plus_p_check[1]);
		plus_p = 3;
		assertFalse(plus_p_Check((byte) 0, (byte) 1, (byte) 0));
		assertEquals("nothing to steal clears plus_p", 0, plus_p);

		setUp();
		// double_check[0][3] is 2 while player 0 holds five pi. It drops to 1 at eight pi, and is
		// 1 with no pi at all.
		give(1, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19);
		give(0, 22, 23, 26, 27, 30);
		calc.calculate((byte) 0);
		assertEquals("pibak", 2, double_check[0][3]);
		give(0, 31, 34, 35);
		calc.calculate((byte) 0);
		assertEquals("8 pi escape pibak", 1, double_check[0][3]);

		setUp();
		give(1, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19);
		calc.calculate((byte) 0);
		assertEquals("no pi at all: no pibak", 1, double_check[0][3]);

		// [0][1] is 2 while player 1 has three lights and player 0 none, and 1 once player 0 takes
		// 40. [0][2] reaches 2 only when card 36 gives player 1 seven animals.
		give(1, 0, 8, 28);
		calc.calculate((byte) 0);
		assertEquals("gwangbak", 2, double_check[0][1]);
		give(0, 40);
		calc.calculate((byte) 0);
		assertEquals(1, double_check[0][1]);

		give(1, 4, 12, 16, 20, 24, 29);
		calc.calculate((byte) 0);
		assertEquals(1, double_check[0][2]);
		give(1, 36);
		calc.calculate((byte) 0);
		assertEquals("meongbak", 2, double_check[0][2]);
	}

	@Test
	public void goMultipliersSurviveRecountsAndNagariCarriesToTheNextHand() {
		give(0, 0, 8, 28, 2, 3);
		// The go and multiplier entries are set by hand to show that calculate leaves them alone,
		// even when run twice.
		go_Count[0] = 3;
		score_save[0][1] = 3;
		double_check[0][4] = 2;
		double_check[0][5] = 2;
		double_check[0][6] = 4;
		assertEquals(3, score(0));
		assertEquals("a recount gives the same", 3, score(0));
		assertEquals(3, go_Count[0]);
		assertEquals(3, score_save[0][1]);
		assertArrayEquals(new int[] {2, 2, 4}, new int[] {double_check[0][4], double_check[0][5], double_check[0][6]});

		// initData keeps winner, nagari and push for the next hand. It resets go_Count to 0 and
		// double_check[0][5] and [0][6] to 1. The last lines set winner, nagari and push to 0, 1
		// and 1 so later tests start from those values.
		winner = 1;
		nagari = 2;
		push = 2;
		new WhaTooInit().initData();
		assertEquals("the last winner deals again", 1, winner);
		assertEquals(2, nagari);
		assertEquals(2, push);
		assertEquals(0, go_Count[0]);
		assertEquals(1, double_check[0][5]);
		assertEquals("the carry is applied afresh each hand", 1, double_check[0][6]);
		winner = 0;
		nagari = push = 1;
	}

	@Test
	public void presidentSetsAndMissions() {
		WhaTooPresidentCheck pc = new WhaTooPresidentCheck();
		// No president is found in these ten cards until slot 5 becomes 23. president_check[0][0]
		// then holds 6.
		hand(20, 0, 21, 1, 2, 9, 22, 5, 6, 7);
		assertFalse(pc.presidentCheck(0));
		player_pae[0][5] = 23;
		assertTrue(pc.presidentCheck(0));
		assertEquals(6, president_check[0][0]);
		assertFalse("offered once", pc.presidentCheck(0));

		// jokbo_event_check[0] is 1 after two cards and 3 after four more, and [4] is also 3.
		give(0, 4, 12);
		jokbo_Check((byte) 0);
		assertEquals(1, jokbo_event_check[0]);
		give(0, 29, 0, 8, 28);
		jokbo_Check((byte) 0);
		assertEquals(3, jokbo_event_check[0]);
		assertEquals(3, jokbo_event_check[4]);

		// The sub-mission takes SETS[2]'s three cards with a reward of 3. While player 1 holds
		// card 9 the mission fails and mission_sub[2][1] is set. Once player 1's count and
		// eat_five entry are cleared, card 9 completes it for player 0, once, and
		// double_check[0][8] becomes 3.
		for (int k = 0; k < 3; k++) mission_sub[k][0] = SETS[2][k];
		s_mission_double[0] = 3;
		give(0, 1, 5);
		give(1, 9);
		assertFalse(subMission_Check((byte) 0));
		assertEquals(1, mission_sub[2][1]);
		eat_count[1][2] = 0;
		eat_five[1][0] = 99;
		give(0, 9);
		assertTrue(subMission_Check((byte) 0));
		assertFalse("once", subMission_Check((byte) 0));
		assertEquals(3, double_check[0][8]);
	}
}
