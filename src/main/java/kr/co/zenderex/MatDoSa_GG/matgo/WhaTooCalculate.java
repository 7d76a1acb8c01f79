package kr.co.zenderex.MatDoSa_GG.matgo;

import static kr.co.zenderex.MatDoSa_GG.matgo.WhaToo.*;

/**
 * Recomputes a player's points from the eaten piles, and the 광박/멍박/피박 factors
 * (double_check[turn][1..3]) that apply if this player loses to the other.
 */
public class WhaTooCalculate implements CalculateBehavior {
	@Override
	public void calculate(byte turn) {
		int o = 1 - turn, p = pi_Count(turn);
		score_save[turn][0] = score(turn, false);
		temp_score_save = check_9P == turn ? score(turn, true) : score_save[turn][0];
		double_check[turn][1] = eat_count[o][0] >= 3 && eat_count[turn][0] == 0 ? 2 : 1;
		double_check[turn][2] = eat_count[o][1] >= 7 ? 2 : 1;
		double_check[turn][3] = pi_Count(o) >= 10 && p > 0 && p < 8 ? 2 : 1;
	}

	/** Points of player p; nineAsPi counts a held card 32 as 쌍피 instead of a ten. */
	public static int score(int p, boolean nineAsPi) {
		int k = eat_count[p][0], t = eat_count[p][1], r = eat_count[p][2], pi = pi_Count(p), s = 0;
		if (nineAsPi) {
			t--;
			pi += 2;
		}
		if (k == 5) s = 15;
		else if (k >= 3) s = k == 3 && has(p, (byte) 44) ? 2 : k;
		if (t >= 5) s += t - 4;
		if (r >= 5) s += r - 4;
		if (pi >= 10) s += pi - 9;
		for (int i = 0; i < 4; i++) {
			boolean all = true;
			for (byte c : SETS[i]) all &= has(p, c);
			if (all) s += i == 0 ? 5 : 3;
		}
		return s;
	}
}
