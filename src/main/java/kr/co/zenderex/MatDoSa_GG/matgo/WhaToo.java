/*
 * Holds the tables of one hand as static fields, which every WhaToo* behaviour class reads and
 * writes, plus the list helpers they share. Each list is a fixed array kept contiguous from index
 * 0 and padded with 99. Because of that, find_Pile and ssulCheck only need to read slot 0 of a
 * pile. The static block builds the card table and then runs WhaTooInit.initData, so the first use
 * of the class leaves every per-hand table reset.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

import java.util.Arrays;

/**
 * Static state of one matgo hand. Card c (0-47) is month c/4+1; 48-50 are bonus cards (month 13),
 * 51 is the dummy a bomb leaves in the hand. 99 marks an empty slot everywhere.
 */
public class WhaToo {
	// [card][0] month, [card][1] kind: 0 광, 1 열끗, 2 띠, 3 피, 4 쌍피, 5 쓰리피, 9 none (rows 51-99)
	public static final byte[][] whaToo = new byte[100][2];

	// layout, offsets from the screen centre (480x800)
	public static final int[] playPAE_XY = {-240, 172};
	public static final int[][] bottomPAE_XY = {{-140, -168}, {81, -168}, {-140, -272}, {81, -272}, {-225, -272}, {-225, -168},
			{160, -272}, {160, -168}, {-140, -55}, {81, -55}, {-225, -55}, {160, -55}};
	public static final int[] giriPAE_XY = {-30, -160};
	public static final int[][] eatPAE_XY = {{-238, -150, -62, 26}, {97, -395}};

	/**
	 * Cards 0-50: WhaTooShuffle fills and shuffles it, and WhaTooDistribute copies its ranges to
	 * the floor, the two hands and giri_pae.
	 */
	public static byte[] mix_pae = new byte[51];
	public static byte[][] player_pae = new byte[2][10];
	/**
	 * Twelve floor piles of up to seven cards; a pile counts as empty when slot 0 is 99.
	 */
	public static byte[][] bottom_pae = new byte[12][7];
	public static byte[] giri_pae = new byte[23];
	public static byte giri_pae_count;
	/**
	 * [0] is the card played and [1] its floor pile or 99. [2] picks which of two same-month cards
	 * stays: 1 keeps the second, anything else the first. [5] is a copy of [0]. giriPae uses
	 * [0]-[2] the same way for the drawn card.
	 */
	public static byte[] throwPae = new byte[6];
	public static byte[] giriPae = new byte[3];
	public static byte throwPaePosi = 99, emptyBottom, now_player, winner, throw_count;

	/**
	 * Eaten cards per player, by kind; eat_count[p][k] counts kinds 0-5. eat_p holds kinds 3-5
	 * together, so its length is the sum of counts 3, 4 and 5.
	 */
	public static byte[][] eat_kwang = new byte[2][5], eat_ten = new byte[2][9], eat_five = new byte[2][10], eat_p = new byte[2][33];
	public static byte[][] eat_count = new byte[2][6], eat_jokbo_count = new byte[2][4];

	public static byte[] eat_check = new byte[12];
	public static byte[][] eatPossible_check = new byte[2][10], bbuck_check = new byte[2][3], poktan_check = new byte[3][2], president_check = new byte[2][2];
	/**
	 * check_9P is 99 until card 32 is eaten as a ten, then holds its holder. At 100 the card is
	 * filed as pi for either player, and at 101 savePae leaves the value unchanged.
	 */
	public static byte check_9P = 99, plus_p;
	public static byte[] plus_p_check = new byte[6];
	public static byte[][] plus_other_check = new byte[3][5];
	public static byte[] get_count = new byte[4];
	public static byte[][] get_other_check = new byte[3][5];
	public static byte[] get_p_check = new byte[16];
	public static byte[] jokbo_event_check = new byte[7];

	public static int[][] score_save = new int[2][2];
	public static int temp_score_save;
	public static byte[] go_Count = new byte[2];
	public static int[][] double_check = new int[2][9];
	public static int[] item_double = {1, 1};
	public static int etc_double = 1;
	public static byte[] hori_double = {1, 1};
	public static byte nagari = 1, push = 1;
	public static int[] push_money = new int[13];

	public static byte[][] mission_main = new byte[4][2], mission_sub = new byte[3][2];
	public static byte[] m_mission_double = new byte[2], s_mission_double = new byte[2];
	public static byte[] itemUse_time = new byte[2], double_P_God = new byte[2], streak_Win_God = new byte[2];
	public static byte[] point5_Go = new byte[2], isUsePoint5_Go = new byte[2];
	public static int shin_gage, fill_shin_gage;

	// 고도리, 청단, 홍단, 초단 (jokbo_event_check order)
	static final byte[][] SETS = {{4, 12, 29}, {21, 33, 37}, {1, 5, 9}, {13, 17, 25}};

	static {
		// One digit per card 0-50, four per month. Card 32 takes the first digit of the ninth
		// group, '1', a ten, which piKind reads as 4 instead.
		String kind = "0233" + "1233" + "0233" + "1233" + "1233" + "1233" + "1233" + "0133" + "1233" + "1233" + "0433" + "0124" + "445";
		for (int c = 0; c < 100; c++) {
			whaToo[c][0] = (byte) (c < 48 ? c / 4 + 1 : c < 51 ? 13 : 14);
			whaToo[c][1] = (byte) (c < 51 ? kind.charAt(c) - '0' : 9);
		}
		// initData resets only column 1 of these rows, so the card column gets its 99 here, once.
		fill(mission_main, 99);
		fill(mission_sub, 99);
		// Runs after every field above is assigned, so the reads WhaTooInit makes during class
		// initialisation find real arrays.
		new WhaTooInit().initData();
	}

	static void fill(byte[][] a, int v) {
		for (byte[] r : a) Arrays.fill(r, (byte) v);
	}

	/**
	 * Pi worth: 쌍피 counts 2 and 쓰리피 3. For example, 4 pi, 2 쌍피 and 1 쓰리피 give 4 + 4 + 3 = 11.
	 */
	public static int pi_Count(int p) {
		return eat_count[p][3] + eat_count[p][4] * 2 + eat_count[p][5] * 3;
	}

	/** Floor pile holding the given month, or 99. */
	public static byte find_Pile(int month) {
		for (byte i = 0; i < 12; i++)
			if (bottom_pae[i][0] != 99 && whaToo[bottom_pae[i][0]][0] == month) return i;
		return 99;
	}

	/** Cards of the month in a pile (bonus cards in it are not counted). */
	public static int month_Count(int pile, int month) {
		int n = 0;
		for (byte c : bottom_pae[pile]) if (c != 99 && whaToo[c][0] == month) n++;
		return n;
	}

	static void put(int pile, byte card) {
		for (int i = 0; i < 7; i++)
			if (bottom_pae[pile][i] == 99) {
				bottom_pae[pile][i] = card;
				return;
			}
	}

	static byte freePile() {
		for (byte i = 0; i < 12; i++) if (bottom_pae[i][0] == 99) return i;
		return 0;
	}

	/** Removes a[idx] keeping the list contiguous. */
	static byte cut(byte[] a, int idx) {
		byte c = a[idx];
		// Example: a = {5, 7, 9, 99} with idx 1 becomes {5, 9, 99, 99} and returns 7.
		System.arraycopy(a, idx + 1, a, idx, a.length - idx - 1);
		a[a.length - 1] = 99;
		return c;
	}

	static boolean has(int p, byte card) {
		for (byte[] a : new byte[][] {eat_kwang[p], eat_ten[p], eat_five[p], eat_p[p]})
			for (byte c : a) if (c == card) return true;
		return false;
	}

	public static void pae_sort(byte[] pae) {
		Arrays.sort(pae);
	}

	/** Closes the holes in every pile and clears eat_check for months no longer stacked three high. */
	public static void bottomPae_sort() {
		// Walking from slot 6 down means a cut only shifts slots already checked. For example,
		// {99, 3, 99, 7, ...} becomes {3, 7, 99, ...}.
		for (byte[] pile : bottom_pae)
			for (int i = 6; i >= 0; i--) if (pile[i] == 99) cut(pile, i);
		for (int m = 1; m <= 12; m++) {
			byte p = find_Pile(m);
			// eat_check[m-1] stays set only while that month's pile still holds three cards of the
			// month.
			if (p == 99 || month_Count(p, m) < 3) eat_check[m - 1] = 0;
		}
	}

	public static void jokbo_Check(byte player) {
		// eat_jokbo_count gets how many of each set's three cards the player holds.
		// jokbo_event_check goes to 1 the first time two are held and to 3 when all three are.
		for (int i = 0; i < 4; i++) {
			int n = 0;
			for (byte c : SETS[i]) if (has(player, c)) n++;
			eat_jokbo_count[player][i] = (byte) n;
			if (n == 3 && jokbo_event_check[i] < 3) jokbo_event_check[i] = 3;
			else if (n == 2 && jokbo_event_check[i] == 0) jokbo_event_check[i] = 1;
		}
		int k = eat_count[player][0];
		if (k >= 3 && jokbo_event_check[k + 1] < 3) jokbo_event_check[k + 1] = 3;
	}

	/** 싹쓸이: the floor is empty after the take. */
	public static boolean ssulCheck() {
		for (byte[] pile : bottom_pae) if (pile[0] != 99) return false;
		return true;
	}

	/** player takes pi worth count from the other player into plus_p_check. */
	public static boolean plus_p_Check(byte player, byte count, byte mode) {
		// v is the other player. n skips past cards already stolen into plus_p_check, and first
		// lets the end tell whether any were added.
		int v = 1 - player, need = count, n = 0;
		while (n < 6 && plus_p_check[n] != 99) n++;
		int first = n;
		while (need > 0 && n < 6 && pi_Count(v) > 0) {
			int best = -1, bv = 0, len = eat_count[v][3] + eat_count[v][4] + eat_count[v][5];
			for (int i = 0; i < len; i++) {
				int val = piKind(eat_p[v][i]) - 2;
				// Picks the largest pi worth not above need, or, if none fits, the smallest above
				// it. With need 2 and pi worth 1, 2 and 3, it takes the 2.
				if (best < 0 || (val <= need ? bv > need || val > bv : bv > need && val < bv)) {
					best = i;
					bv = val;
				}
			}
			eat_count[v][bv + 2]--;
			plus_p_check[n++] = cut(eat_p[v], best);
			need -= bv;
		}
		if (n == first) plus_p = 0;
		return n > first;
	}

	static int piKind(byte c) {
		return c == 32 ? 4 : whaToo[c][1];
	}

	public static boolean mainMission_Check(byte player) {
		return mission(mission_main, m_mission_double, 7, player);
	}

	public static boolean subMission_Check(byte player) {
		return mission(mission_sub, s_mission_double, 8, player);
	}

	// records who holds each mission card; true once, when player holds them all
	static boolean mission(byte[][] ms, byte[] dbl, int slot, byte player) {
		// dbl[1] latches, so a mission pays only once per hand; dbl[0] is the factor written to
		// double_check slot 7 or 8.
		if (dbl[1] != 0) return false;
		boolean all = true;
		for (byte[] m : ms) {
			m[1] = (byte) (has(0, m[0]) ? 0 : has(1, m[0]) ? 1 : 99);
			if (m[1] != player) all = false;
		}
		if (!all) return false;
		dbl[1] = 1;
		double_check[player][slot] = dbl[0];
		return true;
	}

	public static void move_9P(byte player) {
		for (int i = 0; i < eat_count[player][1]; i++)
			if (eat_ten[player][i] == 32) {
				cut(eat_ten[player], i);
				eat_count[player][1]--;
				return;
			}
	}

	public static byte pick_Kwang(int player) {
		return pick(eat_kwang, 0, player);
	}

	public static byte pick_Ten(int player, int n) {
		return pick(eat_ten, 1, player);
	}

	public static byte pich_Five(int player, int n) {
		return pick(eat_five, 2, player);
	}

	// takes the other player's last card of the kind, or 99
	static byte pick(byte[][] pile, int k, int player) {
		int v = 1 - player;
		if (eat_count[v][k] == 0) return 99;
		// The predecrement both shrinks the count and indexes the last card, which cut then
		// removes.
		return cut(pile[v], --eat_count[v][k]);
	}
}
