/*
 * Shows a scenario scene by loading the scene's dialogue text, its background and panel bitmaps
 * and its speakers' images, then drawing one dialogue page per drawScen call. init must run before
 * paging and loadImg before drawScen; destroyData and destroyImg release what they set up. Pages
 * are cut from one text file by "N$" markers, and nextPage and beforePage move nowPage and copy
 * that page into nowStr. A page starting with '{' or '}' carries a speaker header and one starting
 * with '_' is a full-screen caption. run advances ani_Count, which drawScen reads to pick frames.
 */
package kr.co.zenderex.MatDoSa_GG;

import MyFramework.Utils;
import MyFramework.Utils_Draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawScenario {
	private MyGameViewer myGameViewer;
	private PlayView playView;
	
	// 화면에 출력할 이미지들을 담아둔다.
	private Bitmap[] scenarioImg;
	/**
	 * Whole dialogue file after trimming; each page sits between its "N$" marker and the next
	 * page's marker.
	 */
	private String str;
	/**
	 * Text of the current page, without its marker.
	 */
	private StringBuffer nowStr = new StringBuffer();
	/**
	 * strPage is the page count, nowPage the 0-based current page, sceneNum the row of scenCharImg
	 * for this scene.
	 */
	private int strPage, nowPage, sceneNum;
	private int lineWidth, lineHeight;

	// 두 자리에 출력할 화자 번호 (99 = 없음)
	int[] ncpNum = { 99, 99 };
	/**
	 * Slot (0 or 1) that the next speaker digit in a header fills; '{' sets 0 and '}' sets 1.
	 */
	byte charPosi = 99;
	/**
	 * Face value passed to drawHero and drawNPC; header digits 6 to 9 set it.
	 */
	byte charFace = 6;
	
	// 화자의 이름을 담아둔다.
	private String[] charName = new String[5];
	
	private String[] name = {	"마치우", "궁 녀", "목욕녀", "과 부", "사당패", 
								"다 모", "홍 월", "청 월", "의 녀", "무 녀", 
								" 린 ", "산적1", "선비", "???","사당패들",
								"마을사람","포졸들", "주모", "의원", "신도들",
								"도사", "요괴들", "산적2"};
	
	// 씬마다 등장하는 캐릭터를 매치해 두는 테이블 (name 배열의 인덱스, 99 = 없음)
	// 10 이하인 값은 NPC 이미지를 로드한다.
	private byte[][] scenCharImg = {
			 { 0, 10,  1, 11, 22, 99 },
			 { 0, 10,  2, 99, 99, 99 },
			 { 0, 10,  3, 12, 13, 99 },
			 { 0, 10,  4, 14, 99, 99 },
			 { 0, 10,  5, 15, 16, 99 },
			 { 0, 10,  6, 17, 99, 99 },
			 { 0, 10,  7, 99, 99, 99 },
			 { 0, 10,  8, 15, 18, 99 },
			 { 0, 10,  9, 19, 99, 99 },
			 { 0, 10, 99, 13, 99, 99 },
			 { 0, 10, 99, 20, 21, 99 },
			 { 0,  1, 99, 11, 99, 99 },
			 { 0,  2, 99, 99, 99, 99 },
			 { 0,  3, 99, 99, 99, 99 },
			 { 0,  4, 99, 99, 99, 99 },
			 { 0,  5, 99, 99, 99, 99 },
			 { 0,  6, 99, 99, 99, 99 },
			 { 0,  7, 99, 99, 99, 99 },
			 { 0,  8, 99, 99, 99, 99 },
			 { 0,  9, 99, 99, 99, 99 },
			 { 0, 10, 99, 99, 99, 99 },
	};

	public DrawScenario(MyGameViewer myGameViewer, PlayView playView) {
		this.myGameViewer = myGameViewer;
		this.playView = playView;
	}
	
	/**
	 * Reads text/<text>.txt as EUC-KR, copies page nowPage into nowStr and works out the page
	 * count. nowStr is appended to, so it must be empty on entry, as destroyData leaves it. A load
	 * failure is printed and the method carries on.
	 */
	void init(String text, int lineWidth, int lineHeight){
		try {
			System.out.println("text  >> text/" + text + ".txt");
			// 게임에서 사용할 텍스트 파일을 읽어온다.
			str = new String(Utils.text_Load("text/" + text + ".txt"), "EUC-KR");
			
			str = str.trim();
		} catch (Exception e) {
			System.out.println("Exception  >> " + e);
		}

		// 읽어온 스트링을 $ 기호 단위로 나누어, 현재 페이지의 대사를 StringBuffer 에 담는다.
		nowStr.append(str.substring(str.indexOf(nowPage + "$") + (nowPage > 9 ? 3 : 2) , str.indexOf((nowPage + 1) + "$")));
		
		// 마지막 $ 앞의 숫자로 전체 대사 개수를 구해 strPage 변수에 담아둔다.
		strPage = Integer.parseInt(str.substring(str.lastIndexOf('$') - (GameInfo.game_mode.getDisplayValue() != 0 && !playView.isepilogueScene && GameInfo.now_npc.getValue() != 4 ? 1 : 2), str.lastIndexOf('$')).trim());

		this.lineWidth = lineWidth;
		this.lineHeight = lineHeight;
		System.out.println("strPage  >> " + strPage);
		// Clears both speaker slots and resets slot and face, so a new scene starts with no one on
		// screen.
		Utils.array_Init(ncpNum, 99);
		charPosi = 99;
		charFace = 6;
	}
	
	/**
	 * Empties the page state so init can run again from page 0.
	 */
	void destroyData(){
		str = null;
		nowStr.delete(0, nowStr.length());
		strPage = 0;
		nowPage = 0;
	}
	
	/**
	 * Animation counter: at 0 and 1 the page's text is held back, and run keeps it at 2 or more
	 * after wrapping.
	 */
	private int ani_Count;
	
	// 이미지 로드
	void loadImg(int sceneNum){
		
		this.sceneNum = sceneNum;
		
		// Bitmaps 0-3 are layered at screen center, 4 is the speaker name window and 5 the text
		// panel, all used by drawScen.
		scenarioImg = new Bitmap[6];
		for(int temp = 0; temp < scenarioImg.length; temp++){
			switch (temp) {
			
			default:
				scenarioImg[temp] = Utils.image_Load("image/scenario/i_scenario_" + temp);
				break;
			}
		}

		// charName[0] is always the hero's name; other names and NPC images come from the scene's
		// row of scenCharImg.
		charName[0] = name[0];
		for(int temp = 1; temp < playView.temp_npcImg.length; temp++){
			int npcIndex = scenCharImg[sceneNum][temp];
			if(npcIndex != 99){
				// Values up to 10 load NPC images, passing the value minus 1 as the NPC id; e.g.
				// value 3 in column 2 loads NPC 2 into temp_npcImg[1]. Larger values only get a
				// name.
				if(npcIndex <= 10){
					playView.npcImgLoad((byte)(npcIndex - 1), playView.temp_npcImg[temp - 1]);
					playView.npcFaceImgLoad((byte)(scenCharImg[sceneNum][temp] - 1), playView.temp_npcFaceImg[temp - 1]);
				}
				charName[temp] = name[scenCharImg[sceneNum][temp]];
			}
		}
	}
	
	void destroyImg(){
		Utils.array_Init(scenarioImg);
		scenarioImg = null;
	}
	
	// 현재 씬의 모든 대사를 읽었는가?
	boolean isTalkEnd(){
		// True on the last page: with 5 pages it turns true when nowPage is 4.
		return nowPage + 1 >= strPage;
	}
	
	// 다음 대사로
	void nextPage(){
		
		// Past the last page it wraps to page 0; resetting ani_Count replays the page's opening
		// frames.
		if(++nowPage >= strPage) {
			
			nowPage = 0;
		}
			
		nowStr.delete(0, nowStr.length());
		nowStr.append(str.substring(str.indexOf(nowPage + "$") + (nowPage > 9 ? 3 : 2) , str.indexOf((nowPage + 1) + "$")));
		ani_Count = 0;
	}
	
	// 이전 대사로
	void beforePage(){
		// Before page 0 it wraps to the last page; ani_Count is left as it is.
		if(--nowPage < 0) {
			nowPage = strPage - 1;
		
		}
		nowStr.delete(0, nowStr.length());
		nowStr.append(str.substring(str.indexOf(nowPage + "$") + (nowPage > 9 ? 3 : 2) , str.indexOf((nowPage + 1) + "$")));
	}
	
	// 대화 애니메이션 카운트 증가
	void run(){
		// Wraps to 2 rather than 0 so the counter never returns to the opening frames that hide
		// the text.
		if(++ani_Count > 2000){
			ani_Count = 2;
		}
	}
	
	// 씬 출력
	void drawScen(Canvas g, Paint p, float startX, float startY, int r, int green, int blue, int fontSize){
		Utils_Draw.drawImage(g, p, scenarioImg[0], GameInfo.cx, GameInfo.cy, 6);	
		Utils_Draw.drawImage(g, p, scenarioImg[1], GameInfo.cx, GameInfo.cy, 4);	
		Utils_Draw.drawImage(g, p, scenarioImg[2], GameInfo.cx, GameInfo.cy, 0);	
		Utils_Draw.drawImage(g, p, scenarioImg[3], GameInfo.cx, GameInfo.cy, 2);	
		
		String checkStr = nowStr.substring(0, 1);
		if(checkStr.equals("{") || checkStr.equals("}")){
			int charCheck = 0;
			
			for (; ;) {
				String ch = nowStr.substring(0 + charCheck, 0 + charCheck + 1);
				charCheck++;	// 처리하는 글자 수만큼 증가
				
				if(ch.equals("{")){
					charPosi = 0;
				}else if(ch.equals("}")){
					charPosi = 1;
				}else if(ch.equals("|")){
	
					// At count 1 speakers are drawn shifted sideways (slot 0 by -240 or -238, slot
					// 1 by +240 or +228) from the positions used from count 2 on.
					if(ani_Count == 1){
						// ncpNum[0] 화자 출력
						if(ncpNum[0] == 0){
							myGameViewer.drawHero(g, p, playView.heroImg, playView.heroFaceImg, myGameViewer.heroPos_Scene[0]	- 240, myGameViewer.heroPos_Scene[ 1] , charFace, true);
						}else if(ncpNum[0] != 4 && ncpNum[0] != 99 && scenCharImg[sceneNum][ncpNum[0]] <= 10){
							
							// Every 20th count draws the NPC with face 6 instead of charFace.
							if(ani_Count % 20 == 0){
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[0] - 1], playView.temp_npcFaceImg[ncpNum[0] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][0] - 238, myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[0]] - 1, 6, false);
							}else{
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[0] - 1], playView.temp_npcFaceImg[ncpNum[0] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][0] - 238, myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[0]] - 1, charFace, false);
							}
						}

						// ncpNum[1] 화자 출력
						if(ncpNum[1] == 0){
							myGameViewer.drawHero(g, p, playView.heroImg, playView.heroFaceImg, myGameViewer.heroPos_Scene[0]	+ 240, myGameViewer.heroPos_Scene[ 1] , charFace, true);
						}else if(ncpNum[1] != 5 && ncpNum[1] != 99 && scenCharImg[sceneNum][ncpNum[1]] <= 10){
							
							if(ani_Count % 20 == 0){
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[1] - 1], playView.temp_npcFaceImg[ncpNum[1] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][0] + 228, myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[1]] - 1, 6, false);
							}else{
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[1] - 1], playView.temp_npcFaceImg[ncpNum[1] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][0] + 228, myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[1]] - 1, charFace, false);
							}
						}

						// 화자 이름창
						if(ncpNum[0] != 5 && ncpNum[0] != 99){
							Utils_Draw.drawImage(g, p, scenarioImg[4],  384, 528, 3);
							Utils_Draw.setColor(p, 0, 0, 0);
							Utils_Draw.drawString(g, p, charName[ncpNum[0]], 384, 525, 3, 23);
						}

						if(ncpNum[1] != 5 && ncpNum[1] != 99){
							Utils_Draw.drawImage(g, p, scenarioImg[4],   96, 528, 3);
							Utils_Draw.setColor(p, 0, 0, 0);
							Utils_Draw.drawString(g, p, charName[ncpNum[1]],  96, 525, 3, 23);
						}
					}else{
						if(ani_Count < 2){
							continue;
						}
						
						// ncpNum[0] 화자 출력
						if(ncpNum[0] == 0){
							myGameViewer.drawHero(g, p, playView.heroImg, playView.heroFaceImg, myGameViewer.heroPos_Scene[0], myGameViewer.heroPos_Scene[ 1] , charFace, true);
						}else if(ncpNum[0] != 5 && ncpNum[0] != 99 && scenCharImg[sceneNum][ncpNum[0]] <= 10){
							
							if(ani_Count % 20 == 0){
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[0] - 1], playView.temp_npcFaceImg[ncpNum[0] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][0], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[0]] - 1, 6, false);
							}else{
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[0] - 1], playView.temp_npcFaceImg[ncpNum[0] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][0], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[0]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[0]] - 1, charFace, false);
							}
						}

						// ncpNum[1] 화자 출력
						if(ncpNum[1] == 0){
							myGameViewer.drawHero(g, p, playView.heroImg, playView.heroFaceImg, myGameViewer.heroPos_Scene[0], myGameViewer.heroPos_Scene[ 1] , charFace, true);
						}else if(ncpNum[1] != 5 && ncpNum[1] != 99 && scenCharImg[sceneNum][ncpNum[1]] <= 10){
							
							if(ani_Count % 20 == 0){
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[1] - 1], playView.temp_npcFaceImg[ncpNum[1] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][0], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[1]] - 1, 6, false);
							}else{
								myGameViewer.drawNPC(g, p, playView.temp_npcImg[ncpNum[1] - 1], playView.temp_npcFaceImg[ncpNum[1] - 1], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][0], myGameViewer.charPos_Vs[scenCharImg[sceneNum][ncpNum[1]] - 1][1] + 60, scenCharImg[sceneNum][ncpNum[1]] - 1, charFace, false);
							}
						}

						// 화자 이름창
						if(ncpNum[0] != 5 && ncpNum[0] != 99){
							Utils_Draw.drawImage(g, p, scenarioImg[4],  384, 528, 3);
							Utils_Draw.setColor(p, 0, 0, 0);
							Utils_Draw.drawString(g, p, charName[ncpNum[0]], 384, 525, 3, 23);
						}

						if(ncpNum[1] != 5 && ncpNum[1] != 99){
							Utils_Draw.drawImage(g, p, scenarioImg[4],   96, 528, 3);
							Utils_Draw.setColor(p, 0, 0, 0);
							Utils_Draw.drawString(g, p, charName[ncpNum[1]],  96, 525, 3, 23);
						}
					}
					
					System.out.println("ch_check >> 0000000000000000000000");
					Utils_Draw.setColor(p, 0, 0, 0);
					// Dims the text area with black at alpha 50, then restores full alpha so later
					// drawing is opaque.
					p.setAlpha(50);
					Utils_Draw.fillRect(g, p, 0, 525 + 35, 480, 240);
					p.setAlpha(255);
					Utils_Draw.drawImage(g, p, scenarioImg[5],  0,525 + 35 + 240, 4);
					System.out.println("ch_check >> 11111111111111111111111111");
					// The panel shows from count 0 but the text only from count 2.
					if(ani_Count < 2){
						return;
					}
					
					float sw = 0;
					int line = 0;
					int charCheck2 = 0;
					
					// Walks the body after the header; charCheck counts header and marker
					// characters, charCheck2 the body characters drawn or broken on.
					for (; ;) { //write common string
						String ch2 = nowStr.substring(charCheck2 + charCheck, charCheck2 + charCheck + 1);
						
						// '*', '#' and '/' color only the one character after them red, blue or
						// magenta; any other character uses the caller's color.
						if(ch2.equals("*")){
							charCheck++;	// 처리하는 글자 수만큼 증가
							ch2 = nowStr.substring(charCheck2 + charCheck, charCheck2 + charCheck + 1);
							Utils_Draw.setColor(p, 255, 0, 0);
						}else if(ch2.equals("#")){
							charCheck++;	// 처리하는 글자 수만큼 증가
							ch2 = nowStr.substring(charCheck2 + charCheck, charCheck2 + charCheck + 1);
							Utils_Draw.setColor(p, 0, 0, 255);
						}else if(ch2.equals("/")){
							charCheck++;	// 처리하는 글자 수만큼 증가
							ch2 = nowStr.substring(charCheck2 + charCheck, charCheck2 + charCheck + 1);
							Utils_Draw.setColor(p, 255, 0, 255);
						}else {
							Utils_Draw.setColor(p, r, green, blue);
						}
						
						// '|' starts a new line, and so does a character that would pass
						// lineWidth; e.g. with lineWidth 300, sw 290 and a 20-wide glyph, the
						// glyph goes to the next line at x 80.
						if(ch2.equals("|")){
							line++;
							sw = 0;
							charCheck2++;
						}else{
							if((sw + p.measureText(ch2)) > lineWidth){
								line++;
								sw = 0;
							}
							Utils_Draw.drawString(g, p, ch2, 15 + 65 + sw, 610 + (lineHeight * line), 4, fontSize);
							// A space at the start of a line is drawn but does not advance the
							// line.
							if(sw != 0 || !ch2.equals(" "))
								sw += p.measureText(ch2);
							charCheck2++;
						}
						
						if(charCheck2 + charCheck >= nowStr.length()){
							break;
						}
					}
					System.out.println("ch_check >> 2222222222222222222222222222222");
					return;
				}else{
					// 6~9 는 표정 값, 그 외는 현재 자리(charPosi)의 화자 번호
					if(Integer.parseInt(ch) >= 6 && Integer.parseInt(ch) <= 9){
						charFace = (byte)Integer.parseInt(ch);
					}else{
						// Repeating the speaker already in this slot skips the opening frames by
						// jumping the count to 2.
						if(ncpNum[charPosi] == Integer.parseInt(ch) && ani_Count < 2){
							ani_Count = 2;
						}
						// Both slots are cleared before the current one is set, so only one
						// speaker is shown at a time.
						ncpNum[1] = 99;
						ncpNum[0] = 99;
						ncpNum[charPosi] = Integer.parseInt(ch);
						if(ncpNum[0] != 99){
							ncpNum[1] = 99;
						}
						
						if(ncpNum[1] != 99){
							ncpNum[0] = 99;
						}
					}
				}
			}
		}else if(checkStr.equals("_")){
			// A '_' page blacks out the screen and shows the text from index 2 on in white.
			Utils_Draw.setColor(p, 0, 0, 0);
			Utils_Draw.fillRect(g, p, startX -240, startY -400, GameInfo.lcdWidth, GameInfo.lcdHeight);
			
			String strTmp = nowStr.substring(2, nowStr.length());

			Utils_Draw.setColor(p, 0xff, 0xff, 0xff);
			Utils_Draw.drawString_row1(g, p, strTmp, 40, 420, 0, 20, 30, fontSize);
		}
	}

}
