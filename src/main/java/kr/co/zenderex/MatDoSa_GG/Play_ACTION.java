package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class Play_ACTION implements PlayState {
	private MyGameViewer myGameViewer;
	private PlayView playView;
	
	private final int S_GAME_PLAY			= 0;	// 게임진행
	private final int S_THROW_JOKER			= 1;	// 던짐 조커 만듦 선택
	private final int S_GIRI_JOKER			= 2;	// 먹은 피 조커 만듦 선택
	private final int S_SEL_GOSTOP			= 3;	// GO/STOP 선택
	private final int S_EVENT_EFFECT		= 4;	// 이벤트 출력
	private final int S_SEL_9P_1			= 5;	// 플레이어가 4장 한번에 뒤집을때
	private final int S_SEL_9P_2			= 6;	// NPC가 4장 내려놓을때
	private final int S_SAME_PAE_1			= 7;	// 같은 패를 2장 이상 먹고 고를때(1번)
	private final int S_SAME_PAE_2			= 8;	// 같은 패를 2장 이상 먹고 고를때(2번)
	private final int S_SEL_PRESIDENT		= 9;	// 대통령 띄을때
	private final int S_RESULT				= 10;	// 결과
	private final int S_PAE_PUSH			= 11;	// 죽어주기 실행
	private final int S_GAME_WAIT			= 12;	// 게임대기
	private final int S_PLAYER_PAE_ACTION	= 13;	// 플레이어가 카드를 내려놓을때(따닥, 쪽)
	private final int S_NPC_PAE_ACTION		= 14;	// NPC가 카드를 내려놓을때(따닥, 쪽)
	private final int S_PRESIDENT_GOSTOP	= 15;	// 대통령 GO/STOP
	private final int S_NAGARI				= 16;	// 나가리
	private final int S_1BBUCK				= 17;	// 청단 홍단 초단 PI
	private final int S_2BBUCK				= 18;	// 까막, 4동, 비광, 똥쌍피
	private final int S_3BBUCK				= 19;	// 흑싸리, 모란
	private final int S_SHINGAGE_CHECK		= 20;	// 국진, 쌍권 판단
	private final int S_SHINGAGE_FULL		= 21;	// 쓰리고
	
	private int state;

	private int action_Count;
	private int ani_Count;
	private int sub_Count;
	private int before_State;
	private int effect_State;
	private int npcPaeActionPos;
	private int win_ani;
	
	private boolean bottomPaeView;
	private boolean onThrowEffect;
	
	private Bitmap[] resizePaeImg = new Bitmap[2];
	private Bitmap[] resizeGiriPaeImg = new Bitmap[2];
	private Bitmap resizeImg;
	
	public Play_ACTION(MyGameViewer myGameViewer, PlayView playView) {
		this.myGameViewer = myGameViewer;
		this.playView = playView;
	}
	
	@Override
	public void init() {
		effect_State = 0;
		bottomPaeView = false;
		onThrowEffect = false;
		win_ani = 0;
		ani_Count = action_Count = 0;
		sub_Count = 0;
		state = S_GAME_PLAY;
		npcPaeActionPos = Utils.getRandomInt(150);
	}
	
	void resizePaeLoad(){
		// A new array is made here, so resizeGiriPaeImg[1] is null until resizeGiriPaeLoad() runs.
		// Call resizeGiriPaeLoad() after this method, not before.
		resizePaeImg = new Bitmap[2];
		resizeGiriPaeImg = new Bitmap[2];
		
		Matrix matrix = new Matrix();
		
		matrix.postScale(1.6f, 1.6f);
		resizePaeImg[0] = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0,0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), matrix, true);
		
		// A fresh Matrix is needed because postScale stacks. Reusing the old one would scale by
		// 1.6 × 2.3 = 3.68 instead of 2.3.
		matrix = new Matrix();
		
		matrix.postScale(2.3f, 2.3f);
		resizePaeImg[1] = Bitmap.createBitmap(playView.b_cardImg[WhaToo.throwPae[0]], 0,0, playView.b_cardImg[WhaToo.throwPae[0]].getWidth(), playView.b_cardImg[WhaToo.throwPae[0]].getHeight(), matrix, true);

		
		resizeGiriPaeImg[0] = Utils_Draw.getImageResize(playView.b_giriCardImg[1], playView.b_giriCardImg[1].getWidth()*1.5F, playView.b_giriCardImg[1].getHeight()*1.5F );
	}
	
	void resizeGiriPaeLoad(){
		resizeGiriPaeImg[1] = Utils_Draw.getImageResize(playView.b_cardImg[WhaToo.giriPae[0]], playView.b_cardImg[WhaToo.giriPae[0]].getWidth()*2.2F, playView.b_cardImg[WhaToo.giriPae[0]].getHeight()*2.2F);
	}
	
	@Override
	public void destroy() {
		Utils.array_Init(resizePaeImg);
		Utils.array_Init(resizeGiriPaeImg);
		resizeImg = null;
	}
	
	@Override
	public void run() {
		// sub_Count is kept below 130 by this check, which runs once per frame before any state
		// runs.
		if(sub_Count >= 130)sub_Count=0;
		switch (state) {
		case S_GAME_PLAY:	// 게임진행
			// action_Count only advances while the game is in normal play.
			action_Count++;
			runGAME_PLAY();
			break;

		case S_THROW_JOKER:	// 던짐 조커 만듦 선택
			this.runTHROW_JOKER();
			break;

		case S_GIRI_JOKER:	// 먹은 피 조커 만듦 선택
			this.runGIRI_JOKER();
			break;

		case S_SEL_GOSTOP:	// GO/STOP 선택
			ani_Count++;
			// The count wraps past 1000 so the looping choice animations never grow without bound.
			if(ani_Count > 1000) ani_Count = 0;
			break;

		case S_EVENT_EFFECT:	// 이벤트 출력
			playView.matGoEffect.run();
			break;

		case S_SEL_9P_1:	// 플레이어가 4장 한번에 뒤집을때
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;

		case S_SEL_9P_2:	// NPC가 4장 내려놓을때
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;
			
		case S_SAME_PAE_1:	// 같은 패를 2장 이상 먹고 고를때(1번)
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;
			
		case S_SAME_PAE_2:	// 같은 패를 2장 이상 먹고 고를때(2번)
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;
			
		case S_SEL_PRESIDENT:		// 대통령 표시
			ani_Count++;
			if(ani_Count > 1000) ani_Count = 0;
			break;

		case S_RESULT:		// 게임결과
			ani_Count++;
			// ani_Count starts at 0, so the result is processed and the win or lose sound plays
			// only on the first tick. The switch to the result screen comes on the third tick, and
			// the second tick only waits.
			if (ani_Count==1) {
				playView.resultProcessing(WhaToo.winner);
				if (WhaToo.winner == 0) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.WIN, false);
				} else {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.LOST, false);
				}
			}else if(ani_Count > 2){
				playView.setPlayState(playView.S_RESULT);
			}
			break;

		case S_PAE_PUSH:	// 죽어주기 실행
			playView.setPlayState(playView.S_PUSH);
			break;

		case S_GAME_WAIT:	// 게임대기
			playView.setPlayState(playView.S_WAIT);
			break;

		case S_PLAYER_PAE_ACTION:	// 플레이어가 카드를 내려놓을때(따닥, 쪽)
			ani_Count++;
			break;
		
		case S_NPC_PAE_ACTION:	// NPC가 카드를 내려놓을때(따닥, 쪽)
			ani_Count++;
			break;

		case S_1BBUCK:	// 청단 홍단 초단 PI
			// Starting from 0, this runs 13 counting ticks and then a reset tick. After that it
			// clears the win animation and goes back to normal play.
			if(ani_Count > 12){
				ani_Count = 0;
				win_ani = 0;
				state = S_GAME_PLAY;
			}else{
				ani_Count++;
			}
			break;

		// Both effect groups share the same timing as the 청단/홍단 case.
		case S_2BBUCK:	// 까막, 4동, 비광, 똥쌍피
		case S_3BBUCK:	// 흑싸리, 모란
			if(ani_Count > 12){
				ani_Count = 0;
				win_ani = 0;
				state = S_GAME_PLAY;
			}else{
				ani_Count++;
			}
			break;

		case S_NAGARI:	// 나가리

			break;

		case S_SHINGAGE_CHECK:	// 국진, 쌍권 판단
			runSHINGAGE_CHECK();
			break;
			
		case S_SHINGAGE_FULL:	// 쓰리고
			runSHINGAGE_FULL();
			break;
		}

	}
}
