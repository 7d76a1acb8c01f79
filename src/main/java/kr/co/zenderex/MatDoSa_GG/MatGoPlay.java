/*
 * Wires a Matgo game's steps to swappable behavior objects: init() creates one concrete
 * implementation for each of the seven behavior interfaces, and every other public method passes
 * its arguments to one of them and returns that result unchanged. The viewer and play view from
 * the constructor are held here and passed on only to the card-taking behavior.
 */
package kr.co.zenderex.MatDoSa_GG;

import kr.co.zenderex.MatDoSa_GG.matgo.CalculateBehavior;
import kr.co.zenderex.MatDoSa_GG.matgo.DistributeBehavior;
import kr.co.zenderex.MatDoSa_GG.matgo.GetWhatooBehavior;
import kr.co.zenderex.MatDoSa_GG.matgo.InitDataBehavior;
import kr.co.zenderex.MatDoSa_GG.matgo.PresidentCheckBehavior;
import kr.co.zenderex.MatDoSa_GG.matgo.ShuffleBehavior;
import kr.co.zenderex.MatDoSa_GG.matgo.ThrowWhatooBehavior;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooCalculate;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooDistribute;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooGet;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooInit;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooPresidentCheck;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooShuffle;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaTooThrow;

public class MatGoPlay {//MatGo generate
	//MatGo instance
	InitDataBehavior initBehavior;
	ShuffleBehavior shuffleBehavior;
	DistributeBehavior distributeBehavior;
	GetWhatooBehavior getWhatooBehavior;
	PresidentCheckBehavior presidentCheck;
	ThrowWhatooBehavior throwWhatooBehavior;
	CalculateBehavior calculateBehavior;
	
	MyGameViewer myGameViewer;
	PlayView playView;
	
	public MatGoPlay(MyGameViewer myGameViewer, PlayView playView){
		this.myGameViewer = myGameViewer;
		this.playView = playView;
	}
	
	/**
	 * Must run before any other method: the behavior fields stay null until then, so an earlier
	 * delegating call throws NullPointerException. Calling it again replaces all seven behaviors
	 * with new objects.
	 */
	public void init(){
		initBehavior = new WhaTooInit();
		shuffleBehavior = new WhaTooShuffle();
		distributeBehavior = new WhaTooDistribute();
		// Only this behavior receives the viewer and play view, so display updates during card
		// taking go through it.
		getWhatooBehavior = new WhaTooGet(myGameViewer, playView);
		presidentCheck = new WhaTooPresidentCheck();
		throwWhatooBehavior = new WhaTooThrow();
		calculateBehavior = new WhaTooCalculate();
	}
	
	public void MatGo(){
	}
	
	public void initDataWhaToo(){
		initBehavior.initData();
	}
	
	public void shuffleWhaToo(){
		shuffleBehavior.shuffle();
	}
	
	public void distributeWhaToo(int turn){
		distributeBehavior.distribute(turn);
	}
	
	public void beforeGetWhatoo(byte cardData){//decide display where
		getWhatooBehavior.beforeSaveWhaToo(cardData);
	}
	
	public void saveGetWhaToo(){
		getWhatooBehavior.saveWhatoo();
	}
	
	public void savePaeWhaToo(byte sourceCardData, byte destinationCardData){//decide 2card's display where
		getWhatooBehavior.savePae(sourceCardData, destinationCardData);
	}
	
	public boolean presidentWhaToo(int turn){
		return presidentCheck.presidentCheck(turn);
	}
	
	public void eatCheckHandWhatoo(byte handCardData){
		throwWhatooBehavior.eatCheckHandWhatoo(handCardData);
	}
	
	public int effectCheckHandWhatoo(byte handCardData){
		return throwWhatooBehavior.effectCheckHandWhatoo(handCardData);
	}
	
	/**
	 * The index and the returned int pass through unchanged; the three Giri methods below follow
	 * the same pattern through the same throw behavior.
	 */
	public int throwHandWhatoo(byte selectedSrcIdx){
		return throwWhatooBehavior.throwHandWhatoo(selectedSrcIdx);
	}
	
	public void eatCheckGiriWhatoo(byte handCardData){
		throwWhatooBehavior.eatCheckGiriWhatoo(handCardData);
	}
	
	public int effectCheckGiriWhatoo(byte handCardData){
		return throwWhatooBehavior.effectCheckGiriWhatoo(handCardData);
	}
	
	public int throwGiriWhatoo(byte selectedSrcIdx){
		return throwWhatooBehavior.throwGiriWhatoo(selectedSrcIdx);
	}
	
	public void calculateSaveWhatoo(byte turn){
		calculateBehavior.calculate(turn);
	}
}
