// Replacement for SQLCipher's net.sqlcipher.Cursor (see database/SQLiteDatabase): an
// android.database.Cursor over the platform's query result.
package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {
    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
