#!/usr/bin/python3
# Writes the placeholder assets under src/main/assets: plain labelled shapes in the wrappers
# MyFramework.Utils reads (key 0), short silent sounds and EUC-KR texts. Its output is committed.
# Needs (Debian): python3-pil fonts-nanum vorbis-tools.  Run from the repo root: tools/make_assets.py
import io, os, re, struct, subprocess, zlib
from PIL import Image, ImageDraw, ImageFont

OUT = 'src/main/assets/'
FONT = '/usr/share/fonts/truetype/nanum/NanumGothicBold.ttf'
PAGES = [3, 10, 9, 8, 10, 10, 10, 8, 10, 10, 7, 5, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2]  # GameInfo.manhwaPageTotal
NPC = ['궁녀', '목욕녀', '과부', '사당패', '다모', '홍월', '청월', '의녀', '무녀', '린']
COL = dict(bg=(40, 70, 110), b0=(30, 110, 60), b1=(120, 75, 40), b2=(45, 50, 110), win=(240, 230, 205),
	ok=(50, 150, 70), no=(185, 55, 55), btn=(55, 100, 185), lab=(250, 240, 200), fx=(250, 200, 40),
	dark=(35, 35, 45), grey=(140, 140, 140), pink=(240, 150, 190), red=(220, 60, 60), blue=(60, 110, 230),
	white=(250, 250, 250), book=(150, 95, 45), skin=(245, 210, 180), off=(95, 95, 95), mint=(175, 225, 175),
	panel=(95, 65, 45))

# name | WxH | colour[+colour: one per cell][/o ellipse, /f frame, /h right half grey] | label ($ = index, @ = index+1;
# "#a b c" = equal cells)
SPEC = '''
basic/ads.mpi|40x40|fx|AD
basic/i_button_0|81x64|btn|SKIP
basic/i_button_1|137x53|ok|확인
basic/i_button_2|137x52|no|뒤로
basic/i_button_{3,7}|125x55|grey|버튼
basic/i_button_4|125x55|ok|예
basic/i_button_5|125x55|no|아니오
basic/i_button_6|127x60|ok|받기
basic/i_connecting_{0-4}|160x50|dark|연결 중 @
basic/i_loading_0|240x90|bg|로딩 중
basic/i_loading_1|90x100|fx/o|패
basic/i_mainBack_{0-3}|240x400|bg|
basic/i_win1|411x700|win|
basic/i_win3_{0-1}|220x320|win|
basic/i_win4_{0,2}|420x50|dark|
basic/i_win4_1|420x10|dark|
book/i_book_{0-12}|122x170|book|@화
character/b_19|60x60|red/o|19
character/s_19|30x30|red/o|19
cross/{background,but_1,but_2,but_3,icon,icon_lock,page_1,page_2,page_3,page_4,text_gcross}.mpi|64x64|grey|$
effect/i_bbuckEffect_{0-4}|200x80|fx|뻑 $
effect/i_chodanEffect_{0-7}|200x80|ok|초단 $
effect/i_chungdanEffect_{0-7}|200x80|blue|청단 $
effect/i_hongdanEffect_{0-7}|200x80|red|홍단 $
effect/i_danEffect_{0-1}|240x90|fx|단 $
effect/i_ddadakEffect_{0-5}|200x80|fx|따닥 $
effect/i_eatBbuckEffect_{0,3}|30x100|fx|
effect/i_eatBbuckEffect_1|100x30|fx|
effect/i_eatBbuckEffect_2|160x160|fx/o|뻑
effect/i_etcEffect_0|480x40|fx|
effect/i_goEffect_{0-3}|200x200|fx/o|고
effect/i_goEffect_{4-5}|540x60|fx|#1고 2고 3고 4고 5고 6고 7고 8고 9고
effect/i_goEffect_{6-7}|120x120|red|고
effect/i_godoriEffect_{0-15}|200x80|fx|고도리 $
effect/i_jjokEffect_{0-7}|200x80|pink|쪽 $
effect/i_kwangEffect_0|390x200|fx|광
effect/i_kwangEffect_1|300x60|fx|광
effect/i_kwangEffect_{2-3}|480x800|white/o|
effect/i_kwangEffect_{4-6}|200x80|fx|광 $
effect/i_kwangEffect_{7,11}|60x60|fx/o|광
effect/i_kwangEffect_8|220x80|fx|3광
effect/i_kwangEffect_9|220x80|fx|4광
effect/i_kwangEffect_10|220x80|fx|5광
effect/i_kwangEffect_12|110x170|fx|1월 광
effect/i_kwangEffect_13|110x170|fx|11월 광
effect/i_kwangEffect_14|110x170|fx|8월 광
effect/i_kwangEffect_15|110x170|fx|3월 광
effect/i_kwangEffect_16|110x170|fx|12월 광
effect/i_mainMisEffect|300x80|fx|메인 미션 달성
effect/i_subMisEffect|300x80|fx|서브 미션 달성
effect/i_missionEffect|200x80|fx|미션
effect/i_nagariEffect_0|300x100|grey|나가리
effect/i_poktanEffect_{0-4}|200x80|red|폭탄 $
effect/i_ssulEffect_{0,2,3}|200x80|fx|쓸 $
effect/i_ssulEffect_1|300x100|fx|#0 1 2
effect/i_throwEffect_{0-5}|100x100|white/o|$
gallery/i_bubble_{0-4}|40x40|pink/o|$
gallery/i_gallery_{0,14}|240x800|bg|
gallery/i_gallery_1|160x60|lab|갤러리
gallery/i_gallery_{2-6,11}|60x60|grey|$
gallery/i_gallery_7|50x72|btn|◀
gallery/i_gallery_8|50x72|btn|▶
gallery/i_gallery_9|70x70|fx/f|
gallery/i_gallery_10|50x50|no|뒤로
gallery/i_gallery_12|90x36|dark|잠김
gallery/i_gallery_13|160x40|dark|
gallery/i_gallery_15|100x88|lab|
gallery/i_gallery_16|100x88|mint|
gallery/i_gallery_17|480x103|dark|
game/i_adultMode_0|300x200|pink|만화 모드
game/i_adultMode_1|30x30|red/o|
game/i_bottom_{0-3}|240x400|b0|
game/i_bottom_{5-8}|240x400|b1|
game/i_bottom_{16-19}|240x400|b2|
game/i_bottom_{4,15,24}|70x100|dark|더미
game/i_bottom_{9,10,20,21,25}|60x60|grey|$
game/i_bottom_{11,12,22}|93x74|btn|만화모드
game/i_bottom_{13,14,23}|93x74|pink|만화모드
game/i_eatView_0|480x330|win|
game/i_eatView_{1,16}|60x60|grey|$
game/i_eatView_2|120x30|lab|메인 미션
game/i_eatView_3|120x30|lab|서브 미션
game/i_eatView_4|60x40|fx|배
game/i_eatView_5|160x23|fx|#x2 x3 x4 x5
game/i_eatView_6|140x36|lab|
game/i_eatView_7|120x60|white/o|
game/i_eatView_8|40x40|lab|
game/i_eatView_9|80x80|dark|
game/i_eatView_10|480x69|dark|
game/i_eatView_11|40x30|lab|고
game/i_eatView_12|60x30|lab|흔들기
game/i_eatView_13|40x30|lab|뻑
game/i_eatView_14|50x30|lab|점수
game/i_eatView_15|40x30|lab|배
game/i_eatView_17|30x30|grey/o|나
game/i_eatView_18|30x30|ok/o|상대
game/i_eatView_19|72x20|dark|#경 조 억 만
game/i_gamePan_{0,1,7}|16x22|lab|x
game/i_gamePan_{2,4}|10x30|fx|
game/i_gamePan_{3,5}|14x30|fx|
game/i_gamePan_6|14x30|dark|-
game/i_gamePan_{9-11}|40x30|grey|$
game/i_gamePan_12|76x58|lab|아이템
game/i_gamePan_13|40x58|white|
game/i_game_0|54x34|off+fx|#0 1
game/i_game_1|48x27|red+blue|#0 1
game/i_game_6|240x40|lab|메인 미션
game/i_game_7|240x40|lab|서브 미션
game/i_game_8|80x30|lab|배수
game/i_game_9|304x60|fx|#x2 x3 x4 x5
game/i_game_10|60x60|grey|$
game/i_game_{11-12}|160x50|lab|미션
game/i_game_{13-15}|100x40|lab|
game/i_increase_{0-5}|60x60|fx|${3}
game/i_increase_{7-12}|60x60|fx|${-4}
game/i_increase_{6,13}|40x40|fx|배
game/i_numberUnit_{0-2}|40x20|grey|$
game/i_numberUnit_3|312x26|dark|#극 재 정 간 구 양 자 해 경 조 억 만 냥
game/i_selectCard_{0-1}|60x60|grey|$
game/i_selectCard_2|66x53|ok|고
game/i_selectCard_3|114x62|no|스톱
game/i_selectCard_4|107x60|btn|쌍피
game/i_selectCard_5|107x60|btn|열끗
game/i_selectCard_6|168x51|btn|판 보기
game/i_selectCard_7|360x280|win|
game/i_selectCard_{8-12}|400x240|win|
game/i_shinGage_0|38x309|fx|
game/i_shinGage_{1-2}|46x20|fx|
game/i_shinGage_{3-6}|60x60|fx/o|$
game/i_shinGage_{7,8,10}|60x60|grey|$
game/i_shinGage_9|75x68|btn|신선신공
game/i_shinGage_11|80x30|lab|신공
game/i_shinGage_12|70x70|dark|?
game/i_shinGage_{13-18}|60x60|fx/o|신공 $
game/i_shinGage_{19-21}|92x191|red|부적 ${-18}
game/i_shinGage_22|96x195|fx/f|
game/i_shinGage_{23-25}|92x191|fx|신공 ${-19}
game/i_shinGage_{26-28,36-38}|200x60|fx|신선신공
game/i_shinGage_{29-30}|60x300|white/o|
game/i_shinGage_31|320x200|win|신선신공
game/i_shinGage_{32-35,39-42}|260x50|lab|신공 $
gcross/Button_Start.png|170x60|ok|
gcross/Frame_Icon.png|116x140|lab|
gcross/exitImg.png|60x60|no|X
gcross/text_gcross.png|100x30|grey|
intro/close_BT|60x60|no|X
intro/i_intro_{0,11,12,16,17}|60x60|grey|$
intro/i_intro_1|130x130|red|이용등급
intro/i_intro_{2,14}|130x130|lab|내용정보
intro/i_intro_{3-6}|240x400|bg|
intro/i_intro_7|300x100|fx|맞고
intro/i_intro_8|300x60|fx|타이틀
intro/i_intro_9|480x300|book|
intro/i_intro_{10,15}|40x40|white/o|
intro/i_intro_13|300x40|lab|화면을 터치하세요
intro/i_intro_{18-21}|480x168|dark|${-18}
item/i_item_{0,1}|290x116|lab+mint|#2:0 1 2 3 4 5 6 7 8 9
item/i_item_3|30x30|fx|▶
item/i_item_{4,5}|60x60|grey|$
item/i_item_6|24x24|dark/o|
item/i_item_7|120x16|dark|#0 1 2 3 4 5 6 7 8 9
item/i_item_{8-10}|30x30|fx/o|
menu/coupon_icon|40x40|fx|쿠폰
menu/i_expbutton_0|80x40|dark|
menu/i_expbutton_1|50x45|btn|◀
menu/i_expbutton_2|50x45|btn|▶
menu/i_freeCharge_{0-21}|60x60|grey|$
menu/i_horiGage_0|100x110|fx|호리병
menu/i_horiGage_{1-2}|30x30|fx/o|
menu/i_horiGage_3|100x16|dark|#0 1 2 3 4 5 6 7 8 9
menu/i_horiGage_4|80x20|fx|
menu/i_horiGage_5|40x40|white/o|
menu/i_horiGage_{6-8}|60x60|fx/o|${-5}
menu/i_main_0|227x90|btn|일러스트
menu/i_main_1|259x86|btn|스토리
menu/i_main_2|283x89|btn|상점
menu/i_main_3|291x94|btn|도움말
menu/i_main_4|480x70|book|
menu/i_main_5|283x85|btn|랭킹
menu/i_main_6|312x92|btn|만화 보기
menu/i_main_7|120x60|white/o|
menu/i_main_8|60x60|fx/o|
menu/i_main_{9,10,16,18-22}|60x60|grey|$
menu/i_main_11|80x80|btn|옵션
menu/i_main_12|480x49|book|
menu/i_main_13|80x107|no|X
menu/i_main_17|200x50|lab|공지사항
menu/i_mode_0|410x263|btn|일반 모드
menu/i_mode_2|410x263|dark|
menu/i_mode_3|60x60|grey|$
menu/i_mode_4|80x40|red|19
menu/i_mode_5|200x60|fx|NEW
menu/i_noticeBack_{0-3}|240x400|bg|
menu/i_option_0|80x36|lab|소리
menu/i_option_1|120x36|lab|게임 속도
menu/i_option_2|80x36|lab|진동
menu/i_option_3|80x36|lab|판 색
menu/i_option_17|120x36|lab|푸시 알림
menu/i_option_4|44x48|btn|◀
menu/i_option_5|44x48|btn|▶
menu/i_option_6|60x30|ok|ON
menu/i_option_7|60x30|off|OFF
menu/i_option_{8,11,13-15,18,19}|60x60|grey|$
menu/i_option_9|16x24|fx|
menu/i_option_10|16x24|grey|
menu/i_option_12|80x30|b0|초록
menu/i_option_16|80x30|b1|갈색
menu/i_option_20|80x30|b2|남색
menu/i_ranking_0|100x40|lab|전적
menu/i_ranking_1|120x36|lab|보유 머니
menu/i_ranking_2|120x36|lab|최고 점수
menu/i_ranking_3|120x36|lab|최고 연승
menu/i_ranking_4|370x22|panel|
menu/i_ranking_5|370x16|panel|
menu/i_ranking_6|40x36|lab|승
menu/i_ranking_7|40x36|lab|패
menu/i_ranking_{8,9,16,18-22}|60x60|grey|$
menu/i_ranking_10|312x26|dark|#극 재 정 간 구 양 자 해 경 조 억 만 냥
menu/i_ranking_11|50x30|lab|연승
menu/i_ranking_12|40x30|lab|점
menu/i_ranking_13|250x50|fx|#1 2 3 4 5
menu/i_ranking_14|330x60|win/f|
menu/i_ranking_15|100x36|lab|내 순위
menu/i_ranking_17|200x50|lab|랭킹
menu/i_ranking_23|60x40|fx|
menu/i_ranking_24|96x26|dark|#경 조 억 만
menu/i_review_1|480x239|bg|
menu/i_review_2|50x24|red|NEW
menu/i_review_3|74x50|btn|▲
menu/i_review_4|74x50|btn|▼
menu/i_secret_{0-8}|60x60|grey|$
menu/i_sub_0|200x44|lab|모드 선택
menu/i_sub_1|200x44|lab|도움말
menu/i_sub_2|200x44|lab|옵션
menu/i_sub_3|200x44|lab|랭킹
menu/i_sub_{4,8,9}|60x60|grey|$
menu/i_sub_5|148x48|btn|계속하기
menu/i_sub_6|148x48|btn|상점
menu/i_sub_7|148x48|no|종료
menu/i_sub_10|160x48|btn|도움말
menu/i_sub_11|148x48|btn|옵션
number/i_number_{3,14,17,18}|200x28|dark|#0 1 2 3 4 5 6 7 8 9
number/i_number_4|120x16|dark|#0 1 2 3 4 5 6 7 8 9
number/i_number_{15,16}|140x20|dark|#0 1 2 3 4 5 6 7 8 9
number/i_number_19|160x22|dark|#0 1 2 3 4 5 6 7 8 9
result/i_result_0|300x34|lab|결과
result/i_result_{1,28}|120x120|ok/o|승리
result/i_result_{2,29}|120x120|no/o|패배
result/i_result_3|80x80|fx/o|
result/i_result_4|120x41|btn|배수 보기
result/i_result_5|120x41|btn|아이템 샵
result/i_result_6|95x46|no|메뉴로
result/i_result_7|95x46|btn|뒤로
result/i_result_8|95x46|ok|밀기
result/i_result_9|95x46|btn|계속
result/i_result_10|30x30|lab|점
result/i_result_11|80x30|lab|배수
result/i_result_12|80x30|lab|판돈
result/i_result_13|112x31|dark|#경 조 억 만
result/i_result_14|60x30|dark|#- +
result/i_result_15|312x26|dark|#극 재 정 간 구 양 자 해 경 조 억 만 냥
result/i_result_16|420x40|win|
result/i_result_17|120x30|fx/h|#고 고
result/i_result_18|120x31|fx/h|#흔들기 흔들기
result/i_result_19|120x30|fx/h|#미션 미션
result/i_result_20|120x30|fx/h|#나가리 나가리
result/i_result_21|120x30|fx/h|#피박 피박
result/i_result_22|120x31|fx/h|#멍박 멍박
result/i_result_23|120x31|fx/h|#광박 광박
result/i_result_24|120x30|fx/h|#고박 고박
result/i_result_26|120x30|fx/h|#아이템 아이템
result/i_result_{25,27}|20x28|dark|x
result/i_result_{30-32}|60x60|grey|$
review/review_0.mpi|400x150|win|#닫기 보내기
review/review_{1,2}.mpi|400x300|win|평가
review/review_3.mpi|44x44|fx/o|★
review/review_4.mpi|150x70|ok|보내기
scenario/i_scenario_{0-3}|240x400|book|
scenario/i_scenario_4|160x44|lab|
scenario/i_scenario_5|480x240|dark|
shop/i_shop_{0,1}|240x800|bg|
shop/i_shop_2|318x53|btn|약주 구매
shop/i_shop_{3,10,11}|40x40|red/o|!
shop/i_shop_{4-6,23}|50x30|red|이벤트
shop/i_shop_7|300x150|fx|약주
shop/i_shop_8|43x32|btn|◀
shop/i_shop_9|43x32|btn|▶
shop/i_shop_{12,13}|400x120|fx/f|
shop/i_shop_14|34x34|no|X
shop/i_shop_15|120x120|fx|호리병
shop/i_shop_16|116x123|btn|선물함
shop/i_shop_{17,34,44,45}|60x60|grey|$
shop/i_shop_20|100x70|ok|받기
shop/i_shop_21|76x34|ok|구매
shop/i_shop_22|58x58|pink|모든 아이템
shop/i_shop_24|58x58|fx|부적패
shop/i_shop_26|58x58|fx|밀기
shop/i_shop_25|98x50|ok|확인
shop/i_shop_27|164x53|ok|구매하기
shop/i_shop_28|238x57|ok|만화 모드 구매
shop/i_shop_29|125x55|no|아니오
shop/i_shop_30|230x100|pink|만화 모드
shop/i_shop_31|230x100|pink|
shop/i_shop_32|200x36|lab|특가 상품
shop/i_shop_33|200x36|lab|보너스
shop/i_shop_35|164x55|ok|예
shop/i_shop_{36,37}|200x98|red/f|
shop/i_shop_38|58x58|fx|약주
social/i_info_{0-2}|60x60|grey|$
vs/i_vs_4|200x150|red|VS
vs/i_vs_5|220x170|fx/o|
vs/i_vs_{6-9}|200x200|white/o|${-6}
'''

font_cache = {}
def font(size):
	if size not in font_cache:
		font_cache[size] = ImageFont.truetype(FONT, size)
	return font_cache[size]

def fit(d, text, w, h):
	# largest size up to 40 whose lines fit the box
	lines = text.split('\n')
	for s in range(min(40, int(h / len(lines) * 0.7)), 5, -1):
		if all(d.textlength(l, font=font(s)) <= w - 4 for l in lines):
			return s
	return 6

def ink(c):
	return (0, 0, 0) if c[0] * 0.3 + c[1] * 0.59 + c[2] * 0.11 > 140 else (255, 255, 255)

def text(d, box, label, fg):
	x0, y0, x1, y1 = box
	if label:
		s = fit(d, label, x1 - x0, y1 - y0)
		d.multiline_text(((x0 + x1) / 2, (y0 + y1) / 2), label, fill=fg, font=font(s), anchor='mm', align='center', spacing=1)

def draw(w, h, colour, label, shape='', box=None, cells=None, rows=1, tbox=None, colours=None, extra=()):
	# palette image: 0 transparent, 1 shape, 2 ink, 3 grey (inactive half), then colours+ink of cells / extra boxes
	pal = [(0, 0, 0), colour, ink(colour), (140, 140, 140)]
	for c in (colours or []) + [e[1] for e in extra]:
		pal += [c, ink(c)]
	im = Image.new('P', (w, h), 0)
	im.putpalette([v for c in pal for v in c])
	d = ImageDraw.Draw(im)
	d.fontmode = '1'
	box = box or (0, 0, w, h)
	if shape == 'o':
		d.ellipse((box[0], box[1], box[2] - 1, box[3] - 1), fill=1)
	elif shape == 'f':
		d.rectangle((0, 0, w - 1, h - 1), outline=1, width=4)
	else:
		d.rectangle((box[0], box[1], box[2] - 1, box[3] - 1), fill=1)
	if shape == 'h':
		d.rectangle((w // 2, 0, w - 1, h - 1), fill=3)
	if cells:
		cols = len(cells) // rows
		for i, c in enumerate(cells):
			cx, cy = i % cols * w // cols, i // cols * h // rows
			if colours:
				d.rectangle((cx, cy, cx + w // cols - 1, cy + h // rows - 1), fill=4 + 2 * (i % len(colours)))
			text(d, (cx, cy, cx + w // cols, cy + h // rows), c, 5 + 2 * (i % len(colours)) if colours else 2)
	else:
		text(d, tbox or box, label, 2)
	n = 4 + 2 * len(colours or [])
	for i, (b, c, lab) in enumerate(extra):
		d.rectangle((b[0], b[1], b[2] - 1, b[3] - 1), fill=n + 2 * i)
		text(d, b, lab, n + 2 * i + 1)
	return png(im, transparent=shape in ('o', 'f') or box != (0, 0, w, h), bits=2 if len(pal) <= 4 else 4)

def quarters(names, data):
	# a 480x800 screen cut into the four 240x400 corners, in the order TL, TR, BR, BL
	im = Image.open(io.BytesIO(data))
	for name, (x, y) in zip(names, ((0, 0), (240, 0), (240, 400), (0, 400))):
		save(name, png(im.crop((x, y, x + 240, y + 400)), False, 4))

def chunks(b):
	i = 8
	while i < len(b):
		n = struct.unpack('>I', b[i:i + 4])[0]
		yield b[i + 4:i + 8], b[i + 8:i + 8 + n]
		i += 12 + n

def chunk(t, data):
	return struct.pack('>I', len(data)) + t + data + struct.pack('>I', zlib.crc32(t + data))

def png(im, transparent, bits=2):
	# PNG with only IHDR, PLTE, tRNS, one IDAT and IEND, as Utils.image_Load needs
	f = io.BytesIO()
	opts = dict(transparency=0) if transparent else {}
	im.save(f, 'PNG', optimize=True, bits=bits, **opts)
	c = list(chunks(f.getvalue()))
	keep = [chunk(t, d) for t, d in c if t in (b'IHDR', b'PLTE', b'tRNS')]
	idat = b''.join(d for t, d in c if t == b'IDAT')
	return b'\x89PNG\r\n\x1a\n' + b''.join(keep) + chunk(b'IDAT', idat) + chunk(b'IEND', b'')

def write(path, data):
	os.makedirs(os.path.dirname(OUT + path), exist_ok=True)
	with open(OUT + path, 'wb') as f:
		f.write(data)

def save(name, data):
	# image_Load: .dv1 = key 0 + PNG up to the IDAT type, .dv2 = the rest; .mpi = key 0 + PNG
	if name.endswith('.png'):
		write(name, data)
	elif name.endswith('.mpi'):
		write(name, bytes(4) + data)
	else:
		cut = data.index(b'IDAT') + 4
		write(name + '.dv1', bytes(4) + data[:cut])
		write(name + '.dv2', data[cut:])
		assert reload(name) == data

def reload(name):
	# mimics Utils.image_Load with key 0: .dv1 minus its key, then the whole .dv2
	a = open(OUT + name + '.dv1', 'rb').read()
	b = open(OUT + name + '.dv2', 'rb').read()
	assert a[:4] == bytes(4) and a[16:20] == b'IHDR' and a.endswith(b'IDAT')
	size = struct.unpack('>I', a[-8:-4])[0] + 4
	assert b[size + 4:size + 8] == b'IEND'
	return a[4:] + b

def expand(name):
	m = re.search(r'\{([^}]*)\}', name)
	if not m:
		return [(name, 0)]
	out = []
	for part in m.group(1).split(','):
		r = part.split('-')
		if r[0].isdigit():
			for i in range(int(r[0]), int(r[-1]) + 1):
				out.append((name[:m.start()] + str(i) + name[m.end():], i))
		else:
			out.append((name[:m.start()] + part + name[m.end():], part))
	return out

def images():
	for line in SPEC.strip().split('\n'):
		names, size, style, label = line.split('|')
		w, h = map(int, size.split('x'))
		colour, _, shape = style.partition('/')
		colour, *more = colour.split('+')
		for name, i in expand(names):
			lab = re.sub(r'\$\{(-?\d+)\}', lambda m: str(i + int(m.group(1))), label)
			lab = lab.replace('$', str(i)).replace('@', str(i + 1) if isinstance(i, int) else '')
			rows, cells = 1, None
			if lab.startswith('#'):
				lab = lab[1:]
				if ':' in lab:
					r, lab = lab.split(':')
					rows = int(r)
				cells = lab.split(' ')
			save('image/' + name, draw(w, h, COL[colour], lab, shape, cells=cells, rows=rows,
				colours=[COL[colour]] + [COL[c] for c in more] if more else None))
	# free gift button: its word above the countdown the menu and the game draw on its lower half
	for i in range(4):
		save('image/freeitem/free_Item_%d.mpi' % i, draw(93, 74, COL['grey' if i % 2 else 'ok'], '선물', tbox=(0, 0, 93, 40)))
	# item window: the panel holds the window's gift box, item shop and close buttons (Play_WAIT.pressedGAME_ITEM)
	save('image/item/i_item_2', draw(470, 400, COL['win'], '', extra=[((41, 274, 213, 318), COL['ok'], '선물함'),
		((261, 274, 433, 318), COL['btn'], '아이템 상점'), ((123, 344, 295, 388), COL['no'], '닫기')]))
	# gift box: both images sit in the area that goes back to the item shop (x 335-451, y 648-771), right of the page arrow
	save('image/shop/i_shop_18', draw(140, 96, COL['btn'], '아이템\n상점', box=(26, 0, 140, 94)))
	save('image/shop/i_shop_19', draw(110, 20, COL['dark'], '돌아가기'))
	save('image/menu/i_review_0', draw(480, 83, COL['book'], '◀ 뒤로', tbox=(17, 17, 133, 70)))
	# mode 1 panel: its word below the NEW and 19 badges Menu_MAIN draws on it
	save('image/menu/i_mode_1', draw(410, 263, COL['pink'], '만화 모드', tbox=(0, 180, 410, 250)))
	# shop: the four tabs and the goods panel Menu_SHOP's touch areas name, on the background
	tabs = [((41, 159, 236, 257), '대박 세트'), ((248, 159, 443, 257), '중박 세트'), ((41, 263, 236, 361), '실속 세트'),
		((248, 263, 443, 361), '낱개 아이템')]
	quarters(['image/shop/i_shopBack_%d' % i for i in range(4)], draw(480, 800, COL['bg'], '',
		extra=[(b, COL['lab'], '\n' + t) for b, t in tabs] + [((41, 365, 441, 657), COL['win'], '')]))
	# characters: layers placed by MyGameViewer.cloPos, widths from charWidth
	widths = [321, 295, 377, 457, 308, 496, 439, 377, 505, 426]
	xy = [[(10, 0), (0, 181), (5, 216), (10, 0)], [(5, 0), (0, 257), (6, 430), (-2, 0)], [(31, 0), (0, 172), (58, 273), (31, 0)],
		[(0, 0), (19, 255), (60, 512), (0, 0)], [(14, 0), (0, 219), (16, 494), (14, 0)], [(0, 0), (196, 281), (192, 327), (0, 0)],
		[(5, 0), (61, 186), (0, 287), (5, 0)], [(0, 0), (26, 193), (24, 260), (0, 0)], [(0, 0), (83, 184), (96, 294), (0, 0)],
		[(3, 0), (0, 85), (29, 460), (3, 0)]]
	hues = [(245, 210, 180), (240, 200, 200), (220, 210, 240), (250, 225, 160), (200, 230, 200),
		(250, 190, 170), (190, 220, 245), (235, 235, 200), (230, 200, 235), (250, 215, 225)]
	H = 700
	for n in range(10):
		base, top, bottom, under = xy[n]
		w = widths[n] - base[0]
		c = 'image/character/i_char%d_' % n
		save(c + '0', draw(w, H, hues[n], NPC[n]))
		save('image/character/i_charSha_%d' % n, draw(w, H, COL['dark'], '?'))
		save(c + '4', draw(w - top[0], 180, (200, 60, 90), '상의'))
		save(c + '3', draw(w - bottom[0], 160, (90, 60, 160), '하의'))
		ty, by = top[1] - under[1], bottom[1] - under[1]
		save(c + '2', draw(w - under[0], H, (170, 200, 240), "속옷", box=(20, ty + 20, w - under[0] - 20, ty + 80)))
		save(c + '1', draw(w - under[0], H, (170, 200, 240), "속옷", box=(20, by, w - under[0] - 20, by + 60)))
		if n in (1, 5):
			save(c + '5', draw(w - 10, 340, (150, 60, 120), '옷'))
		for k in range(3):
			save('image/character/i_charFace%d_%d' % (n, k), draw(90, 100, (255, 230, 210), '표정 %d' % k, 'o'))
		save('image/character/i_charSel_%d' % n, draw(60, 60, hues[n], NPC[n]))
		save('image/character/i_charName_%d' % n, draw(120, 34, COL['lab'], NPC[n]))
	# a figure around the face at heroFacePos; mirrored on the result it stands right of the buttons and below the details
	save('image/character/i_hero_0', draw(560, H, (200, 220, 250), '마치우', box=(170, 128, 340, H)))
	save('image/character/i_heroName', draw(120, 34, COL['lab'], '마치우'))
	for k in range(2):
		save('image/character/i_heroFace_%d' % k, draw(90, 100, (255, 230, 210), '표정 %d' % (k + 1), 'o'))
	# hwatu cards: month colour, month and kind written on each
	kind = {0: '광', 8: '광', 28: '광', 40: '광', 44: '비광', 4: '열끗', 12: '열끗', 16: '열끗', 20: '열끗', 24: '열끗',
		29: '열끗', 32: '국진', 36: '열끗', 45: '열끗', 1: '홍단', 5: '홍단', 9: '홍단', 13: '초단', 17: '초단', 25: '초단',
		21: '청단', 33: '청단', 37: '청단', 46: '띠', 41: '쌍피', 47: '쌍피', 48: '쌍피', 49: '쌍피', 50: '쓰리피'}
	months = [(200, 70, 70), (230, 130, 60), (220, 190, 50), (150, 190, 60), (60, 160, 90), (60, 170, 170),
		(60, 120, 200), (100, 90, 200), (150, 80, 190), (200, 80, 150), (120, 100, 80), (90, 90, 90)]
	for size, (w, h) in (('b', (75, 117)), ('m', (58, 90)), ('s', (36, 56))):
		for c in range(52):
			if c < 48:
				colour, label = months[c // 4], '%d월\n%s' % (c // 4 + 1, kind.get(c, '피'))
			else:
				colour, label = (250, 250, 250), ('보너스\n' + kind[c]) if c < 51 else '폭탄'
			save('image/pae/%s/%d' % (size, c), draw(w, h, colour, label))
		if size != 's':
			for g in range(2):
				save('image/pae/%s/giri_%d' % (size, g), draw(w, h, (160, 30, 30), '화투'))
	# comic pages: .dat = count 0 + PNG, except the two image_Load pages
	for s, n in enumerate(PAGES):
		for p in range(n):
			data = draw(480, 800, months[s % 12], '만화 %d\n%d / %d쪽' % (s, p + 1, n))
			name = 'manhwa/i_manhwa_%d_%d' % (s, p)
			if name in ('manhwa/i_manhwa_2_3', 'manhwa/i_manhwa_3_7'):
				save(name, data)
			else:
				write(name + '.dat', b'\x00' + data)

SOUNDS = '''LOGO SEL MOVE BACK VS DEAL CARDPUSH CARDMOVE_EAT CARDEAT_1 CARDEAT_2 CARDEAT_3 CARDEAT_NICE WIN LOST
GAME_OVER TWINKLE USE_ITEM HORI_USE BOOK DELAY_1 DELAY_2 MISSION_ON_1 MISSION_ON_2 MISSION_OK_1 MISSION_OK_2
GO POKTAN DDADAK KISS FUCK BISANG GODORI DAN SSUL HUNDUL GWANG VOICE_GO_1_0 VOICE_GO_1_1 VOICE_GO_2_0
VOICE_GO_2_1 VOICE_GO_3_0 VOICE_GO_3_1 VOICE_GO_4_0 VOICE_GO_5_0 VOICE_GO_5_1 VOICE_GO_6_0 VOICE_GO_6_1
VOICE_GO_7_0 VOICE_GO_7_1 VOICE_GO_8_0 VOICE_GO_8_1 VOICE_GO_9_0 VOICE_GO_9_1 VOICE_POKTAN_1 VOICE_POKTAN_2
VOICE_DDADAK_0 VOICE_DDADAK_1 VOICE_JJOK_1 VOICE_JJOK_2 VOICE_BBUCK_2 VOICE_BBUCK_3 VOICE_BBUCK_EAT_1
VOICE_BBUCK_EAT_2 VOICE_GODORI_1 VOICE_GODORI_2 VOICE_DAN_0_0 VOICE_DAN_0_1 VOICE_DAN_1_0 VOICE_DAN_1_1
VOICE_DAN_2_0 VOICE_DAN_2_1 VOICE_SSUL_1 VOICE_SSUL_2 VOICE_HUNDUL_1 VOICE_HUNDUL_2 VOICE_KWANG_3_0
VOICE_KWANG_3_1 VOICE_KWANG_4_0 VOICE_KWANG_4_1 VOICE_KWANG_5_0 VOICE_KWANG_5_1 intro scenario1'''.split()

def sounds():
	# one 0.1 s silent mono Ogg Vorbis, written under every name
	ogg = subprocess.run(['oggenc', '-Q', '-r', '-B', '16', '-C', '1', '-R', '8000', '-q', '-1', '-o', '-', '-'],
		input=bytes(1600), stdout=subprocess.PIPE, check=True).stdout
	names = [s.lower() for s in SOUNDS] + ['manhwa_voice_hero_%d' % i for i in range(6)]
	names += ['manhwa_voice_%d_%d' % (s, n) for s in range(12) for n in range(2) if (s, n) != (1, 0)]
	for n in names:
		write('sound/%s.ogg' % n, ogg)

# Scenario pages, one placeholder line each ("ep_1 2쪽"), by their headers: "{" speaker plate right, "}" left,
# digit 0-5 = slot of DrawScenario.scenCharImg's row, 6-9 = face, then "|"; "_" = narration.
SCENES = {
	'ep_1': '_ {36 {26 }07 {46 {16 _ {26 }08',
	'ep_2': '_ {26 }06 {16 {26 }07',
	'ep_3': '_ {36 {26 {46 {16 }06',
	'ep_4': '_ {36 {26 }07 {16 {26',
	'ep_5': '_ {36 {46 {26 }06 {26',
	'ep_6': '_ {36 {26 }07 {16 {28',
	'ep_7': '_ {26 }06 {26 {16 }07',
	'ep_8': '_ {36 {46 {26 }06 {16',
	'ep_9': '_ {36 {26 }07 {16 {26',
	'ep_10': '_ {16 }06 {16 {36 }08',
	'ep_11': '_ {36 }06 {46 {16 {36 }07',
	'm_ep_1': '_ {16 {36 }07',
	'm_ep_2': '_ {16 }06',
	'm_ep_3': '_ {16 }07',
	'm_ep_4': '_ {16 }06',
	'm_ep_5': '_ {16 }07',
	'm_ep_6': '_ {18 }06',
	'm_ep_7': '_ {16 }07',
	'm_ep_8': '_ {16 }06',
	'm_ep_9': '_ {16 }07',
	'm_ep_10': '_ {16 }08',
}
TEXTS = {k: [(h + '|' if h != '_' else '_ ') + '%s %d쪽' % (k, i + 1) for i, h in enumerate(v.split())] for k, v in SCENES.items()}
# Help pages: 20 lines, enough to scroll; page 10 leaves room for its mail button. One line each for the rest.
TEXTS.update({'exp_%d' % n: '|'.join('exp_%d %d줄' % (n, i + 1) for i in range(2 if n == 10 else 20)) for n in range(12)})
TEXTS.update({'summary_%d' % n: 'summary_%d 1쪽' % n for n in range(12)})
TEXTS['othergame_exp_0'] = 'othergame_exp_0 1쪽'

def check(name, s, chars):
	# mimics DrawScenario.init: every page between "N$" and "(N+1)$", count before the last '$'
	s = s.strip()
	n = int(s[s.rindex('$') - chars:s.rindex('$')].strip())
	for p in range(n):
		page = s[s.index('%d$' % p) + (3 if p > 9 else 2):s.index('%d$' % (p + 1))]
		if page[0] in '{}':
			head = page[:page.index('|')]
			assert all(c in '{}012346789' for c in head), (name, p)
	return n

def texts():
	for name, body in TEXTS.items():
		if isinstance(body, list):
			# scenario: "N$page" in order, then the page count; a space before each marker
			body = ' '.join('%d$%s' % (i, p) for i, p in enumerate(body)) + ' %d$' % len(body)
			assert check(name, body, 1 if name.startswith('m_ep') and name != 'm_ep_5' else 2) == body.count('$') - 1
		write('text/%s.txt' % name, body.encode('euc-kr'))

if __name__ == '__main__':
	images()
	sounds()
	texts()
