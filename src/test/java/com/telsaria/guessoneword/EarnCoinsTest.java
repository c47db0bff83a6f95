package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsaria.guessoneword.activity.GameActivity;
import com.telsaria.guessoneword.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The earn-coins menu of the game screen, the purchase and its restore on resume. */
public class EarnCoinsTest extends AppTest {
    private static final String GOLD = "com.telsaria.guessoneword.gold";

    @Before
    public void storeHoldsNoPurchase() {
        BillingClient.clearPurchases();
    }

    /** Opens the menu with the coin button (onClickOffer), picks item and lets the answers arrive. */
    private static void pick(GameActivity game, int item) {
        game.findViewById(R.id.total_coin_btn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void assertCoins(GameActivity game, long expected) {
        assertEquals(expected, coins());
        assertEquals("" + expected, text(game, R.id.total_coin_btn));
    }

    /** Item 0: no network pays nothing and does not use up the day; then +20 once a day. */
    @Test
    public void signInPaysTwentyOnceADayAndNeedsTheNetwork() {
        GameActivity game = startGame();
        idle();
        long start = coins();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        game.onClickFree(null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(app.getString(R.string.network_not_available), toast());
        assertCoins(game, start);

        shadowOf(cm).setActiveNetworkInfo(network);
        pick(game, 0);
        assertEquals(app.getString(R.string.sign_in_award), toast());
        assertCoins(game, start + 20);
        pick(game, 0);
        assertEquals(app.getString(R.string.already_signed), toast());
        assertCoins(game, start + 20);
    }

    /** Item 1: the ad loaded at start pays its reward once; with none left it says so and loads one. */
    @Test
    public void rewardedVideoPaysItsRewardWhenLoaded() {
        GameActivity game = startGame();
        idle();
        long start = coins();
        pick(game, 1);
        assertEquals(app.getString(R.string.video_ad_viewed), toast());
        assertCoins(game, start + RewardedAd.REWARD_AMOUNT);

        pick(game, 1);
        assertEquals(app.getString(R.string.video_ad_loadfail), toast());
        assertCoins(game, start + RewardedAd.REWARD_AMOUNT);
        pick(game, 1);
        assertCoins(game, start + 2 * RewardedAd.REWARD_AMOUNT);
    }

    /** Item 2: unpaid is cancelled, pending is told, a paid purchase is consumed and pays 200 once. */
    @Test
    public void purchaseIsToldCancelledPendingOrPaidOnce() {
        GameActivity game = startGame();
        idle();
        long start = coins();
        pick(game, 2);
        assertEquals("您取消了本次交易！", toast());
        assertCoins(game, start);

        BillingClient.setPurchase(GOLD, Purchase.PurchaseState.PENDING);
        pick(game, 2);
        assertEquals("Purchase is Pending. Please complete Transaction", toast());
        assertCoins(game, start);

        BillingClient.setPurchase(GOLD, Purchase.PurchaseState.PURCHASED);
        pick(game, 2);
        assertEquals("您已成功购买200个金币！", toast());
        assertCoins(game, start + 200);
        pick(game, 2);
        assertEquals("您取消了本次交易！", toast());
        assertCoins(game, start + 200);
    }

    /** A purchase left unconsumed is restored at start and on resume, each paid once. */
    @Test
    public void unconsumedPurchaseIsRestoredOnceOnStartAndResume() {
        BillingClient.setPurchase(GOLD, Purchase.PurchaseState.PURCHASED);
        MainActivity main = startMain();
        main.findViewById(R.id.start_btn).performClick();
        ActivityController<GameActivity> controller =
                Robolectric.buildActivity(GameActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        GameActivity game = controller.get();
        idle();
        assertEquals("您已成功购买200个金币！", toast());
        assertCoins(game, 50 + 200); // first-run seed and the restored purchase

        controller.pause().resume();
        idle();
        assertCoins(game, 250);
        BillingClient.setPurchase(GOLD, Purchase.PurchaseState.PURCHASED);
        controller.pause().resume();
        idle();
        assertCoins(game, 450);
        controller.pause().resume();
        idle();
        assertCoins(game, 450);
    }
}
