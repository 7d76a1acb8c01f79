package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class Play_RESULT implements PlayState{
	// 현재 상태
	private int state;
	private int result_Count;
	private int win_ani;
	private int ani_Count;
	private int sub_Count;
	private boolean isBankruptcy=false;
	private boolean isPointPressed;
	private float pointPressedX;
	private float pointPressedY;
	// 부활하기
	private int revival_select;
	// 아이템
	private int item_kind;
	// 고 박 스톱
	private int pushItemSelect;
	private PlayView playView;
	private MyGameViewer myGameViewer;
	private int before_npc;
	private int before_State;
	@Override
	public void run() {
		// The flag is cleared before purchaseProcess runs, so one purchase result is handled only
		// once.
		if(GameInfo.ItemBuyResult){
			GameInfo.ItemBuyResult=false;
			purchaseProcess();
		}
		// reward_State says which button asked for the ad: 2 comes from the revival menu (state
		// 7), 3 from the item-buy menu (state 17). It is reset to 0 afterwards.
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
				state = 11;
				break;
			case 3:
				win_ani=0;
				// The extra item_Count[11] goes to the player who is not WhaToo.winner.
				myGameViewer.player[WhaToo.winner==0?1:0].item_Count[11].addValue(1);
				state=16;
				break;
			}
			GameInfo.reward_State=0;
		}
			if (isPointPressed) {
				// Taps are ignored until the result animation reaches frame 13. isPointPressed
				// stays set until then, so an earlier tap fires once that frame is reached.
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
						// There are two buttons, each 55 high, starting at y 323 and 387. i==1
						// asks for an ad and i==2 goes to item selection.
						for (int i = 1; i < 3; i++) {
							if ((pointPressedX > 67) && (pointPressedX < 417)
							&& (pointPressedY >  259+i*64)
							&& (pointPressedY < 259+i*64+55)) {
								GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							if(i==1){
								GameInfo.reward_State=3;
								GameInfo.threadEvent.setMessage(11, 0);
							}else{
								pushItemSelect = i;
								win_ani = 0;
								state = 18;
							}
							break;
						}
					}
						// Cancel goes back to the result view with ani_Count set to 13.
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
						if ((pointPressedX > GameInfo.cx - 63)
								&& (pointPressedX < GameInfo.cx - 63 + 125)
								&& (pointPressedY >  GameInfo.cy + 10)
								&& (pointPressedY < GameInfo.cy + 10 + 55)) {
							GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							state = 5;
						}
						break;
					case 6: // 붓기기 본편으로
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
						if(pointPressedX>140 && pointPressedX<235 && 
							pointPressedY>486 && pointPressedY<532){
							GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
							state=before_State;
						}else if( pointPressedX>152 && pointPressedX<272 &&
								pointPressedY>237 && pointPressedY<278){
							// 상점으로 이동
							GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
							// before_State 2 means the detail view was opened from the bankruptcy
							// screen, and this picks the shop entry.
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
					isPointPressed = false;
				}
			}

			switch (state) {
			case 0: // 결과
				// result_Count drives one-time events at frames 9, 11 and 12. Past 1000 it wraps
				// to 13, so it stays tappable and those events never fire again.
				if(++result_Count>1000)
					result_Count=13;
				if(result_Count==9){
						state=13;
				}else if(result_Count==11){
					// Money is settled once, at frame 11. The loser's bankruptcy is checked on the
					// next frame.
					playView.calculateMmoney(WhaToo.winner);
				}else if(result_Count==12){
					if(myGameViewer.player[WhaToo.winner==0?1:0].bankruptcyCheck()){
						// 네트워크 통신처리.
						int lv=0;
						// lv counts the leading 1s in this NPC's npc_sub_count row (0 to 4) and
						// stops at the first other value.
						for(int i=0;i<4;i++){
							if(GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i]==1)
								lv++;
							else
								break;
						}
						int winner=WhaToo.winner==0?1:0;
						int myInfo=WhaToo.winner==1?1:0;
						GameInfo.user_Activity_Log("http://playlog.example/cms/user_play_log.asp?gid=11&uid="+GameInfo.u_Id+"&store=4&fnum="+WhaToo.push+"&aiid="+GameInfo.now_npc.getDisplayValue()+"&aiinfo="+winner+"&ailv="+lv+"&myplay="+WhaToo.winner+"&myinfo="+myInfo);
						isBankruptcy=true;
						// Bankruptcy resets the push multiplier to 1.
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
			case 57:
				if(++ani_Count>=30)
					ani_Count=30;
				break;
			case 2:
			case 3:
				result_Count++;
				if(ani_Count>1000)
					result_Count=13;
				break;
			case 5:
				// Each push doubles the multiplier (1, 2, 4, ...). Both players are saved before
				// switching to S_PUSH, so this case runs only once.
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
			case 20:
			case 27:
			case 29:
				// Wrapping to 100 keeps the counter from overflowing while it stays well past any
				// early animation frames.
				if(++ani_Count>10000)
					ani_Count=100;
				break;
			case 11:
				// NPC images are reloaded only if the NPC changed since before_npc was recorded.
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
				myGameViewer.setViewerState(new ManhwaView(myGameViewer,GameInfo.now_npc.getValue()+1,0) );
				break;
			case 13: // 아이템 체크창
				// When no item is usable, result_Count is set to 10, so the next frame's increment
				// reaches 11 and money is calculated.
				if(sub_Count==0 && !useableItemCheck()){
					result_Count=10;
					state=0;
				}
				// The item check window lasts 12 frames. Setting result_Count to 8 makes the next
				// frame reach 9, which enters state 13 again with sub_Count 0.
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
				// The multiplier is applied only once, at sub_Count 2.
				if(sub_Count==2){
					if(item_kind==0){
						// Every captured card 47 or 41 doubles item_double, and card 32 doubles it
						// only when check_9P is 100. For example, two such cards give ×4.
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
				// After 10 frames this moves to state 12, which opens the ManhwaView for the next
				// NPC.
				if(++ani_Count>10)
					state=12;
				break;
			case 15:
				Utils.array_Init(playView.npcImg);
				Utils.array_Init(playView.npcFaceImg);
				playView.npcFaceImgLoad(((byte)GameInfo.now_npc.getValue()), playView.npcFaceImg);
				playView.npcImgLoad(((byte)GameInfo.now_npc.getValue()), playView.npcImg);
				playView.npcNameImgLoad(((byte)GameInfo.now_npc.getValue()));
				if(GameInfo.testIng)System.out.println("isReadScene[]"+(GameInfo.now_npc.getDisplayValue()+(GameInfo.game_mode.getValue()==0?0:11)));
				if(GameInfo.testIng)System.out.println("isReadBook[]"+(GameInfo.now_npc.getValue()+(GameInfo.game_mode.getValue()==0?1:12)));
				// The indices shift with game_mode: scene +0 and book +1 in mode 0, otherwise
				// scene +11 and book +12.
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

	

	@Override
	public void draw(Canvas c_Draw, Paint p_Draw) {		
		playView.drawBOTTOM_PAN(c_Draw, p_Draw);
		playView.drawALL_PAE(c_Draw, p_Draw, GameInfo.cx, GameInfo.cy);
		Utils_Draw.setColor(p_Draw, 0, 0, 0);
		// This is a 70-alpha black overlay that dims the board. Alpha is set back to 255 so later
		// drawing is opaque.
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
		// States 6 and 14 draw only the butgigi screen in place of the result overlays.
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

			// At ani_Count 4, one full-screen white frame is drawn as a flash.
			switch (ani_Count) {
			case 4:
				Utils_Draw.setColor(p_Draw, 255, 255, 255);
				Utils_Draw.fillRect(c_Draw, p_Draw, 0, 0, 480, 800);
				break;
			}
			if(state==7||state==8||state==10)
				drawREVIVAL(c_Draw, p_Draw);
			// These are loading states, which cover the screen in black behind the loading
			// indicator.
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
}
