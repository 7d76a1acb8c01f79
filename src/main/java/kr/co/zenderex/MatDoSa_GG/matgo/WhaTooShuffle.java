/*
 * Writes cards 0-50 in order into mix_pae, then Fisher-Yates shuffles them so every order is
 * equally likely.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

import java.util.Random;

public class WhaTooShuffle implements ShuffleBehavior {
	static final Random random = new Random();

	@Override
	public void shuffle() {
		byte[] d = WhaToo.mix_pae;
		for (int i = 0; i < d.length; i++) d[i] = (byte) i;
		for (int i = d.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			byte t = d[i];
			d[i] = d[j];
			d[j] = t;
		}
	}
}
