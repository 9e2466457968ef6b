/*
 * start builds whichever activity an intent names, runs it through setup and idles the main
 * looper. It then draws the window's decor view into a bitmap and writes it as a PNG. run chains
 * two calls, and the second uses the intent the list click recorded rather than one that was
 * launched. The target folder must already exist under the working directory.
 */
package com.zendator.draw.marvelavenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start: runs the manifest's launcher activity under Robolectric, saves the list screen as
 * target/list.png, taps the row -Drow names (0, the first, by default) and saves the step screen it
 * opens as target/step.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity main = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), "list");
        // Read from the system property; a missing or non-numeric value gives 0.
        int row = Integer.getInteger("row", 0);
        ((ListView) main.findViewById(R.id.listView)).performItemClick(null, row, row);
        // Null here, when the click started nothing, makes start fail.
        start(shadowOf(main).getNextStartedActivity(), "step");
    }

    private static Activity start(Intent intent, String name) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted during setup before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
        return activity;
    }
}
