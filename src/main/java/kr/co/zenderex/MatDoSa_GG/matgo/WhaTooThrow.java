package kr.co.zenderex.MatDoSa_GG.matgo;

import static kr.co.zenderex.MatDoSa_GG.matgo.WhaToo.*;

/**
 * Throw of the hand card and of the drawn card. Hand events: 1 semi-bomb, 2 bomb, 3 shake,
 * 4 eats a stack of three, 5 choice between two. Drawn-card events: 1 쪽, 2 따닥, 3 뻑,
 * 4 eats a stack of three, 5 choice. Events 1-4 of the drawn card place it here.
 */
public class WhaTooThrow implements ThrowWhatooBehavior {
	@Override
	public void eatCheckHandWhatoo(byte player) {
		throwPae[1] = find_Pile(whaToo[throwPae[0]][0]);
		throwPae[5] = throwPae[0];
		emptyBottom = freePile();
	}

	@Override
	public int effectCheckHandWhatoo(byte player) {
		byte c = throwPae[0];
		int m = whaToo[c][0], p = throwPae[1], n = 0;
		if (m > 12) return 0;
		byte[] slot = new byte[3];
		for (byte i = 0; i < 10; i++)
			if (player_pae[player][i] != 99 && whaToo[player_pae[player][i]][0] == m && n < 3) slot[n++] = i;
		if (p != 99) {
			int k = month_Count(p, m);
			if (k == 3) return 4;
			if (k == 1 && n == 2) {
				setPoktan(2, throwPaePosi, c);
				setPoktan(1, slot[0], player_pae[player][slot[0]]);
				setPoktan(0, slot[1], player_pae[player][slot[1]]);
				return 2;
			}
			if (k == 2 && n == 1) {
				setPoktan(0, slot[0], player_pae[player][slot[0]]);
				return 1;
			}
		} else if (n >= 2) {
			setPoktan(0, throwPaePosi, c);
			setPoktan(1, slot[0], player_pae[player][slot[0]]);
			setPoktan(2, slot[1], player_pae[player][slot[1]]);
			return 3;
		}
		return 0;
	}

	static void setPoktan(int i, byte slot, byte card) {
		poktan_check[i][0] = slot;
		poktan_check[i][1] = card;
	}

	@Override
	public int throwHandWhatoo(byte player) {
		return place(throwPae[0], throwPae[1]);
	}

	@Override
	public void eatCheckGiriWhatoo(byte player) {
		giriPae[1] = find_Pile(whaToo[giriPae[0]][0]);
		emptyBottom = freePile();
	}

	@Override
	public int effectCheckGiriWhatoo(byte player) {
		byte c = giriPae[0];
		int g = giriPae[1], code = 0;
		if (g == 99) return 0;
		int k = month_Count(g, whaToo[c][0]);
		if (g == throwPae[1]) code = k == 2 ? 3 : k == 3 ? 2 : 0;
		else if (throwPae[1] == 99 && bottom_pae[g][0] == throwPae[0]) code = 1;
		else if (k == 3) code = 4;
		if (code != 0) put(g, c);
		return code;
	}

	@Override
	public int throwGiriWhatoo(byte player) {
		return place(giriPae[0], giriPae[1]);
	}

	// puts the card on its pile (or the free one); 5 when the pile held two of the month
	static int place(byte c, int pile) {
		if (pile == 99) {
			bottom_pae[emptyBottom][0] = c;
			return 0;
		}
		int k = month_Count(pile, whaToo[c][0]);
		put(pile, c);
		return k == 2 ? 5 : 0;
	}
}
