/*
 * Runs one round of a word-guessing level: a clue is shown, 24 grid buttons hold candidate words,
 * and the player moves one word at a time into a single answer slot. init loads the level's word,
 * clue and explanation through WordDao and refills the grid; itemClickHandler and onClickAnswerBtn
 * move text between the grid and the slot, with gridItemPicked recording which grid button to
 * refill. A correct answer advances progress through WordDao and opens a popup whose buttons call
 * init for the same or the next level. The coin balance is kept by SPUtil under "offers" and,
 * after the first-run seed, changed through reviseAndShowOffers.
 */
package com.telsaria.guessoneword.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsaria.guessoneword.R;
import com.telsaria.guessoneword.db.WordDao;
import com.telsaria.guessoneword.util.SPUtil;
import com.telsaria.guessoneword.util.SharedPrefers;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GameActivity extends BaseBillActivity {
    /**
     * word is compared with button text to decide a correct guess; word_desc is the clue shown on
     * screen; word_exp is shown in the pass popup.
     */
    private String word = "", word_desc = "", word_exp = "";
    /**
     * cur_id starts as WordDao's current level and spec_id is the level being played; the test
     * cur_id <= spec_id decides whether a solve pays a coin.
     */
    private int cur_id, spec_id;
    private Button btn_answer, pass_refresh_btn, pass_next_btn, btn_lighted;
    private PopupWindow popupWindow;
    /**
     * passAll holds upCurLevel's result, where 1 shows the all-passed message and disables the
     * next button; gridItemPicked is the view id of the grid button whose word sits in the slot;
     * pickCounts counts moves into the slot since the last init.
     */
    private int passAll = 0, gridItemPicked = 0, pickCounts = 0;
    /**
     * Plays the click, coin and error sounds; each tap releases it and assigns a fresh
     * MediaPlayer.create result before playing.
     */
    private MediaPlayer mp = new MediaPlayer();
    private int playCounts = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity);
        loadBannerAd(this, (RelativeLayout) findViewById(R.id.bannerLayout));

        // A missing "fstIns" key reads as 1, so the first launch seeds 50 coins; writing 0 keeps
        // later launches from seeding again.
        if ((int) SPUtil.get(this, "fstIns", 1) == 1) {
            SPUtil.put(this, "offers", 50L);//curTips
            SPUtil.put(this, "fstIns", 0);
        }

        //点击答案进行复位
        btn_answer = (Button) findViewById(R.id.btn_answer);

        WordDao dao = new WordDao();
        cur_id = dao.getCurId(this);
        // Without a "spec_id" extra, as when started from the main menu, the player's current
        // level is opened.
        spec_id = getIntent().getIntExtra("spec_id", cur_id);
        init(spec_id);
    }

    private void init(int spec_id) {

        WordDao dao = new WordDao();
        // Zeroing pickCounts gives a full set of moves before itemClickHandler's automatic reset
        // applies.
        pickCounts = 0;
        ((Button) findViewById(R.id.total_coin_btn)).setText("" + (long) SPUtil.get(GameActivity.this, "offers", 0L));
        HashMap<String, String> content = dao.getSpecLevelAnswerItem(this, spec_id);
        word = content.get("word");
        word_desc = content.get("word_desc");
        word_exp = content.get("word_exp");
        TextView tv_word_desc = (TextView) findViewById(R.id.tv_word_desc);
        // Both ASCII and full-width commas become line breaks, so "a,b，c" shows as three lines.
        word_desc = word_desc.replace(",", "\n");
        word_desc = word_desc.replace("，", "\n");
        tv_word_desc.setText(word_desc);

        tv_word_desc.setTextColor(Color.BLACK);
        tv_word_desc.setTextSize(20);

        // specList needs at least 24 entries, one per grid button, because get(i) is called for
        // indexes 0 to 23.
        List<String> specList = dao.getSpecLevelGridItems(this, word);
        int[] num_array = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_10, R.id.btn_11,
                R.id.btn_12, R.id.btn_13, R.id.btn_14, R.id.btn_15, R.id.btn_16, R.id.btn_17, R.id.btn_18, R.id.btn_19, R.id.btn_20, R.id.btn_21, R.id.btn_22,
                R.id.btn_23, R.id.btn_24};
        for (int i = 0; i < num_array.length; i++) {
            Button btn_num_item = (Button) findViewById(num_array[i]);
            btn_num_item.setText(specList.get(i));
            // Resetting to black also clears a red hint that onClickLight may have set.
            btn_num_item.setTextColor(Color.BLACK);
        }
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Adds changeCoins to the stored balance and shows it; a negative result returns false and
     * saves nothing, so 5 + (-10) = -5 is rejected while 50 + 1 stores and shows 51.
     */
    private boolean reviseAndShowOffers(long changeCoins) {
        long curTips = (long) SPUtil.get(GameActivity.this, "offers", 0L);
        curTips = curTips + changeCoins;
        if (curTips < 0) {
            return false;
        }
        SPUtil.put(GameActivity.this, "offers", curTips);
        ((Button) findViewById(R.id.total_coin_btn)).setText("" + curTips);
        return true;
    }


    /**
     * Handles a tap on a grid button; after more than four moves a wrong word resets the level,
     * otherwise the tap acts only while the answer slot is empty.
     */
    public void itemClickHandler(View view) {
        // The previous sound player is released before this tap creates a new one.
        if (null != mp) {
            mp.release();
        }
        final Button btn = (Button) view;
        //猜错重置
        if (pickCounts > 4 && !word.equals(btn.getText().toString())) {
            if (SharedPrefers.voice_btn_state) {
                mp = MediaPlayer.create(GameActivity.this, R.raw.click_error_1);
                mp.start();
            }
            final AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.tips)).setMessage(getString(R.string.refresh_griditems))
                    .setIcon(android.R.drawable.ic_dialog_info).setCancelable(false).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            // The Handler is made on the UI thread, so after 2000 ms the dismiss and init also run
            // there; the dialog cannot be cancelled by the user in the meantime.
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                    btn_answer.setText("");
                    init(spec_id);
                }
            };
            handler.postDelayed(runnable, 2000);

        } else {
            String btn_answer_txt = btn_answer.getText().toString();
            // While the slot holds a word, further grid taps do nothing until onClickAnswerBtn
            // empties it.
            if (btn_answer_txt == null || "".equals(btn_answer_txt)) {
                gridItemPicked = btn.getId();
                btn_answer.setText(btn.getText());
                btn.setText("");
                pickCounts++;
                if (word.equals(btn_answer.getText().toString())) {
                    Log.w("cur_id================", "" + cur_id);
                    Log.w("spec_id================", "" + spec_id);
                    if (cur_id <= spec_id) {
                        // The coin is paid before upCurLevel advances progress; showPassPopUpWin
                        // then raises cur_id under the same test, so replaying this level pays
                        // nothing.
                        reviseAndShowOffers(1);
                    }
                    if (SharedPrefers.voice_btn_state) {
                        mp = MediaPlayer.create(GameActivity.this, R.raw.coin);
                        mp.start();
                    }
                    WordDao dao = new WordDao();
                    passAll = dao.upCurLevel(this, spec_id);

                    // nextInt(10) gives 0 to 9, so an interstitial is requested on about one
                    // correct answer in ten.
                    int mScale = new Random(System.currentTimeMillis()).nextInt(10);
                    if (mScale == 5) {
                        //获得普通插屏广告
                        loadIadAutoShow(this);
                    }

                    showPassPopUpWin(passAll, word);
                } else {
                    if (SharedPrefers.voice_btn_state) {
                        mp = MediaPlayer.create(GameActivity.this, R.raw.click);
                        mp.start();
                    }
                    Toasty.error(this, "猜错了", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //自定义的弹出框类
    private void showPassPopUpWin(int f_passAll, String answer) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View passView = inflater.inflate(R.layout.pass_activity, null);//自定义布局
        // Full-screen and focusable (last argument true), so it takes all touches until one of its
        // buttons dismisses it.
        popupWindow = new PopupWindow(passView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation((View) findViewById(R.id.gameActivity), Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();

        TextView tv_word = (TextView) passView.findViewById(R.id.tv_word);
        tv_word.setText(answer);
        // Alpha 160 of 255 leaves the word's background about 63 percent opaque.
        tv_word.getBackground().setAlpha(160);//0~255透明度值
        TextView pass_answercn = (TextView) passView.findViewById(R.id.pass_answercn);
        if (f_passAll == 1) {
            pass_answercn.setText(getString(R.string.stage_all_pass));
        } else {
            pass_answercn.setText("");
        }
        TextView tv_word_exp = (TextView) passView.findViewById(R.id.tv_word_exp);
        tv_word_exp.setText(word_exp);
        TextView pass_get_coin = (TextView) passView.findViewById(R.id.pass_get_coin);
        TextView tv_duplicateAnswer = (TextView) passView.findViewById(R.id.tv_duplicateAnswer);
        // Matches the reward test in itemClickHandler; with cur_id 7 and spec_id 7 this shows +1
        // and sets cur_id to 8, so replaying level 7 then shows +0 and the already-passed note.
        if (cur_id <= spec_id) {
            pass_get_coin.setText("+1");
            tv_duplicateAnswer.setText("");
            cur_id++;
        } else {
            pass_get_coin.setText("+0");
            tv_duplicateAnswer.setText(getString(R.string.stage_already_passed));
        }
        pass_refresh_btn = (Button) passView.findViewById(R.id.pass_refresh_btn);
        pass_refresh_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                // Clearing the slot first matters because itemClickHandler only moves a word into
                // an empty slot.
                btn_answer.setText("");
                init(spec_id);
            }
        });

        pass_next_btn = (Button) passView.findViewById(R.id.pass_next_btn);
        pass_next_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //判断当前是否为最后一关，若是则不处理，否则进入下一关
                if (f_passAll == 1) {
                    return;
                } else {
                    popupWindow.dismiss();
                    btn_answer.setText("");
                    // The next level id is the current one plus one, and init loads its word and
                    // grid.
                    spec_id++;
                    init(spec_id);
                }
            }
        });
    }

    //按钮点击后，答案区域上空置的按钮点击事件
    public void onClickAnswerBtn(View v) {
        if (null != mp) {
            mp.release();
        }
        Button btn_answer = (Button) findViewById(R.id.btn_answer);
        String btn_answer_txt = btn_answer.getText().toString();
        if (btn_answer_txt == null || "".equals(btn_answer_txt)) {
            if (SharedPrefers.voice_btn_state) {
                mp = MediaPlayer.create(GameActivity.this, R.raw.click_error_1);
                mp.start();
            }
        } else {
            if (SharedPrefers.voice_btn_state) {
                mp = MediaPlayer.create(GameActivity.this, R.raw.click);
                mp.start();
            }
            Button btn_selectID = (Button) findViewById(gridItemPicked);
            btn_selectID.setText(btn_answer_txt);

            btn_answer.setText("");
        }

    }

    /**
     * Asks before spending 10 coins on a hint that turns the answer's grid button red; with fewer
     * than 10 coins a second dialog offers showGetPointMenu instead.
     */
    public void onClickLight(View v) {
        new AlertDialog.Builder(GameActivity.this).setTitle(getString(R.string.tips)).setMessage(getString(R.string.gold_for_tips))
                .setIcon(android.R.drawable.ic_dialog_info).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                long curTips = (long) SPUtil.get(GameActivity.this, "offers", 0L);
                // The balance is checked here so the insufficient-coins dialog can be shown, since
                // reviseAndShowOffers would only return false.
                if ((curTips - 10) >= 0) {
                    reviseAndShowOffers(-10);
                    int[] num_array = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_10, R.id.btn_11,
                            R.id.btn_12, R.id.btn_13, R.id.btn_14, R.id.btn_15, R.id.btn_16, R.id.btn_17, R.id.btn_18, R.id.btn_19, R.id.btn_20, R.id.btn_21, R.id.btn_22,
                            R.id.btn_23, R.id.btn_24};
                    for (int i = 0; i < num_array.length; i++) {
                        btn_lighted = (Button) findViewById(num_array[i]);
                        if (btn_lighted.getText().equals(word)) {
                            btn_lighted.setTextColor(Color.RED);
                            // Stops at the first grid button whose text matches the answer.
                            break;
                        }
                    }

                } else {
                    new AlertDialog.Builder(GameActivity.this).setTitle(getString(R.string.tips)).setMessage(getString(R.string.insufficient_gold))
                            .setIcon(android.R.drawable.ic_dialog_info).setNegativeButton(getString(R.string.refuse_gold), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton(getString(R.string.accept_gold), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showGetPointMenu(GameActivity.this);
                        }
                    }).show();
                }
            }
        }).show();
    }

    public void onClickFree(View v) {
        showGetPointMenu(this);
    }

    public void onClickOffer(View v) {
        showGetPointMenu(this);
    }

    /**
     * Opens a share chooser with a text message made of the app name, the share_info text and a
     * store link built from the package name.
     */
    public void onClickShare(View v) {
        Intent intent1 = new Intent(Intent.ACTION_SEND);
        intent1.setType("text/*");
        intent1.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
        String message = getResources().getString(R.string.app_name);
        String downloadUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent1.putExtra(Intent.EXTRA_TEXT, message + getString(R.string.share_info) + downloadUrl);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent1, getString(R.string.share_to)));
    }

    //返回一级关卡
    public void onClickReturn(View v) {
        // Starting LevelActivity and finishing this screen keeps GameActivity off the back stack.
        Intent intent = new Intent(GameActivity.this, LevelActivity.class);
        startActivity(intent);
        finish();
    }

    //系统back键返回一级关卡
    @Override
    public void onBackPressed() {
        // The back key leaves the same way as the return button.
        Intent intent = new Intent(GameActivity.this, LevelActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player mp holds when the screen is destroyed.
        mp.release();
    }
}
