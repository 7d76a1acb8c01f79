/*
 * Contract for resetting WhaToo's shared tables before a new hand.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

public interface InitDataBehavior {
	void initData();
}
