/*
 * Contract for taking a turn's cards off the floor and filing them.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

public interface GetWhatooBehavior {
	void beforeSaveWhaToo(byte player);
	void saveWhatoo();
	void savePae(byte player, byte card);
}
