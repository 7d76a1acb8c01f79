/*
 * Contract for playing the hand card and then the drawn card: find its pile, classify the event,
 * place it.
 */
package kr.co.zenderex.MatDoSa_GG.matgo;

public interface ThrowWhatooBehavior {
	void eatCheckHandWhatoo(byte player);
	int effectCheckHandWhatoo(byte player);
	int throwHandWhatoo(byte player);
	void eatCheckGiriWhatoo(byte player);
	int effectCheckGiriWhatoo(byte player);
	int throwGiriWhatoo(byte player);
}
