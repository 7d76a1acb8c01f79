/*
 * Contract that reports true when a hand holds all four cards of a month.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

public interface PresidentCheckBehavior {
	boolean presidentCheck(int turn);
}
