/*
 * Runs once per process start and decides, from a stored launch count and a configured date,
 * whether ads are allowed, keeping the answer in the static isAdAllowed flag. Only when ads are
 * allowed does it set up the Mobile Ads SDK, the test device list and an AppOpenManager. After
 * that it gets the Firebase Analytics instance, loads SQLCipher and initialises DBUtil.
 */
package com.telsaria.guessoneword;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsaria.guessoneword.ad.AppOpenManager;
import com.telsaria.guessoneword.db.DBUtil;
import com.telsaria.guessoneword.util.DateUtil;
import com.telsaria.guessoneword.util.LogUtils;
import com.telsaria.guessoneword.util.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class MyApplication extends Application {
    /**
     * Starts as true but is overwritten by setAdAllowed on every launch before anything reads it
     * here.
     */
    public static boolean isAdAllowed = true;
    public static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the check below, or the default true would start ads on every launch.
        setAdAllowed(this);
        if(isAdAllowed){
            initAdmob();
        }

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //初始化sqlcipher
        SQLiteDatabase.loadLibs(this);
        // Runs only after SQLCipher's native libraries have been loaded on the line above.
        DBUtil.init(this);

    }

    private void initAdmob(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = new ArrayList<>();//添加测试机id可以测试广告
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add("85BFC4FB4F907E1CED68E5D1EC4F9BE9");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        new AppOpenManager(this);
    }
    private void setAdAllowed(Context context){
        int openCounts = (Integer)SPUtil.get(context,"sp_open_counts",0);
        LogUtils.w("openCounts:" + openCounts);
        // The value read is the number of earlier launches. The first launch reads 0, so ads stay
        // off. The fourth launch reads 3, so ads are on whatever the date.
        SPUtil.put(context,"sp_open_counts",openCounts + 1);
        // Ads are allowed some days after the configured date, or after a few launches
        if((DateUtil.dateDiffDayAbs(context.getResources().getString(R.string.adOrComment_allowed_date),
                new SimpleDateFormat("yyyy/MM/dd").format(new Date()),"yyyy/MM/dd") > 3 && openCounts > 0) || openCounts > 2){
            isAdAllowed = true;
        }else{
            isAdAllowed = false;
        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files as the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }

}
