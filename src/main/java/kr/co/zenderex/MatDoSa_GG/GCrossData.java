package kr.co.zenderex.MatDoSa_GG;

/**
 * One entry of the saved list. When seeded, every string is empty and image_cache is 0.
 */
public class GCrossData {
	public String package_name;		//패키지명
	public String game_title;		//타이틀
	public int image_cache;
	public String game_icon_name;	//아이콘 이름
	public String game_banner_name;	//배너 이름
	public String game_download_url; //다운로드 링크
}
