/*
 * Contract for recomputing one player's points; WhaTooCalculate implements it.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

public interface CalculateBehavior {
	void calculate(byte turn);
}
