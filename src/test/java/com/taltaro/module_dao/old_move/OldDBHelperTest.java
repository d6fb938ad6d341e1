/*
 * Tests moving an old SQLite database into the current one with OldDBHelper, whose start, done and
 * error callbacks append to one list in call order. A readable old database yields start then
 * done, with the old file removed and its row found in DB_NAME. A file that is not a database
 * reports an error between start and done, and with no old file no callback runs.
 */
package com.taltaro.module_dao.old_move;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltaro.lib_core.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.taltaro.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OldDBHelperTest {
    /**
     * Callback log; error messages are appended as they arrive, so its size tells the tests when
     * the helper has finished.
     */
    private final List<String> calls = new ArrayList<>();

    private void execute() {
        new OldDBHelper(App.getApp()).setStart(() -> calls.add("start")).setDone(() -> calls.add("done"))
                .setError(calls::add).execute();
    }

    @Test
    public void theOldDatabaseMovesIntoTheCurrentStore() {
        SQLiteDatabase old = App.getApp().openOrCreateDatabase(OldDBHelper.OLD_DB_NAME, 0, null);
        old.execSQL("CREATE TABLE record (id INTEGER PRIMARY KEY, name TEXT)");
        old.execSQL("INSERT INTO record VALUES (7, '初级会计实务')");
        old.close();

        execute();
        // Two entries mean that start and done have both arrived.
        until(() -> calls.size() == 2);

        assertEquals("[start, done]", calls.toString());
        assertFalse(App.getApp().getDatabasePath(OldDBHelper.OLD_DB_NAME).exists());
        SQLiteDatabase db = App.getApp().openOrCreateDatabase(OldDBHelper.DB_NAME, 0, null);
        try (Cursor c = db.rawQuery("SELECT name FROM record WHERE id = ?", new String[]{"7"})) {
            assertTrue(c.moveToFirst());
            assertEquals("初级会计实务", c.getString(0));
        }
        db.close();
    }

    @Test
    public void aFileThatIsNoDatabaseIsReportedAndTheProgressEnds() throws Exception {
        File old = App.getApp().getDatabasePath(OldDBHelper.OLD_DB_NAME);
        old.getParentFile().mkdirs();
        // Plain text written at the old path makes the file exist without being a readable
        // database.
        Files.write(old.toPath(), "not a database".getBytes());

        execute();
        // Three entries are expected: start, the error message and done.
        until(() -> calls.size() == 3);

        assertEquals("start", calls.get(0));
        assertTrue(calls.get(1).startsWith("数据升级失败："));
        assertEquals("done", calls.get(2));
    }

    @Test
    public void withNoOldDatabaseNothingIsCalled() {
        execute();
        // The condition holds at once; the assertion then expects that no callback ran at all.
        until(() -> true);
        assertTrue(calls.isEmpty());
    }
}
