package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Result-screen state that draws the item-use animation and the revival purchase screens. win_ani
 * counts frames for the popup window, and each branch clamps it so it stops growing once the
 * content is shown.
 */
public class Play_RESULT implements PlayState {
	private PlayView playView;
	private MyGameViewer myGameViewer;
	
	private int state;
	
	private int ani_Count;

	private int win_ani;
	
	private int revival_select;
	private int item_kind;
	
	private int sub_Count;

	void drawITEM_CHECK(Canvas cvs, Paint nPaint)
	{
		// sub_Count 0 means no item check is running, so nothing is drawn. sub_Count is only read
		// here, so the step sequence is advanced elsewhere.
		if (sub_Count > 0)
		{
			Utils_Draw.setColor(nPaint, 0, 0, 0);
			nPaint.setAlpha(170);
			// Dims the whole 480x800 screen. Alpha is reset afterwards so later draws with the
			// shared Paint stay opaque.
			Utils_Draw.fillRect(cvs, nPaint, 0, 0, 480, 800);
			nPaint.setAlpha(255);
			
			myGameViewer.drawWindow4(cvs, nPaint, GameInfo.cx, 304, 150, win_ani);
			
			Utils_Draw.setColor(nPaint, 255, 255, 255);

			// Once win_ani passes 2 it is reset to 3 and then incremented below, so it settles at
			// 4: 0, 1, 2, 3, 4, 4, and so on.
			if (win_ani > 2)
			{
				if (sub_Count > 2)
				{
					Utils_Draw.setColor(nPaint, 255, 255, 255);
					
					// Only item_kind 0 and 1 have messages. Any other value leaves the window
					// without text.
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
				// itemImg[0] is a sheet of 5 columns by 2 rows. The cell comes from the lower row:
				// column 1 for item_kind 0 and column 3 for any other kind. For example, a 500x200
				// sheet gives a 100x100 cell read from x=100 or x=300 at y=100 and drawn at cx-50.
				Utils_Draw.drawClipImage(cvs, nPaint, playView.itemImg[0], GameInfo.cx - playView.itemImg[0].getWidth()/5/2, 235,
						playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,
						(item_kind==0?1:3)*playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2);
			}
			else if (sub_Count==5)
			{
				// Steps 4 to 6 lift the icon from y 235 to 170 and then 128, fading it at step 6.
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
				// This plays on every frame drawn while sub_Count is 7, not once per step.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
				
				// Sparkle offsets are measured from the icon cell's left edge, so they follow the
				// icon if the sheet width changes.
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
				// Steps 10 and 11 move the pieces down 20 px each and draw them at alpha 80, then
				// 160.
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
	
	void drawREVIVAL(Canvas cvs, Paint nPaint)
	{
		// The four background pieces are placed at the four corners of the 480x800 screen.
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[3], 0, 800, 4);

		
		Utils_Draw.drawImage(cvs, nPaint, playView.heroImg, GameInfo.cx, GameInfo.cy, 3);
			
		Utils_Draw.setColor(nPaint, 255, 0, 0);
		// The panel holds three 45 px rows at y 588, 654 and 720, spaced 66 px apart.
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
			
			// When win_ani is 0 the content is skipped for one frame. At 1 the popup is drawn 30
			// px higher. After that it is held at 3: set to 2, then incremented below.
			if (win_ani >= 1)
			{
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
					// Any revival_select other than 0 or 1 shows the restart confirmation.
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

				// This check must run before win_ani is overwritten. Moving the assignment above
				// it would leave the save without a restore and keep the canvas translated.
				if (win_ani == 1) {
					cvs.restore();
				}
					
				win_ani = 2;				
			}
			win_ani++;
		}
		
		if (state == 10)
		{
			// Redraws the background over the revival panel drawn above.
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[0], 0, 0, 0);
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[1], 480, 0, 2);
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[2], 480, 800, 6);
			Utils_Draw.drawImage(cvs, nPaint, myGameViewer.mainBackImg[3], 0, 800, 4);

			if (GameInfo.isPromotePurchase)
			{
				myGameViewer.drawWindow1(cvs, nPaint, 240, 54, 700);
				
				// Unlike in state 8, win_ani is incremented before the check, so when it starts at
				// 0 the shifted frame is drawn right away.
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

					
					// The badge shows for 6 of every 10 ani_Count ticks. A negative count gives a
					// negative remainder, which keeps the badge always visible.
					if (ani_Count % 10 < 6)
					{
						Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[12], 43, 296 ,0);
					}

					Utils_Draw.drawImage(cvs, nPaint, playView.shopImg[revival_select==0?24:22], 128, 346 ,0);
					Utils_Draw.setColor(nPaint, 0, 0, 0);
					// Indices 10 and 11 hold these offers, which assumes revival_select is 0 or 1.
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
				// Text appears once the window counter passes 1, and the counter then stays at 3.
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

	
	
}
