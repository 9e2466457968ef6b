/*
 * Shows every character of Zendator_Model as a row and, on a tap, starts Zendator_Detail with that
 * character's folder name. The adapter is given only the ids as strings, so the click handler
 * parses the tapped row's string back to an id and looks the item up again with GetbyId.
 */
package com.zendator.draw.marvelavenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Launcher: lists the characters of Zendator_Model and opens the steps of the one tapped.
 */
public class Zendator_Main extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before Items is read, because the array below is sized from it.
        Zendator_Model.LoadModel();
        String[] ids = new String[Zendator_Model.Items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(Zendator_Model.Items.get(i).Id);
        }
        ListView list = findViewById(R.id.listView);
        list.setAdapter(new ZendatorAdapter(this, R.layout.list_item, ids));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                int id = Integer.parseInt((String) parent.getItemAtPosition(position));
                Intent i = new Intent(Zendator_Main.this, Zendator_Detail.class);
                i.putExtra("Folder", Zendator_Model.GetbyId(id).FolderName);
                startActivity(i);
            }
        });
    }
}
