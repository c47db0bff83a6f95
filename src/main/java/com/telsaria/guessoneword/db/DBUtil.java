/*
 * Prepares the SQLCipher word database for the installed app version and opens connections to it.
 * init copies the bundled asset database into a file named after the package version code. If
 * another "word" file sits in the databases folder, init reads the player's next-to-play id from
 * it, marks all earlier rows as passed in the new copy, and deletes the old file.
 * getSQLiteDatabase opens the current version's file with the same naming rule and key, so it
 * relies on init having created that file. The static path and name fields carry state between
 * these steps.
 */
package com.telsaria.guessoneword.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.telsaria.guessoneword.util.CommonUtil;
import com.telsaria.guessoneword.util.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

public class DBUtil {
	private static SQLiteDatabase dbInstance;
	private static String DATABASE_PATH = "/data/data/com.telsaria.guessoneword/databases/";
	/**
	 * Set by both init and getSQLiteDatabase, so either one can run first in a process.
	 */
	private static String CUR_DB_NAME = "";
	/**
	 * Name of the previous version's file found during migration; an empty string means none was
	 * found.
	 */
	private static String PRE_DB_NAME = "";
	private static final String ASSETS_DB_NAME = "word.db";
	/**
	 * Key used to open both the old and new files during migration and for every later connection.
	 */
	private static final String PWD = "DB_PASSWORD_PLACEHOLDER";

	public synchronized static void init(Context mContext) {
		//初始化数据库，如有升级，进行数据迁移
		String fileName = mContext.getFilesDir().getPath();
		// Derives the databases folder as a sibling of the files folder, e.g.
		// "/data/data/com.telsaria.guessoneword/files" becomes
		// "/data/data/com.telsaria.guessoneword/databases/".
		DATABASE_PATH = fileName.substring(0, fileName.lastIndexOf("/")) + "/databases/";
		// A version code of 12 gives "word_12.db", so each app version gets its own file.
		CUR_DB_NAME = "word_" + CommonUtil.getPackageVersionCode(mContext) + ".db";

		String dbFileName = DATABASE_PATH + CUR_DB_NAME;
		//检查是否有该新版数据库
		File dbFile = new File(dbFileName);
		// An existing file means copy and migration already ran for this version; running them
		// again would overwrite saved progress.
		if (dbFile.exists()){
			return;
		}
		// 数据库文件目录
		File destFile = new File(DATABASE_PATH);
		if (!destFile.exists()) {
			// FileOutputStream does not create parent folders, so the folder must exist before the
			// copy.
			destFile.mkdirs();
		}
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = mContext.getAssets().open(ASSETS_DB_NAME); // 从assets目录中复制
			// 用户数据库
			out = new FileOutputStream(dbFileName);
			byte[] buffer = new byte[2048];
			int count = 0;
			// Copies in 2048-byte chunks until read signals end of stream.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Removes a partial copy so the next init does not take it as complete through the
			// exists check.
			deleteFile(dbFileName);
			return;
		} catch (IOException e) {
			e.printStackTrace();
			deleteFile(dbFileName);
			return;
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
			} catch (IOException e) {
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		int curId;
		SQLiteDatabase oldDb = null;
		SQLiteDatabase newDb = null;

		// Takes the first regular file, in listFiles order, whose name contains "word" and is not
		// the current file.
		for (File f : destFile.listFiles()) {
			if (f.isFile() && !f.getName().equalsIgnoreCase(CUR_DB_NAME) && f.getName().contains("word")) {
				PRE_DB_NAME = f.getName();
				break;
			}
		}
		// Nothing older was found, so the fresh copy is kept unchanged.
		if ("".equals(PRE_DB_NAME)) {
			return;
		}
		try {
			newDb = SQLiteDatabase.openDatabase(DATABASE_PATH + CUR_DB_NAME, PWD, null, SQLiteDatabase.OPEN_READWRITE);
			oldDb = SQLiteDatabase.openDatabase(DATABASE_PATH + PRE_DB_NAME, PWD, null, SQLiteDatabase.OPEN_READWRITE);
			// Progress read from the old file is applied to the new one; any failure is only
			// printed.
			curId = getCurId(oldDb);
			upCurLevel(curId, newDb);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (oldDb != null) {
				oldDb.close();
			}
			if (newDb != null) {
				newDb.close();
			}
		}
		// The old file is deleted even when migration threw, because the catch above does not
		// return.
		deleteFile(DATABASE_PATH + PRE_DB_NAME);

	}

	/**
	 * Handles two schemas. If word_data has an ispass column, the next id is the highest passed id
	 * plus one (passed ids 1..5 give 6; none passed gives 1). Otherwise the first column of
	 * word_profile is used, and the last row read wins.
	 */
	private static int getCurId(SQLiteDatabase db) {
		HashMap<String, String> curIdMap = null;
		Cursor rs = null;
		boolean isNewVersion = isFieldExist(db,"word_data","ispass");
		if (isNewVersion) {
			//取当前应该进行的id
			rs = db.rawQuery("select ifnull(max(ifnull(id,0)),0)+1 from word_data where ispass=1", null);
			while (rs.moveToNext()) {
				curIdMap = new HashMap<String, String>();
				curIdMap.put("cur_id", rs.getString(0));
			}
			rs.close();
		} else {
			//取当前应该进行的id(老版本）
			rs = db.rawQuery("select * from word_profile", null);
			while (rs.moveToNext()) {
				curIdMap = new HashMap<String, String>();
				curIdMap.put("cur_id", rs.getString(0));
			}
			rs.close();

		}
		return Integer.parseInt(curIdMap.get("cur_id"));
	}

	/**
	 * Marks every row below the given id as passed; a next id of 6 flags ids 1..5, so the new file
	 * reports 6 as the next id again.
	 */
	private static void upCurLevel(int id, SQLiteDatabase db) {
		//更新本地值
		ContentValues values = new ContentValues();
		values.put("ispass", "1");
		db.update("word_data", values, "id<?", new String[]{id + ""});
	}

	/**
	 * Checks whether the table's CREATE statement in sqlite_master contains the field name as a
	 * substring; a missing table gives false.
	 */
	private static boolean isFieldExist(SQLiteDatabase db, String tableName, String fieldName) {
		String sql = String.format("select sql from sqlite_master where type = 'table' and name = '%s'", tableName);
		Cursor cursor = db.rawQuery(sql, null);
		String tableSql = null;
		try {
			if (cursor != null && cursor.moveToFirst()) {
				tableSql = cursor.getString(cursor.getColumnIndex("sql"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return tableSql != null && tableSql.contains(fieldName);
	}

	/**
	 * Returns true when the path was an existing regular file; the result of delete itself is not
	 * checked.
	 */
	public static boolean deleteFile(String filepath) {
		boolean flag = false;
		File file = new File(filepath);
		// 路径为文件且存在则进行删除
		if (file.isFile() && file.exists()) {
			file.delete();
			flag = true;
		}
		return flag;
	}

	/**
	 * The path and names are joined directly, so oldpath must end with a separator. Nothing
	 * happens when the names match, the source is missing, or the target exists.
	 */
	public static void renameFile(String oldpath, String oldname, String newname) {
		if (!oldname.equals(newname)) {// 新的文件名和以前文件名不同时,才有必要进行重命名
			File oldfile = new File(oldpath + oldname);
			File newfile = new File(oldpath + newname);
			if (!oldfile.exists()) {
				return;// 重命名文件不存在
			}
			if (newfile.exists()) {// 若在该目录下已经有一个文件和新文件名相同，则不允许重命名
				LogUtils.v("mytag:" + newname + "已经存在！");
			} else {
				oldfile.renameTo(newfile);
			}
		} else {
			LogUtils.v("mytag:新文件名和旧文件名相同...");
		}
	}



	/**
	 * Opens the current version's file read-write. Callers own the returned connection and close
	 * it; each WordDao method closes its own.
	 */
	public static SQLiteDatabase getSQLiteDatabase(Context context) {
		if (dbInstance != null) {
			return dbInstance;
		}
		CUR_DB_NAME = "word_" + CommonUtil.getPackageVersionCode(context) + ".db";
		File fnew = context.getDatabasePath(CUR_DB_NAME);
		String curDbPath = fnew.getPath();
		return SQLiteDatabase
			.openDatabase(curDbPath, PWD, null, SQLiteDatabase.OPEN_READWRITE);
	}
}
