/*
 * Resets WhaToo's per-hand tables: card lists to 99 (empty), counters and flags to 0, and
 * multipliers to 1.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

import static kr.co.zenderex.MatDoSa_GG.matgo.WhaToo.*;

import java.util.Arrays;

/** Fresh data for a new hand. winner, nagari, push, push_money and the shin gauge carry over. */
public class WhaTooInit implements InitDataBehavior {
	@Override
	public void initData() {
		for (byte[][] a : new byte[][][] {player_pae, bottom_pae, eat_kwang, eat_ten, eat_five, eat_p, poktan_check, bbuck_check,
				plus_other_check, get_other_check}) fill(a, 99);
		for (byte[] a : new byte[][] {giri_pae, throwPae, giriPae, plus_p_check, get_p_check}) Arrays.fill(a, (byte) 99);
		for (byte[][] a : new byte[][][] {eat_count, eat_jokbo_count, eatPossible_check, president_check}) fill(a, 0);
		for (byte[] a : new byte[][] {eat_check, jokbo_event_check, get_count, go_Count, itemUse_time, point5_Go, isUsePoint5_Go,
				double_P_God, streak_Win_God, m_mission_double, s_mission_double}) Arrays.fill(a, (byte) 0);
		// Only the holder column is cleared; the mission card in column 0 stays.
		for (byte[] m : mission_main) m[1] = 99;
		for (byte[] m : mission_sub) m[1] = 99;
		for (int[] s : score_save) Arrays.fill(s, 0);
		// The factors start at 1, so an unset factor leaves a product unchanged.
		for (int[] d : double_check) Arrays.fill(d, 1);
		Arrays.fill(item_double, 1);
		Arrays.fill(hori_double, (byte) 1);
		etc_double = 1;
		temp_score_save = 0;
		throw_count = giri_pae_count = plus_p = emptyBottom = 0;
		// 99 means no card played yet and card 32 not yet eaten.
		throwPaePosi = check_9P = 99;
	}
}
