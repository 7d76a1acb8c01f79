package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Play state that plays the shin bonus board animation and applies the chosen bonus partway
 * through it. ani_Count drives both the logic step and the drawn frame.
 */
public class Play_WAIT implements PlayState {
	
	/**
	 * Frame counter. Effects are applied at frame 12, the run ends at 20, and chained bonuses
	 * restart at 2.
	 */
	private int ani_Count;
    private Bitmap flipBitmap;
    /**
     * Bonus queued to play after currBonus finishes. 99 means nothing is queued.
     */
    private byte nextBonus;
	/**
	 * Bonus being shown and applied, 0 to 6. The drawing code maps 3 to 6 onto image indices by
	 * offset, so the range matters.
	 */
	private byte currBonus;
	private int state;
    
    private PlayView playView;
    private MyGameViewer myGameViewer;

    /**
     * Advances the bonus animation by one frame. The effect fires only on the step where ani_Count
     * is exactly 12, so each bonus is applied once per run.
     */
    void runSHIN_BONUS_USE(){
		int player;
		
        // player is the opponent's index, the side whose eaten cards are taken.
        if(WhaToo.now_player==1) player=0;
        else player=1;
		
        if(ani_Count==12){
        	switch(this.currBonus){
        	case 0:
		    	//상대가 먹은 패가 모두 없어질 때까지 가져온다.
        		while(!(WhaToo.eat_count[player][0]==0 && WhaToo.eat_count[player][1]==0 && WhaToo.eat_count[player][2]==0 &&
		    			WhaToo.eat_count[player][3]==0 && WhaToo.eat_count[player][4]==0 && WhaToo.eat_count[player][5]==0)){
		        	WhaToo.plus_other_check[0][0]=WhaToo.pick_Kwang(0);
		        	WhaToo.plus_other_check[1][0]=WhaToo.pick_Ten(0, 1);
			    	WhaToo.plus_other_check[2][0]=WhaToo.pich_Five(0, 3);
			    	// afterSHIN_BONUS_USE runs when plus_p_Check is true or any pick slot holds
			    	// something other than 99.
			    	if(WhaToo.plus_p_Check((byte)0, (byte)1, (byte)1) ||
			    			(WhaToo.plus_other_check[0][0]!=99 || WhaToo.plus_other_check[1][0]!=99 || WhaToo.plus_other_check[2][0]!=99)){
						afterSHIN_BONUS_USE();
			    	}
        		}
        		break;
        	case 1:
		    	//광, 열끗, 띠, 피를 한 장씩 가져온다.
        		{
		        	WhaToo.plus_other_check[0][0]=WhaToo.pick_Kwang(0);
		        	WhaToo.plus_other_check[1][0]=WhaToo.pick_Ten(0, 1);
			    	WhaToo.plus_other_check[2][0]=WhaToo.pich_Five(0, 3);
			    	if(WhaToo.plus_p_Check((byte)0, (byte)1, (byte)1) ||
			    			(WhaToo.plus_other_check[0][0]!=99 || WhaToo.plus_other_check[1][0]!=99 || WhaToo.plus_other_check[2][0]!=99)){
						afterSHIN_BONUS_USE();
			    	}
        		}
        		break;
	        case 2:
	        	//배수를 5배로 한다.
	        	WhaToo.item_double[WhaToo.now_player]=WhaToo.item_double[WhaToo.now_player]*5;
            	break;
        	case 3:
        		//광패를 모두 가져온다.
        		while(WhaToo.eat_count[player][0]!=0){
        			WhaToo.plus_other_check[0][0]=WhaToo.pick_Kwang(0);
			    	afterSHIN_BONUS_USE();
        		}
        		break;
        	case 4:
        		//열끗을 모두 가져온다.
        		while(WhaToo.eat_count[player][1]!=0){
			        WhaToo.plus_other_check[1][0]=WhaToo.pick_Ten(0, 1);
			    	afterSHIN_BONUS_USE();
        		}
        		break;
        	case 5:
        		//띠를 모두 가져온다.
        		while(WhaToo.eat_count[player][2]!=0){
		        	WhaToo.plus_other_check[2][0]=WhaToo.pich_Five(0, 3);
			    	afterSHIN_BONUS_USE();
        		}
        		break;
        	case 6:
		    	//피를 모두 가져온다.
        		while(WhaToo.eat_count[player][3]!=0 || WhaToo.eat_count[player][4]!=0 || WhaToo.eat_count[player][5]!=0){
			    	if(WhaToo.plus_p_Check((byte)0, (byte)1, (byte)1) ||
			    			(WhaToo.plus_other_check[0][0]!=99 || WhaToo.plus_other_check[1][0]!=99 || WhaToo.plus_other_check[2][0]!=99)){
						afterSHIN_BONUS_USE();
			    	}
        		}
        		break;
        	}
        }
		
        // Incremented after the effect check, so frame 12 is seen exactly once per run.
        ani_Count++;
	    
	    if(ani_Count>=20){
	    	// A queued bonus restarts at frame 2, which skips the panel opening frames 0 and 1 but
	    	// replays the light frames.
	    	if(this.nextBonus!=99){
	        	//다음 신보너스로 넘어간다.
	    		this.currBonus=this.nextBonus;
	    		this.nextBonus=99;
	    		ani_Count=2;
	    	}
	    	else{
		        // Item slot 10 is spent only once, after the last chained bonus, not once per
		        // bonus.
		        myGameViewer.player[0].item_Count[10].addValue(-1);		//아이템카운트 1감소
	    		ani_Count=0;
		        // Both gauges are cleared together before leaving the state.
		        WhaToo.shin_gage=0;
	    		WhaToo.fill_shin_gage=0;
		    	this.state=0;
	    	}
	    }
    }
	
	/**
	 * Draws the frame for the current ani_Count. Frames 0 to 8 animate the panel and lights, 9 to
	 * 11 fade in the bonus label, and 12 onward hold it. state 14 adds the card slot effects.
	 */
	void drawSHIN_BONUS(Canvas canvas,Paint paint){
		//바탕 그림 그리기
		this.playView.drawBOTTOM_PAN(canvas, paint);		
        this.playView.drawALL_PAE_WAIT(canvas, paint, GameInfo.cx, GameInfo.cy, ani_Count);
      
	    //배경 음영처리
		Utils_Draw.setColor(paint, 0,0,0);
		paint.setAlpha(120);
		// The 480 by 800 rectangle is centred on (cx, cy), and alpha 120 of 255 dims the board
		// behind the panel.
		Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, 480.0F, 800.0F);
		paint.setAlpha(255);
		
		switch(ani_Count){
		case 0:		//표시판 열림
	        GameInfo.soundManager.playEffect(GameInfo.SoundName.TWINKLE, false);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[21], 276.0F, 327.0F, 0);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[20], 194.0F, 327.0F, 0);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[19], 112.0F, 327.0F, 0);
			break;
		case 1:
			paint.setAlpha(160);
			// The side panels move 42 px inward from frame 0 (276 to 234, 112 to 154), converging
			// on the centre panel at 194.
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[21], 234.0F, 327.0F, 0);
			paint.setAlpha(255);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[20], 194.0F, 327.0F, 0);
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[19], 154.0F, 327.0F, 0);
			paint.setAlpha(255);
			break;
		case 2:
		case 3:
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[20], 194.0F, 327.0F, 0);
			break;
		case 4:		//빛 표시
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[23], 194.0F, 327.0F, 0);
			//왼쪽 빛
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 282.0F, 0);
			break;
		case 5:		//빛 표시
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[24], 194.0F, 327.0F, 0);
			//왼쪽 빛
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 204.0F, 0);
			paint.setAlpha(255);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[29], 136.0F, 182.0F, 0);
			break;
		case 6:		//빛 표시
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[25], 194.0F, 327.0F, 0);
			//왼쪽 빛
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 169.0F, 0);
			paint.setAlpha(255);
			break;
		case 7:		//빛 표시
			// matrix is declared in this case and only reassigned in cases 8 to 11. Those cases
			// compile only because the declaration sits here in the shared switch scope.
			Matrix matrix = new Matrix();  
			matrix.postRotate(90);  
			// The rotated copy is rebuilt on every draw of this frame.
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 87.0F, 138.0F, 0);
			//오른쪽 빛
			paint.setAlpha(160);
			Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[30], 114.0F, 135.0F, 0);
			paint.setAlpha(255);
			break;
		case 8:		//빛 표시
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 70.0F, 120.0F, 0);
			//오른쪽 빛
			paint.setAlpha(160);
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 87.0F, 138.0F, 0);
			paint.setAlpha(255);
			break;
		case 9:
			//빛 표시
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[26], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[27], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[28], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[26], 180.0F, 195.0F, 0);
				// Bonuses 3 to 6 use image indices 39 to 42 on this frame, so bonus 5 uses 41.
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+39], 105.0F, 179.0F, 0);
				break;
			}
			//왼쪽 빛
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 65.0F, 105.0F, 0);
			//오른쪽 빛
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 100.0F, 150.0F, 0);
			break;
		case 10:
			//빛 표시
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[37], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[38], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 180.0F, 195.0F, 0);
				// On later frames the same bonuses use indices 32 to 35, so bonus 5 uses 34.
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+32], 110.0F, 179.0F, 0);
				break;
			}
			//왼쪽 빛
			paint.setAlpha(160);
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 30.0F, 105.0F, 0);
			//오른쪽 빛
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 175.0F, 150.0F, 0);
			paint.setAlpha(255);
			break;
		case 11:
			//빛 표시
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[37], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[38], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 180.0F, 195.0F, 0);
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+32], 110.0F, 179.0F, 0);
				break;
			}
			//왼쪽 빛
			paint.setAlpha(80);
			matrix = new Matrix();  
			matrix.postRotate(90);  
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[29], 0, 0, playView.shinGageImg[29].getWidth(), playView.shinGageImg[29].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 10.0F, 105.0F, 0);
			//오른쪽 빛
			flipBitmap = Bitmap.createBitmap(playView.shinGageImg[30], 0, 0, playView.shinGageImg[30].getWidth(), playView.shinGageImg[30].getHeight(), matrix, false);  
			Utils_Draw.drawImage(canvas, paint, flipBitmap, 195.0F, 150.0F, 0);
			paint.setAlpha(255);
			break;
		default:
			// Frames 12 to 19 keep the final label on screen while the effect is applied and the
			// run counts to 20.
			if(ani_Count>=12)
			switch(this.currBonus){
			case 0:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 140.0F, 195.0F, 0);
				break;
			case 1:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[37], 90.0F, 195.0F, 0);
				break;
			case 2:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[38], 140.0F, 195.0F, 0);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[36], 180.0F, 195.0F, 0);
				Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[this.currBonus-3+32], 110.0F, 179.0F, 0);
				break;
			}
			break;
		}
		// The card slot effects show only in state 14. The four x positions, 48, 154, 266 and 403,
		// are the slots: bonuses 0 and 1 light all four, bonuses 3 to 6 light one each in order,
		// and bonus 2 lights none.
		if(state==14){
            if(ani_Count==11){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 48.0F,45.0F, 3);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 154.0F,45.0F, 3);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 266.0F,45.0F, 3);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 )Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[12], 403.0F,45.0F, 3);
            }
            else if(ani_Count==12){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 48.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 48.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 154.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 154.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 266.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 266.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[13], 403.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[17], 403.0F,45.0F, 3);
				}
            }
            else if(ani_Count==13){
				// The item sound is tied to frame 13, one step after the effect is applied at 12.
				GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 48.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 48.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 154.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 154.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 266.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 266.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[14], 403.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 403.0F,45.0F, 3);
				}
            }
            else if(ani_Count==14){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 48.0F,45.0F, 3);
					// Image 18 is drawn 45 px lower than on frame 13 (45 to 90), so it drops as
					// the slot closes.
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 48.0F,90.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 154.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 154.0F,90.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 266.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 266.0F,90.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[15], 403.0F,45.0F, 3);
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[18], 403.0F,90.0F, 3);
				}
            }
            else if(ani_Count==15){
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==3 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 48.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==4 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 154.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==5 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 266.0F,45.0F, 3);
				}
				if(this.currBonus==0 || this.currBonus==1 || this.currBonus==6 ){
					Utils_Draw.drawImage(canvas, paint, playView.shinGageImg[16], 403.0F,45.0F, 3);
				}
            }
		}
	}
}
