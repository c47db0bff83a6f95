/*
 * Keeps the player's coin balance, stored under the "offers" key through SPUtil, and serves ads
 * and in-app purchases around it. Coins come from three places: a daily sign-in, rewarded videos
 * and consumed purchases. onCreate creates the billing client and preloads a rewarded ad. onResume
 * checks for purchases not yet handled and shows an interstitial on every fourth resume. onDestroy
 * closes the billing connection and drops ad references. Billing results come back from billProxy
 * into GoogleBillingListenerImpl, which sends purchases to handlePurchase and credits coins
 * through GoogleBillingCallbackImpl. Every visible update goes through handler.
 */
package com.telsaria.guessoneword.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.badoo.mobile.util.WeakHandler;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaria.guessoneword.MyApplication;
import com.telsaria.guessoneword.R;
import com.telsaria.guessoneword.iab.GoogleBillHelper;
import com.telsaria.guessoneword.iab.GoogleBillingCallback;
import com.telsaria.guessoneword.iab.GoogleBillingListener;
import com.telsaria.guessoneword.iab.GoogleBillingManager;
import com.telsaria.guessoneword.util.CommonUtil;
import com.telsaria.guessoneword.util.IpUtil;
import com.telsaria.guessoneword.util.LogUtils;
import com.telsaria.guessoneword.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BaseBillActivity extends Activity {
    /**
     * In the shown code, handlePurchase consumes PRODUCT1 and PRODUCT2 and acknowledges any other
     * owned product, and onConsumeSus credits coins only for PRODUCT1.
     */
    private static final String PRODUCT0 = "com.yoyo.idiomgame.noad";//永久无广告
    private static final String PRODUCT1 = "com.telsaria.guessoneword.gold";//200金币
    private static final String PRODUCT2 = "com.yoyo.idiomgame.coin3000";//3000金币

    private AdView mAdView;
    private ViewGroup mBannerContainer;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdLoadCallback mInterstitialAdLoadCallback;
    private RewardedAd mRewardedAd;
    private RewardedAdLoadCallback mRewardedAdLoadCallback;//加载状态回调
    private OnUserEarnedRewardListener onUserEarnedRewardListener;//看完奖励回调

    /**
     * These three are built when the field initialisers run, so they exist before onCreate;
     * billingListenerImpl is passed to every billProxy call, while billingCallbackImpl is reached
     * only from onConsumeSus.
     */
    private GoogleBillHelper billProxy = new GoogleBillHelper();
    private GoogleBillingListenerImpl billingListenerImpl = new GoogleBillingListenerImpl();
    private GoogleBillingCallbackImpl billingCallbackImpl = new GoogleBillingCallbackImpl();

    /**
     * Each message first reloads total_coin_btn from the stored "offers" count (0 when absent),
     * then toasts msg.obj if one is set, so a message with a null obj only refreshes the counter;
     * any layout used by a subclass must therefore contain total_coin_btn.
     */
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg){
            //返回true代表不需要继续传递执行
            Context context = getApplicationContext();
            ((Button)findViewById(R.id.total_coin_btn)).setText(""+(Long) SPUtil.get(context,"offers",Long.valueOf(0)));
            if (msg.obj!=null){
                Toast.makeText(context, msg.obj.toString(),Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    /**
     * Holds only PRODUCT1, so menu option 2 buys the 200-coin pack, and queryPurchasesAsync passes
     * this same single ID.
     */
    private String[] productIds = {PRODUCT1};
    /**
     * Counts onResume calls on this instance and is reset to 0 after the fourth, so a newly
     * created activity starts counting from zero again.
     */
    private int pauseCounts = 0;//每4次显示一次广告

    /**
     * The billing client is created here before any query; the rewarded ad starts loading now so
     * it may be ready when the user picks menu option 1.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleBillingManager.getInstance().createClient(this);
        loadRewardedAd();
    }

    /**
     * Shows a list dialog built from getPointWaysArrayMultiple: index 0 is the daily sign-in, 1 a
     * rewarded video and 2 a purchase of productIds; any other index only dismisses the dialog.
     */
    public void showGetPointMenu(final Context ctx) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);// 创建android.app.AlertDialog.Builder对象
        dialog.setTitle(getResources().getString(R.string.earnPoints));// 标题
        String[] modes = getResources().getStringArray(R.array.getPointWaysArrayMultiple);// 数据源
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ctx, R.layout.pull_down_menu, modes);// 创建数组适配器
        dialog.setAdapter(adapter, new DialogInterface.OnClickListener() {// 设置单选列表
            @Override
            public void onClick(DialogInterface dialog, int which) {// which为被点击列表项的索引
                Date date = new Date();
                // The day is formatted with a fixed locale so the stored string and today's string
                // compare character for character.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String nowDateStr = sdf.format(date);
                long coinTotal = (long) SPUtil.get(BaseBillActivity.this, "offers", 0L);
                switch (which) {
                    case 0:
                        // When offline, a sign-in grants nothing and leaves the stored date
                        // unchanged, so the user can retry later the same day.
                        if (!CommonUtil.isNetworkAvailable(ctx)){
                            Message msg = new Message();
                            msg.obj = getString(R.string.network_not_available);
                            handler.sendMessage(msg);
                            return;
                        }
                        String dateStr = "" + SPUtil.get(BaseBillActivity.this, "dateStr", "");
                        //返回boolean型，相等则判为true
                        if(! nowDateStr.equals(dateStr)) {//若日期不相等，加分，同步更新日期
                            SPUtil.put(BaseBillActivity.this, "dateStr", nowDateStr);
                            SPUtil.put(BaseBillActivity.this, "offers", coinTotal + 20);
                            Message msg = new Message();
                            msg.obj = getString(R.string.sign_in_award);
                            handler.sendMessage(msg);
                        }else{
                            Message msg = new Message();
                            msg.obj = getString(R.string.already_signed);
                            handler.sendMessage(msg);
                        }
                        break;
                    case 1:
                        showRewardedAd();
                        break;
                    case 2://Google play
                        onClickGooglePlay(productIds);
                        break;
                }
                // The offline branch returns before reaching this call.
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     *
     * @param productIds 商品ID
     */
    public void onClickGooglePlay(String... productIds){
        // Only asks for INAPP product details; the purchase flow is opened later in
        // onProductDetailsSus, for the first product the query returns.
        LogUtils.w("onClickGooglePlay productId============"+ Arrays.toString(productIds));
        billProxy.onQueryProductDetailsAsync(BaseBillActivity.this, billingListenerImpl, BillingClient.ProductType.INAPP, productIds);
    }

    /**
     * 查询所有购买记录
     */
    public void queryPurchasesAsync() {
        // If the client is not connected yet, this only starts a connection and returns without
        // querying, so any pending purchase is picked up by a later call, such as the next
        // onResume.
        if (!GoogleBillingManager.getInstance().isReady()) {
            LogUtils.w("支付系统未就绪！");
            GoogleBillingManager.getInstance().startConn(this);
            return;
        }
        billProxy.onQueryPurchasesAsync(this, billingListenerImpl, BillingClient.ProductType.INAPP, productIds);
    }

    /**
     * 处理购买记录(消耗型,非消耗型)
     * @param purchases
     */
    public void handlePurchase(List<Purchase> purchases) {
        // A null or empty list is ignored, which also covers ITEM_ALREADY_OWNED results that carry
        // no purchases.
        if (purchases == null || purchases.size()==0) {
            return;
        }
        for (Purchase purchase : purchases) {
            /*
                交易状态: PURCHASED（已购）、PENDING（待处理）或 UNSPECIFIED_STATE（未知）
             **/
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ///消耗型停应该走这一步 billProxy.onConsumeAsync
                List<String> skuList = purchase.getProducts();
                // Consumable packs are consumed so they can be bought again; their coins are
                // granted in onConsumeSus, not here. Consume is requested even if the purchase was
                // already acknowledged.
                if (skuList.contains(PRODUCT1)) {
                    billProxy.onConsumeAsync(this,billingListenerImpl,purchase);
                }else if (skuList.contains(PRODUCT2)) {
                    billProxy.onConsumeAsync(this,billingListenerImpl,purchase);
                }else if (!purchase.isAcknowledged()) {
                    ///非消耗型停应该走这一步 billProxy.onAcknowledgePurchase
                    billProxy.onAcknowledgePurchase(this,billingListenerImpl,purchase);
                }
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                // Pending and unknown purchases only show a toast and grant nothing; a pending one
                // comes back through later purchase queries once it completes.
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 加载banner广告
     * @param activity
     * @param bannerContainer
     */
    public void loadBannerAd(final Activity activity, ViewGroup bannerContainer) {
        // No banner is created while offline or while MyApplication.isAdAllowed is false; in that
        // case the container's visibility is never changed here.
        if (!CommonUtil.isNetworkAvailable(activity) || !MyApplication.isAdAllowed){
            return;
        }
        final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

        mAdView = new AdView(activity.getApplicationContext());
        mBannerContainer = bannerContainer;
        // The AdView is added to the container before loading, but the container is made visible
        // only in onAdLoaded, so a caller can keep it hidden until an ad actually arrives.
        bannerContainer.addView(mAdView);
        mAdView.setAdUnitId(BANNER_AD_UNIT_ID); //设置广告单元ID
        final AdRequest adRequest = (new AdRequest.Builder()).build(); //创建广告请求
        mAdView.setAdSize(getAdSize(activity)); // 设置广告的大小
        mAdView.loadAd(adRequest); //加载广告
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Clicks and openings are both logged as "click_event" with the unit ID; they
                // differ only in the key holding the IP, banner_clickIP versus banner_openIP.
                FirebaseAnalytics mFirebaseAnalytics = MyApplication.mFirebaseAnalytics;
                String netIp = IpUtil.getNetIp();
                Bundle bundle = new Bundle();
                bundle.putString("banner_ad_unit_id",BANNER_AD_UNIT_ID);
                bundle.putString("banner_clickIP",netIp);
                mFirebaseAnalytics.logEvent("click_event",bundle);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                FirebaseAnalytics mFirebaseAnalytics = MyApplication.mFirebaseAnalytics;
                String netIp = IpUtil.getNetIp();
                Bundle bundle = new Bundle();
                bundle.putString("banner_ad_unit_id",BANNER_AD_UNIT_ID);
                bundle.putString("banner_openIP",netIp);
                mFirebaseAnalytics.logEvent("click_event",bundle);
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive anchored banner; for example,
     * 1080 px at density 3.0 gives 360 dp.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * 加载iad
     * @param activity
     */
    public void loadIadAutoShow(final Activity activity) {
        if (!CommonUtil.isNetworkAvailable(activity) || !MyApplication.isAdAllowed) {
            return;
        }
        // Loads an interstitial and shows it as soon as it arrives. Each full-screen callback
        // clears mInterstitialAd, so a shown, dismissed or failed ad is never reused, and a later
        // showIad starts a fresh load.
        final String INTER_AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The mInterstitialAd reference will be null until an ad is loaded.
                LogUtils.w("onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        LogUtils.d("The ad was dismissed.");
                        // Make sure to set your reference to null so you don't show it a second time.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        LogUtils.d("The ad failed to show.");
                        // Make sure to set your reference to null so you don't show it a second time.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Make sure to set your reference to null so you don't show it a second time.
                        mInterstitialAd = null;
                        // Called when fullscreen content is shown.
                        LogUtils.d("The ad was shown.");
                    }
                });
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(activity);
                } else {
                    LogUtils.d("The interstitial ad wasn't ready yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.w(loadAdError.getMessage());
                mInterstitialAd = null;
            }
        };
        // The application context is used for the load, while show() is given the activity.
        InterstitialAd.load(activity.getApplicationContext(),INTER_AD_UNIT_ID, adRequest,
                mInterstitialAdLoadCallback);
    }

    /**
     * 手动加载iad
     * @param activity
     */
    public void loadIadManual(final Activity activity) {
        if (!CommonUtil.isNetworkAvailable(activity) || !MyApplication.isAdAllowed) {
            return;
        }
        // Same load as loadIadAutoShow, but the ad is only stored; showIad displays it later.
        final String INTER_AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity.getApplicationContext(),INTER_AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        LogUtils.w("onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                LogUtils.d("The ad was dismissed.");
                                // Make sure to set your reference to null so you don't show it a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                LogUtils.d("The ad failed to show.");
                                // Make sure to set your reference to null so you don't show it a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Make sure to set your reference to null so you don't show it a second time.
                                mInterstitialAd = null;
                                // Called when fullscreen content is shown.
                                LogUtils.d("The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtils.w(loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * With no stored ad, this starts a load and returns without showing anything; a later call
     * shows that ad if it has finished loading by then.
     */
    public void showIad(Activity activity) {
        LogUtils.w("showIad==============");
        if (mInterstitialAd != null){
            mInterstitialAd.show(activity);
        }else{
            loadIadManual(activity);
        }
    }

    /**
     * Unlike the banner and interstitial loaders, this does not check the network or isAdAllowed.
     * A failed load toasts and clears mRewardedAd, and a dismissal or failed show clears it too,
     * so showRewardedAd then starts a new load.
     */
    private void loadRewardedAd() {
        final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/3333333333";
        mRewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.w(loadAdError.getMessage());
                Toast.makeText(getApplicationContext(),"ad failed to load error:"+loadAdError.getMessage(),Toast.LENGTH_SHORT).show();
                mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                LogUtils.w("Ad was loaded.");
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        LogUtils.d("Ad was shown.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        LogUtils.d("Ad failed to show.");
                        mRewardedAd = null;
                        Toast.makeText(getApplicationContext(),"ad failed to show,error:"+adError.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        LogUtils.d("Ad was dismissed.");
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        mRewardedAd = null;
                    }
                });
            }
        };
        final AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getApplicationContext(),REWARDED_AD_UNIT_ID,adRequest,mRewardedAdLoadCallback);
    }
    /**
     * The reward amount reported by the ad is added to the stored coins; for example, an amount of
     * 10 on a balance of 100 gives 110. If no ad is ready, the user sees video_ad_loadfail and has
     * to pick the option again after the new load finishes.
     */
    private void showRewardedAd() {
        if (mRewardedAd != null) {
            onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    LogUtils.d( "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    LogUtils.w( "奖励类型rewardType："+rewardType+"   奖励数量："+rewardAmount);
                    long coinTotal = (long) SPUtil.get(BaseBillActivity.this, "offers", 0L);
                    SPUtil.put(BaseBillActivity.this, "offers", coinTotal + rewardAmount);
                    Message message = new Message();
                    message.obj=getString(R.string.video_ad_viewed);
                    handler.sendMessage(message);
                }
            };
            mRewardedAd.show(this, onUserEarnedRewardListener);
        } else {
            LogUtils.d("The rewarded ad wasn't ready yet.");
            Toast.makeText(getApplicationContext(),getString(R.string.video_ad_loadfail),Toast.LENGTH_SHORT).show();
            loadRewardedAd();
        }
    }

    /**
     * Applies purchase results to local state: coins are added to the "offers" count, and removing
     * ads writes adAllowed=false to preferences. This class does not change
     * MyApplication.isAdAllowed itself.
     */
    private class GoogleBillingCallbackImpl implements GoogleBillingCallback {

        @Override
        public void giveUserCoins(int coins) {
            GoogleBillingCallback.super.giveUserCoins(coins);
            //购买后的处理
            long coinTotal = (long) SPUtil.get(BaseBillActivity.this, "offers", 0L);
            // For example, a stored balance of 50 plus 200 purchased coins is saved as 250, and
            // the posted message refreshes the coin button.
            SPUtil.put(BaseBillActivity.this, "offers", coinTotal + coins);
            Message message = new Message();
            message.obj="您已成功购买"+coins+"个金币！";
            handler.sendMessage(message);
        }

        @Override
        public void setAdDisAllowed() {
            GoogleBillingCallback.super.setAdDisAllowed();
            Toast.makeText(getApplicationContext(), "已为您永久移除广告！", Toast.LENGTH_SHORT).show();
            SPUtil.put(getApplicationContext(), "adAllowed", false);
        }
    }

    /**
     * Receives the asynchronous billing results from billProxy and routes them back into this
     * activity.
     */
    private class GoogleBillingListenerImpl implements GoogleBillingListener {

        @Override
        public void onProductDetailsSus(List<ProductDetails> skuList) {
            GoogleBillingListener.super.onProductDetailsSus(skuList);
            // Only the first returned product is offered for payment, because productIds holds a
            // single ID.
            if (skuList != null && skuList.size()>0) {
                ProductDetails skuDetails = skuList.get(0);
                //拉起支付系统
                billProxy.onOpenGooglePay(BaseBillActivity.this, this, skuDetails);
            } else {
                Toast.makeText(BaseBillActivity.this, "商品ID无效", Toast.LENGTH_SHORT).show();
                LogUtils.e("商品ID无效");
            }
        }

        @Override
        public void onPurchasesSus(List<Purchase> purchases) {
            GoogleBillingListener.super.onPurchasesSus(purchases);
            //购买成功订单
            if (purchases != null && purchases.size()>0) {
                handlePurchase(purchases);
            } else {
                LogUtils.e("商品ID无效");
            }
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            GoogleBillingListener.super.onPurchasesUpdated(billingResult, purchases);
            // ITEM_ALREADY_OWNED goes through handlePurchase so an owned but unconsumed pack gets
            // consumed; cancellation and other errors only show a toast.
            if (purchases != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                handlePurchase(purchases);
            }else if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                //已经购买
                handlePurchase(purchases);
            }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                //取消支付
                Toast.makeText(getApplicationContext(), "您取消了本次交易！", Toast.LENGTH_SHORT).show();
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                //服务断开
                Toast.makeText(getApplicationContext(), "Error:"+billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // Handle any other error codes.
                Toast.makeText(getApplicationContext(), "Error:"+billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        //消耗成功，处理自己的业务//金币增加
        @Override
        public void onConsumeSus(Purchase purchase) {
            GoogleBillingListener.super.onConsumeSus(purchase);
            LogUtils.e("消费结束，处理自己的业务逻辑~~~");
            // Only the first product of the purchase is checked, so a purchase whose first product
            // is PRODUCT1 credits 200 coins.
            List<String> productIds = purchase.getProducts();
            if (PRODUCT1.equals(productIds.get(0))){
                billingCallbackImpl.giveUserCoins(200);
            }
        }

        //核销结束
        @Override
        public void onAcknowledgeSus() {
            GoogleBillingListener.super.onAcknowledgeSus();
            LogUtils.e("核销结束，处理自己的业务逻辑~~~");
        }

        @Override
        public void onBillingInfo(Message msg) {
            GoogleBillingListener.super.onBillingInfo(msg);
            handler.sendMessage(msg);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否有未支付订单
        queryPurchasesAsync();
        pauseCounts++;
        LogUtils.w("pauseCounts = "+pauseCounts);
        if (pauseCounts ==4){//每4次显示一次广告
            loadIadAutoShow(this);
            pauseCounts = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoogleBillingManager.getInstance().endConn();
        if (mAdView != null) {
            mAdView.setAdListener(null);
            mAdView.destroy();
            mAdView = null;
        }
        if (mBannerContainer !=null) {
            mBannerContainer.removeAllViews();
        }
        if (mInterstitialAd!=null){
            mInterstitialAd.setFullScreenContentCallback(null);
        }
        mInterstitialAdLoadCallback=null;
        mInterstitialAd = null;
        if (mRewardedAd!=null){
            mRewardedAd.setFullScreenContentCallback(null);
        }
        mRewardedAdLoadCallback = null;
        onUserEarnedRewardListener = null;
        mRewardedAd = null;
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

}
