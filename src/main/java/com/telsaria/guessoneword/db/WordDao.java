/*
 * Reads player progress and puzzle data from the word_data table. Progress is an ispass flag on
 * each row, and the current, playable id is the highest passed id plus one. Rows are grouped into
 * levels by level_no and sub_level_no, and a row is unlocked when its id is at most the current
 * id. Each method opens its own connection through DBUtil.getSQLiteDatabase and closes it before
 * returning.
 */
package com.telsaria.guessoneword.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.telsaria.guessoneword.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class WordDao {
    /**
     * 取当前关卡
     */
    public int getCurLevel(Context context) {
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);
        int levelNo = 0;
        int subLevelNo = 0;
        int maxSubLevelNo = 0;
        int maxLevelNo;
        Map<String, String> curLevelMap = new HashMap<String, String>();
        // Selects the row at the current id; with ids 1..5 passed, this is row 6, and its level_no
        // is returned.
        Cursor rs = db.rawQuery(
                "select level_no,sub_level_no from word_data where id=(select ifnull(max(ifnull(id,0)),0)+1 from word_data where ispass=1)",
                null);
        while (rs.moveToNext()) {
            curLevelMap.put("level_no", rs.getString(0));
            curLevelMap.put("sub_level_no", rs.getString(1));
        }
        rs.close();
        levelNo = Integer.parseInt(curLevelMap.get("level_no"));
        subLevelNo = Integer.parseInt(curLevelMap.get("sub_level_no"));


        //该大关最大子关卡号
        Map<String, String> subLevelMap = new HashMap<String, String>();
        rs = db.rawQuery("select max(sub_level_no) from word_data where level_no=?",
                new String[]{levelNo + ""});
        while (rs.moveToNext()) {
            subLevelMap.put("max_sub_level_no", rs.getString(0));
        }
        maxSubLevelNo = Integer.parseInt(subLevelMap.get("max_sub_level_no"));
        rs.close();

        //最大大关卡号
        Map<String, String> maxLevelObj = new HashMap<String, String>();
        rs = db.rawQuery("select max(level_no) from word_data", null);
        while (rs.moveToNext()) {
            maxLevelObj.put("max_level_no", rs.getString(0));
        }
        maxLevelNo = Integer.parseInt(maxLevelObj.get("max_level_no"));
        rs.close();

        // Only levelNo is returned; the connection is closed before returning.
        db.close();
        return levelNo;
    }

    /**
     * 取该大关下子关信息
     */
    public List<Map<String, Object>> getSubLevelInfo(Context context, int levelNo) {
        // Returns one map per row in the level, holding its id and a lock flag.
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);
        int curId;
        Map<String, String> curIdMap = new HashMap<String, String>();
        // An aggregate query without grouping always yields exactly one row, so the map is always
        // filled.
        Cursor rs = db.rawQuery("select ifnull(max(ifnull(id,0)),0)+1 from word_data where ispass=1",
                null);
        while (rs.moveToNext()) {
            curIdMap.put("cur_level_id", rs.getString(0));
        }
        curId = Integer.parseInt(curIdMap.get("cur_level_id") + "");
        rs.close();


        List<Map<String, Object>> resultLst = new ArrayList<Map<String, Object>>();
        rs = db.rawQuery("select id from word_data where level_no=?",
                new String[]{levelNo + ""});
        while (rs.moveToNext()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", rs.getString(0));
            // The current row counts as unlocked. With a current id of 6, ids 5, 6 and 7 get lock
            // 0, 0 and 1.
            if (Integer.parseInt(rs.getString(0) + "") <= curId) {
                map.put("lock", 0);
            } else {
                map.put("lock", 1);
            }
            resultLst.add(map);
        }
        rs.close();

        db.close();
        return resultLst;
    }

    /**
     * 判断是否进入某关
     *
     * @return false-不允许进入
     */
    private boolean isSubLevelUnlock(Context context, int levelNo, int subLevelNo) {
        // Uses the same unlock rule as getSubLevelInfo, but for a single level and sub-level pair.
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);
        int curId;
        Map<String, String> curIdMap = new HashMap<String, String>();
        Cursor rs = db.rawQuery("select ifnull(max(ifnull(id,0)),0)+1 from word_data where ispass=1",
                null);
        while (rs.moveToNext()) {
            curIdMap.put("cur_level_id", rs.getString(0));
        }
        curId = Integer.parseInt(curIdMap.get("cur_level_id") + "");
        rs.close();

        int specId;
        Map<String, String> specIdMap = new HashMap<String, String>();
        rs = db.rawQuery("select id from word_data where level_no=? and sub_level_no=?",
                new String[]{levelNo + "", subLevelNo + ""});
        // If several rows match, the last one read supplies the id.
        while (rs.moveToNext()) {
            specIdMap.put("spec_id", rs.getString(0));
        }
        specId = Integer.parseInt(specIdMap.get("spec_id") + "");
        rs.close();


        db.close();
        if (specId <= curId) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks up the row id for a level and sub-level pair; the last matching row wins.
     */
    private int getSpecId(Context context, int levelNo, int subLevelNo) {
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);

        int specId;
        Map<String, String> specIdMap = new HashMap<String, String>();
        Cursor rs = db.rawQuery("select id from word_data where level_no=? and sub_level_no=?",
                new String[]{levelNo + "", subLevelNo + ""});
        while (rs.moveToNext()) {
            specIdMap.put("spec_id", rs.getString(0));
        }
        specId = Integer.parseInt(specIdMap.get("spec_id") + "");
        rs.close();

        db.close();

        return specId;
    }

    public int getCurId(Context context) {
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);
        int curId;
        Map<String, String> curIdMap = null;
        // max over no passed rows is null, which ifnull turns into 0, so the result is 1. With ids
        // 1..3 passed it is 4.
        Cursor rs = db.rawQuery("select ifnull(max(ifnull(id,0)),0)+1 from word_data where ispass=1",
                null);

        while (rs.moveToNext()) {
            curIdMap = new HashMap<String, String>();
            curIdMap.put("cur_id", rs.getString(0));
        }
        rs.close();
        db.close();
        curId = Integer.parseInt(curIdMap.get("cur_id") + "");
        return curId;
    }

    /**
     * 提交当前关卡
     */
    public int upCurLevel(Context context, int id) {
        // Returns 0 when the update succeeded or was not needed, and 1 when the id is the final
        // row.
        int isSubmitted = 0;
        // getCurId opens and closes its own connection before this method opens another one.
        int curId = getCurId(context);
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);
        int maxId;
        Map<String, String> maxIdMap = new HashMap<String, String>();

        //最大id
        Cursor rs = db.rawQuery("select max(id) from word_data", null);
        while (rs.moveToNext()) {
            maxIdMap.put("max_id", rs.getString(0));
        }
        rs.close();
        maxId = Integer.parseInt(maxIdMap.get("max_id") + "");

        //取出了当前步骤
        if (id >= curId) {

            //并未到最终id
            if (id < maxId) {
                isSubmitted = 0;//ok
                Log.w("此处更新===", "" + id);
                ContentValues values = new ContentValues();
                values.put("ispass", "1");
                // Marks every row up to and including id as passed. With a current id of 6 and id
                // 6, rows 1..6 become passed and the next current id is 7.
                db.update("word_data", values, "id<=?", new String[]{id + ""});
            } else {
                //该步骤为最终步骤，不允许再向下更新
                isSubmitted = 1;//error
            }
        }

        db.close();
        return isSubmitted;
    }

    /**
     * 取具体关卡GridView元数据
     */
    public List<String> getSpecLevelGridItems(Context context, String word) {
        // Builds 24 grid items: 23 random other words plus the answer, shuffled. It needs at least
        // 23 rows whose word differs from the answer, or nextInt receives 0.
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);
        List<String> words = null;
        words = new ArrayList<String>();
        Cursor rs = db.rawQuery("select word from word_data where word<>?", new String[]{word});
        while (rs.moveToNext()) {
            words.add(rs.getString(0));
        }
        rs.close();
        db.close();

        //填入24个答案
        List<String> otherWordGrids = new ArrayList<String>();
        // Each pick is removed from the list so the same entry cannot be drawn twice; rows that
        // share a word can still repeat in the grid.
        for (int i = 0; i < 23; i++) {
            //取ArrayList随机一个字
            int integer = new Random().nextInt(words.size());
            //如果与正确答案相同，跳过，重新填充
            if (!words.get(integer).equals(word)) {
                otherWordGrids.add(words.get(integer));
                //从数组里删除它
                words.remove(integer);
            } else {
                // Steps the index back so this slot is filled again.
                i--;
            }
        }
        otherWordGrids.add(word);
        Collections.shuffle(otherWordGrids);
        return otherWordGrids;
    }

    /**
     * 取具体关卡AnswerGrid元数据
     */
    public HashMap<String, String> getSpecLevelAnswerItem(Context context, int id) {
        // Reads columns by position (3 word, 4 description, 5 explanation), so it depends on the
        // table's column order. If no row has the id, the map is empty.
        SQLiteDatabase db = DBUtil.getSQLiteDatabase(context);

        HashMap<String, String> word = new HashMap<String, String>();
        Cursor rs = db.rawQuery("select * from word_data where id=?",
                new String[]{id + ""});
        while (rs.moveToNext()) {
            //word
            word.put("word", rs.getString(3));

            //word_desc
            word.put("word_desc", rs.getString(4));

            //word_exp
            // An empty or null explanation stays "". Otherwise the R.string.exp text is put in
            // front of it.
            word.put("word_exp", rs.getString(5) == null || "".equals(rs.getString(5)) ? "" : context.getString(R.string.exp) + rs.getString(5));
        }
        rs.close();
        db.close();
        return word;
    }

}
