/*
 * Contract for one step of the deal; WhaTooDistribute maps steps 0-6.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

public interface DistributeBehavior {
	void distribute(int turn);
}
