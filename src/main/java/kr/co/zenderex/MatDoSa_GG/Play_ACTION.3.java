package kr.co.zenderex.MatDoSa_GG;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Turn logic for one play, driven by two counters: action_Count picks the step in runGAME_PLAY and
 * state picks how touches are handled. Every setEffect call here is paired with state = 4 and a
 * before_State, and returnState restores that saved state when the effect ends.
 */
public class Play_ACTION implements PlayState {
    private MyGameViewer myGameViewer;

    // 화면 크게 보기 여부
    private boolean bottomPaeView;

    private PlayView playView;

    // 연출용 카운트
    private int ani_Count;

    // 이펙트 발동 여부
    private boolean onThrowEffect;

    // 연출 상태
    private int action_Count;

    // 입력을 받기 전 애니메이션 카운트
    private int win_ani;
    // 이펙트가 일어났을때 state에 따라 다른 처리를 해줘서 저장해두는 변수
    private int effect_State;
    // 이펙트 에서 일어난일이 실행된후 원래 State로 돌아가게 하기위한 변수
    private int before_State;

    // 현재 상태
    private int state;


    /*애니메이션*/

    // 진행 단계별 처리
    void runGAME_PLAY() {
        switch (action_Count){
            case 1:
                resizePaeLoad();

                // 낸 손패 자리 비우기
                WhaToo.player_pae[WhaToo.now_player][WhaToo.throwPaePosi] = 99;

                // Eating has to be resolved before the effect check below, because that check
                // reads the result for the same player.
                playView.matGoPlay.eatCheckHandWhatoo(WhaToo.now_player);

                onThrowEffect=true;

                // 뻑패가 나온경우 연출
                if(WhaToo.whaToo[WhaToo.throwPae[0]][0] == 13){
                    // Reset both counters so the special sequence for this card starts from its
                    // first frame. State 1 then takes over instead of the normal step flow.
                    ani_Count = 0;
                    action_Count = 0;
                    state = 1;
                }else{
                    // 손패의 패로 효과 발동 여부 체크
                    effect_State = playView.matGoPlay.effectCheckHandWhatoo(WhaToo.now_player);

                    if(GameInfo.testIng) System.out.println("effect_State1 :" + effect_State);

                    // 효과가 발동된 경우
                    if (effect_State != 0) {
                        handPaeEvent(WhaToo.now_player, effect_State);
                    }
                    else{
                        // Both branches move to step 2 and differ only in the state used: 14 for a
                        // non-zero player and 13 for player 0.
                        if (WhaToo.now_player != 0) {
                            ani_Count = 0;
                            action_Count = 2;
                            before_State = 0;
                            state = 14;
                        } else {
                            ani_Count = 0;
                            action_Count = 2;
                            before_State = 0;
                            state = 13;
                        }
                    }
                }
                break;
            case 3:
            case 4:
                break;
            case 5:
                // 손의 패를 바닥으로 옮기는 이벤트 발생
                if(WhaToo.throwPae[0] != 51) effect_State = playView.matGoPlay.throwHandWhatoo(WhaToo.now_player);
                break;

            case 6:
                if(GameInfo.testIng) System.out.println("effect_State2 :" + effect_State);
                // 효과가 발동된 경우
                if (effect_State != 0) {
                    handPaeEvent(WhaToo.now_player, effect_State);
                }
                break;
            case 8:
                // Takes the next card from giri_pae. giri_pae_count must be less than the array
                // length here, and it only ever grows in this method.
                WhaToo.giriPae[0] = WhaToo.giri_pae[WhaToo.giri_pae_count];
                WhaToo.giri_pae_count++;

                playView.matGoPlay.eatCheckGiriWhatoo(WhaToo.now_player);

                onThrowEffect=true;

                resizeGiriPaeLoad();

                break;
            case 12:
                if (WhaToo.whaToo[WhaToo.giriPae[0]][0] == 13) {
                    ani_Count = 0;
                    // Same special path as the thrown card in step 1, but with state 2 and
                    // action_Count set to 7.
                    action_Count = 7;
                    state = 2;
                }else{
                    effect_State = playView.matGoPlay.effectCheckGiriWhatoo(WhaToo.now_player);

                    if (effect_State != 0) {
                        girlPaeEvent(WhaToo.now_player, effect_State);
                    }
                }
                break;
            case 13:
                // The result is consumed in step 14, in the same pairing as steps 5 and 6.
                effect_State = playView.matGoPlay.throwGiriWhatoo(WhaToo.now_player);
                break;
            case 14:
                // 효과가 발동된 경우
                if (effect_State != 0) {
                    girlPaeEvent(WhaToo.now_player, effect_State);
                }
                break;
            case 16:
                playView.matGoPlay.beforeGetWhatoo(WhaToo.now_player);

                break;
            case 17:
                // Play the push sound only when a second card is held in either the thrown or
                // drawn pair.
                if(WhaToo.throwPae[1] != 99 || WhaToo.giriPae[1] != 99){
                    GameInfo.soundManager.playEffect(GameInfo.SoundName.CARDPUSH,false);
                }

                playView.matGoPlay.saveGetWhaToo();

                // The ssul check only runs while throw_count is below 9.
                if(WhaToo.throw_count<9){
                    if(WhaToo.ssulCheck()){
                        MatGoEffect matGoEffect = playView.matGoEffect;
                        matGoEffect.setEffect(this,18,0, 9,(byte)0);
                        before_State = 0;
                        state=4;
                    }
                }

                break;

            case  18:
                // 패정리
                WhaToo.pae_sort(WhaToo.player_pae[WhaToo.now_player]);
                WhaToo.bottomPae_sort();
                // 족보 체크
                WhaToo.jokbo_Check(WhaToo.now_player);

                // 상대의 아이템 사용 시간이 남아있으면 1씩 감소
                if(WhaToo.itemUse_time[WhaToo.now_player == 0 ? 1 : 0]>0) WhaToo.itemUse_time[WhaToo.now_player == 0 ? 1 : 0]--;

                // 보호 모드 발동인 경우
                if(playView.isProtected_P){
                    MatGoEffect matGoEffect = playView.matGoEffect;
                    matGoEffect.setEffect(this, 37, 0,
                            11, (byte) 0);
                    win_ani = 0;
                    // This effect returns to the current state rather than 0. If the +p block
                    // below also fires, it overwrites before_State and starts its own effect.
                    before_State = state;
                    state = 4;
                    playView.isProtected_P = false;
                }

                // +p 조건 체크
                if (WhaToo.plus_p > 0) {
                    // now_player가 0이면 1로 1이면 0으로
                    int checkPlayer = WhaToo.now_player == 0 ? 1 : 0;


                    // 9p를 상대에게 씌우고 있는 경우
                    if (WhaToo.check_9P == checkPlayer && WhaToo.plus_p > WhaToo.eat_count[checkPlayer][3] + WhaToo.eat_count[checkPlayer][4] * 2 + WhaToo.eat_count[checkPlayer][5] * 3) {
                        if (checkPlayer == 0) {
                            // 101 is the same value the "decline" touch in states 5 and 6 sets.
                            // Both branches of this check do the same work.
                            WhaToo.check_9P = 101;
                            // 조건 조회 후 플러스p 처리
                            if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0)) {
                                MatGoEffect matGoEffect = playView.matGoEffect;
                                matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                before_State = 0;
                                state = 4;
                            }
                        }
                        else {
                            WhaToo.check_9P = 101;
                            // 조건 조회 후 플러스p 처리
                            if (WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0)) {
                                MatGoEffect matGoEffect = playView.matGoEffect;
                                matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                                before_State = 0;
                                state = 4;
                            }
                        }
                    }else{
                        // 조건 조회 후 플러스p 처리
                        if(WhaToo.plus_p_Check(WhaToo.now_player, WhaToo.plus_p, (byte) 0)) {
                            MatGoEffect matGoEffect = playView.matGoEffect;
                            matGoEffect.setEffect(this, 30, 0, 4, (byte) 0);
                            before_State = 0;
                            state = 4;
                        }
                    }
                }
                break;
            case 19:
                // 메인 미션 체크
                if (WhaToo.mainMission_Check(WhaToo.now_player)) {
                    // The step is set back to 18 so the flow resumes from that point once the
                    // effect returns.
                    action_Count = 18;
                    MatGoEffect matGoEffect = playView.matGoEffect;
                    matGoEffect.setEffect(this, 35, 0, 18, (byte) 0);
                    before_State = 0;
                    state = 4;
                }
                // 서브 미션 체크
                else if (WhaToo.subMission_Check(WhaToo.now_player)) {
                    action_Count = 18;
                    MatGoEffect matGoEffect = playView.matGoEffect;
                    matGoEffect.setEffect(this, 36, 0, 18, (byte) 0);
                    before_State = 0;
                    state = 4;
                }
                // 족보 이펙트 체크
                else {
                    if (jokboEffect_Check(WhaToo.now_player)) {
                        action_Count = 18;
                        before_State = 0;
                        state = 4;
                    }
                }

                break;
            case 20:
                playEnd_Check(WhaToo.now_player);
                break;
        }
    }

    /*조작*/

    @Override
    public void pointPressed(float touchX, float touchY) {
        switch (state){
            // 9피 이동 여부 선택
            case 5:
            case 6:
                // Touches are ignored until win_ani passes 2, so the intro animation can't be
                // skipped by a tap.
                if(win_ani>2){
                    // 패 크게 보기 실행중일때
                    if(bottomPaeView) {
                        bottomPaeView = false;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                    }
                    // 패 크게 보기
                    else {
                        if(touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434){
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }
                        else {
                            if(touchX > 70 && touchX < 177 && touchY > 285 && touchY < 345){
                                // The left button moves the 9p card to player 0, saves card 32 to
                                // that player's pile and sets check_9P to 100. The right button
                                // sets it to 101 without moving anything.
                                WhaToo.move_9P((byte) 0);
                                eatPae_Save((byte) 0, (byte) 32);
                                WhaToo.check_9P = 100;
                                state = 0;
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                            }else{
                                if(touchX > 310 && touchX < 417 && touchY > 285 && touchY < 345){
                                    WhaToo.check_9P = 101;
                                    state = 0;
                                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                }
                            }
                        }
                    }
                }
                break;
            // 손패 낼패 선택시 본인이 선호하는 패 선택 화면
            case 7:
                if(win_ani>2){
                    // 패 크게보기가 활성화 안되어있는 경우
                    if(!bottomPaeView){
                        // 크게 보기를 클릭한 경우
                        if(touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434){
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }
                        // 1번째 패 선택
                        else {
                            // 432 / 2 = 216, so the first card's hit box runs from cx - 216 to cx
                            // and the second from cx to cx + 216.
                            if (touchX > GameInfo.cx - 432 / 2 && touchX < GameInfo.cx && touchY > 258 && touchY < 376) {
                                // throwPae[2] is 1 for the left card and 0 for the right card.
                                WhaToo.throwPae[2] = 1;
                                state = 0;
                            } else {
                                // 2번째 패 선택
                                if (touchX > GameInfo.cx && touchX < GameInfo.cx + 432 / 2 && touchY > 258 && touchY < 376) {
                                    WhaToo.throwPae[2] = 0;
                                    state = 0;
                                }
                            }
                        }
                    }else{
                        bottomPaeView = false;
                    }
                }
                break;
            case 8:
                if(win_ani>2) {
                    // 패 크게보기가 활성화 안되어있는 경우
                    if (!bottomPaeView) {
                        // 크게 보기를 클릭한 경우
                        if(touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434){
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }

                        // 1번째 패 선택
                        if (touchX > GameInfo.cx - 432 / 2 && touchX < GameInfo.cx && touchY > 258 && touchY < 376) {
                            WhaToo.giriPae[2] = 1;
                            state = 0;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                        } else {
                            // 2번째 패 선택
                            if (touchX > GameInfo.cx && touchX < GameInfo.cx + 432 / 2 && touchY > GameInfo.cy - 125 - 65 && touchY < GameInfo.cy - 125 - 65 + 250) {
                                WhaToo.giriPae[2] = 0;
                                state = 0;
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                            }
                       }

                     // 패 크게보기가 활성화 되어 있는 경우
                    } else {
                        bottomPaeView = false;
                    }
                }
                break;
            case 9:
                // States 9, 15 and 16 accept touches once win_ani passes 1, one frame earlier than
                // the other states.
                if(win_ani>1) {
                    if (touchX > 192 && touchX < 192+100 && touchY > 387 && touchY < 387+44) {
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                        // Player 0 goes to state 15 to make the choice. Any other player goes
                        // straight to state 10, with the animation count reset.
                        if(WhaToo.now_player == 0){
                            state = 15;
                        }
                        else{
                            ani_Count = 0;
                            state = 10;
                        }
                    }
                }
                break;
            case 16:
                if(win_ani>1) {
                    if (touchX > 192 && touchX < 192+100 && touchY > 387 && touchY < 387+44) {
                        state = 11;
                    }
                }
                break;
            case 15:
                if (win_ani > 1) {
                    if (bottomPaeView) {
                        bottomPaeView = false;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                    }
                    // 패 크게 보기
                    else {
                        if (touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434) {
                            if (!bottomPaeView) bottomPaeView = true;
                        }
                        else {
                            if (touchX > 114 && touchX < 170 && touchY > 285 && touchY < 338) {
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                ani_Count = 0;
                                state = 12;
                            } else {
                                // Yes 버튼 클릭
                                if (touchX > 260 && touchX < 374 && touchY > 285 && touchY < 347) {
                                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                    ani_Count = 0;
                                    // Player 0 is set as winner before the effect plays. The flow
                                    // then returns to state 10.
                                    WhaToo.winner = 0;
                                    MatGoEffect matGoEffect = playView.matGoEffect;
                                    matGoEffect.setEffect(this,2,0, 1, (byte) 0);
                                    before_State = 10;
                                    state = 4;
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                if (win_ani > 2) {
                    // 패 크게 보기
                    if (bottomPaeView) {
                        bottomPaeView = false;
                        GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK,false);
                    }
                    else {
                        if (touchX > 154 && touchX < 322 && touchY > 383 && touchY < 434) {
                            bottomPaeView = true;
                            GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE,false);
                        }
                        else {
                            if (touchX > 109 && touchX < 175 && touchY > 285 && touchY < 338) {
                                GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                MatGoEffect matGoEffect = playView.matGoEffect;
                                // The effect ends on 11 while this player's go_Count is below 2,
                                // and on 14 otherwise. Either way, the flow returns to state 20.
                                matGoEffect.setEffect(this, 9, 0, (WhaToo.go_Count[WhaToo.now_player] < 2) ? 11 : 14, (byte) 0);
                                ani_Count = 0;
                                before_State = 20;
                                state = 4;
                            }
                            else {
                                if (touchX > 260 && touchX < 374 && touchY > 285 && touchY < 347) {
                                    GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL,false);
                                    MatGoEffect matGoEffect = playView.matGoEffect;
                                    matGoEffect.setEffect(this, 0, 0, 0, (byte) 0);
                                    ani_Count = 0;
                                    before_State = 10;
                                    state = 4;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    // 광팔기, 연패 등의 로직 효과 저장시 플레이어에게 돈의 이동을 처리하는 로직
    @Override
    public void calculateMmoney(byte now_player,long val){
        // 상대방 플레이어 인덱스
        int target_Index = now_player == 0 ? 1 : 0;

        // 현재 플레이어 계산
        myGameViewer.player[now_player].calculatePlus(val);

        // 상대 플레이어 계산
        myGameViewer.player[target_Index].calculateMinus(val);

        // Scan from the end of the opponent's money array for the last negative entry. The loop
        // stops on it, so checkIndex ends one past its index, or at 0 when no entry is negative or
        // the array is empty.
        int checkIndex=myGameViewer.player[target_Index].money.length;

        while(checkIndex>0 && myGameViewer.player[target_Index].money[checkIndex-1].getValue() >= 0){
            checkIndex--;
        }

        // That negative entry and every entry below it are set to 0, including non-negative ones.
        // For example, values {5, -2, 7} give checkIndex 2, and entries 1 and 0 become 0, leaving
        // {0, 0, 7}.
        if(checkIndex>0){
            for(int i=checkIndex-1;i>=0;i--){
                myGameViewer.player[target_Index].money[i].setValue(0);
            }
        }

    }

    // 이펙트 재생 후 원래 상태로 돌아가는 로직
    @Override
    public void returnState(){
        // before_State was stored just before state = 4 was set, so this resumes where the effect
        // interrupted. A later write to before_State in the same step replaces the earlier one.
        state = before_State;
    }



    /*플레이어 데이터 처리*/

    // 화투패를 플레이어 획득 더미에 저장하는 로직
    @Override
    public void eatPae_Save(byte now_player,byte pae){
        playView.matGoPlay.savePaeWhaToo(now_player,pae);
    }

    // 플레이어 점수 갱신
    @Override
    public void score_Check(byte now_player){
        playView.matGoPlay.calculateSaveWhatoo(now_player);
    }

}
