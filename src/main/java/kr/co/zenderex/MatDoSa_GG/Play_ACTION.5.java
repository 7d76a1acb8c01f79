package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;
import android.graphics.Canvas;
import android.graphics.Paint;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

public class Play_ACTION implements PlayState{
    private int action_Count;
    private int ani_Count = 0;
    private int effect_State=0;

    private int win_ani=0;
    private int before_State;

    private int state;
    private PlayView playView;
    private MyGameViewer myGameViewer;

    @Override
    public void pointDragged(float _x, float _y) {
    }

    @Override
    public void pointReleased(float _x, float _y) {
    }

    @Override
    public boolean isChargePossible() {
        return false;
    }

    @Override
    public void backKeyPressed() {

    }

    /**
     * Advances one step per call. Step 2 places the card, step 3 shows the protected message, and
     * step 4 clears the card and returns to state 0 with action_Count 7.
     */
    void runGIRI_JOKER(){
        ani_Count++;
        if(ani_Count==2) {
            // A throwPae[1] of 99 sends the card to the current player's eaten pile. Otherwise it
            // goes into the first free slot (value 99) from 2 to 6 of that bottom pile. If all
            // five slots are full, the card is not placed.
            if (WhaToo.throwPae[1] == 99) {
                eatPae_Save(WhaToo.now_player, WhaToo.giriPae[0]);
            } else {
                for (int i = 2; i < 7; i++) {
                    if (WhaToo.bottom_pae[WhaToo.throwPae[1]][i] == 99) {
                        WhaToo.bottom_pae[WhaToo.throwPae[1]][i] = WhaToo.giriPae[0];
                        break;
                    }
                }
            }
        }
        else if(ani_Count==3){// 보호 || 잡힌 메시지
                if(playView.isProtected_P){
                    playView.matGoEffect.setEffect(this,37,0,11, (byte) 0);
                    win_ani=0;
                    // state 4 plays the effect and keeps the state to resume in before_State.
                    before_State=state;
                    state=4;
                    playView.isProtected_P=false;
                }
        }
        else if(ani_Count==4){
            // Clearing giriPae[0] to 99 marks the card as used.
            WhaToo.giriPae[0]=99;
            ani_Count=0;
            action_Count=7;
            state=0;
        }
    }

    void drawGIRI_JOKER(Canvas g,Paint p){
        if(WhaToo.throwPae[1]==99){
            switch(ani_Count){
                case 0:
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDPUSH,false);
                    Utils_Draw.drawImage(g,p,playView.b_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.eatPAE_XY[0][3],
                            GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?-155:115),0);
                    break;
                case 1:
                    Utils_Draw.drawImage(g,p,playView.b_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.eatPAE_XY[0][3],
                            GameInfo.cy+WhaToo.eatPAE_XY[1][WhaToo.now_player]+(WhaToo.now_player==0?-150:110),0);
                    break;
            }
        }
        else{
            switch(ani_Count){
                case 0:
                    Utils_Draw.drawImage(g,p,playView.m_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+10
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+10,0);
                    Utils_Draw.drawImage(g,p,playView.throwEffectImg[0],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+29
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+45,3);
                    // The sound grows with the go count: below 3 plays CARDEAT_2, 3 to 4 plays
                    // CARDEAT_3, and 5 or more plays CARDEAT_NICE with a 100 ms vibration.
                    if(WhaToo.go_Count[WhaToo.now_player]<3){
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_2,false);
                    }
                    else if(WhaToo.go_Count[WhaToo.now_player]<5){
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_3,false);
                    }
                    else{
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDEAT_NICE,false);
                        GameInfo.vibratorManager.playVibrator(GameInfo.isVibe,100L);
                    }
                    break;
                case 1:
                    Utils_Draw.drawImage(g,p,playView.m_cardImg[WhaToo.giriPae[0]],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+10
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+10,0);
                    Utils_Draw.drawImage(g,p,playView.throwEffectImg[1],
                            GameInfo.cx+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][0]+29
                            ,GameInfo.cy+WhaToo.bottomPAE_XY[WhaToo.throwPae[1]][1]+45,3);
                    break;
            }
        }
    }

    /**
     * The gauge is capped at 200. For example, 150 plus a fill of 60 gives 210, which is at least
     * 200, so the state goes to 21, the gauge is set to 200 and the fill is cleared. A gauge
     * already at 200 goes straight to state 12.
     */
    void runSHINGAGE_CHECK(){
        // The final else belongs to this outer if, not to the braced inner one.
        if(WhaToo.shin_gage!=200)
            if(WhaToo.fill_shin_gage+WhaToo.shin_gage>=200) {// 신게이지가 만땅이되면
                state=21;
                WhaToo.fill_shin_gage=0;
                WhaToo.shin_gage=200;
            } else {
                state=12;
            }
        else
            state=12;
    }

    void runSHINGAGE_FULL(){
        state=12;
    }
    // 신게이지 폭발 이펙트
    void drawSHINGAGE_FULL(Canvas g,Paint p){
            // A white rectangle the size of the screen, drawn from (cx-240, cy-400), acts as the
            // flash.
            Utils_Draw.setColor(p,255,255,255);
            Utils_Draw.fillRect(g,p,GameInfo.cx-240,GameInfo.cy-400,GameInfo.lcdWidth,GameInfo.lcdHeight);
    }

    void handPaeEvent(byte player,int num){
        boolean isJ=false;
        switch(num){
            case 1:
                playView.matGoEffect.setEffect(this,11,0,15, (byte) 0);
                action_Count=6;
                before_State=0;
                state=4;
                break;
            case 2:
                playView.matGoEffect.setEffect(this,10,0,18, (byte) 0);
                action_Count=6;
                before_State=0;
                state=4;
                break;
            case 3:
                playView.matGoEffect.setEffect(this,3,0,17, (byte) 0);
                if(WhaToo.now_player!=0){
                    ani_Count=0;action_Count=2;
                    before_State=14;
                }
                else{
                    ani_Count=0; action_Count=2;
                    before_State=13;
                }
                state=4;
                break;
            case 4:
                // In bbuck_check, 99 is an empty slot. The effect depends on whether the thrown
                // card's month is already one of this player's recorded months.
                for(int i=0;i<3;i++){
                    if(WhaToo.bbuck_check[player][i]!=99){
                        if(WhaToo.bbuck_check[player][i] == WhaToo.whaToo[WhaToo.throwPae[0]][0]){
                            isJ=true;
                            break;
                        }
                    }
                }
                if(!isJ){
                    playView.matGoEffect.setEffect(this,14,0,10, (byte) 0);
                }
                else {
                    playView.matGoEffect.setEffect(this,16,0,10, (byte) 0);
                }
                action_Count=6;
                before_State=0;
                state=4;
                break;
            case 5:
                // If both cards in the target pile have equal [1] values, the choice does not
                // matter and slot 1 is taken. Otherwise the human picks through state 7 and the AI
                // picks through ai_SamePae.
                if(WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.throwPae[1]][0]][1]==WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.throwPae[1]][1]][1]){
                    WhaToo.throwPae[2]=1;
                }
                else {
                    if(player==0) {
                        win_ani=0;
                        state=7;
                    }
                    else{
                        WhaToo.throwPae[2]=playView.matGoAI.ai_SamePae(WhaToo.throwPae[1],player);
                    }
                }
                break;
        }
        // Every event path resets effect_State.
        effect_State=0;
    }

    void girlPaeEvent(byte player,int num){
        boolean isJ=false;
        int r_cNum=0;

        switch(num){
            case 1:
                playView.matGoEffect.setEffect(this,12,0,14, (byte) 0);
                action_Count=15;
                before_State=0;
                state=4;
                break;
            case 2:
                playView.matGoEffect.setEffect(this,13,0,7, (byte) 0);
                action_Count=15;
                before_State=0;
                state=4;
                break;
            case 3:
                // The month is written into the first empty slot. A fourth record is dropped when
                // all three slots are full.
                for (int i=0;i<3;i++) {
                    if (WhaToo.bbuck_check[player][i] == 99) {
                        WhaToo.bbuck_check[player][i]=WhaToo.whaToo[WhaToo.giriPae[0]][0];
                        break;
                    }
                }
                // Months are 1-based, so month m is stored at index m-1.
                WhaToo.eat_check[WhaToo.whaToo[WhaToo.giriPae[0]][0]-1]=2;
                // r_cNum is 1, 2 or 3 only when the slot matching this throw count is filled. For
                // example, throw_count 1 with slot 1 filled gives 2.
                if(WhaToo.throw_count==2&&WhaToo.bbuck_check[player][2]!=99){ // 쌌을경우
                    r_cNum=3;
                }
                else if(WhaToo.throw_count==1&&WhaToo.bbuck_check[player][1]!=99){
                    r_cNum=2;
                }
                else if(WhaToo.throw_count==0&&WhaToo.bbuck_check[player][0]!=99){
                    r_cNum=1;
                }

                if(r_cNum==0) {
                    playView.matGoEffect.setEffect(this,5,0,16, (byte) 0);
                }
                else if(r_cNum==1) {
                    playView.matGoEffect.setEffect(this,6,0,16, (byte) 0);
                }
                else if(r_cNum==2) {
                    playView.matGoEffect.setEffect(this,7,0,16, (byte) 0);
                }
                else if(r_cNum==3) {
                    playView.matGoEffect.setEffect(this,8,0,16, (byte) 0);
                }
                action_Count=15;
                // When r_cNum is 0, before_State keeps its previous value.
                if(r_cNum==1) {
                    before_State=17;
                }
                else if(r_cNum==2) {
                    before_State=18;
                }
                else if(r_cNum==3) {
                    before_State=19;
                }
                ani_Count=0;win_ani=0;
                state=4;
                break;
            case 4:
                for(int i=0;i<3;i++){
                    if(WhaToo.bbuck_check[player][i]!=99){
                        if(WhaToo.bbuck_check[player][i]==WhaToo.whaToo[WhaToo.giriPae[0]][0]){
                            isJ=true;
                            break;
                        }
                    }
                }
                if(!isJ){
                    playView.matGoEffect.setEffect(this,15,0,4, (byte) 0);
                }
                else {
                    playView.matGoEffect.setEffect(this,17,0,4, (byte) 0);
                }
                action_Count=15;
                before_State=0;
                state=4;
                break;
            case 5:
                // This mirrors handPaeEvent case 5 for the flipped card, using state 8 for the
                // human choice.
                if(WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.giriPae[1]][0]][1]==WhaToo.whaToo[WhaToo.bottom_pae[WhaToo.giriPae[1]][1]][1]){
                    WhaToo.giriPae[2]=1;
                }
                else {
                    if(player==0) {
                        win_ani=0;
                        state=8;
                    }
                    else{
                        WhaToo.giriPae[2]=playView.matGoAI.ai_SamePae(WhaToo.giriPae[1],player);
                    }
                }
                break;
        }
        effect_State=0;
    }

    void playEnd_Check(byte now_p){
        Utils.array_Init(WhaToo.throwPae,99); // --패 초기화
        Utils.array_Init(WhaToo.giriPae,99); // 기리패 초기화

        // A filled third slot ends the round at once with score 7 and no go/stop choice.
        if(WhaToo.bbuck_check[now_p][2]!=99){
            WhaToo.score_save[now_p][0]=7;
            playView.matGoEffect.setEffect(this,0,0,0, (byte) 0);
            ani_Count=0;
            action_Count=0;
            before_State=10;
            state=4;
            return;
        }
        byte na;
        if(now_p==0) na=1;
        else na=0;

        // now_p is scored last, so the score values read below belong to it.
        score_Check(na);
        score_Check(now_p);
        // 7점 미만이거나 점수가 오르지 않았으면 고/스톱 없이 진행
        if((((WhaToo.score_save[now_p][0]+WhaToo.go_Count[now_p]<7)
                &&(WhaToo.temp_score_save+WhaToo.go_Count[now_p]<7))
                ||(WhaToo.score_save[now_p][0]<=WhaToo.score_save[now_p][1])
                &&(WhaToo.temp_score_save<=WhaToo.score_save[now_p][1]))
                &&(WhaToo.point5_Go[now_p]!=1)){
            // 5점 고를 할 수 없으면 턴을 넘긴다
            if(((WhaToo.score_save[now_p][0]+WhaToo.go_Count[now_p]<5)
                    &&(WhaToo.temp_score_save+WhaToo.go_Count[now_p]<5))
                    ||(WhaToo.isUsePoint5_Go[now_p]!=0)
                    ||(myGameViewer.player[now_p].item_Count[7].getValue()<=0)){
                // The throw count only advances when now_p is not the winner.
                if(WhaToo.winner==now_p){
                }
                else{
                    WhaToo.throw_count++;
                }
                if(now_p==0)WhaToo.now_player=1;
                else WhaToo.now_player=0;
                // Reaching 10 throws ends the round with effect 1 instead of passing the turn.
                if(WhaToo.throw_count==10){
                    playView.matGoEffect.setEffect(this,1,0,11, (byte) 0);
                    before_State=16;
                    state=4;
                    return;
                }
                else{
                    ani_Count=0;
                    state=20;
                    return;
                }
            }
            // The 9-card choice comes before the go effect. The human picks through state 6. For
            // the AI, 100 means the card was moved and taken, and 101 means declined.
            if (WhaToo.check_9P==now_p){
                action_Count=18;
                if(now_p==0) {
                    win_ani=0;
                    state=6;
                }
                else{
                    if(playView.matGoAI.ai_9p((byte)1)){
                        WhaToo.move_9P((byte)1);
                        eatPae_Save((byte)1,(byte)32);
                        WhaToo.check_9P=100;
                    }
                    else{
                        WhaToo.check_9P=101;
                    }
                }
                return;
            }
            playView.matGoEffect.setEffect(this,38,0,11, now_p);
            win_ani=0; action_Count=19; before_State=0;
            state=4;
        }
        else{// 고/스톱 선택
            if(WhaToo.check_9P==now_p){
                action_Count=18;
                if(now_p==0) {
                    win_ani=0;
                    state=5;
                }
                else{
                    if(playView.matGoAI.ai_9p((byte)1)){
                        WhaToo.move_9P((byte)1);
                        eatPae_Save((byte)1,(byte)32);
                        WhaToo.check_9P=100;
                    }
                    else{
                        WhaToo.check_9P=101;
                    }
                }
                return;
            }
            WhaToo.point5_Go[now_p]=0;
            // The current score becomes the baseline, so the next go/stop needs a higher score.
            WhaToo.score_save[now_p][1]=WhaToo.score_save[now_p][0];
            // On throw 9 there is no go choice, and the round stops.
            if(WhaToo.throw_count==9){
                playView.matGoEffect.setEffect(this,0,0,0, (byte) 0);
                ani_Count=0; action_Count=0; before_State=10;
                state=4;
            }
            else{
                if (now_p==0) {
                    state=3;
                    win_ani=0;
                }
                else {
                    if(playView.matGoAI.ai_GoStop(now_p)){
                        // The go effect's last argument is 11 for the first two gos and 14 after
                        // that.
                        playView.matGoEffect.setEffect(this,9,0,(WhaToo.go_Count[WhaToo.now_player]<2?11:14), (byte) 0);
                        before_State=12;
                        state=4;
                    }
                    else{
                        playView.matGoEffect.setEffect(this,0,0,0, (byte) 0);
                        ani_Count=0; action_Count=0; before_State=10;
                        state=4;
                    }
                }
            }
        }
    }

    /**
     * Status 1 or 3 marks a pending effect, and 2 or 4 marks it as shown. Only the first pending
     * entry is handled per call, so the caller repeats until this returns false.
     */
    boolean jokboEffect_Check(byte player){
        MatGoEffect matchEffect=playView.matGoEffect;
        for(int i=0;i<WhaToo.jokbo_event_check.length;i++) {
            if (WhaToo.jokbo_event_check[i] == 1) {
                WhaToo.jokbo_event_check[i]=2;// 실행함
                // Status 1 has effects only for indices 0 to 3. A higher index is still marked and
                // returns true without setting an effect.
                switch (i){
                    case 0:
                        matchEffect.setEffect(this,19,0,9, (byte) 0);
                        break;
                    case 1:
                        matchEffect.setEffect(this,20,0,9, (byte) 0);
                        break;
                    case 2:
                        matchEffect.setEffect(this,21,0,9, (byte) 0);
                        break;
                    case 3:
                        matchEffect.setEffect(this,22,0,9, (byte) 0);
                        break;
                }
                return true;
            }else if(WhaToo.jokbo_event_check[i]==3){
                WhaToo.jokbo_event_check[i]=4;// 실행함
                switch (i){
                    case 0:
                        matchEffect.setEffect(this,23,0,12, (byte) 0);
                        break;
                    case 1:
                        matchEffect.setEffect(this,24,0,12, (byte) 0);
                        break;
                    case 2:
                        matchEffect.setEffect(this,25,0,12, (byte) 0);
                        break;
                    case 3:
                        matchEffect.setEffect(this,26,0,12, (byte) 0);
                        break;
                    case 4:
                        matchEffect.setEffect(this,27,0,18, (byte) 0);
                        break;
                    case 5:
                        matchEffect.setEffect(this,28,0,18, (byte) 0);
                        break;
                    case 6:
                        matchEffect.setEffect(this,29,0,18, (byte) 0);
                        break;
                }
                return true;
            }
        }
        return false;
    }
}
