/*
 * Opens the wonders list and walks each button through the static flag to
 * Live_Street_View_Lat_Long, then follows the last button on to the street view. A second test
 * checks the toolbar title, hidden banners and the Up button.
 */
package com.elvirix.areacalculator.maps3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Wonders_of_World_ActivityTest {

    private static Wonders_of_World_Activity open() {
        Wonders_of_World_Activity wonders = Robolectric.buildActivity(Wonders_of_World_Activity.class).setup().get();
        // Runs the banner loads' posted failures, so the banners' final visibility is already set
        // when it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return wonders;
    }

    @Test
    public void eachWonderOpensStreetViewAtItsPlace() {
        Wonders_of_World_Activity wonders = open();
        // Buttons are found by their position in the layout: the toolbar's parent's third child
        // scrolls, and its first child holds the eight buttons in flag order. Reordering the
        // layout breaks this lookup.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) wonders.toolbar.getParent()).getChildAt(2);
        ViewGroup buttons = (ViewGroup) scroll.getChildAt(0);
        Intent opened = null;
        for (int i = 0; i < 8; i++) {
            buttons.getChildAt(i).performClick();
            // flag is static and set by the click, so Live_Street_View_Lat_Long reads whatever the
            // last click stored.
            assertEquals(i + 1, Live_Street_View_Lat_Long.flag);
            opened = shadowOf(wonders).getNextStartedActivity();
            assertEquals(Live_Street_View_Lat_Long.class.getName(), opened.getComponent().getClassName());
        }

        // The last button, the Great Pyramid of Giza.
        Live_Street_View_Lat_Long latLong = Robolectric.buildActivity(Live_Street_View_Lat_Long.class, opened).setup().get();
        // The activity finishes in onCreate right after it starts the street view.
        assertTrue(latLong.isFinishing());
        Intent street = shadowOf(latLong).getNextStartedActivity();
        assertEquals(Fragment_Live_Street_View.class.getName(), street.getComponent().getClassName());

        Fragment_Live_Street_View view = Robolectric.buildActivity(Fragment_Live_Street_View.class, street).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView panorama = (TextView) view.getFragmentManager().findFragmentById(R.id.street_view).getView();
        // Flag 8 selects the last row of WONDERS, the Giza coordinates, passed on as the lati and
        // longi extras.
        assertEquals("lat/lng: (29.9792,31.1342)", panorama.getText().toString());
    }

    @Test
    public void toolbarTitleBannersGoneAndUpCloses() {
        Wonders_of_World_Activity wonders = open();
        Toolbar toolbar = wonders.toolbar;
        assertEquals("8 Wonders of World", toolbar.getTitle().toString());
        assertEquals(View.GONE, wonders.findViewById(R.id.banner_ad).getVisibility());
        assertEquals(View.GONE, wonders.findViewById(R.id.banner_ad1).getVisibility());

        // The Up button is the toolbar's ImageButton child; clicking it finishes the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(wonders.isFinishing());
    }
}
