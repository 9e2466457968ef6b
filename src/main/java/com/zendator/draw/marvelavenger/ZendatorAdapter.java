package com.zendator.draw.marvelavenger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * List rows keyed by string ids; each id is parsed and looked up in Zendator_Model, so LoadModel must
 * have run first.
 */
public class ZendatorAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] Ids;
    private final int rowResourceId;

    public ZendatorAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.Ids = objects;
        this.rowResourceId = textViewResourceId;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(rowResourceId, parent, false);
        ImageView imageView = rowView.findViewById(R.id.item_image);
        ImageView arrowView = rowView.findViewById(R.id.imgArrow);
        TextView textView = rowView.findViewById(R.id.item_title);
		// Each entry must be a decimal string matching an existing ZendatorItem Id; otherwise
		// parseInt throws or GetbyId returns null.
		int id = Integer.parseInt(Ids[position]);
        // IconFile is read from the "Icon/" asset folder and IconLevel from "Level/".
        String path = Zendator_Model.GetbyId(id).IconFile;
        String arrow = Zendator_Model.GetbyId(id).IconLevel;
		textView.setText(Zendator_Model.GetbyId(id).Name);
        InputStream ims = null;
        try {
            // get input stream
             ims = context.getAssets().open("Icon/" + path);

        } catch(IOException ex) {
            // On failure the stream stays null and is still passed to createFromStream.
            ex.printStackTrace();
        }
        // load image as Drawable
        Drawable d = Drawable.createFromStream(ims, null);
        try {
            if (ims != null) ims.close();
        } catch(IOException ex) {
            ex.printStackTrace();
        }
        // set image to ImageView
        imageView.setImageDrawable(d);

        InputStream ims1 = null;
        try {
            // get input stream
            ims1 = context.getAssets().open("Level/" + arrow);

        } catch(IOException ex) {
            ex.printStackTrace();
        }
        // load image as Drawable
        Drawable d1 = Drawable.createFromStream(ims1, null);
        try {
            if (ims1 != null) ims1.close();
        } catch(IOException ex) {
            ex.printStackTrace();
        }
        // set image to ImageView
        arrowView.setImageDrawable(d1);
		return rowView;
	}
}
