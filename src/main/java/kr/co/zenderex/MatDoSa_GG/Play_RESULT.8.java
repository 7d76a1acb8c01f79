package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils_Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/*
 * Play state for the result screens: drawing of the result, purchase and
 * promotion windows.
 */
public class Play_RESULT implements PlayState {
    private int state;
    /**
     * Frame counter for the window opening. It is 0 on the first frame, 1 on the second, and it
     * settles at 3 once the contents have been drawn. The draw methods below set it to 2 and then
     * increment it.
     */
    private int win_ani;
    private int ani_Count;
    private int before_npc;
    private byte promote_item_select;
    private MyGameViewer myGameViewer;
    private PlayView playView;

    /**
     * Draws the NPC over a two-piece background on a 480x800 black base. In state 14 it then fades
     * the whole screen to black.
     */
    void drawBUTGIGI(Canvas g, Paint p) {
        Utils_Draw.setColor(p,0,0,0);
        Utils_Draw.fillRect(g, p, 0, 0, 480, 800);
        Utils_Draw.drawImage(g, p, playView.butgigiBackImg[0], 0, 0, 0);
        Utils_Draw.drawImage(g, p, playView.butgigiBackImg[1], 480, 0, 2);
        myGameViewer.drawNPCBUTGIGI(g, p, playView.npcImg, playView.npcFaceImg,
                myGameViewer.charPos_Gallery[before_npc][0], myGameViewer.charPos_Gallery[before_npc][1],
                before_npc, 9, ani_Count);
        // Resets alpha so the bottom bar is opaque whatever alpha the paint was left with. The bar
        // covers rows 708 to 800.
        p.setAlpha(255);
        Utils_Draw.setColor(p,0,0,0);
        Utils_Draw.fillRect(g, p, 0, 708, 480, 92);
        // The effect plays only on the frame where ani_Count is 1, so it does not repeat every
        // frame.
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

    void drawADD_STATE_2(Canvas g, Paint p) {
        myGameViewer.drawWindow1(g, p, GameInfo.cx, GameInfo.cy-160, 320);
        // At 0 only the window frame is drawn. At 1 the contents are drawn 30 px higher inside a
        // save/restore pair. From then on they are drawn in place. Every save here is matched by
        // the restore below.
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
            // With a 125 px wide left button, the left and right buttons sit 25 px on each side of
            // centre.
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-25-125,
                    GameInfo.cy+80, 0);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[5], GameInfo.cx+25, GameInfo.cy+80,
                    0);
            if (win_ani==1) g.restore();
            win_ani=2;
        }
        win_ani++;
    }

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

    void drawPROMOTE_ITEM_CHECK(Canvas g, Paint p) {
        Utils_Draw.setColor(p,0,0,0);
        // Translucent black overlay behind the window. Alpha goes back to 255 before the window is
        // drawn so the window stays opaque.
        p.setAlpha(120);
        Utils_Draw.fillRect(g, p, GameInfo.cx-240, GameInfo.cy-400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);
        myGameViewer.drawWindow1(g, p, 240, 190, 360);
        if (win_ani>=1) {
            if (win_ani==1) {
                g.save();
                g.translate( 0, -30 );
            }

            // promote_item_select indexes promoteItemTitle, promoteBonusTitle and
            // promote_shop_price together. It must be valid in all three arrays.
            String title=GameInfo.promoteItemTitle[promote_item_select];
            String bonus=GameInfo.promoteBonusTitle[promote_item_select];
            Utils_Draw.setColor(p,255,0,0);
            Utils_Draw.drawString(g, p, title, GameInfo.cx, GameInfo.cy-150,
                    5, 24);
            // Item 12 draws its bonus line in the same red as the title. Every other item uses
            // cyan.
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
            // The two branches draw the same text and differ only in the button image: index 1
            // below 16, index 4 from 16 up.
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
        // Uses >1 with no translate, so the contents first appear on the third call and are never
        // shifted. Frames run 0, 1, 2, and then 3 steady.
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

    void drawMODE_PURCHASE_RESULT(Canvas g, Paint p) {
        Utils_Draw.setColor(p,0,0,0);
        p.setAlpha( 120 );
        Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);
        if (GameInfo.isPromotePurchase) {
            myGameViewer.drawWindow1(g, p, 240, 61, 700);
            // The counter is raised before the test, so the contents already show on the second
            // call. Because it is reset to 2 and not raised again afterwards, this branch settles
            // at 2 while the other branch settles at 3.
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
                // Blinks the image: it is shown for 6 frames of every 10 as ani_Count advances.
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
            // Same timing as drawPROMOTE_ITEM_RESULT. Contents appear from the third call, and the
            // counter is raised after the test.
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
}
