/*
 * Reads the player's current level once from WordDao in onCreate. The adapter and the click
 * listener both compare each cell's one-based level number with that value, so the lock picture
 * and the click gate agree. A click on an open cell starts SubLevelActivity with that level and
 * finishes this screen.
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

/**
 * Grid of the 28 levels. Levels above the current one show the lock icon and ignore clicks; a
 * click on an open level opens its SubLevelActivity.
 */
public class LevelActivity extends Activity {
    /**
     * One picture per level, indexed by grid position; its length is the cell count, so a new
     * level needs an entry here.
     */
    private int[] level_imgs =
            {
                    R.drawable.level_bg_1, R.drawable.level_bg_2, R.drawable.level_bg_3, R.drawable.level_bg_4,
                    R.drawable.level_bg_5, R.drawable.level_bg_6, R.drawable.level_bg_7, R.drawable.level_bg_8,
                    R.drawable.level_bg_9, R.drawable.level_bg_10, R.drawable.level_bg_11, R.drawable.level_bg_12,
                    R.drawable.level_bg_13, R.drawable.level_bg_14, R.drawable.level_bg_15, R.drawable.level_bg_16,
                    R.drawable.level_bg_17, R.drawable.level_bg_18, R.drawable.level_bg_19, R.drawable.level_bg_20,
                    R.drawable.level_bg_21, R.drawable.level_bg_22, R.drawable.level_bg_23, R.drawable.level_bg_24,
                    R.drawable.level_bg_25, R.drawable.level_bg_26, R.drawable.level_bg_27, R.drawable.level_bg_28,
            };
    /**
     * Highest open level, read only in onCreate and never reread, so progress made elsewhere shows
     * only in a newly created screen.
     */
    private int cur_level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_activity);
        cur_level = new WordDao().getCurLevel(this);
        GridView gridview = (GridView) findViewById(R.id.level_gridView);
        gridview.setAdapter(new LevelAdapter());
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Level numbers start at 1 in the first grid cell.
                if (position + 1 <= cur_level) {
                    Intent intent = new Intent(LevelActivity.this, SubLevelActivity.class);
                    // SubLevelActivity gets the one-based level, e.g. the third cell (position 2)
                    // sends 3.
                    intent.putExtra("spec_level_no", position + 1);
                    startActivity(intent);
                    // Finishing keeps this grid off the back stack, so it is not left showing a
                    // stale cur_level behind the sub-level screen.
                    finish();
                }
            }
        });
    }

    /**
     * Items are just their positions; getView alone decides between the level picture and the
     * lock.
     */
    private class LevelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return level_imgs.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as is and only its picture is replaced, so nothing else
            // may be set per position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, null);
            }
            ImageView iv = (ImageView) convertView.findViewById(R.id.itemImage);
            // With cur_level 3, positions 0 to 2 show level_bg_1 to level_bg_3, and position 3
            // onward shows level_bg_suo.
            iv.setImageResource(position + 1 <= cur_level ? level_imgs[position] : R.drawable.level_bg_suo);
            return convertView;
        }
    }
}
