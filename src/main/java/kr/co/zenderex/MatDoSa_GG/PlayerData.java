/*
 * Holds one player's saved record (win and loss counts, win streaks, item counts, and a balance
 * kept as 13 base-10000 slots) and moves it between memory and an encrypted, CRC32-checked save
 * file. The money methods add or subtract per slot, then carry or borrow so each lower slot ends
 * in 0..9999, with the top slot capped; on overflow the balance is copied back from temp_money.
 * The bankruptcy checks read the slots from the top down, and the draw methods render the top two
 * nonzero groups with unit glyphs. readPlayerData and writePlayerData must keep the same field
 * order.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.AES;
import MyFramework.ShiledData;
import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.zip.CRC32;

public class PlayerData {
	
	
	/**
	 * 204 bytes: 2 ints for win and lose, 13 money, 6 best-score, 2 streak, 13 item and 13
	 * temp_money ints, then an 8-byte CRC32 at offset 196; it must change together with the read
	 * and write sequences.
	 */
	private int save_player_data_length = 4 * 2 + 4 * 13 + 4 * 6 + 4 * 2 + 4 * 13 + 4 * 13 + 8;
	
	
	// 10000 단위로 나누어 저장하는 금액
	ShiledData[] money = new ShiledData[13];
	/**
	 * Its values are copied back into every money slot when the top slot overflows; in the shown
	 * code it is filled only from the save file or zeroed.
	 */
	ShiledData[] temp_money = new ShiledData[13];
	
	/**
	 * Six base-10000 slots, least significant first, that drawBestScore folds into one long.
	 */
	ShiledData[] bestScore = new ShiledData[6];
	
	/**
	 * 13 counters, saved and loaded as ints right after the streak fields.
	 */
	public ShiledData[] item_Count = new ShiledData[13];
	
	
	/**
	 * Shared by read and write; each resets it before hashing so no earlier bytes enter the
	 * checksum.
	 */
	private CRC32 crc32 = new CRC32();
	
	ShiledData win = new ShiledData(0);
	ShiledData lose = new ShiledData(0);
	
	ShiledData bestStreak_Win = new ShiledData(0);
	ShiledData streak_Win = new ShiledData(0);
	
	/**
	 * Fills every slot with a zero-valued object so later code can call getValue on any index
	 * without meeting null.
	 */
	public PlayerData() {
		
		for(int i=0;i<money.length;i++) {
			money[i] = new ShiledData(0);
		}
		
		for(int i=0;i<temp_money.length;i++) {
			temp_money[i] = new ShiledData(0);
		}
		
		for(int i=0;i<item_Count.length;i++) {
			item_Count[i] = new ShiledData(0);
		}
		
		for(int i=0;i<bestScore.length;i++) {
			bestScore[i] = new ShiledData(0);
		}
		
	}
	
	/**
	 * Zeroes the counters and streaks and passes every array to Utils.array_Init with 0; nothing
	 * is written to disk here.
	 */
	public void destory() {
		win.setValue(0);
		lose.setValue(0);
		
		streak_Win.setValue(0);
		bestStreak_Win.setValue(0);
		
		Utils.array_Init(money, 0);
		Utils.array_Init(temp_money, 0);
		
		Utils.array_Init(bestScore, 0);
		Utils.array_Init(item_Count, 0);
		
	}
	
	
	/**
	 * Reads from the most significant slot down and lets the first nonzero slot decide: negative
	 * means bankrupt, positive means not. If every slot is zero the result stays true, so an empty
	 * balance counts as bankrupt. Example: money[2]=0, money[1]=5 gives false.
	 */
	public boolean bankruptcyCheck() {
		
		boolean bR = true;
		
		for(int i=money.length-1;i>=0;i--) {
			if(money[i].getValue() == 0) {
				continue;
			}
			else if(money[i].getValue() < 0) {
				bR = true;
				break;
			}
			else if(money[i].getValue() > 0) {
				bR = false;
				break;
			}
		}
		
		return bR;
	}
	
	/**
	 * Returns true when the balance is no more than m_sum, comparing only the top two base-10000
	 * groups; a negative top nonzero slot also gives true.
	 */
	public boolean bankruptcyCheck(long m_sum) {
		
		System.out.println("소지금부족체크:" + m_sum);
		
		boolean bR = false;
		long temp_sum = m_sum;
		int run_len = 0;
		
		// temp_sum 은 m_sum 의 최상위 10000 단위 값, run_len 은 그 자리 인덱스
		while(true) {
			if(temp_sum / 10000 <= 0) {
				break;
			}
			temp_sum = temp_sum / 10000;
			run_len++;
		}
		
		// The first nonzero slot from the top decides: a top slot below run_len means the balance
		// has fewer groups than m_sum, above it means more.
		for(int i=money.length-1;i>=0;i--) {
			if(money[i].getValue() < 0) {
				bR = true;
				break;
			}
			else if(money[i].getValue() == 0) {
				continue;
			}
			else {
				if(i < run_len) {
					bR = true;
				}
				else if(i == run_len) {
					if(i > 0) {
						// Same top group, so the next group of m_sum, (m_sum mod 10000^run_len) /
						// 10000^(run_len-1) computed in double, decides. Example: m_sum=35000,
						// money[1]=3 makes that group 5000, so money[0]=5000 gives true and 5001
						// gives false; an equal balance counts as short.
						if(money[i].getValue() == temp_sum) {
							if(money[i-1].getValue() <= m_sum % Math.pow(10000, run_len) / Math.pow(10000, run_len-1)) {
								bR = true;
							}
							else {
								bR = false;
							}
						}
						else if(money[i].getValue() < temp_sum) {
							bR = true;
						}
						else {
							bR = false;
						}
					}
					else {
						// Only slot 0 holds money and m_sum is under 10000, so the slot is
						// compared directly; equality counts as short.
						if(money[i].getValue() <= temp_sum) {
							bR = true;
						}
						else {
							bR = false;
						}
					}
				}
				else {
					bR = false;
				}
				break;
			}
		}
		
		
		return bR;
	}
	
	
	/**
	 * Adds a[i] to slot i for each element of a, so a may be shorter than money but not longer.
	 * After each add, a slot of 10000 or more carries its quotient up before the next element is
	 * added; e.g. 9500 + 700 = 10200 leaves 200 and adds 1 to the next slot. Negative lower slots
	 * are not borrowed from.
	 */
	public void calculatePlus(int[] a) {
		
		for(int i=0;i<a.length;i++) {
			
			money[i].addValue(a[i]);
			
			if(i < money.length-1) {
				if(money[i].getValue() / 10000 > 0) {
					money[i+1].addValue(money[i].getValue() / 10000);
					money[i].setValue(money[i].getValue() % 10000);
				}
			}
		}
		
		// Clamp pass: lower slots below zero become 0. A top slot past 2,000,000,000, or negative
		// because the int wrapped, takes the overflow path, after which all 13 slots, the top one
		// included, are taken from temp_money.
		for(int i=0;i<money.length;i++) {
			if(i == money.length-1) {
				if(money[i].getValue() > 2000000000 || money[i].getValue() < 0) {
					money[i].setValue(2000000000);
					Log.e("overflow", "더하기연산");
					for(int j=0;j<13;j++) {
						money[j].setValue(temp_money[j].getValue());
					}
				}
			}
			else {
				if(money[i].getValue() < 0) {
					money[i].setValue(0);
				}
			}
		}
	}
	
	/**
	 * Splits a into base-10000 groups, lowest first, and adds each to its slot; e.g. 123456789
	 * adds 6789, 2345 and 1 to slots 0, 1 and 2. A value under 10000, zero or negative included,
	 * goes whole into slot 0. The carry is left to numberPlusOrdering.
	 */
	public void calculatePlus(long a) {
		
		int index = 0;
		
		while(true) {
			if(a / 10000 > 0) {
				money[index].addValue((int)(a % 10000));
			}
			else {
				money[index].addValue((int)(a));
				break;
			}
			index++;
			a = a / 10000;
		}
		
		numberPlusOrdering(money);
	}
	
	
	
	/**
	 * One ascending carry pass: a carry that lifts slot i+1 past 9999 is handled on the next
	 * iteration, so a single pass settles the array. The clamp matches calculatePlus(int[]), and
	 * its overflow restore always writes money from temp_money, whatever array was passed.
	 */
	public void numberPlusOrdering(ShiledData[] m_data) {
		for(int i=0;i<m_data.length-1;i++) {
			
			if(i < m_data.length-1) {
				if(m_data[i].getValue() / 10000 > 0) {
					m_data[i+1].addValue(m_data[i].getValue()/10000);
					m_data[i].setValue(m_data[i].getValue() % 10000);
				}
			}
		}
		
		for(int i=0;i<m_data.length;i++) {
			if(i == m_data.length-1) {
				if(m_data[i].getValue() > 2000000000 || m_data[i].getValue() < 0) {
					m_data[i].setValue(2000000000);
					Log.e("overflow", "정렬");
					for(int j=0;j<13;j++) {
						money[j].setValue(temp_money[j].getValue());
					}
				}
			}
			else {
				if(m_data[i].getValue() < 0) {
					m_data[i].setValue(0);
				}
			}
		}
	}
	
	/**
	 * Subtracts a[i] from each of the 13 slots, so a needs at least 13 elements. Each slot borrows
	 * at most once: with slots and a[i] in 0..9999 the result is at least -10000 and one borrow
	 * brings it back into range, e.g. 200 - 500 = -300 becomes 9700 and the next slot drops by 1.
	 * The top slot never borrows and may go negative, which the bankruptcy checks read as debt.
	 */
	public void calculateMinus(int[] a) {
		
		for(int i=0;i<money.length;i++) {
			
			money[i].addValue(-a[i]);
			
			if(i < money.length-1) {
				if(money[i].getValue() < 0) {
					money[i].addValue(10000);
					money[i+1].addValue(-1);
				}
			}
		}
	}
	
	/**
	 * Splits a into base-10000 groups as calculatePlus(long) does and subtracts them, then runs
	 * one borrow pass over the lower 12 slots; the top slot can end negative.
	 */
	public void calculateMinus(long a) {
		int index = 0;
		
		while(true) {
			if(a / 10000 > 0) {
				money[index].addValue(-(int)(a % 10000));
			}
			else {
				money[index].addValue((int)-(a));
				break;
			}
			index++;
			a = a / 10000;
		}
		
		for(int i=0;i<money.length-1;i++) {
			
			if(money[i].getValue() < 0) {
				money[i].addValue(10000);
				money[i+1].addValue(-1);
			}
		}
	}
	
	/**
	 * The whole amount comes off slot 0 and each slot borrows 10000 at most once, so slot 0 ends
	 * non-negative only when a is at most money[0] + 10000.
	 */
	public void calculateMinus(int a) {
		money[0].addValue(-a);
		
		for(int i=0;i<money.length-1;i++) {
			
			if(money[i].getValue() < 0) {
				money[i].addValue(10000);
				money[i+1].addValue(-1);
			}
		}
	}
	
	/**
	 * Draws the two most significant groups of the balance; lower groups are not shown. unit_img
	 * is a strip of 13 unit frames and number_img a strip of 10 digit frames.
	 */
	public void drawMoney(Canvas canvas, Paint paint, Bitmap number_img, int number_space, Bitmap unit_img, float _x, float _y, int align) {
		
		int unit_w = unit_img.getWidth() / 13;
		int unit_h = unit_img.getHeight();
		
		int number_w = number_img.getWidth() / 10;
		int number_h = number_img.getHeight();
		
		int num_1 = 0, num_2 = 0;
		int size = 12;
		
		// Finds the top slot with a nonzero display value: num_1 is that group, num_2 the one
		// below, and size = 12 - i picks its unit frame, so the lower group uses frame size+1.
		// Example: slot 3 = 12 and slot 2 = 345 give num_1 12 with frame 9 and num_2 345 with
		// frame 10. If only slot 0 is nonzero num_1 stays 0; if all are zero both stay 0 and size
		// stays 12.
		for(int i=money.length-1;i>=0;i--) {
			
			if(money[i].getDisplayValue() > 0) {
				
				if(i > 0) {
					
					num_1 = money[i].getDisplayValue();
					num_2 = money[i-1].getDisplayValue();
					size = money.length-1-i;
					
					break;
				}
				else {
					num_2 = money[i].getDisplayValue();
					size = money.length-1-i;
					
					break;
				}
			}
		}
		
		
		// align 0 lays groups out leftwards from _x by subtracting widths; any other value lays
		// them out rightwards by adding digit counts times number_w + number_space. Frame 12, the
		// strip's last, is drawn once more at the end whenever the lowest drawn group did not
		// already use it.
		if(align == 0) {
		
			if(num_1 == 0) {
				
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_2, _x-2, _y+unit_h/2-number_h/2, 0, number_space);
				
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x, _y, unit_w, unit_h, size*unit_w, 0);
				
				if(size < money.length-1) {
					Utils_Draw.drawClipImage(canvas, paint, unit_img, _x, _y, unit_w, unit_h, (money.length-1)*unit_w, 0);
				}
			}
			else if(num_2 == 0) {
				
				float temp_x = _x-unit_w;
				
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_1, _x-2-unit_w, _y+unit_h/2-number_h/2, 0, number_space);
				
				Utils_Draw.drawClipImage(canvas, paint, unit_img, temp_x, _y, unit_w, unit_h, size*unit_w, 0);
				
				if(size < money.length-1) {
					Utils_Draw.drawClipImage(canvas, paint, unit_img, _x, _y, unit_w, unit_h, (money.length-1)*unit_w, 0);
				}
			}
			else {
				
				// Positions back off from _x by the digit width of num_2, a 5-pixel gap and one
				// unit frame, plus one more unit frame when the trailing frame 12 will also be
				// drawn.
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_1, _x-2+(size+1<money.length-1?-unit_w:0)-(""+num_2).length()*(number_w+number_space)-5-unit_w-2, _y+unit_h/2-number_h/2, 0, number_space);
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x-2+(size+1<money.length-1?-unit_w:0)-(""+num_2).length()*(number_w+number_space)-5-unit_w, _y, unit_w, unit_h, size*unit_w, 0);
				
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_2, _x-2+(size+1<money.length-1?-unit_w:0), _y+unit_h/2-number_h/2, 0, number_space);
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(size+1<money.length-1?-unit_w:0), _y, unit_w, unit_h, (size+1)*unit_w, 0);
				
				if(size+1 < money.length-1) {
					Utils_Draw.drawClipImage(canvas, paint, unit_img, _x, _y, unit_w, unit_h, (money.length-1)*unit_w, 0);
				}
			}
		}
		else {
			if(num_1 == 0) {
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_2, _x-2, _y+unit_h/2-number_h/2, 1, number_space);
				
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(""+num_2).length()*(number_w+number_space), _y, unit_w, unit_h, size*unit_w, 0);
				
				if(size < money.length-1) {
					Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(""+num_2).length()*(number_w+number_space), _y, unit_w, unit_h, (money.length-1)*unit_w, 0);
				}
			}
			else if(num_2 == 0) {
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_1, _x-2, _y+unit_h/2-number_h/2, 1, number_space);
				
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(""+num_1).length()*(number_w+number_space), _y, unit_w, unit_h, size*unit_w, 0);
				
				if(size < money.length-1) {
					Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(""+num_1).length()*(number_w+number_space) + unit_w, _y, unit_w, unit_h, (money.length-1)*unit_w, 0);
				}
			}
			else {
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_1, _x-2, _y+unit_h/2-number_h/2, 1, number_space);
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x-2+(""+num_1).length()*(number_w+number_space), _y, unit_w, unit_h, size*unit_w, 0);
				
				Utils_Draw.drawNUMBER(canvas, paint, number_img, num_2, _x+(""+num_1).length()*(number_w+number_space)+unit_w+5, _y+unit_h/2-number_h/2, 1, number_space);
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(""+num_2).length()*(number_w+number_space)+unit_w+5+(""+num_1).length()*(number_w+number_space), _y, unit_w, unit_h, (size+1)*unit_w, 0);
				
				if(size+1 < money.length-1) {
					Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(""+num_2).length()*(number_w+number_space)+unit_w+5+(""+num_1).length()*(number_w+number_space)+unit_w, _y, unit_w, unit_h, (money.length-1)*unit_w, 0);
				}
			}
		}
	}
	
	
	/**
	 * Same two-group layout as drawMoney, but unit_img has 4 frames, num_2 holds the higher group
	 * and num_1 the lower, and the stored slots are first folded into one long.
	 */
	public void drawBestScore(Canvas canvas, Paint paint, Bitmap number_img, int number_space, Bitmap unit_img, float _x, float _y) {
		
		int unit_w = unit_img.getWidth() / 4;
		int unit_h = unit_img.getHeight();
		
		int number_w = number_img.getWidth() / 10;
		int number_h = number_img.getHeight();
		
		long num_1 = 0, num_2 = 0;
		int size = 1;
		
		long bestMoney = 0;
		
		long temp_value = 1;
		
		// Slot i is weighted by 10000^i, e.g. slots 6789, 2345 and 1 give 123456789.
		for(int i=0;i<bestScore.length;i++) {
			bestMoney += bestScore[i].getDisplayValue() * temp_value;
			
			temp_value *= 10000;
		}
		
		// Negative or too-large totals are shown as 9,000,000,000,000,000,000.
		if(bestMoney < 0 || bestMoney > 9000000000000000000L) {
			bestMoney = 9000000000000000000L;
		}
		
		// Picks the top group and the 4 digits below it; thresholds 10^16, 10^12, 10^8 and 10^4
		// map to unit frames 0, 1, 2 and 3. Example: 123456789 gives num_2 1, num_1 2345 and size
		// 2, dropping 6789. Under 10^4 num_2 is 0, size is 4 and no unit frame is drawn; at 10^16
		// and above num_2 takes every digit above the lowest 16.
		if(bestMoney >= 10000000000000000L) {
			num_2 = (int)(bestMoney/10000000000000000L);
			num_1 = (int)((bestMoney%10000000000000000L)/(1000000000000L));
			size = 0;
		}
		else if(bestMoney >= 1000000000000L) {
			num_2 = (int)(bestMoney/1000000000000L);
			num_1 = (int)((bestMoney%1000000000000L)/(100000000));
		}
		else if(bestMoney >= 100000000) {
			num_2 = (int)(bestMoney/100000000);
			num_1 = (int)((bestMoney%100000000)/(10000));
			size = 2;
		}
		else if(bestMoney >= 10000) {
			num_2 = (int)(bestMoney/10000);
			num_1 = (int)(bestMoney%10000);
			size = 3;
		}
		else {
			num_2 = 0;
			num_1 = (int)(bestMoney);
			size = 4;
		}
		
		
		if(num_2 == 0) {
			
			Utils_Draw.drawNUMBER(canvas, paint, number_img, num_1, _x-2, _y+unit_h/2-number_h/2, 0, number_space);
			
			if(size < 4) {
				Utils_Draw.drawClipImage(canvas, paint, unit_img, _x, _y, unit_w, unit_h, size*unit_w, 0);
			}
		}
		else if(num_1 == 0) {
			
			float temp_x = _x-unit_w;
			
			Utils_Draw.drawNUMBER(canvas, paint, number_img, num_2, _x-2-unit_w, _y+unit_h/2-number_h/2, 0, number_space);
			
			Utils_Draw.drawClipImage(canvas, paint, unit_img, temp_x, _y, unit_w, unit_h, size*unit_w, 0);
			
		}
		else {
			
			Utils_Draw.drawNUMBER(canvas, paint, number_img, num_2, _x-2+(size+1<4?-unit_w:0)-(""+num_1).length()*(number_w+number_space)-5-unit_w-2, _y+unit_h/2-number_h/2, 0, number_space);
			Utils_Draw.drawClipImage(canvas, paint, unit_img, _x-2+(size+1<4?-unit_w:0)-(""+num_1).length()*(number_w+number_space)-5-unit_w, _y, unit_w, unit_h, size*unit_w, 0);
			
			Utils_Draw.drawNUMBER(canvas, paint, number_img, num_1, _x-2+(size+1<4?-unit_w:0), _y+unit_h/2-number_h/2, 0, number_space);
			Utils_Draw.drawClipImage(canvas, paint, unit_img, _x+(size+1<4?-unit_w:0), _y, unit_w, unit_h, (size+1)*unit_w, 0);
		}
	}
	
	
	/**
	 * Draws the num argument at (_x, _y); the stored streak fields are not read here.
	 */
	public void drawBestStreak_Win(Canvas canvas, Paint paint, Bitmap bm, int unitSize, int num, float _x, float _y) {
		
		Utils_Draw.drawNUMBER(canvas, paint, bm, num, _x, _y, 0, 0);
	}
	
	
	
	
	/**
	 * Decrypts the file named save_player_data plus fileIndex with GameInfo.USER_KEY and, when
	 * that succeeds, reads 49 ints in the same order writePlayerData writes them.
	 */
	public void readPlayerData(int fileIndex) {
		
		byte[] load_player_data = AES.dataDecryption(Utils.file_Read("save_player_data" + fileIndex), GameInfo.USER_KEY);
		
		if(load_player_data != null) {
			
			int index;
			
			index = 0;
			
			win.setValue(Utils.getInt(load_player_data, index));
			index += 4;
			lose.setValue(Utils.getInt(load_player_data, index));
			index += 4;
			
			for(int i=0;i<13;i++) {
				money[i].setValue(Utils.getInt(load_player_data, index));
				index += 4;
			}
			
			for(int i=0;i<6;i++) {
				bestScore[i].setValue(Utils.getInt(load_player_data, index));
				index += 4;
			}
			
			bestStreak_Win.setValue(Utils.getInt(load_player_data, index));
			index += 4;
			streak_Win.setValue(Utils.getInt(load_player_data, index));
			index += 4;
			
			
			for(int i=0;i<item_Count.length;i++) {
				item_Count[i].setValue(Utils.getInt(load_player_data, index));
				index += 4;
			}
			for(int i=0;i<13;i++) {
				temp_money[i].setValue(Utils.getInt(load_player_data, index));
				index += 4;
			}
			
			// The CRC32 of the first 196 bytes must equal the long stored right after them; on
			// mismatch GameInfo.isHack is set unless GameInfo.isDataDownLoading is true, and the
			// values already loaded stay in place.
			crc32.reset();
			crc32.update(load_player_data, 0, index);
			
			if(crc32.getValue() != Utils.getLong(load_player_data, index)) {
				if(GameInfo.isDataDownLoading == false) {
					GameInfo.isHack = true;
				}
			}
		}
		
		else {
			
			// When decryption returns null every field is zeroed and a fresh save is written at
			// once, so the next read finds a file.
			win.setValue(0);
			lose.setValue(0);
			
			streak_Win.setValue(0);
			bestStreak_Win.setValue(0);
			
			Utils.array_Init(money, 0);
			Utils.array_Init(bestScore, 0);
			Utils.array_Init(item_Count, 0);
			Utils.array_Init(temp_money, 0);
			
			writePlayerData(fileIndex);
		}
		
	}
	
	
	/**
	 * Serialises in the order readPlayerData expects into a 204-byte buffer, appends the CRC32 of
	 * the first 196 bytes as a long, then encrypts and writes the whole buffer.
	 */
	public void writePlayerData(int fileIndex) {
		
		byte[] save_player_data = new byte[save_player_data_length];
		
		
		int index;
		
		index = 0;
		
		Utils.setInt(save_player_data, index, win.getValue());
		index += 4;
		Utils.setInt(save_player_data, index, lose.getValue());
		index += 4;
		
		for(int i=0;i<13;i++) {
			Utils.setInt(save_player_data, index, money[i].getValue());
			index += 4;
		}
		
		for(int i=0;i<6;i++) {
			Utils.setInt(save_player_data, index, bestScore[i].getValue());
			index += 4;
		}
		
		Utils.setInt(save_player_data, index, bestStreak_Win.getValue());
		index += 4;
		Utils.setInt(save_player_data, index, streak_Win.getValue());
		index += 4;
		
		
		for(int i=0;i<item_Count.length;i++) {
			Utils.setInt(save_player_data, index, item_Count[i].getValue());
			index += 4;
		}
		
		for(int i=0;i<13;i++) {
			Utils.setInt(save_player_data, index, temp_money[i].getValue());
			index += 4;
		}
		
		
		crc32.reset();
		
		crc32.update(save_player_data, 0, index);
		
		Utils.setLong(save_player_data, index, crc32.getValue());
		
		Utils.file_Write(AES.dataEncryption(save_player_data, GameInfo.USER_KEY), "save_player_data" + fileIndex);
	}

}
