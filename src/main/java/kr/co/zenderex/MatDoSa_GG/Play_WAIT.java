package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;

import android.graphics.Bitmap;
import android.util.Log;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/** 게임 플레이 화면의 대기 상태 */
public class Play_WAIT implements PlayState {
	/** 객체 선언 */
	private MyGameViewer myGameViewer;
	private PlayView playView;

	/** 기본 상태 */
	private int state;
	private int sub_state;
	private int before_State;

	/** 뒤집기 이미지 */
	private Bitmap flipBitmap;

	/** 윈도우 버튼들 선택 */
	private byte select;

	/** 뒷판 누적 투명도 */
	private int opa_Count;

	/** 팝업 연출용 */
	private int fly_ani;
	private int win_ani;
	private int ani_Count;

	/** 반복 딜레이 */
	private long prevTime;
	private int waitTime;

	/** 슬라이드 관련 */
	private boolean scrollable;
	private byte scrollDirection;
	private long scrollTime;
	private boolean runScroll;
	private boolean onFocus;
	private boolean backFocus;
	private boolean isPanSelect;
	private byte use_hori_count;
	private float scrolling;
	private float scroll;
	private float scrollLength;
	private int explain_Select;
	private int selectBuyBonus;

	private int idx;

	/** 현재 보너스 타입, 구매할 보너스 타입 */
	private byte currBonus, nextBonus;

	/** 상점 관련 */
	private byte shinSelectCard;
	private int item_select; // 아이템 선택
	private byte promote_item_select;

	private byte horigageItem_select; // 호리가게 선택


	private byte eatViewSelect;

	// 해당 Flag 는 TouchEvent 에서 해당 구간의 값들을 받아서 처리하기 위한 Flag
	private boolean isPointPressed;
	private boolean isPointDragged;
	private boolean isPointReleased;
	private boolean isPaePressed;

	// 해당 실수들은 터치 이벤트에 대한 좌표값을 받아오기 위한 실수 값들
	private float pointPressedX;
	private float pointPressedY;
	private float pointDraggedX;
	private float pointDraggedY;
	private float pointReleasedX;
	private float pointReleasedY;

	/** 상태 상수 */
	private final int S_GAME_WAIT = 0;
	private final int S_MENU = 1;
	private final int S_EAT_PAE_VIEW = 2;
	private final int S_MISSION_VIEW = 3;
	private final int S_GAME_ITEM = 4;
	private final int S_ITEM_USE_NOT = 5; // 아이템 사용 불가
	private final int S_ITEM_USE_BEFORE= 6;
	private final int S_ITEM_USE = 7;
	private final int CHEAT_P = 0;
	private final int CHEAT_5 = 1;
	private final int CHEAT_10 = 2;
	private final int CHEAT_KWANG = 3;
	private final int CHEAT_ALL = 4;
	private final int S_EVENT_EFFECT = 8;
	private final int S_OPTION = 9;
	private final int S_EXIT = 10;
	private final int S_EXPLAIN = 11;
	private final int S_SHIN_CARD_CHOICE = 12;
	private final int S_SHIN_BONUS_SEL = 13;
	private final int S_SHIN_BONUS_USE = 14;
	private final int S_SHIN_BONUS_PURCHASE = 15;  // 신보너스 구매(로딩)
	private final int S_SHIN_BONUS_PURCHASE_PROCESS = 16; // 신보너스 구매(처리)
	private final int S_SHIN_BONUS_PURCHASE_RESULT = 17; // 신보너스 구매(결과)
	private final int S_MODE_CHANGE = 19;
	private final int S_MODE_PURCHASE = 20; // 일반모드 구매(패턴 선택)
	private final int S_MODE_PURCHASE_PROCESS = 21; // 일반모드 구매(처리)
	private final int S_MODE_PURCHASE_RESULT = 22; // 일반모드 구매(결과)

	final int S_PROMOTE_ITEM_CHECK = 23;
	final int S_PROMOTE_ITEM_PROCESS = 24;
	final int S_PROMOTE_ITEM_RESULT = 25;

	final int S_MODE_ALREADY_BUY = 27; // 이미 구매한 모드

	final int S_SHIN_BONUS_INFO=28;

	// 호리 가게 상태
	final int S_HORIGAGE_SEL = 29;
	final int S_HORIGAGE_PURCHASE = 30;  // 호리 가게 구매(로딩)
	final int S_HORIGAGE_PURCHASE_RESULT = 31; // 호리 가게 구매(결과)
	final int S_HORIGAGE_PURCHASE_PROCESS = 32;

	final int S_FREE_ITEM_POP_UP = 36; // 무료 아이템 팝업

	final int BUY_MODE = 0;
	final int BUY_SHINBONUS = 1;
	final int BUY_PMT_MODE = 2;
	final int BUY_PMT_SHINBONUS = 3;
	final int BUY_HORIGAGE = 4;
	final int BUY_PMT_HORIGAGE = 5;
	int buy_state;

	public Play_WAIT(MyGameViewer gv, PlayView obj) {
		this.myGameViewer = gv;
		this.playView = obj;
	}

	/**
	 * Resets per-turn state. A human player then waits for input; for the AI, its card is taken
	 * from the hand and play moves to S_ACTION.
	 */
	@Override
	public void init() {
		myGameViewer.setDelay();
		/** 던질패 초기화 */
		// 던질패 위치를 패 없는 의미의 99 로 저장
		WhaToo.throwPaePosi = 99;

		/** get_p_check 초기화 */
		// get_p_check 배열을 99로 초기화
		Utils.array_Init(WhaToo.get_p_check, 99);

		/** get_other_check 초기화 */
		Utils.array_Init(WhaToo.get_other_check, 99);

		/** get_count 초기화 */
		Utils.array_Init(WhaToo.get_count,0);

		/** 투명도 초기화 */
		opa_Count = 0;

		/** 스크롤 초기화 */
		scrolling = 0;
		scroll = 0;
		runScroll = false;
		scrollable =false;
		scrollDirection = 0 ;
		scrollTime = 0 ;
		scrollLength = 0;
		explain_Select = 0;

		selectBuyBonus = 0;
		// 99 means "none", the same marker used for empty card positions.
		currBonus = 99;
		nextBonus = 99;
		shinSelectCard = 99;

		/** 현재 하위 상태를 초기화 */
		sub_state = 0;
		/** 선택 아이템 초기화 */
		item_select = 4;
		use_hori_count = 0 ;
		isPanSelect = false;

		/** 포커스 관련부분*/
		onFocus = false;
		backFocus = false;
		/** 선택된 버튼 초기화*/
		select = 0;

		/** 선택된 버튼 초기화*/
		eatViewSelect = 99 ;

		/** 현재 게임이 진행 중인 상태로 바꾸고 저장*/
		GameInfo.gameING = 1;

		// 설정, 플레이, 게임 데이터를 저장한다.
		GameInfo.saveData.saveOptionData();
		// These saves come after gameING = 1, so the stored data marks a game in progress.
		GameInfo.saveData.savePlayData();
		GameInfo.saveData.saveGameData();

		isPointPressed = false;
		isPointReleased = false;
		isPointDragged = false;

		isPaePressed = false;

		/** 연출을 위한 변수 초기화 */
		fly_ani = 0;
		win_ani = 0;
		ani_Count = 0;

		// 일정한 반복 간격을 위한 시간 초기화
		waitTime = 0;
		// prevTime is the baseline for the repeat delay measured against waitTime.
		prevTime = System.currentTimeMillis();

		// The eatable cards are computed for whoever moves next, before branching. If now_player
		// is neither 0 nor 1, no branch runs and state keeps its previous value.
		playView.matGoAI.possible_eat_pae(WhaToo.now_player);
		/** 사람인 경우 */
		if (WhaToo.now_player == 0) {
			state = S_GAME_WAIT;
			// shop_check is consumed here by resetting it to 99, so the menu or item screen opens
			// only on this turn. Any value other than 0 or 1 leaves S_GAME_WAIT.
			if (playView.shop_check == 1) {
				playView.shop_check = 99;
				win_ani = 2;
				state = S_MENU;

			} else if (playView.shop_check == 0) {
				playView.shop_check = 99;
				state = S_GAME_ITEM;
			}
			// This runs after the shop check, so the shin bonus info screen overrides S_MENU or
			// S_GAME_ITEM. Setting isShinBonusInfoView to 1 means it is shown only once.
			if (WhaToo.shin_gage >= 200 && GameInfo.isShinBonusInfoView==0){
				GameInfo.isShinBonusInfoView=1;
				state=S_SHIN_BONUS_INFO;
			}
		}
		/** 컴퓨터인 경우 */
		else if (WhaToo.now_player == 1) {
			// AI 가 고른 번호를 던져야할 패 변수에 넣어준다.
			WhaToo.throwPaePosi = playView.matGoAI.ai_ThrowPae(WhaToo.now_player);
			// throwPaePosi indexes player_pae directly here, so the AI must return a real hand
			// position and not the 99 "no card" marker.
			if(GameInfo.testIng)
				Log.d("PAE_TEST", "throwPaePosi = " + WhaToo.throwPaePosi);
			// 던져야할 패 변수에 AI 패 위치에 있는 패를 넣어줌
			WhaToo.throwPae[0] = WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi];
			// The card is copied into throwPae[0] above before its hand slot is set to 99 below;
			// in the other order the thrown card would be lost.
			if(GameInfo.testIng)
				Log.d("PAE_TEST", "throwPae[0] = " + WhaToo.throwPae[0]);
			// 던져야할 패를 옮기는 작업이 끝났으므로 99 로 바꿔준다.
			WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi] = 99;
			// 이후엔 playView 의 playState 를 변경한다.
			playView.setPlayState(playView.S_ACTION);
		}
	}
	@Override
	public void destroy() {
		flipBitmap = null;
	}


}
