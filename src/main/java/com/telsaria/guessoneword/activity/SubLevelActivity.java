/*
 * Shows a grid of 80 cells for the level group given by the "spec_level_no" extra, default 1.
 * Level ids and lock flags from WordDao.getSubLevelInfo are copied into two parallel arrays
 * indexed by grid position, and the adapter uses the lock flag to show either that position's
 * level image or a lock image. Tapping an unlocked cell starts GameActivity with that level's id
 * as "spec_id" and closes this screen; taps on locked cells are ignored.
 */
package com.telsaria.guessoneword.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.telsaria.guessoneword.R;
import com.telsaria.guessoneword.db.WordDao;

import java.util.List;
import java.util.Map;

public class SubLevelActivity extends Activity {
    /**
     * Icon for each grid position; index i pairs with sub_level_ids[i] and sub_level_locks[i].
     */
    private int[] sub_level_imgs =
            {
                    R.drawable.sub_level_1, R.drawable.sub_level_2, R.drawable.sub_level_3, R.drawable.sub_level_4,
                    R.drawable.sub_level_5, R.drawable.sub_level_6, R.drawable.sub_level_7, R.drawable.sub_level_8,
                    R.drawable.sub_level_9, R.drawable.sub_level_10, R.drawable.sub_level_11, R.drawable.sub_level_12,
                    R.drawable.sub_level_13, R.drawable.sub_level_14, R.drawable.sub_level_15, R.drawable.sub_level_16,
                    R.drawable.sub_level_17, R.drawable.sub_level_18, R.drawable.sub_level_19, R.drawable.sub_level_20,
                    R.drawable.sub_level_21, R.drawable.sub_level_22, R.drawable.sub_level_23, R.drawable.sub_level_24,
                    R.drawable.sub_level_25, R.drawable.sub_level_26, R.drawable.sub_level_27, R.drawable.sub_level_28,
                    R.drawable.sub_level_29, R.drawable.sub_level_30, R.drawable.sub_level_31, R.drawable.sub_level_32,
                    R.drawable.sub_level_33, R.drawable.sub_level_34, R.drawable.sub_level_35, R.drawable.sub_level_36,
                    R.drawable.sub_level_37, R.drawable.sub_level_38, R.drawable.sub_level_39, R.drawable.sub_level_40,
                    R.drawable.sub_level_41, R.drawable.sub_level_42, R.drawable.sub_level_43, R.drawable.sub_level_44,
                    R.drawable.sub_level_45, R.drawable.sub_level_46, R.drawable.sub_level_47, R.drawable.sub_level_48,
                    R.drawable.sub_level_49, R.drawable.sub_level_50, R.drawable.sub_level_51, R.drawable.sub_level_52,
                    R.drawable.sub_level_53, R.drawable.sub_level_54, R.drawable.sub_level_55, R.drawable.sub_level_56,
                    R.drawable.sub_level_57, R.drawable.sub_level_58, R.drawable.sub_level_59, R.drawable.sub_level_60,
                    R.drawable.sub_level_61, R.drawable.sub_level_62, R.drawable.sub_level_63, R.drawable.sub_level_64,
                    R.drawable.sub_level_65, R.drawable.sub_level_66, R.drawable.sub_level_67, R.drawable.sub_level_68,
                    R.drawable.sub_level_69, R.drawable.sub_level_70, R.drawable.sub_level_71, R.drawable.sub_level_72,
                    R.drawable.sub_level_73, R.drawable.sub_level_74, R.drawable.sub_level_75, R.drawable.sub_level_76,
                    R.drawable.sub_level_77, R.drawable.sub_level_78, R.drawable.sub_level_79, R.drawable.sub_level_80,
            };
    /**
     * The fixed length of 80 sets the grid size; positions past the returned list keep 0 here and
     * in sub_level_locks.
     */
    private int[] sub_level_ids = new int[80];//存放当前特别级的currentId号
    /**
     * 0 means unlocked; any other value shows the lock image and blocks the tap, and positions
     * never filled stay 0.
     */
    private int[] sub_level_locks = new int[80];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_level_activity);
        Intent intent = getIntent();
        int spec_level_no = intent.getIntExtra("spec_level_no", 1);
        //从SQLite中取出特别级的所有信息
        WordDao dao = new WordDao();
        // Each map must carry "id" and "lock", and the rows fill the arrays in list order; more
        // than 80 rows would run past the arrays' end.
        List<Map<String, Object>> sub_level_info = dao.getSubLevelInfo(this, spec_level_no);
        for (int i = 0; i < sub_level_info.size(); i++) {
            Map<String, Object> sub_level_item = sub_level_info.get(i);
            //取得每个图标的与特别级的对应的唯一currentId
            this.sub_level_ids[i] = Integer.parseInt("" + sub_level_item.get("id"));
            // 取得图标对应的锁状态
            this.sub_level_locks[i] = Integer.parseInt("" + sub_level_item.get("lock"));
        }

        GridView gridview;
        gridview = (GridView) findViewById(R.id.sub_level_gridView);
        gridview.setAdapter(new MyAdapter(sub_level_imgs, sub_level_ids, sub_level_locks));
        // 单击过关标记选中某个特别级关卡
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //判断是否锁着，没有锁才进入游戏，传入当前选中的特别级关卡id值
                if (sub_level_locks[position] == 0) {
                    Intent intent = new Intent(SubLevelActivity.this, GameActivity.class);
                    intent.putExtra("spec_id", sub_level_ids[position]);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    /**
     * Caches the cell's ImageView on the view itself so findViewById runs only when a cell is
     * first inflated.
     */
    private static class ViewHolder {
        ImageView iv;
    }

    //GridView的适配器
    private static class MyAdapter extends BaseAdapter {
        private int[] sub_level_imgs;
        private int[] sub_level_ids, sub_level_locks;

        MyAdapter(int[] sub_level_imgs, int[] sub_level_ids, int[] sub_level_locks) {
            this.sub_level_imgs = sub_level_imgs;
            this.sub_level_ids = sub_level_ids;
            this.sub_level_locks = sub_level_locks;
        }

        @Override
        public int getCount() {
            // Always 80, the id array's length, however many rows the query returned.
            return sub_level_ids.length;
        }

        @Override
        public Object getItem(int position) {
            // Position is returned as both item and id; no level data is exposed through these
            // methods.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated from grid_item and tagged with its holder; recycled cells
            // reuse the holder from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, null);
                holder = new ViewHolder();
                holder.iv = (ImageView) convertView.findViewById(R.id.itemImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //根据 position条件判断显示相应的图标
            if (sub_level_locks[position] == 0) {//未上锁
                holder.iv.setImageResource(sub_level_imgs[position]);
            } else {
                holder.iv.setImageResource(R.drawable.sub_level_suo);
            }
            return convertView;

        }

    }

    /**
     * The return button, like the back key below, goes to LevelActivity and finishes this screen.
     */
    public void onClickReturn(View v) {
        Intent intent = new Intent(SubLevelActivity.this, LevelActivity.class);
        startActivity(intent);
        finish();
    }

    //系统back键返回一级关卡
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SubLevelActivity.this, LevelActivity.class);
        startActivity(intent);
        finish();
    }
}
