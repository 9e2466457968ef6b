/*
 * Drives Zendator_Detail as Zendator_Main would, through an intent with a "Folder" extra, and
 * checks the pager and the "Step:n/total" label against the asset folders on disk. The tests read
 * src/main/assets relative to the working directory and take every file there as one step named
 * 1.png, 2.png and so on. The pinch test feeds Zendator_Touch hand-built multi-pointer events and
 * reads back its image matrix.
 */
package com.zendator.draw.marvelavenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * Native graphics lets the decoded bitmaps hold real pixels, so sameAs compares the pictures
 * themselves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZendatorDetailTest {

    private Zendator_Detail detail;
    private Zendator_View pager;

    private void open(String folder) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Zendator_Detail.class).putExtra("Folder", folder);
        detail = Robolectric.buildActivity(Zendator_Detail.class, i).setup().get();
        pager = detail.findViewById(R.id.view_pager);
    }

    private String label() {
        return ((TextView) detail.findViewById(R.id.textView_stepsize)).getText().toString();
    }

    @Test
    public void opensOnTheFirstStepOfTheFolderWithAPagePerPicture() throws Exception {
        open("Draw2");
        String[] files = new File("src/main/assets/Draw2").list();
        assertEquals("Step:1/" + files.length, label());
        assertEquals(files.length, pager.getAdapter().getCount());
        // Page p must show (p + 1).png, so the pages follow the file numbers, not the order the
        // listing returns.
        for (int p = 0; p < files.length; p++) {
            Zendator_Touch page = (Zendator_Touch) pager.getAdapter().instantiateItem(pager, p);
            assertTrue(((BitmapDrawable) page.getDrawable()).getBitmap()
                    .sameAs(BitmapFactory.decodeStream(new FileInputStream("src/main/assets/Draw2/" + (p + 1) + ".png"))));
        }
    }

    @Test
    public void backAndNextTurnThePageAndStopAtTheEnds() {
        open("Draw7");
        int last = new File("src/main/assets/Draw7").list().length - 1;
        // Back on the first page must leave it there.
        detail.btnback.performClick();
        assertEquals(0, pager.getCurrentItem());
        detail.btnnext.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Step:2/" + (last + 1), label());
        // From page 1 this clicks last times, one more than reaching the end needs, so the final
        // click checks that next stops: with last 5 it would reach 6 but stays at 5.
        for (int p = 1; p <= last; p++) {
            detail.btnnext.performClick();
        }
        assertEquals(last, pager.getCurrentItem());
        assertEquals("Step:" + (last + 1) + "/" + (last + 1), label());
        detail.btnback.performClick();
        assertEquals("Step:" + last + "/" + (last + 1), label());
    }

    @Test
    public void pinchZoomsThePageWhichThenPansAndClaimsHorizontalScroll() {
        open("Draw7");
        Zendator_Touch page = (Zendator_Touch) pager.getChildAt(0);
        float fitted = values(page)[Matrix.MSCALE_X];
        assertFalse(page.canScrollHorizontally(1));
        page.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer 1 joins at (200, 200); the shift puts its index into the action.
        page.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 200));
        // Both fingers move apart 4 px per axis each step, so their span grows from 100 to 260 per
        // axis, a factor of 2.6, inside the 4x cap and well over the 1.5 checked below.
        for (int s = 0; s <= 20; s++) {
            page.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - 4 * s, 100 - 4 * s, 200 + 4 * s, 200 + 4 * s));
        }
        // Pointer 1 lifts, so onTouchEvent keeps pointer 0 at (20, 20) as the drag origin.
        page.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 20, 20, 280, 280));
        float[] zoomed = values(page);
        assertTrue(zoomed[Matrix.MSCALE_X] > 1.5f * fitted);
        assertTrue(page.canScrollHorizontally(1));
        // the finger that stays drags the picture
        page.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 20));
        // The move to (50, 20) is a 30 px drag; zoom comes after the fit, so the 30 lands
        // unchanged in the translation.
        assertEquals(zoomed[Matrix.MTRANS_X] + 30, values(page)[Matrix.MTRANS_X], 0.01f);
    }

    private static float[] values(Zendator_Touch page) {
        float[] v = new float[9];
        page.getImageMatrix().getValues(v);
        return v;
    }

    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int p = 0; p < n; p++) {
            props[p] = new MotionEvent.PointerProperties();
            props[p].id = p;
            coords[p] = new MotionEvent.PointerCoords();
            coords[p].x = xy[2 * p];
            coords[p].y = xy[2 * p + 1];
        }
        // All events share time 0; only the action, pointer ids and coordinates vary.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
