package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Menu_SHOP implements MenuState
{
	
	private MyGameViewer	myGameViewer;
	private MenuView menuView;

	private final int S_ITEM_SHOP = 1;// 아이템 상점
	private final int S_1000_ITEM=0;
	private final int S_250_ITEM=1;
	private final int S_100_ITEM=2;
	private final int S_NORMAL_ITEM=3;
	
	private final int S_ITEM_BUY_CHECK = 2; // 아이템 구매 확인 상태
	private final int S_ITEM_BUY_PROCESS = 3;// 아이템 구매중
	private final int S_ITEM_BUY_RESULT = 4;// 아이템 구매 결과

	private final int S_GIFT_CONNECT = 5;
	private final int S_GIFT_BOX = 6;
	private final int S_GIFT_RECIVE_PROCESS = 7;
	
	private final int S_GIFT_RECIVE = 9;

	final int S_PROMOTE_ITEM_CHECK = 10;// 프로모 아이템 구매 확인
	final int S_PROMOTE_ITEM_PROCESS = 11;// 아이템 구매중
	final int S_PROMOTE_ITEM_RESULT = 12;// 아이템 구매 결과

	// 프로모 아이템 상태 변수
	private byte promote_item_select;
	final int BUY_ITEM = 0;
	final int BUY_PMT_ITEM = 1;
	
	int buy_state;
	
	private Bitmap[] shopBackImg = new Bitmap[4];
	
	private int state;
	private int opa_Count;
	private int ani_Count;

	private int win_ani;
	private byte item_select;
	private byte gift_select;
	
	private int sub_state;
	private int item_page;
	
	private int eventItemNum;
	private int eventInfo;
	private int shopEvent;

	private int giftPageNumber;

	private boolean isBackKeyPressed;

	private Bitmap resizeImg;
	
	public Menu_SHOP(MenuView menuView, MyGameViewer myGameViewer)
	{
		this.menuView = menuView;
		this.myGameViewer = myGameViewer;
	}
	
	@Override
	public void init()
	{
		myGameViewer.setDelayValue(60);
		
		imageLoad();
		
		isBackKeyPressed = false;

		opa_Count = 0;
		item_page = 0;
		win_ani = 0;
		ani_Count = 0;
		item_select = 0;
		gift_select=0;
		shopEvent=0;
		eventItemNum=99;

		sub_state = 0;
		
		// 상점 첫 진입시
		if ( menuView.shop_state == 0 )
		{
			item_page = 0;
			item_select = 0;
			win_ani = 0;
			ani_Count = 0;
			state = S_ITEM_SHOP;
		}
		// 선물 창 진입시
		else
		{
			ani_Count = 0;
			state = S_GIFT_CONNECT;
		}
		
	}
	
	public void imageLoad()
	{
		for(int i=0; i<shopBackImg.length; i++)
		{
			shopBackImg[i] = Utils.image_Load("image/shop/i_shopBack_" + i);
		}
	}
	
	@Override
	public void destroy()
	{
		Utils.array_Init( shopBackImg );
		resizeImg=null;
	}
	
	@Override
	public void run()
	{
		if ( GameInfo.ItemBuyResult )
		{
			GameInfo.ItemBuyResult = false;
			purchaseProcess();
		}

		// 백키를 눌렀다.
		if ( isBackKeyPressed == true )
		{
			ani_Count = 0;
			myGameViewer.setBasicDelay();

			menuView.setMenuState(menuView.menu_MAIN);
			isBackKeyPressed = false;
		}

		// 공통 애니메이션
		opa_Count++;
		if ( opa_Count > 100 )
		{
			opa_Count = 0;
		}
		
		switch ( state )
		{
			case S_ITEM_SHOP:
				ani_Count++;
				if ( ani_Count > 10 )
				{
					ani_Count = 0;
				}
				break;

			case S_ITEM_BUY_PROCESS:
				runITEM_BUY_PROCESS();
				break;
		
			case S_GIFT_CONNECT:
				runGIFT_CONNECT();
				break;

			case S_PROMOTE_ITEM_PROCESS:
				runPROMOTE_ITEM_PROCESS();
				break;
				
			case S_GIFT_RECIVE_PROCESS:
				runGIFT_RECIVE_PROCESS();
				break;

			case S_ITEM_BUY_RESULT:
				ani_Count++;
				if ( ani_Count > 10000 )
				{
					ani_Count = 100;
				}
				break;
		}
	}
	
	@Override
	public void draw(Canvas g, Paint p)
	{
		switch ( state )
		{
			case S_ITEM_SHOP:
			case S_ITEM_BUY_CHECK:
			case S_ITEM_BUY_RESULT:
				drawITEM_SHOP( g, p,  GameInfo.cx,  GameInfo.cy);
				break;

			case S_GIFT_CONNECT:
			case S_ITEM_BUY_PROCESS:
			case S_PROMOTE_ITEM_PROCESS:
			case S_GIFT_RECIVE_PROCESS:
			
				Utils_Draw.setColor(p, 0, 0, 0);
				Utils_Draw.fillRect(g, p, 0, 0, GameInfo.width, GameInfo.height);
				myGameViewer.drawConnecting( g, p,ani_Count);
				break;

			case S_PROMOTE_ITEM_CHECK:
				drawPROMOTE_ITEM_CHECK(g, p);
				break;
			
			case S_PROMOTE_ITEM_RESULT:
				drawPROMOTE_ITEM_RESULT(g, p);
				break;

			case S_GIFT_BOX:
				drawGIFT_BOX( g, p,  GameInfo.cx,  GameInfo.cy);
				break;
				
			case S_GIFT_RECIVE:
				drawGIFT_RECIVE(g,p);
				break;
			
		}
	}
	
	
	// 공통 터치 처리
	@Override
	public void pointPressed(float x, float y)
	{
		switch ( state )
		{
			case S_ITEM_SHOP:
				
				if( x>0 && x<0+80 && y>734 && y<800)
				{
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
					isBackKeyPressed = true;
				}
				
				// 아이템 상점 메인 처리
				for ( int i = 0; i < 4; i++ )
				{
					if ( x > 41+207*(i%2) && x < 41+195+207*(i%2) )
					{
						if ( y > 159+104*(i/2) && y < 257+104*(i/2) )
						{
							if ( sub_state == i && sub_state!=3 )
							{
								GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
								
								if ( sub_state == 0 )
								{
									item_select = 0;
								}
								else if ( sub_state == 1 )
								{
									item_select = 1;
								}
								else if ( sub_state == 2 )
								{
									item_select = 2;
								}
								
								state = S_ITEM_BUY_CHECK;
							}
							else
							{
								sub_state = i;
							}
							break;
						}
					}
				}
				
				if( sub_state == 0 || sub_state == 1 || sub_state == 2 )
				{
					if ( x > 41 && x < 41+400 && y > 365 && y < 365 + 292 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						
						if ( sub_state == 0 )
						{
							item_select = 0;
						}
						else if ( sub_state == 1 )
						{
							item_select = 1;
						}
						else if ( sub_state == 2 )
						{
							item_select = 2;
						}
						state = S_ITEM_BUY_CHECK;
					}
					if ( x > 335 && x < 335 + 116 && y > 648 && y < 648 + 123 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);					
						ani_Count = 0;
						state = S_GIFT_CONNECT;
					}
				}
				else if( sub_state==3 )
				{
					if ( x > 153 && x < 153 + 41 && y > 672 && y < 672 + 28 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
						if ( --item_page<0 )
						{
							item_page = 0;
						}
					}
					else if ( x > 291 && x < 291 + 41 && y > 672 && y < 672 + 28 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
						if ( ++item_page>3 )
						{
							item_page = 3;
						}
					}
					
					for ( int i = 0; i < 4; i++ )
					{
						if( x > 344 && x < 344 + 76 )
						{
							if ( y > 370+71*i + 10 && y < 370+71*i + 10 + 34 )
							{
								if( 13>item_page*4 +i )
								{
									GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
									item_select = (byte) (item_page*4+i+3);
									state = S_ITEM_BUY_CHECK;
								}
							}
						}
					}					
					
					if ( x > 335 && x < 335 + 116 && y > 648 && y < 648 + 123 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						ani_Count = 0;
						state = S_GIFT_CONNECT;
					}
				}
				
				break;
				
			case S_ITEM_BUY_CHECK:
				
				if ( win_ani > 1 )
				{
					if ( x > GameInfo.cx - 127 - 25 && x < GameInfo.cx - 127 - 25+140 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50+38)
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						buy_state = BUY_ITEM;
						chargeProcessSet();
						GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode((shopEvent==2&&eventItemNum==item_select)?eventInfo:GameInfo.shop_price[item_select]), GameInfo.itemName[item_select]);
					}
					else if ( x > GameInfo.cx + 25 && x < GameInfo.cx + 25+140 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50+38)
					{
						win_ani = 0;
						state = S_ITEM_SHOP;
						GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
					}
				}
				
				break;
				
			case S_ITEM_BUY_RESULT:
				if ( GameInfo.isPromotePurchase && item_select != 16 )
				{
					if ( x > 158 && x < 158+164 && y > 675 && y < 675+53 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
						promote_item_select =(byte)((item_select < 3)?item_select:3);
						buy_state = BUY_PMT_ITEM;
						state = S_PROMOTE_ITEM_CHECK;
					}
					else if ( x > 51 && x < 51+34 && y > 698 && y < 698+34 )
					{
						ani_Count = 0;
						state = S_ITEM_SHOP;
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					}
				}
				else
				{
					if ( x > GameInfo.cx - 62 && x < GameInfo.cx - 62+125 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50+55 )
					{
						ani_Count = 0;
						state = S_ITEM_SHOP;
						GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					}
				}
				break;
				
			case S_GIFT_BOX:
				if( x>0 && x<0+80 && y>734 && y<800)
				{
					GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
					myGameViewer.setDelay();
					menuView.setMenuState(menuView.menu_MAIN);
				}
				
				if ( GameInfo.gift_total_count!= 0 )
				{
					if ( x > 152 && x < 152 + 43 && y > 652 && y < 652 + 32 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
				
						giftPageNumber--;
						
						if( giftPageNumber < 0 )
						{
							giftPageNumber = (GameInfo.gift_total_count-1)/5;
						}
						
						ani_Count = 0;
						state = S_GIFT_CONNECT;
					}
					else if ( x > 290 && x < 290+43 && y > 652 && y < 652+32 )
					{
						GameInfo.soundManager.playEffect(GameInfo.SoundName.MOVE, false);
						
						giftPageNumber++;
						
						if( giftPageNumber > (GameInfo.gift_total_count-1)/5 )
						{
							giftPageNumber = 0;
						}

						ani_Count = 0;
						state = S_GIFT_CONNECT;
					}
					
					
					for ( int i = 0; i < 5; i++ )
					{
						if( x > 338 && x < 338 + 82 )
						{
							if ( y > 235+87*i && y < 235+87*i + 34 )
							{
								if( GameInfo.gift_curr_count>i )
								{
									GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
									gift_select = (byte) i;
									ani_Count = 0;
									state = S_GIFT_RECIVE_PROCESS;
								}
							}
						}
					}					
				}
				
				if ( x > 335 && x < 335 + 116 && y > 648 && y < 648 + 123 )
				{
					GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
					
					item_page = 0;
					item_select = 0;
					win_ani = 0;
					ani_Count = 0;
					state = S_ITEM_SHOP;
				}
				
				break;
			case S_GIFT_RECIVE:
				pressedGIFT_RECIVE(x,y);
				break;

			case S_PROMOTE_ITEM_CHECK:
				pressedPROMOTE_ITEM_CHECK(x,y);
				break;

			case S_PROMOTE_ITEM_RESULT:
				pressedPROMOTE_ITEM_RESULT(x,y);
				break;
		}
	}
	
	@Override
	public void pointDragged(float x, float y)
	{
	}
	
	@Override
	public void pointReleased(float x, float y)
	{
	}
	
	@Override
	public void returnState()
	{
	}
	

	@Override
	public void backKeyPressed()
	{
		switch ( state )
		{
			case S_ITEM_SHOP:
			case S_GIFT_BOX:
				GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);
				isBackKeyPressed = true;
				break;

		}
	}
	
	void drawITEM_SHOP(Canvas g, Paint p, int cx, int cy)
	{
		Bitmap 	tempImg;
		
		opa_Count++;
		if ( opa_Count > 10000 )
		{
			opa_Count = 0;
		}
		// 상점 배경
			
		Utils_Draw.drawImage(g, p, shopBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(g, p, shopBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(g, p, shopBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(g, p, shopBackImg[3], 0, 800, 4);

		Utils_Draw.drawImage(g, p, menuView.menuImg[13], 0, 800, 4);

		// 아이템 구매
		if(sub_state==3)
		{
			// 아이템 뿌리기, 이름 개수 가격 쓰기
			for ( int i = 0; i < 4; i++ )
			{
				if( 13>item_page*4 +i )
				{
					if(GameInfo.item_num[item_page*4+i+3]>=22)
						Utils_Draw.drawImage(g, p,  menuView.shopImg[38], 55, 370+71*i, 0);
					else if(GameInfo.item_num[item_page*4+i+3]>12)
						Utils_Draw.drawImage(g, p,  menuView.shopImg[24], 55, 370+71*i, 0);
					else
						Utils_Draw.drawClipImage(g, p, menuView.itemImg[0], 55, 370+71*i, 
												 menuView.itemImg[0].getWidth()/5, menuView.itemImg[0].getHeight()/2, 
												 ((item_page*4+i)%5)*menuView.itemImg[0].getWidth()/5, 									  
												 ((item_page*4+i)/5)*menuView.itemImg[0].getHeight()/2);

					Utils_Draw.setColor(p, 0, 0, 0);
					Utils_Draw.drawString(g, p, GameInfo.itemName[item_page*4+i+3], 130, 388+71*i, 0, 22);
					
					Utils_Draw.setColor(p, 0, 0, 0);
					Utils_Draw.drawString(g, p, GameInfo.item_count[item_page*4+i+3] + "", 325, 375+71*i, 2, 22);
					
					Utils_Draw.setColor(p, 0, 0, 0);
	
					if( shopEvent==2&&eventItemNum==item_page*4+i+3 )
						Utils_Draw.drawString(g, p, eventInfo + "", 325, 370+71*i+27, 2, 22);
					else
						Utils_Draw.drawString(g, p, GameInfo.shop_price[item_page*4+i+3] + "", 325, 377+71*i+27, 2, 22);
					
					Utils_Draw.drawImage(g, p,  menuView.shopImg[21], 344, 372+71*i+10, 0);
					
					if( i != 3 )
					{
						Utils_Draw.setColor(p, 196, 194, 194);
						Utils_Draw.fillRect(g, p, 22, 435+71*i, 432, 2);
						Utils_Draw.setColor(p, 225, 225, 225);
						Utils_Draw.fillRect(g, p, 22, 437+71*i, 432, 2);
						Utils_Draw.setColor(p, 255, 255, 255);	
					}
					
					if( eventItemNum==item_page*4 +i+3 && opa_Count%15 != 0 )
					{
						resizeImg = Utils_Draw.getImageResize(menuView.shopImg[23], menuView.shopImg[23].getWidth()/2, menuView.shopImg[23].getHeight()/2);
						Utils_Draw.drawImage(g, p, resizeImg, 55, 370+71*i+7, 3);
						
						if( shopEvent ==1 )
						{
							resizeImg = Utils_Draw.getImageResize(menuView.shopImg[5], menuView.shopImg[5].getWidth()/2, menuView.shopImg[5].getHeight()/2);
							Utils_Draw.drawImage(g, p, resizeImg, 55, 370+71*i+7, 3);
						}
						else if( shopEvent ==2 )
						{
							resizeImg = Utils_Draw.getImageResize(menuView.shopImg[6], menuView.shopImg[6].getWidth()/2, menuView.shopImg[6].getHeight()/2);
							Utils_Draw.drawImage(g, p, resizeImg, 55, 370+71*i+7, 3);
						}
						else if( shopEvent ==4 )
						{
							resizeImg = Utils_Draw.getImageResize(menuView.shopImg[4], menuView.shopImg[4].getWidth()/2, menuView.shopImg[4].getHeight()/2);
							Utils_Draw.drawImage(g, p, resizeImg, 55, 370+71*i+7, 3);
						}
					}
				}
			}

			// ▶◀
			Utils_Draw.drawImage(g, p, menuView.shopImg[8], 153, 662, 0);
			Utils_Draw.drawImage(g, p, menuView.shopImg[9], 291, 662, 0);
			
			Utils_Draw.setColor(p, 255, 218, 19);
			Utils_Draw.drawString(g, p, item_page+1 + "/" + 4, 240, 662+11, 3, 22);
		}
		else
		{
			// 아이템 표시
			for ( int i = 0; i < 10; i++ )
			{
				tempImg = menuView.itemImg[0];

				Utils_Draw.drawClipImage(g, p, tempImg, 
						 (tempImg.getWidth() / 5 + 5) * (i % 5) + 85, 
						 tempImg.getHeight() * (i / 5) / 2 + 520 + (((i / 5) == 1) ? 5 : 0), tempImg.getWidth() / 5,
						 tempImg.getHeight() / 2, (i % 5) * tempImg.getWidth() / 5,
						 (i / 5) * tempImg.getHeight() / 2);
			}
			
			// 아이템 구매
			if( sub_state==0 || sub_state==1 || sub_state==2 )
			{
				char[][] text = {{10,0},{2,5},{1,0}};

				Utils_Draw.setColor(p, 0, 0, 0);
				Utils_Draw.drawString_row2(g, p, "모든 아이템을 *"+(int)text[sub_state][0]+"*"+(int)text[sub_state][1]+"",   30+49, 393,	100, 90, 1, 0, 0, 0, 255, 22);
				Utils_Draw.drawString(g, p, Utils.toMoneyFormat((new int[]{36000*10, 9000*10, 3600*10})[sub_state]) + ""+Utils.toMoneyFormat((shopEvent==2&&eventItemNum==sub_state)?eventInfo:GameInfo.shop_price[sub_state]) + "", 79, 401, 0, 22);
				Utils_Draw.drawString(g, p, GameInfo.item_count[sub_state]*10 + "개를 구매하시겠습니까?", 79, 431, 0, 22);

				// 확인 버튼
				Utils_Draw.drawImage(g, p, menuView.shopImg[25], cx-49, 465, 0);

				Utils_Draw.setColor(p, 255, 0, 0);
				g.drawLine(79, 418, 174, 418, p);
				Utils_Draw.setColor(p, 0, 0, 0);
			}
			
		}
		
		// 선택된 메뉴 깜빡임
		p.setAlpha(51 * (opa_Count % 6));
		
		if( sub_state==0 )
			Utils_Draw.drawImage(g, p, menuView.shopImg[36], 236, 159, 2);
		else if( sub_state==1 )
		{
			Matrix matrix = new Matrix();
			matrix.preScale(-1f, 1f);
			resizeImg = Bitmap.createBitmap(menuView.shopImg[36], 0, 0, menuView.shopImg[36].getWidth(), menuView.shopImg[36].getHeight(), matrix, false);
			
			Utils_Draw.drawImage(g, p, resizeImg, 236+8, 159, 0);
		}
		else if( sub_state==2 ) Utils_Draw.drawImage(g, p, menuView.shopImg[37], 236+1, 261, 2);
		else if( sub_state==3 ) Utils_Draw.drawImage(g, p, menuView.shopImg[37], 236+7, 261, 0);
		p.setAlpha(255);

		// 이벤트
		for(int i=0; i<4; i++)
		{
			if ( i<3 && eventItemNum==i && opa_Count%15 != 0 )
			{
				Utils_Draw.drawImage(g, p, menuView.shopImg[23], 190+100*(i%2), 159+104*(i/2), 3);
				
				if( shopEvent ==1 )
					Utils_Draw.drawImage(g, p, menuView.shopImg[5], 190+100*(i%2), 159+104*(i/2), 3);
				else if( shopEvent ==2 )
					Utils_Draw.drawImage(g, p, menuView.shopImg[6], 190+100*(i%2), 159+104*(i/2), 3);
				else if( shopEvent ==4 )
					Utils_Draw.drawImage(g, p, menuView.shopImg[4], 190+100*(i%2), 159+104*(i/2), 3);
					
			}
			else if( eventItemNum>2 && eventItemNum<=15 )
			{
				Utils_Draw.drawImage(g, p, menuView.shopImg[23], 290, 263, 3);
				
				if( shopEvent ==1 )
					Utils_Draw.drawImage(g, p, menuView.shopImg[5], 290, 263, 3);
				else if( shopEvent ==2 )
					Utils_Draw.drawImage(g, p, menuView.shopImg[6], 290, 263, 3);
				else if( shopEvent ==4 )
					Utils_Draw.drawImage(g, p, menuView.shopImg[4], 290, 263, 3);
			}
		}
		
		// gift recive
		Utils_Draw.drawImage(g, p, menuView.shopImg[16], 336, 670, 0);

		if ( state == S_ITEM_BUY_CHECK )
		{
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha( 120 );
			Utils_Draw.fillRect(g, p, cx - 240, cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);

			
			myGameViewer.drawWindow1(g, p,240,210, 320);
			if ( win_ani >= 1 )
			{
				if ( win_ani == 1 )
				{
					g.save();
					g.translate(0, -30);
				}
				
				String s1 = GameInfo.itemName[item_select];
				int 	price;
				
				if( shopEvent==2&&eventItemNum==sub_state )	price = eventInfo;
				else price = GameInfo.shop_price[item_select];
							
				Utils_Draw.setColor(p, 255, 0, 0);
				Utils_Draw.drawString(g, p, s1, cx, cy - 120, 5, 22);
	
				Utils_Draw.setColor(p, 0, 0, 0);
				Utils_Draw.drawString(g, p, price+ "", 241, 310,		3,	22);
				Utils_Draw.drawString(g, p, "정보 이용료(통화료별도)가 ", 241, 344,		3,	22);
				Utils_Draw.drawString(g, p, "", 241, 379,	3,	22);
				Utils_Draw.drawString(g, p, "구매 하시겠습니까? ", 241, 415,	3,	22);
				
				Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], cx-127-25, cy + 45, 0);
				Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[5], cx+25, cy + 45 , 0);
				
				if ( win_ani == 1 )
				{
					g.restore();
				}
				win_ani = 2;
			}
			win_ani++;
		}
		else if ( state == S_ITEM_BUY_RESULT )
		{
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha( 120 );
			Utils_Draw.fillRect(g, p, cx - 240, cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			p.setAlpha(255);

			if ( GameInfo.isPromotePurchase && item_select != 16 )
			{
				myGameViewer.drawWindow1(g, p,240,54, 700 );
				win_ani++;
				if ( win_ani >= 1 )
				{
					if ( win_ani == 1 )
					{
						g.save();
						g.translate(0, -30);
					}
	
					Utils_Draw.setColor(p, 255, 0, 0);
					Utils_Draw.drawString(g, p, "구매 완료 되었습니다.", GameInfo.cx, 114, 1, 25);
				
					Utils_Draw.setColor(p, 0, 0, 0);
					Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.", GameInfo.cx, 149, 1, 22);

					Utils_Draw.setColor(p, 255, 0, 0);
					Utils_Draw.drawString(g, p, "아이템을 구매한 고객님에게만", GameInfo.cx, 226, 1, 24);
					Utils_Draw.drawString(g, p, "드리는 특별한 해택", GameInfo.cx, 257, 1, 22);


					// 프로모 이벤트 시작
					final int LEFT = 57;
					
					final int TOP1= 310;
					final int TOP2= 442;
					
					Utils_Draw.setColor(p, 196, 197, 199);
					Utils_Draw.fillRoundRect(g, p, LEFT, TOP1, 368, 104, 10, 10);
					Utils_Draw.fillRoundRect(g, p, LEFT, TOP2, 368, 104, 10, 10);
					
					Utils_Draw.drawImage(g, p, menuView.shopImg[32], LEFT+85, TOP1-16, 0);
					if(ani_Count%10<6)
						Utils_Draw.drawImage(g, p, menuView.shopImg[12], LEFT-14, TOP1-14, 0);
					
					Utils_Draw.drawImage(g, p, menuView.shopImg[24], LEFT+71, TOP1+36, 0);
					
	                  
					Utils_Draw.setColor(p, 0, 0, 0);
	                Utils_Draw.drawString(g, p, ""+GameInfo.promote_item_count[(item_select<3)?item_select:3], LEFT+138, TOP1+53, 0, 24);
	                Utils_Draw.drawString(g, p, ""+GameInfo.promote_shop_price[(item_select<3)?item_select:3]+"", LEFT+244, TOP1+55, 0, 26);
	
					Utils_Draw.drawImage(g, p, menuView.shopImg[33], LEFT+91, TOP2-16, 0);
					if(ani_Count%10<6)
						Utils_Draw.drawImage(g, p, menuView.shopImg[13], LEFT-14, TOP2-14, 0);
	                
					if( item_select < 3 )
					{
						Utils_Draw.drawImage(g, p,  menuView.shopImg[22], LEFT+71, TOP2+34, 0);
					}
					else
					{
						if(GameInfo.item_num[item_select]>=22)
							Utils_Draw.drawImage(g, p,  menuView.shopImg[38], LEFT+71, TOP2+34, 0);
						else if(GameInfo.item_num[item_select]>12)
							Utils_Draw.drawImage(g, p,  menuView.shopImg[24], LEFT+71, TOP2+34, 0);
						else
							Utils_Draw.drawClipImage(g, p, menuView.itemImg[0], LEFT+71, TOP2+34, 
													 menuView.itemImg[0].getWidth()/5, menuView.itemImg[0].getHeight()/2, 
													 ((item_select-3)%5)*menuView.itemImg[0].getWidth()/5, 									  
													 ((item_select-3)/5)*menuView.itemImg[0].getHeight()/2);
					}

					Utils_Draw.setColor(p, 0, 0, 0);
		               Utils_Draw.drawString(g, p, ""+GameInfo.promote_bonus_count[(item_select<3)?item_select:3], LEFT+138, TOP2+53, 0, 24);
		               Utils_Draw.drawString(g, p, "", LEFT+221, TOP2+53, 0, 26);
	
					Utils_Draw.setColor(p, 0, 0, 0);
					Utils_Draw.drawString_row2(g, p, "구매 고객님 *한*정 판매 이벤트!", 107, 576,	100, 100, 1, 0, 0, 0, 255, 23);
					Utils_Draw.drawString_row2(g, p, "*찬*스 아이템을 구매하면", 107, 603,	100, 100, 1, 0, 0, 0, 255, 23);
					Utils_Draw.drawString_row2(g, p, "#보#너#스 아이템이 덤으로!!", 107, 631,	100, 100, 1, 0, 0, 0, 255, 23);
					Utils_Draw.drawString(g, p, "놓치지 마세요!!", 240, 637, 1, 24);
					//프로모 이벤트 끝
	
					Utils_Draw.drawImage(g, p, menuView.shopImg[27], 158, 675, 0);
	
					Utils_Draw.drawImage(g, p, menuView.shopImg[14], 51, 698, 0);
	
					if ( win_ani == 1 )
					{
						g.restore();
					}
					win_ani = 2;
				}
			}
			else
			{
				myGameViewer.drawWindow4( g, p,240,220, 300, win_ani );
				if ( win_ani > 1 )
				{
					String s1 = GameInfo.itemName[item_select];
					
					Utils_Draw.setColor(p, 255, 252, 0);
					Utils_Draw.drawString(g, p, s1, GameInfo.cx, GameInfo.cy - 110, 5, 24);

					Utils_Draw.setColor(p, 255, 255, 255);
					Utils_Draw.drawString(g, p, "아이템을 구매하였습니다.", 241, 344, 3, 22);
					Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.", 241, 379, 3, 22);
					
					Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-62, GameInfo.cy + 45, 0);
					win_ani = 2;
				}
				win_ani++;
			}
			
		}
	}
	
	void drawGIFT_BOX(Canvas g, Paint p, float cx, float cy)
	{
		Utils_Draw.setColor(p, 255, 255, 255);
		Utils_Draw.fillRect(g, p, cx - 240, cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);
		
		opa_Count++;
		if ( opa_Count > 10000 )
		{
			opa_Count = 0;
		}
		
		Utils_Draw.drawImage(g, p, shopBackImg[2], 480, 800,							6);
		Utils_Draw.drawImage(g, p, shopBackImg[3], 0, 800,										4);
	
		Utils_Draw.drawImage(g, p, menuView.shopImg[0],  0, 0, 0);
		Utils_Draw.drawImage(g, p, menuView.shopImg[1],  480, 0, 2);
		
		Utils_Draw.drawImage(g, p, menuView.menuImg[13], 0, 800, 4);
		
		for(int i=0; i<5; i++)
		{
			if(i!=4)
			{
			Utils_Draw.setColor(p, 196, 194, 194);
			Utils_Draw.fillRect(g, p, 22, 295+87*i, 432, 2);
			Utils_Draw.setColor(p, 225, 225, 225);
			Utils_Draw.fillRect(g, p, 22, 297+87*i, 432, 2);
			Utils_Draw.setColor(p, 255, 255, 255);	
			}
			if( GameInfo.gift_curr_count>i )
			{
				Utils_Draw.drawImage(g, p,  menuView.shopImg[20], 338, 237+87*i, 0);
				if( GameInfo.gift_num.get(i)==0)
					Utils_Draw.drawImage(g, p,  menuView.shopImg[22], 61, 228+87*i, 0);
				else if(GameInfo.gift_num.get(i)==11)
					Utils_Draw.drawImage(g, p,  menuView.shopImg[24], 61, 228+87*i, 0);
				else if(GameInfo.gift_num.get(i)==12)
					Utils_Draw.drawImage(g, p,  menuView.shopImg[26], 61, 228+87*i, 0);
				else if(GameInfo.gift_num.get(i)==13)
					Utils_Draw.drawImage(g, p,  menuView.shopImg[38], 61, 228+87*i, 0);
				
				else
					Utils_Draw.drawClipImage(g, p, menuView.itemImg[0], 61, 228+87*i, 
											 menuView.itemImg[0].getWidth()/5, menuView.itemImg[0].getHeight()/2, 
											 ((GameInfo.gift_num.get(i)-1)%5)*menuView.itemImg[0].getWidth()/5, 									  
											 ((GameInfo.gift_num.get(i)-1)/5)*menuView.itemImg[0].getHeight()/2);
				
				Utils_Draw.setColor(p, 0, 0, 0);
				Utils_Draw.drawString(g, p, GameInfo.giftName[GameInfo.gift_num.get(i)], 176,		230+87*i, 0, 22);
				Utils_Draw.drawString(g, p, String.valueOf(GameInfo.gift_count.get(i))+ "", 176,		257+87*i, 0, 22);
				
			}
			else
			{
				Utils_Draw.setColor(p, 196, 194, 194);
				Utils_Draw.drawString(g, p, "선물이 없습니다.", 240,		237+87*i, 1, 22);
				
				Utils_Draw.setColor(p, 0, 0, 0);
			}
			
		}
 		
		// ▶◀
		if ( GameInfo.gift_total_count!= 0 )
		{
			Utils_Draw.drawImage(g, p, menuView.shopImg[8], 153, 654, 0);
			Utils_Draw.drawImage(g, p, menuView.shopImg[9], 291, 654, 0);
			
			Utils_Draw.setColor(p, 255, 218, 19);
			Utils_Draw.drawString(g, p, (giftPageNumber + 1) + "/" + ((GameInfo.gift_total_count-1)/5 + 1),240,	654+15, 3, 22);
			
		}
		
		// back button
		Utils_Draw.drawImage(g, p, menuView.shopImg[19], 390, 762, 3);

		Utils_Draw.drawImage(g, p, menuView.shopImg[18], 311, 656, 0);
		
	}
	
	void drawGIFT_RECIVE(Canvas g, Paint p)
	{
		drawGIFT_BOX(g,p,GameInfo.cx, GameInfo.cy);
		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha( 120 );
		Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);

		p.setAlpha(255);
		myGameViewer.drawWindow4(g, p,240,243, 270, win_ani++);
		if ( win_ani > 1 )
		{
			if( GameInfo.gift_num.get(gift_select)==0)
				Utils_Draw.drawImage(g, p,  menuView.shopImg[22], 207, 270, 0);
			else if(GameInfo.gift_num.get(gift_select)==11)
				Utils_Draw.drawImage(g, p,  menuView.shopImg[24], 207, 270, 0);
			else if(GameInfo.gift_num.get(gift_select)==12)
				Utils_Draw.drawImage(g, p,  menuView.shopImg[26], 207, 270, 0);
			else if(GameInfo.gift_num.get(gift_select)==13)
				Utils_Draw.drawImage(g, p,  menuView.shopImg[38], 207, 270, 0);
			else
				Utils_Draw.drawClipImage(g, p, menuView.itemImg[0], 207, 270, 
										 menuView.itemImg[0].getWidth()/5, menuView.itemImg[0].getHeight()/2, 
										 ((GameInfo.gift_num.get(gift_select)-1)%5)*menuView.itemImg[0].getWidth()/5, 									  
										 ((GameInfo.gift_num.get(gift_select)-1)/5)*menuView.itemImg[0].getHeight()/2);
			Utils_Draw.setColor(p, 255, 255, 255);
			Utils_Draw.drawString(g, p, GameInfo.giftName[GameInfo.gift_num.get(gift_select)]+" "+String.valueOf(GameInfo.gift_count.get(gift_select))+ "", 240, 383, 3, 22);
			Utils_Draw.drawString(g, p, "획득하였습니다.", 240, 410, 3, 22);

			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-62, GameInfo.cy + 40, 0);
			
			win_ani = 2;
		}
		
		
	}
	
	void pressedGIFT_RECIVE( float x, float y )
	{
		if ( x > GameInfo.cx - 62 && x < GameInfo.cx - 62+125 && y > GameInfo.cy + 40 && y < GameInfo.cy + 40+55 )
		{
			
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			ani_Count = 0;
			
			state = S_GIFT_CONNECT;
		}
	}
	
	void runITEM_BUY_PROCESS()
	{
		int item = GameInfo.item_num[item_select];
		int price = GameInfo.shop_price[item_select];
		
		item_Set();
		
		int	ai_Level = 0;
		
		for ( int i = 0; i < 4; i++ )
		{
			if ( GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1 )
			{
				ai_Level++;
			}
			else
			{
				break;
			}
		}
		
		String  url_log ="http://billing-log.example/cms/user_price_log.asp?gid=11&uid="+GameInfo.u_Id+"&store=4&item_no=" + item+"&price="+price+"&aiid="+GameInfo.now_npc.getDisplayValue()+"&ailv="+ai_Level;

		GameInfo.user_Billing_Log(url_log);
		
		state = S_ITEM_BUY_RESULT;
	}
	
	void runGIFT_CONNECT()
	{
		GameInfo.gift_List(giftPageNumber);
		state = S_GIFT_BOX;
	}

	void runGIFT_RECIVE_PROCESS()
	{
		GameInfo.gift_RECIVE(giftPageNumber*5 + gift_select);
		state = S_GIFT_CONNECT;
	}
	
	void drawPROMOTE_ITEM_CHECK(Canvas g, Paint p)
	{
		Utils_Draw.drawImage(g, p, shopBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(g, p, shopBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(g, p, shopBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(g, p, shopBackImg[3], 0, 800, 4);

		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha( 120 );
		Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);

		p.setAlpha(255);
		
		myGameViewer.drawWindow1(g, p, 240,190, 360);
		if ( win_ani >= 1 )
		{
			if ( win_ani == 1 )
			{
				g.save();
				g.translate(0, -30);
			}

			String s1 = GameInfo.promoteItemTitle[promote_item_select];
			String s2 = GameInfo.promoteBonusTitle[promote_item_select];
						
			Utils_Draw.setColor(p, 255, 0, 0);
			Utils_Draw.drawString(g, p, s1, GameInfo.cx, GameInfo.cy - 150, 5, 24);
			
			if( promote_item_select == 12 )
			{
				Utils_Draw.setColor(p, 255, 0, 0);
			}
			else
			{
				Utils_Draw.setColor(p, 91, 248, 255);
			}
			Utils_Draw.drawString(g, p, s2, GameInfo.cx, GameInfo.cy - 120, 5, 24);

			int 	price = GameInfo.promote_shop_price[promote_item_select];

			Utils_Draw.setColor(p, 0, 0, 0);
			Utils_Draw.drawString(g, p, price+ "", 241, 310,		3,	22);
			Utils_Draw.drawString(g, p, "정보 이용료(통화료별도)가 ", 241, 344,		3,	22);
			Utils_Draw.drawString(g, p, "", 241, 379,	3,	22);
			Utils_Draw.drawString(g, p, "구매 하시겠습니까? ", 241, 415,	3,	22);
			
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-125-25, GameInfo.cy+85, 	0);
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[5], GameInfo.cx+25, GameInfo.cy+85, 	0);

			if ( win_ani == 1 )
			{
				g.restore();
			}
			win_ani = 2;
		}
		win_ani++;
	}
	
	void pressedPROMOTE_ITEM_CHECK( float x, float y )
	{
		if ( x > GameInfo.cx - 125 - 25 && x < GameInfo.cx - 125 - 25+125 && y > GameInfo.cy + 85 && y < GameInfo.cy + 85+55)
		{
			GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
			ani_Count = 0;
			chargeProcessSet();
			GameInfo.mainActivity.popPurchaseDig(GameInfo.getChargeCode(GameInfo.promote_shop_price[promote_item_select]), GameInfo.promoteItemTitle[promote_item_select]);
		}
		else if ( x > GameInfo.cx + 25 && x < GameInfo.cx + 25+125 && y > GameInfo.cy+85 && y < GameInfo.cy + 85+55)
		{
			GameInfo.soundManager.playEffect(GameInfo.SoundName.BACK, false);

			if ( buy_state == BUY_PMT_ITEM )
			{
				state = S_ITEM_BUY_RESULT;
			}
		}
	}
	
	void runPROMOTE_ITEM_PROCESS()
	{
		int item = promote_item_select+24;
		int price = GameInfo.promote_shop_price[promote_item_select];
		
		item_Set();

		int	ai_Level = 0;
		
		for ( int i = 0; i < 4; i++ )
		{
			if ( GameInfo.npc_sub_count[GameInfo.now_npc.getValue()][i] == 1 )
			{
				ai_Level++;
			}
			else
			{
				break;
			}
		}
		
		String  url_log ="http://billing-log.example/cms/user_price_log.asp?gid=11&uid="+GameInfo.u_Id+"&store=4&item_no=" + item+"&price="+price+"&aiid="+GameInfo.now_npc.getDisplayValue()+"&ailv="+ai_Level;

		GameInfo.user_Billing_Log(url_log);
		
		state = S_PROMOTE_ITEM_RESULT;
	}
	
	void drawPROMOTE_ITEM_RESULT(Canvas g, Paint p)
	{
		Utils_Draw.drawImage(g, p, shopBackImg[0], 0, 0, 0);
		Utils_Draw.drawImage(g, p, shopBackImg[1], 480, 0, 2);
		Utils_Draw.drawImage(g, p, shopBackImg[2], 480, 800, 6);
		Utils_Draw.drawImage(g, p, shopBackImg[3], 0, 800, 4);

		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha( 120 );
		Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);

		p.setAlpha(255);

			Utils_Draw.drawImage(g, p,  menuView.menuImg[12], 0, 751, 0);
			Utils_Draw.drawImage(g, p,  menuView.menuImg[13], 0, 693, 0);
			
			
			Utils_Draw.setColor(p, 0, 0, 0);
			p.setAlpha( 120 );
			Utils_Draw.fillRect(g, p, 0, 0, GameInfo.lcdWidth, GameInfo.lcdHeight);

			p.setAlpha(255);


		
		Utils_Draw.setColor(p, 0, 0, 0);
		p.setAlpha( 120 );
		Utils_Draw.fillRect(g, p, GameInfo.cx - 240, GameInfo.cy - 400, GameInfo.lcdWidth, GameInfo.lcdHeight);

		p.setAlpha(255);
		
		myGameViewer.drawWindow4(g, p,240,220, 300, win_ani);
		if ( win_ani > 1 )
		{
			String s1 = GameInfo.promoteItemTitle[promote_item_select];
			String s2 = GameInfo.promoteBonusTitle[promote_item_select];

			Utils_Draw.setColor(p, 255, 0, 0);
			Utils_Draw.drawString(g, p, s1, GameInfo.cx, GameInfo.cy - 120, 5, 24);
			
			if( promote_item_select == 12 )
			{
				Utils_Draw.setColor(p, 255, 0, 0);
			}
			else
			{
				Utils_Draw.setColor(p, 91, 248, 255);
			}
			Utils_Draw.drawString(g, p, s2, GameInfo.cx, GameInfo.cy - 90, 5, 24);
			
			
			Utils_Draw.setColor(p, 255, 255, 255);
			Utils_Draw.drawString(g, p, "아이템을 구매하였습니다.", 241, 344, 3, 22);
			Utils_Draw.drawString(g, p, "이용해주셔서 감사합니다.", 241, 379, 3, 22);
			
			Utils_Draw.drawImage(g, p, myGameViewer.buttonImg[4], GameInfo.cx-62, GameInfo.cy + 50, 	0);
			win_ani = 2;
		}
		win_ani++;
		
	}

	void pressedPROMOTE_ITEM_RESULT( float x, float y )
	{
		if ( x > GameInfo.cx - 62 && x < GameInfo.cx - 62+125 && y > GameInfo.cy + 50 && y < GameInfo.cy + 50+55 )
		{
			ani_Count = 0;
			if ( buy_state == BUY_PMT_ITEM )
			{
				state = S_ITEM_SHOP;

			}
		}
	}
	
	void chargeProcessSet()
	{
		GameInfo.ItemBuyResult = false;
	}
	
	void purchaseProcess()
	{
		GameInfo.soundManager.playEffect(GameInfo.SoundName.SEL, false);
		
		if ( buy_state == BUY_ITEM )
		{
			ani_Count = 0;
			state = S_ITEM_BUY_PROCESS;
		}
		else if ( buy_state == BUY_PMT_ITEM )
		{
			ani_Count = 0;
			state = S_PROMOTE_ITEM_PROCESS;
		}
	}
	
	public void item_Set()
	{
		if ( buy_state == BUY_ITEM )
		{
			if ( item_select < 3 )
			{
				for ( int j = 0; j < 10; j++ )
				{
					
					if( eventItemNum==item_select ) 
					{
						if( shopEvent==1 ) myGameViewer.player[0].item_Count[j].addValue(GameInfo.item_count[item_select]*2);
						else myGameViewer.player[0].item_Count[j].addValue(GameInfo.item_count[item_select]);
					}
					else
						myGameViewer.player[0].item_Count[j].addValue(GameInfo.item_count[item_select]);
				}
			}
			else if ( item_select >= 16 )
			{
				if(eventItemNum==item_select )
				{
					if( shopEvent==1 ) myGameViewer.player[0].item_Count[12].addValue(GameInfo.item_count[item_select]*2);
					else myGameViewer.player[0].item_Count[12].addValue(GameInfo.item_count[item_select]);
				}
				else
					myGameViewer.player[0].item_Count[12].addValue(GameInfo.item_count[item_select]);
			}
			else if ( item_select >= 13 )
			{
				if( eventItemNum==item_select )
				{
					if( shopEvent==1 ) myGameViewer.player[0].item_Count[10].addValue(GameInfo.item_count[item_select]*2);
					else myGameViewer.player[0].item_Count[10].addValue(GameInfo.item_count[item_select]);
				}
				else
					myGameViewer.player[0].item_Count[10].addValue(GameInfo.item_count[item_select]);
			}
			else
			{
				if( eventItemNum==item_select )
				{
					if( shopEvent==1 ) myGameViewer.player[0].item_Count[item_select - 3].addValue(GameInfo.item_count[item_select]*2);
					else myGameViewer.player[0].item_Count[item_select - 3].addValue(GameInfo.item_count[item_select]);
					
				}
				else
					myGameViewer.player[0].item_Count[item_select - 3].addValue(GameInfo.item_count[item_select]);
			}

			myGameViewer.player[0].writePlayerData(0);
		}
		else if ( buy_state == BUY_PMT_ITEM )
		{
			switch ( promote_item_select )
			{
				case 0:
					for ( int i = 0; i < 10; i++ )
					{
						myGameViewer.player[0].item_Count[i].addValue(15);
					}
					myGameViewer.player[0].item_Count[10].addValue(30);
					break;

				case 1:
					for ( int i = 0; i < 10; i++ )
					{
						myGameViewer.player[0].item_Count[i].addValue(10);
					}
					myGameViewer.player[0].item_Count[10].addValue(30);
					break;

				case 2:
					for ( int i = 0; i < 10; i++ )
					{
						myGameViewer.player[0].item_Count[i].addValue(5);
					}
					myGameViewer.player[0].item_Count[10].addValue(5);
					break;

				case 3:
					if ( item_select >= 16 )
					{
						myGameViewer.player[0].item_Count[12].addValue(2);
					}
					else if ( item_select >= 13 )
					{
						myGameViewer.player[0].item_Count[10].addValue(2);
					}
					else
					{
						myGameViewer.player[0].item_Count[item_select - 3].addValue(2);
					}

					myGameViewer.player[0].item_Count[10].addValue(5);
					break;

				case 12:
					for ( int i = 0; i < 10; i++ )
					{
						myGameViewer.player[0].item_Count[i].addValue(10);
					}
					myGameViewer.player[0].item_Count[10].addValue(5);
					break;

			}
			
			myGameViewer.player[0].writePlayerData(0);
		}
	}
}
