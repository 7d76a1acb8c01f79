package kr.co.zenderex.MatDoSa_GG.matgo;

import static kr.co.zenderex.MatDoSa_GG.matgo.WhaToo.*;

/**
 * The deal in the order Play_PUSH animates it: 0 deck, 1 floor 0/2/4/5, 2 non-dealer slots 0-4,
 * 3 dealer slots 0-4, 4 floor 1/3/6/7, 5 non-dealer slots 5-9, 6 dealer slots 5-9.
 * mix_pae[0..7] floor, [8..17] non-dealer, [18..27] dealer (winner), [28..50] deck.
 */
public class WhaTooDistribute implements DistributeBehavior {
	static final int[] FLOOR = {0, 2, 4, 5, 1, 3, 6, 7};

	@Override
	public void distribute(int turn) {
		if (turn == 0) {
			System.arraycopy(mix_pae, 28, giri_pae, 0, 23);
			giri_pae_count = 0;
		} else if (turn == 1 || turn == 4) {
			for (int i = turn == 1 ? 0 : 4, e = i + 4; i < e; i++) bottom_pae[FLOOR[i]][0] = mix_pae[i];
		} else {
			boolean dealer = turn == 3 || turn == 6;
			int s = turn < 4 ? 0 : 5;
			System.arraycopy(mix_pae, (dealer ? 18 : 8) + s, player_pae[dealer ? winner : 1 - winner], s, 5);
		}
	}
}
