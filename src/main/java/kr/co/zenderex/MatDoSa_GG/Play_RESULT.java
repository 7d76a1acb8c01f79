/*
 * Runs the end-of-hand phase of the card game as a frame-driven state machine. run advances
 * counters and the integer state each frame, draw paints the matching screen, and pointPressed
 * either acts at once for the purchase and confirmation dialogs or stores the touch for run to
 * dispatch. A hand first plays a result animation driven by result_Count, applies bonus items,
 * settles money and checks for bankruptcy. It then offers the push, revival, shop, purchase,
 * review or next-opponent flows. A purchase opens a dialog with buy_state set; run later sees
 * GameInfo.ItemBuyResult, purchaseProcess picks a processing state, and item_Set grants the goods
 * before a billing log is sent.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;
import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class Play_RESULT implements PlayState {

    /**
     * Owner of both players, the viewer switch and the window and NPC drawing helpers that every
     * screen below uses.
     */
    private MyGameViewer myGameViewer;
    /**
     * Parent play view. It holds the images, the shop_check hand-off value and setPlayState, which
     * leaves this state for the shop, push or VS phases.
     */
    private PlayView playView;  
    
    /**
     * State codes. run, draw and the touch handlers compare state against the bare numbers, so
     * these names only document the values; any renumbering must be repeated in every switch and
     * if chain.
     */
    private final int S_RESULT                  = 0;
    private final int S_PUSH                    = 1;
    private final int S_BANKRUPTCY              = 2;
    private final int S_RESULT_DETAIL           = 3;    // 게임 결과 정보 출력
    private final int S_EXIT                    = 4;    // 결과 판정 종료
    private final int S_GO_PAE_PUSH             = 5;
    private final int S_BUTGIGI                 = 6;
    private final int S_REVIVAL                 = 7;
    private final int S_REVIVAL_SEL             = 8;
    private final int S_REVIVAL_PROCESS         = 9;
    private final int S_REVIVAL_RESULT          = 10;
    private final int S_VS                      = 11;
    private final int S_MANHWA                  = 12;
    private final int S_ITEM_CHECK              = 13;   // 아이템 체크
    private final int S_BEFORE_MANHWA           = 14;
    private final int S_SCENARIO                = 15;
    private final int S_PUSH_LOSE               = 16;
    private final int S_PUSH_LOSE_BUY           = 17;
    private final int S_PUSH_LOSE_BUY_SEL       = 18;
    private final int S_PUSH_LOSE_BUY_PROCESS   = 19;
    private final int S_PUSH_LOSE_BUY_RESULT    = 20;
    private final int S_NPC_PUSH                = 21;
    private final int S_ADD_STATE_1             = 22;
    private final int S_ADD_STATE_2             = 23;

    /**
     * Review prompt and thank-you window codes. pressedBANKRUPTCY enters 56 and pressedPOST_SCRIPT
     * moves to 57; both return to state 2 when closed.
     */
    final int S_POST_SCRIPT                     = 56;
    final int S_AFTER_POST_SCRIPT               = 57;
    /**
     * Promotion confirm, processing and result states. 24 is reached from the revival,
     * push-purchase and comic-mode result windows, and 25 is reached only from purchaseProcess.
     */
    final int S_PROMOTE_ITEM_CHECK              = 24;
    final int S_PROMOTE_ITEM_PROCESS            = 25;
    final int S_PROMOTE_ITEM_RESULT             = 26;

    /**
     * Comic-mode offer, processing and result states, plus 31 for the already-bought notice that
     * pressedMODE_ALREADY_BUY handles.
     */
    private final int S_MODE_PURCHASE           = 27;
    private final int S_MODE_PURCHASE_PROCESS   = 28;
    private final int S_MODE_PURCHASE_RESULT    = 29;
    private final int S_MODE_ALREADY_BUY        = 31;

    /**
     * Network-failure notice. Its only exit is the next-opponent advance in pressedNETWORK_FAIL.
     */
    private final int S_NETWORK_FAIL = 99;

    /**
     * Names for the buy_state values 0..5. pointPressed and the result handlers set these values,
     * and purchaseProcess and item_Set branch on them, but all of that code uses the bare numbers.
     */
    final int BUY_PUSH               = 0;
    final int BUY_REVIVAL            = 1;
    final int BUY_MODE               = 2;
    final int BUY_PMT_PUSH           = 3;
    final int BUY_PMT_REVIVAL        = 4;
    final int BUY_PMT_MODE           = 5;


    // 내부로직 체크용
    private int win_ani;
    private boolean isBankruptcy;           // 파산 여부
    /**
     * Frame counter of the result animation. Frames 0..8 slide the characters in and play effects,
     * 9 opens the item check, 11 settles money, 12 tests bankruptcy, and 13 or more enables touch
     * and the money readouts.
     */
    private int result_Count;               // 결과 카운팅
    /**
     * Frame counter inside the item-check popup (state 13). It runs up to 11 and is reset to 0
     * when the popup closes after an item was used.
     */
    private int sub_Count;
    /**
     * Copy of the current NPC's four progress flags, taken in init before heroBankruptcyProcess
     * sets one of them. The cut-scene choice at the end of that method therefore sees the values
     * from the start of the hand.
     */
    private byte[] before_sub_count = new byte[4];
    /**
     * General animation counter shared by several states: loading frames, the cut-scene timer, the
     * game-over sound trigger, the fade-out and the blinking promotion badges (ani_Count % 10 <
     * 6).
     */
    private int ani_Count;                  // 애니메이션
    /**
     * Set by pointPressed for the states it does not handle itself. run consumes it only once
     * result_Count reaches 13, so a tap made during the intro animation is held and replayed on
     * that frame.
     */
    private boolean isPointPressed;         // 터치여부
    private float pointPressedX;            // 터치 X좌표
    private float pointPressedY;            // 터치 Y좌표
    /**
     * Revival choice: 0 is the paid revival with items, 1 the plain paid revival and 2 the full
     * restart. It indexes revivalItemPrice and offsets the logged item number and the promotion
     * index.
     */
    private int revival_select;             
    /**
     * State to return to when the detail screen (3) is closed. It is set to 0 or 2 when the detail
     * view opens, and init sets it to 2 when coming back from a shop opened over the bankruptcy
     * detail.
     */
    private int before_State;
    /**
     * Current screen, read by run, draw and pointPressed on every frame. Setting it together with
     * win_ani = 0 restarts the pop-in animation of the new window.
     */
    private int state;                      // 다음 상태 추적
    /**
     * NPC index at the start of the hand. State 11 compares it to decide whether NPC images must
     * be reloaded, and the result and cut-scene drawings use it for the NPC.
     */
    private int before_npc;
    /**
     * Push-item option chosen in the purchase menu. It indexes pushItemPrice and pushItemTitle and
     * selects the grant in item_Set; the state 17 menu only stores 2 here, because option 1 starts
     * an ad instead.
     */
    private int pushItemSelect;
    /**
     * Stars picked on the review prompt, 0..5. A value of 0 keeps the reward button inactive.
     */
    byte review_Star = 0;

    /**
     * Bonus item applied this hand: 0 for the item-6 card bonus, 1 for the item-8 streak bonus, 99
     * for none. run case 13 and drawITEM_CHECK read it.
     */
    private int item_kind;

    /**
     * Index into the promotion tables (price, titles, item and bonus counts). It is revival_select
     * + 10, pushItemSelect + 7, or 12 for the comic-mode offer.
     */
    private byte promote_item_select;

    /**
     * Names matching the item_kind values 0 and 1.
     */
    private final int DOUBLE_P_GOD = 0;
    private final int STREAK_WIN_GOD = 1;
	/**
	 * Purchase in progress: 0 push item, 1 revival, 2 comic mode, 3..5 the promotion offers that
	 * follow a push, revival or comic-mode purchase. It stays set after the purchase, so the
	 * promotion windows know where to return.
	 */
	int buy_state = 0;

    /**
     * Only stores the collaborators. Per-hand setup happens in init, which must run before run or
     * draw.
     */
    public Play_RESULT(MyGameViewer myGameViewer, PlayView playView) {
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }
    
    /**
     * 게임 결과 Play STATE 초기값 설정
     */
    public void init() {

        // Frame delay for this phase. setBasicDelay restores the default when leaving for the
        // menu.
        myGameViewer.setDelayValue(20);

        GameInfo.play_Cnt++;

        isBankruptcy = false;
        isPointPressed = false;
        pointPressedX = 0;
        pointPressedY = 0;
        item_kind = 99;
        revival_select = 0;
        before_State = 0;
        result_Count = 0;
        ani_Count = 0;
        sub_Count = 0;
        win_ani = 0;
        // Taken before anything can change now_npc, because heroBankruptcyProcess may pick a new
        // opponent later in this same state.
        before_npc = GameInfo.now_npc.getValue();
        // arraycopy copies the four values themselves, so later writes into npc_sub_count do not
        // reach this snapshot.
        System.arraycopy(GameInfo.npc_sub_count[before_npc], 0, before_sub_count, 0, 4);
        pushItemSelect = 0;
        state = S_RESULT;

        // Return from a shop visit started on this screen. result_Count 13 skips the intro
        // animation, item check and settlement, which already ran before the shop was opened.
        if(
            playView.shop_check == 2 ||

            playView.shop_check == 21 ||
            playView.shop_check == 22 ||
            playView.shop_check == 23 ||
            playView.shop_check == 24 
        ) {
            result_Count = 13;
        }

        // shop_check 값에 따라 결과 진행 상태를 정하고 사용한 값은 99로 되돌림
        if(playView.shop_check == 2) {

            playView.shop_check = 99; 

        }   else if(playView.shop_check == 21){

            playView.shop_check = 99;
            isBankruptcy = true;
            state = S_BANKRUPTCY;

        }   else if(playView.shop_check == 22){

            playView.shop_check = 99;
            state = S_RESULT_DETAIL;

        }   else if(playView.shop_check == 23){

            playView.shop_check = 99;
            isBankruptcy = true;
            before_State = S_BANKRUPTCY;
            state = S_RESULT_DETAIL;

        }   else if(playView.shop_check == 24){

            playView.shop_check = 99;
            // Return after the shop offer of state 22. The hand is closed and saved, and the push
            // phase starts the next hand, as in the plain continue path of pressedRESULT.
            ani_Count = 0;
            myGameViewer.player[0].writePlayerData(0);
            myGameViewer.player[1].writePlayerData(1);
            GameInfo.gameING = 0;
            WhaToo.push = 1;

            GameInfo.saveData.saveAllData();
            playView.setPlayState(playView.S_PUSH);
            
        }       
        

        // Only player 0's best streak is updated, and only when player 0 won the hand.
        if (WhaToo.winner == 0 && myGameViewer.player[WhaToo.winner].streak_Win.getValue() > myGameViewer.player[WhaToo.winner].bestStreak_Win.getValue()) {
            // 최고 연승 갱신
            myGameViewer.player[WhaToo.winner].bestStreak_Win.setValue(myGameViewer.player[WhaToo.winner].streak_Win.getValue());
        }
        // pressedRESULT resets this counter to 0 when the player leaves for the menu.
        GameInfo.streakGameCount ++;
        imageLoad();
        
    }


    /**
     * 게임 결과 Play STATE 관련 이미지 로드
     */
    void imageLoad() {

        // Fills one image per slot of resultImg. destroy releases the same array.
        for (int i = 0; i < playView.resultImg.length; i++) {
            playView.resultImg[i] = Utils.image_Load("image/result/i_result_" + i);
        }

    }


    /**
     * 게임 결과 Play STATE 종료후 관련 이미지 초기화
     */
    public void destroy() {
        // Releases the resultImg slots filled by imageLoad.
        Utils.array_Init(playView.resultImg);
    }
    

	// 현재 상태
	// 부활하기
	// 아이템
	// 고 박 스톱
	@Override
	public void run() {
		// A completed purchase sets ItemBuyResult. It is cleared first so purchaseProcess runs
		// once per purchase, and it is handled before touches so the new processing state starts
		// in this same frame.
		if(GameInfo.ItemBuyResult){
			GameInfo.ItemBuyResult=false;
			purchaseProcess();
		}
		// Ad reward finished; reward_State tells which ad was started. 2 is the free revival from
		// state 7 and 3 the free push from state 17.
		if(GameInfo.ad_Coin){
			GameInfo.ad_Coin=false;
			switch (GameInfo.reward_State) {
			case 2:
				// ad_Coin 정산처리.
				for(int i=0;i<13;i++){
					myGameViewer.player[0].money[i].setValue(myGameViewer.player[0].temp_money[i].getValue());
					myGameViewer.player[1].money[i].setValue(myGameViewer.player[1].temp_money[i].getValue());
				}
		        GameInfo.gameING=0;
		        WhaToo.push=1;
		        // 세이브
		        GameInfo.saveData.saveAllData();
		        myGameViewer.player[0].writePlayerData(0);
		        myGameViewer.player[1].writePlayerData(1);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				// On the next frame, state 11 reloads NPC images if needed and opens the VS phase.
				state = 11;
				break;
			case 3:
				win_ani=0;
				// The losing side receives one push item, and state 16 offers to spend it at once.
				myGameViewer.player[WhaToo.winner==0?1:0].item_Count[11].addValue(1);
				state=16;
				break;
			}
			// Cleared for any value, so a stale code cannot trigger a reward later.
			GameInfo.reward_State=0;
		}
			if (isPointPressed) {
				// Touches are dispatched only after the intro animation. isPointPressed is cleared
				// inside this block, so an early tap waits here rather than being dropped.
				if (result_Count >= 13) {
					switch (state) {
					case 0: // 결과
						pressedRESULT(pointPressedX, pointPressedY);
						break;
					case 1: // 고 박 스톱
						pressedPUSH(pointPressedX, pointPressedY);
						break;
					case 2: // 파산
						pressedBANKRUPTCY(pointPressedX, pointPressedY);
						break;
					case 10:
						pressedREVIVAL_RESULT(pointPressedX,pointPressedY);
						break;
					case 31: // 이미 구입한 아이템
						pressedMODE_ALREADY_BUY(pointPressedX,pointPressedY);
						break;
					case 29: // 모드 구입 결과
						pressedMODE_PURCHASE_RESULT(pointPressedX,pointPressedY);
						break;
					case 99: // 수신 실패
						pressedNETWORK_FAIL(pointPressedX,pointPressedY);
						break;
					case 16: // 고 박 스톱 실패
						pressedPUSH_LOSE(pointPressedX, pointPressedY);
						break;
					case 20: // 고 박 스톱 - 아이템 구입결과
						pressedPUSH_LOSE_BUY_RESULT(pointPressedX, pointPressedY);
						break;
					case 17: // 고 박 스톱을 하기위해 아이템을 사야함
						// Menu rows i = 1 and 2 are 55 px high starting at y = 259 + 64i, so row 1
						// spans 323..378 and row 2 spans 387..442, matching drawPUSH_LOSE_BUY. Row
						// 1 starts the free ad; row 2 opens the paid confirmation with
						// pushItemSelect = 2.
						for (int i = 1; i < 3; i++) {
							if ((pointPressedX > 67) && (pointPressedX < 417)
							&& (pointPressedY >  259+i*64)
							&& (pointPressedY < 259+i*64+55)) {
								GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							if(i==1){
								GameInfo.reward_State=3;
								// Message 11 goes to threadEvent, and the reward comes back
								// through GameInfo.ad_Coin with reward_State 3.
								GameInfo.threadEvent.setMessage(11, 0);
							}else{
								pushItemSelect = i;
								win_ani = 0;
								state = 18;
							}
							break;
						}
					}
						// Close button, drawn by drawPUSH_LOSE_BUY at cx - 62, cy + 86, returns to
						// the result screen with its window animation restarted.
						if ((pointPressedX > GameInfo.cx - 64)
								&& (pointPressedX < GameInfo.cx + 64 + 127)
								&& (pointPressedY > GameInfo.cy - 64 + 152)
								&& (pointPressedY < GameInfo.cy - 64 + 152 + 46)) {
							GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
							win_ani = 0;
							ani_Count = 13;
							state = 0;
						}
						break;
					case 21: // 다음판에 상대가 박했을때
						// Only an OK button exists here. State 5 then applies the opponent's push
						// on the next frame.
						if ((pointPressedX > GameInfo.cx - 63)
								&& (pointPressedX < GameInfo.cx - 63 + 125)
								&& (pointPressedY >  GameInfo.cy + 10)
								&& (pointPressedY < GameInfo.cy + 10 + 55)) {
							GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							state = 5;
						}
						break;
					case 6: // 붓기기 본편으로
						// Taps are ignored for the first 30 cut-scene frames. With scenario_Num 10
						// the final comic (11) opens. Below 10, an unread book for the next NPC
						// index fades out through state 14, and a read book leaves the tap without
						// effect. Above 10, the comic for now_npc + 12 opens directly.
						if (ani_Count >= 30) {
							if(GameInfo.scenario_Num.getValue()<=10){
								//마지막 씬의 경우 처리.
								if(GameInfo.scenario_Num.getValue()==10){
									GameInfo.scenario_Num.setValue(11);
									myGameViewer.setViewerState(new ManhwaView(myGameViewer,GameInfo.scenario_Num.getValue(),0) );
								}else if(GameInfo.isReadBook[GameInfo.now_npc.getValue()+1]==0){
									GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
									state=14;
								}					
							}else{
								myGameViewer.setViewerState(new ManhwaView(myGameViewer,GameInfo.now_npc.getValue()+12,0) );
							}
						}
						break;
					case 3:
						// Back button returns to the screen that opened the detail view.
						if(pointPressedX>140 && pointPressedX<235 && 
							pointPressedY>486 && pointPressedY<532){
							GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
							state=before_State;
						}else if( pointPressedX>152 && pointPressedX<272 &&
								pointPressedY>237 && pointPressedY<278){
							// 상점으로 이동
							GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							// The shop records whether the detail view was over the bankruptcy
							// screen, so init can restore isBankruptcy and before_State on return.
							if(before_State==2)
								playView.shop_check=23;
							else
								playView.shop_check=22;
							playView.shop_state=0;
							playView.setPlayState(playView.S_SHOP);
						}
						break;
					case 57:
						pressedAFTER_POST_SCRIPT(pointPressedX, pointPressedY);
						break;
					case 56:
						pressedPOST_SCRIPT(pointPressedX, pointPressedY);
						break;
					case 22: // 구입 아이템 메뉴창
						pressedADD_STATE_1(pointPressedX, pointPressedY);
						break;
					case 23:
						pressedADD_STATE_2(pointPressedX, pointPressedY);
						break;
					case 7: // 부활하기
						// Three 45 px rows drawn by drawREVIVAL at y 588, 654 and 720: paid
						// revival, ad revival and restart. The first and third rows open the state
						// 8 confirmation.
						if (pointPressedX > 65
								&& pointPressedX < 418
								&& pointPressedY > 588
								&& pointPressedY < 633) {
							GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							revival_select = 0;
							state = 8;
						} else if (pointPressedX > 65
								&& pointPressedX < 418
								&& pointPressedY > 654
								&& pointPressedY < 699) {
							// 광고보기 처리
							GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
								// Ad revival. The result arrives through ad_Coin with reward_State
								// 2 and is handled at the top of run.
								GameInfo.reward_State=2;
								GameInfo.threadEvent.setMessage(11, 0);
						}else if (pointPressedX > 65
										&& pointPressedX < 418
										&& pointPressedY > 720
										&& pointPressedY < 765){
							// 포기하기.
							GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							revival_select = 2;
							state = 8;
						}
						break;
					
				}
					// Cleared for every state, including taps that missed every button, so each
					// tap is handled once.
					isPointPressed = false;
				}
			}

			// Per-frame work of the current state. It runs after the touches, so a state chosen by
			// a tap starts its work in the same frame.
			switch (state) {
			case 0: // 결과
				// Wraps to 13 rather than 0, so a long wait on the result screen never passes
				// through frames 9..12 again.
				if(++result_Count>1000)
					result_Count=13;
				// Frame 9 hands over to the item check. After an item it sets result_Count back to
				// 8, so frame 9 comes again and another item can apply; when none applies it sets
				// 10, so settlement follows on frame 11.
				if(result_Count==9){
						state=13;
				}else if(result_Count==11){
					// Money is settled once, on frame 11, after the bonus items have changed
					// item_double.
					playView.calculateMmoney(WhaToo.winner);
				}else if(result_Count==12){
					// Frame 12: if the losing side is bankrupt, the play is logged, push is reset
					// to 1 and the bankruptcy screen (2) takes over. Otherwise the play is logged
					// with zero for both side flags.
					if(myGameViewer.player[WhaToo.winner==0?1:0].bankruptcyCheck()){
						// 네트워크 통신처리.
						int lv=0;
						// lv counts the leading 1 flags among the current NPC's four progress
						// slots and stops at the first other value, so [1,1,0,1] gives 2. The
						// purchase logs use the same loop.
						for(int i=0;i<4;i++){
							if(GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i]==1)
								lv++;
							else
								break;
						}
						// Local winner holds the other index of WhaToo.winner, and myInfo is 1
						// only when WhaToo.winner is 1. Both are sent as query values in the play
						// log.
						int winner=WhaToo.winner==0?1:0;
						int myInfo=WhaToo.winner==1?1:0;
						GameInfo.user_Activity_Log("http://playlog.example/cms/user_play_log.asp?gid=11&uid="+GameInfo.u_Id+"&store=4&fnum="+WhaToo.push+"&aiid="+GameInfo.now_npc.getDisplayValue()+"&aiinfo="+winner+"&ailv="+lv+"&myplay="+WhaToo.winner+"&myinfo="+myInfo);
						isBankruptcy=true;
						WhaToo.push=1;
						state=2;
					}else{
						// 네트워크 통신처리.
						int lv=0;
						for(int i=0;i<4;i++){
							if(GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i]==1)
								lv++;
							else
								break;
							}
						GameInfo.user_Activity_Log("http://playlog.example/cms/user_play_log.asp?gid=11&uid="+GameInfo.u_Id+"&store=4&fnum="+WhaToo.push+"&aiid="+GameInfo.now_npc.getDisplayValue()+"&aiinfo="+0+"&ailv="+lv+"&myplay="+WhaToo.winner+"&myinfo="+0);
					}
				}
				break;
			case 25:
				runPROMOTE_ITEM_PROCESS();
				break;
			// Counter held at 30 at most while the thank-you window is shown.
			case 57:
				if(++ani_Count>=30)
					ani_Count=30;
				break;
			case 2:
			// The bankruptcy and detail screens keep counting, so drawRESULT's payout readout
			// keeps blinking.
			case 3:
				result_Count++;
				if(ani_Count>1000)
					result_Count=13;
				break;
			case 5:
				// Opponent's push: the stake multiplier doubles and the winner hands push_money
				// back to the loser before the next hand starts.
				WhaToo.push*=2;
				myGameViewer.player[WhaToo.winner].calculateMinus(WhaToo.push_money);
				myGameViewer.player[WhaToo.winner==0?1:0].calculatePlus(WhaToo.push_money);
				myGameViewer.player[0].writePlayerData(0);
				myGameViewer.player[1].writePlayerData(1);
				playView.setPlayState(playView.S_PUSH);
				break;
			case 6:
				if(++ani_Count>1000)
					ani_Count=13;
				break;
			// The game-over sound plays when the counter reads 1, which is the second frame after
			// pressedBANKRUPTCY sets it to 0.
			case 7:
				if(ani_Count==1)
					GameInfo.soundManager.playEffect(GameInfo.SoundName.GAME_OVER, false);
				ani_Count++;
				break;
			case 19:
				runPUSH_LOSE_BUY_PROCESS();
				break;
			case 9:
				runREVIVAL_PROCESS();
				break;
			case 10:
			// These windows only need a running counter for the blinking badges. It wraps from
			// 10001 to 100 to stay bounded.
			case 20:
			case 27:
			case 29:
				if(++ani_Count>10000)
					ani_Count=100;
				break;
			case 11:
				// NPC images are reloaded only when heroBankruptcyProcess picked a different
				// opponent. Revival and ad paths keep before_npc and skip the reload.
				if(before_npc!=GameInfo.now_npc.getValue()){
					Utils.array_Init(playView.npcImg);
					Utils.array_Init(playView.npcFaceImg);
					playView.npcFaceImgLoad(((byte)GameInfo.now_npc.getValue()), playView.npcFaceImg);
					playView.npcImgLoad(((byte)GameInfo.now_npc.getValue()), playView.npcImg);
					playView.npcNameImgLoad(((byte)GameInfo.now_npc.getValue()));
				}
				playView.setPlayState(playView.S_VS);
				break;
			case 12:
				// Comic for the next NPC index, reached after the state 14 fade.
				myGameViewer.setViewerState(new ManhwaView(myGameViewer,GameInfo.now_npc.getValue()+1,0) );
				break;
			case 13: // 아이템 체크창
				// First popup frame: a false result closes the check with result_Count 10, so the
				// next frame settles money. A true result has already taken the item and set
				// item_kind.
				if(sub_Count==0 && !useableItemCheck()){
					result_Count=10;
					state=0;
				}
				// After 11 frames the popup closes, and result_Count 8 makes the next frame reach
				// 9 again, so another usable item is checked. The per-hand flags that
				// useableItemCheck sets keep the same item from applying twice.
				if(++sub_Count>11){
					win_ani=0;
					sub_Count=0;
					result_Count=8;
					item_kind=99;
					state=0;
					GameInfo.useActItemCount=0;
					GameInfo.usePasItemCount=0;
					break;
				}
				// Frame 2 applies the item once. item_kind 0 doubles item_double for each eaten
				// card that passes the same test as useableItemCheck, so two such cards multiply
				// it by 4. item_kind 1 multiplies it by the win streak, capped at 99.
				if(sub_Count==2){
					if(item_kind==0){
						for(int i=0;i<WhaToo.eat_count[WhaToo.winner][3]+WhaToo.eat_count[WhaToo.winner][4]+WhaToo.eat_count[WhaToo.winner][5];i++){
							if(WhaToo.eat_p[WhaToo.winner][i]==47 || WhaToo.eat_p[WhaToo.winner][i]==41){
								WhaToo.item_double[WhaToo.winner]*=2;
							}else if(WhaToo.eat_p[WhaToo.winner][i]==32 && WhaToo.check_9P==100){
								WhaToo.item_double[WhaToo.winner]*=2;
							}
						}
					}else if(item_kind==1){
						// 연승 배수는 최대 99
						if(myGameViewer.player[WhaToo.winner].streak_Win.getValue()>99)
							WhaToo.item_double[WhaToo.winner]*=99;
						else
							WhaToo.item_double[WhaToo.winner]*=myGameViewer.player[WhaToo.winner].streak_Win.getValue();
					}
				}
				break;
			case 14:
				// The fade-out runs 11 frames before state 12 opens the comic.
				if(++ani_Count>10)
					state=12;
				break;
			case 15:
				// A new opponent was set by heroBankruptcyProcess, so its images are loaded. The
				// scenario plays only if both its scene and book are unread; otherwise the VS
				// phase starts. Story mode (game_mode 0) uses scene index display value and book
				// index value + 1, and the other mode shifts both by 11.
				Utils.array_Init(playView.npcImg);
				Utils.array_Init(playView.npcFaceImg);
				playView.npcFaceImgLoad(((byte)GameInfo.now_npc.getValue()), playView.npcFaceImg);
				playView.npcImgLoad(((byte)GameInfo.now_npc.getValue()), playView.npcImg);
				playView.npcNameImgLoad(((byte)GameInfo.now_npc.getValue()));
				if(GameInfo.testIng)System.out.println("isReadScene[]"+(GameInfo.now_npc.getDisplayValue()+(GameInfo.game_mode.getValue()==0?0:11)));
				if(GameInfo.testIng)System.out.println("isReadBook[]"+(GameInfo.now_npc.getValue()+(GameInfo.game_mode.getValue()==0?1:12)));
				if(GameInfo.isReadScene[GameInfo.now_npc.getDisplayValue()+(GameInfo.game_mode.getValue()==0?0:11) ]==0 && GameInfo.isReadBook[GameInfo.now_npc.getValue()+(GameInfo.game_mode.getValue()==0?1:12) ]==0){
					if(GameInfo.testIng)System.out.println("시나리오로");
					playView.setPlayState(playView.S_SCENARIO);
				}else{
					playView.setPlayState(playView.S_VS);
				}
				break;
			case 28: // 모드 구입 처리
				runMODE_BUY_PROCESS();
				break;
			}
	}

	

	/**
	 * Layers each frame: board and cards, a 70-alpha black veil, the back panel with the NPC, the
	 * state's main panel, then the hero panel and any popup on top. The cut-scene states 6 and 14
	 * replace the front layers.
	 */
	@Override
	public void draw(Canvas c_Draw, Paint p_Draw) {		
		playView.drawBOTTOM_PAN(c_Draw, p_Draw);
		playView.drawALL_PAE(c_Draw, p_Draw, GameInfo.cx, GameInfo.cy);
		Utils_Draw.setColor(p_Draw, 0, 0, 0);
		p_Draw.setAlpha(70);
		Utils_Draw.fillRect(c_Draw, p_Draw, 0, 0, GameInfo.width,GameInfo.height);
		p_Draw.setAlpha(255);
		drawRESULT_BACK(c_Draw, p_Draw);

		switch (state) {
		case 0:
		case 13:
		case 2:
			drawRESULT(c_Draw, p_Draw);
			break;
		case 3:
			drawRESULT_DETAIL(c_Draw, p_Draw);
			break;
		}
		if ((state != 6) && (state != 14)) {
			drawRESULT_FRONT(c_Draw, p_Draw);
			if(state==21){
				drawNPC_PUSH(c_Draw, p_Draw);
			}
			if(state==1){
				drawPUSH(c_Draw, p_Draw);
			}else if(state==16){
				drawPUSH_LOSE(c_Draw, p_Draw);
			}else if(state==17){
				drawPUSH_LOSE_BUY(c_Draw, p_Draw);
			}else if(state==18){
				drawPUSH_LOSE_BUY_SEL(c_Draw, p_Draw);
			}else if(state==20){
				drawPUSH_LOSE_BUY_RESULT(c_Draw, p_Draw);
			}
			if (state==4) drawEXIT(c_Draw, p_Draw);

			// A full white flash is drawn on any frame where ani_Count is exactly 4.
			switch (ani_Count) {
			case 4:
				Utils_Draw.setColor(p_Draw, 255, 255, 255);
				Utils_Draw.fillRect(c_Draw, p_Draw, 0, 0, 480, 800);
				break;
			}
			if(state==7||state==8||state==10)
				drawREVIVAL(c_Draw, p_Draw);
			// run leaves these states on their next frame, so a black loading screen covers the
			// single frame in between.
			if(state==12||state==11||state==15||state==28||state==19||state==9){
				Utils_Draw.setColor(p_Draw, 0, 0, 0);
				Utils_Draw.fillRect(c_Draw, p_Draw, 0, 0, 480, 800);
				myGameViewer.drawLoading(c_Draw, p_Draw,ani_Count);
			}
			if(state==13){
				drawITEM_CHECK(c_Draw, p_Draw);
			}
			if(state==24){
				drawPROMOTE_ITEM_CHECK(c_Draw, p_Draw);
			}else if(state==26){
				drawPROMOTE_ITEM_RESULT(c_Draw, p_Draw);
			}else if(state==27){
				drawMODE_PURCHASE(c_Draw, p_Draw);
			}else if(state==29){
				drawMODE_PURCHASE_RESULT(c_Draw, p_Draw);
			}else if(state==31){
				drawMODE_ALREADY_BUY(c_Draw, p_Draw);
			}else if(state==22){
				drawADD_STATE_1(c_Draw, p_Draw);
			}else if(state==23){
				drawADD_STATE_2(c_Draw, p_Draw);
			}else if(state==57){
				drawAFTER_POST_SCRIPT(c_Draw, p_Draw);
			}else if(state==56){
				drawPOST_SCRIPT(c_Draw, p_Draw);
			}else if(state==99){
				drawNETWORK_FAIL(c_Draw, p_Draw);
			}
		} else {
			drawBUTGIGI(c_Draw, p_Draw);
		}
	}

	// 판 종료 처리 상태입니다.


	@Override
	public void pointPressed(float x, float y) {

		// 푸쉬 아이템 구매 처리.
		if (state == 18) {

			// 예
			if (x > 91 && x < 218 && y > 456 && y < 502) {

				// Yes in the push purchase confirmation. buy_state 0 routes the later result to
				// state 19, and ItemBuyResult is cleared before the dialog opens so that only this
				// dialog's answer counts.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				buy_state = 0;
				chargeProcessSet();
				GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.pushItemPrice[pushItemSelect]),
						GameInfo.pushItemTitle[pushItemSelect]);

			}

			// 아니요
			else if (x > 273 && x < 400 && y > 456 && y < 502) {
				// No returns to the push purchase menu with its window animation restarted.
				win_ani = 0;
				state = 17;
			}

		}
		// 부활.
		else if (state == 8) {

			// 예
			if (x > 74 && x < 217 && y > 450 && y < 496) {

				// revival_select 0 and 1 buy a revival; 2 is the confirmed restart.
				switch (revival_select) {
				case 0:
				case 1:
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					buy_state = 1;
					chargeProcessSet();
					// The dialog title is the revival label followed by revival_select + 1.
					GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.revivalItemPrice[revival_select]), "부활"
							+ (revival_select + 1));

					break;

				case 2:

					// //////////////////////파산 수행시 처리루틴 진입 부.S
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
					// 진행 게임 종료.
					GameInfo.gameING = 0;
					// Restart: story progress, read flags, visited NPCs, mode and opponent go back
					// to their start values. Both players get a fresh 50000, the money snapshot is
					// matched, and the menu opens with the intro music.
					GameInfo.isFirstPlay = 0;

					GameInfo.panMoney.setValue(100);
					GameInfo.npc_count.setValue(0);

					Utils.array_Init(GameInfo.npc_sub_count, 0);
					Utils.array_Init(GameInfo.isReadBook, 0);
					Utils.array_Init(GameInfo.isReadScene, 0);
					Utils.array_Init(GameInfo.already_NPC_Check, 0);

					GameInfo.scenario_Num.setValue(0);
					GameInfo.game_mode.setValue(0);
					GameInfo.now_npc.setValue(0);
					GameInfo.mode_19.setValue(0);
					Utils.array_Init(GameInfo.npc_sub_count, 0);

					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					WhaToo.push = 1;
					GameInfo.saveData.saveAllData();

					// ////////파산시, 더블 찬스 충전 해주는 부분.S

					Utils.array_Init(myGameViewer.player[0].money, 0);
					myGameViewer.player[0].calculatePlus(50000L);
					Utils.array_Init(myGameViewer.player[1].money, 0);
					myGameViewer.player[1].calculatePlus(50000L);

					Utils.array_Init(myGameViewer.player[0].temp_money, 0);
					Utils.array_Init(myGameViewer.player[1].temp_money, 0);

					for (int i = 0; i < 13; i++) {
						myGameViewer.player[0].temp_money[i].setValue(myGameViewer.player[0].money[i].getValue());
						myGameViewer.player[1].temp_money[i].setValue(myGameViewer.player[1].money[i].getValue());

					}

					myGameViewer.player[0].writePlayerData(0);
					myGameViewer.player[1].writePlayerData(1);
					myGameViewer.setBasicDelay();
					GameInfo.soundManager.loadBGM("sound/intro.ogg");
					GameInfo.soundManager.playBGM(true);
					myGameViewer.setViewerState(new MenuView(myGameViewer));

					// //////////////////////파산 수행시 처리루틴 진입 부.E
					break;
				}

			}

			// 아니요
			else if (x > 265 && x < 392 && y > 450 && y < 496) {
				// No returns to the revival menu.
				state = 7;
			}
		}

		// 추가구매시, 패배시 재도전 체크 처리 루틴.
		else if (state == 24) {

			// Promotion dialogs are handled here at once rather than deferred to run.
			pressedPROMOTE_ITEM_CHECK(x, y);

		}
		// 프로모션 구매후 결과 처리
		else if (state == 26) {

			pressedPROMOTE_ITEM_RESULT(x, y);

		}
		// 파산 처리
		else if (state == 27) {

			// 만화 모드 구매
			if (x > 120 && x < 358 && y > 484 && y < 541) {
				// Comic-mode purchase. Its button is drawn by drawMODE_PURCHASE from shopImg[28]
				// at 120, 484.
				buy_state = 2;
				chargeProcessSet();
				GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.modePrice), "만화 모드");
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			}

			// 파산 처리
			else if (x > GameInfo.cx - 68 && x < (GameInfo.cx - 68) + 137 && y > 600 && y < 600 + 52) {

				// 무조건 처음부터 다시.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				// Declining the offer advances to the next opponent.
				heroBankruptcyProcess();

			}

		}
		else
		{
			// Every other state stores the touch for run to handle on its next frame. A second tap
			// before then overwrites the stored coordinates.
			isPointPressed = true;

			pointPressedX = x;
			pointPressedY = y;
		}
	}

	/*
	 * 구매 로그 파라미터: gid 11 맞고, uid 유저 아이디, price 금액, aiid 맞고 에이아이 아이디,
	 * ailv 레벨, item_no 구매 아이템 번호
	 */

	// 롱불 패배시 구매 처리 과정.
	void runREVIVAL_PROCESS() {
		// Runs one frame after purchaseProcess. It grants the revival through item_Set, logs the
		// sale with item number pushItem_total + 16 + revival_select and the NPC level, and shows
		// the result in state 10.
		int item_no = GameInfo.pushItem_total + 16 + revival_select;
		int price = GameInfo.revivalItemPrice[revival_select];

		item_Set();

		int ail = 0;

		for (int i = 0; i < 4; i++) {

			if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1) {
				ail++;
			} else {
				break;
			}
		}

		String url = "http://billing-log.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no="
				+ item_no + "&price=" + price + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail;

		GameInfo.user_Billing_Log(url);

		state = 10; // 부활 후 뒷 과정에 오토 넘어가기 위한 처리.  부활 상태.
	}

	void runPUSH_LOSE_BUY_PROCESS() {
		// Same pattern as the revival purchase, for the push item: item number pushItemSelect +
		// 16, with the result shown in state 20.
		int item_no = pushItemSelect + 16;
		int price = GameInfo.pushItemPrice[pushItemSelect];

		item_Set();

		int ail = 0;

		for (int i = 0; i < 4; i++) {

			if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1) {
				ail++;
			} else {
				break;
			}
		}

		String url = "http://billing-log.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no="
				+ item_no + "&price=" + price + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail;

		GameInfo.user_Billing_Log(url);

		state = 20; // 푸시 아이템 구매 플로우에 진입.
	}

	void runMODE_BUY_PROCESS() {

		// 만화 모드 구매 처리 과정.

		item_Set();

		// Same pattern for comic mode, logged as item 21 at modePrice, with the result shown in
		// state 29.
		int ail = 0;

		for (int i = 0; i < 4; i++) {

			if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1) {
				ail++;
			} else {
				break;
			}
		}

		String url = "http://billing-log.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no=21"
				+ "&price=" + GameInfo.modePrice + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail;

		GameInfo.user_Billing_Log(url);

		state = 29;
	}

	// 프로모션 구매 처리 과정.
	void runPROMOTE_ITEM_PROCESS() {
		// Same pattern for a promotion, logged as item promote_item_select + 24, with the result
		// shown in state 26.
		int item_no = promote_item_select + 24;
		int price = GameInfo.promote_shop_price[promote_item_select];

		item_Set();

		int ail = 0;

		for (int i = 0; i < 4; i++) {

			if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1) {
				ail++;
			} else {
				break;
			}
		}

		String url = "http://billing-log.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no="
				+ item_no + "&price=" + price + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail;

		GameInfo.user_Billing_Log(url);

		state = 26; // 프로모션 결과 처리로 넘김.
	}

	// 부활 후. 아이템 추가 구매 시작 루틴.
	void pressedREVIVAL_RESULT(float x, float y) {

		// 특별 부활 지원 모드.
		if (GameInfo.isPromotePurchase) {
			// 부활 구매
			if (x > 158 && x < 322 && y > 675 && y < 728) {
				// With the promotion offer active, the large button opens the extra offer.
				// revival_select 0 gives promotion index 10 and 1 gives 11, and buy_state 4 sends
				// both decline and result back to state 11.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				promote_item_select = (byte) (revival_select + 10);

				buy_state = 4;
				state = 24;

			}

			// 그대로 진행
			else if (x > 51 && x < 85 && y > 698 && y < 732) {
				// 황금 박쥐로 이행.
				// 보관해 둔 금액으로 되돌린 다음 저장.
				for (int i = 0; i < 13; i++) {
					// Continuing copies temp_money back, saves, and reaches the VS phase through
					// state 11. item_Set restored the same snapshot during the purchase.
					myGameViewer.player[0].money[i].setValue(myGameViewer.player[0].temp_money[i].getValue());
					myGameViewer.player[1].money[i].setValue(myGameViewer.player[1].temp_money[i].getValue());
				}

				GameInfo.gameING = 0;
				WhaToo.push = 1;
				GameInfo.saveData.saveAllData();
				myGameViewer.player[0].writePlayerData(0);
				myGameViewer.player[1].writePlayerData(1);

				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				state = 11;
			}
		}

		// 일반 처리. 황금 박쥐 이동 처리
		else {
			// Without the offer there is a single OK box at cx - 62, cy + 50, 125 by 55 px, near
			// the button that drawREVIVAL draws.
			if (x > GameInfo.cx - 62 && x < (GameInfo.cx - 62) + 125 && y > GameInfo.cy + 50
					&& y < GameInfo.cy + 50 + 55) {

				for (int i = 0; i < 13; i++) {
					myGameViewer.player[0].money[i].setValue(myGameViewer.player[0].temp_money[i].getValue());
					myGameViewer.player[1].money[i].setValue(myGameViewer.player[1].temp_money[i].getValue());
				}

				GameInfo.gameING = 0;
				WhaToo.push = 1;
				GameInfo.saveData.saveAllData();
				myGameViewer.player[0].writePlayerData(0);
				myGameViewer.player[1].writePlayerData(1);

				GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				// 황금 박쥐로 이행.
				state = 11;
			}
		}
	}

	// 롱불 패배시 처리. 아이템 추가 구매 루틴 진입.
	void pressedPUSH_LOSE_BUY_RESULT(float x, float y) {

		// Taps are ignored until the result window has shown its text (win_ani above 1).
		if (win_ani > 1) {

			// 특별 부활 지원 모드.
			if (GameInfo.isPromotePurchase) {
				// 부활 구매
				if (x > 158 && x < 322 && y > 675 && y < 728) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

					// Promotion index is pushItemSelect + 7, and buy_state 3 makes both the
					// decline and the result return to the push phase.
					promote_item_select = (byte) (pushItemSelect + 7);
					buy_state = 3;
					state = 24;

				}

				// 그대로 진행
				else if (x > 51 && x < 85 && y > 698 && y < 732) {

					// 황금 박쥐로 이행해서 처리...
					ani_Count = 0;

					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					// Continuing without the offer starts the next hand in the push phase; the
					// push was already applied by item_Set.
					playView.setPlayState(playView.S_PUSH);
				}
			} else {
				// 적용되는 처리일뿐. 황금 박쥐로 이행 처리.
				if (x > GameInfo.cx - 62 && x < (GameInfo.cx - 62) + 125 && y > GameInfo.cy + 50
						&& y < GameInfo.cy + 50 + 55) {

					ani_Count = 0;

					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					playView.setPlayState(playView.S_PUSH);
				}
			}

		}
	}

	// 회복 반칙 부분 처리.
	void pressedADD_STATE_1(float x, float y) {
		// 예
		if (x > GameInfo.cx - 25 - 125 && x < GameInfo.cx - 25 - 125 + 125 && y > GameInfo.cy + 80
				&& y < GameInfo.cy + 80 + 55) {
			// /반칙 충전
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// Yes opens the shop with shop_check 24, so on return init closes the hand and
			// continues to the push phase.
			playView.shop_check = 24;
			playView.shop_state = 0;
			playView.setPlayState(playView.S_SHOP);
		}

		// 아니오.
		else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125 && y > GameInfo.cy + 80
				&& y < GameInfo.cy + 80 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// No closes the hand in the same way without visiting the shop.
			ani_Count = 0;

			// 여기서, saveData 처리 필요.
			myGameViewer.player[0].writePlayerData(0);
			myGameViewer.player[1].writePlayerData(1);
			GameInfo.gameING = 0;
			WhaToo.push = 1;
			GameInfo.saveData.saveAllData();

			playView.setPlayState(playView.S_PUSH);
		}
	}

	// 충전 플로우를 타겠냐 마냐를 판정.

	void pressedADD_STATE_2(float x, float y) {
		// 예
		if (x > GameInfo.cx - 25 - 125 && x < GameInfo.cx - 25 - 125 + 125 && y > GameInfo.cy + 80
				&& y < GameInfo.cy + 80 + 55) {

			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

			// Yes opens the comic-mode offer (27) and starts its blinking badge counter at 20.
			ani_Count = 20;

			buy_state = 2;
			state = 27;

		}

		// 아니오.
		else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125 && y > GameInfo.cy + 80
				&& y < GameInfo.cy + 80 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// No advances to the next opponent.
			heroBankruptcyProcess();
		}

	}

	// 패 승부에서 진 쪽에서의 판정.
	void pressedPUSH_LOSE(float x, float y) {

		// 아이템 푸쉬 루틴.
		if (WhaToo.push < 16) {
			// 예
			if (x > 91 && x < 218 && y > 476 && y < 522) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				// The push multiplier doubles 1, 2, 4, 8, 16, so below 16 one more push is
				// allowed, four in all. Yes spends one of the loser's push items, saves that
				// player, doubles push and moves push_money from the winner back to the loser.
				myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].item_Count[11].addValue(-1);
				myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].writePlayerData(WhaToo.winner == 1 ? 0 : 1);
				// 아이템 처리.

				WhaToo.push *= 2;

				myGameViewer.player[WhaToo.winner].calculateMinus(WhaToo.push_money);
				myGameViewer.player[WhaToo.winner == 0 ? 1 : 0].calculatePlus(WhaToo.push_money);
				// 다시 무엇을 할것인가로..
				playView.setPlayState(playView.S_PUSH);

			}

			// 아니요.
			else if (x > 273 && x < 400 && y > 476 && y < 522) {
				// No returns to the result screen with its window animation restarted.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
				win_ani = 0;
				ani_Count = 13;
				state = 0;
			}
		}
		// 롱불 부활 및 리어나게 타임 처리 루틴.
		else {
			// At the limit of 16, only an OK button remains, and it returns to the result screen.
			if (x > GameInfo.cx - 69 && x < (GameInfo.cx - 69) + 139 && y > GameInfo.cy + 56
					&& y < GameInfo.cy + 56 + 46) {

				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				win_ani = 0;

				ani_Count = 13;
				state = 0;
			}
		}

	}

	// 패를 보는 루틴.
	void pressedPUSH(float x, float y) {

		// Buttons react only after the window shows its text. Yes leads to state 5, which applies
		// the push on the next run frame.
		if (win_ani > 1) {

			// 아이템 푸쉬 루틴.
			if (WhaToo.push < 16) {

				// 예.
				if (x > GameInfo.cx - 141 - 25 && x < GameInfo.cx - 141 - 25 + 141 && y > GameInfo.cy + 70
						&& y < GameInfo.cy + 70 + 38) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					state = 5;
					// 패를 타겠냐 마냐를 판정.
				}
				// 아니요.
				else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 141 && y > GameInfo.cy + 70
						&& y < GameInfo.cy + 70 + 38) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
					win_ani = 0;
					ani_Count = 13;
					state = 0;
				}

			}
			// 롱불 부활 및 리어나게 타임 처리 루틴.
			else if (WhaToo.push >= 16) {
				// At the limit, the OK box is 139 by 52 px at cx - 69, cy + 70, matching the
				// single button drawPUSH shows.
				if (x > GameInfo.cx - 69 && x < (GameInfo.cx - 69) + 139 && y > GameInfo.cy + 70
						&& y < GameInfo.cy + 70 + 52) {

					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					win_ani = 0;
					ani_Count = 13;
					state = 0;
				}
			}

		}

	}

	// 판 결과 처리 루틴.
	void pressedRESULT(float x, float y) {
		// 딜러.
		if (x > 244 && x < 339 && y > 486 && y < 532) {
			// Right button. With winner 0 the push prompt opens. Otherwise the loser is offered to
			// spend a push item (16) if it holds one, or to buy one (17).
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

			// 선잡이니까 무조건 패을 보자.
			if (WhaToo.winner == 0) {
				win_ani = 0;
				state = 1;
			}

			// 딜러가 아닌 겨우.
			else {
				win_ani = 0;

				// 상대가 아이템 푸쉬를 가지고 있다 낭...
				if (myGameViewer.player[WhaToo.winner == 0 ? 1 : 0].item_Count[11].getValue() >= 1) {
					state = 16;
				}
				// 상대가 아이템 푸쉬를 가지고 있지 않다면.
				else {
					state = 17;
				}

			}
		}
		// 선.
		else if (x > 140 && x < 235 && y > 486 && y < 532) {

			// Middle button. With winner 1, the NPC pushes when the winning score plus go count is
			// at most 60, ai_Push agrees and push is below 16; ai_Push is only asked when the
			// first two tests pass. Otherwise, when the NPC's streak is a multiple of 3, the shop
			// offer (22) opens. In all other cases the hand is closed, saved, and the push phase
			// deals the next one.
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// 패배 일때, 푸쉬를 선택하는 부분.

			if (WhaToo.winner == 1 && WhaToo.score_save[WhaToo.winner][0] + WhaToo.go_Count[WhaToo.winner] <= 60
					&& playView.matGoAI.ai_Push() && WhaToo.push < 16) {
				state = 21;
			}
			// 만화 게임 하기.
			else if (WhaToo.winner == 1 && myGameViewer.player[1].streak_Win.getValue() % 3 == 0) {
				state = 22;
			} else {
				// 여기서, saveData 처리 필요.
				myGameViewer.player[0].writePlayerData(0);
				myGameViewer.player[1].writePlayerData(1);
				GameInfo.gameING = 0;
				WhaToo.push = 1;
				GameInfo.saveData.saveAllData();
				playView.setPlayState(playView.S_PUSH);
			}

			if (GameInfo.testIng) {
				System.out.println("state : " + state);
			}

		}
		// 메뉴로.
		else if (x > 35 && x < 130 && y > 486 && y < 532) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			// Left button goes to the menu. The streak counter is reset, the hand is closed, and
			// the default delay and intro music are restored.
			GameInfo.streakGameCount = 0;

			// 여기서, saveData 처리 필요.
			myGameViewer.player[0].writePlayerData(0);
			myGameViewer.player[1].writePlayerData(1);
			GameInfo.gameING = 0;
			WhaToo.push = 1;
			myGameViewer.setBasicDelay();
			GameInfo.saveData.saveAllData();
			GameInfo.soundManager.loadBGM("sound/intro.ogg");
			GameInfo.soundManager.playBGM(true);
			myGameViewer.setViewerState(new MenuView(myGameViewer));

		}
		// 족보 보기.
		else if (x > 28 && x < 148 && y > 237 && y < 278) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// The detail view records this state for its back button.
			ani_Count = 13;
			before_State = state;
			state = 3;
		}
		// 아이템 샵.
		else if (x > 162 && x < 282 && y > 237 && y < 278) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// shop_check 2 tells init to skip the intro animation on return.
			playView.shop_check = 2;
			playView.shop_state = 0;
			playView.setPlayState(playView.S_SHOP);
		}
	}

	// 게임 종료시 결과 처리 루틴. 저장된 터치 좌표를 기준으로 판정.
	void pressedBANKRUPTCY(float x, float y) {
		// 선.
		if (pointPressedX > 140 && pointPressedX < 235 && pointPressedY > 486 && pointPressedY < 532) // 선.
		{
			// Reads the stored pointPressed fields rather than x and y; run passes those same
			// fields, so both hold the same values.
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

			// 플레이어가 졌음. 패배를 시도.
			if (WhaToo.winner == 0) {

				// 10판이 지났는지 계산.

				if (GameInfo.isWritePostScript == 0
						&& 10 <= myGameViewer.player[0].win.getDisplayValue() + myGameViewer.player[0].lose.getDisplayValue()) {
					// With winner 0, once player 0 has at least 10 recorded wins and losses and no
					// review was written, the review prompt (56) is shown first. The flag is saved
					// before the prompt, so it appears only once.
					win_ani = 0;
					GameInfo.isWritePostScript = 1;
					GameInfo.saveData.saveUserData();
					state = 56;
					return;
				}

				// 용돈 지급 모드로 플레이중.
				if (GameInfo.purchase_mode.getValue() == 1) {
					// 무조건 처음부터 다시.
					heroBankruptcyProcess();
				} else {
					// Players who already bought comic mode advance to the next opponent directly;
					// others first see the comic-mode offer (23).
					state = 23; // 결과 처리 중으로 이행.
				}

			}
			// 딜러였지만, 승리 한 경우엔 그냥, 그대로 진행.
			else {
				// Player 0 lost everything. The revival menu (7) starts with ani_Count 0, so its
				// game-over sound plays.
				ani_Count = 0;
				state = 7;
			}

		} else if (pointPressedX > 28 && pointPressedX < 148 && pointPressedY > 237 && pointPressedY < 278) {
			// The detail view returns to the bankruptcy screen through before_State.
			ani_Count = 13;
			before_State = state;
			state = 3; // 족보 보기.
		} else if (pointPressedX > 162 && pointPressedX < 282 && pointPressedY > 237 && pointPressedY < 278) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

			// shop_check 21 makes init restore the bankruptcy screen on return.
			playView.shop_check = 21; // 포션 구매로 이행.
			playView.shop_state = 0;

			playView.setPlayState(playView.S_SHOP);
		}

		// 오른쪽 Ai 리뷰 부분. 보상까지 주는.
		else if (pointPressedX > 20 && pointPressedX < 170 && pointPressedY > 545 && pointPressedY < 585) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// The review link sends message 0 with 100 to threadEvent; this handler changes
			// nothing else.
			GameInfo.threadEvent.setMessage(0, 100);
		}

	}

	// 파산 판정 마지막 만화 모드 구입 처리.
	void pressedMODE_ALREADY_BUY(float x, float y) {

		// 만화 모드 구입 처리.
		if (x > GameInfo.cx - 65 && x < (GameInfo.cx - 63) + 125 && y > GameInfo.cy + 20
				&& y < GameInfo.cy + 20 + 55) {

			// 저장이 필요 함. 만화 모드 구입 시.
			GameInfo.purchase_mode.setValue(1);
			// Comic mode is unlocked and saved without a charge, then the next opponent is picked.
			GameInfo.mode_19.setValue(1);
			GameInfo.saveData.saveGameData();
			// //여기서 취소된다면 저장된 것은 저장 시킴.

			// 만화 모드로 구입한 시점.
			heroBankruptcyProcess();

		}
	}









	/**
	 * Yes opens the purchase dialog for the selected promotion; the answer arrives through
	 * ItemBuyResult, and purchaseProcess sends buy_state 3..5 to state 25. No continues as the
	 * earlier purchase would have: buy_state 3 to the push phase, 4 to the VS phase through state
	 * 11, and 5 to the next opponent.
	 */
	void pressedPROMOTE_ITEM_CHECK(float x, float y) {
		if (x > GameInfo.cx - 125 - 25 && x < GameInfo.cx - 125 - 25 + 125 && y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			ani_Count = 0;
			chargeProcessSet();
			GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.promote_shop_price[promote_item_select]), GameInfo.promoteItemTitle[promote_item_select]);

		} else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125 && y > GameInfo.cy + 85 && y < GameInfo.cy + 85 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			if (buy_state == 3) {
				playView.setPlayState(playView.S_PUSH);
			} else if (buy_state == 4) {

				state = 11;

			} else if (buy_state == 5) {
				heroBankruptcyProcess();
			}

		}

	}

	/**
	 * OK on the promotion result leaves by the same buy_state routes as the No button of the
	 * offer.
	 */
	void pressedPROMOTE_ITEM_RESULT(float x, float y) {
		if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) {
			ani_Count = 0;
			if (buy_state == 3) {
				playView.setPlayState(playView.S_PUSH);
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			} else if (buy_state == 4) {
				state = 11;
			} else if (buy_state == 5) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				heroBankruptcyProcess();
			}
		}

	}

	/**
	 * Comic-mode result. With the promotion active, the large button offers promotion 12 with
	 * buy_state 5 and the small one moves to the next opponent; without it, the OK button moves to
	 * the next opponent.
	 */
	void pressedMODE_PURCHASE_RESULT(float x, float y) {
		if (win_ani > 1) {
			if (GameInfo.isPromotePurchase) {

				if (x > 156 && x < 320 && y > 683 && y < 736) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

					promote_item_select = 12;
					buy_state = 5;
					state = 24;

				} else if (x > 48 && x < 82 && y > 703 && y < 737) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					heroBankruptcyProcess();
				}

			} else {
				if (x > GameInfo.cx - 62 && x < GameInfo.cx - 62 + 125 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50 + 55) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					heroBankruptcyProcess();
				}
			}

		}
	}

	/**
	 * The network notice closes only after its window shows its text, then moves to the next
	 * opponent.
	 */
	void pressedNETWORK_FAIL(float x, float y) {
		if (win_ani > 1 && x > GameInfo.cx - 63 && x < GameInfo.cx - 63 + 127 && y > 456 && y < 502) {
			ani_Count = 0;
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			heroBankruptcyProcess();
		}
	}

	/**
	 * NPC half of the result screen. At result_Count 0, 1 and 2 the NPC is drawn 400 px right of
	 * its spot, then 200 right, then 40 left, and from 3 on it stays in place. Shake applies when
	 * result_Count % 20 is 0 or 8..19 and % 8 is 0..3, so 8..11 shake and 12..15 do not. The face
	 * is 6 during 1..7 of every 20 frames, otherwise 7 when WhaToo.winner is 1 and 8 when it is
	 * not.
	 */
	void drawRESULT_BACK(Canvas cv, Paint p) {

		// shake offsets, only outside the frames 1..7 of every 20
		int move_x = 0;
		int move_y = 0;

		if (WhaToo.winner == 0) {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_x = 2;
			}
		} else {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_y = -2;
			}
		}

		Utils_Draw.drawImage(cv, p, playView.eatViewImg[9], 480, 0, 2);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], -35, 15, 0);
		cv.save();
		// The second copy is drawn 10% larger, scaled around the screen centre.
		cv.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], 45, -10, 0);
		cv.restore();

		if (result_Count == 0) {
			cv.save();
			// Clipped to the top 356 px, while the hero panel below clips from 370, so the two
			// characters never overlap.
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] + 400 + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();
		}

		if (result_Count == 1) {

			cv.save();
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] + 200 + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();

		}

		if (result_Count == 2) {

			cv.save();
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] - 40 + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();

		}

		if (result_Count >= 3) {

			cv.save();
			cv.clipRect(0, 0, 480, 356);
			myGameViewer.drawNPC(cv, p, playView.npcImg, playView.npcFaceImg, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][0] + move_x, myGameViewer.charPos_Game[GameInfo.now_npc.getDisplayValue()][1] + move_y, before_npc, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 1) ? 7 : 8)), GameInfo.now_npc.getDisplayValue() == 5);
			cv.restore();
		}

		if (result_Count >= 13) {
			// The opponent's money appears only once touches are enabled.
			myGameViewer.player[1].drawMoney(cv, p, playView.numberImg[15], -2, playView.numberUnitImg[3], 444, 19, 0);
		}

		if (result_Count >= 0) {
			Utils_Draw.drawImage(cv, p, playView.resultImg[4], 28, 238, 0);
			Utils_Draw.drawImage(cv, p, playView.resultImg[5], 162, 238, 0);
		}

		Utils_Draw.drawImage(cv, p, playView.resultImg[0], GameInfo.cx, GameInfo.cy - 400 + 279, 1);
	}

	/**
	 * Hero half of the result screen for player 0, mirroring drawRESULT_BACK. The hero is drawn at
	 * x -265, -65 and 175 for result_Count 0..2 and then 135. The shake axis is the reverse of the
	 * NPC's for each winner, and face 7 is used when winner is 0. It also plays the win or lose
	 * banner effects and marks bankruptcy.
	 */
	void drawRESULT_FRONT(Canvas cv, Paint p) {

		// shake offsets, only outside the frames 1..7 of every 20
		int move_x = 0;
		int move_y = 0;

		if (WhaToo.winner == 0) {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_y = -2;
			}
		} else {
			if ((result_Count % 20 <= 0 || result_Count % 20 >= 8) && result_Count % 8 < 4) {
				move_x = -2;
			}
		}

		if (result_Count == 0) {
			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x - 265, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();
		}

		if (result_Count == 1) {

			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x - 65, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();

		}

		if (result_Count == 2) {

			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x + 175, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();

		}

		if (result_Count >= 3) {

			cv.save();
			cv.clipRect(0, 370, 480, 800);
			myGameViewer.drawHero(cv, p, playView.heroImg, playView.heroFaceImg, move_x + 135, 360 + move_y, (byte) ((result_Count % 20 > 0 && result_Count % 20 < 8) ? 6 : ((WhaToo.winner == 0) ? 7 : 8)), true);
			cv.restore();
		}

		Utils_Draw.drawImage(cv, p, playView.eatViewImg[10], 0, 731, 0);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], 399, 688, 0);
		cv.save();
		cv.scale(1.1f, 1.1f, GameInfo.cx, GameInfo.cy);
		Utils_Draw.drawImage(cv, p, playView.eatViewImg[7], 321, 712, 0);
		cv.restore();

		if (result_Count >= 13) {
			myGameViewer.player[0].drawMoney(cv, p, playView.numberImg[15], -2, playView.numberUnitImg[3], 18, 754, 1);
		}

		// Banner sequence: frames 2 and 3 build the effect layers, and frames 5 to 7 fade them
		// with alpha 130 and 65. From frame 8 only resultImg[1] or [2] remains, chosen by the
		// winner. Frame 4 draws no banner layer.
		if (result_Count == 2) {
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
		}
		if (result_Count == 3) {
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
			Utils_Draw.drawImage(cv, p, playView.effectImg[1], 402, 307, 3);

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}
		if (result_Count == 5) {

			p.setAlpha(130);
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
			p.setAlpha(255);
			Utils_Draw.drawImage(cv, p, playView.effectImg[2], 402, 307, 3);

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}
		if (result_Count == 6) {

			p.setAlpha(65);
			Utils_Draw.drawImage(cv, p, playView.effectImg[0], 402, 307, 3);
			p.setAlpha(255);
			Utils_Draw.drawImage(cv, p, playView.effectImg[3], 402, 307, 3);
			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}
		if (result_Count == 7) {
			p.setAlpha(130);
			Utils_Draw.drawImage(cv, p, playView.effectImg[3], 402, 307, 3);
			p.setAlpha(255);

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[28], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[29], 402, 307, 3);
			}
		}

		if (result_Count >= 8) {

			if (WhaToo.winner == 0) {

				Utils_Draw.drawImage(cv, p, playView.resultImg[1], 402, 307, 3);
			} else {

				Utils_Draw.drawImage(cv, p, playView.resultImg[2], 402, 307, 3);
			}
		}

		// The bankruptcy mark goes to the upper left of centre when winner is 0, and to the lower
		// right otherwise.
		if (isBankruptcy) {
			if (WhaToo.winner == 0) {
				Utils_Draw.drawImage(cv, p, playView.resultImg[3], GameInfo.cx - 160, GameInfo.cy - 250, 3);
			} else {
				Utils_Draw.drawImage(cv, p, playView.resultImg[3], GameInfo.cx + 160, GameInfo.cy + 250, 3);
			}
		}
	}

	/**
	 * Popup windows share one pattern with win_ani. The drawWindow helper receives the counter,
	 * and the text appears once it passes 1; the counter is then pinned to 2 and incremented to 3,
	 * so it stays at 3 while shown. Touch handlers test win_ani > 1 to ignore taps before the text
	 * appears, and setting win_ani = 0 replays the pop-in.
	 */
	void drawNETWORK_FAIL(Canvas cv, Paint p) {
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(120);
		Utils_Draw.fillRect(cv, p, GameInfo.cx - 240, GameInfo.cy - 400, 480, 800);
		p.setAlpha(255);
		myGameViewer.drawWindow4(cv, p, 240, 218, 320, win_ani);
		if (win_ani > 1) {
			Utils_Draw.setColor(p, 236, 197, 0);
			Utils_Draw.drawString(cv, p, "현재 접속이 지연되고 있습니다.", GameInfo.cx, 290, 5, 22);
			Utils_Draw.drawString(cv, p, "잠시후 다시 시도해 주세요!", GameInfo.cx, 315, 5, 22);
			Utils_Draw.drawString(cv, p, "이용에 불편을 드려 대단히", GameInfo.cx, 340, 5, 22);
			Utils_Draw.drawString(cv, p, "죄송합니다.", GameInfo.cx, 365, 5, 22);
			Utils_Draw.drawImage(cv, p, myGameViewer.buttonImg[4], GameInfo.cx - 63, 450, 0);

			win_ani = 2;
		}
		win_ani++;
	}

	
	

	
	

	/**
	 * Item popup animated by sub_Count from run. The window shows from sub_Count 1, its text from
	 * 3 once win_ani passes 2, the item icon rises on frames 4..6, and frames 7..11 show sparkles.
	 * The icon is cut from itemImg[0] read as a 5 by 2 grid: column 1 for item_kind 0 and 3
	 * otherwise, in the bottom row.
	 */
	void drawITEM_CHECK(Canvas cvs, Paint nPaint)
	{
		if (sub_Count > 0)
		{
			Utils_Draw.setColor(nPaint, 0, 0, 0);
			nPaint.setAlpha(170);
			Utils_Draw.fillRect(cvs, nPaint, 0, 0, 480, 800);
			nPaint.setAlpha(255);
			
			myGameViewer.drawWindow4(cvs, nPaint, GameInfo.cx, 304, 150, win_ani);
			
			Utils_Draw.setColor(nPaint, 255, 255, 255);

			if (win_ani > 2)
			{
				if (sub_Count > 2)
				{
					Utils_Draw.setColor(nPaint, 255, 255, 255);
					
					if (item_kind==0) {
						Utils_Draw.drawString(cvs, nPaint, "쌍피의 신 아이템을 ", 240, GameInfo.cy-60, 3, 22);
						Utils_Draw.drawString(cvs, nPaint, "사용하였습니다. ", 240, GameInfo.cy-10, 3, 22);
					}
					else if (item_kind==1) {
						Utils_Draw.drawString(cvs, nPaint, "연승도사 아이템을 ", 240, GameInfo.cy-60, 3, 22);
						Utils_Draw.drawString(cvs, nPaint, "사용하였습니다. ", 240, GameInfo.cy-10, 3, 22);
					}
				}
				
				win_ani = 3;
			}
			
			win_ani++;
			
			if (sub_Count==4)
			{
				Utils_Draw.drawClipImage(cvs, nPaint, playView.itemImg[0], GameInfo.cx - playView.itemImg[0].getWidth()/5/2, 235,
						playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,
						(item_kind==0?1:3)*playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2);
			}
			else if (sub_Count==5)
			{
				Utils_Draw.drawClipImage(cvs, nPaint, playView.itemImg[0], GameInfo.cx - playView.itemImg[0].getWidth()/5/2, 235-65,
						playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,
						(item_kind==0?1:3)*playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2);
			}
			else if (sub_Count==6)
			{
				nPaint.setAlpha(160);
				Utils_Draw.drawClipImage(cvs, nPaint, playView.itemImg[0], GameInfo.cx - playView.itemImg[0].getWidth()/5/2, 235-107,
						playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,
						(item_kind==0?1:3)*playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2);
				nPaint.setAlpha(255);
			}
			else if (sub_Count==7)
			{
				// The use sound is started from draw on the frame where sub_Count is 7.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
				
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[8], GameInfo.cx - playView.itemImg[0].getWidth()/5/2-52, 235-128,0);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[8], GameInfo.cx - playView.itemImg[0].getWidth()/5/2-8, 235-148,0);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[8], GameInfo.cx - playView.itemImg[0].getWidth()/5/2+18, 235-173,0);
			}
			else if (sub_Count==8)
			{
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[9], GameInfo.cx - playView.itemImg[0].getWidth()/5/2-84, 235-117,0);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[10], GameInfo.cx - playView.itemImg[0].getWidth()/5/2+28, 235-102,0);
			}
			else if (sub_Count==9)
			{
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[10], GameInfo.cx - playView.itemImg[0].getWidth()/5/2-81, 235-108,0);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[9], GameInfo.cx - playView.itemImg[0].getWidth()/5/2+41, 235-81,0);
			}
			else if (sub_Count==10)
			{
				nPaint.setAlpha(80);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[10], GameInfo.cx - playView.itemImg[0].getWidth()/5/2-81, 235-88,0);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[9], GameInfo.cx - playView.itemImg[0].getWidth()/5/2+41, 235-61,0);
				nPaint.setAlpha(255);
			}
			else if (sub_Count==11)
			{
				nPaint.setAlpha(160);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[10], GameInfo.cx - playView.itemImg[0].getWidth()/5/2-81, 235-68,0);
				Utils_Draw.drawImage(cvs, nPaint, playView.itemImg[9], GameInfo.cx - playView.itemImg[0].getWidth()/5/2+41, 235-41,0);
				nPaint.setAlpha(255);
			}
		}
	}
	
	/**
	 * Revival menu (7) with three 45 px rows whose bounds run case 7 tests. State 8 adds the
	 * confirmation for revival_select, and state 10 adds the purchase result, either as the
	 * promotion sheet or as a plain window.
	 */
	void drawREVIVAL(Canvas cvs, Paint nPaint)
	{
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[3], 0, 800, 4);

		
		Utils_Draw.drawImage(cvs, nPaint, playView.heroImg, GameInfo.cx, GameInfo.cy, 3);
			
		Utils_Draw.setColor(nPaint, 255, 0, 0);
		Utils_Draw.fillRect(cvs, nPaint, 0, 550, 480, 250);
		Utils_Draw.setColor(nPaint, 0, 0, 0);
		Utils_Draw.fillRoundRect(cvs, nPaint, 65, 588, 353, 45, 10, 10);

		Utils_Draw.setColor(nPaint, 255, 255, 255);
		Utils_Draw.drawString(cvs, nPaint, "부활 + 아이템100개 (9,900원)", 236, 608, 3, 22);
		Utils_Draw.setColor(nPaint, 0, 0, 0);
		Utils_Draw.fillRoundRect(cvs, nPaint, 65, 654, 353, 45, 10, 10);
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.ads_Img, 160, 674, 3);
		Utils_Draw.setColor(nPaint, 255, 255, 255);
		Utils_Draw.drawString(cvs, nPaint, "부활 (무료)", 250, 674, 3, 22);

		Utils_Draw.setColor(nPaint, 0, 0, 0);
		Utils_Draw.fillRoundRect(cvs, nPaint, 65, 720, 353, 45, 10, 10);
		Utils_Draw.setColor(nPaint, 255, 255, 255);
		Utils_Draw.drawString(cvs, nPaint, "처음부터 다시하기", 236, 740, 3, 22);

		if (state == 8)
		{
			Utils_Draw.setColor(nPaint, 0, 0, 0);
			nPaint.setAlpha(120);
			Utils_Draw.fillRect(cvs, nPaint, 0,0,GameInfo.lcdWidth, GameInfo.lcdHeight);
			nPaint.setAlpha(255);

			myGameViewer.drawWindow1(cvs, nPaint, 240, 210, 320);
			
			if (win_ani >= 1)
			{
				// On the first visible frame the text is drawn 30 px higher inside a save and
				// restore pair, giving a one-frame jump.
				if (win_ani == 1) {
					cvs.save();
					cvs.translate(0, -30);
				}

				String msg = "";
				if (revival_select == 0) {
					msg = "부활 + 아이템 100개";
				} else if (revival_select == 1) {
					msg = "부활";
				}

				if (revival_select == 0) {
					Utils_Draw.setColor(nPaint, 255, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, msg, 240, 280, 5, 22);

					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "본아이템은", 241, 300, 1, 22);
					Utils_Draw.drawString_row2(cvs, nPaint, "부활+아이템 100개 아이템으로 *1*0*%*할*인된 가격 9,900원에 구매 하시겠습니까?", 92, 350, 297,34,0,0,0,0,255,22);
					Utils_Draw.drawImage(cvs, nPaint, myGameViewer.buttonImg[4], 90, 450,0);
					Utils_Draw.drawImage(cvs, nPaint, myGameViewer.buttonImg[5], 265, 450,0);
				} else if (revival_select == 1) {
					Utils_Draw.setColor(nPaint, 255, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, msg, 240, 280, 5, 22);
					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "본아이템은 부활 하기 아이템으로 ", 241, 310, 3, 22);
					Utils_Draw.drawString(cvs, nPaint, "1,500원의 정보 이용료가", 241, 344, 3, 22);
					Utils_Draw.drawString(cvs, nPaint, "부과됩니다.", 241, 379, 3, 22);
					Utils_Draw.drawString(cvs, nPaint, "구매 하시겠습니까? ", 241, 415, 3, 22);

					Utils_Draw.drawImage(cvs, nPaint, myGameViewer.buttonImg[4], 90, 450,0);
					Utils_Draw.drawImage(cvs, nPaint, myGameViewer.buttonImg[5], 265, 450,0);
				} else {
					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "시나리오 처음부터", 241, 290, 3, 22);
					Utils_Draw.drawString(cvs, nPaint, "다시 시작하시겠습니까?", 241, 324, 3, 22);
					Utils_Draw.setColor(nPaint, 255, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "구매하신 게임 아이템을 제외한", 241, 358, 3, 22);
					Utils_Draw.drawString(cvs, nPaint, "데이터는 초기화 됩니다.", 241, 392, 3, 22);

					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawImage(cvs, nPaint, myGameViewer.buttonImg[4], 90, 450,0);
					Utils_Draw.drawImage(cvs, nPaint, myGameViewer.buttonImg[5], 265, 450,0);
				}

				if (win_ani == 1) {
					cvs.restore();
				}
					
				win_ani = 2;				
			}
			win_ani++;
		}
		
		if (state == 10)
		{
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[0], 0, 0, 0);
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[1], 480, 0, 2);
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[2], 480, 800, 6);
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[3], 0, 800, 4);

			if (GameInfo.isPromotePurchase)
			{
				myGameViewer.drawWindow1(cvs, nPaint, 240, 54, 700);
				
				// Here win_ani is incremented before the test, so counting from 0 the first drawn
				// frame is the shifted one; it then stays pinned at 2.
				win_ani++;
				
				if (win_ani >= 1)
				{
					if (win_ani == 1) {
						cvs.save();
						cvs.translate(0, -30);
					}

					Utils_Draw.setColor(nPaint, 255, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "구매 완료 되었습니다.", GameInfo.cx, 114, 1, 25);

					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "이용해주셔서 감사합니다.", GameInfo.cx, 149, 1, 22);						

					Utils_Draw.setColor(nPaint, 255, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "아이템을 구매한 고객님에게만", GameInfo.cx, 226, 1, 24);
					Utils_Draw.drawString(cvs, nPaint, "드리는 특별한 해택", GameInfo.cx, 257, 1, 22);
					
					Utils_Draw.setColor(nPaint, 196, 197, 199);
					Utils_Draw.fillRoundRect(cvs, nPaint, 57, 310, 368, 104, 10, 10);
					Utils_Draw.fillRoundRect(cvs, nPaint, 57, 428+14, 368, 104, 10, 10);
					
					Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[32], 142, 294 ,0);

					
					if (ani_Count % 10 < 6)
					{
						Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[12], 43, 296 ,0);
					}

					Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[revival_select==0?24:22], 128, 346 ,0);
					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "x "+ GameInfo.promote_item_count[10+revival_select], 195, 363, 0, 24);
					Utils_Draw.drawString(cvs, nPaint, ""+GameInfo.promote_shop_price[10+revival_select]+"원", 301, 365, 0, 26);

					Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[33], 148, 426 ,0);

					if (ani_Count % 10 < 6)
					{
						Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[13], 43, 428 ,0);
					}

					Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[22], 128, 476 ,0);
					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawString(cvs, nPaint, "x "+GameInfo.promote_bonus_count[10+revival_select], 195, 495, 0, 24);
					Utils_Draw.drawString(cvs, nPaint, "보너스 지급!", 278, 495, 0, 26);


					Utils_Draw.setColor(nPaint, 0, 0, 0);
					Utils_Draw.drawString_row2(cvs, nPaint, "구매 고객님 *한*정 판매 이벤트!", 107, 576, 100,100,1,0,0,0,255,23);
					Utils_Draw.drawString_row2(cvs, nPaint, "*찬*스 아이템을 구매하면", 107, 576+27, 100,100,1,0,0,0,255,23);
					Utils_Draw.drawString_row2(cvs, nPaint, "#보#너#스 아이템이 덤으로!!", 107, 631, 100,100,1,0,0,0,255,23);
				
					Utils_Draw.drawString(cvs, nPaint, "놓치지 마세요!!", 240, 637, 1, 24);
					
					Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[27], 158, 675 ,0);
					Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[14], 51, 698 ,0);
					
					if (win_ani == 1) {
						cvs.restore();
					}

					win_ani = 2;				
				}
			}			
			else
			{
				myGameViewer.drawWindow4(cvs, nPaint, 240, 220, 300, win_ani);

				if (win_ani > 1)
				{
					String msg = "";
					if (revival_select == 0) {
						msg = "부활+아이템 100개";
					}
					else {
						msg = "부활";
					}
					
					Utils_Draw.setColor(nPaint, 255, 252, 0);
					Utils_Draw.drawString(cvs, nPaint, msg, GameInfo.cx, GameInfo.cy-110, 5, 24);
					
					Utils_Draw.setColor(nPaint, 255, 255, 255);
					Utils_Draw.drawString(cvs, nPaint, "아이템을 구매하였습니다.", 241, 344, 3, 22);
					Utils_Draw.drawString(cvs, nPaint, "이용해주셔서 감사합니다.", 241, 379, 3, 22);
					
					Utils_Draw.drawImage(cvs, nPaint, myGameViewer.buttonImg[4], GameInfo.cx-62,GameInfo.cy+45,0);
					
					win_ani = 2;
				}
				
				win_ani++;
			}
		}		
	}

	
	

	// Drawing routines for the result and purchase popup windows, such as the exit prompt,
	// the item purchase screens and the push-item prompts.



  // 나가기 선택 창을 처리한다.
  void drawEXIT(Canvas can,Paint p)
  {
    // Exit prompt for state 4, with yes and no buttons at cx - 150 and cx + 25 on row cy + 70.
    Utils_Draw.setColor(p,0,0,0);
    p.setAlpha(90);
    Utils_Draw.fillRect(can,p,GameInfo.cx-240,GameInfo.cy-400,GameInfo.lcdWidth,GameInfo.lcdHeight);
    p.setAlpha(255);

    win_ani++;
    myGameViewer.drawWindow4(can,p,GameInfo.cx,GameInfo.cy-150,300,win_ani);
    if(win_ani>1)
    {
      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"",GameInfo.cx,GameInfo.cy-70,5,22);
      Utils_Draw.drawString(can,p,"게임을 종료하고",GameInfo.cx,GameInfo.cy-45,5,22);
      Utils_Draw.drawString(can,p,"메인메뉴로",GameInfo.cx,GameInfo.cy-20,5,22);
      Utils_Draw.drawString(can,p,"이동하시겠습니까?",GameInfo.cx,GameInfo.cy+5,5,22);
      Utils_Draw.drawString(can,p,"",GameInfo.cx,GameInfo.cy+30,5,22);

      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],GameInfo.cx-125-25,GameInfo.cy+70,0);
      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[5],GameInfo.cx+25,GameInfo.cy+70,0);
      win_ani=2;
    }
  }

  /**
   * Result after a push-item purchase. It shows the promotion sheet for index pushItemSelect + 7
   * when the offer is active, otherwise a plain window with the item title and an OK button at cx
   * - 62, cy + 50, as pressedPUSH_LOSE_BUY_RESULT tests.
   */
  void drawPUSH_LOSE_BUY_RESULT(Canvas can,Paint p)
  {

    if(GameInfo.isPromotePurchase)
    {
      myGameViewer.drawWindow1(can,p,240,54,700);

      win_ani++;
      if(win_ani<1) return;
      if(win_ani==1) { can.save(); can.translate(0,-30); }

      Utils_Draw.setColor(p,255,0,0);
      Utils_Draw.drawString(can,p,"구매 완료 되었습니다.",GameInfo.cx,114,1,25);
      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"이용해주셔서 감사합니다.",GameInfo.cx,149,1,22);

      Utils_Draw.setColor(p,255,0,0);
      Utils_Draw.drawString(can,p,"아이템을 구매한 고객님에게만",GameInfo.cx,226,1,24);
      Utils_Draw.drawString(can,p,"드리는 특별한 해택",GameInfo.cx,257,1,22);

      //회색 네모
      Utils_Draw.setColor(p,196,197,199);
      Utils_Draw.fillRoundRect(can,p,57,310,368,104,10,10);
      Utils_Draw.fillRoundRect(can,p,57,442,368,104,10,10);


      Utils_Draw.drawImage(can,p,playView.shopImg[32],142,294,0);
      if((ani_Count%10)<6)
      {
        Utils_Draw.drawImage(can,p,playView.shopImg[12],43,296,0);
      }
      Utils_Draw.drawImage(can,p,playView.shopImg[22],128,346,0);

      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"x "+GameInfo.promote_item_count[pushItemSelect+7],195,363,0,24);
      Utils_Draw.drawString(can,p,GameInfo.promote_shop_price[pushItemSelect+7]+"원",301,365,0,26);



      Utils_Draw.drawImage(can,p,playView.shopImg[33],148,426,0);
      if((ani_Count%10)<6)
      {
        Utils_Draw.drawImage(can,p,playView.shopImg[13],43,428,0);
      }
      Utils_Draw.drawImage(can,p,playView.shopImg[38],128,476,0);

      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"x "+GameInfo.promote_bonus_count[pushItemSelect+7],195,495,0,24);
      Utils_Draw.drawString(can,p,"보너스 지급!",278,495,0,26);

      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString_row2(can,p,"구매 고객님 *한*정 판매 이벤트!",107,576,100,100,1,0,0,0,255,23);
      Utils_Draw.drawString_row2(can,p,"*찬*스 아이템을 구매하면",107,603,100,100,1,0,0,0,255,23);
      Utils_Draw.drawString_row2(can,p,"#보#너#스 아이템이 덤으로!!",107,631,100,100,1,0,0,0,255,23);

      Utils_Draw.drawString(can,p,"놓치지 마세요!!",240,637,1,24);

      Utils_Draw.drawImage(can,p,playView.shopImg[27],158,675,0);
      Utils_Draw.drawImage(can,p,playView.shopImg[14],51,698,0);



      if(win_ani==1) can.restore();

      win_ani=2;

    }else
    {
      myGameViewer.drawWindow4(can,p,240,220,300,win_ani);

      if(win_ani>1)
      {
        String s=GameInfo.pushItemTitle[pushItemSelect];
        Utils_Draw.setColor(p,255,252,0);
        Utils_Draw.drawString(can,p,s,GameInfo.cx,GameInfo.cy-110,5,24);
        Utils_Draw.setColor(p,255,255,255);
        Utils_Draw.drawString(can,p,"아이템을 구매하였습니다.",241,344,3,22);
        Utils_Draw.drawString(can,p,"이용해주셔서 감사합니다.",241,379,3,22);
        Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],GameInfo.cx-62,GameInfo.cy+50,0);
        win_ani=2;
      }

      win_ani++;

    }
  }

  /**
   * Confirmation for pushItemSelect. Its yes and no buttons at x 85 and 270, y 460, lie near the
   * boxes 91..218 and 273..400 that pointPressed tests; the multiplier shown for the next hand is
   * push * 2.
   */
  void drawPUSH_LOSE_BUY_SEL(Canvas can,Paint p)
  {
    myGameViewer.drawWindow1(can,p,240,218,330);

    win_ani++;
    if(win_ani<1) return;
    if(win_ani==1) { can.save(); can.translate(0,-30); }
    Utils_Draw.setColor(p,255,0,0);
    Utils_Draw.drawString(can,p,GameInfo.pushItemTitle[pushItemSelect],GameInfo.cx,288,5,22);
    Utils_Draw.setColor(p,0,0,0);
    Utils_Draw.drawString(can,p,"본 상품은 "+ Utils.toMoneyFormat(GameInfo.pushItemPrice[pushItemSelect])+"원의",GameInfo.cx,323,5,22);
    Utils_Draw.drawString(can,p,"정보이용료가 부과됩니다.",GameInfo.cx,358,5,22);
    Utils_Draw.drawString(can,p,"아이템을 구매하고",GameInfo.cx,393,5,22);
    Utils_Draw.drawString(can,p,"다음판을 "+(WhaToo.push*2)+"배로 진행하시겠습니까?",GameInfo.cx,428,5,22);

    Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],85,460,0);
    Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[5],270,460,0);
    if(win_ani==1) can.restore();
    win_ani=2;
  }

  /**
   * Purchase menu (17). Rows 1 and 2 at y 259 + 64i match run's hit test; row 1 is the ad and row
   * 2 the priced item.
   */
  void drawPUSH_LOSE_BUY(Canvas can,Paint p)
  {
    myGameViewer.drawWindow1(can,p,240,184,380);

    if(win_ani>=1)
    {
      if(win_ani==1) { can.save(); can.translate(0,-30); }


      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"밀기 아이템을 사용하시겠습니까?",GameInfo.cx,212,1,22);
      Utils_Draw.drawString(can,p,"(소모된 금액은 복구가 되며 ",GameInfo.cx,249,1,22);
      Utils_Draw.drawString(can,p,"다음판은 "+(WhaToo.push*2)+"배로 진행합니다.)",GameInfo.cx,286,1,22);

      for(int i=1;i<3;++i)
      {
        Utils_Draw.setColor(p,0,0,0);
        Utils_Draw.fillRoundRect(can,p,67,259+(i*64),349,55,10,10);
        Utils_Draw.setColor(p,236,197,0);
        if(i==1)
        {
          Utils_Draw.drawImage(can,p,myGameViewer.ads_Img,GameInfo.cx-45,273+(i*64),2);
          Utils_Draw.drawString(can,p,"1회 밀기 무료",GameInfo.cx-40,274+(i*64),0,22);
        }else
        {
          Utils_Draw.drawString(can,p,GameInfo.pushItemTitle[i]+" : "+ Utils.toMoneyFormat(GameInfo.pushItemPrice[i])+"원",GameInfo.cx,274+(i*64),1,22);
        }

      }
      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"본 상품은 정보이용료가 부과됩니다.",GameInfo.cx,454,1,22);

      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[5],GameInfo.cx-62,GameInfo.cy-64+150,0);
      if(win_ani==1) can.restore();
      win_ani=2;
    }
    win_ani++;
  }

  /**
   * Offer to spend a push item, showing the loser's stock of item 11. At the limit of 16 only a
   * notice and OK remain.
   */
  void drawPUSH_LOSE(Canvas can,Paint p)
  {
    myGameViewer.drawWindow1(can,p,240,235,320);

    win_ani++;
    if(WhaToo.push<16)
    {
      if(win_ani<1) return;
      if(win_ani==1) { can.save(); can.translate(0,-30); }
      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"밀기 아이템을 사용하시겠습니까?",GameInfo.cx,291,1,22);
      Utils_Draw.drawString(can,p,"(소모된 금액은 복구가 되며 ",GameInfo.cx,326,1,22);
      Utils_Draw.drawString(can,p,"다음판은 "+(WhaToo.push*2)+"배로 진행합니다.)",GameInfo.cx,363,1,22);
      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.fillRoundRect(can,p,67,402,349,55,10,10);
      Utils_Draw.setColor(p,236,197,0);
      Utils_Draw.drawString(can,p,"밀기 아이템 :"+myGameViewer.player[(1==WhaToo.winner)?0:1].item_Count[11].getDisplayValue()+"개",GameInfo.cx,420,1,22);

      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],85,470+0,0);
      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[5],270,470+0,0);
      if(win_ani==1) can.restore();
      win_ani=2;
    }else
    {
      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"더이상 밀기를 하실 수",GameInfo.cx,GameInfo.cy-65,5,22);
      Utils_Draw.drawString(can,p,"없습니다. 밀기는 최대",GameInfo.cx,GameInfo.cy-40,5,22);
      Utils_Draw.drawString(can,p,"4번까지 가능합니다.",GameInfo.cx,GameInfo.cy-15,5,22);
      Utils_Draw.drawString(can,p,"",GameInfo.cx,GameInfo.cy+30,5,22);

      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],GameInfo.cx-62,GameInfo.cy+56,0);
    }
  }

  /**
   * Push prompt for winner 0, with yes and no at cx - 150 and cx + 25, y cy + 70, the boxes
   * pressedPUSH tests.
   */
  void drawPUSH(Canvas can,Paint p)
  {
    Utils_Draw.setColor(p,0,0,0);
    p.setAlpha(90);
    Utils_Draw.fillRect(can,p,GameInfo.cx-240,GameInfo.cy-400,GameInfo.lcdWidth,GameInfo.lcdHeight);
    p.setAlpha(255);
    myGameViewer.drawWindow1(can,p,GameInfo.cx,GameInfo.cy-150,320);

    if(win_ani>=1)
    {
      if(win_ani==1) { can.save(); can.translate(0,-30); }
      Utils_Draw.setColor(p,0,0,0);
      if(WhaToo.push<16)
      {
        Utils_Draw.drawString(can,p,"밀기를 하면 이 게임은",GameInfo.cx,GameInfo.cy-70,5,22);
        Utils_Draw.drawString(can,p,"무효가 되고, 다음 게임은",GameInfo.cx,GameInfo.cy-45,5,22);
        Utils_Draw.drawString(can,p,(WhaToo.push*2)+"배로 진행 됩니다.",GameInfo.cx,GameInfo.cy-20,5,22);
        Utils_Draw.drawString(can,p,"",GameInfo.cx,GameInfo.cy+5,5,22);
        Utils_Draw.drawString(can,p,"밀기를 하시겠습니까?",GameInfo.cx,GameInfo.cy+30,5,22);
        Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],GameInfo.cx-125-25,GameInfo.cy+70,0);
        Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[5],GameInfo.cx+25,GameInfo.cy+70,0);
      }else if(WhaToo.push>=16)
      {
        Utils_Draw.drawString(can,p,"",GameInfo.cx,GameInfo.cy-70,5,22);
        Utils_Draw.drawString(can,p,"더이상 밀기를 하실 수",GameInfo.cx,GameInfo.cy-45,5,22);
        Utils_Draw.drawString(can,p,"없습니다. 밀기는 최대",GameInfo.cx,GameInfo.cy-20,5,22);
        Utils_Draw.drawString(can,p,"4번까지 가능합니다.",GameInfo.cx,GameInfo.cy+5,5,22);
        Utils_Draw.drawString(can,p,"",GameInfo.cx,GameInfo.cy+30,5,22);

        Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],GameInfo.cx-62,GameInfo.cy+70-2,0);
      }
      if(win_ani==1) can.restore();
      win_ani=2;
    }
    ++win_ani;
  }






	/**
	 * Result-screen drawing for a finished hand: the payout summary, the opponent's push notice and
	 * the breakdown of multipliers.
	 */
	// 결과 변수
	void drawRESULT(Canvas g, Paint p) {
		// Throughout this method the opponent index is written winner == 0 ? 1 : 0.
		byte winner = WhaToo.winner;
		// 결과창 그림
		if (result_Count >= 0) {
			// 결과창 그림자 그림 (id:16)
			p.setAlpha(70);
			Utils_Draw.drawImage(g, p, playView.resultImg[16], 30, 307, 0);
			Utils_Draw.drawImage(g, p, playView.resultImg[16], 30, 352, 0);
			Utils_Draw.drawImage(g, p, playView.resultImg[16], 30, 397, 0);
			p.setAlpha(255);

	
			// 승자의 배율 구함
			long num = WhaToo.item_double[winner]
					* WhaToo.double_check[winner][0]
					* WhaToo.double_check[winner][5]
					* WhaToo.double_check[winner][6]
					* WhaToo.double_check[winner][7]
					* WhaToo.double_check[(winner == 0) ? 1 : 0][1]
					* WhaToo.double_check[winner][8]
					* WhaToo.double_check[(winner == 0) ? 1 : 0][2]
					* WhaToo.double_check[(winner == 0) ? 1 : 0][3]
					* WhaToo.double_check[(winner == 0) ? 1 : 0][4]
					* WhaToo.etc_double
					* WhaToo.hori_double[winner];
			
			// The multiplier is item_double times the winner's factors 0 and 5..8, the loser's
			// factors 1..4, etc_double and hori_double. A negative value from overflow, or
			// anything above 90000 * 10^12, is pinned to that cap.
			if(num < 0 || num > (long)90000 * 1000000000000l) num = (long)90000 * 1000000000000l;
			
			// 배율을 만 단위로 나눠 가장 큰 자리 값(rate)과 단위(unit: 4 = 단위 없음)를 구함
			long rate = num;
			// Splits the multiplier into its leading group below 10000 and a unit index; each
			// division by 10000 lowers unit by one. 3,500,000 gives rate 350 and unit 3, while 12
			// stays 12 with unit 4 and no unit image. The unit picture is the 28 px slice of
			// resultImg[13] at offset 28 * unit.
			int unit = 4;
			while(rate / 10000 > 0){
				unit--;
				rate /= 10000;
			}
			
			// 점수와 배율 그림
			p.setAlpha(150);
			// Layout right-aligns from x 270. Each digit of rate counts as 20 px, and 28 px more
			// are reserved when a unit image follows. For rate 350 with a unit, the score starts
			// at 270 - 60 - 70 - 28 = 112.
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[17], WhaToo.score_save[winner][0]+WhaToo.go_Count[winner], 270-("" + rate).length()*20-70+(unit < 4 ? -28 : 0), 312, 0, 0);
			p.setAlpha(255);
			Utils_Draw.drawImage(g, p, playView.resultImg[10], 280-("" + rate).length()*20-70+(unit < 4 ? -28 : 0), 314, 0);
			
			Utils_Draw.drawImage(g, p, playView.resultImg[25], 270+(unit < 4 ? -28 : 0)-("" + rate).length()*20-10, 317, 2);
			p.setAlpha(150);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[17], rate, 270+(unit < 4 ? -28 : 0), 312, 0, 0);
			p.setAlpha(255);
			if(unit < 4) Utils_Draw.drawClipImage(g, p, playView.resultImg[13], 242, 312, 28, 31, 28*unit, 0);
			
			Utils_Draw.drawImage(g, p, playView.resultImg[11], 280, 315, 0);
			
			// 받을 금액 구함
			long pay_money = (WhaToo.score_save[winner][0]+WhaToo.go_Count[winner])*num;
			// The payout is score plus go count times the multiplier, pinned at 9 * 10^18 when
			// negative or larger.
			if(pay_money < 0 || pay_money > 9000000000000000000L) pay_money = 9000000000000000000L;
			
			
			// result, add and next split the payout for display into a leading group and the group
			// below it; next is the unit slice of result, and next + 1 is that of add. For
			// 123,456,789 (at least 10^8): result = 1, add = 23,456,789 / 10000 = 2345, next = 2.
			// Values below 10000 leave result at 0 and next at 4, with no unit image.
			int result = 0;
			int add = 0;
			int next = 0;
			if(pay_money >= (long)10000*1000000*1000000){// 경
				result = (int)(pay_money/((long)10000*1000000*1000000));
				add = (int)(pay_money%((long)10000*1000000*1000000)/((long)1000000*1000000));
				next = 0;
			}
			else if(pay_money >= (long)1*1000000*1000000){// 조
				result = (int)(pay_money/((long)1*1000000*1000000));
				add = (int)(pay_money%((long)1*1000000*1000000)/ (100*1000000));
				next = 1;
			}
			else if(pay_money >= 100*1000000){// 억
				result = (int)(pay_money/(100*1000000));
				add = (int)(pay_money%(100*1000000)/ 10000);
				next = 2;
			}
			else if(pay_money >= 10000){// 만
				result = (int)(pay_money/ 10000);
				add = (int)(pay_money%10000);
				next = 3;
			}
			else{// 일반
				add = (int)pay_money;
				next = 4;
			}
			// 일반 금액 그림
			if(result == 0){
				p.setAlpha(150);
				Utils_Draw.drawNUMBER(g, p, playView.numberImg[17], add, 270 + (next <4 ? -28 : 0), 357, 0, 0);
				p.setAlpha(255);
				if(next < 4) Utils_Draw.drawClipImage(g, p, playView.resultImg[13], 242, 357, 28, 31, 28*next, 0);
			}
			else if(add == 0){
				p.setAlpha(150);
				Utils_Draw.drawNUMBER(g, p, playView.numberImg[17], result, 242, 357, 0, 0);
				p.setAlpha(255);
				Utils_Draw.drawClipImage(g, p, playView.resultImg[13], 242, 357, 28, 31, 28*next, 0);
			}
			else{// 아울러 그려줌
				p.setAlpha(150);
				Utils_Draw.drawNUMBER(g, p, playView.numberImg[17], result, 270 + (next+1 <4 ? -28 : 0) - ("" + add).length()*20 - 3 - 28 -1, 357, 0, 0);
				p.setAlpha(255);
				Utils_Draw.drawClipImage(g, p, playView.resultImg[13], 270 + (next+1 <4 ? -28 : 0) - ("" + add).length()*20 - 3 - 28, 357, 28, 31, 28*next, 0);
				
				p.setAlpha(150);
				Utils_Draw.drawNUMBER(g, p, playView.numberImg[17], add, 270 + (next+1 <4 ? -28 : 0), 357, 0, 0);
				p.setAlpha(255);
				if(next+1 < 4) Utils_Draw.drawClipImage(g, p, playView.resultImg[13], 242, 357, 28, 31, 28*(next+1), 0);
			}
			
			Utils_Draw.drawImage(g, p, playView.resultImg[10], 280, 356, 0);
			
			// 자신의 소유금 그려줌
			Utils_Draw.drawImage(g, p, playView.resultImg[25], 270-("" + GameInfo.panMoney.getDisplayValue()).length() * 20- 10, 406, 2);
			
			
			p.setAlpha(150);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[17], GameInfo.panMoney.getDisplayValue(), 270, 401, 0, 0);
			p.setAlpha(255);
			Utils_Draw.drawImage(g, p, playView.resultImg[12], 280, 401, 0);
			
			// 10의 배수 아닌 프레임에만 받을 금액 그림
			if(result_Count%10 != 0){
				if(result_Count >= 13){
						// cal_Money returns the payout as digit groups with higher indices holding
						// higher groups. The loop finds the highest non-zero group and keeps it in
						// topMoney, with the group below in add0s, or keeps only add0s when group
						// 0 is the highest. maxLen is that group's distance from the top index.
						int[] get_money = playView.cal_Money(winner, WhaToo.score_save[winner][0]+WhaToo.go_Count[winner], GameInfo.panMoney.getDisplayValue(), num);
						int maxLen = 12;

						// 0보다 큰 가장 높은 자리 값(topMoney)과 그 아래 자리 값(add0s), 자리 위치(maxLen) 구함
						int add0s = 0;
						int topMoney = 0;
						for(int i=get_money.length-1;i>=0;i--){
							if(get_money[i] > 0){
								if(i > 0){
									add0s = get_money[i-1];
									topMoney = get_money[i];
									maxLen = get_money.length-1-i;
									break;
								}
								else{
									add0s = get_money[i];
									maxLen = get_money.length-1-i;
									break;
								}
							}
						}
						
						// One half of resultImg[14] is placed left of the drawn amount: the right
						// half when winner is 0, otherwise the left half. Its x uses the same
						// digit width (numberImg[18] width / 10) and unit width (resultImg[15]
						// width / 13) as the amount.
						myGameViewer.drawMoney(g, p, get_money, playView.numberImg[18], 0, playView.resultImg[15], 300, 439);
						
						// 승자에 따라 resultImg[14]의 반쪽을 금액 앞에 그림
						if(topMoney == 0){
							Utils_Draw.drawClipImage(g, p, playView.resultImg[14], 290 + (maxLen < 12 ? -(playView.resultImg[15].getWidth()/13) : 0) - ("" + add0s).length()*(playView.numberImg[18].getWidth()/10)- 21, 445, playView.resultImg[14].getWidth()/2, playView.resultImg[14].getHeight(), (winner == 0) ? playView.resultImg[14].getWidth()/2 : 0, 0);
						}
						else if(add0s == 0){
							Utils_Draw.drawClipImage(g, p, playView.resultImg[14], 290 - (playView.resultImg[15].getWidth()/13) - ("" + topMoney).length()*(playView.numberImg[18].getWidth()/10)- 21, 445, playView.resultImg[14].getWidth()/2, playView.resultImg[14].getHeight(), (winner == 0) ? playView.resultImg[14].getWidth()/2 : 0, 0);
						}
						else{
							Utils_Draw.drawClipImage(g, p, playView.resultImg[14], 290 + (maxLen+1 < 12 ? -(playView.resultImg[15].getWidth()/13) : 0) - ("" + add0s).length()*(playView.numberImg[18].getWidth()/10) - (playView.resultImg[15].getWidth()/13) - ("" + topMoney).length()*(playView.numberImg[18].getWidth()/10) - 21 - 5, 445, playView.resultImg[14].getWidth()/2, playView.resultImg[14].getHeight(), (winner == 0) ? playView.resultImg[14].getWidth()/2 : 0, 0);
						}
				}
			}
			
			// Buttons appear only after the intro: the left, middle and right buttons on the
			// result screen, and only the middle one on the bankruptcy screen, matching the areas
			// that pressedRESULT and pressedBANKRUPTCY test.
			if((state == 0) && (result_Count >= 13)){
				Utils_Draw.drawImage(g, p, playView.resultImg[6], 35, 486, 0);
				
				// 배율표 그림
				Utils_Draw.drawImage(g, p, playView.resultImg[9], 140, 486, 0);
				
				Utils_Draw.drawImage(g, p, playView.resultImg[8], 244, 486, 0);
			}
			else if((state == 2) && (result_Count >= 13)){
				// 배율표 그림
				Utils_Draw.drawImage(g, p, playView.resultImg[9], 140, 486, 0);
			}
		}
		
	} // drawRESULT end
	
	
	/**
	 * Notice that the NPC pushed. win_ani is incremented before the window call, and the OK button
	 * at cx - 63, cy + 10 is the box run case 21 tests.
	 */
	void drawNPC_PUSH(Canvas g, Paint p) {
		// 화면 어둡게
		  Utils_Draw.setColor(p, 0, 0, 0); 
		  p.setAlpha(90); 
		  Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		 p.setAlpha(255);
		 
		myGameViewer.drawWindow4(g, p, GameInfo.cx, GameInfo.cy - 120, 220, ++win_ani);
		if(win_ani >= 1){
			if(win_ani == 1){
				// save() and restore() share the same win_ani == 1 test so they stay paired. Both
				// tests must read win_ani before the win_ani = 2 below changes it.
				g.save();
				g.translate(0, -20);
			}
			Utils_Draw.setColor(p, 255, 255, 255);
			Utils_Draw.drawString(g, p, "상대가 밀기를 하였습니다.", GameInfo.cx, GameInfo.cy - 120 + 55, 5, 22);
			Utils_Draw.drawString(g, p, "이전판은 무효가 되고", GameInfo.cx, GameInfo.cy - 120 + 80, 5, 22);
			Utils_Draw.drawString(g, p, "다음판은"+(WhaToo.push*2)+"배로 시작합니다.", GameInfo.cx, GameInfo.cy - 120	+ 105, 5, 22);
			Utils_Draw.drawString(g, p, "", GameInfo.cx, GameInfo.cy - 120	+ 150, 5, 22);
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx	- 63, GameInfo.cy - 120	+ 130, 0);
			
			if(win_ani == 1)
				g.restore();
			win_ani = 2;
		}
		
	}
	
	/**
	 * Breakdown of the multiplier factors. Each label is one half of a two-part image, the left
	 * half when the factor applies and the right half otherwise, and the factor value is drawn
	 * beside it only when above 1. The go count is shown as a number with factor 5 next to it, and
	 * item_double takes the last row.
	 */
	void drawRESULT_DETAIL(Canvas g, Paint p) {
		byte winner = WhaToo.winner;
		Utils_Draw.drawClipImage(g, p, playView.resultImg[17], 57, 301, playView.resultImg[17].getWidth()/2, 30, (WhaToo.go_Count[winner] > 0) ? 0 : playView.resultImg[17].getWidth()/2, 0);
		if(WhaToo.go_Count[winner] > 0){
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[14], WhaToo.go_Count[winner], 56, 300, 0, 0);
			if(WhaToo.double_check[winner][5] > 1){
				Utils_Draw.drawImage(g, p, playView.resultImg[27], 86, 315, 0);
				Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[winner][5], 102, 308, 1, 0);
			}
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[18], 137, 301, playView.resultImg[18].getWidth()/2, 31, (WhaToo.double_check[winner][0] > 1) ? 0 : playView.resultImg[18].getWidth()/2, 0);
		if(WhaToo.double_check[winner][0] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 191, 315, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[winner][0], 207, 308, 1, 0);
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[19], 244, 301, playView.resultImg[19].getWidth()/2, 30, (WhaToo.double_check[winner][8] > 1) ? 0 : playView.resultImg[19].getWidth()/2, 0);
		if(WhaToo.double_check[winner][8] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 296, 315, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[winner][8], 311, 308, 1, 0);
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[20], 33, 351, playView.resultImg[20].getWidth()/2, 30, (WhaToo.double_check[winner][6] > 1) ? 0 : playView.resultImg[20].getWidth()/2, 0);
		if(WhaToo.double_check[winner][6] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 86, 365, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[winner][6], 102, 358, 1, 0);
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[21], 137, 351, playView.resultImg[21].getWidth()/2, 30, (WhaToo.double_check[(winner == 0) ? 1 : 0][3] > 1) ? 0 : playView.resultImg[21].getWidth()/2, 0);
		if(WhaToo.double_check[(winner == 0) ? 1 : 0][3] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 191, 365, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[(winner == 0) ? 1 : 0][3], 207, 358, 1, 0);
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[22], 244, 351, playView.resultImg[22].getWidth()/2, 31, (WhaToo.double_check[(winner == 0) ? 1 : 0][2] > 1) ? 0 : playView.resultImg[22].getWidth()/2, 0);
		if(WhaToo.double_check[(winner == 0) ? 1 : 0][2] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 296, 365, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[(winner == 0) ? 1 : 0][2], 311, 358, 1, 0);
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[23], 33, 401, playView.resultImg[23].getWidth()/2, 31, (WhaToo.double_check[(winner == 0) ? 1 : 0][1] > 1) ? 0 : playView.resultImg[23].getWidth()/2, 0);
		if(WhaToo.double_check[(winner == 0) ? 1 : 0][1] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 86, 415, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[(winner == 0) ? 1 : 0][1], 102, 408, 1, 0);
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[24], 137, 401, playView.resultImg[24].getWidth()/2, 30, (WhaToo.double_check[(winner == 0) ? 1 : 0][4] > 1) ? 0 : playView.resultImg[24].getWidth()/2, 0);
		if(WhaToo.double_check[(winner == 0) ? 1 : 0][4] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 191, 415, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.double_check[(winner == 0) ? 1 : 0][4], 207, 408, 1, 0);
		}
		
		Utils_Draw.drawClipImage(g, p, playView.resultImg[26], 33, 451, playView.resultImg[26].getWidth()/2, 30, (WhaToo.item_double[winner] > 1) ? 0 : playView.resultImg[26].getWidth()/2, 0);
		if(WhaToo.item_double[winner] > 1){
			Utils_Draw.drawImage(g, p, playView.resultImg[27], 112, 465, 0);
			Utils_Draw.drawNUMBER(g, p, playView.numberImg[19], WhaToo.item_double[winner], 128, 458, 1, 0);
		}
		
		Utils_Draw.drawImage(g, p, playView.resultImg[7], 146, 486, 0);
	}

	/*
	 * Play state for the result screens: drawing of the result, purchase and
	 * promotion windows.
	 */

    void drawBUTGIGI(Canvas g, Paint p) {
        // Cut-scene with the previous NPC at its gallery position, using ani_Count as the frame,
        // and the twinkle sound plays when the counter reaches 1. In state 14 a black cover fades
        // in at alpha ani_Count * 100, capped at 255: 100, 200, then 255 from frame 3.
        Utils_Draw.setColor(p,0,0,0);
        Utils_Draw.fillRect(g, p, 0, 0, 480, 800);
        Utils_Draw.drawImage(g, p, playView.butgigiBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(g, p, playView.butgigiBackImg[1], 480, 0, 2);
        myGameViewer.drawNPCBUTGIGI(g, p, playView.npcImg, playView.npcFaceImg,
                myGameViewer.charPos_Gallery[before_npc][0], myGameViewer.charPos_Gallery[before_npc][1],
                before_npc, 9, ani_Count);
        p.setAlpha(255);
        Utils_Draw.setColor(p,0,0,0);
        Utils_Draw.fillRect(g, p, 0, 708, 480, 92);
        if (ani_Count==1)
            GameInfo.soundManager.playEffect(GameInfo.SoundName.TWINKLE, false);
        if (state==14) {
            // fade out to black
            int alpha = ani_Count*100;
            p.setAlpha(alpha <= 255 ? alpha : 255);
            Utils_Draw.setColor(p,0,0,0);
            Utils_Draw.fillRect(g, p, 0, 0, GameInfo.width, GameInfo.height);
        }
    }

    /**
     * Comic-mode teaser (23), with yes and no at cx - 150 and cx + 25, y cy + 80, the boxes
     * pressedADD_STATE_2 tests.
     */
    void drawADD_STATE_2(Canvas g, Paint p) {
        myGameViewer.drawWindow1(g, p, GameInfo.cx, GameInfo.cy-160, 320);
        if (win_ani>=1) {
            if (win_ani==1) {
                g.save();
                g.translate( 0, -30 );
            }
            Utils_Draw.setColor(p,0,0,0);
            Utils_Draw.drawString(g, p, "보고 싶어 죽겠지?",
                    GameInfo.cx, GameInfo.cy-80, 5, 24);
            Utils_Draw.drawString(g, p, "만화 모드를 클릭해 봐~!",
                    GameInfo.cx, GameInfo.cy-45, 5, 24);
            Utils_Draw.drawString(g, p, "만화 모드로 플레이 시",
                    GameInfo.cx, GameInfo.cy-10, 5, 24);
            Utils_Draw.drawString(g, p, "섹시한 복장과 만화를",
                    GameInfo.cx, GameInfo.cy+25, 5, 24);
            Utils_Draw.drawString(g, p, "감상할 수 있습니다.", GameInfo.cx, GameInfo.cy+60,
                    5, 24);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-25-125,
                    GameInfo.cy+80, 0);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[5], GameInfo.cx+25, GameInfo.cy+80,
                    0);
            if (win_ani==1) g.restore();
            win_ani=2;
        }
        win_ani++;
    }

    /**
     * Shop teaser (22), drawn with shopImg[35] and shopImg[29] as its buttons on row cy + 80, near
     * the boxes pressedADD_STATE_1 tests.
     */
    void drawADD_STATE_1(Canvas g, Paint p) {
        myGameViewer.drawWindow1(g, p, GameInfo.cx, GameInfo.cy-160, 320);
        if (win_ani>=1) {
            if (win_ani==1) {
                g.save();
                g.translate( 0, -30 );
            }
            Utils_Draw.setColor(p,0,0,0);
            Utils_Draw.drawString(g, p, "대박으로 상대를 쉽게 파산 시키는",
                    GameInfo.cx, GameInfo.cy-80, 5, 24);
            Utils_Draw.drawString(g, p, "법 알고 계신가요?",
                    GameInfo.cx, GameInfo.cy-45, 5, 24);
            Utils_Draw.drawString(g, p, "무료 충전소와 아이템샵을",
                    GameInfo.cx, GameInfo.cy-10, 5, 24);
            Utils_Draw.drawString(g, p, "통해 사용해 보세요!",
                    GameInfo.cx, GameInfo.cy+25, 5, 24);
            Utils_Draw.drawImage(g, p, playView.shopImg[35], GameInfo.cx-25-164, GameInfo.cy+80,
                    0);
            Utils_Draw.drawImage(g, p, playView.shopImg[29], GameInfo.cx+25, GameInfo.cy+80,
                    0);
            if (win_ani==1) g.restore();
            win_ani=2;
        }
        win_ani++;
    }

    /**
     * Offer for promote_item_select with title, bonus line and price. The bonus line is red for
     * index 12 and cyan otherwise, and the buttons at cy + 85 match pressedPROMOTE_ITEM_CHECK.
     */
    void drawPROMOTE_ITEM_CHECK(Canvas g, Paint p) {
        Utils_Draw.setColor(p,0,0,0);
        p.setAlpha(120);
        Utils_Draw.fillRect(g, p, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);
        myGameViewer.drawWindow1(g, p, 240, 190, 360);
        if (win_ani>=1) {
            if (win_ani==1) {
                g.save();
                g.translate( 0, -30 );
            }

            String title=GameInfo.promoteItemTitle[promote_item_select];
            String bonus=GameInfo.promoteBonusTitle[promote_item_select];
            Utils_Draw.setColor(p,255,0,0);
            Utils_Draw.drawString(g, p, title, GameInfo.cx, GameInfo.cy-150,
                    5, 24);
            if (promote_item_select == 12)
                Utils_Draw.setColor(p,255,0,0);
            else
                Utils_Draw.setColor(p,91,248,255);
            Utils_Draw.drawString(g, p, bonus, GameInfo.cx, GameInfo.cy-120,
                    5,24);

            int price = GameInfo.promote_shop_price[promote_item_select];
            Utils_Draw.setColor(p,0,0,0);
            Utils_Draw.drawString(g, p, "본아이템은 "+price+"원의 ",241,310,
                    3, 22);
            Utils_Draw.drawString(g, p, "정보 이용료(통화료별도)가 ",241,344,
                    3, 22);
            Utils_Draw.drawString(g, p, "부과됩니다.",241,379,
                    3, 22);
            Utils_Draw.drawString(g, p, "구매 하시겠습니까? ",241,415,
                    3, 22);

            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-125-25, GameInfo.cy+85,
                    0);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[5], GameInfo.cx+25, GameInfo.cy+85,
                    0);
            if (win_ani==1) g.restore();
            win_ani=2;
        }
        win_ani++;
    }

    /**
     * Both push branches draw the same text and differ only in the button image.
     * pressedMODE_ALREADY_BUY tests the OK box.
     */
    void drawMODE_ALREADY_BUY(Canvas g, Paint p) {
        Utils_Draw.setColor(p,0,0,0);
        p.setAlpha( 90 );
        Utils_Draw.fillRect(g, p, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha( 255 );
        myGameViewer.drawWindow4(g,p, GameInfo.cx,GameInfo.cy-140,250, win_ani);
        if (win_ani>=1) {
            if (win_ani==1) {
                g.save();
                g.translate( 0, -30 );
            }
            Utils_Draw.setColor(p,255,255,255);
            if (WhaToo.push < 16) {
                Utils_Draw.drawString(g, p, "고객님은 만화모드", GameInfo.cx, GameInfo.cy-70,
                        5, 24);
                Utils_Draw.drawString(g, p, "구매이력이 있어", GameInfo.cx, GameInfo.cy-40,
                        5, 24);
                Utils_Draw.drawString(g, p, "요금이 부과되지 않았습니다.", GameInfo.cx, GameInfo.cy-10,
                        5, 24);
                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[1], GameInfo.cx-63, GameInfo.cy+20,
                        0);
            } else if (WhaToo.push >= 16) {
                Utils_Draw.drawString(g, p, "고객님은 만화모드", GameInfo.cx, GameInfo.cy-70,
                        5, 24);
                Utils_Draw.drawString(g, p, "구매이력이 있어", GameInfo.cx, GameInfo.cy-40,
                        5, 24);
                Utils_Draw.drawString(g, p, "요금이 부과되지 않았습니다.", GameInfo.cx, GameInfo.cy-10,
                        5, 24);
                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-63, GameInfo.cy+20,
                        0);
            }
            if (win_ani==1) g.restore();
            win_ani=2;
        }
        win_ani++;
    }

    /**
     * Promotion result drawn over the menu background. Its OK button at cx - 62, cy + 50 is the
     * box pressedPROMOTE_ITEM_RESULT tests.
     */
    void drawPROMOTE_ITEM_RESULT(Canvas g, Paint p) {
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[1], 480, 0,
                2);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[2], 480, 800,
                6);
        Utils_Draw.drawImage(g, p, myGameViewer.mainBackImg[3], 1, 800,
                4);
        Utils_Draw.setColor(p,0,0,0);
        p.setAlpha(120);
        Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);
        myGameViewer.drawWindow4(g, p, 240, 220, 300,win_ani);
        if (win_ani>1) {
            String title=GameInfo.promoteItemTitle[promote_item_select];
            String bonus=GameInfo.promoteBonusTitle[promote_item_select];
            Utils_Draw.setColor(p,255,0,0);
            Utils_Draw.drawString(g, p, title, GameInfo.cx, GameInfo.cy-120,
                    5, 24);
            if (promote_item_select == 12)
                Utils_Draw.setColor(p,255,0,0);
            else
                Utils_Draw.setColor(p,91,248,255);
            Utils_Draw.drawString(g, p, bonus, GameInfo.cx, GameInfo.cy-90,
                    5, 24);
            Utils_Draw.setColor(p,255,255,255);
            Utils_Draw.drawString(g, p, "아이템을 구매하였습니다.",241,344,
                    3, 22);
            Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.",241,379,
                    3, 22);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-62, GameInfo.cy+50,
                    0);
            win_ani=2;
        }
        win_ani++;
    }

    /**
     * Promotion sheet: win_ani is incremented before the test and pinned to 2, so from the second
     * frame it stays above 1 and pressedMODE_PURCHASE_RESULT accepts taps. Without the offer, a
     * plain window shows an OK button at cx - 62, cy + 50.
     */
    void drawMODE_PURCHASE_RESULT(Canvas g, Paint p) {
        Utils_Draw.setColor(p,0,0,0);
        p.setAlpha( 120 );
        Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);
        if (GameInfo.isPromotePurchase) {
            myGameViewer.drawWindow1(g, p, 240, 61, 700);
            win_ani++;
            if (win_ani>1) {
                Utils_Draw.setColor(p,255,1,255);
                Utils_Draw.drawString(g, p, "만화 모드 구매 완료!", GameInfo.cx, 113,
                        1, 26);

                Utils_Draw.setColor(p,0,0,0);
                Utils_Draw.drawString(g, p, "만화로 스토리도 즐기고, 10명의", GameInfo.cx, 163,
                        1, 24);
                Utils_Draw.drawString(g, p, "섹시한 그녀들의 착한 몸매도", GameInfo.cx, 199,
                        1, 24);
                Utils_Draw.drawString(g, p, "맘껏 감상하세요.", GameInfo.cx, 235,
                        1, 24);

                Utils_Draw.setColor(p,17,183,73);
                Utils_Draw.drawString(g, p, "(만화모드 무료 이용)", GameInfo.cx, 272,
                        1, 22);

                Utils_Draw.setColor(p,216,8,83);
                Utils_Draw.drawString(g, p, "만화모드 구매 고객님을 위한", GameInfo.cx, 329,
                        1, 24);

                Utils_Draw.fillRoundRect(g, p, 53, 380, 373, 115, 10, 10);

                Utils_Draw.setColor(p,255,255,255);
                Utils_Draw.drawImage(g, p, playView.shopImg[30], 126,
                        363, 0);
                if (ani_Count%10 < 6)
                    Utils_Draw.drawImage(g, p, playView.shopImg[10], 42, 374, 0);

                Utils_Draw.drawImage(g, p, playView.shopImg[22], 127, 413, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[38], 293, 413, 0);
                Utils_Draw.setColor(p,255,255,255);
                Utils_Draw.drawString(g, p, "x 10", 197, 430, 0, 24);
                Utils_Draw.drawString(g, p, "x 5", 363, 430, 0, 24);

                Utils_Draw.setColor(p,0,0,0);
                Utils_Draw.drawString(g, p, "38,500원 상당의 아이템을",103,503,0, 24);
                Utils_Draw.setColor(p,255,0,0);
                g.drawLine(104,517,203,517, p);
                Utils_Draw.drawImage(g, p, playView.shopImg[31], 155, 543, 0);
                Utils_Draw.drawString(g, p, "할인된 가격", 223, 543, 0,24);

                Utils_Draw.setColor(p,0,0,0);
                Utils_Draw.drawString_row2(g, p, "/9/,/9/0/0/원에 구매할 수 있는",
                        109, 594, 100, 0, 1, 0, 0, 0, 255, 24);
                Utils_Draw.drawString(g, p, "단 한번의 기회",240, 635,
                        1, 24);

                Utils_Draw.drawImage(g, p, playView.shopImg[27], 156, 683, 0);
                Utils_Draw.drawImage(g, p, playView.shopImg[14], 48, 703, 0);
                win_ani=2;
            }
        } else {
            myGameViewer.drawWindow4(g, p, 240, 220, 300, win_ani);
            if (win_ani>1) {
                Utils_Draw.setColor(p,255,252,0);
                Utils_Draw.drawString(g, p, "만화 모드",GameInfo.cx,GameInfo.cy-110,5, 24);
                Utils_Draw.setColor(p,255,255,255);
                Utils_Draw.drawString(g, p, "를 구매하였습니다.",241,344,
                        3, 22);
                Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.",241,379,
                        3, 22);
                Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[1], GameInfo.cx-62, GameInfo.cy+50,
                        0);
                win_ani=2;

            }
            win_ani++;
        }
    }


    /**
     * Star row: star i (0..4) covers x from cx - 199 + 49i to cx - 150 + 49i, within y cy - 20..cy
     * + 40; if cx is 240, star 0 spans 41..90. Of the lower buttons, the left one returns to the
     * bankruptcy screen. The right one gives 5 of each item 0..9 once a star is chosen and saves
     * the review flag, and a 5-star review also sends message 1 to threadEvent.
     */
    void pressedPOST_SCRIPT(float x, float y) {
        if (y > GameInfo.cy + 55 && y < GameInfo.cy + 125) {
            if (x > GameInfo.cx - 150 && x < GameInfo.cx) {
                this.state = 2;

                GameInfo.soundManager.playEffect(3, false);

            }
            else if (x > GameInfo.cx && x < GameInfo.cx + 150) {
                // 별점을 하나 이상 골라야 후기 보상을 준다
                if (review_Star > 0) {
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(5);
                    }
                    myGameViewer.player[0].writePlayerData(0);

                    GameInfo.isWritePostScript = 1;
                    GameInfo.saveData.saveUserData();
                    if (review_Star == 5) {
                        GameInfo.threadEvent.setMessage(1, 100);
                    }
                    ani_Count = 0;
                    win_ani = 0;
                    state = 57;

                    GameInfo.soundManager.playEffect(1, false);
                }
            }
        }
        else if (y > GameInfo.cy - 20 && y < GameInfo.cy + 40) {
            for (int i = 0; i < 5; i++) {
                if (x > GameInfo.cx - 191 - 8 + i * 49  && x < GameInfo.cx - 150  + i * 49){
                    this.review_Star = (byte)(i + 1);
                    return;
                }
            }
        }
    }

    /**
     * Thank-you window for the review reward. Its OK button at cx - 63, cy + 183 is tested by
     * pressedAFTER_POST_SCRIPT, which returns to the bankruptcy screen.
     */
    void drawAFTER_POST_SCRIPT(Canvas g, Paint p) {
        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(90);
        Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);


        myGameViewer.drawWindow4(g, p, 240, 165, 500, win_ani);
        if (win_ani >= 1) {
            // 창이 처음 그려지는 프레임에서는 위로 올려 그린다
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }
            Utils_Draw.setColor(p, 255, 255, 255);
            Utils_Draw.drawString(g, p, "와우~ 완전", GameInfo.cx, 230, 5, 22);
            Utils_Draw.drawString(g, p, "상당한 실력이시네요!", GameInfo.cx, 260, 5, 22);
            Utils_Draw.drawString(g, p, "보상 아이템 선물받고", GameInfo.cx, 315, 5, 22);
            Utils_Draw.drawString(g, p, "재미있는 맞고 치세요~", GameInfo.cx, 345, 5, 22);
            Utils_Draw.drawImage(g, p, playView.itemImg[0], GameInfo.cx, 375, 1);
            Utils_Draw.setColor(p, 255, 255, 0);
            Utils_Draw.drawString(g, p, "모든 아이템  X 5개", GameInfo.cx, 545, 5, 22);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[6], GameInfo.cx - 63, GameInfo.cy + 183, 0);

            if (win_ani == 1) {
                g.restore();
            }

            win_ani = 2;
        }
        win_ani++;
    }

    /**
     * Review prompt. It draws review_Star filled stars at 49 px steps, matching the hit boxes, and
     * adds the send highlight once at least one star is chosen.
     */
    void drawPOST_SCRIPT(Canvas g, Paint p) {
        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(90);
        Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);

        Utils_Draw.drawImage(g, p, myGameViewer.review_Img[2], GameInfo.cx, GameInfo.cy - 70, 3);
        Utils_Draw.drawImage(g, p, myGameViewer.review_Img[1], GameInfo.cx, GameInfo.cy - 70, 3);


        Utils_Draw.drawImage(g, p, myGameViewer.review_Img[0], GameInfo.cx, GameInfo.cy + 90, 3);

        // 고른 별점만큼 별을 그린다
        for (int i = 0; i < review_Star; i++) {
            Utils_Draw.drawImage(g, p, myGameViewer.review_Img[3], GameInfo.cx - 192 + i * 49, GameInfo.cy - 17, 0);
        }
        if (review_Star > 0) {
            Utils_Draw.drawImage(g, p, myGameViewer.review_Img[4], GameInfo.cx + 73, GameInfo.cy + 90, 3);
        }

    }

    void pressedAFTER_POST_SCRIPT(float x, float y) {

        if (x > GameInfo.cx - 65 && x < GameInfo.cx - 63 + 125 && y > GameInfo.cy + 180 && y < GameInfo.cy + 180 + 60) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

            state = 2;
        }
    }


    /**
     * Comic-mode offer (27), drawn over the board with its own darker veil. The purchase button at
     * 120, 484 and the decline button at cx - 68, 600 are the boxes pointPressed tests for state
     * 27.
     */
    void drawMODE_PURCHASE(Canvas g, Paint p) {

        playView.drawBOTTOM_PAN(g, p);

        playView.drawALL_PAE(g, p, GameInfo.cx, GameInfo.cy);

        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(160);
        Utils_Draw.fillRect(g, p, 0, 0, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);

        myGameViewer.drawWindow1(g, p, GameInfo.cx, 144 -15, 550);
        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }
            Utils_Draw.setColor(p, 255, 0, 0);
            Utils_Draw.drawString(g, p, "만화 모드", 240, 162, 1, 22);
            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawString(g, p, "모든 스토리를 만화로 본다!", 240, 234, 1, 22);
            Utils_Draw.drawString(g, p, "덤으로 그녀와의 데이트까지!", 240, 272, 1, 22);
            Utils_Draw.drawString(g, p, "소장가치 100% 만화와", 240, 343, 1, 22);
            Utils_Draw.drawString(g, p, "아찔한 그녀와의 데이트!", 240, 380, 1, 22);
            Utils_Draw.setColor(p, 255, 0, 0);
            Utils_Draw.drawString(g, p, "만화 모드 무료!", 240, 555, 1, 22);

            Utils_Draw.drawImage(g, p, playView.shopImg[28], 120, 484, 0);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[2], GameInfo.cx - 68, 600, 0);

            // 깜빡이는 표시
            if (ani_Count % 10 < 6) {
                Utils_Draw.drawImage(g, p, playView.shopImg[11], 325, 429, 0);
            }

            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }
        win_ani++;
    }

    /**
     * Checks the winner's eaten cards, the first eat_count[3] + [4] + [5] entries of eat_p. Since
     * && binds tighter than ||, a card qualifies when it is 47 or 41, or when it is 32 and
     * check_9P is 100. Item 6 is tried first and needs such a card; item 8 needs a streak above 1.
     * Each item applies once per hand, is taken from stock, marks itemAllUse when the stock
     * reaches 0, and is counted in usePasItemCount.
     */
    boolean useableItemCheck() {

        boolean check_special_eat = false;

        for (int i = 0; i < WhaToo.eat_count[WhaToo.winner][3] + WhaToo.eat_count[WhaToo.winner][4] + WhaToo.eat_count[WhaToo.winner][5]; i++) {
            if (WhaToo.eat_p[WhaToo.winner][i] == 47 || WhaToo.eat_p[WhaToo.winner][i] == 41 || WhaToo.eat_p[WhaToo.winner][i] == 32 &&
                                                                            WhaToo.check_9P == 100) {
                check_special_eat = true;
            }
        }
        boolean check_nice = false;
        if (myGameViewer.player[WhaToo.winner].streak_Win.getValue() > 1) {
            check_nice = true;
        }

        if (myGameViewer.player[WhaToo.winner].item_Count[6].getValue() > 0 && WhaToo.double_P_God[WhaToo.winner] != 1 && check_special_eat) {
            myGameViewer.player[WhaToo.winner].item_Count[6].addValue(-1);
            WhaToo.double_P_God[WhaToo.winner] = 1;
            item_kind = 0;

            if (myGameViewer.player[WhaToo.winner].item_Count[6].getValue() == 0) {
                GameInfo.itemAllUse[0] = 1;
            }

            GameInfo.usePasItemCount++;
            return true;
        }
        else if (myGameViewer.player[WhaToo.winner].item_Count[8].getValue() > 0 && WhaToo.streak_Win_God[WhaToo.winner] != 1 && check_nice) {
            myGameViewer.player[WhaToo.winner].item_Count[8].addValue(-1);
            WhaToo.streak_Win_God[WhaToo.winner] = 1;
            item_kind = 1;

            if (myGameViewer.player[WhaToo.winner].item_Count[8].getValue() == 0) {
                GameInfo.itemAllUse[2] = 1;
            }
            GameInfo.usePasItemCount++;
            return true;
        }
        return false;
    }

    /**
     * Moves on to the next opponent. It raises npc_count (max 39) and scenario_Num (max 11), marks
     * the first unset progress slot of the current NPC, and chooses the next NPC. It then gives
     * that NPC money derived from player 0's, snapshots both players into temp_money, saves, and
     * picks the next screen.
     */
    void heroBankruptcyProcess() {
        GameInfo.npc_count.addValue(1);

        if (GameInfo.npc_count.getValue() > 39) {
            GameInfo.npc_count.setValue(39);
        }

        GameInfo.scenario_Num.addValue(1);

        if (GameInfo.scenario_Num.getValue() > 11)  {
            GameInfo.scenario_Num.setValue(11);
        }

        // Only the first 0 slot is set, so four calls fill the NPC's four slots; once all are set,
        // nothing changes.
        for (int i = 0; i < 4; i++) {
            if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 0) {
                GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] = 1;
                break;
            }
        }

        // 다음 상대 선정
        if (GameInfo.game_mode.getValue() == 0) {

            // Story mode uses scenario_Num as the NPC index until it reaches 10. It then switches
            // to game_mode 1 and draws a random NPC not yet met, repeating getRandomInt(10) until
            // an unvisited index comes up.
            if (GameInfo.scenario_Num.getValue() >= 10) {
                GameInfo.game_mode.setValue(1);

                int npc_rand;
                while (true) {

                    npc_rand = Utils.getRandomInt(10);

                    if (GameInfo.already_NPC_Check[npc_rand] == 0)
                        break;
                }
                GameInfo.now_npc.setValue(npc_rand);
                GameInfo.already_NPC_Check[npc_rand] = 1;

            } else {
                GameInfo.now_npc.setValue(GameInfo.scenario_Num.getValue());
            }

        } else if (GameInfo.game_mode.getValue() == 1) {

            // In mode 1, once all ten NPCs are visited, the visited list and the mode-1 read flags
            // (books 12..21, scenes 11..20) are cleared, so the random loop below always finds a
            // free index.
            boolean isRemain = false;
            for (int i = 0; i < 10; i++) {
                if (GameInfo.already_NPC_Check[i] == 0) {
                    isRemain = true;
                }
            }
            if (!isRemain) {
                Utils.array_Init(GameInfo.already_NPC_Check, 0);

                for (int i = 0; i < 10; i++) {
                    GameInfo.isReadBook[12 + i] = 0;
                    GameInfo.isReadScene[11 + i] = 0;
                }
            }

            int npc_rand;
            while (true) {

                npc_rand = Utils.getRandomInt(10);

                if (GameInfo.already_NPC_Check[npc_rand] == 0) {
                    break;
                }
            }
            GameInfo.now_npc.setValue(npc_rand);
            GameInfo.already_NPC_Check[npc_rand] = 1;
        }

        // 상대 소지금 계산
        int tmp_plus_money[] = new int[13];
        // Opponent money is derived part by part from player 0's 13 money parts: 1.5 times in mode
        // 1 (m + m / 2, so 7 gives 10) and 4 times in story mode.
        if (GameInfo.game_mode.getValue() == 1) {
            for (int i = 0; i < 13; i++) {
                tmp_plus_money[i] = myGameViewer.player[0].money[i].getValue() * 1 + myGameViewer.player[0].money[i].getValue() / 2;
            }
        } else {
            for (int i = 0; i < 13; i++) {
                tmp_plus_money[i] = myGameViewer.player[0].money[i].getValue() * 4;
            }
        }

        // player 1 is zeroed before calculatePlus so it holds exactly the derived amount.
        Utils.array_Init(this.myGameViewer.player[1].money, 0);
        this.myGameViewer.player[1].calculatePlus(tmp_plus_money);

        /* 게임 데이터 쓰기 */
        Utils.array_Init(this.myGameViewer.player[0].temp_money, 0);
        Utils.array_Init(this.myGameViewer.player[1].temp_money, 0);
        for (int i = 0; i < 13; i++) {
            this.myGameViewer.player[0].temp_money[i].setValue(this.myGameViewer.player[0].money[i].getValue());
            this.myGameViewer.player[1].temp_money[i].setValue(this.myGameViewer.player[1].money[i].getValue());
        }

        this.myGameViewer.player[0].writePlayerData(0);
        this.myGameViewer.player[1].writePlayerData(1);

        GameInfo.gameING = 0;
        WhaToo.push = 1;
        GameInfo.saveData.saveAllData();

        // Next screen: with comic mode on and the NPC's fourth slot unset at the start of the
        // hand, the cut-scene state 6. Without comic mode, state 15 loads the NPC and chooses
        // scenario or VS. Otherwise the comic for now_npc + 12 opens.
        if(before_sub_count[3]==0 && GameInfo.mode_19.getValue() == 1){
        	ani_Count = 0;
        	state = 6;
        }
        else if (GameInfo.mode_19.getValue() == 0){
            state = 15;
        }
        else {

            myGameViewer.setViewerState(new ManhwaView(this.myGameViewer, GameInfo.now_npc.getValue() + 12, 0));

        }
        GameInfo.gameCount = 0;


    }

    void chargeProcessSet() {

        // Cleared before a dialog opens, so a stale result cannot trigger purchaseProcess.
        GameInfo.ItemBuyResult = false;

    }

    void purchaseProcess() {
        // Maps buy_state to the processing state that run executes on the next frame: 0 to 19, 1
        // to 9 for revival_select 0 or 1, 2 to 28, and 3..5 to 25.
        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

        if (buy_state == 0) {
            state = 19;
        } else if (buy_state == 1) {
            if(revival_select == 0){
                state = 9;
            }
            else if (revival_select == 1){
                ani_Count = 0;
                state = 9;


            }
        } else if (buy_state == 2) {
            state = 28;
        } else if (buy_state == 5 || buy_state == 4 || buy_state == 3) {
            state = 25;
        }
    }

    /**
     * Grants the paid goods for buy_state. The processing methods call it before writing the
     * billing log.
     */
    public void item_Set() {
        if (buy_state == 0) {

            // Push purchases credit the losing side: option 1 adds 2 push items, and option 2 adds
            // 4 plus 10 of each item 0..9 for player 0. Then push doubles and the winner returns
            // push_money, as when a push item is spent.
            if (pushItemSelect == 1) {
                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].item_Count[11].addValue(2);
                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].writePlayerData(WhaToo.winner == 1 ? 0 : 1);
            }
            else if (pushItemSelect == 2) {
                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].item_Count[11].addValue(4);

                for (int i = 0; i < 10; i++) {
                    this.myGameViewer.player[0].item_Count[i].addValue(10);
                }

                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].writePlayerData(WhaToo.winner == 1 ? 0 : 1);
            }

            WhaToo.push *= 2;
            this.myGameViewer.player[WhaToo.winner].calculateMinus(WhaToo.push_money);
            this.myGameViewer.player[WhaToo.winner == 0 ? 1 : 0].calculatePlus(WhaToo.push_money);

        }
        else if (buy_state == 1){
            // Revival option 0 also adds 10 of each item 0..9 to player 0.
            if(revival_select == 0){
                for (int i = 0; i < 10; i++) {
                    this.myGameViewer.player[0].item_Count[i].addValue(10);
                }
                this.myGameViewer.player[0].writePlayerData(0);
            }

            /* 게임 데이터 쓰기 */
            for (int i = 0; i < 13; i++) {
                // Revival restores both players to the temp_money snapshot, undoing the hand, then
                // closes it with push reset to 1 and saves.
                this.myGameViewer.player[0].money[i].setValue(this.myGameViewer.player[0].temp_money[i].getValue());
                this.myGameViewer.player[1].money[i].setValue(this.myGameViewer.player[1].temp_money[i].getValue());
            }

            GameInfo.gameING = 0;
            WhaToo.push = 1;
            GameInfo.saveData.saveAllData();
            this.myGameViewer.player[0].writePlayerData(0);
            this.myGameViewer.player[1].writePlayerData(1);
        }
        else if (buy_state == 2){
            // Comic mode is unlocked and saved, the same as in pressedMODE_ALREADY_BUY.
            GameInfo.purchase_mode.setValue(1);
            GameInfo.mode_19.setValue(1);
            GameInfo.saveData.saveGameData();
        }
        else if (buy_state == 5 || buy_state == 4 || buy_state == 3) {
            // Promotion grants by promote_item_select. 4..6 add 10, 100 or 100 of each item 0..9
            // plus 3, 5 or 10 of item 10, and 7..9 do the same with item 12. 10 adds 5 each plus
            // 30 of item 10, 11 adds 15 each, and 12 adds 10 each plus 5 of item 12. Other values
            // grant nothing, but player 0 is still saved.
            switch (promote_item_select) {
                case 4:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(3);
                    break;
                case 5:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(5);
                    break;
                case 6:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(10);
                    break;
                case 7:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(3);
                    break;
                case 8:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(5);
                    break;
                case 9:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(10);
                    break;
                case 10:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(5);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(30);
                    break;
                case 11:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(5);
                    }

                    break;
                case 12:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(5);
                    break;
                default:
                    break;
            }

            this.myGameViewer.player[0].writePlayerData(0);

        }
    }

    /**
     * The remaining PlayState callbacks have no effect while results are shown, and
     * isChargePossible reports false.
     */
    @Override
    public void score_Check(byte win_or_lose) {
    }

    @Override
    public void calculateMmoney(byte winner, long winner_payScore) {
    }

    @Override
    public void pointDragged(float x, float y) {

    }

    @Override
    public void pointReleased(float x, float y) {

    }

    @Override
    public void eatPae_Save(byte playerNumber, byte pae) {

    }



    @Override
    public boolean isChargePossible() {
        return false;
    }

    @Override
    public void returnState() {

    }

    @Override
    public void backKeyPressed() {

    }
}
