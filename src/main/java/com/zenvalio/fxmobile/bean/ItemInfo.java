/*
 * Holds a name and an int id given to the constructor and returns them through getInfoName and
 * getInfoDrawableId; the fields are not final.
 */
package com.zenvalio.fxmobile.bean;

public class ItemInfo {
	  String markName;
	  int markDrawableId;
	    
	  public ItemInfo(String markName, int markDrawableId) {
	        this.markName = markName;
	        this.markDrawableId = markDrawableId;
	  }
	    
	  public String getInfoName() {
	        return this.markName;
	  }
	    
	  public int getInfoDrawableId() {
	        return this.markDrawableId;
	  }

}
