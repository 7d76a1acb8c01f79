package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;

import kr.co.zenderex.MatDoSa_GG.matgo.WhaToo;

/**
 * Result stage of a hand. The shop code taken from playView decides whether it starts at the
 * result, bankruptcy, detail or push step.
 */
public class Play_RESULT implements PlayState {

    private MyGameViewer myGameViewer;
    private PlayView playView;  
    
    private final int S_RESULT                  = 0;
    private final int S_PUSH                    = 1;
    private final int S_BANKRUPTCY              = 2;
    private final int S_RESULT_DETAIL           = 3;    // 게임 결과 정보 출력
    private final int S_EXIT                    = 4;    // 결과 판정 종료
    private final int S_GO_PAE_PUSH             = 5;
    private final int S_BUTGIGI                 = 6;
    private final int S_REVIVAL                 = 7;
    private final int S_REVIVAL_SEL             = 8;
    private final int S_REVIVAL_PROCESS         = 9;
    private final int S_REVIVAL_RESULT          = 10;
    private final int S_VS                      = 11;
    private final int S_MANHWA                  = 12;
    private final int S_ITEM_CHECK              = 13;   // 아이템 체크
    private final int S_BEFORE_MANHWA           = 14;
    private final int S_SCENARIO                = 15;
    private final int S_PUSH_LOSE               = 16;
    private final int S_PUSH_LOSE_BUY           = 17;
    private final int S_PUSH_LOSE_BUY_SEL       = 18;
    private final int S_PUSH_LOSE_BUY_PROCESS   = 19;
    private final int S_PUSH_LOSE_BUY_RESULT    = 20;
    private final int S_NPC_PUSH                = 21;
    private final int S_ADD_STATE_1             = 22;
    private final int S_ADD_STATE_2             = 23;

    final int S_POST_SCRIPT                     = 56;
    final int S_AFTER_POST_SCRIPT               = 57;
    final int S_PROMOTE_ITEM_CHECK              = 24;
    final int S_PROMOTE_ITEM_PROCESS            = 25;
    final int S_PROMOTE_ITEM_RESULT             = 26;

    private final int S_MODE_PURCHASE           = 27;
    private final int S_MODE_PURCHASE_PROCESS   = 28;
    private final int S_MODE_PURCHASE_RESULT    = 29;
    private final int S_MODE_ALREADY_BUY        = 31;

    private final int S_NETWORK_FAIL = 99;

    final int BUY_PUSH               = 0;
    final int BUY_REVIVAL            = 1;
    final int BUY_MODE               = 2;
    final int BUY_PMT_PUSH           = 3;
    final int BUY_PMT_REVIVAL        = 4;
    final int BUY_PMT_MODE           = 5;


    // 내부로직 체크용
    private int win_ani;
    private boolean isBankruptcy;           // 파산 여부
    private int result_Count;               // 결과 카운팅
    private int sub_Count;
    private byte[] before_sub_count = new byte[4];
    private int ani_Count;                  // 애니메이션
    private boolean isPointPressed;         // 터치여부
    private float pointPressedX;            // 터치 X좌표
    private float pointPressedY;            // 터치 Y좌표
    private int revival_select;             
    private int before_State;
    private int state;                      // 다음 상태 추적
    private int before_npc;
    private int pushItemSelect;
    byte review_Star = 0;

    private int item_kind;

    private byte promote_item_select;

    private final int DOUBLE_P_GOD = 0;
    private final int STREAK_WIN_GOD = 1;

    public Play_RESULT(MyGameViewer myGameViewer, PlayView playView) {
        this.myGameViewer = myGameViewer;
        this.playView = playView;
    }
    
    /**
     * 게임 결과 Play STATE 초기값 설정
     */
    public void init() {

        myGameViewer.setDelayValue(20);

        // The play count goes up on every init, including returns from the shop.
        GameInfo.play_Cnt++;

        isBankruptcy = false;
        isPointPressed = false;
        pointPressedX = 0;
        pointPressedY = 0;
        item_kind = 99;
        revival_select = 0;
        before_State = 0;
        result_Count = 0;
        ani_Count = 0;
        sub_Count = 0;
        win_ani = 0;
        before_npc = GameInfo.now_npc.getValue();
        // Keeps a copy of the current NPC's first four sub counts as they were before this result.
        // The NPC's row must hold at least four entries.
        System.arraycopy(GameInfo.npc_sub_count[before_npc], 0, before_sub_count, 0, 4);
        pushItemSelect = 0;
        state = S_RESULT;

        if(
            playView.shop_check == 2 ||

            playView.shop_check == 21 ||
            playView.shop_check == 22 ||
            playView.shop_check == 23 ||
            playView.shop_check == 24 
        ) {
            // Returning with shop code 2 or 21 to 24 starts the result count at 13 instead of 0,
            // so the result sequence resumes partway through rather than replaying from the start.
            result_Count = 13;
        }

        // shop_check 값에 따라 결과 진행 상태를 정하고 사용한 값은 99로 되돌림
        if(playView.shop_check == 2) {

            // Each shop code is reset to 99 once used, so a later init does not take the same
            // branch again.
            playView.shop_check = 99; 

        }   else if(playView.shop_check == 21){

            playView.shop_check = 99;
            isBankruptcy = true;
            state = S_BANKRUPTCY;

        }   else if(playView.shop_check == 22){

            playView.shop_check = 99;
            state = S_RESULT_DETAIL;

        }   else if(playView.shop_check == 23){

            playView.shop_check = 99;
            isBankruptcy = true;
            // The detail screen is shown first, and before_State keeps bankruptcy as the state
            // recorded before it.
            before_State = S_BANKRUPTCY;
            state = S_RESULT_DETAIL;

        }   else if(playView.shop_check == 24){

            playView.shop_check = 99;
            ani_Count = 0;
            // Both players are written and everything is saved before switching to the push state.
            myGameViewer.player[0].writePlayerData(0);
            myGameViewer.player[1].writePlayerData(1);
            GameInfo.gameING = 0;
            WhaToo.push = 1;

            GameInfo.saveData.saveAllData();
            playView.setPlayState(playView.S_PUSH);
            
        }       
        

        // The best streak is raised only when player 0 wins with a streak above the stored best.
        if (WhaToo.winner == 0 && myGameViewer.player[WhaToo.winner].streak_Win.getValue() > myGameViewer.player[WhaToo.winner].bestStreak_Win.getValue()) {
            // 최고 연승 갱신
            myGameViewer.player[WhaToo.winner].bestStreak_Win.setValue(myGameViewer.player[WhaToo.winner].streak_Win.getValue());
        }
        GameInfo.streakGameCount ++;
        imageLoad();
        
    }


    /**
     * 게임 결과 Play STATE 관련 이미지 로드
     */
    void imageLoad() {

        // Loads one image per slot of resultImg, named by its index. destroy clears the same
        // array.
        for (int i = 0; i < playView.resultImg.length; i++) {
            playView.resultImg[i] = Utils.image_Load("image/result/i_result_" + i);
        }

    }


    /**
     * 게임 결과 Play STATE 종료후 관련 이미지 초기화
     */
    public void destroy() {
        Utils.array_Init(playView.resultImg);
    }
    
}
