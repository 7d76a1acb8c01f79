package kr.co.zenderex.MatDoSa_GG;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Renders one frame for the current value of state; each case label carries its mode name as an
 * inline tag, and values with no case (18, 26, 33 to 35, above 36) draw nothing.
 */
public class Play_WAIT implements PlayState {
  private int state;
  
  private MyGameViewer myGameViewer;
  private PlayView playView;
  
  private int ani_Count;
  private int win_ani;
  private int item_select;
  private int opa_Count;
  
  private byte eatViewSelect;
 
  /**
   * Holds only the most recent mirrored explanation bubble; each frame that shows a right-hand
   * bubble replaces it with a fresh mirrored copy.
   */
  private Bitmap flipBitmap;

  @Override
  public void draw(Canvas canvas, Paint paint)
  {
    
    switch(state)
    {
      case 0 : // GAME_WAIT
        drawGAME_WAIT(canvas, paint);
        break;
      case 1 : // RESULT
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        // Board first, then a black layer at alpha 120 over the 480x800 area centred on (cx, cy),
        // so the board is dimmed but the window drawn afterwards is not; alpha goes back to 255 so
        // later draws stay opaque.
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, 480, 800);
        paint.setAlpha(255);
        myGameViewer.drawWindow1(canvas, paint, 240, 153, 440);
        // While win_ani is below 1 only the empty window is drawn, and the increment below counts
        // it up by one per frame.
        if(win_ani >= 1)
        {
          // the window slides in: first visible frame is drawn 30px higher
          if(win_ani == 1)
          { 
            canvas.save();
            canvas.translate(0, -30);
          }
          
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[5], 169, 221, 0);	// 승점 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[6], 169, 289, 0);	// 획득 점수 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[10], 149, 357, 0);	// 매판비율 option 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[11], 169, 425, 0);	// 다음 결과창 이미지
          Utils_Draw.drawImage(canvas, paint, playView.subTitleImg[7], 169, 493, 0);	// 종료 이미지
          
          // Must come before win_ani is overwritten: the save above depends on win_ani being 1,
          // and testing it again after the assignment would leave that save unmatched.
          if(win_ani == 1)
            canvas.restore();
          
          // Together with the increment below this pins win_ani at 3 after the first content
          // frame, so the 30px offset is applied exactly once. Example: 0 draws no content, then 1
          // draws raised content, then 3 forever.
          win_ani = 2;
        }
        
        win_ani++;
        break;
      case 2 : // EAT
        playView.drawDETAIL_EAT_PAE(canvas, paint, GameInfo.cx, GameInfo.cy, eatViewSelect);
        break;
      case 3 : // START_ANIMATION
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        // Two panels open in sequence: the upper panel uses ani_Count 1 to 3 and the lower one 4
        // to 6. Because the upper branch tests >= 3, it stays drawn while the lower panel
        // animates.
        if(ani_Count == 1)
        {
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy-177,  4);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy-177, 0);
          
        }else if(ani_Count == 2)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy-177-80,  4);
          // Opening frame: 8 strips of 20px fill the 160px between the top cap at -80 and the
          // bottom cap at +80.
          for(int i=0; i<8; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy-177-80+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy-177+80, 0);
          
        }else if(ani_Count >= 3)
        {
          // Settled frame: 7 strips of 20px fill the 140px between -70 and +70, and the panel
          // contents appear only from here on.
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy-177-70,  4);
          for(int i=0; i<7; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy-177-70+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy-177+70, 0);
         
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[5], GameInfo.cx, GameInfo.cy-177-70-71,  1);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[6], GameInfo.cx-148, GameInfo.cy-177-70-71+28,  0);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[8], GameInfo.cx+60, GameInfo.cy-177-70-71+28+12,  0);
          // Picks one 76x60 cell from a horizontal strip. A value of 2 selects the first cell and
          // 4 selects x = 152, so m_mission_double[0] is expected to be at least 2.
          Utils_Draw.drawClipImage(canvas, paint,
            playView.gameImg[9],
            GameInfo.cx+60 + 37,
            GameInfo.cy-177-70-71 + 28 + 2,
            76,
            60,
            0 + (WhaToo.m_mission_double[0]-2)*76,
            0);
          
          Utils_Draw.setColor(paint, 162, 162, 162);
          // The grey frame is 334x133 and the lighter fill is 328x127 drawn 3px in on every side,
          // leaving a 3px border around the card row.
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-150-9-8, GameInfo.cy-177-70-71 + 124-8, 334, 133);
          
          Utils_Draw.setColor(paint, 215, 216, 216);
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-150-9-5, GameInfo.cy-177-70-71 + 124-5, 328, 127);
          // Four cards start at cx-159, 81px apart; mission_main[i][0] must be a valid index into
          // b_cardImg.
          for(int i=0; i<4; i++)
            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_main[i][0]], GameInfo.cx-150-9+81*i, GameInfo.cy-177-70-71 + 124, 0);
        }
        if(ani_Count == 4)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy+143,  4);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy+143, 0);
          
        }else if(ani_Count == 5)
        {
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy+143-80,  4);
          for(int i=0; i<8; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy+143-80+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy+143+80, 0);
          
        }else if(ani_Count >= 6)
        {
          // The lower panel is the same as the upper one, shifted to cy+143. Its frame is narrower
          // (253 wide) and holds three cards from mission_sub with s_mission_double as the cell
          // selector.
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[2], GameInfo.cx-212, GameInfo.cy+143-70,  4);
          for(int i=0; i<7; i++)
            Utils_Draw.drawImage(canvas, paint, playView.gameImg[3], GameInfo.cx-212, GameInfo.cy+143-70+i*20, 0);
          
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[4], GameInfo.cx-212, GameInfo.cy+143+70, 0);
          
          Utils_Draw.setColor(paint, 162, 162, 162);
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-75-6-37-8, GameInfo.cy+143-70-71 + 124-8, 253, 133);
          
          Utils_Draw.setColor(paint, 215, 216, 216);
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-75-6-37-5, GameInfo.cy+143-70-71 + 124-5, 247, 127);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[5], GameInfo.cx, GameInfo.cy+143-70-71,  1);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[7], GameInfo.cx-148, GameInfo.cy+143-70-71 + 28,  0);
          Utils_Draw.drawImage(canvas, paint, playView.gameImg[8], GameInfo.cx+60, GameInfo.cy+143-70-71+28+12,  0);
          Utils_Draw.drawClipImage(canvas, paint, 
            playView.gameImg[9], GameInfo.cx+60+37, GameInfo.cy+143-70-71 + 28+2,
            76,
            60,
            0 + (WhaToo.s_mission_double[0]-2)*76, 
            0);
          for(int i=0; i<3; i++)
            Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.mission_sub[i][0]], GameInfo.cx-75-6+81*i, GameInfo.cy+143-70-71 + 124,  1);
        }
        
        break;
      case 6 : // USE_ITEM_SEL
      case 4 : // USE_ITEM
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, 480, 800);
        paint.setAlpha(255);
        
        Utils_Draw.drawImage(canvas, paint, playView.itemImg[2], 5, 200, 0);
        
        int n;
        for(int itemSelectCount1 = 0; itemSelectCount1 < 6; itemSelectCount1++)
        {
          // the first four slots show items 3..0 in reverse order
          n = ((itemSelectCount1 < 4) ? 3 - itemSelectCount1 : itemSelectCount1);
          // Sheet layout: itemImg[0] is 5 columns by 2 rows, with items 0-4 in row 0 and items 5-9
          // in row 1. Slot 5 shows item 5, so its source is column 0, row 1.
          if(myGameViewer.player[0].item_Count[n].getDisplayValue() > 0)
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], (46+(itemSelectCount1%6)*66.2f), 254, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2,((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }else
          {
            // Source offsets are computed from itemImg[0]'s size even though itemImg[1] is drawn,
            // so both sheets must have the same dimensions.
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (46+(itemSelectCount1%6)*66.2f), 254, playView.itemImg[1].getWidth()/5, playView.itemImg[1].getHeight()/2, ((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }
          // While itemUse_time[0] is above 0, every first-row item except 5 gets the itemImg[1]
          // overlay; when it is 0, only item 5 does. Item 5 and the others are therefore never
          // shown as available at the same time.
          if(WhaToo.itemUse_time[0] > 0 && n != 5)
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (46+(itemSelectCount1%6)*66.2f), 254, playView.itemImg[1].getWidth()/5, playView.itemImg[1].getHeight()/2, ((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }
          if(WhaToo.itemUse_time[0] == 0 && n == 5)
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (46+(itemSelectCount1%6)*66.2f), 254,	playView.itemImg[1].getWidth()/5,	playView.itemImg[1].getHeight()/2, ((n%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount1/5)*playView.itemImg[0].getHeight()/2);
          }
          Utils_Draw.drawNUMBER(canvas, paint, playView.itemImg[7], myGameViewer.player[0].item_Count[n].getDisplayValue(), (itemSelectCount1%6)*66+99, 323, 0, -2);
          Utils_Draw.drawImage(canvas, paint, playView.itemImg[6], ((n%6)*66+60), 326, 2);
        }
        
        // item_select holds an item number, not a slot. Only the matching item gets a bubble, and
        // the reverse mapping turns it back into a slot position. Example: item 1 sits in slot 2
        // (x = 178), and its bubble is at x = 2*66+6 = 138.
        for(int itemSelectCount2 = 0; itemSelectCount2 < 6; itemSelectCount2++)
        {
          if(itemSelectCount2 != item_select)
            continue;
          
          {
            // opa_Count fades the bubble in; any value above 255 is held at full opacity.
            paint.setAlpha( (opa_Count > 255 ? 255 : opa_Count) );
            // Items 4 and 5 sit at the right edge, so their bubble is mirrored and moved 130px
            // left. For item 5 that gives x = 5*66+6-130 = 206.
            if(itemSelectCount2 > 3)
            {
              // mirrored explanation bubble for the right-hand slots
              Matrix matrix1 = new Matrix();
              matrix1.preScale(-1f, 1f);
              // createBitmap applies the -1 horizontal scale and returns a left-right mirror with
              // the same width and height as the source.
              flipBitmap = Bitmap.createBitmap(playView.itemImg[3], 0, 0, playView.itemImg[3].getWidth(), playView.itemImg[3].getHeight(), matrix1, false);
              Utils_Draw.drawImage(canvas, paint, flipBitmap, (((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2)%6)*66 + 40+6 - 40 - 130, 140, 0);
              
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount2], 
                (float)(((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2)%6)*66+46 - 40 + 34 - 130, 174,	10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            else
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[3], ((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2)%6 * 66 + 46 - 40, 140, 0);
              
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount2], 
                (float) (((itemSelectCount2 < 4) ? 3 - itemSelectCount2 : itemSelectCount2) % 6) * 66 + 46 - 40 + 34 , 174, 10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            paint.setAlpha(255);
          }
        }
        
        // Second row: items 6-9 in natural order, starting at x = 113. Their sheet cells are
        // column k%5 in row 1, so item 6 is column 1 and item 9 is column 4.
        for(int itemSelectCount3 = 6; itemSelectCount3 < 10; itemSelectCount3++)
        {
          if(myGameViewer.player[0].item_Count[itemSelectCount3].getDisplayValue() > 0)
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], (113+((itemSelectCount3-6)%4)*66.2f), 357, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((itemSelectCount3%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount3/5)*playView.itemImg[0].getHeight()/2);
          }else
          {
            Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[1], (113+((itemSelectCount3-6)%4)*66.2f),	 357, playView.itemImg[1].getWidth()/5, playView.itemImg[1].getHeight()/2, ((itemSelectCount3%5)*playView.itemImg[0].getWidth()/5), (itemSelectCount3/5)*playView.itemImg[0].getHeight()/2);
          }
          if(itemSelectCount3 == item_select)
          {
            paint.setAlpha( opa_Count > 255 ? 255 : opa_Count );
            // Item 9 is the rightmost tile in this row, so its bubble is mirrored and moved 130px
            // left, like items 4 and 5 in the first row.
            if(itemSelectCount3 == 9)
            {
              Matrix matrix2 = new Matrix();
              matrix2.preScale(-1f, 1f);
              flipBitmap = Bitmap.createBitmap(playView.itemImg[3], 0, 0, playView.itemImg[3].getWidth(), playView.itemImg[3].getHeight(), matrix2, false);
              Utils_Draw.drawImage(canvas, paint, flipBitmap, ((itemSelectCount3-6)%4)*66 + 40+6+65 - 40 - 130, 246, 0); 
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount3], 
                (float)((((itemSelectCount3-6)%4)*66+40+6+65) - 40 + 34 - 130),	280,	10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            else
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[3], ((itemSelectCount3-6)%4)*66 + 40+6+65 - 40, 246, 0); 
              Utils_Draw.drawString_row2(canvas, paint, 
                GameInfo.itemExplain[itemSelectCount3], 
                (float) (((itemSelectCount3-6)%4)*66+40+6+65 - 40 + 34),	280,	10, 20,
                1, 255, 255, 255, (opa_Count > 255 ? 255 : opa_Count), 20);
            }
            paint.setAlpha(255);
          }
          Utils_Draw.drawNUMBER(canvas, paint, playView.itemImg[7], myGameViewer.player[0].item_Count[itemSelectCount3].getDisplayValue(), ((itemSelectCount3-6)%4)*66+166, 427, 0, -2);
          Utils_Draw.drawImage(canvas, paint, playView.itemImg[6], ((itemSelectCount3-6)%4)*66+126, 431, 2);
        }
        
        // The use animation only exists on top of the item screen, so it is drawn after the whole
        // grid, under an extra black layer at alpha 60.
        if(state == 6)
        {
          Utils_Draw.setColor(paint, 0, 0, 0);
          paint.setAlpha( 60 );
          Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
          paint.setAlpha(255);
          
          // Only first-row items (0 to 5) have a use animation; selecting items 6-9 shows only the
          // dimmed grid.
          if(item_select <= 5)
          {
            if(ani_Count == 0){
              // ani_Count 0 to 2 lifts the tile from y 217 to 187 to 127, and the last step is
              // drawn at alpha 160.
              Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], 46+((item_select<4 ? 3-item_select : item_select)%6)*66, 217, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((item_select%5)*playView.itemImg[0].getWidth()/5), (item_select/5)*playView.itemImg[0].getHeight()/2);
            }else if(ani_Count == 1){
              Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], 46+((item_select<4 ? 3-item_select : item_select)%6)*66, 187, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((item_select%5)*playView.itemImg[0].getWidth()/5), (item_select/5)*playView.itemImg[0].getHeight()/2);
            }else if(ani_Count == 2){
              paint.setAlpha( 160 );
              Utils_Draw.drawClipImage(canvas, paint, playView.itemImg[0], 46+((item_select<4 ? 3-item_select : item_select)%6)*66, 127, playView.itemImg[0].getWidth()/5, playView.itemImg[0].getHeight()/2, ((item_select%5)*playView.itemImg[0].getWidth()/5), (item_select/5)*playView.itemImg[0].getHeight()/2);
              paint.setAlpha(255);
            }else if(ani_Count == 3)
            {
              // The effect is started from draw, so it fires once for every frame drawn while
              // ani_Count is 3.
              GameInfo.soundManager.playEffect(GameInfo.SoundName.USE_ITEM, false);
    
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 52, 106, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 8, 86, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[8], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 18, 121, 0);
            }else if(ani_Count == 4)
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 84, 117, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 28, 132, 0);
            }else if(ani_Count == 5)
            {
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 81, 126, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 41, 153, 0);
            }else if(ani_Count == 6)
            {
              paint.setAlpha( 160 );
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 81, 146, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 41, 173, 0);
              paint.setAlpha(255);
            }else if(ani_Count == 7)
            {
              
              paint.setAlpha( 80 );
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[10], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 - 81, 166, 0);
              Utils_Draw.drawImage(canvas, paint, playView.itemImg[9], 46+((item_select<4 ? 3-item_select : item_select)%6)*66 + 41, 193, 0);
              paint.setAlpha(255);
            }
          }
        }
        break;
      case 20 : // MODE_PURCHASE
        drawMODE_PURCHASE(canvas, paint);
        
        break;
      case 22 : // MODE_PURCHASE_RESULT
        drawMODE_PURCHASE_RESULT(canvas, paint);
        
        break;
      case 19 : // MODE_CHANGE
        drawMODE_CHANGE(canvas, paint);
        
        break;
      case 23 : // PROMOTE_ITEM_CHECK
        drawPROMOTE_ITEM_CHECK(canvas, paint);
        
        break;
      case 25 : // PROMOTE_ITEM_RESULT
        drawPROMOTE_ITEM_RESULT(canvas, paint);
        
        break;
      case 27 : // MODE_ALREADY_BUY
        drawMODE_ALREADY_BUY(canvas, paint);
        
        break;
      case 29 : // HORIGAGE_SEL
        drawHORIGAGE_SEL(canvas, paint);
        
        break;
      case 30 : // HORIGAGE_PURCHASE
        drawHORIGAGE_PURCHASE(canvas, paint);
        
        break;
      case 31 : // HORIGAGE_PURCHASE_RESULT
        drawHORIGAGE_PURCHASE_RESULT(canvas, paint);
        
        break;
      
      
      case 5 : // USE_ITEM_OK
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha( 120 );
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);
        
        // drawWindow4 receives win_ani before the increment: 0, then 1, then 2 on every later
        // frame.
        myGameViewer.drawWindow4(canvas, paint, 240, GameInfo.cy-125, 250, win_ani);
        win_ani++;
        // win_ani reaches 1 only on the frame that started at 0, so the vibration runs once per
        // opening.
        if(win_ani == 1)
        {
          GameInfo.vibratorManager.playVibrator(GameInfo.isVibe, 100L);
        }else if(win_ani > 1)
        {
          Utils_Draw.setColor(paint, 0, 0, 0);
        
          // The message that no card can be taken with the used item is shown only for items 0 to
          // 4; for other items only the button is drawn.
          if(item_select==0||item_select==1||item_select==2||item_select==3||item_select==4){
            Utils_Draw.setColor(paint, 255, 255,255);
            Utils_Draw.drawString(canvas, paint, "사용한 아이템으로", GameInfo.cx, GameInfo.cy-30, 5, 24);
            Utils_Draw.drawString(canvas, paint, "뺏을 수 있는 패 가 없습니다.", GameInfo.cx, GameInfo.cy-30+30, 5, 24);
          }
          
          Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], GameInfo.cx, GameInfo.cy+50, 1);
          // Held at 2 so the next increment gives 3 and stays in this branch, never returning to
          // the vibration branch.
          win_ani = 2;
        }
        break;
      case 7 : // SELECTOR
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha( 120 );
        Utils_Draw.fillRect(canvas, paint, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);
        break;
      case 8 : // EAT_CHECK
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        // Effect state 30 moves only plus_p_check; effect state 34 moves plus_other_check and
        // plus_p_check together. The card positions follow the effect's own frame counter, not
        // ani_Count.
        if(playView.matGoEffect.isState((short) 30))
        {
          if(playView.matGoEffect.returnAniCount() == 1)
          {
            // Cards stack 25px apart, upward for player 0 and downward for any other now_player.
            // Over frames 1 to 4 the offset closes in on its final value: -430, -300, -155, -150
            // for player 0.
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              // 99 marks an empty entry and is skipped, so the arrays can keep a fixed length.
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-430-i*25):(i*25+390)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 2)
          {
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-300-i*25):(i*25+260)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 3)
          {
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-155-i*25):(i*25+115)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() >= 4)
          {
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-150-i*25):(i*25+110)), 0);
            }
          }
        }else if(playView.matGoEffect.isState((short) 34))
        {
          if(playView.matGoEffect.returnAniCount() == 1)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              // Row i of plus_other_check is drawn in column eatPAE_XY[0][i], while plus_p_check
              // always uses column 3. plus_other_check therefore needs no more rows than
              // eatPAE_XY[0] has columns.
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-368-ii*25):(ii*25+342)), 0);
              }
            }
          
            // plus_p_check shares the same offsets as the other rows in this state (-368, -293,
            // -220, -147), so all cards arrive together.
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-368-i*25):(i*25+342)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 2)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-293-ii*25):(ii*25+267)), 0);
              }
            }
          
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-293-i*25):(i*25+267)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() == 3)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-220-ii*25):(ii*25+194)), 0);
              }
            }
          
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-220-i*25):(i*25+194)), 0);
            }
          }else if(playView.matGoEffect.returnAniCount() >= 4)
          {
            for(int i=0; i< WhaToo.plus_other_check.length; i++)
            {
              for(int ii=0; ii<WhaToo.plus_other_check[i].length; ii++)
              {
                if( WhaToo.plus_other_check[i][ii] == 99 )
                    continue;
            
                Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_other_check[i][ii]], GameInfo.cx+WhaToo.eatPAE_XY[0][i], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-147-ii*25):(ii*25+121)), 0);
              }
            }
          
            for(int i=0; i< WhaToo.plus_p_check.length; i++)
            {
              if(WhaToo.plus_p_check[i] == 99)
                continue;
          
              Utils_Draw.drawImage(canvas, paint, playView.b_cardImg[WhaToo.plus_p_check[i]], GameInfo.cx+WhaToo.eatPAE_XY[0][3], GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?(-147-i*25):(i*25+121)), 0);
            }
          }
        }
        
        // Drawn after the flying cards so the effect sits on top of them.
        playView.matGoEffect.draw(canvas, paint);
        break;
      
      case 16 : // CONNECTING
      case 21 : // CONNECTING_LOGOUT
      case 24 : // CONNECTING_GAMEEND
      case 32 : // CONNECTING_ABNORMAL
        // Every connecting state clears the whole GameInfo.width x GameInfo.height area to black;
        // ani_Count drives the connecting animation.
        Utils_Draw.setColor(paint, 0,0,0);
        Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.width, GameInfo.height);
        myGameViewer.drawConnecting(canvas, paint, ani_Count);
        break;
      
      case 9 : // OPTION
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(120);
        Utils_Draw.fillRect(canvas, paint,GameInfo.cx-240,GameInfo.cy-400,480,800);
        paint.setAlpha(255);
        drawOPTION(canvas, paint);
        
        
        break;
      case 10 : // QUIT
        playView.drawBOTTOM_PAN(canvas, paint);
        playView.drawALL_PAE(canvas, paint, GameInfo.cx, GameInfo.cy);
        
        Utils_Draw.setColor(paint, 0, 0, 0);
        paint.setAlpha(160);
        Utils_Draw.fillRect(canvas, paint, 0, 0, GameInfo.lcdWidth, GameInfo.lcdHeight);
        paint.setAlpha(255);
        
        myGameViewer.drawWindow1(canvas, paint, 240, 218, 320);
        
        // Uses the same win_ani sequence as the result window: no content at 0, content raised
        // 30px at 1, then pinned at 3.
        if( win_ani>=1 )
        {
          if(win_ani==1)
          {
            canvas.save();
            canvas.translate(0, -30);
          }
          
          Utils_Draw.setColor(paint, 0, 0, 0);
          Utils_Draw.drawString(canvas, paint, "메뉴로 돌아가시겠습니까?", GameInfo.cx, 338, 5, 24);
          Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[4], 85, 450, 0);
          Utils_Draw.drawImage(canvas, paint, myGameViewer.buttonImg[5], 270, 450, 0);
          
          if(win_ani == 1)
            canvas.restore();
          
          win_ani = 2;
        }
              
        win_ani++;
        break;
      case 11 : // EXPLAIN
        drawEXPLAIN(canvas, paint);
    
        break;
      case 12 : // SHIN_CARD_CHOICE
        drawSHIN_CARD_CHOICE(canvas, paint);
        
        break;
        
      case 13 : // SHIN_BONUS_SUCCESS
      case 14 : // SHIN_BONUS_FAIL
        drawSHIN_BONUS(canvas, paint);
        
        break;
      case 15 : // SHIN_BONUS_PURCHASE
        drawSHIN_BONUS_PURCHASE(canvas, paint);
    
        break;
      case 17 : // SHIN_BONUS_PURCHASE_RESULT
        drawSHIN_BONUS_PURCHASE_RESULT(canvas, paint);
        
        break;
      case 28 : // SHIN_BONUS_INFO
        drawSHIN_BONUS_INFO(canvas, paint);
        break;
      case 36 : // ITEM_POP_UP
        drawITEM_POP_UP(canvas, paint);
        
        break;
    }
    
  }

}
