/*
 * Runs the city choice screens against StubServer. On the first screen, the located city, the
 * municipality buttons and the hot cities each finish it at once with cityid and cityname extras,
 * while a province button starts the second screen for a result. The city picked there comes back
 * through receiveResult, and the first screen hands it on.
 */
package com.pellevel.honeycomb.activity;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import stubserver.StubServer;

/** H1, H2: choosing a city by locating, by province (assets regions.xml) and by the province's cities. */
@RunWith(ApacheHttpTestRunner.class)
public class CityChoiceActivitiesTest {
    @After
    public void stayInBeijing() throws Exception {
        finish();
        System.clearProperty("honeycomb.location");
    }

    /** The first choice screen once its province buttons are built. */
    private static CityChoiceFirstActivity first() throws Exception {
        StubServer.start();
        CityChoiceFirstActivity first = Robolectric.buildActivity(CityChoiceFirstActivity.class).setup().get();
        // The province buttons are added after setup returns, so the helper waits for at least
        // one.
        until(() -> ((ViewGroup) first.findViewById(R.id.cityButtons)).getChildCount() > 0);
        return first;
    }

    /**
     * Returns the first child of the group whose text equals the given text exactly; every child
     * is cast to TextView, and a missing text fails the test.
     */
    private static View button(Activity a, int group, String text) {
        ViewGroup buttons = a.findViewById(group);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (text.equals(((TextView) buttons.getChildAt(i)).getText().toString())) return buttons.getChildAt(i);
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void locatingOffersTheCityOfThePositionAndAMunicipalityOrHotCityReturnsAtOnce() throws Exception {
        // The property gives the position that the locate button resolves; the button shows the
        // city's name once it is resolved.
        System.setProperty("honeycomb.location", "121.550,29.874");
        CityChoiceFirstActivity first = first();
        Button locate = first.findViewById(R.id.city_confirm);
        until(() -> "宁波市".equals(locate.getText().toString()));
        locate.performClick();
        assertTrue(first.isFinishing());
        assertEquals(330200, shadowOf(first).getResultIntent().getIntExtra("cityid", -1));
        // The name handed back here is shorter than the text shown on the locate button.
        assertEquals("宁波", shadowOf(first).getResultIntent().getStringExtra("cityname"));

        // Each case uses a fresh screen, since every click finishes the screen it is on.
        CityChoiceFirstActivity again = first();
        button(again, R.id.cityButtons, "上海市").performClick();
        assertTrue(again.isFinishing());
        assertEquals(310100, shadowOf(again).getResultIntent().getIntExtra("cityid", -1));

        CityChoiceFirstActivity hot = first();
        // Hot cities sit in the city_list group, not among the province buttons.
        button(hot, R.id.city_list, "深圳市").performClick();
        assertTrue(hot.isFinishing());
        assertEquals(440300, shadowOf(hot).getResultIntent().getIntExtra("cityid", -1));
    }

    @Test
    public void provinceListsItsCitiesFromTheServerAndThePickedOneIsHandedBack() throws Exception {
        CityChoiceFirstActivity first = first();
        button(first, R.id.cityButtons, "浙江省").performClick();
        IntentForResult cities = shadowOf(first).getNextStartedActivityForResult();
        // The province id travels to the second screen under the privinceid key.
        assertEquals(330000, cities.intent.getIntExtra("privinceid", -1));
        CityChoiceSecondActivity second = Robolectric.buildActivity(CityChoiceSecondActivity.class, cities.intent).setup().get();
        // The second screen lists its cities from the server; this province yields 11.
        until(() -> second.cityLayout.getChildCount() == 11);
        button(second, R.id.city2_list, "杭州市").performClick();
        assertTrue(second.isFinishing());

        // The second screen's result code and intent are passed to the first by hand, as the
        // system would do on return.
        shadowOf(first).receiveResult(cities.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertTrue(first.isFinishing());
        Intent picked = shadowOf(first).getResultIntent();
        assertEquals(330100, picked.getIntExtra("cityid", -1));
        assertEquals("杭州市", picked.getStringExtra("cityname"));
    }
}
