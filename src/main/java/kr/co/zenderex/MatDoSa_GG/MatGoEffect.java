/*
 * Plays one timed effect at a time over the game screen, with pictures and sound, and when it ends
 * applies that effect's result to the shared game state. setEffect stores the calling PlayState,
 * the start and end frame and a player index, sets the effect id, and loads that id's bitmaps and
 * frame table. Each run call moves ani_Count one step forward. draw paints the frame ani_Count
 * names, either from a frame table or from hand-written per-frame branches. Once ani_Count passes
 * ani_CountEnd, run zeroes the counters and changes WhaToo statics, GameInfo counters and player
 * item counts for that id, then calls playState.returnState and releases the bitmaps. setEffect
 * must come before run, because run's results call into the stored PlayState.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.GameInfo.SoundName;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Holds only one effect at a time: every field that describes the effect is overwritten by
 * setEffect and shared by loadEffectImage, run and draw.
 */
public class MatGoEffect {
	/**
	 * Effect ids stored in state. setEffect takes them as int and isState as short.
	 * loadEffectImage, run and draw each switch on them, so a new id needs a case in every switch
	 * that should react to it.
	 */
	final short E_STOP			= 0;
	final short E_NAGARI		= 1;
	final short E_PRESIDENT		= 2;
	final short E_HUNDUL		= 3;
	
	/**
	 * E_BBUCK1 to E_BBUCK3 must stay consecutive, because run derives the money multiplier from
	 * state - E_BBUCK1.
	 */
	final short E_BBUCK			= 5;
	final short E_BBUCK1		= 6;
	final short E_BBUCK2		= 7;
	final short E_BBUCK3		= 8;
	final short E_GO			= 9;
	final short E_POKTAN		= 10;
	final short E_SEMITAN		= 11;
	final short E_JJOK			= 12;
	final short E_DDADAK		= 13;
	/**
	 * The two MY ids spend two protection units or add 2 to plus_p in run; the other pair spends
	 * one or adds 1.
	 */
	final short E_EATBBUCK1		= 14;
	final short E_EATBBUCK2		= 15;
	final short E_EATBBUCK_MY1	= 16;
	final short E_EATBBUCK_MY2	= 17;
	
	final short E_SSUL			= 18;
	
	final short E_GODOLBI		= 19;
	final short E_CHUNGBI		= 20;
	final short E_HONGBI		= 21;
	final short E_CHOBI			= 22;
	final short E_GODORI		= 23;
	
	/**
	 * E_CHUNGDAN to E_CHODAN must stay consecutive, because draw picks the voice ordinal from
	 * state - E_CHUNGDAN.
	 */
	final short E_CHUNGDAN		= 24;
	final short E_HONGDAN		= 25;
	final short E_CHODAN		= 26;
	
	/**
	 * The three kwang ids share one loader and differ in draw only in which title slot, 8, 9 or
	 * 10, they show and how many eatKwang entries they place.
	 */
	final short E_3KWANG		= 27;
	final short E_4KWANG		= 28;
	final short E_5KWANG		= 29;
	
	/**
	 * E_PLUS_P and E_PLUS_ALL play no picture here; their run case hands the held indexes in
	 * plus_p_check, and for E_PLUS_ALL also plus_other_check, to eatPae_Save.
	 */
	final short E_PLUS_P		= 30;
	final short E_PLUS_ALL		= 34;
	final short E_MAIN_MISSION	= 35;
	final short E_SUB_MISSION	= 36;
	final short E_PROTECT_P		= 37;
	final short E_5POINT_GO		= 38;
	
	/**
	 * state picks the branch in every switch. ani_Count is the current frame and changes only in
	 * setEffect and run. ani_CountEnd is the last frame that runs before run applies the result.
	 */
	private int state, ani_Count, ani_CountEnd;
	/**
	 * charImgNumber is read only by the E_PRESIDENT result, where it indexes player rows and
	 * becomes the winner. eatKwang is a private copy of the first five entries of the current
	 * player's eat_kwang row, filled only for the kwang ids.
	 */
	private byte charImgNumber, eatKwang[] = new byte[5];
	/**
	 * Bitmap slots filled per effect; the highest slot loaded is 16, by the kwang ids. resize_Img
	 * keeps the last bitmap that draw scaled, until the next scaling or until the effect ends.
	 */
	private Bitmap effectImg[] = new Bitmap[28], resize_Img;
	/**
	 * Frame tables for draw's shared sprite loop. Row n is drawn when ani_Count is n, and element
	 * 0 is the sprite count k. Each sprite i takes the four values from index 1+4i: slot in
	 * effectImg, x offset from cx-240, y offset from cy-400, and alpha, where 0 keeps full
	 * opacity. Example: godori row 2 {2, 3,94,348,0, 7,70,256,0} draws slot 3 at (cx-146, cy-152)
	 * and slot 7 at (cx-170, cy-244), since godori subtracts an extra 100 from y. A row of {0}
	 * draws nothing. Most branches index rows without a length check, so ani_CountEnd must stay
	 * below the chosen table's row count.
	 */
	int go1Effect_data[][] = new int[][]
			{  {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0} },
			go2Effect_data[][] = new int[][]
			{  {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0} },
			go3Effect_data[][] = new int[][]
			{  {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0} },
			godoriEffect_data[][] = new int[][]
			{  {0},  {1,  6, 37, 356, 0},  {2,  3,  94, 348, 0,  7,  70, 256, 0},
				{3,  3,  94, 338, 0,  4, 185, 359, 0,  8,  103, 257, 0}, {3,  0,  94, 322, 0,  4, 185, 349, 0,  9,   98, 260, 0}, {3,  0,  94, 327, 0,  1, 185, 333, 0,  5, 280, 347, 0, 10, 214, 249, 0},
				{4,  0,  94, 322, 0,  1, 185, 338, 0,  5, 280, 337, 0, 11, 268, 238, 0}, {4,  0,  94, 322, 0,  1, 185, 322, 0,  5, 280, 317, 0, 12, 215, 348, 0},
				{4,  0,  94, 332, 0,  1, 185, 332, 0,  5, 280, 327, 0, 13, 118, 387, 0}, {4,  0,  94, 338, 0,  1, 185, 338, 0,  2, 280, 333, 0, 14,  73, 402, 0},
				{4,  0,  94, 338, 0,  1, 185, 338, 0,  2, 280, 333, 0, 15, -15, 408, 0}, {3,  0,  94, 346, 0,  1, 185, 346, 0,  2, 280, 341, 0} },
			nagariEffect_data[][] = new int[][]
			{ {0}, {1,  0, 117, -50, 0}, {1,  0, 117, 183, 0}, {1,  0, 117, 273, 0}, {1,  0, 117, 209, 0}, {1,  0, 117, 225, 0},
				{1,  0, 117, 225, 0}, {1,  0, 117, 225, 0}, {1,  0, 117, 225, 180}, {1,  0, 117, 225, 120}, {1,  0, 117, 225, 60}, {0} },
			ddadakEffect_data[][] = new int[][]
			{ {0},  {2,  4, 51, 255, 0, 0, 95, 276, 0}, {0}, {1, 2, 100, 200, 0}, {3, 2, 100, 220, 0, 5, 212, 252, 0, 1, 240, 260, 0}, {0},  {2, 2, 100, 220, 0, 3, 243, 203, 0},
				{2,  2, 100, 220, 0, 3, 243, 193, 0} },
			bbuckEffect_data[][] = new int[][]
			{ {0}, {1, 0, 128, -60, 0}, {1, 0, 128, -60, 0}, {1, 0, 128, 113, 0}, {1,  0, 128, 113, 0}, {2, 5,  188, 314, 0,   0, 139, 230, 0},
				{2, 5, 188, 314, 0,   0, 139, 230, 0}, {0},  {0}, {3, 5,  188, 314, 0,   4, 186, 336, 0,   1, 245, 156, 0}, {3, 5,  188, 314, 0,   4, 186, 336, 0,   1, 245, 156, 0},
				{2, 4, 186, 378, 0,   2, 317, 126, 0}, {2, 4, 186, 378, 0,   2, 317, 126, 0}, {2, 4, 186, 460, 160, 3, 460, 143, 160}, {2, 4, 186, 460, 160, 3, 460, 143, 160},
				{0},  {0} },
			threeKwangEffect_data[][] = new int[][]
			{},
			fourKwangEffect_data[][] = new int[][]
			{},
			fiveKwangEffect_data[][] = new int[][]
			{},
			jjokEffect_data[][] = new int[][]
			{  {0},  {1, 0,  200, 264, 160},  {2, 0,  200, 264, 160, 0, 200, 230, 0},
				{1,  1, 194, 177, 0}, {1, 2,  234, 162, 0}, {1, 2,  210, 141, 0},  {2, 3, 200, 132, 0, 3, 243, 150, 0},
				{2,  3, 200, 132, 0, 3, 243, 150, 0}, {3, 4,  198, 135, 0, 4, 228, 119, 0, 4, 252, 150, 0},
				{3,  5,  158, 110, 0, 5, 203,  93, 0,   5, 230, 125, 0},  {2, 6,  126, 123, 0, 7, 237, 138, 0},
				{2,  7, 125, 128, 0, 6, 251, 158, 0}, {2, 7, 125, 150, 0, 6, 251, 180, 0},
				{2,  7,125,  174, 0, 6, 251,204, 0},  {0} },
			danEffect_data[][] = new int[][]
			{ {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0} },
			poktanEffect_data[][] = new int[][]
			{ {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
				{1,  0,  240, 360, 0}, {1, 1,  240, 360, 0}, {0}, {1, 2,  240, 318, 0},
				{1, 3,  240, 245, 0}, {1, 4, 240, 182, 0} },
			semitanEffect_data[][] = new int[][]
			{ {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0},
				{1,  0,  240, 360, 0}, {1, 1,  240, 360, 0}, {0}, {1, 2,  240, 318, 0},
				{1, 3,  240, 245, 0}, {1, 4,  240, 182, 0} },
			ssulEffect_data[][] = new int[][]
			{  {0}, {0}, {1,  2, 149, 99, 0}, {2,  2, 177, 87, 160, 3, 208, 77, 0}, {2, 3, 235, 78, 160, 2, 188, 72, 0},
				{2,  2, 211, 80, 160, 3, 268, 38, 0}, {1, 2, 286, 17, 0}, {0}, {0}, {0} },
			
			presidentEffect_data[][] = new int[][]
			{  {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0}, {0} },
			missionEffect_data[][] = new int[][]
			{ {0}, {0}, {0}, {0}, {0}, {0}, {0}, {1, 2, 0, 344, 0}, {0 }, {3, 3, 0, 368, 0,	1, 182, 345, 0,	0, 81, 349, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	4, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	5, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	4, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	5, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	4, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	5, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	4, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	5, 0, 0, 0},
				{4, 1, 182, 345, 0,	0, 81, 349, 0,	4, 0, 0, 0} };
	
	/**
	 * Table picked by loadEffectImage for the current state. It is set to null when an effect
	 * ends, and the E_EATBBUCK ids leave it as it was, since their draw code never reads it.
	 */
	private int effectData[][];
	/**
	 * Set by each setEffect; run calls calculateMmoney, eatPae_Save, score_Check and returnState
	 * on it.
	 */
	PlayState playState;
	MyGameViewer myGameViewer;
	PlayView playView;

	/**
	 * Stores only the viewer and the view; playState stays null until the first setEffect, so run
	 * must not come first.
	 */
	public MatGoEffect(MyGameViewer _myGameViewer, PlayView _playView) {
		myGameViewer = _myGameViewer;
		playView = _playView;
	}
	
	/**
	 * Current frame; it reads 0 again once run has finished an effect.
	 */
	public int returnAniCount(){
		return ani_Count;
	}
	
	/**
	 * Compares the stored int id with a short id, so a caller can ask whether a given effect is
	 * the one loaded.
	 */
	public boolean isState(short _state){
		return state == _state;
	}
	
	/**
	 * Replaces every effect field, so a new call drops a running effect without applying its
	 * result. state is assigned before loadEffectImage because that method switches on it.
	 * _ani_Count is where frames start, so values above 0 skip the early frames.
	 */
	public void setEffect(PlayState _playState, int _state, int _ani_Count, int _ani_CountEnd, byte _charImgNumber){  
		playState = _playState;
		ani_Count = _ani_Count;
		ani_CountEnd = _ani_CountEnd;
		charImgNumber = _charImgNumber;
		state = _state;
		loadEffectImage();
	}
	
	/**
	 * Fills effectImg slots from image paths numbered from 0 and points effectData at the table
	 * for state. Ids without a case here leave both untouched.
	 */
	private void loadEffectImage(){
		switch (state) {
		case E_POKTAN:
			// Five poktan pictures fill slots 0 to 4, matching the slot numbers 0 to 4 used in
			// poktanEffect_data.
			for(int i=0;i<5;i++) effectImg[i] = Utils.image_Load("image/effect/i_poktanEffect_"+i);
			effectData = poktanEffect_data;
			break;
		case E_SEMITAN:
			// E_SEMITAN reuses the poktan pictures and differs only in its table, which starts
			// three frames earlier.
			for(int i=0;i<5;i++) effectImg[i] = Utils.image_Load("image/effect/i_poktanEffect_"+i);
			effectData = semitanEffect_data;
			break;
		case E_DDADAK:
			for(int i=0;i<6;i++) effectImg[i] = Utils.image_Load("image/effect/i_ddadakEffect_"+i);
			effectData = ddadakEffect_data;
			break;
		case E_JJOK:
			for(int i=0;i<8;i++) effectImg[i] = Utils.image_Load("image/effect/i_jjokEffect_"+i);
			effectData = jjokEffect_data;
			break;
		case E_BBUCK:
		case E_BBUCK1:
		case E_BBUCK2:
		case E_BBUCK3:
			for(int i=0;i<5;i++) effectImg[i] = Utils.image_Load("image/effect/i_bbuckEffect_"+i);
			// Slot 5 takes a ddadak picture, because bbuckEffect_data rows from row 5 on list slot
			// 5 as a sprite.
			effectImg[5] = Utils.image_Load("image/effect/i_ddadakEffect_5");
			effectData = bbuckEffect_data;
			break;
		case E_EATBBUCK1:
		case E_EATBBUCK2:
		case E_EATBBUCK_MY1:
		case E_EATBBUCK_MY2:
			// The eat-bbuck effects take slots 0 to 3 from their own set and an extra picture in
			// slot 4; effectData is not set, because their draw code places pictures by hand.
			for(int i=0;i<4;i++) effectImg[i] = Utils.image_Load("image/effect/i_eatBbuckEffect_"+i);
			effectImg[4] = Utils.image_Load("image/effect/i_etcEffect_0");
			break;
		case E_GO:
			for(int i=0;i<8;i++) effectImg[i] = Utils.image_Load("image/effect/i_goEffect_"+i);
			// The current player's go_Count picks the table: 0 or 1 gives go1Effect_data, 2 or 3
			// gives go2Effect_data, and 4 or more gives go3Effect_data. These tables list no
			// sprites, so the GO pictures come from draw's hand-written branches.
			if(WhaToo.go_Count[WhaToo.now_player] < 2)	effectData = go1Effect_data;
			else if(WhaToo.go_Count[WhaToo.now_player] < 4)	effectData = go2Effect_data;
			else if(WhaToo.go_Count[WhaToo.now_player] >= 4)	effectData = go3Effect_data;
			break;
			
		case E_SSUL:
			for(int i=0;i<4;i++) effectImg[i] = Utils.image_Load("image/effect/i_ssulEffect_"+i);
			effectData = ssulEffect_data;
			break;
			
		// The four bi ids load nothing, and their draw case only plays a sound.
		case E_CHUNGBI:
		case E_HONGBI:
		case E_GODOLBI:
		case E_CHOBI:
			break;
		case E_GODORI:
			// Sixteen pictures fill slots 0 to 15, matching the highest slot, 15, named in
			// godoriEffect_data.
			for(int i=0;i<16;i++) effectImg[i] = Utils.image_Load("image/effect/i_godoriEffect_"+i);
			effectData = godoriEffect_data;
			break;
			
		case E_CHUNGDAN:
			// Each dan id fills slots 0 to 7 from its own set and slots 8 and 9 from a shared dan
			// set, so the one draw branch serves all three.
			for(int i=0;i<2;i++) effectImg[i] = Utils.image_Load("image/effect/i_chungdanEffect_"+i);
			for(int i=2;i<8;i++) effectImg[i] = Utils.image_Load("image/effect/i_chungdanEffect_"+i);
			effectImg[8] = Utils.image_Load("image/effect/i_danEffect_0");
			effectImg[9] = Utils.image_Load("image/effect/i_danEffect_1");
			effectData = danEffect_data;
			break;
		case E_HONGDAN:
			for(int i=0;i<2;i++) effectImg[i] = Utils.image_Load("image/effect/i_hongdanEffect_"+i);
			for(int i=2;i<8;i++) effectImg[i] = Utils.image_Load("image/effect/i_hongdanEffect_"+i);
			effectImg[8] = Utils.image_Load("image/effect/i_danEffect_0");
			effectImg[9] = Utils.image_Load("image/effect/i_danEffect_1");
			effectData = danEffect_data;
			break;
		case E_CHODAN:
			for(int i=0;i<2;i++) effectImg[i] = Utils.image_Load("image/effect/i_chodanEffect_"+i);
			for(int i=2;i<8;i++) effectImg[i] = Utils.image_Load("image/effect/i_chodanEffect_"+i);
			effectImg[8] = Utils.image_Load("image/effect/i_danEffect_0");
			effectImg[9] = Utils.image_Load("image/effect/i_danEffect_1");
			effectData = danEffect_data;
			break;
		
		case E_PRESIDENT:
			// The president effect uses a single picture from the game folder in slot 0.
			effectImg[0] = Utils.image_Load("image/game/i_selectCard_7");
			effectData = presidentEffect_data;
			break;
		case E_NAGARI:
			effectImg[0] = Utils.image_Load("image/effect/i_nagariEffect_0");
			effectData = nagariEffect_data;
			break;
			
		// E_HUNDUL loads nothing; its draw case only plays a sound.
		case E_HUNDUL:
			break;

		case E_3KWANG:
		case E_4KWANG:
		case E_5KWANG:
			// The copy takes exactly five entries, so the current player's eat_kwang row must hold
			// at least five.
			System.arraycopy(WhaToo.eat_kwang[WhaToo.now_player], 0, eatKwang, 0, eatKwang.length);
			WhaToo.pae_sort(eatKwang);     //4,5광 이펙트에 그림때문에 소팅한다
			// All seventeen kwang pictures load whichever of the three ids is set. Slots 12 to 16
			// are the ones draw chooses from the eatKwang values.
			for(int i=0; i<17; i++) effectImg[i] = Utils.image_Load("image/effect/i_kwangEffect_"+i);
			if(state == E_3KWANG)			effectData = threeKwangEffect_data;
			else if(state == E_4KWANG)		effectData = fourKwangEffect_data;
			else if(state == E_5KWANG)		effectData = fiveKwangEffect_data;
			break;

		case E_SUB_MISSION:
		case E_MAIN_MISSION:
			// Only slot 0 differs between main and sub missions; slots 1 to 5 and
			// missionEffect_data are shared.
			if(state == E_MAIN_MISSION) 	effectImg[0] = Utils.image_Load("image/effect/i_mainMisEffect");
			else if(state == E_SUB_MISSION)	effectImg[0] = Utils.image_Load("image/effect/i_subMisEffect");
			effectImg[1] = Utils.image_Load("image/effect/i_missionEffect");
			effectImg[2] = Utils.image_Load("image/effect/i_danEffect_0");
			effectImg[3] = Utils.image_Load("image/effect/i_danEffect_1");
			effectImg[4] = Utils.image_Load("image/effect/i_kwangEffect_2");
			effectImg[5] = Utils.image_Load("image/effect/i_kwangEffect_3");
			effectData = missionEffect_data;
			break;
			
		default:
			break;
		}
	}

	/**
	 * Advances the frame. After the last frame it applies the result for state once, hands control
	 * back with playState.returnState, and frees the bitmaps.
	 */
	public void run(){
		// Pre-increment: with _ani_Count 0 and _ani_CountEnd 10, calls one to ten move the frame
		// to 1..10, and the eleventh call makes it 11, which ends the effect.
		if(++ani_Count > ani_CountEnd){  
			// Both counters are zeroed before the result is applied. From here returnAniCount
			// reads 0, and draw skips its table lookups, since they all sit behind ani_Count > 0
			// tests.
			ani_Count = ani_CountEnd =  0;
			switch (state) {
			case E_STOP:
				// Stopping makes the current player the winner and resets nagari to 1.
				WhaToo.winner = WhaToo.now_player;
				WhaToo.nagari = 1;
				break;
			case E_NAGARI:
				// Each nagari effect doubles nagari, so two in a row take it from 1 to 4; E_STOP
				// and E_PRESIDENT set it back to 1.
				WhaToo.nagari *= 2;
				break;
			case E_PRESIDENT:
				// charImgNumber is the player index here. That player's score_save[..][0] becomes
				// 7 and they become winner. Every double_check entry is set to 1 except that
				// player's slot 6, so the other player's slot 6 is reset as well.
				WhaToo.score_save[charImgNumber][0] = 7;
				int savedDouble = WhaToo.double_check[charImgNumber][6];   // keep slot 6 across the reset
				Utils.array_Init(WhaToo.double_check, 1);
				WhaToo.double_check[charImgNumber][6] = savedDouble;
				WhaToo.winner = charImgNumber;
				WhaToo.nagari = 1;
				break;
			case E_HUNDUL:
				// Doubles the current player's double_check[..][0], e.g. from 2 to 4, and resets
				// poktan_check to the 99 marker.
				WhaToo.double_check[WhaToo.now_player][0] *= 2;
				Utils.array_Init(WhaToo.poktan_check, 99);
				break;
			case E_GO:
				// For the player who called go: slot 4 of double_check is set to 2, not
				// multiplied. Slot 5 doubles from the third go on, so after the third, fourth and
				// fifth go it stands at 2, 4 and 8 times its old value.
				WhaToo.isUsePoint5_Go[WhaToo.now_player] = 1;
				WhaToo.go_Count[WhaToo.now_player]++;
				WhaToo.double_check[WhaToo.now_player][4] = 2;
				if(WhaToo.go_Count[WhaToo.now_player] >= 3) WhaToo.double_check[WhaToo.now_player][5] *= 2;
				// throw_count moves only when the calling player is not already the winner.
				if(WhaToo.winner != WhaToo.now_player) WhaToo.throw_count++;
				// The turn passes before the gauge step, so the gauge rule reads the new
				// now_player. If player 0 called go, player 1 now holds the turn and the gauge
				// gains 5.
				WhaToo.now_player = (byte) (WhaToo.now_player == 0 ? 1 : 0);
				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 10;
				else WhaToo.fill_shin_gage += 5;
				break;

			case E_EATBBUCK1:
			case E_EATBBUCK2:
				// The opponent index is written as now_player == 0 ? 1 : 0. The opponent spends
				// one item_Count[9] unit only if they hold one, their eat_count entries 3 to 5 sum
				// above zero, and throw_count is under 9; then PlayView.isProtected_P is raised.
				// Otherwise plus_p grows by one, again only while throw_count is under 9.
				if(myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].getValue() > 0
						&& WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] > 0
						&& WhaToo.throw_count < 9){
					myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].addValue(-1);
					// The opponent's record is saved right after the spend, indexed with the same
					// opponent number.
					myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].writePlayerData(WhaToo.now_player == 0 ? 1 : 0);
					playView.isProtected_P = true;
				}
				else if(WhaToo.throw_count < 9) WhaToo.plus_p++;

				// The gauge gains 10 when now_player is 0 and 5 otherwise; the E_BBUCK cases use
				// the reverse amounts.
				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 10;
				else WhaToo.fill_shin_gage += 5;
				break;

			case E_EATBBUCK_MY1:
			case E_EATBBUCK_MY2:
				// Once throw_count reaches 9 the whole block is skipped. Protection here needs
				// more than one unit and spends two; without it plus_p grows by 2. For example, an
				// opponent holding exactly one unit gets no protection, and plus_p rises by 2.
				if(WhaToo.throw_count < 9){
					if(myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].getValue() > 1
							&& WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] > 0){
						myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].addValue(-2);
						myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].writePlayerData(WhaToo.now_player == 0 ? 1 : 0);
						playView.isProtected_P = true;
					}
					else WhaToo.plus_p += 2;
				}

				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 10;
				else WhaToo.fill_shin_gage += 5;
				break;

			case E_BBUCK:
				WhaToo.throwPae[1] = 99;      //뻑먹을 바닥 장소 초기화
				WhaToo.giriPae[1] = 99;
				// The gauge amounts are swapped compared with the other cases: 5 for player 0 and
				// 10 for player 1.
				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 5;
				else WhaToo.fill_shin_gage += 10;
				// Only the plain E_BBUCK result asks the viewer for a delay; the money variants
				// below do not.
				myGameViewer.setDelay();
				break;

			case E_BBUCK1:
			case E_BBUCK2:
			case E_BBUCK3:
				// The multiplier is (1 + state - E_BBUCK1) * 7, so E_BBUCK1, E_BBUCK2 and E_BBUCK3
				// charge 7, 14 and 21 times panMoney. The cast makes getValue's result long before
				// the multiply, so 500,000,000 × 21 does not wrap as int math would.
				playState.calculateMmoney(WhaToo.now_player, (long) GameInfo.panMoney.getValue() * ((1 + (state - E_BBUCK1)) * 7));
				// Both player records are saved, whichever side calculateMmoney changed.
				myGameViewer.player[0].writePlayerData(0);
				myGameViewer.player[1].writePlayerData(1);
				WhaToo.throwPae[1] = 99;      //뻑먹을 바닥 장소 초기화
				WhaToo.giriPae[1] = 99;
				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 5;
				else WhaToo.fill_shin_gage += 10;
				break;

			case E_JJOK:
			case E_SSUL:
				// Same protection test as E_EATBBUCK1/2, but with no throw_count limit, so plus_p
				// grows whatever throw_count is.
				if(myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].getValue() > 0
						&& WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] > 0){
					myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].addValue(-1);
					myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].writePlayerData(WhaToo.now_player == 0 ? 1 : 0);
					playView.isProtected_P = true;
				}
				else WhaToo.plus_p++;

				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 10;
				else WhaToo.fill_shin_gage += 5;
				break;


			case E_DDADAK:
				// E_DDADAK repeats the E_JJOK/E_SSUL rule: one protection unit, or plus_p plus
				// one, with no throw_count limit.
				if(myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].getValue() > 0
						&& WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] > 0){
					myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].addValue(-1);
					myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].writePlayerData(WhaToo.now_player == 0 ? 1 : 0);
					playView.isProtected_P = true;
				}
				else WhaToo.plus_p++;

				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 10;
				else WhaToo.fill_shin_gage += 5;
				break;
			case E_POKTAN:
				// Copies poktan_check column 1 into slots 1 to 3 of the bottom_pae row that
				// throwPae[1] names, in reverse row order: row 2 goes to slot 1 and row 0 to slot
				// 3. It also sets the two player_pae slots listed in column 0 to 51. All of this
				// must read poktan_check before the array_Init call on it below.
				WhaToo.bottom_pae[WhaToo.throwPae[1]][1] = WhaToo.poktan_check[2][1];
				WhaToo.bottom_pae[WhaToo.throwPae[1]][2] = WhaToo.poktan_check[1][1];
				WhaToo.bottom_pae[WhaToo.throwPae[1]][3] = WhaToo.poktan_check[0][1];
				WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[0][0]] = 51;
				WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[1][0]] = 51;
				// Only E_POKTAN doubles double_check[..][0] here; E_SEMITAN places pieces the same
				// way but leaves the multiplier alone.
				WhaToo.double_check[WhaToo.now_player][0] *= 2;
				Utils.array_Init(WhaToo.poktan_check, 99);
				// After the placement, the same one-unit protection test as E_EATBBUCK1/2 runs,
				// limited to throw_count under 9.
				if(WhaToo.throw_count < 9){
					if(myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].getValue() > 0
							&& WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] > 0){
						myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].addValue(-1);
						myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].writePlayerData(WhaToo.now_player == 0 ? 1 : 0);
						playView.isProtected_P = true;
					}
					else WhaToo.plus_p++;
				}
				
				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 10;
				else WhaToo.fill_shin_gage += 5;
				break;

			case E_SEMITAN:
				// Slot 2 takes the value held in throwPae[0] and slot 3 takes poktan_check[0][1].
				// Only one player_pae slot is set to 51, against two for E_POKTAN.
				WhaToo.bottom_pae[WhaToo.throwPae[1]][2] = WhaToo.throwPae[0];
				WhaToo.bottom_pae[WhaToo.throwPae[1]][3] = WhaToo.poktan_check[0][1];
				WhaToo.player_pae[WhaToo.now_player][WhaToo.poktan_check[0][0]] = 51;
				Utils.array_Init(WhaToo.poktan_check, 99);
				if(WhaToo.throw_count < 9){
					if(myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].getValue() > 0
							&& WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][3] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][4] + WhaToo.eat_count[WhaToo.now_player == 0 ? 1 : 0][5] > 0){
						myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].item_Count[9].addValue(-1);
						myGameViewer.player[WhaToo.now_player == 0 ? 1 : 0].writePlayerData(WhaToo.now_player == 0 ? 1 : 0);
						playView.isProtected_P = true;
					}
					else WhaToo.plus_p++;
				}

				if(WhaToo.now_player == 0) WhaToo.fill_shin_gage += 10;
				else WhaToo.fill_shin_gage += 5;
				break;

			case E_PLUS_P:
				// Entries equal to 99 mark empty slots. Every other entry goes to eatPae_Save for
				// the current player. Then plus_p and the array are reset, and both players'
				// scores are rechecked, player 0 first.
				for (int i = 0; i < WhaToo.plus_p_check.length; i++){
					if (WhaToo.plus_p_check[i] != 99)   playState.eatPae_Save(WhaToo.now_player, WhaToo.plus_p_check[i]);

				}
				WhaToo.plus_p = 0;
				Utils.array_Init(WhaToo.plus_p_check, 99);
				playState.score_Check((byte) 0);
				playState.score_Check((byte) 1);
				break;
			case E_PLUS_ALL:
				// All of plus_other_check, row by row, goes to eatPae_Save before plus_p_check, so
				// saves arrive in that order. Both arrays are then reset.
				for(int i=0; i<WhaToo.plus_other_check.length; i++)
					for(int j=0; j<WhaToo.plus_other_check[i].length; j++)
						if(WhaToo.plus_other_check[i][j] != 99)   playState.eatPae_Save(WhaToo.now_player, WhaToo.plus_other_check[i][j]);
				for(int i=0; i < WhaToo.plus_p_check.length; i++)
					if(WhaToo.plus_p_check[i] != 99)   playState.eatPae_Save(WhaToo.now_player, WhaToo.plus_p_check[i]);
				WhaToo.plus_p = 0;
				Utils.array_Init(WhaToo.plus_p_check, 99);
				Utils.array_Init(WhaToo.plus_other_check, 99);
				playState.score_Check((byte) 0);
				playState.score_Check((byte) 1);
				break;

			case E_PROTECT_P:
				// Only player 0's stock is checked. When it is down to 0, usePasItemCount rises
				// and itemAllUse[3] is flagged.
				if(myGameViewer.player[0].item_Count[9].getValue() == 0){
					GameInfo.usePasItemCount++;
					GameInfo.itemAllUse[3] = 1;
				}
				break;
			case E_5POINT_GO:
				// Spends one item_Count[7] unit of the current player, sets both point5_Go and
				// isUsePoint5_Go to 1, and sets score_save[..][1] to 5.
				GameInfo.usePasItemCount++;
				myGameViewer.player[WhaToo.now_player].item_Count[7].addValue(-1);
				WhaToo.point5_Go[WhaToo.now_player] = WhaToo.isUsePoint5_Go[WhaToo.now_player] = 1;
				WhaToo.score_save[WhaToo.now_player][1] = 5;
				myGameViewer.player[WhaToo.now_player].writePlayerData(WhaToo.now_player);

				// The record is saved before this test, and itemAllUse[1] is flagged when that
				// spend emptied the stock.
				if(myGameViewer.player[WhaToo.now_player].item_Count[7].getValue() == 0) GameInfo.itemAllUse[1] = 1;
				break;
			}
			// Runs for every id, including ids with no case above such as kwang, godori, dan, bi
			// and mission, so control goes back to PlayState before the bitmaps are released.
			playState.returnState();
			destoryEffectImage();
		}
	}

	/**
	 * Paints the frame that ani_Count names and never changes ani_Count. Calling draw twice
	 * between run calls repeats a frame, and a sound tied to a frame, such as ani_Count == 1,
	 * plays on each draw of that frame.
	 */
	public void draw(Canvas canvas, Paint p){
		switch (state) {
		case E_GO:
			// Black at alpha 120 over a full-screen rectangle whose top-left is (cx-240, cy-400).
			// Alpha goes back to 255 so that later pictures are opaque; other branches repeat this
			// dim step.
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);
			if(ani_Count > 0){
				// The shared sprite loop, run here over the go table. It sets alpha only for a
				// positive fourth value and goes back to 255 after each sprite.
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}

			// Below three goes, the first timeline plays. From the third go on, the later branch
			// plays the same pieces one frame later, with white flashes.
			if(WhaToo.go_Count[WhaToo.now_player] < 2){
				// Character entrance at y 40 with pose 7: the hero's x goes -390, 90, 10, then
				// stays 35 from frame 4, and the NPC's goes -320, 160, 80, then 105.
				if(ani_Count == 1){
					if(WhaToo.now_player == 0){
						// Only player 0 gets voiced lines. A roll other than 2 picks a voice from
						// go_Count; a roll of 2 picks one of four fixed clips from a second roll.
						int randomNum = Utils.getRandomInt(3);
						if(randomNum != 2){
							// The voice ordinal is VOICE_GO_1_0 + go_Count*2 + roll when go_Count
							// is under 3, VOICE_GO_4_0 at exactly 3, and one less than that
							// formula above 3. For example, go_Count 1 and roll 1 give
							// VOICE_GO_1_0 + 3.
							if(WhaToo.go_Count[WhaToo.now_player] == 3) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_4_0, false);
							else if(WhaToo.go_Count[WhaToo.now_player] < 3) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_1_0.ordinal() + WhaToo.go_Count[WhaToo.now_player] * 2 + randomNum, false);
							else GameInfo.soundManager.playEffect(SoundName.VOICE_GO_1_0.ordinal() - 1 + WhaToo.go_Count[WhaToo.now_player] * 2 + randomNum, false);
						}
						else{
							int randomNum2 = Utils.getRandomInt(4);
							if(randomNum2 == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_5_0, false);
							else if(randomNum2 == 1) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_5_1, false);
							else if(randomNum2 == 2) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_9_0, false);
							else if(randomNum2 == 3) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_9_1, false);
						}
						myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, -390, 40, (byte) 7, false);
					}
					else if(WhaToo.now_player == 1){
						// The opponent side plays one plain GO sound, with no roll.
						GameInfo.soundManager.playEffect(SoundName.GO, false);
						myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, -320, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					}
				}
				else if(ani_Count == 2){
					if(WhaToo.now_player == 1) myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, 160, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					else myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, 90, 40, (byte) 7, false);
				}
				else if(ani_Count == 3){
					if(WhaToo.now_player == 1) myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, 80, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					else myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, 10, 40, (byte) 7, false);
				}
				else if(ani_Count >= 4){
					if(WhaToo.now_player == 1) myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, 105, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					else myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, 35, 40, (byte) 7, false);
				}

				                                                                 //----------고, 역 그림------------//
				if(ani_Count == 3){
					// Frame 3 shows slot 0 with a 0.7-scaled copy of slot 5. Frames 4 to 6 fade
					// slots 1, 2 and 3 at alpha 130, 65 and 35 over the clip of slot 4, which
					// stands alone from frame 7.
					Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					// A new scaled bitmap is built each time this frame is drawn and kept in
					// resize_Img.
					Matrix m = new Matrix();
					m.postScale(0.7f, 0.7f);
					resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
					// The strip is split into 9 equal frames and go_Count picks one. For a
					// 900-pixel-wide strip and go_Count 2, the source x is 200 and the width 100,
					// and the target moves left by half a frame, 50, so the frame centres on
					// cx-130.
					Utils_Draw.drawClipImage(canvas, p, resize_Img, GameInfo.cx - 130 - resize_Img.getWidth() / 9 / 2, GameInfo.cy - 70 - resize_Img.getHeight() / 2, resize_Img.getWidth() / 9, resize_Img.getHeight() , resize_Img.getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
				}
				else if(ani_Count == 4){
					p.setAlpha(130);
					Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
					p.setAlpha(130);
					Utils_Draw.drawClipImage(canvas, p, effectImg[5], GameInfo.cx - 130 - effectImg[5].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[5].getHeight() / 2, effectImg[5].getWidth() / 9, effectImg[5].getHeight(), effectImg[5].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
					p.setAlpha(255);
				}
				else if(ani_Count == 5){
					p.setAlpha(65);
					Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
				}
				else if(ani_Count == 6){
					p.setAlpha(35);
					Utils_Draw.drawImage(canvas, p, effectImg[3], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
				}
				else if(ani_Count >= 7) Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);


				// Second picture at cx-20: frame 6 shows slot 0 at 0.6 scale and slot 7 at 0.7.
				// Frames 7 to 9 fade slots 1 to 3 while slot 6 comes in from frame 8 and slot 7
				// fades through 130, 65 and 35. Slot 6 stands alone from frame 11.
				if(ani_Count == 6){
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[0], 0, 0, effectImg[0].getWidth(), effectImg[0].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);

					Matrix m2 = new Matrix();
					m2.postScale(0.7f, 0.7f);
					resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m2, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
				}
				else if(ani_Count == 7){
					p.setAlpha(130);
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[1], 0, 0, effectImg[1].getWidth(), effectImg[1].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
				}
				else if(ani_Count == 8){
					p.setAlpha(65);
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[2], 0, 0, effectImg[2].getWidth(), effectImg[2].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(130);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
				}
				else if(ani_Count == 9){
					p.setAlpha(35);
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[3], 0, 0, effectImg[3].getWidth(), effectImg[3].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(65);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
				}
				else if(ani_Count == 10){
					Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(35);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
				}
				else if(ani_Count >= 11) Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);
			
			
			
			
			}
			else{
				// Third go or later: sound and entrance are chosen as above, but the character's
				// second stop is 250 for the hero and 320 for the NPC, and nothing of the
				// character is drawn on frame 4.
				if(ani_Count == 1){
					if(WhaToo.now_player == 0){
						int randomNum = Utils.getRandomInt(3);
						if(randomNum != 2){
							// Here go_Count is at least 2: a count of 2 with roll 0 gives
							// VOICE_GO_1_0 + 4, and a count of 4 with roll 0 gives VOICE_GO_1_0 -
							// 1 + 8, that is + 7.
							if(WhaToo.go_Count[WhaToo.now_player] == 3) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_4_0, false);
							else if(WhaToo.go_Count[WhaToo.now_player] < 3) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_1_0.ordinal() + WhaToo.go_Count[WhaToo.now_player] * 2 + randomNum, false);
							else GameInfo.soundManager.playEffect(SoundName.VOICE_GO_1_0.ordinal() - 1 + WhaToo.go_Count[WhaToo.now_player] * 2 + randomNum, false);
						}
						else{
							int randomNum2 = Utils.getRandomInt(4);
							if(randomNum2 == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_5_0, false);
							else if(randomNum2 == 1) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_5_1, false);
							else if(randomNum2 == 2) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_9_0, false);
							else if(randomNum2 == 3) GameInfo.soundManager.playEffect(SoundName.VOICE_GO_9_1, false);
						}
						myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, -390, 40, (byte) 7, false);
					}
					else if(WhaToo.now_player == 1){
						GameInfo.soundManager.playEffect(SoundName.GO, false);
						myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, -320, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					}
				}
				else if(ani_Count == 2){
					if(WhaToo.now_player == 1) myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, 320, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					else myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, 250, 40, (byte) 7, false);
				}
				else if(ani_Count == 3){
					if(WhaToo.now_player == 1) myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, 80, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					else myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, 10, 40, (byte) 7, false);
				}
				else if(ani_Count >= 5){
					if(WhaToo.now_player == 1) myGameViewer.drawNPC(canvas, p, playView.npcImg, playView.npcFaceImg, 105, 40, GameInfo.now_npc.getDisplayValue(), 7, false);
					else myGameViewer.drawHero(canvas, p, playView.heroImg, playView.heroFaceImg, 35, 40, (byte) 7, false);
				}


				                                                                 //----------고, 역 그림------------//

				if(ani_Count == 3){
					// Same text sequence as the first timeline, played on frames 3, 5, 6, 7 and
					// from 8 on, so frame 4 is left for the flash.
					Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					Matrix m = new Matrix();
					m.postScale(0.7f, 0.7f);
					resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
					Utils_Draw.drawClipImage(canvas, p, resize_Img, GameInfo.cx - 130 - resize_Img.getWidth() / 9 / 2, GameInfo.cy - 70 - resize_Img.getHeight() / 2, resize_Img.getWidth() / 9, resize_Img.getHeight() , resize_Img.getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
				}
				else if(ani_Count == 5){
					p.setAlpha(130);
					Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
					p.setAlpha(130);
					Utils_Draw.drawClipImage(canvas, p, effectImg[5], GameInfo.cx - 130 - effectImg[5].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[5].getHeight() / 2, effectImg[5].getWidth() / 9, effectImg[5].getHeight(), effectImg[5].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
					p.setAlpha(255);
				}
				else if(ani_Count == 6){
					p.setAlpha(65);
					Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
				}
				else if(ani_Count == 7){
					p.setAlpha(35);
					Utils_Draw.drawImage(canvas, p, effectImg[3], GameInfo.cx - 130, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);
				}
				else if(ani_Count >= 8) Utils_Draw.drawClipImage(canvas, p, effectImg[4], GameInfo.cx - 130 - effectImg[4].getWidth() / 9 / 2, GameInfo.cy - 70 - effectImg[4].getHeight() / 2, effectImg[4].getWidth() / 9, effectImg[4].getHeight(), effectImg[4].getWidth() / 9 * WhaToo.go_Count[WhaToo.now_player] + 0, 0);


				// Second picture on frames 7, 8, 10, 11, 12 and from 13 on, so frame 9 is left for
				// the flash.
				if(ani_Count == 7){
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[0], 0, 0, effectImg[0].getWidth(), effectImg[0].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);

					Matrix m2 = new Matrix();
					m2.postScale(0.7f, 0.7f);
					resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m2, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
				}
				else if(ani_Count == 8){
					p.setAlpha(130);
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[1], 0, 0, effectImg[1].getWidth(), effectImg[1].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
				}
				else if(ani_Count == 10){
					p.setAlpha(65);
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[2], 0, 0, effectImg[2].getWidth(), effectImg[2].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(130);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
				}
				else if(ani_Count == 11){
					p.setAlpha(35);
					Matrix m = new Matrix();
					m.postScale(0.6f, 0.6f);
					resize_Img = Bitmap.createBitmap(effectImg[3], 0, 0, effectImg[3].getWidth(), effectImg[3].getHeight(), m, true);
					Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
					Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(65);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
				}
				else if(ani_Count == 12){
					Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(35);
					Utils_Draw.drawImage(canvas, p, effectImg[7], GameInfo.cx - 20, GameInfo.cy - 70, 3);
					p.setAlpha(255);
				}
				else if(ani_Count >= 13) Utils_Draw.drawImage(canvas, p, effectImg[6], GameInfo.cx - 20, GameInfo.cy - 70, 3);

				// Drawn last in this branch, so on frames 4 and 9 opaque white covers the screen;
				// every earlier step in the branch has put alpha back to 255.
				if(ani_Count == 4 || ani_Count == 9){
					Utils_Draw.setColor(p, 255, 255, 255);
					Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
				}
			}
			break;

		case E_POKTAN:
			// The dim step and the sound start at frame 12, because rows 0 to 11 of
			// poktanEffect_data are empty.
			if(ani_Count >= 12){
				Utils_Draw.setColor(p, 0, 0, 0);
				p.setAlpha(120);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
				p.setAlpha(255);
			}
			if(ani_Count >= 12 && ani_Count < 15){
				if(ani_Count == 12){
					// Player 0 hears VOICE_POKTAN_1 plus getRandomInt(2), the other side a fixed
					// sound; vibration of 100 is requested with GameInfo.isVibe.
					if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_POKTAN_1.ordinal() + Utils.getRandomInt(2), false);
					else GameInfo.soundManager.playEffect(SoundName.POKTAN, false);
					GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100);
				}
			}
			else if(ani_Count == 15){
				// The white flash comes before the sprite loop, so row 15's sprite, slot 2, shows
				// on top of it.
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			}

			if(ani_Count > 0){
				// Sprites here pass anchor 5 rather than the 0 used elsewhere. Row 12
				// {1,0,240,360,0} places slot 0 at (cx, cy-40).
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 5);
					p.setAlpha(255);
				}
			}
			break;
		case E_SEMITAN:
			// Same timeline as E_POKTAN three frames earlier, because semitanEffect_data has three
			// fewer empty rows: dim from 9, sound at 9, flash at 12.
			if(ani_Count >= 9){
				Utils_Draw.setColor(p, 0, 0, 0);
				p.setAlpha(120);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
				p.setAlpha(255);
			}
			if(ani_Count >= 9 && ani_Count < 12){
				if(ani_Count == 9){
					GameInfo.soundManager.playEffect(SoundName.POKTAN, false);
					GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100);
				}
			}
			else if(ani_Count == 12){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			}

			if(ani_Count > 0){
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 5);
					p.setAlpha(255);
				}
			}
			break;
		case E_DDADAK:
			if(ani_Count > 0){
				// Frame 1 plays the effect sound; frame 3 adds a voice for player 0 only.
				if(ani_Count == 1) GameInfo.soundManager.playEffect(SoundName.DDADAK, false);
				else if(ani_Count == 3){
					if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_DDADAK_0.ordinal() + Utils.getRandomInt(2), false);
				}

				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			// The white flash is drawn after the sprites on frames 2 and 5, frames whose ddadak
			// rows are empty.
			if(ani_Count == 2 || ani_Count == 5){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			}
			break;
		case E_JJOK:
			if(ani_Count > 0){
				// The sound waits for frame 3, when jjokEffect_data first draws slot 1: a KISS
				// sound for player 1 and a rolled voice for player 0.
				if(ani_Count == 3){
					if(WhaToo.now_player == 1) GameInfo.soundManager.playEffect(SoundName.KISS, false);
					else if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_JJOK_1.ordinal() + Utils.getRandomInt(2), false);
				}
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			break;
		case E_BBUCK1:
		case E_BBUCK2:
		case E_BBUCK3:
		case E_BBUCK:
			// All four bbuck ids share this timeline and bbuckEffect_data; frame 1 brings the
			// sound and a vibration of 100.
			if(ani_Count > 0){
				if(ani_Count == 1){
					if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_BBUCK_2.ordinal() + Utils.getRandomInt(2), false);
					else GameInfo.soundManager.playEffect(SoundName.FUCK, false);
					GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100);
				}
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			// The flash comes after the sprite loop, so on frame 4 it covers row 4's slot 0
			// sprite.
			if(ani_Count == 4){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			}
			break;
		case E_EATBBUCK1:
		case E_EATBBUCK_MY1:
			// Crosshair of two 13-pixel white strips through the point (cx + X + 29, cy + Y + 45),
			// where X and Y come from the bottomPAE_XY entry that throwPae[1] selects. Each strip
			// starts 6 pixels before that point; with X 10 the vertical strip starts at cx+33.
			if(ani_Count == 6){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, 0, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 - 6, GameInfo.lcdWidth, 13);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 - 6, 0, 13, GameInfo.lcdHeight);
			}
			else if(ani_Count == 7){
				if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_BBUCK_EAT_1.ordinal() + Utils.getRandomInt(2), false);
				// Frame 7 tiles slot 0 eight times down the screen every 100 pixels at the point's
				// x, tiles slot 1 five times across every 100 pixels at its y, and centres slot 2
				// with a 79-pixel offset.
				for(int i = 0; i < 8; i++) Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 - 42, i * 100, 0);
				for(int i = 0; i < 5; i++) Utils_Draw.drawImage(canvas, p, effectImg[1], i * 100, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 - 41, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 - 79, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 - 79, 0);
			}
			else if(ani_Count == 8){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, 0, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 - 6, GameInfo.lcdWidth, 13);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 - 6, 0, 13, GameInfo.lcdHeight);
			}
			else if(ani_Count >= 9){
				// From frame 9 on, slot 3 repeats five times every 179 pixels down the column and
				// slot 4 spans the row.
				for(int i = 0; i < 5; i++) Utils_Draw.drawImage(canvas, p, effectImg[3], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0] + 29 - 32, i * 179, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[4], 0, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1] + 45 - 22, 0);
			}
			break;
		case E_EATBBUCK2:
		case E_EATBBUCK_MY2:
			// The second pair draws the same crosshair sequence at the position that giriPae[1]
			// selects, four frames sooner: 1, 2, 3 and then 4 on.
			if(ani_Count == 1){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, 0, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45 - 6, GameInfo.lcdWidth, 13);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29 - 6, 0, 13, GameInfo.lcdHeight);
			}
			else if(ani_Count == 2){
				if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_BBUCK_EAT_1.ordinal() + Utils.getRandomInt(2), false);
				for(int i = 0; i < 8; i++) Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29 - 42, i * 100, 0);
				for(int i = 0; i < 5; i++) Utils_Draw.drawImage(canvas, p, effectImg[1], i * 100, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45 - 41, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29 - 79, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45 - 79, 0);
			}
			else if(ani_Count == 3){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, 0, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45 - 6, GameInfo.lcdWidth, 13);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29 - 6, 0, 13, GameInfo.lcdHeight);
			}
			else if(ani_Count >= 4){
				for(int i = 0; i < 5; i++) Utils_Draw.drawImage(canvas, p, effectImg[3], GameInfo.cx + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][0] + 29 - 32, i * 179, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[4], 0, GameInfo.cy + WhaToo.bottomPAE_XY[WhaToo.giriPae[1]][1] + 45 - 22, 0);
			}
			break;
		case E_GODOLBI:
		case E_CHUNGBI:
		case E_HONGBI:
		case E_CHOBI:
			// The bi ids only play a sound on frame 1; nothing is drawn.
			if(ani_Count == 1) GameInfo.soundManager.playEffect(SoundName.BISANG, false);
			break;

		case E_GODORI:
			// Godori draws the dim step, rolls a voice for player 0 or a fixed sound for player 1
			// on frame 1, then runs the table loop with y moved up an extra 100.
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);

			if(ani_Count > 0){
				if(ani_Count == 1){
					if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_GODORI_1.ordinal() + Utils.getRandomInt(2), false);
					else GameInfo.soundManager.playEffect(SoundName.GODORI, false);
				}

				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 - 100 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			break;
		case E_CHUNGDAN:
		case E_HONGDAN:
		case E_CHODAN:
			// The dan branch places pictures by hand and ignores danEffect_data; each frame starts
			// with the dim step.
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);

			if(ani_Count == 1){
				// The voice ordinal adds 2 per id after E_CHUNGDAN, so E_HONGDAN starts at
				// VOICE_DAN_0_0 + 2 and E_CHODAN at + 4, plus getRandomInt(2).
				if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_DAN_0_0.ordinal() + ((state - E_CHUNGDAN) * 2) + Utils.getRandomInt(2), false);
				else GameInfo.soundManager.playEffect(SoundName.DAN, false);

				// Slot 1 grows over frames 1 and 2 at 0.5 and then 0.7 scale, centred at (cx,
				// cy-100).
				Matrix m = new Matrix();
				m.postScale(0.5f, 0.5f);
				resize_Img = Bitmap.createBitmap(effectImg[1], 0, 0, effectImg[1].getWidth(), effectImg[1].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100, 3);
			}
			else if(ani_Count == 2){
				Matrix m = new Matrix();
				m.postScale(0.7f, 0.7f);
				resize_Img = Bitmap.createBitmap(effectImg[1], 0, 0, effectImg[1].getWidth(), effectImg[1].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100, 3);
			}
			else if(ani_Count == 3){
				// Frame 3 lays white at alpha 120 under slots 2 and 8; frame 4 is an opaque white
				// flash.
				Utils_Draw.setColor(p, 255, 255, 255);
				p.setAlpha(120);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
				p.setAlpha(255);
				Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[8], GameInfo.cx, GameInfo.cy - 100, 3);
			}
			else if(ani_Count == 4){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			}
			else if(ani_Count == 5){
				// From frame 5 slots 1 and 0 stay in place while slots 2 and 3 fade through alpha
				// 160, 65 and 35 on frames 5 to 7.
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
				p.setAlpha(160);
				Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[3], GameInfo.cx, GameInfo.cy - 100, 3);
				p.setAlpha(255);
				Utils_Draw.drawImage(canvas, p, effectImg[9], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx, GameInfo.cy - 100, 3);
			}
			else if(ani_Count == 6){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
				p.setAlpha(65);
				Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[3], GameInfo.cx, GameInfo.cy - 100, 3);
				p.setAlpha(255);
				// Frames 6 to 11 turn slots 4 to 7 around (cx, cy-70), from 350 degrees down by 10
				// per frame while the scale grows 1.1, 1.2, 1.3, 1.5, 1.7 and 1.9. save and
				// restore keep the rotation to these four pictures.
				Matrix m = new Matrix();
				m.postScale(1.1f, 1.1f);
				canvas.save();
				canvas.rotate(350, GameInfo.cx, GameInfo.cy - 100 + 30);
				resize_Img = Bitmap.createBitmap(effectImg[4], 0, 0, effectImg[4].getWidth(), effectImg[4].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 6);
				resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 4);
				resize_Img = Bitmap.createBitmap(effectImg[6], 0, 0, effectImg[6].getWidth(), effectImg[6].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 0);
				resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 2);
				canvas.restore();
			}
			else if(ani_Count == 7){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
				p.setAlpha(35);
				Utils_Draw.drawImage(canvas, p, effectImg[2], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[3], GameInfo.cx, GameInfo.cy - 100, 3);
				p.setAlpha(255);
				Matrix m = new Matrix();
				m.postScale(1.2f, 1.2f);
				canvas.save();
				canvas.rotate(340, GameInfo.cx, GameInfo.cy - 100 + 30);
				resize_Img = Bitmap.createBitmap(effectImg[4], 0, 0, effectImg[4].getWidth(), effectImg[4].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 6);
				resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 4);
				resize_Img = Bitmap.createBitmap(effectImg[6], 0, 0, effectImg[6].getWidth(), effectImg[6].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 0);
				resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 2);
				canvas.restore();
			}
			else if(ani_Count == 8){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
				Matrix m = new Matrix();
				m.postScale(1.3f, 1.3f);
				canvas.save();
				canvas.rotate(330, GameInfo.cx, GameInfo.cy - 100 + 30);
				resize_Img = Bitmap.createBitmap(effectImg[4], 0, 0, effectImg[4].getWidth(), effectImg[4].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 6);
				resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 4);
				resize_Img = Bitmap.createBitmap(effectImg[6], 0, 0, effectImg[6].getWidth(), effectImg[6].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 0);
				resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 2);
				canvas.restore();
			}
			else if(ani_Count == 9){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
				Matrix m = new Matrix();
				// From frame 9 the turning pieces fade too, at alpha 160, then 65 and 35, so they
				// are gone after frame 11.
				m.postScale(1.5f, 1.5f);
				p.setAlpha(160);
				canvas.save();
				canvas.rotate(320, GameInfo.cx, GameInfo.cy - 100 + 30);
				resize_Img = Bitmap.createBitmap(effectImg[4], 0, 0, effectImg[4].getWidth(), effectImg[4].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 6);
				resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 4);
				resize_Img = Bitmap.createBitmap(effectImg[6], 0, 0, effectImg[6].getWidth(), effectImg[6].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 0);
				resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 2);
				canvas.restore();
				p.setAlpha(255);
			}
			else if(ani_Count == 10){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
				Matrix m = new Matrix();
				m.postScale(1.7f, 1.7f);
				p.setAlpha(65);
				canvas.save();
				canvas.rotate(310, GameInfo.cx, GameInfo.cy - 100 + 30);
				resize_Img = Bitmap.createBitmap(effectImg[4], 0, 0, effectImg[4].getWidth(), effectImg[4].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 6);
				resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 4);
				resize_Img = Bitmap.createBitmap(effectImg[6], 0, 0, effectImg[6].getWidth(), effectImg[6].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 0);
				resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 2);
				canvas.restore();
				p.setAlpha(255);
			}
			else if(ani_Count == 11){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
				Matrix m = new Matrix();
				m.postScale(1.9f, 1.9f);
				p.setAlpha(35);
				canvas.save();
				canvas.rotate(300, GameInfo.cx, GameInfo.cy - 100 + 30);
				resize_Img = Bitmap.createBitmap(effectImg[4], 0, 0, effectImg[4].getWidth(), effectImg[4].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 6);
				resize_Img = Bitmap.createBitmap(effectImg[5], 0, 0, effectImg[5].getWidth(), effectImg[5].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 4);
				resize_Img = Bitmap.createBitmap(effectImg[6], 0, 0, effectImg[6].getWidth(), effectImg[6].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 0);
				resize_Img = Bitmap.createBitmap(effectImg[7], 0, 0, effectImg[7].getWidth(), effectImg[7].getHeight(), m, true);
				Utils_Draw.drawImage(canvas, p, resize_Img, GameInfo.cx, GameInfo.cy - 100 + 30, 2);
				canvas.restore();
				p.setAlpha(255);
			}
			else if(ani_Count >= 12){
				// From frame 12 only slots 1 and 0 remain.
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, GameInfo.cy - 100, 3);
				Utils_Draw.drawImage(canvas, p, effectImg[0], GameInfo.cx, GameInfo.cy - 100, 3);
			}

			break;
		case E_SSUL:
			if(ani_Count > 0){
				if(ani_Count == 1){
					if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_SSUL_1.ordinal() + Utils.getRandomInt(2), false);
					else GameInfo.soundManager.playEffect(SoundName.SSUL, false);
				}

				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			// These two draws use fixed screen points that do not follow cx or cy. Frames 2 to 4
			// clip thirds of slot 1 in turn: frame 3 takes the second third.
			if(ani_Count == 1) Utils_Draw.drawImage(canvas, p, effectImg[0], 137 + 45, 90 + 100, 0);
			else if(ani_Count >= 2 && ani_Count <= 4) Utils_Draw.drawClipImage(canvas, p, effectImg[1], 137 + 46, 90 + 102, effectImg[1].getWidth() / 3, effectImg[1].getHeight(), effectImg[1].getWidth() / 3 * (ani_Count - 2), 0);
			
			
			
			break;

		case E_HUNDUL:
			// Only a sound on frame 1: a rolled voice for player 0, a fixed sound otherwise.
			if(ani_Count == 1){
				if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_HUNDUL_1.ordinal() + Utils.getRandomInt(2), false);
				else GameInfo.soundManager.playEffect(SoundName.HUNDUL, false);
			}
			break;
		case E_NAGARI:
			// Row 1 {1,0,117,-50,0} starts slot 0 at (cx-123, cy-450) above the rest position.
			// Rows 2 to 7 settle it at y offset 225, and rows 8 to 10 fade it at alpha 180, 120
			// and 60.
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);
			if(ani_Count > 0){
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			break;
		case E_PRESIDENT:
			// Uses only the shared table loop over presidentEffect_data; no sound is played here.
			if(ani_Count > 0){
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			break;
		case E_3KWANG:
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);
			// Slot 1 rises from y 174 by 10 a frame to 134 on frame 5 and stays at 124 from frame
			// 6. The count picture, slot 8, fades in at 160 on frame 5. Slot 7 appears on frame 7
			// and gives way to slot 11, which bobs at y 222, 220, 236 and then 220.
			if(ani_Count == 1){
				if(WhaToo.now_player == 1) GameInfo.soundManager.playEffect(SoundName.GWANG, false);
				else if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_KWANG_3_0.ordinal() + Utils.getRandomInt(2), false);
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 174, 1);
			}
			else if(ani_Count == 2){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 164, 1);
			}
			else if(ani_Count == 3){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 154, 1);
			}
			else if(ani_Count == 4){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 144, 1);
			}
			else if(ani_Count == 5){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 134, 1);
				p.setAlpha(160);
				Utils_Draw.drawImage(canvas, p, effectImg[8], 131, 177, 0);
				p.setAlpha(255);
			}
			else if(ani_Count == 6){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[8], 131, 177, 0);
			}
			else if(ani_Count == 7){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[8], 131, 177, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[7], 223, 235, 0);
			}
			else if(ani_Count == 8){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[8], 131, 167, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 222, 0);
			}
			else if(ani_Count == 9){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[8], 131, 176, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 220, 0);
			}
			else if(ani_Count == 10){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[8], 131, 193, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 236, 0);
			}
			else if(ani_Count >= 11){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[8], 131, 176, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 220, 0);
			}
			if(ani_Count >= 1){
				// Each of the first three eatKwang entries is matched, position by position,
				// against fixed values to pick among slots 12 to 16. An entry that matches none of
				// its position's values leaves that spot empty, so the order pae_sort leaves in
				// eatKwang decides the pictures.
				Utils_Draw.drawImage(canvas, p, effectImg[0], 45, 239, 0);
				if(eatKwang[0] == 0) Utils_Draw.drawImage(canvas, p, effectImg[12], 135, 416, 5);
				else if(eatKwang[0] == 8) Utils_Draw.drawImage(canvas, p, effectImg[15], 135, 416, 5);
				else if(eatKwang[0] == 28) Utils_Draw.drawImage(canvas, p, effectImg[14], 135, 416, 5);

				if(eatKwang[1] == 8) Utils_Draw.drawImage(canvas, p, effectImg[15], 235, 398, 5);
				else if(eatKwang[1] == 28) Utils_Draw.drawImage(canvas, p, effectImg[14], 235, 398, 5);
				else if(eatKwang[1] == 40) Utils_Draw.drawImage(canvas, p, effectImg[13], 235, 398, 5);

				if(eatKwang[2] == 28) Utils_Draw.drawImage(canvas, p, effectImg[14], 339, 416, 5);
				else if(eatKwang[2] == 40) Utils_Draw.drawImage(canvas, p, effectImg[13], 339, 416, 5);
				else if(eatKwang[2] == 44) Utils_Draw.drawImage(canvas, p, effectImg[16], 339, 416, 5);
			}

			// The length test lets the empty kwang tables draw nothing without indexing past them.
			if(ani_Count > 0 && ani_Count < effectData.length){
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			break;
		case E_4KWANG:
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);
			// Same rise-and-bob timeline as E_3KWANG, but with count slot 9 and a rolled
			// VOICE_KWANG_4_0 voice.
			if(ani_Count == 1){
				if(WhaToo.now_player == 1) GameInfo.soundManager.playEffect(SoundName.GWANG, false);
				else if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_KWANG_4_0.ordinal() + Utils.getRandomInt(2), false);
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 174, 1);
			}
			else if(ani_Count == 2){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 164, 1);
			}
			else if(ani_Count == 3){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 154, 1);
			}
			else if(ani_Count == 4){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 144, 1);
			}
			else if(ani_Count == 5){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 134, 1);
				p.setAlpha(160);
				Utils_Draw.drawImage(canvas, p, effectImg[9], 131, 177, 0);
				p.setAlpha(255);
			}
			else if(ani_Count == 6){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[9], 131, 177, 0);
			}
			else if(ani_Count == 7){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[9], 131, 177, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[7], 223, 235, 0);
			}
			else if(ani_Count == 8){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[9], 131, 167, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 222, 0);
			}
			else if(ani_Count == 9){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[9], 131, 176, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 220, 0);
			}
			else if(ani_Count == 10){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[9], 131, 193, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 236, 0);
			}
			else if(ani_Count >= 11){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[9], 131, 176, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 220, 0);
			}
			if(ani_Count >= 1){
				Utils_Draw.drawImage(canvas, p, effectImg[0], 45, 239, 0);
				// Four eatKwang entries are placed at x 125, 190, 268 and 320, closer together
				// than the three-entry layout.
				if(eatKwang[0] == 0) Utils_Draw.drawImage(canvas, p, effectImg[12], 125, 416, 5);
				else if(eatKwang[0] == 8) Utils_Draw.drawImage(canvas, p, effectImg[15], 125, 416, 5);

				if(eatKwang[1] == 8) Utils_Draw.drawImage(canvas, p, effectImg[15], 190, 398, 5);
				else if(eatKwang[1] == 28) Utils_Draw.drawImage(canvas, p, effectImg[14], 190, 398, 5);

				if(eatKwang[2] == 28) Utils_Draw.drawImage(canvas, p, effectImg[14], 268, 416, 5);
				else if(eatKwang[2] == 40) Utils_Draw.drawImage(canvas, p, effectImg[13], 268, 416, 5);

				if(eatKwang[3] == 40) Utils_Draw.drawImage(canvas, p, effectImg[13], 320, 416, 5);
				else if(eatKwang[3] == 44) Utils_Draw.drawImage(canvas, p, effectImg[16], 320, 416, 5);
			}

			if(ani_Count > 0 && ani_Count < effectData.length){
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			break;
		case E_5KWANG:
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha(120);
			Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);
			// Same timeline with count slot 10 and a rolled VOICE_KWANG_5_0 voice.
			if(ani_Count == 1){
				if(WhaToo.now_player == 1) GameInfo.soundManager.playEffect(SoundName.GWANG, false);
				else if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.VOICE_KWANG_5_0.ordinal() + Utils.getRandomInt(2), false);
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 174, 1);
			}
			else if(ani_Count == 2){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 164, 1);
			}
			else if(ani_Count == 3){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 154, 1);
			}
			else if(ani_Count == 4){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 144, 1);
			}
			else if(ani_Count == 5){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 134, 1);
				p.setAlpha(160);
				Utils_Draw.drawImage(canvas, p, effectImg[10], 131, 177, 0);
				p.setAlpha(255);
			}
			else if(ani_Count == 6){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[10], 131, 177, 0);
			}
			else if(ani_Count == 7){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[10], 131, 177, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[7], 223, 235, 0);
			}
			else if(ani_Count == 8){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[10], 131, 167, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 222, 0);
			}
			else if(ani_Count == 9){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[10], 131, 176, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 220, 0);
			}
			else if(ani_Count == 10){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[10], 131, 193, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 236, 0);
			}
			else if(ani_Count >= 11){
				Utils_Draw.drawImage(canvas, p, effectImg[1], GameInfo.cx, 124, 1);
				Utils_Draw.drawImage(canvas, p, effectImg[10], 131, 176, 0);
				Utils_Draw.drawImage(canvas, p, effectImg[11], 223, 220, 0);
			}

			if(ani_Count >= 1){
				Utils_Draw.drawImage(canvas, p, effectImg[0], 45, 239, 0);
				// All five pictures, slots 12 to 16, are drawn at fixed points whatever eatKwang
				// holds.
				Utils_Draw.drawImage(canvas, p, effectImg[12], 179, 430, 5);
				Utils_Draw.drawImage(canvas, p, effectImg[15], 349, 414, 5);
				Utils_Draw.drawImage(canvas, p, effectImg[14], 118, 413, 5);
				Utils_Draw.drawImage(canvas, p, effectImg[13], 239, 390, 5);
				Utils_Draw.drawImage(canvas, p, effectImg[16], 298, 434, 5);
			}
			
			// Alternates slot 2 on odd frames and slot 3 on even frames every draw, including
			// frame 0.
			if(ani_Count % 2 == 1) Utils_Draw.drawImage(canvas, p, effectImg[2], 0, 0, 0);
			else Utils_Draw.drawImage(canvas, p, effectImg[3], 0, 0, 0);

			if(ani_Count > 0 && ani_Count < effectData.length){
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			break;
		case E_SUB_MISSION:
		case E_MAIN_MISSION:
			// Frame 1 plays MISSION_OK_2 for player 0 and MISSION_OK_1 otherwise. The table rows
			// start at 7, and from row 10 on they alternate slots 4 and 5 at the screen origin
			// (cx-240, cy-400).
			if(ani_Count > 0){
				if(ani_Count == 1){
					if(WhaToo.now_player == 0) GameInfo.soundManager.playEffect(SoundName.MISSION_OK_2, false);
					else GameInfo.soundManager.playEffect(SoundName.MISSION_OK_1, false);
				}
				for(int i = 0;i < effectData[ani_Count][0];i++){
					if(effectData[ani_Count][i * 4 + 4] > 0) p.setAlpha(effectData[ani_Count][i * 4 + 4]);
					Utils_Draw.drawImage(canvas, p, effectImg[effectData[ani_Count][i * 4 + 1]], GameInfo.cx - 240 + effectData[ani_Count][i * 4 + 2], GameInfo.cy - 400 +effectData[ani_Count][i * 4 + 3], 0);
					p.setAlpha(255);
				}
			}
			// Frame 8, whose row is empty, is an opaque white flash; frame 9 lays white at alpha
			// 120 over the sprites just drawn.
			if(ani_Count == 8){
				Utils_Draw.setColor(p, 255, 255, 255);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			}
			else if(ani_Count == 9){
				Utils_Draw.setColor(p, 255, 255, 255);
				p.setAlpha(120);
				Utils_Draw.fillRect(canvas, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
				p.setAlpha(255);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Called by run right after returnState. It hands the bitmap array to Utils.array_Init and
	 * drops the table and the scaled bitmap; a new setEffect must load them again before the next
	 * effect.
	 */
	private void destoryEffectImage(){
		Utils.array_Init(effectImg);
		effectData = null;
		resize_Img = null;
	}

}
