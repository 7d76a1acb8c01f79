package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

// 판 종료 처리 상태입니다.
public class Play_RESULT implements PlayState {

	/**
	 * state selects which touch handler runs in pointPressed; before_State keeps the state to
	 * return to after the hand-rankings screen (state 3).
	 */
	private int ani_Count, state, win_ani, before_State;
	private byte promote_item_select;
	private int revival_select;
	/**
	 * buy_state records which purchase is pending (0 push item, 1 revival, 2 comic mode, 3 and 4
	 * promotion) and must be set before the purchase dialog opens.
	 */
	int buy_state;
	private int pushItemSelect;
	private boolean isPointPressed;
	private float pointPressedX;
	private float pointPressedY;
	private MyGameViewer myGameViewer;
	private PlayView playView;

	@Override
	public void pointPressed(float x, float y) {

		// 푸쉬 아이템 구매 처리.
		if (state == 18) {

			// 예
			if (x > 91 && x < 218 && y > 456 && y < 502) {

				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				buy_state = 0;
				// chargeProcessSet runs before popPurchaseDig, so the purchase flow is prepared
				// before the dialog is shown.
				chargeProcessSet();
				GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.pushItemPrice[pushItemSelect]),
						GameInfo.pushItemTitle[pushItemSelect]);

			}

			// 아니요
			else if (x > 273 && x < 400 && y > 456 && y < 502) {
				win_ani = 0;
				state = 17;
			}

		}
		// 부활.
		else if (state == 8) {

			// 예
			if (x > 74 && x < 217 && y > 450 && y < 496) {

				// Values 0 and 1 buy a paid revival and 2 declares bankruptcy; any other value
				// makes the yes button do nothing.
				switch (revival_select) {
				case 0:
				case 1:
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					buy_state = 1;
					chargeProcessSet();
					GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.revivalItemPrice[revival_select]), "부활"
							+ (revival_select + 1));

					break;

				case 2:

					// //////////////////////파산 수행시 처리루틴 진입 부.S
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
					// 진행 게임 종료.
					GameInfo.gameING = 0;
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
					// This saves the reset game info; player money is reset below and written
					// separately with writePlayerData.
					GameInfo.saveData.saveAllData();

					// ////////파산시, 더블 찬스 충전 해주는 부분.S

					Utils.array_Init(myGameViewer.player[0].money, 0);
					myGameViewer.player[0].calculatePlus(50000L);
					Utils.array_Init(myGameViewer.player[1].money, 0);
					myGameViewer.player[1].calculatePlus(50000L);

					// temp_money must mirror the new money for all 13 entries, because the
					// "continue" paths copy temp_money back into money.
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
				state = 7;
			}
		}

		// 추가구매시, 패배시 재도전 체크 처리 루틴.
		else if (state == 24) {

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
				buy_state = 2;
				chargeProcessSet();
				GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.modePrice), "만화 모드");
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			}

			// 파산 처리
			else if (x > GameInfo.cx - 68 && x < (GameInfo.cx - 68) + 137 && y > 600 && y < 600 + 52) {

				// 무조건 처음부터 다시.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				heroBankruptcyProcess();

			}

		}
		else
		{
			// In other states a press is only recorded; pressedBANKRUPTCY reads these stored
			// coordinates, not its own arguments.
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
		// Revival item numbers come after the push items, for example pushItem_total 3 and
		// revival_select 1 give 3 + 16 + 1 = 20.
		int item_no = GameInfo.pushItem_total + 16 + revival_select;
		int price = GameInfo.revivalItemPrice[revival_select];

		item_Set();

		int ail = 0;

		// ail counts only the leading 1 entries in the current NPC's row, so it ranges from 0 to
		// 4; for example {1,1,0,1} gives 2.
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

		// State 10 lets the flow continue on its own after the revival.
		state = 10; // 부활 후 뒷 과정에 오토 넘어가기 위한 처리.  부활 상태.
	}

	void runPUSH_LOSE_BUY_PROCESS() {
		// Push items are logged as 16 + pushItemSelect, so pushItemSelect 2 becomes 18.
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

		int ail = 0;

		for (int i = 0; i < 4; i++) {

			if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1) {
				ail++;
			} else {
				break;
			}
		}

		// Comic mode always logs item 21 at modePrice.
		String url = "http://billing-log.example/cms/user_price_log.asp?gid=11&uid=" + GameInfo.u_Id + "&store=4&item_no=21"
				+ "&price=" + GameInfo.modePrice + "&aiid=" + GameInfo.now_npc.getDisplayValue() + "&ailv=" + ail;

		GameInfo.user_Billing_Log(url);

		state = 29;
	}

	// 프로모션 구매 처리 과정.
	void runPROMOTE_ITEM_PROCESS() {
		// Promotion items are logged from 24 upward; after a revival (select + 10) that gives 34
		// or 35.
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
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
				// The byte cast holds because revival_select is 0 or 1 here, giving 10 or 11.
				promote_item_select = (byte) (revival_select + 10);

				buy_state = 4;
				state = 24;

			}

			// 그대로 진행
			else if (x > 51 && x < 85 && y > 698 && y < 732) {
				// 황금 박쥐로 이행.
				// 보관해 둔 금액으로 되돌린 다음 저장.
				for (int i = 0; i < 13; i++) {
					// Money rolls back to the amounts held in temp_money before both players are
					// saved.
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

		// Presses are ignored until the result animation has passed step 1.
		if (win_ani > 1) {

			// 특별 부활 지원 모드.
			if (GameInfo.isPromotePurchase) {
				// 부활 구매
				if (x > 158 && x < 322 && y > 675 && y < 728) {
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

					// Promotion slot is 7 + pushItemSelect, so it is logged as item 31 +
					// pushItemSelect.
					promote_item_select = (byte) (pushItemSelect + 7);
					buy_state = 3;
					state = 24;

				}

				// 그대로 진행
				else if (x > 51 && x < 85 && y > 698 && y < 732) {

					// 황금 박쥐로 이행해서 처리...
					ani_Count = 0;

					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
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
			playView.shop_check = 24;
			playView.shop_state = 0;
			playView.setPlayState(playView.S_SHOP);
		}

		// 아니오.
		else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125 && y > GameInfo.cy + 80
				&& y < GameInfo.cy + 80 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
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

			// ani_Count is set to 20 before entering the bankruptcy purchase screen (state 27).
			ani_Count = 20;

			buy_state = 2;
			state = 27;

		}

		// 아니오.
		else if (x > GameInfo.cx + 25 && x < GameInfo.cx + 25 + 125 && y > GameInfo.cy + 80
				&& y < GameInfo.cy + 80 + 55) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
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
				// The player who did not win spends one item 11 and is saved at once.
				myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].item_Count[11].addValue(-1);
				myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].writePlayerData(WhaToo.winner == 1 ? 0 : 1);
				// 아이템 처리.

				WhaToo.push *= 2;

				// After push doubles, the winner pays push_money to the other player. Doubling
				// 1→2→4→8→16 allows at most four pushes before push < 16 fails.
				myGameViewer.player[WhaToo.winner].calculateMinus(WhaToo.push_money);
				myGameViewer.player[WhaToo.winner == 0 ? 1 : 0].calculatePlus(WhaToo.push_money);
				// 다시 무엇을 할것인가로..
				playView.setPlayState(playView.S_PUSH);

			}

			// 아니요.
			else if (x > 273 && x < 400 && y > 476 && y < 522) {
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
				win_ani = 0;
				ani_Count = 13;
				state = 0;
			}
		}
		// 롱불 부활 및 리어나게 타임 처리 루틴.
		else {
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

			// This only prints when testIng is set.
			if (GameInfo.testIng) {
				System.out.println("state : " + state);
			}

		}
		// 메뉴로.
		else if (x > 35 && x < 130 && y > 486 && y < 532) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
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
			ani_Count = 13;
			// The current state is kept so the rankings screen can return to it.
			before_State = state;
			state = 3;
		}
		// 아이템 샵.
		else if (x > 162 && x < 282 && y > 237 && y < 278) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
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
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

			// 플레이어가 졌음. 패배를 시도.
			if (WhaToo.winner == 0) {

				// 10판이 지났는지 계산.

				if (GameInfo.isWritePostScript == 0
						&& 10 <= myGameViewer.player[0].win.getDisplayValue() + myGameViewer.player[0].lose.getDisplayValue()) {
					win_ani = 0;
					GameInfo.isWritePostScript = 1;
					GameInfo.saveData.saveUserData();
					state = 57;
					return;
				}

				// 용돈 지급 모드로 플레이중.
				if (GameInfo.purchase_mode.getValue() == 1) {
					// 무조건 처음부터 다시.
					heroBankruptcyProcess();
				} else {
					state = 23; // 결과 처리 중으로 이행.
				}

			}
			// 딜러였지만, 승리 한 경우엔 그냥, 그대로 진행.
			else {
				ani_Count = 0;
				state = 7;
			}

		} else if (pointPressedX > 28 && pointPressedX < 148 && pointPressedY > 237 && pointPressedY < 278) {
			ani_Count = 13;
			before_State = state;
			state = 3; // 족보 보기.
		} else if (pointPressedX > 162 && pointPressedX < 282 && pointPressedY > 237 && pointPressedY < 278) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

			playView.shop_check = 21; // 포션 구매로 이행.
			playView.shop_state = 0;

			playView.setPlayState(playView.S_SHOP);
		}

		// 오른쪽 Ai 리뷰 부분. 보상까지 주는.
		else if (pointPressedX > 20 && pointPressedX < 170 && pointPressedY > 545 && pointPressedY < 585) {
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			// This sends message 0 with value 100 to threadEvent.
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
			GameInfo.mode_19.setValue(1);
			GameInfo.saveData.saveGameData();
			// //여기서 취소된다면 저장된 것은 저장 시킴.

			// 만화 모드로 구입한 시점.
			heroBankruptcyProcess();

		}
	}

}
