package kr.co.zenderex.MatDoSa_GG;

import java.util.Random;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooCalculate;

/** Computer player. Weaker opponents (low npc_count) add more noise to their choices. */
public class MatGoAI {
	Random random = new Random();
	int noise;

	public void setAI() {
		noise = Math.max(0, 20 - GameInfo.npc_count.getValue());
	}

	// what a card is worth to its taker
	static int worth(byte c) {
		if (c == 4 || c == 12 || c == 29) return 7;
		return new int[] {10, 5, 4, 1, 3, 4, 0, 0, 0, 0}[WhaToo.whaToo[c][1]];
	}

	/** 0 = matches the floor or is a bonus card, 5 = no match, 6 = dummy card, 7 = empty. */
	public void possible_eat_pae(byte player) {
		for (int i = 0; i < 10; i++) {
			byte c = WhaToo.player_pae[player][i];
			int m = c == 99 ? 0 : WhaToo.whaToo[c][0];
			WhaToo.eatPossible_check[player][i] = (byte) (c == 99 ? 7 : c == 51 ? 6 : m == 13 || WhaToo.find_Pile(m) != 99 ? 0 : 5);
		}
	}

	/** Hand slot to play: bonus cards first, then the richest take; unmatched, the cheapest card. */
	public byte ai_ThrowPae(byte player) {
		int best = -1, bs = Integer.MIN_VALUE;
		for (int i = 0; i < 10; i++) {
			byte c = WhaToo.player_pae[player][i];
			if (c == 99) continue;
			int s;
			if (c == 51) s = 2;
			else if (WhaToo.whaToo[c][0] == 13) s = 100;
			else {
				byte p = WhaToo.find_Pile(WhaToo.whaToo[c][0]);
				s = p == 99 ? -worth(c) : 20 + worth(c);
				if (p != 99) for (byte b : WhaToo.bottom_pae[p]) if (b != 99) s += worth(b);
			}
			if (noise > 0) s += random.nextInt(noise);
			if (s > bs) {
				bs = s;
				best = i;
			}
		}
		return (byte) best;
	}

	/** 1 = take bottom_pae[pile][0], 0 = take [1]. */
	public byte ai_SamePae(byte pile, byte player) {
		return (byte) (worth(WhaToo.bottom_pae[pile][0]) >= worth(WhaToo.bottom_pae[pile][1]) ? 1 : 0);
	}

	// the other player's points and GOs are still far from 7
	static boolean opponentFar(byte player) {
		int o = 1 - player;
		return WhaToo.score_save[o][0] + WhaToo.go_Count[o] < 4;
	}

	/** Goes on while the opponent is far from 7 points and cards are left. */
	public boolean ai_GoStop(byte player) {
		return opponentFar(player) && WhaToo.throw_count < 7 && WhaToo.go_Count[player] < 3;
	}

	/** Card 32 as 쌍피 unless it scores more as a ten. */
	public boolean ai_9p(byte player) {
		return WhaTooCalculate.score(player, true) >= WhaTooCalculate.score(player, false);
	}

	/** true = plays on past the 총통's 7 points: only with three 광 in hand while the opponent is far from 7, as in ai_GoStop. */
	public boolean ai_President(byte player) {
		int k = 0;
		for (byte c : WhaToo.player_pae[player]) if (c != 99 && WhaToo.whaToo[c][1] == 0) k++;
		return k >= 3 && opponentFar(player);
	}

	/** 밀기 now and then. */
	public boolean ai_Push() {
		return random.nextInt(4) == 0;
	}
}
