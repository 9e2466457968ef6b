/*
 * Adds nothing to ViewPager; the two-argument constructor is the one layout inflation calls.
 */
package com.zendator.draw.marvelavenger;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The step pager that activity_detail inflates; each page is a Zendator_Touch.
 */
public class Zendator_View extends ViewPager {

    public Zendator_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
