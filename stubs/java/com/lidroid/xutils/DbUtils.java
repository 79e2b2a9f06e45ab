// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

/** Beans kept in a SQLite database of the app, one table per class (see Table). */
public class DbUtils {
	private final SQLiteDatabase db;
	private boolean debug;

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	public static DbUtils create(Context context, String dbName) {
		return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	/** With debug on, the statements are logged. */
	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	/** Empties the table of the class; a table that was never made is left alone. */
	public void deleteAll(Class<?> entityType) throws DbException {
		Table table = entityType.getAnnotation(Table.class);
		String name = table != null && table.name().length() > 0 ? table.name() : entityType.getSimpleName();
		try {
			Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] { name });
			boolean exists = c.moveToFirst();
			c.close();
			if (exists) {
				String sql = "DELETE FROM \"" + name + "\"";
				if (debug)
					Log.d("DbUtils", sql);
				db.execSQL(sql);
			}
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}
}
