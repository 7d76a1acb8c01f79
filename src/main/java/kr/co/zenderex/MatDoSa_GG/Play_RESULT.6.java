package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

// Drawing routines for the result and purchase popup windows, such as the exit prompt,
// the item purchase screens and the push-item prompts.
public class Play_RESULT implements PlayState
{
  private MyGameViewer myGameViewer;
  private PlayView playView;

  private int win_ani;    // 대화창 출력용 애니메이션 카운터
  private int ani_Count;

  private int pushItemSelect;

  // 나가기 선택 창을 처리한다.
  void drawEXIT(Canvas can,Paint p)
  {
    Utils_Draw.setColor(p,0,0,0);
    // A black layer at alpha 90 dims the screen behind the prompt. Alpha goes back to 255 so later
    // drawing stays opaque.
    p.setAlpha(90);
    Utils_Draw.fillRect(can,p,GameInfo.cx-240,GameInfo.cy-400,GameInfo.lcdWidth,GameInfo.lcdHeight);
    p.setAlpha(255);

    win_ani++;
    myGameViewer.drawWindow4(can,p,GameInfo.cx,GameInfo.cy-150,300,win_ani);
    // The text appears from the frame where the counter passes 1. Pinning it to 2 keeps the next
    // increment at 3, so this stays true without the counter growing.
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

  void drawPUSH_LOSE_BUY_RESULT(Canvas can,Paint p)
  {

    if(GameInfo.isPromotePurchase)
    {
      myGameViewer.drawWindow1(can,p,240,54,700);

      win_ani++;
      // A start value below 0 keeps the content hidden for that many extra frames while the window
      // frame is still drawn.
      if(win_ani<1) return;
      // Until the step below pins win_ani to 2, it equals 1 only on the first visible frame, so
      // the content is drawn 30 px higher just that once. The save and restore share one test on
      // win_ani, which must not change in between or the canvas stack is left unbalanced.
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
      // The icon blinks, shown for 6 of every 10 ani_Count steps. This class only reads ani_Count.
      if((ani_Count%10)<6)
      {
        Utils_Draw.drawImage(can,p,playView.shopImg[12],43,296,0);
      }
      Utils_Draw.drawImage(can,p,playView.shopImg[22],128,346,0);

      Utils_Draw.setColor(p,0,0,0);
      // pushItemSelect+7 must be a valid index for promote_item_count, promote_shop_price and
      // promote_bonus_count alike.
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

      // Here the increment comes after the check, so the text first shows when the counter is
      // already 2 on entry.
      win_ani++;

    }
  }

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
    // push*2 is the stake for the next game. For example, push 4 shows 8.
    Utils_Draw.drawString(can,p,"다음판을 "+(WhaToo.push*2)+"배로 진행하시겠습니까?",GameInfo.cx,428,5,22);

    Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],85,460,0);
    Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[5],270,460,0);
    if(win_ani==1) can.restore();
    win_ani=2;
  }

  void drawPUSH_LOSE_BUY(Canvas can,Paint p)
  {
    myGameViewer.drawWindow1(can,p,240,184,380);

    // The check runs before this method's increment, so the first frame with the counter at 1
    // draws the shifted content. The trailing increment then leaves it at 3, which is never 1
    // again.
    if(win_ani>=1)
    {
      if(win_ani==1) { can.save(); can.translate(0,-30); }


      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"밀기 아이템을 사용하시겠습니까?",GameInfo.cx,212,1,22);
      Utils_Draw.drawString(can,p,"(소모된 금액은 복구가 되며 ",GameInfo.cx,249,1,22);
      Utils_Draw.drawString(can,p,"다음판은 "+(WhaToo.push*2)+"배로 진행합니다.)",GameInfo.cx,286,1,22);

      // There are two rows at y 323 and 387. Row 1 is the free push shown with the ad icon, and
      // row 2 is entry 2 of pushItemTitle and pushItemPrice.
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

  void drawPUSH_LOSE(Canvas can,Paint p)
  {
    myGameViewer.drawWindow1(can,p,240,235,320);

    win_ani++;
    // The message below gives four pushes as the limit. Four doublings from 1 reach 16.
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
      // When WhaToo.winner is 1 the count comes from player 0, otherwise from player 1. Slot 11 of
      // item_Count is the push item.
      Utils_Draw.drawString(can,p,"밀기 아이템 :"+myGameViewer.player[(1==WhaToo.winner)?0:1].item_Count[11].getDisplayValue()+"개",GameInfo.cx,420,1,22);

      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],85,470+0,0);
      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[5],270,470+0,0);
      if(win_ani==1) can.restore();
      win_ani=2;
    }else
    {
      // This branch ignores win_ani and draws from the first frame, with no offset.
      Utils_Draw.setColor(p,0,0,0);
      Utils_Draw.drawString(can,p,"더이상 밀기를 하실 수",GameInfo.cx,GameInfo.cy-65,5,22);
      Utils_Draw.drawString(can,p,"없습니다. 밀기는 최대",GameInfo.cx,GameInfo.cy-40,5,22);
      Utils_Draw.drawString(can,p,"4번까지 가능합니다.",GameInfo.cx,GameInfo.cy-15,5,22);
      Utils_Draw.drawString(can,p,"",GameInfo.cx,GameInfo.cy+30,5,22);

      Utils_Draw.drawImage(can,p,myGameViewer.buttonImg[4],GameInfo.cx-62,GameInfo.cy+56,0);
    }
  }

  void drawPUSH(Canvas can,Paint p)
  {
    Utils_Draw.setColor(p,0,0,0);
    p.setAlpha(90);
    Utils_Draw.fillRect(can,p,GameInfo.cx-240,GameInfo.cy-400,GameInfo.lcdWidth,GameInfo.lcdHeight);
    p.setAlpha(255);
    myGameViewer.drawWindow1(can,p,GameInfo.cx,GameInfo.cy-150,320);

    // Same timing as drawPUSH_LOSE_BUY: check first, increment at the end.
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





}
