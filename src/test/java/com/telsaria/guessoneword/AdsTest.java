package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.telsaria.guessoneword.activity.GameActivity;
import com.telsaria.guessoneword.activity.MainActivity;
import com.telsaria.guessoneword.util.IpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTest {
    /** With ads allowed and a network, the game screen's banner holds an AdView that loads and is shown. */
    @Test
    public void bannerLoadsAndIsShown() {
        relaunch(3);
        ViewGroup banner = startGame().findViewById(R.id.bannerLayout);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /** No banner on the first launch (ads not allowed), nor without a network when ads are allowed. */
    @Test
    public void noBannerWithoutAdsAllowedOrNetwork() {
        assertEquals(0, ((ViewGroup) startGame().findViewById(R.id.bannerLayout)).getChildCount());

        relaunch(3);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ViewGroup banner = startGame().findViewById(R.id.bannerLayout);
        idle();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Every fourth resume of the game screen loads an interstitial and shows it. */
    @Test
    public void everyFourthResumeShowsAnInterstitial() {
        relaunch(3);
        MainActivity main = startMain();
        main.findViewById(R.id.start_btn).performClick();
        ActivityController<GameActivity> game =
                Robolectric.buildActivity(GameActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        assertEquals(0, adsShown());
        for (int resume = 2; resume <= 8; resume++) {
            game.pause().resume();
            idle();
            assertEquals("after resume " + resume, resume / 4, adsShown());
        }
    }

    /** A click on the banner logs click_event with the banner's ad unit and this device's IP. */
    @Test
    public void bannerClickLogsTheAnalyticsEvent() {
        relaunch(3);
        ViewGroup banner = startGame().findViewById(R.id.bannerLayout);
        idle();
        banner.getChildAt(0).performClick();
        String event = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(event, event.startsWith("click_event "));
        assertTrue(event, event.contains("banner_ad_unit_id=ca-app-pub-0000000000000000/1111111111"));
        assertTrue(event, event.contains("banner_clickIP=" + IpUtil.getNetIp()));
    }

    private static long adsShown() {
        return ShadowLog.getLogsForTag("guessoneword").stream().filter(l -> "The ad was shown.".equals(l.msg)).count();
    }
}
