package kr.co.zenderex.MatDoSa_GG.matgo;

import static kr.co.zenderex.MatDoSa_GG.matgo.WhaToo.*;

/** 총통: all four cards of a month in the hand. [turn][1] keeps the month already offered. */
public class WhaTooPresidentCheck implements PresidentCheckBehavior {
	@Override
	public boolean presidentCheck(int turn) {
		int[] n = new int[15];
		for (byte c : player_pae[turn]) if (c != 99) n[whaToo[c][0]]++;
		for (int m = 1; m <= 12; m++)
			if (n[m] == 4 && president_check[turn][1] != m) {
				president_check[turn][0] = president_check[turn][1] = (byte) m;
				return true;
			}
		return false;
	}
}
