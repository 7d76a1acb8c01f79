package kr.co.zenderex.MatDoSa_GG;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * In-game item shop: runs Menu_SHOP on a MenuView stand-in that holds PlayView's images, and
 * turns its "back to the menu" into a return to the state the shop was opened from.
 */
public class Play_SHOP implements PlayState
{
	private PlayView playView;

	private MenuView shopView;
	private MenuState menuShop;

	private volatile boolean isExit;

	public Play_SHOP(MyGameViewer myGameViewer, PlayView playView)
	{
		this.playView = playView;

		shopView = new MenuView(myGameViewer)
		{
			@Override
			public void init()
			{
			}

			// Menu_SHOP leaves with setMenuState(menu_MAIN); here that means leaving the shop.
			@Override
			public void setMenuState(MenuState menuState)
			{
				isExit = true;
			}
		};
		menuShop = new Menu_SHOP(shopView, myGameViewer);
	}

	@Override
	public void init()
	{
		shopView.shopImg = playView.shopImg;
		shopView.itemImg = playView.itemImg;
		shopView.menuImg[12] = playView.explaneImg[3];
		shopView.menuImg[13] = playView.xButton;
		shopView.shop_state = playView.shop_state;

		isExit = false;
		menuShop.init();
	}

	@Override
	public void run()
	{
		menuShop.run();

		if ( isExit )
		{
			isExit = false;
			exitShop();
		}
	}

	// shop_check 0/1 (item window, menu) and 3 (Play_PUSH, consumed by nobody) go back to WAIT,
	// 2 and 21..24 to RESULT, whose init consumes them.
	void exitShop()
	{
		if ( playView.shop_check == 3 )
		{
			playView.shop_check = 99;
		}

		if ( playView.shop_check > 1 && playView.shop_check < 99 )
		{
			playView.setPlayState(playView.S_RESULT);
		}
		else
		{
			playView.setPlayState(playView.S_WAIT);
		}
	}

	@Override
	public void draw(Canvas g, Paint paint)
	{
		menuShop.draw(g, paint);
	}

	@Override
	public void pointPressed(float x, float y)
	{
		menuShop.pointPressed(x, y);
	}

	@Override
	public void pointReleased(float x, float y)
	{
	}

	@Override
	public void pointDragged(float x, float y)
	{
	}

	@Override
	public void backKeyPressed()
	{
		menuShop.backKeyPressed();
	}

	@Override
	public void returnState()
	{
	}

	@Override
	public void destroy()
	{
		menuShop.destroy();
	}

	@Override
	public boolean isChargePossible()
	{
		return false;
	}

	@Override
	public void calculateMmoney(byte sel, long insertMoney)
	{
	}

	@Override
	public void score_Check(byte type)
	{
	}

	@Override
	public void eatPae_Save(byte player, byte eat_Player)
	{
	}
}
