package kr.co.zenderex.MatDoSa_GG.matgo;

import static kr.co.zenderex.MatDoSa_GG.matgo.WhaToo.*;

import kr.co.zenderex.MatDoSa_GG.MyGameViewer;
import kr.co.zenderex.MatDoSa_GG.PlayView;

/** What a player takes in a turn, and filing taken cards into the eaten piles. */
public class WhaTooGet implements GetWhatooBehavior {
	MyGameViewer myGameViewer;
	PlayView playView;
	byte[] take = new byte[16];
	int takeCount;

	public WhaTooGet(MyGameViewer myGameViewer, PlayView playView) {
		this.myGameViewer = myGameViewer;
		this.playView = playView;
	}

	/** Takes the cards off the floor and fills get_* for the preview. */
	@Override
	public void beforeSaveWhaToo(byte player) {
		takeCount = 0;
		java.util.Arrays.fill(get_count, (byte) 0);
		takePile(throwPae[1], throwPae[0], throwPae[2], throwPae[1] == giriPae[1]);
		if (giriPae[1] != throwPae[1]) takePile(giriPae[1], giriPae[0], giriPae[2], false);
		for (int i = 0; i < takeCount; i++) {
			byte c = take[i];
			int k = c == 32 && check_9P == 100 ? 3 : whaToo[c][1];
			if (k < 3) get_other_check[k][get_count[k]++] = c;
			else get_p_check[get_count[3]++] = c;
		}
	}

	// a pile of two plus the played card gives the played card and the chosen one; otherwise all
	void takePile(int p, byte mine, byte choice, boolean all) {
		if (p == 99) return;
		byte[] pile = bottom_pae[p];
		byte left = !all && month_Count(p, whaToo[mine][0]) == 3 ? pile[choice == 1 ? 1 : 0] : 99;
		for (int i = 6; i >= 0; i--) if (pile[i] != 99 && pile[i] != left) take[takeCount++] = cut(pile, i);
	}

	@Override
	public void saveWhatoo() {
		for (int i = 0; i < takeCount; i++) savePae(now_player, take[i]);
		takeCount = 0;
		bottomPae_sort();
	}

	/**
	 * Files a card by kind. Card 32 goes to pi while its owner is turning it (check_9P == player)
	 * or once it was turned (100); as a ten it makes its holder the one to choose. A bonus card
	 * taken in play (not stolen) takes one pi from the other player, unless protected by item 9.
	 */
	@Override
	public void savePae(byte player, byte card) {
		if (card == 99) return;
		int k = card == 32 && (check_9P == player || check_9P == 100) ? 4 : whaToo[card][1];
		byte[] cnt = eat_count[player];
		if (k == 0) eat_kwang[player][cnt[0]] = card;
		else if (k == 1) {
			eat_ten[player][cnt[1]] = card;
			if (card == 32 && check_9P != 101) check_9P = player;
		} else if (k == 2) eat_five[player][cnt[2]] = card;
		else eat_p[player][cnt[3] + cnt[4] + cnt[5]] = card;
		cnt[k]++;
		if (whaToo[card][0] != 13 || throw_count >= 9) return;
		for (byte c : plus_p_check) if (c == card) return;
		int o = 1 - player;
		if (myGameViewer != null && myGameViewer.player[o].item_Count[9].getValue() > 0 && pi_Count(o) > 0) {
			myGameViewer.player[o].item_Count[9].addValue(-1);
			myGameViewer.player[o].writePlayerData(o);
			playView.isProtected_P = true;
		} else plus_p++;
	}
}
