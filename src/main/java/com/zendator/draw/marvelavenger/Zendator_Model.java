/*
 * Holds a fixed in-memory catalogue of fifteen drawing entries and finds one by its Id. LoadModel
 * must run before GetbyId, because Items stays null until then and the loop would throw.
 */
package com.zendator.draw.marvelavenger;

import java.util.ArrayList;

public class Zendator_Model {
	public static ArrayList<ZendatorItem> Items;

	public static void LoadModel() {
		// Each call builds a fresh list, so calling LoadModel twice leaves no duplicates.
		Items = new ArrayList<ZendatorItem>();
		// Ids do not follow insertion order: this first entry has Id 11, Ids 1 to 5 are added
		// last, and each of 1 to 15 appears once.
		Items.add(new ZendatorItem(11, "img1.png", "Captain America", "n.png","Draw1"));
        Items.add(new ZendatorItem(12, "img2.png", "Spiderman", "e.png","Draw2"));
        Items.add(new ZendatorItem(13, "img3.png", "War Machine", "n.png","Draw3"));
        Items.add(new ZendatorItem(14, "img4.png", "Black Panther", "e.png","Draw4"));
        Items.add(new ZendatorItem(15, "img5.png", "Hulk", "e.png","Draw5"));
        Items.add(new ZendatorItem(6, "img6.png", "Thor", "n.png","Draw6"));
        Items.add(new ZendatorItem(7, "img7.png", "Hawkeye", "e.png","Draw7"));
        Items.add(new ZendatorItem(8, "img8.png", "Ultron", "e.png","Draw8"));
        Items.add(new ZendatorItem(9, "img9.png", "Avenger Character", "n.png","Draw9"));
        Items.add(new ZendatorItem(10, "img10.png", "Vision", "e.png","Draw10"));
        Items.add(new ZendatorItem(1, "img11.png", "Falcon", "n.png","Draw11"));
        Items.add(new ZendatorItem(2, "img12.png", "Black Widow", "n.png","Draw12"));
        Items.add(new ZendatorItem(3, "img13.png", "Ant Man", "n.png","Draw13"));
        Items.add(new ZendatorItem(4, "img14.png", "Avenger Character", "e.png","Draw14"));
        Items.add(new ZendatorItem(5, "img15.png", "Iron Man", "n.png","Draw15"));
	}

	public static ZendatorItem GetbyId(int id) {
		// Linear scan that returns the first match; GetbyId(6) gives the Thor entry, and an Id
		// outside 1 to 15 reaches the null below.
		for (ZendatorItem item : Zendator_Model.Items) {
			if (item.Id == id)
				return item;
		}
		return null;
	}
}
