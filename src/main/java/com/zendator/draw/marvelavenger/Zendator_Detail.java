/*
 * Shows the images of one asset folder as swipeable pages, with a step counter, previous/next
 * buttons and a banner ad. onCreate takes the folder name and start page from the launching
 * Intent, lists that folder into a static array and attaches TouchImageAdapter, which turns each
 * file into a new page view when the pager asks for it. The array, its length and the pager are
 * static, so all instances of this activity share them and each onCreate overwrites them.
 */
package com.zendator.draw.marvelavenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Zendator_Detail extends Activity {
    /**
     * Asset file names inside Foldername, in the order AssetManager.list returns them; page N
     * shows entry N.
     */
    private static String[] arrImagesStrings;
    Button btnnext,btnback;
    int pos;
    static Dialog d;
    static Zendator_Touch img;
    /**
     * Copy of arrImagesStrings.length, used by the "Step:x/N" label and the next-button check; it
     * is assigned only after the adapter is attached.
     */
    private static int TOTAL_IMAGES;
    private int currentPosition=0;
    static Zendator_View mViewPager;
    String Foldername;
    TextView txtstep;
    TextView tv;
    StringBuilder sb;

    /**
     * Banner View
     */
    private AdView adView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
        sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator)
                .append(getString(R.string.app_name));
        mViewPager = findViewById(R.id.view_pager);
        btnback = findViewById(R.id.prev_image);
        btnnext = findViewById(R.id.next_image);
        txtstep = findViewById(R.id.textView_stepsize);

        Intent i = getIntent();
        // Starting page; 0 when the Intent carries no "position" extra.
        pos = i.getIntExtra("position", 0);
        Foldername = i.getStringExtra("Folder");
        // The array must be filled before the adapter is attached, because getCount and
        // instantiateItem read it; an empty or unreadable folder yields null here.
        arrImagesStrings = listAssetFiles(Foldername);
        mViewPager.setAdapter(new TouchImageAdapter());
        mViewPager.setCurrentItem(pos);
        TOTAL_IMAGES = arrImagesStrings.length;
        Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/" + Foldername + "/" + mViewPager));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {


                txtstep.setText("Step:" + String.valueOf(position +1)+"/" + TOTAL_IMAGES);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // The first setCurrentItem ran before the listener was registered, so the starting label
        // is set here; with pos 2 and 10 files it reads "Step:3/10".
        txtstep.setText("Step:" + String.valueOf(mViewPager.getCurrentItem() + 1)+"/" + TOTAL_IMAGES);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = currentPosition - 1;
                // On the first page the target would be -1, so the pager stays on page 0.
                if (positionToMoveTo < 0) {
                    positionToMoveTo = currentPosition;
                }
                mViewPager.setCurrentItem(positionToMoveTo);
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = currentPosition + 1;
                // With 10 files and current page 3 the target is 4; this branch applies only when
                // currentPosition equals 10.
                if (currentPosition == TOTAL_IMAGES) {
                    positionToMoveTo = TOTAL_IMAGES;
                }
                mViewPager.setCurrentItem(positionToMoveTo);
            }
        });
    }

    // Returns the asset names under path, or null if there are none
    private String[] listAssetFiles (String path){

        String[] list;
        try {
            list = getAssets().list(path);

            if (list.length > 0) {
                // This is a folder

                System.out.println(list.length);
                return list;
            }

        } catch (IOException e) {
            // A listing failure comes back as null rather than an exception, so callers cannot
            // tell it apart from an empty folder.
            return null;
        }

        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a fresh Zendator_Touch for every page and returns that view itself as the page key.
     */
    public class TouchImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return arrImagesStrings.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {


            final Context context = Zendator_Detail.this;
            // A new Zendator_Touch is built for every page, and the static img field holds
            // whichever page was built last.
            img = new Zendator_Touch(container.getContext());
            InputStream ims = null;
            try {
                // get input stream
                ims = context.getAssets().open(Foldername + "/" + arrImagesStrings[position]);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            try {
                if (ims != null) ims.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // set image to ImageView
            img.setImageDrawable(d);
            // The page has to be added to the container here; destroyItem removes this same view
            // when the pager drops the page.
            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
           
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough to match a view to its page.
            return view == object;
        }
    }
}
