/*
 * Builds Zendator_Main afresh for each test, since JUnit makes a new instance per test method, and
 * checks the rows it shows and the intent a tap sends.
 */
package com.zendator.draw.marvelavenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZendatorMainTest {

    private final Zendator_Main main = Robolectric.buildActivity(Zendator_Main.class).setup().get();
    private final ListView list = main.findViewById(R.id.listView);

    @Test
    public void listsEveryCharacterInTheModelsOrderWithItsPictures() {
        // 15 is the number of characters the model is expected to hold.
        assertEquals(15, list.getAdapter().getCount());
        for (int p = 0; p < 15; p++) {
            View row = list.getAdapter().getView(p, null, list);
            // Row p shows Items.get(p).Name, so the adapter keeps the model's order even though it
            // is given only ids.
            assertEquals(Zendator_Model.Items.get(p).Name, ((TextView) row.findViewById(R.id.item_title)).getText());
            assertNotNull(((ImageView) row.findViewById(R.id.item_image)).getDrawable());
            assertNotNull(((ImageView) row.findViewById(R.id.imgArrow)).getDrawable());
        }
    }

    @Test
    public void tappingARowOpensThatCharactersSteps() {
        // the second row is id 12, whose steps are in Draw2
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Zendator_Detail.class.getName(), next.getComponent().getClassName());
        assertEquals("Draw2", next.getStringExtra("Folder"));
        Zendator_Detail detail = Robolectric.buildActivity(Zendator_Detail.class, next).setup().get();
        // Starting the sent intent proves the folder opens; Draw2 has six steps.
        assertEquals("Step:1/6", detail.txtstep.getText().toString());
    }
}
