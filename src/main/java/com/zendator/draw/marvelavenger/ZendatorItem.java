package com.zendator.draw.marvelavenger;

/**
 * Id is the key for Zendator_Model.GetbyId; IconFile lives under "Icon/" and IconLevel under "Level/".
 */
public class ZendatorItem {
	public int Id;
	public String IconFile;
	public String Name;
    public String IconLevel;
    public String FolderName;

	public ZendatorItem(int id, String icon, String name,String level, String foldername) {
		Id = id;
		IconFile = icon;
		Name = name;
        IconLevel = level;
        FolderName = foldername;
	}

}
