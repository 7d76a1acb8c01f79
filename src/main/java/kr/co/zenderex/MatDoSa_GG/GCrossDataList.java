/*
 * Holds the saved game entries in an initially empty list plus a separate count.
 */
package kr.co.zenderex.MatDoSa_GG;

import java.util.ArrayList;

public class GCrossDataList {
	public ArrayList<GCrossData> list;
	public int list_count;
	
	public GCrossDataList(){
		list = new ArrayList<GCrossData>();
	}
}
