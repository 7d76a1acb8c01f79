package kr.co.zenderex.MatDoSa_GG;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Contract for each play screen: menu-style touch and lifecycle calls, plus charge, money, score
 * and eaten-card hooks.
 */
public interface PlayState {
	void init();
	void run();
	void draw(Canvas g, Paint paint);
	void pointPressed(float pointX, float pointY);
	void pointReleased(float pointX, float pointY);
	void pointDragged(float pointX, float pointY);
	void backKeyPressed(); // BACK 버튼을 누른다.
	void returnState(); // 해당 스테이트로 다시 돌아오는 것
	void destroy();
	boolean isChargePossible(); // 충전이 가능한가?
	void calculateMmoney(byte sel, long insertMoney); //결과 가격
	void score_Check(byte type); //점수 판
	void eatPae_Save(byte player, byte eat_Player); //먹은 패 저장
}
