package kr.co.zenderex.MatDoSa_GG;
import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Result-screen drawing for a finished hand: the payout summary, the opponent's push notice and
 * the breakdown of multipliers.
 */
public class Play_RESULT implements PlayState {
	// 결과 변수
	private int result_Count;
	private int state;
	private int win_ani;
	private MyGameViewer myGameViewer;
	private PlayView playView;
	/**
	 * Draws nothing while result_Count is negative; the payout line appears only from count 13
	 * onward.
	 */
	void drawRESULT(Canvas g, Paint p) {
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
			
			// A negative product is treated as overflow. The cap of 9×10^16 keeps the loop below
			// from reaching unit -1: 9×10^16 leaves rate 9 with unit 0, so the clip offset 28*unit
			// never goes negative.
			if(num < 0 || num > (long)90000 * 1000000000000l) num = (long)90000 * 1000000000000l;
			
			// 배율을 만 단위로 나눠 가장 큰 자리 값(rate)과 단위(unit: 4 = 단위 없음)를 구함
			long rate = num;
			// Each division by 10000 moves one unit up. For example, 123456789 gives rate 1 and
			// unit 2.
			int unit = 4;
			while(rate / 10000 > 0){
				unit--;
				rate /= 10000;
			}
			
			// 점수와 배율 그림
			p.setAlpha(150);
			// The score is shifted left 20 px per digit of rate, plus 28 px when a unit glyph
			// follows rate.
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
			// A negative product is treated as overflow. The cap sits just under Long.MAX_VALUE.
			if(pay_money < 0 || pay_money > 9000000000000000000L) pay_money = 9000000000000000000L;
			
			
			int result = 0;
			int add = 0;
			int next = 0;
			// The (long) cast on the first factor makes the whole product long. Without it, 10^16
			// would overflow int. next selects the unit glyph: 0 to 3 for the four units, 4 for
			// none.
			if(pay_money >= (long)10000*1000000*1000000){// 경
				result = (int)(pay_money/((long)10000*1000000*1000000));
				// add is the remainder expressed in the next lower unit, always 0..9999. result
				// here is at most 900 because of the cap above.
				add = (int)(pay_money%((long)10000*1000000*1000000)/((long)1000000*1000000));
				next = 0;
			}
			else if(pay_money >= (long)1*1000000*1000000){// 조
				result = (int)(pay_money/((long)1*1000000*1000000));
				add = (int)(pay_money%((long)1*1000000*1000000)/ (100*1000000));
				next = 1;
			}
			else if(pay_money >= 100*1000000){// 억
				// For example, 123456789 gives result 1, add 2345 and next 2.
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
						int[] get_money = playView.cal_Money(winner, WhaToo.score_save[winner][0]+WhaToo.go_Count[winner], GameInfo.panMoney.getDisplayValue(), num);
						int maxLen = 12;

						// 0보다 큰 가장 높은 자리 값(topMoney)과 그 아래 자리 값(add0s), 자리 위치(maxLen) 구함
						int add0s = 0;
						int topMoney = 0;
						// Scans from the last index down to find the highest nonzero group. If
						// every group is 0, maxLen stays 12 and topMoney and add0s stay 0. If only
						// index 0 is nonzero, topMoney stays 0.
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
						
						myGameViewer.drawMoney(g, p, get_money, playView.numberImg[18], 0, playView.resultImg[15], 300, 439);
						
						// 승자에 따라 resultImg[14]의 반쪽을 금액 앞에 그림
						if(topMoney == 0){
							// Half-width clip: the right half of resultImg[14] is used when winner
							// is 0, the left half otherwise.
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
	
	
	void drawNPC_PUSH(Canvas g, Paint p) {
		// 화면 어둡게
		  Utils_Draw.setColor(p, 0, 0, 0); 
		  p.setAlpha(90); 
		  Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		 p.setAlpha(255);
		 
		// win_ani is incremented before use and pinned to 2 at the end. So it equals 1 only on the
		// first call after being reset to 0, and only that frame is shifted up 20 px.
		myGameViewer.drawWindow4(g, p, GameInfo.cx, GameInfo.cy - 120, 220, ++win_ani);
		if(win_ani >= 1){
			if(win_ani == 1){
				// save() and restore() share the same win_ani == 1 test so they stay paired. Both
				// tests must read win_ani before line 214 changes it.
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
	 * Each badge is a half-width clip: the left half is used when its multiplier is above 1, the
	 * right half otherwise. The number is drawn only above 1. The factors read from the same rows
	 * as num in drawRESULT.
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
		
		// Indices 1 to 4 are read from the loser's row, matching num.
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
}
