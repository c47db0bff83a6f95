/*
 * Start screen that hides the title bar, goes full screen and offers music and sound toggles plus
 * a start-game button. The toggles flip static flags in SharedPrefers read by other screens:
 * GameActivity plays sounds only while voice_btn_state is true, and the music flag also starts or
 * stops BgMusicService. Pressing back asks for confirmation, then stops the music service and ends
 * the process.
 */
package com.telsaria.guessoneword.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.telsaria.guessoneword.R;
import com.telsaria.guessoneword.util.SharedPrefers;

public class MainActivity extends Activity {
    private ImageButton music_btn = null;
    private ImageButton voice_btn = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏设置
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must be called before content is set, so the title and fullscreen
        // settings come before setContentView.
        setContentView(R.layout.main);
        music_btn = (ImageButton) findViewById(R.id.music_btn);
        voice_btn = (ImageButton) findViewById(R.id.voice_btn);
        //默认是否播放背景音乐
        if (SharedPrefers.music_btn_state) {
            // Icons follow the current flags, and the music service starts here when music is on,
            // so it plays from the first screen.
            music_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_music_on));
            Intent intent = new Intent(MainActivity.this, BgMusicService.class);
            startService(intent);
        } else {
            music_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_music_off));
        }
        //默认按钮音效的开关
        if (SharedPrefers.voice_btn_state) {
            voice_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.switcher_on));
        } else {
            voice_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.switcher_off));
        }

    }

    //按钮音效的开关
    public void click_voice(View v) {
        // Flipping the static flag takes effect at once for every screen that reads it, including
        // the next sound check in GameActivity.
        SharedPrefers.voice_btn_state = !SharedPrefers.voice_btn_state;
        if (SharedPrefers.voice_btn_state) {
            voice_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.switcher_on));
            Toast.makeText(this, getString(R.string.sound_on), Toast.LENGTH_SHORT).show();
        } else {
            voice_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.switcher_off));
            Toast.makeText(this, getString(R.string.sound_off), Toast.LENGTH_SHORT).show();
        }
    }

    //背景音乐的开关
    public void click_music(View v) {
        //将状态取反
        SharedPrefers.music_btn_state = !SharedPrefers.music_btn_state;
        // Service start and stop follow the new flag value, keeping the icon, the flag and the
        // running service in agreement.
        if (SharedPrefers.music_btn_state) {
            music_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_music_on));
            Intent intent = new Intent(MainActivity.this, BgMusicService.class);
            startService(intent);
            Toast.makeText(this, getString(R.string.bg_music_on), Toast.LENGTH_SHORT).show();
        } else {
            music_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_music_off));
            Intent intent = new Intent(MainActivity.this, BgMusicService.class);
            stopService(intent);
            Toast.makeText(this, getString(R.string.bg_music_off), Toast.LENGTH_SHORT).show();
        }
    }

    public void click_start_game(View v) {
        // No "spec_id" extra is sent, so GameActivity opens at the player's current level.
        Intent intent = new Intent(MainActivity.this, GameActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        //退出应用之前弹出提示框
        new AlertDialog.Builder(MainActivity.this)
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.press_to_exit))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The music service is stopped first; System.exit(0) then ends the whole
                        // process, not just this activity.
                        Intent intent = new Intent(MainActivity.this, BgMusicService.class);
                        stopService(intent);
                        finish();
                        System.exit(0);
                    }
                }).show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
