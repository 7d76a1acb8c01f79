package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Waiting screen of a play round. The state field picks which screen or popup handles touch, back
 * key and drawing.
 */
public class Play_WAIT implements PlayState
{
	//화면 상태
	private int state;
	
	private int before_State;
	
	//화면 애니 카운트. 애니 출력에 사용
	private int ani_Count;
	
	//윈도우 팝업 시에 사용되는 카운트
	private int win_ani;
	
	//터치한 위치의 x값
	private float pointPressedX;
	
	//터치한 위치의 y값
	private float pointPressedY;
	
	//터치를 업한 위치의 x값
	private float pointReleasedX;
	
	//터치를 업한 위치의 y값
	private float pointReleasedY;
	
	//터치를 드래그한 위치의 x값
	private float pointDraggedX;
	
	//터치를 드래그한 위치의 y값
	private float pointDraggedY;
	
	//패를 클릭한 상태인지?
	private boolean isPaePressed;
	
	//화면을 클릭한 상태인지?
	private boolean isPointPressed;
	
	//화면의 클릭이 해제되었는지?
	private boolean isPointReleased;
	
	//화면을 드래그한 상태인지?
	private boolean isPointDragged;
	
	//자신의 패를 선택 중인 인덱스
	private byte select;
	
	//나의 패를 분석해서볼 때 사용
	private byte eatViewSelect;
	
	private long prevTime;
	
	private int waitTime;
	
	private int idx;
	
	int buy_state;
	
	private int item_select;
	
	private int opa_Count;
	
	private MyGameViewer myGameViewer;
	
	private PlayView playView;
	
	/**
	 * States with their own popup handlers get the press right away. Any other state only raises
	 * isPointPressed for later handling.
	 */
	public void pointPressed(float x, float y) 
	{
		this.pointPressedX = x;
		this.pointPressedY = y;
		
		switch (state)
		{
		case 20:
			
			if (x > 120 && x < 358 && y > 484 && y < 541)
			{
				// buy_state is reset before the purchase dialog opens.
				buy_state = 0;
				
				//결제 준비
				chargeProcessSet();
				
				//구매 확인 창 표시
				GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.modePrice), "만화 모드");
				
				//선택 음 재생
				GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			}
			else if (x > GameInfo.cx - 68 && x < GameInfo.cx - 68 + 137 && y > 600 && y < 652)
			{
				// Cancel returns to state 0 and puts mode_19 back to 0, undoing the toggle
				// pressedGAME_WAIT made before it entered state 20.
				state = 0;
				GameInfo.mode_19.setValue(0);
				
				//취소 음 재생
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
			}
			
			break;
			
		case 23:
			
			pressedPROMOTE_ITEM_CHECK(x, y);
			break;
			
		case 15:
			
			pressedSHIN_BONUS_PURCHASE(x, y);
			break;
			
		case 22:
			
			pressedMODE_PURCHASE_RESULT(x, y);
			break;
			
		case 17:
			
			pressedSHIN_BONUS_PURCHASE_RESULT(x, y);
			break;
			
		case 30:
			
			pressedHORIGAGE_PURCHASE(x, y);
			break;
			
		case 31:
			
			pressedHORIGAGE_PURCHASE_RESULT(x, y);
			break;
			
		default:
			
			isPointPressed = true;
		}
	}

	public void pointReleased(float x, float y) 
	{
		this.pointReleasedX = x;
		this.pointReleasedY = y;
		
		isPointReleased = true;
	}

	public void pointDragged(float x, float y) 
	{
		this.pointDraggedX = x;
		this.pointDraggedY = y;
		
		isPointDragged = true;
	}

	public void backKeyPressed() 
	{
		//취소 음 재생
		GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
		
		switch (state)
		{
		case 9:
			
			state = 1;
			break;
			
		case 1:
			
			myGameViewer.setDelay();
			// Option changes are saved when the option window closes.
			GameInfo.saveData.saveOptionData();
			
			win_ani = 0;
			state = 0;
			break;
			
		case 0:
			
			win_ani = 0;
			state = 1;
			break;
			
		case 12:
			
			state = 0;
			
			win_ani = 0;
			break;
			
		case 11:
			
			win_ani = 0;
			ani_Count = 0;
			state = 0;
			
			break;
			
		case 30:
			
			win_ani = 0;
			ani_Count = 0;
			state = 29;
			break;
			
		case 29:
			
			win_ani = 0;
			ani_Count = 0;
			state = 0;
			break;
		}
	}

	public void eatPae_Save(byte eat_Pae, byte myEat_Pae) 
	{
		playView.matGoPlay.savePaeWhaToo(eat_Pae, myEat_Pae);
	}

	public void score_Check(byte player_Index) 
	{
		playView.matGoPlay.calculateSaveWhatoo(player_Index);
	}
	
	public void returnState()
	{
		state = before_State;
	}
	
	//게임 대기 상태 구현해주는 메소드
	void runGAME_WAIT()
	{
		// The tick runs once ani_Count passes 9 + speed * 4. At speed 2 that is the 18th frame,
		// then the count restarts. While paused it keeps counting without a tick.
		if (++ani_Count > 9 + GameInfo.speed * 4 && !GameInfo.isPause)
		{
			ani_Count = 0;
			
			// waitTime grows at most once per second, and only on a tick.
			if (System.currentTimeMillis() - prevTime > 1000)
			{
				waitTime ++;
				prevTime = System.currentTimeMillis();
				
				// Past 10 idle seconds one of two sounds from DELAY_1 on plays. Dropping waitTime
				// to 5 makes the next one come six increments later.
				if (waitTime > 10)
				{
					waitTime = 5;
					GameInfo.soundManager.playEffect(GameInfo.SoundName.DELAY_1.ordinal() + Utils.getRandomInt(2), false);
				}
			}
			
			//바닥에 두 장만 놓인 자리는 두 패의 순서를 바꿔준다
			for (int i = 0; i < 12; i ++)
			{
				// 99 marks an empty slot. A pile with exactly two cards swaps its order on every
				// tick.
				if (WhaToo.bottom_pae[i][0] != 99 && WhaToo.bottom_pae[i][1] != 99 && WhaToo.bottom_pae[i][2] == 99)
				{
					byte temp =  WhaToo.bottom_pae[i][0];
					
					WhaToo.bottom_pae[i][0] = WhaToo.bottom_pae[i][1];
					WhaToo.bottom_pae[i][1] = temp;
				}
			}
		}
		
		// ani_Count is 0 right after a tick, so scores are recalculated then: the player not on
		// turn first, then the current player.
		if (ani_Count == 0)
		{
			score_Check((byte) ((WhaToo.now_player == 0) ? 1 : 0));
			score_Check(WhaToo.now_player);
		}
	}
	
	void drawITEM_POP_UP(Canvas g, Paint p)
	{
		playView.drawBOTTOM_PAN(g, p);
		
		playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha(90);
		// Dims the whole screen behind the popup to alpha 90 of 255.
		Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		p.setAlpha(255);
		
		myGameViewer.drawWindow4(g, p, GameInfo.cx, GameInfo.cy - 160, 320, win_ani);
		
		if (win_ani == 1)
		{
			Utils_Draw.setColor(p, 255, 255, 255);
			g.save();
			g.translate(0, -30);
			
			Utils_Draw.drawString(g, p, "무료 아이템 3개 지급!", GameInfo.cx, GameInfo.cy + 10, 5, 22);
			
			g.restore();
		}
		
		if (win_ani > 1)
		{
			// idx 0 to 4 takes a 58 px cell from the first row of the sheet, and 5 up from the
			// second. For example idx 7 gives x 116, y 58.
			if (idx < 5)
			{
				Utils_Draw.drawClipImage(g, p, myGameViewer.free_Item_Img2, GameInfo.cx - 50, GameInfo.cy - 115, 58, 58, idx * 58, 0);				
			}
			else
			{
				Utils_Draw.drawClipImage(g, p, myGameViewer.free_Item_Img2, GameInfo.cx - 50, GameInfo.cy - 115, 58, 58, (idx - 5) * 58, 58);
			}
			
			Utils_Draw.setColor(p, 255, 255, 255);
			Utils_Draw.drawString(g, p, "X 3개", GameInfo.cx + 40, GameInfo.cy - 80, 5, 22);
			
			Utils_Draw.drawString(g, p, "무료 아이템 3개 지급!", GameInfo.cx, GameInfo.cy + 10, 5, 22);
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], 240, GameInfo.cy + 70, 1);
			
			// Pinning to 2 before the increment keeps win_ani at 3 between frames. The full popup
			// stays, and the shifted first-frame text never shows again.
			win_ani = 2;
		}
		
		win_ani++;
	}
	
	void pressedGAME_WAIT(float x, float y)
	{
		// Any touch resets the idle time that triggers the delay sound.
		waitTime = 0;
		
		//패를 선택했을 때
		if (x > GameInfo.cx + WhaToo.playPAE_XY[0] && x < GameInfo.cx + WhaToo.playPAE_XY[0] + 380 && y > GameInfo.cy + WhaToo.playPAE_XY[1])
		{
			isPaePressed = true;
		}
		else if (x > GameInfo.cx - 56 && x < GameInfo.cx + 56 && y > GameInfo.cy + 26 && y < GameInfo.cy + 26 + 30)	//스탑..
		{
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			win_ani = 0;
			state = 1;
		}
		else if (pointPressedY < GameInfo.cy - 285) //위쪽 영역을 눌렀을 때 먹은 패 보기
		{
			eatViewSelect = 1;
			state = 2;
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
		}
		else if (pointPressedY > GameInfo.cy + 60 && pointPressedY < GameInfo.cy + 170) //아래쪽 영역을 눌렀을 때 먹은 패 보기
		{
			eatViewSelect = 0;
			state = 2;
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
		}
		else if (x > GameInfo.cx - 39 && x < GameInfo.cx + 39 && y > GameInfo.cy - 60 && y < GameInfo.cy - 60 + 60)
		{
			win_ani = 0;
			opa_Count = 1000;

			if (WhaToo.itemUse_time[0] > 0)		//0번 아이템 사용 횟수가 남아 있으면
			{
				item_select = 5;
			}
				
			else
			{
				item_select = 4;
			}
			
			state = 4;
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		}
		else if (x > 384 && x < 477 && y > 652 && y < 726 && GameInfo.point_Gift_Time <= 0)		//포인트 선물받기
		{
			//선택 음 재생
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			GameInfo.threadEvent.setMessage(11, 0);
		}
		else if (x > 384 && x < 477 && y > 727 && y < 801)		//만화모드
		{
			// Toggles only between 0 and 1. Other values are left as they are, and the state still
			// changes.
			if (GameInfo.mode_19.getValue() == 0)
			{
				GameInfo.mode_19.setValue(1);
			}
			else if (GameInfo.mode_19.getValue() == 1)
			{
				GameInfo.mode_19.setValue(0);
			}
			
			//선택 음 재생
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			ani_Count = 0;
			win_ani = 0;
	
			// Without purchase_mode 1 the purchase prompt in state 20 opens.
			if (GameInfo.purchase_mode.getValue() == 1)
			{
				state = 19;
			}
			else
			{
				state = 20;
			}
		}
		else if (x > 410 && x < 485 && y > 116 && y < 184 && WhaToo.shin_gage >= 200)		//신선신공 버튼 눌렀을 때
		{
			//선택 음 재생
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			
			if (myGameViewer.player[WhaToo.now_player].item_Count[10].getDisplayValue() > 0)		//신선신공을 가지고 있는데
			{
				ani_Count = 0;
				win_ani = 0;
				state = 12;
			}
			else		//신선신공 없으면
			{
				ani_Count = 0;
				win_ani = 0;
				state = 15;
			}
		}
	}
	
	void releasedGAME_WAIT(float x, float y)
	{
		if (isPaePressed)
		{
			int i;
			
			// The hand holds 10 - throw_count cards. Cards 0 to 4 form the top row and later ones
			// the row below. Each is 75 px wide at a 76 px step and 117 px tall.
			for (i = 0; i < 10 - WhaToo.throw_count; i ++)
			{
				if (i < 5)
				{
					if (x > GameInfo.cx + WhaToo.playPAE_XY[0] + i * 76 && x < GameInfo.cx + WhaToo.playPAE_XY[0] + i * 76 + 75 && y < GameInfo.cy + WhaToo.playPAE_XY[1] + 117 && y > GameInfo.cy + WhaToo.playPAE_XY[1])
					{
						break;
					}
				}
				
				if (i < 5)
				{
					continue;
				}
				
				if (x > GameInfo.cx + WhaToo.playPAE_XY[0] + (i - 5) * 76 && x < GameInfo.cx + WhaToo.playPAE_XY[0] + (i - 5) * 76 + 75 && y > GameInfo.cy + WhaToo.playPAE_XY[1] + 117 && y > GameInfo.cy + WhaToo.playPAE_XY[1])
				{
					break;
				}
			}
			
			//누른 패가 없으면 아무것도 하지 않는다
			if (i < 10 - WhaToo.throw_count)
			{
				// The index is stored before it is used to copy the chosen card into throwPae[0].
				WhaToo.throwPaePosi = select = (byte) i;
				
				WhaToo.throwPae[0] = WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi];
				
				ani_Count = 0;
				
				playView.setPlayState(playView.S_ACTION);
			}
		}
	}
	
	void drawGAME_WAIT(Canvas g, Paint p)
	{
		playView.drawBOTTOM_PAN(g, p);
		
		playView.drawALL_PAE_WAIT(g, p, GameInfo.cx, GameInfo.cy, ani_Count);
		
		if (WhaToo.shin_gage >= 200)
		{
			// The button animates in a 10-frame cycle of five 2-frame steps. In frames 2 to 3 and
			// 8 to 9 the images sit 5 px higher.
			if ((ani_Count % 10) < 2)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[13], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[17], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 91, 0);
			}
			
			else if ((ani_Count % 10) < 4)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 111, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[14], 445, 148, 3);
				
				p.setAlpha(160);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[18], 445, 148, 3);
				p.setAlpha(255);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 86, 0);
			}
			
			else if ((ani_Count % 10) < 6)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[15], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[18], 445, 178, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 91, 0);
			}
			
			else if ((ani_Count % 10) < 8)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[16], 445, 148, 3);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 91, 0);
			}
			
			else if ((ani_Count % 10) < 10)
			{
				Utils_Draw.drawImage(g, p, playView.shinGageImg[9], 410, 116, 0);
				Utils_Draw.drawImage(g, p, playView.shinGageImg[11], 357, 86, 0);
			}
		}
	}
	
	//옵션 창 그리기
	void drawOPTION(Canvas g, Paint p)
	{
		myGameViewer.drawWindow1(g, p, 240, 143, 440);
		
		win_ani ++;
		
		if (win_ani >= 1)
		{
			// On the first frame the contents are drawn 30 px higher. The save here and the
			// restore below share the same condition, so they always pair up.
			if (win_ani == 1)
			{
				g.save();
				g.translate(0, -30);
			}
			
			Utils_Draw.drawImage(g, p, playView.optionImg[0], 92, 186, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[1], 78, 246, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[2], 110, 308, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[3], 92, 366, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[17], 92, 426, 0);
			
			// Five markers at x 273 to 353. Those up to volume are filled, so volume 3 shows three
			// filled and two empty.
			for (int i = 1; i < 6; i ++)
			{
				if (i <= GameInfo.volume)
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[9], 253 + i * 20, 190, 0);
				}
				
				else
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[10], 253 + i * 20, 190, 0);
				}
			}
			
			for (int i = 1; i < 6; i ++)
			{
				if (i <= GameInfo.speed)
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[9], 253 + i * 20, 250, 0);
				}
				else
				{
					Utils_Draw.drawImage(g, p, playView.optionImg[10], 253 + i * 20, 250, 0);
				}
			}
			
			if (GameInfo.isVibe == 1)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[6], 298, 310, 0);
			}
			
			if (GameInfo.isVibe == 0)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[7], 293, 310, 0);
			}
			
			if (GameInfo.panColor == 0)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[12], 300, 366, 0);
			}
			
			if (GameInfo.panColor == 1)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[16], 300, 366, 0);
			}
			
			if (GameInfo.panColor == 2)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[20], 300, 366, 0);
			}
			
			if (GameInfo.push_Chk == 0)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[6], 298, 426, 0);
			}
			
			if (GameInfo.push_Chk == 1)
			{
				Utils_Draw.drawImage(g, p, playView.optionImg[7], 293, 426, 0);
			}
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 188, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 188, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 249, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 249, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 310, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 310, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 371, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 371, 0);
			
			Utils_Draw.drawImage(g, p, playView.optionImg[4], 231, 432, 0);
			Utils_Draw.drawImage(g, p, playView.optionImg[5], 382, 432, 0);
			
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[1], 172, 500, 0);
			
			if (win_ani == 1)
			{
				g.restore();
			}
			
			win_ani = 2;
		}
	}

}
