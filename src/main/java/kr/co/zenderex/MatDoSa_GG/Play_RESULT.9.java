package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class Play_RESULT implements PlayState{
    private byte[] before_sub_count;
    private PlayView playView;
    private MyGameViewer myGameViewer;
    private int state;
    private int item_kind;
    private int win_ani;
    private int ani_Count;
    int buy_state;

    void pressedPOST_SCRIPT(float x, float y) {
        // The band from cy+55 to cy+125 holds two buttons. The left one, cx-150..cx, closes the
        // window. The right one, cx..cx+150, sends the review.
        if (y > GameInfo.cy + 55 && y < GameInfo.cy + 125) {
            if (x > GameInfo.cx - 150 && x < GameInfo.cx) {
                this.state = 2;

                GameInfo.soundManager.playEffect(3, false);

            }
            else if (x > GameInfo.cx && x < GameInfo.cx + 150) {
                // 별점을 하나 이상 골라야 후기 보상을 준다
                if (review_Star > 0) {
                    // This is the reward shown in the after-review window: 5 of each of items
                    // 0..9.
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(5);
                    }
                    myGameViewer.player[0].writePlayerData(0);

                    // The review flag is saved together with the user data right after the reward.
                    GameInfo.isWritePostScript = 1;
                    GameInfo.saveData.saveUserData();
                    if (review_Star == 5) {
                        GameInfo.threadEvent.setMessage(1, 100);
                    }
                    // The counters are reset so the after-review window plays its opening frames
                    // again.
                    ani_Count = 0;
                    win_ani = 0;
                    state = 57;

                    GameInfo.soundManager.playEffect(1, false);
                }
            }
        }
        else if (y > GameInfo.cy - 20 && y < GameInfo.cy + 40) {
            for (int i = 0; i < 5; i++) {
                // Each star hit box is 49 wide and they touch each other. For i = 0 the box runs
                // from cx-199 to cx-150, which matches where stars are drawn (cx-192 + i*49).
                if (x > GameInfo.cx - 191 - 8 + i * 49  && x < GameInfo.cx - 150  + i * 49){
                    // The rating runs from 1 to 5. 0 means nothing has been picked yet, and
                    // sending is blocked.
                    this.review_Star = (byte)(i + 1);
                    return;
                }
            }
        }
    }

    void drawAFTER_POST_SCRIPT(Canvas g, Paint p) {
        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(90);
        Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);


        // win_ani runs 0, 1, 3. At 0 only the window is drawn. At 1 the text is drawn 30 higher.
        // From then on it is set to 2 and raised to 3 each frame, so it stays at 3.
        myGameViewer.drawWindow4(g, p, 240, 165, 500, win_ani);
        if (win_ani >= 1) {
            // 창이 처음 그려지는 프레임에서는 위로 올려 그린다
            if (win_ani == 1) {
                // The save must be matched by the restore below. Both check win_ani == 1, and
                // win_ani is not changed in between.
                g.save();
                g.translate(0, -30);
            }
            Utils_Draw.setColor(p, 255, 255, 255);
            Utils_Draw.drawString(g, p, "와우~ 완전", GameInfo.cx, 230, 5, 22);
            Utils_Draw.drawString(g, p, "상당한 실력이시네요!", GameInfo.cx, 260, 5, 22);
            Utils_Draw.drawString(g, p, "보상 아이템 선물받고", GameInfo.cx, 315, 5, 22);
            Utils_Draw.drawString(g, p, "재미있는 맞고 치세요~", GameInfo.cx, 345, 5, 22);
            Utils_Draw.drawImage(g, p, playView.itemImg[0], GameInfo.cx, 375, 1);
            Utils_Draw.setColor(p, 255, 255, 0);
            Utils_Draw.drawString(g, p, "모든 아이템  X 5개", GameInfo.cx, 545, 5, 22);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[6], GameInfo.cx - 63, GameInfo.cy + 183, 0);

            if (win_ani == 1) {
                g.restore();
            }

            win_ani = 2;
        }
        win_ani++;
    }

    void drawPOST_SCRIPT(Canvas g, Paint p) {
        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(90);
        Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);

        Utils_Draw.drawImage(g, p, myGameViewer.review_Img[2], GameInfo.cx, GameInfo.cy - 70, 3);
        Utils_Draw.drawImage(g, p, myGameViewer.review_Img[1], GameInfo.cx, GameInfo.cy - 70, 3);


        Utils_Draw.drawImage(g, p, myGameViewer.review_Img[0], GameInfo.cx, GameInfo.cy + 90, 3);

        // 고른 별점만큼 별을 그린다
        for (int i = 0; i < review_Star; i++) {
            Utils_Draw.drawImage(g, p, myGameViewer.review_Img[3], GameInfo.cx - 192 + i * 49, GameInfo.cy - 17, 0);
        }
        if (review_Star > 0) {
            Utils_Draw.drawImage(g, p, myGameViewer.review_Img[4], GameInfo.cx + 73, GameInfo.cy + 90, 3);
        }

    }

    void pressedAFTER_POST_SCRIPT(float x, float y) {

        // The hit box runs from cx-65 to cx+62 and from cy+180 to cy+240, around the button drawn
        // at cx-63, cy+183.
        if (x > GameInfo.cx - 65 && x < GameInfo.cx - 63 + 125 && y > GameInfo.cy + 180 && y < GameInfo.cy + 180 + 60) {
            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

            state = 2;
        }
    }

    byte review_Star;

    private byte promote_item_select;
    void drawMODE_PURCHASE(Canvas g, Paint p) {

        playView.drawBOTTOM_PAN(g, p);

        playView.drawALL_PAE(g, p, GameInfo.cx, GameInfo.cy);

        Utils_Draw.setColor(p, 0, 0, 0);
        p.setAlpha(160);
        Utils_Draw.fillRect(g, p, 0, 0, GameInfo.lcdWidth, GameInfo.lcdHeight);
        p.setAlpha(255);

        // This uses the same win_ani sequence as drawAFTER_POST_SCRIPT.
        myGameViewer.drawWindow1(g, p, GameInfo.cx, 144 -15, 550);
        if (win_ani >= 1) {
            if (win_ani == 1) {
                g.save();
                g.translate(0, -30);
            }
            Utils_Draw.setColor(p, 255, 0, 0);
            Utils_Draw.drawString(g, p, "만화 모드", 240, 162, 1, 22);
            Utils_Draw.setColor(p, 0, 0, 0);
            Utils_Draw.drawString(g, p, "모든 스토리를 만화로 본다!", 240, 234, 1, 22);
            Utils_Draw.drawString(g, p, "덤으로 그녀와의 데이트까지!", 240, 272, 1, 22);
            Utils_Draw.drawString(g, p, "소장가치 100% 만화와", 240, 343, 1, 22);
            Utils_Draw.drawString(g, p, "아찔한 그녀와의 데이트!", 240, 380, 1, 22);
            Utils_Draw.setColor(p, 255, 0, 0);
            Utils_Draw.drawString(g, p, "만화 모드 무료!", 240, 555, 1, 22);

            Utils_Draw.drawImage(g, p, playView.shopImg[28], 120, 484, 0);
            Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[2], GameInfo.cx - 68, 600, 0);

            // 깜빡이는 표시
            if (ani_Count % 10 < 6) {
                Utils_Draw.drawImage(g, p, playView.shopImg[11], 325, 429, 0);
            }

            if (win_ani == 1) {
                g.restore();
            }
            win_ani = 2;
        }
        win_ani++;
    }

    boolean useableItemCheck() {

        boolean check_special_eat = false;

        // The loop covers as many entries of the winner's eat_p row as the sum of its eat_count
        // columns 3, 4 and 5.
        for (int i = 0; i < WhaToo.eat_count[WhaToo.winner][3] + WhaToo.eat_count[WhaToo.winner][4] + WhaToo.eat_count[WhaToo.winner][5]; i++) {
            // && binds tighter than ||, so check_9P == 100 is needed only for card 32. A card 47
            // or 41 counts on its own.
            if (WhaToo.eat_p[WhaToo.winner][i] == 47 || WhaToo.eat_p[WhaToo.winner][i] == 41 || WhaToo.eat_p[WhaToo.winner][i] == 32 &&
                                                                            WhaToo.check_9P == 100) {
                check_special_eat = true;
            }
        }
        boolean check_nice = false;
        if (myGameViewer.player[WhaToo.winner].streak_Win.getValue() > 1) {
            check_nice = true;
        }

        // At most one item is used per call. Item 6 is tried before item 8, and each branch
        // returns at once.
        if (myGameViewer.player[WhaToo.winner].item_Count[6].getValue() > 0 && WhaToo.double_P_God[WhaToo.winner] != 1 && check_special_eat) {
            myGameViewer.player[WhaToo.winner].item_Count[6].addValue(-1);
            // The God flag set here keeps the same item from being used twice on this winner.
            WhaToo.double_P_God[WhaToo.winner] = 1;
            item_kind = 0;

            if (myGameViewer.player[WhaToo.now_player].item_Count[6].getValue() == 0) {
                GameInfo.itemAllUse[0] = 1;
            }

            GameInfo.usePasItemCount++;
            return true;
        }
        else if (myGameViewer.player[WhaToo.winner].item_Count[8].getValue() > 0 && WhaToo.streak_Win_God[WhaToo.winner] != 1 && check_nice) {
            myGameViewer.player[WhaToo.winner].item_Count[8].addValue(-1);
            WhaToo.streak_Win_God[WhaToo.winner] = 1;
            item_kind = 1;

            if (myGameViewer.player[WhaToo.now_player].item_Count[8].getValue() == 0) {
                GameInfo.itemAllUse[2] = 1;
            }
            GameInfo.usePasItemCount++;
            return true;
        }
        return false;
    }

    void heroBankruptcyProcess() {
        GameInfo.npc_count.addValue(1);

        // npc_count is capped at 39 and scenario_Num at 11, so repeated bankruptcies never push
        // them past those values.
        if (GameInfo.npc_count.getValue() > 39) {
            GameInfo.npc_count.setValue(39);
        }

        GameInfo.scenario_Num.addValue(1);

        if (GameInfo.scenario_Num.getValue() > 11)  {
            GameInfo.scenario_Num.setValue(11);
        }

        // This marks the first free slot of the current opponent. It must run before now_npc is
        // replaced below, or the next opponent's slot would be marked.
        for (int i = 0; i < 4; i++) {
            if (GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 0) {
                GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] = 1;
                break;
            }
        }

        // 다음 상대 선정
        if (GameInfo.game_mode.getValue() == 0) {

            // From scenario 10 on, the game switches to mode 1 and picks the next opponent at
            // random instead of taking them in scenario order.
            if (GameInfo.scenario_Num.getValue() >= 10) {
                GameInfo.game_mode.setValue(1);

                int npc_rand;
                while (true) {

                    npc_rand = Utils.getRandomInt(10);

                    if (GameInfo.already_NPC_Check[npc_rand] == 0)
                        break;
                }
                GameInfo.now_npc.setValue(npc_rand);
                GameInfo.already_NPC_Check[npc_rand] = 1;

            } else {
                GameInfo.now_npc.setValue(GameInfo.scenario_Num.getValue());
            }

        } else if (GameInfo.game_mode.getValue() == 1) {

            boolean isRemain = false;
            for (int i = 0; i < 10; i++) {
                if (GameInfo.already_NPC_Check[i] == 0) {
                    isRemain = true;
                }
            }
            // Once all 10 opponents are used, the used flags are cleared along with book entries
            // 12..21 and scene entries 11..20. This lets the random pick below find a free slot.
            if (!isRemain) {
                Utils.array_Init(GameInfo.already_NPC_Check, 0);

                for (int i = 0; i < 10; i++) {
                    GameInfo.isReadBook[12 + i] = 0;
                    GameInfo.isReadScene[11 + i] = 0;
                }
            }

            int npc_rand;
            while (true) {

                npc_rand = Utils.getRandomInt(10);

                if (GameInfo.already_NPC_Check[npc_rand] == 0) {
                    break;
                }
            }
            GameInfo.now_npc.setValue(npc_rand);
            GameInfo.already_NPC_Check[npc_rand] = 1;
        }

        // 상대 소지금 계산
        int tmp_plus_money[] = new int[13];
        if (GameInfo.game_mode.getValue() == 1) {
            for (int i = 0; i < 13; i++) {
                // The opponent gets 1.5 times the hero's money per element, using integer
                // division, so 7 becomes 7 + 3 = 10. In mode 0 the factor is 4.
                tmp_plus_money[i] = myGameViewer.player[0].money[i].getValue() * 1 + myGameViewer.player[0].money[i].getValue() / 2;
            }
        } else {
            for (int i = 0; i < 13; i++) {
                tmp_plus_money[i] = myGameViewer.player[0].money[i].getValue() * 4;
            }
        }

        // The opponent's money is zeroed first, so the plus below starts from zero.
        Utils.array_Init(this.myGameViewer.player[1].money, 0);
        this.myGameViewer.player[1].calculatePlus(tmp_plus_money);

        /* 게임 데이터 쓰기 */
        Utils.array_Init(this.myGameViewer.player[0].temp_money, 0);
        Utils.array_Init(this.myGameViewer.player[1].temp_money, 0);
        for (int i = 0; i < 13; i++) {
            this.myGameViewer.player[0].temp_money[i].setValue(this.myGameViewer.player[0].money[i].getValue());
            this.myGameViewer.player[1].temp_money[i].setValue(this.myGameViewer.player[1].money[i].getValue());
        }

        this.myGameViewer.player[0].writePlayerData(0);
        this.myGameViewer.player[1].writePlayerData(1);

        GameInfo.gameING = 0;
        // push returns to 1 for the next game. item_Set doubles it.
        WhaToo.push = 1;
        GameInfo.saveData.saveAllData();

        if(before_sub_count[3]==0 && GameInfo.mode_19.getValue() == 1){
        	ani_Count = 0;
        	state = 6;
        }
        else if (GameInfo.mode_19.getValue() == 0){
            state = 15;
        }
        else {

            // The page index is now_npc + 12, the same offset that isReadBook uses above.
            myGameViewer.setViewerState(new ManhwaView(this.myGameViewer, GameInfo.now_npc.getValue() + 12, 0));

        }
        GameInfo.gameCount = 0;


    }

    void chargeProcessSet() {

        GameInfo.ItemBuyResult = false;

    }

    void purchaseProcess() {
        GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);

        if (buy_state == 0) {
            state = 19;
        } else if (buy_state == 1) {
            // Both revival choices lead to state 9. Choice 1 also restarts the animation count.
            if(revival_select == 0){
                state = 9;
            }
            else if (revival_select == 1){
                ani_Count = 0;
                state = 9;


            }
        } else if (buy_state == 2) {
            state = 28;
        } else if (buy_state == 5 || buy_state == 4 || buy_state == 3) {
            state = 25;
        }
    }

    private int pushItemSelect;
    private int revival_select;
    public void item_Set() {
        if (buy_state == 0) {

            if (pushItemSelect == 1) {
                // The index picks the player who is not the winner: 0 when winner is 1, otherwise
                // 1.
                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].item_Count[11].addValue(2);
                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].writePlayerData(WhaToo.winner == 1 ? 0 : 1);
            }
            else if (pushItemSelect == 2) {
                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].item_Count[11].addValue(4);

                for (int i = 0; i < 10; i++) {
                    this.myGameViewer.player[0].item_Count[i].addValue(10);
                }

                this.myGameViewer.player[WhaToo.winner == 1 ? 0 : 1].writePlayerData(WhaToo.winner == 1 ? 0 : 1);
            }

            // push is doubled before the money moves: the winner pays push_money and the other
            // player receives it.
            WhaToo.push *= 2;
            this.myGameViewer.player[WhaToo.winner].calculateMinus(WhaToo.push_money);
            this.myGameViewer.player[WhaToo.winner == 0 ? 1 : 0].calculatePlus(WhaToo.push_money);

        }
        else if (buy_state == 1){
            if(revival_select == 0){
                for (int i = 0; i < 10; i++) {
                    this.myGameViewer.player[0].item_Count[i].addValue(10);
                }
                this.myGameViewer.player[0].writePlayerData(0);
            }

            /* 게임 데이터 쓰기 */
            for (int i = 0; i < 13; i++) {
                this.myGameViewer.player[0].money[i].setValue(this.myGameViewer.player[0].temp_money[i].getValue());
                this.myGameViewer.player[1].money[i].setValue(this.myGameViewer.player[1].temp_money[i].getValue());
            }

            GameInfo.gameING = 0;
            WhaToo.push = 1;
            GameInfo.saveData.saveAllData();
            this.myGameViewer.player[0].writePlayerData(0);
            this.myGameViewer.player[1].writePlayerData(1);
        }
        else if (buy_state == 2){
            GameInfo.purchase_mode.setValue(1);
            GameInfo.mode_19.setValue(1);
            GameInfo.saveData.saveGameData();
        }
        else if (buy_state == 5 || buy_state == 4 || buy_state == 3) {
            // Only values 4..12 grant anything. Any other value falls through with no grant, but
            // player 0 is still written. Case 11 adds 10 and then 5, so 15 of each item.
            switch (promote_item_select) {
                case 4:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(3);
                    break;
                case 5:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(5);
                    break;
                case 6:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(10);
                    break;
                case 7:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(3);
                    break;
                case 8:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(5);
                    break;
                case 9:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(100);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(10);
                    break;
                case 10:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(5);
                    }
                    this.myGameViewer.player[0].item_Count[10].addValue(30);
                    break;
                case 11:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(5);
                    }

                    break;
                case 12:
                    for (int i = 0; i < 10; i++) {
                        this.myGameViewer.player[0].item_Count[i].addValue(10);
                    }
                    this.myGameViewer.player[0].item_Count[12].addValue(5);
                    break;
                default:
                    break;
            }

            this.myGameViewer.player[0].writePlayerData(0);

        }
    }

    @Override
    public void score_Check(byte win_or_lose) {
    }

    @Override
    public void calculateMmoney(byte winner, long winner_payScore) {
    }

    @Override
    public void pointDragged(float x, float y) {

    }

    @Override
    public void pointReleased(float x, float y) {

    }

    @Override
    public void eatPae_Save(byte playerNumber, byte pae) {

    }



    /**
     * Charging is never possible in this state.
     */
    @Override
    public boolean isChargePossible() {
        return false;
    }

    @Override
    public void returnState() {

    }

    @Override
    public void backKeyPressed() {

    }
}
