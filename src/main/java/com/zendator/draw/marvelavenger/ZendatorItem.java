package com.zendator.draw.marvelavenger;

/**
 * Id is the key for Zendator_Model.GetbyId; IconFile lives under "Icon/" and IconStep under "Level/".
 */
public class ZendatorItem {
	public int Id;
	public String IconFile;
	public String Name;
    public String IconStep;
    public String FolderName;

	public ZendatorItem(int id, String icon, String name,String step, String foldername) {
		Id = id;
		IconFile = icon;
		Name = name;
        IconStep = step;
        FolderName = foldername;
	}

}
