/*
 * Plays the raw bg track on a loop while the service is started. onCreate builds the player,
 * onStartCommand starts it with looping only if it is not already playing, and START_STICKY asks
 * the system to recreate the service. onDestroy stops and releases the player.
 */
package com.telsaria.guessoneword.activity;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import com.telsaria.guessoneword.R;
import com.telsaria.guessoneword.util.LogUtils;

import java.io.IOException;

public class BgMusicService extends Service {
    private MediaPlayer mp = null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mp == null) {
            mp = MediaPlayer.create(this, R.raw.bg);
            // On error, the player is reset and prepared again from the same raw resource, but
            // playback is not restarted here; returning false lets MediaPlayer also report
            // completion.
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.w("onError:"+what);
                    mp.reset();
                    try {
                        mp.setDataSource(BgMusicService.this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bg));
                        mp.prepare();
                    } catch (IOException e) {
                        LogUtils.w("onError:"+e.getMessage());
                    }
                    return false;
                }
            });
        }else {
            // 停止播放
            LogUtils.w("mp reset===============");
            mp.reset();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests do not restart a track that is already playing.
        if (!mp.isPlaying()) {
            mp.start();
            mp.setLooping(true);// 设置循环播放
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            if (mp.isPlaying()) {
                // 停止播放
                mp.stop();
            }
            // 释放资源
            mp.reset();
            mp.release();
            mp = null;
        }
    }
}
