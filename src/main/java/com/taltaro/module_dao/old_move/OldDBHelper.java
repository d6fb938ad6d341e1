/*
 * Set the callbacks with the chained setters, then call execute. execute returns at once if the
 * old file is missing. Otherwise it runs move and the deletion on an io thread and calls start on
 * subscribe. It then reports done, or error followed by done, on the main thread. move attaches
 * the old file to the new database and copies each user table inside one transaction.
 */
package com.taltaro.module_dao.old_move;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltaro.lib_common.function.Consumer;
import com.taltaro.lib_common.function.VoidCallback;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 迁移老版本数据库：copies every table of the old version's database into the current one, then
 * deletes the old file. Callbacks run on the main thread, done after an error too; with no old
 * database none runs.
 */
public class OldDBHelper {
    public static final String OLD_DB_NAME = "shenji.db";
    public static final String DB_NAME = "shenji_dao.db";

    private final Context context;
    private VoidCallback start;
    private VoidCallback done;
    private Consumer<String> error;

    public OldDBHelper(Context context) {
        // The application context is kept, so the helper holds no activity.
        this.context = context.getApplicationContext();
    }

    public OldDBHelper setStart(VoidCallback start) {
        this.start = start;
        return this;
    }

    public OldDBHelper setDone(VoidCallback done) {
        this.done = done;
        return this;
    }

    public OldDBHelper setError(Consumer<String> error) {
        this.error = error;
        return this;
    }

    public void execute() {
        File old = context.getDatabasePath(OLD_DB_NAME);
        if (!old.exists()) {
            return;
        }
        // The old file is deleted only after move returns without throwing; a failed copy leaves
        // it in place.
        Completable.fromAction(() -> {
            move(old);
            SQLiteDatabase.deleteDatabase(old);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // doOnSubscribe sits below subscribeOn, so start runs on the thread that calls
                    // execute, before the io work starts.
                    if (start != null) start.done();
                })
                .subscribe(() -> {
                    if (done != null) done.done();
                }, e -> {
                    Timber.e(e, "数据迁移失败");
                    // The message is the fixed prefix plus the exception message. done still
                    // follows, so a caller waiting on done hears back either way.
                    if (error != null) error.accept("数据升级失败：" + e.getMessage());
                    if (done != null) done.done();
                });
    }

    private void move(File old) {
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        try {
            // The old file's path is bound as a parameter instead of being pasted into the SQL.
            db.execSQL("ATTACH DATABASE ? AS old", new Object[]{old.getPath()});
            db.beginTransaction();
            // SQLite's own tables and android_metadata are skipped; the new database has its own.
            try (Cursor c = db.rawQuery("SELECT name, sql FROM old.sqlite_master WHERE type = 'table'"
                    + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
                while (c.moveToNext()) {
                    // The name is wrapped in double quotes with any inner quote doubled, so a
                    // table named a"b becomes "a""b".
                    String table = "\"" + c.getString(0).replace("\"", "\"\"") + "\"";
                    // The case-insensitive pattern rewrites only a leading CREATE TABLE. Tables
                    // already in the new database are kept, and only missing ones are created.
                    db.execSQL(c.getString(1).replaceFirst("(?i)^CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
                    // Old rows overwrite new rows with the same key. SELECT * depends on matching
                    // column order, which holds for a table just created from the old schema.
                    db.execSQL("INSERT OR REPLACE INTO main." + table + " SELECT * FROM old." + table);
                }
                // Any exception before this point rolls back every copied table together.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // DETACH comes after endTransaction because SQLite refuses to detach inside an open
            // transaction.
            db.execSQL("DETACH DATABASE old");
        } finally {
            // The close still runs if an earlier step threw and DETACH was skipped.
            db.close();
        }
    }
}
