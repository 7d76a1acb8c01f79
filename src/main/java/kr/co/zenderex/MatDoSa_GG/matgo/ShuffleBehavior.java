/*
 * Contract for refilling WhaToo.mix_pae in a random order.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

public interface ShuffleBehavior {
	void shuffle();
}
