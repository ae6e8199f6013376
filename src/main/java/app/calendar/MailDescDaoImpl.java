/*
 * Stores and loads MailDesc rows of the MailDescTable SQLite table through Room. Reads and the
 * bulk delete are returned as RxJava sources, while the two inserts run as blocking calls. The
 * constructor builds two insertion adapters that share one 45-column binding layout but handle
 * conflicts differently (replace versus ignore), plus one reusable delete statement, all tied to
 * the single RoomDatabase passed in. The lookups by filename and by uidl bind their argument when
 * called, then turn every cursor row into a new MailDesc each time they are subscribed. Every
 * write runs inside a transaction closed in a finally block, so a write that throws is rolled back
 * rather than left half done.
 */
package app.calendar;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import app.mail.model.MailDesc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ReactiveSessionStore by mapping its session-named operations onto MailDescTable, so a
 * "session" in these method names is a MailDesc row. Every field is final and assigned once in the
 * constructor; the only other state is the pooled query each read method captures.
 */
public final class MailDescDaoImpl implements ReactiveSessionStore {
  /**
   * The one database that every adapter, shared statement and query in this class runs against;
   * the write methods also open and close their transactions on it.
   */
  private final RoomDatabase database;

  /**
   * Writes with INSERT OR REPLACE and is used only by insertOrReplaceSession. When the new row
   * clashes with an existing one on a uniqueness constraint, SQLite deletes the old row before
   * inserting. The stored row then carries all 45 values of the new object, including its nulls.
   */
  private final EntityInsertionAdapter<MailDesc> insertAdapter;

  /**
   * Uses the same columns and the same binding as insertAdapter but runs INSERT OR IGNORE. A
   * clashing row is skipped without an error and the stored row stays as it was. Used only by
   * insertSession.
   */
  private final EntityInsertionAdapter<MailDesc> insertIgnoreAdapter;

  /**
   * Reusable statement that deletes the whole table. Room compiles it once and lends it out
   * through acquire and release, so each acquire must be matched by exactly one release, which
   * clearSessions does in its finally block.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * No SQL runs here. Each helper only supplies its text through createQuery, and Room compiles
   * that text when the helper is first acquired, so building this object does not touch the table.
   */
  public MailDescDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<MailDesc>(database) {
      @Override
      public String createQuery() {
        // Column names and the 45 question marks are matched by position: placeholder n receives
        // whatever bind puts at index n. The list order here must therefore match the bind order
        // below. The index column is backquoted because INDEX is an SQL keyword. A column added
        // here needs both a placeholder and a bind call, or the statement fails or stores values
        // in the wrong columns.
        return "INSERT OR REPLACE INTO `MailDescTable` (`uidl`,`mail_content_path`,`date`,`msgbodythreaded`,`bcc`,`subject`,`foldername`,`messageid`,`sessionid`,`login`,`mailsynclasttime`,`fromemail`,`iscalendar`,`returnpath`,`replyto`,`action`,`msgcount`,`sortorder`,`startcount`,`previndex`,`cc`,`displaybulk`,`newfilename`,`showimageslink`,`index`,`msgid`,`fromname`,`mailcount`,`existattachment`,`nxtindex`,`filename`,`sender`,`ols`,`selected_sendas_id`,`recipient`,`sortfield`,`msgbody`,`userid`,`status`,`smb_onbehalf`,`mailrecall`,`return_receipt`,`mail_sensitivity`,`mail_preFetch`,`nliframeurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 45 placeholders from the entity's getters, one index per column in the order of
      // the column list above. Each getter is checked for null first, and a null binds SQL NULL.
      // Every index binds text except 38, 42 and 44, which take userId, returnReceipt and
      // mailPreFetch as integers.
      @Override
      public void bind(SupportSQLiteStatement stmt, MailDesc value) {
        // Index 1 is uidl, the column that observeSession filters on.
        if (value.getUidl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUidl());
        }
        if (value.getMailContentPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMailContentPath());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getMsgBodyThreaded() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgBodyThreaded());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBcc());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFolderName());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionId());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogin());
        }
        // The getter's name differs from its column. This value lands in mailsynclasttime, the
        // eleventh column, and both read methods put it back through setRalbeNixLastTime.
        if (value.getRalbeNixLastTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRalbeNixLastTime());
        }
        if (value.getFromEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFromEmail());
        }
        if (value.getIsCalendar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsCalendar());
        }
        if (value.getReturnPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReturnPath());
        }
        if (value.getReplyTo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReplyTo());
        }
        if (value.getAction() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAction());
        }
        if (value.getMsgCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMsgCount());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSortOrder());
        }
        if (value.getStartCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartCount());
        }
        if (value.getPrevIndex() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrevIndex());
        }
        if (value.getCc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCc());
        }
        if (value.getDisplayBulk() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDisplayBulk());
        }
        if (value.getNewFileName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewFileName());
        }
        if (value.getShowImagesLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShowImagesLink());
        }
        // Index 25 feeds the backquoted index column, not a position in any list.
        if (value.getIndex() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIndex());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMsgId());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFromName());
        }
        if (value.getMailCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMailCount());
        }
        if (value.getExistAttachment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getExistAttachment());
        }
        if (value.getNxtIndex() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNxtIndex());
        }
        // Index 31 is filename, the column that getSession filters on.
        if (value.getFileName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFileName());
        }
        if (value.getSender() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSender());
        }
        if (value.getOls() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOls());
        }
        if (value.getSelectedSendasId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSelectedSendasId());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRecipient());
        }
        if (value.getSortField() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSortField());
        }
        if (value.getMsgBody() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMsgBody());
        }
        // userId is a Long and binds as an integer. Unboxing happens only in the else branch,
        // after the null check, which is why the check must come first: unboxing a null Long would
        // throw NullPointerException.
        if (value.getUserId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUserId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatus());
        }
        if (value.getSmbOnBehalf() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSmbOnBehalf());
        }
        if (value.getMailRecall() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMailRecall());
        }
        // returnReceipt is an Integer widened to long for bindLong. Since it started as an int, it
        // always fits the getInt used when the row is read back.
        if (value.getReturnReceipt() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getReturnReceipt());
        }
        if (value.getMailSensitivity() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMailSensitivity());
        }
        // mailPreFetch is handled like returnReceipt: a null check, then an Integer widened to
        // long.
        if (value.getMailPreFetch() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getMailPreFetch());
        }
        // Index 45 is the last placeholder. The number of bind indexes must equal the 45 question
        // marks in createQuery.
        if (value.getNliFrameUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNliFrameUrl());
        }
      }
    };
    // Differs from insertAdapter only in its query text. Its bind is a line-for-line copy and must
    // be changed with the other whenever a column is added, removed or reordered.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<MailDesc>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE turns a clashing insert into a silent no-op, unlike OR REPLACE above. The
        // column list must stay identical to the replacing query so the two adapters keep one bind
        // layout.
        return "INSERT OR IGNORE INTO `MailDescTable` (`uidl`,`mail_content_path`,`date`,`msgbodythreaded`,`bcc`,`subject`,`foldername`,`messageid`,`sessionid`,`login`,`mailsynclasttime`,`fromemail`,`iscalendar`,`returnpath`,`replyto`,`action`,`msgcount`,`sortorder`,`startcount`,`previndex`,`cc`,`displaybulk`,`newfilename`,`showimageslink`,`index`,`msgid`,`fromname`,`mailcount`,`existattachment`,`nxtindex`,`filename`,`sender`,`ols`,`selected_sendas_id`,`recipient`,`sortfield`,`msgbody`,`userid`,`status`,`smb_onbehalf`,`mailrecall`,`return_receipt`,`mail_sensitivity`,`mail_preFetch`,`nliframeurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same positional mapping as the replacing adapter's bind: index n here must name the same
      // column as index n there, or the two insert methods would store the same object
      // differently.
      @Override
      public void bind(SupportSQLiteStatement stmt, MailDesc value) {
        // As in the other adapter, index 1 is uidl.
        if (value.getUidl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUidl());
        }
        if (value.getMailContentPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMailContentPath());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getMsgBodyThreaded() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgBodyThreaded());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBcc());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFolderName());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionId());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogin());
        }
        // Again feeds mailsynclasttime from getRalbeNixLastTime.
        if (value.getRalbeNixLastTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRalbeNixLastTime());
        }
        if (value.getFromEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFromEmail());
        }
        if (value.getIsCalendar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsCalendar());
        }
        if (value.getReturnPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReturnPath());
        }
        if (value.getReplyTo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReplyTo());
        }
        if (value.getAction() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAction());
        }
        if (value.getMsgCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMsgCount());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSortOrder());
        }
        if (value.getStartCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartCount());
        }
        if (value.getPrevIndex() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrevIndex());
        }
        if (value.getCc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCc());
        }
        if (value.getDisplayBulk() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDisplayBulk());
        }
        if (value.getNewFileName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewFileName());
        }
        if (value.getShowImagesLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShowImagesLink());
        }
        // Index 25 is the backquoted index column.
        if (value.getIndex() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIndex());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMsgId());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFromName());
        }
        if (value.getMailCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMailCount());
        }
        if (value.getExistAttachment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getExistAttachment());
        }
        if (value.getNxtIndex() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNxtIndex());
        }
        // Index 31 is filename.
        if (value.getFileName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFileName());
        }
        if (value.getSender() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSender());
        }
        if (value.getOls() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOls());
        }
        if (value.getSelectedSendasId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSelectedSendasId());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRecipient());
        }
        if (value.getSortField() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSortField());
        }
        if (value.getMsgBody() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMsgBody());
        }
        // The null check must precede unboxing the Long userId, as in the replacing adapter.
        if (value.getUserId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUserId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatus());
        }
        if (value.getSmbOnBehalf() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSmbOnBehalf());
        }
        if (value.getMailRecall() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMailRecall());
        }
        // returnReceipt is widened from Integer to long after its null check.
        if (value.getReturnReceipt() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getReturnReceipt());
        }
        if (value.getMailSensitivity() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMailSensitivity());
        }
        // mailPreFetch is widened from Integer to long after its null check.
        if (value.getMailPreFetch() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getMailPreFetch());
        }
        // The last of the 45 placeholders.
        if (value.getNliFrameUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNliFrameUrl());
        }
      }
    };
    // Held as a SharedSQLiteStatement so that one compiled DELETE is reused by every clearSessions
    // call rather than compiled again each time. It has no parameters, so nothing is bound before
    // it runs.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row goes, whatever its uidl, filename or userid.
        final String _query = "DELETE from MailDescTable";
        return _query;
      }
    };
  }

  // This DAO needs no extra types.
  public static List getRequiredTypes() {
    // Collections.emptyList returns a shared immutable list, so a caller that tries to add to it
    // gets UnsupportedOperationException.
    return Collections.emptyList();
  }

  /**
   * Returns a cold Completable: the delete runs only when subscribed, on the subscribing thread
   * unless the caller adds subscribeOn, and it runs again on each new subscription. It completes
   * after the rows are removed. If the statement throws, the transaction ends without success, so
   * SQLite rolls it back, and the error reaches onError.
   */
  @Override
  public Completable clearSessions() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The statement is acquired inside call, so each subscription takes it fresh and hands it
        // back in the finally below.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // The transaction opens only after the acquire succeeds, so a failing acquire never leaves
        // a transaction open.
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, but that count is dropped
          // because a Completable carries no value.
          _stmt.executeUpdateDelete();
          // This only marks the transaction as successful; the commit happens in endTransaction.
          // Without this line endTransaction would roll back and every row would stay.
          database.setTransactionSuccessful();
        } finally {
          // endTransaction runs before release, so the statement goes back to the pool only after
          // the transaction is closed, whether the delete succeeded or threw.
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
        // A Callable<Void> must return null; Completable.fromCallable ignores the value and
        // signals completion.
        return null;
      }
    });
  }

  /**
   * Finds every row whose filename equals the argument and emits all of them as one List through a
   * Maybe. The argument is bound now, but the query runs only on subscription and again on each
   * resubscription. The callable never returns null, so the Maybe always succeeds with a list,
   * empty when nothing matches, and never completes empty. A failing query or column lookup
   * reaches onError.
   */
  @Override
  public Maybe getSession(String fileName) {
    // This is a plain equality test. With a null argument the comparison evaluates to NULL in SQL,
    // so no row matches and the list is empty, even for rows whose filename is NULL.
    final String _sql = "SELECT * from MailDescTable WHERE filename = (?)";
    // Borrows a pooled query sized for one argument. It is returned to the pool by finalize below,
    // not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room argument indexes start at 1, matching the single question mark.
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The value is bound as a parameter, never spliced into the SQL text, so quotes in a file
      // name cannot change the query.
      _statement.bindString(_argIndex, fileName);
    }
    // The callable is typed List<MailDesc>, but the method returns a raw Maybe, so callers receive
    // an untyped source and must cast what it emits.
    return Maybe.fromCallable(new Callable<List<MailDesc>>() {
      @Override
      public List<MailDesc> call() {
        // false asks Room not to copy the cursor and null gives no cancellation signal. The query
        // itself runs here, on the subscribing thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is resolved once by name before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException when a name is missing from the result, so a schema
          // lacking any of these 45 names fails the whole call instead of returning partial rows.
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfMailContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_content_path");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMsgBodyThreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbodythreaded");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageid");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          // The mailsynclasttime column fills the RalbeNixLastTime property, matching the insert
          // side.
          final int _cursorIndexOfRalbeNixLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfIsCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "iscalendar");
          final int _cursorIndexOfReturnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "returnpath");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfPrevIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "previndex");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfDisplayBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfNewFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "newfilename");
          final int _cursorIndexOfShowImagesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "showimageslink");
          // The index column is read by name here; SELECT * needs no quoting for it.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgid");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromname");
          final int _cursorIndexOfMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfExistAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "existattachment");
          final int _cursorIndexOfNxtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nxtindex");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_sendas_id");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfSortField = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfMsgBody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbody");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSmbOnBehalf = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_onbehalf");
          final int _cursorIndexOfMailRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "mailrecall");
          final int _cursorIndexOfReturnReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipt");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_sensitivity");
          final int _cursorIndexOfMailPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_preFetch");
          final int _cursorIndexOfNliFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nliframeurl");
          // The list is pre-sized to the row count, so adding items never grows it. For zero rows
          // the list is empty, the loop is skipped, and the empty list is still emitted.
          final List<MailDesc> _result = new ArrayList<MailDesc>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0, and
          // false ends the loop after the last row.
          while (_cursor.moveToNext()) {
            final MailDesc _item;
            // Each row gets a new MailDesc filled only through setters, so no two list entries
            // share an object.
            _item = new MailDesc();
            final String _tmpUidl;
            // Every column is tested with isNull before reading, so an SQL NULL becomes null in
            // the entity. For the numeric columns this matters most, since getLong and getInt
            // return primitives and could never yield null.
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            _item.setUidl(_tmpUidl);
            final String _tmpMailContentPath;
            if (_cursor.isNull(_cursorIndexOfMailContentPath)) {
              _tmpMailContentPath = null;
            } else {
              _tmpMailContentPath = _cursor.getString(_cursorIndexOfMailContentPath);
            }
            _item.setMailContentPath(_tmpMailContentPath);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpMsgBodyThreaded;
            if (_cursor.isNull(_cursorIndexOfMsgBodyThreaded)) {
              _tmpMsgBodyThreaded = null;
            } else {
              _tmpMsgBodyThreaded = _cursor.getString(_cursorIndexOfMsgBodyThreaded);
            }
            _item.setMsgBodyThreaded(_tmpMsgBodyThreaded);
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            _item.setBcc(_tmpBcc);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            _item.setSubject(_tmpSubject);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item.setFolderName(_tmpFolderName);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            _item.setLogin(_tmpLogin);
            final String _tmpRalbeNixLastTime;
            if (_cursor.isNull(_cursorIndexOfRalbeNixLastTime)) {
              _tmpRalbeNixLastTime = null;
            } else {
              _tmpRalbeNixLastTime = _cursor.getString(_cursorIndexOfRalbeNixLastTime);
            }
            _item.setRalbeNixLastTime(_tmpRalbeNixLastTime);
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            _item.setFromEmail(_tmpFromEmail);
            final String _tmpIsCalendar;
            if (_cursor.isNull(_cursorIndexOfIsCalendar)) {
              _tmpIsCalendar = null;
            } else {
              _tmpIsCalendar = _cursor.getString(_cursorIndexOfIsCalendar);
            }
            _item.setIsCalendar(_tmpIsCalendar);
            final String _tmpReturnPath;
            if (_cursor.isNull(_cursorIndexOfReturnPath)) {
              _tmpReturnPath = null;
            } else {
              _tmpReturnPath = _cursor.getString(_cursorIndexOfReturnPath);
            }
            _item.setReturnPath(_tmpReturnPath);
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            _item.setReplyTo(_tmpReplyTo);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmpAction);
            final String _tmpMsgCount;
            if (_cursor.isNull(_cursorIndexOfMsgCount)) {
              _tmpMsgCount = null;
            } else {
              _tmpMsgCount = _cursor.getString(_cursorIndexOfMsgCount);
            }
            _item.setMsgCount(_tmpMsgCount);
            final String _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
            }
            _item.setSortOrder(_tmpSortOrder);
            final String _tmpStartCount;
            if (_cursor.isNull(_cursorIndexOfStartCount)) {
              _tmpStartCount = null;
            } else {
              _tmpStartCount = _cursor.getString(_cursorIndexOfStartCount);
            }
            _item.setStartCount(_tmpStartCount);
            final String _tmpPrevIndex;
            if (_cursor.isNull(_cursorIndexOfPrevIndex)) {
              _tmpPrevIndex = null;
            } else {
              _tmpPrevIndex = _cursor.getString(_cursorIndexOfPrevIndex);
            }
            _item.setPrevIndex(_tmpPrevIndex);
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            _item.setCc(_tmpCc);
            final String _tmpDisplayBulk;
            if (_cursor.isNull(_cursorIndexOfDisplayBulk)) {
              _tmpDisplayBulk = null;
            } else {
              _tmpDisplayBulk = _cursor.getString(_cursorIndexOfDisplayBulk);
            }
            _item.setDisplayBulk(_tmpDisplayBulk);
            final String _tmpNewFileName;
            if (_cursor.isNull(_cursorIndexOfNewFileName)) {
              _tmpNewFileName = null;
            } else {
              _tmpNewFileName = _cursor.getString(_cursorIndexOfNewFileName);
            }
            _item.setNewFileName(_tmpNewFileName);
            final String _tmpShowImagesLink;
            if (_cursor.isNull(_cursorIndexOfShowImagesLink)) {
              _tmpShowImagesLink = null;
            } else {
              _tmpShowImagesLink = _cursor.getString(_cursorIndexOfShowImagesLink);
            }
            _item.setShowImagesLink(_tmpShowImagesLink);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            _item.setFromName(_tmpFromName);
            final String _tmpMailCount;
            if (_cursor.isNull(_cursorIndexOfMailCount)) {
              _tmpMailCount = null;
            } else {
              _tmpMailCount = _cursor.getString(_cursorIndexOfMailCount);
            }
            _item.setMailCount(_tmpMailCount);
            final String _tmpExistAttachment;
            if (_cursor.isNull(_cursorIndexOfExistAttachment)) {
              _tmpExistAttachment = null;
            } else {
              _tmpExistAttachment = _cursor.getString(_cursorIndexOfExistAttachment);
            }
            _item.setExistAttachment(_tmpExistAttachment);
            final String _tmpNxtIndex;
            if (_cursor.isNull(_cursorIndexOfNxtIndex)) {
              _tmpNxtIndex = null;
            } else {
              _tmpNxtIndex = _cursor.getString(_cursorIndexOfNxtIndex);
            }
            _item.setNxtIndex(_tmpNxtIndex);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            _item.setSender(_tmpSender);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpSelectedSendasId;
            if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
              _tmpSelectedSendasId = null;
            } else {
              _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
            }
            _item.setSelectedSendasId(_tmpSelectedSendasId);
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            _item.setRecipient(_tmpRecipient);
            final String _tmpSortField;
            if (_cursor.isNull(_cursorIndexOfSortField)) {
              _tmpSortField = null;
            } else {
              _tmpSortField = _cursor.getString(_cursorIndexOfSortField);
            }
            _item.setSortField(_tmpSortField);
            final String _tmpMsgBody;
            if (_cursor.isNull(_cursorIndexOfMsgBody)) {
              _tmpMsgBody = null;
            } else {
              _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
            }
            _item.setMsgBody(_tmpMsgBody);
            // userid is read with getLong into a Long, mirroring the bindLong on insert; the boxed
            // type keeps a NULL as null.
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSmbOnBehalf;
            if (_cursor.isNull(_cursorIndexOfSmbOnBehalf)) {
              _tmpSmbOnBehalf = null;
            } else {
              _tmpSmbOnBehalf = _cursor.getString(_cursorIndexOfSmbOnBehalf);
            }
            _item.setSmbOnBehalf(_tmpSmbOnBehalf);
            final String _tmpMailRecall;
            if (_cursor.isNull(_cursorIndexOfMailRecall)) {
              _tmpMailRecall = null;
            } else {
              _tmpMailRecall = _cursor.getString(_cursorIndexOfMailRecall);
            }
            _item.setMailRecall(_tmpMailRecall);
            // return_receipt is read with getInt into an Integer. It was written with bindLong
            // from an Integer, so the value fits an int.
            final Integer _tmpReturnReceipt;
            if (_cursor.isNull(_cursorIndexOfReturnReceipt)) {
              _tmpReturnReceipt = null;
            } else {
              _tmpReturnReceipt = _cursor.getInt(_cursorIndexOfReturnReceipt);
            }
            _item.setReturnReceipt(_tmpReturnReceipt);
            final String _tmpMailSensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailSensitivity = null;
            } else {
              _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            _item.setMailSensitivity(_tmpMailSensitivity);
            // mail_preFetch is read like return_receipt, with getInt into an Integer after the
            // null check.
            final Integer _tmpMailPreFetch;
            if (_cursor.isNull(_cursorIndexOfMailPreFetch)) {
              _tmpMailPreFetch = null;
            } else {
              _tmpMailPreFetch = _cursor.getInt(_cursorIndexOfMailPreFetch);
            }
            _item.setMailPreFetch(_tmpMailPreFetch);
            final String _tmpNliFrameUrl;
            if (_cursor.isNull(_cursorIndexOfNliFrameUrl)) {
              _tmpNliFrameUrl = null;
            } else {
              _tmpNliFrameUrl = _cursor.getString(_cursorIndexOfNliFrameUrl);
            }
            _item.setNliFrameUrl(_tmpNliFrameUrl);
            // The item is added only after all 45 setters have run, so the list never holds a
            // half-filled entity.
            _result.add(_item);
          }
          // The returned list is never null, which is why Maybe.fromCallable signals success
          // rather than completing empty.
          return _result;
        } finally {
          // Closing in finally frees the cursor both on normal return and when a column lookup or
          // read throws.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is garbage collected, not after each
      // run. This keeps the bound argument in place so every subscription to the same Maybe can
      // run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Works like getSession but filters on uidl, the first column the inserts bind. It still emits a
   * List, empty when no row has that uidl. Despite its name it queries once per subscription and
   * does not emit again when the table changes later; the Maybe ends after its single list.
   */
  @Override
  public Maybe observeSession(String idTittle) {
    // As with filename, a null idTittle binds NULL and the equality matches no row, giving an
    // empty list.
    final String _sql = "SELECT * from MailDescTable WHERE uidl = (?)";
    // Borrows a pooled query for one argument, which finalize below returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idTittle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idTittle);
    }
    // The Callable is generic, but the method returns a raw Maybe, as in getSession.
    return Maybe.fromCallable(new Callable<List<MailDesc>>() {
      @Override
      public List<MailDesc> call() {
        // The query runs at subscription on the subscribing thread, with no cursor copy and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The same 45 name lookups as in getSession. A renamed column must be changed here, in
          // getSession and in both insert column lists.
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfMailContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_content_path");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMsgBodyThreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbodythreaded");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageid");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          // mailsynclasttime is read into the RalbeNixLastTime property.
          final int _cursorIndexOfRalbeNixLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfIsCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "iscalendar");
          final int _cursorIndexOfReturnPath = CursorUtil.getColumnIndexOrThrow(_cursor, "returnpath");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfPrevIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "previndex");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfDisplayBulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfNewFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "newfilename");
          final int _cursorIndexOfShowImagesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "showimageslink");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgid");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromname");
          final int _cursorIndexOfMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfExistAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "existattachment");
          final int _cursorIndexOfNxtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nxtindex");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_sendas_id");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfSortField = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfMsgBody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbody");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSmbOnBehalf = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_onbehalf");
          final int _cursorIndexOfMailRecall = CursorUtil.getColumnIndexOrThrow(_cursor, "mailrecall");
          final int _cursorIndexOfReturnReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipt");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_sensitivity");
          final int _cursorIndexOfMailPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_preFetch");
          final int _cursorIndexOfNliFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nliframeurl");
          // Sized to the row count; with no match the empty list is still emitted as a success.
          final List<MailDesc> _result = new ArrayList<MailDesc>(_cursor.getCount());
          // Walks every matching row, not just the first, so several rows sharing a uidl all
          // appear in the list.
          while (_cursor.moveToNext()) {
            final MailDesc _item;
            _item = new MailDesc();
            final String _tmpUidl;
            // NULL cells become null properties through the isNull checks, column by column as in
            // getSession.
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            _item.setUidl(_tmpUidl);
            final String _tmpMailContentPath;
            if (_cursor.isNull(_cursorIndexOfMailContentPath)) {
              _tmpMailContentPath = null;
            } else {
              _tmpMailContentPath = _cursor.getString(_cursorIndexOfMailContentPath);
            }
            _item.setMailContentPath(_tmpMailContentPath);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpMsgBodyThreaded;
            if (_cursor.isNull(_cursorIndexOfMsgBodyThreaded)) {
              _tmpMsgBodyThreaded = null;
            } else {
              _tmpMsgBodyThreaded = _cursor.getString(_cursorIndexOfMsgBodyThreaded);
            }
            _item.setMsgBodyThreaded(_tmpMsgBodyThreaded);
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            _item.setBcc(_tmpBcc);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            _item.setSubject(_tmpSubject);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            _item.setFolderName(_tmpFolderName);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            _item.setSessionId(_tmpSessionId);
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            _item.setLogin(_tmpLogin);
            final String _tmpRalbeNixLastTime;
            if (_cursor.isNull(_cursorIndexOfRalbeNixLastTime)) {
              _tmpRalbeNixLastTime = null;
            } else {
              _tmpRalbeNixLastTime = _cursor.getString(_cursorIndexOfRalbeNixLastTime);
            }
            _item.setRalbeNixLastTime(_tmpRalbeNixLastTime);
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            _item.setFromEmail(_tmpFromEmail);
            final String _tmpIsCalendar;
            if (_cursor.isNull(_cursorIndexOfIsCalendar)) {
              _tmpIsCalendar = null;
            } else {
              _tmpIsCalendar = _cursor.getString(_cursorIndexOfIsCalendar);
            }
            _item.setIsCalendar(_tmpIsCalendar);
            final String _tmpReturnPath;
            if (_cursor.isNull(_cursorIndexOfReturnPath)) {
              _tmpReturnPath = null;
            } else {
              _tmpReturnPath = _cursor.getString(_cursorIndexOfReturnPath);
            }
            _item.setReturnPath(_tmpReturnPath);
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            _item.setReplyTo(_tmpReplyTo);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmpAction);
            final String _tmpMsgCount;
            if (_cursor.isNull(_cursorIndexOfMsgCount)) {
              _tmpMsgCount = null;
            } else {
              _tmpMsgCount = _cursor.getString(_cursorIndexOfMsgCount);
            }
            _item.setMsgCount(_tmpMsgCount);
            final String _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
            }
            _item.setSortOrder(_tmpSortOrder);
            final String _tmpStartCount;
            if (_cursor.isNull(_cursorIndexOfStartCount)) {
              _tmpStartCount = null;
            } else {
              _tmpStartCount = _cursor.getString(_cursorIndexOfStartCount);
            }
            _item.setStartCount(_tmpStartCount);
            final String _tmpPrevIndex;
            if (_cursor.isNull(_cursorIndexOfPrevIndex)) {
              _tmpPrevIndex = null;
            } else {
              _tmpPrevIndex = _cursor.getString(_cursorIndexOfPrevIndex);
            }
            _item.setPrevIndex(_tmpPrevIndex);
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            _item.setCc(_tmpCc);
            final String _tmpDisplayBulk;
            if (_cursor.isNull(_cursorIndexOfDisplayBulk)) {
              _tmpDisplayBulk = null;
            } else {
              _tmpDisplayBulk = _cursor.getString(_cursorIndexOfDisplayBulk);
            }
            _item.setDisplayBulk(_tmpDisplayBulk);
            final String _tmpNewFileName;
            if (_cursor.isNull(_cursorIndexOfNewFileName)) {
              _tmpNewFileName = null;
            } else {
              _tmpNewFileName = _cursor.getString(_cursorIndexOfNewFileName);
            }
            _item.setNewFileName(_tmpNewFileName);
            final String _tmpShowImagesLink;
            if (_cursor.isNull(_cursorIndexOfShowImagesLink)) {
              _tmpShowImagesLink = null;
            } else {
              _tmpShowImagesLink = _cursor.getString(_cursorIndexOfShowImagesLink);
            }
            _item.setShowImagesLink(_tmpShowImagesLink);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            _item.setFromName(_tmpFromName);
            final String _tmpMailCount;
            if (_cursor.isNull(_cursorIndexOfMailCount)) {
              _tmpMailCount = null;
            } else {
              _tmpMailCount = _cursor.getString(_cursorIndexOfMailCount);
            }
            _item.setMailCount(_tmpMailCount);
            final String _tmpExistAttachment;
            if (_cursor.isNull(_cursorIndexOfExistAttachment)) {
              _tmpExistAttachment = null;
            } else {
              _tmpExistAttachment = _cursor.getString(_cursorIndexOfExistAttachment);
            }
            _item.setExistAttachment(_tmpExistAttachment);
            final String _tmpNxtIndex;
            if (_cursor.isNull(_cursorIndexOfNxtIndex)) {
              _tmpNxtIndex = null;
            } else {
              _tmpNxtIndex = _cursor.getString(_cursorIndexOfNxtIndex);
            }
            _item.setNxtIndex(_tmpNxtIndex);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            _item.setSender(_tmpSender);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpSelectedSendasId;
            if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
              _tmpSelectedSendasId = null;
            } else {
              _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
            }
            _item.setSelectedSendasId(_tmpSelectedSendasId);
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            _item.setRecipient(_tmpRecipient);
            final String _tmpSortField;
            if (_cursor.isNull(_cursorIndexOfSortField)) {
              _tmpSortField = null;
            } else {
              _tmpSortField = _cursor.getString(_cursorIndexOfSortField);
            }
            _item.setSortField(_tmpSortField);
            final String _tmpMsgBody;
            if (_cursor.isNull(_cursorIndexOfMsgBody)) {
              _tmpMsgBody = null;
            } else {
              _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
            }
            _item.setMsgBody(_tmpMsgBody);
            // userid comes back as a Long through getLong, the reverse of the integer bind on
            // insert.
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSmbOnBehalf;
            if (_cursor.isNull(_cursorIndexOfSmbOnBehalf)) {
              _tmpSmbOnBehalf = null;
            } else {
              _tmpSmbOnBehalf = _cursor.getString(_cursorIndexOfSmbOnBehalf);
            }
            _item.setSmbOnBehalf(_tmpSmbOnBehalf);
            final String _tmpMailRecall;
            if (_cursor.isNull(_cursorIndexOfMailRecall)) {
              _tmpMailRecall = null;
            } else {
              _tmpMailRecall = _cursor.getString(_cursorIndexOfMailRecall);
            }
            _item.setMailRecall(_tmpMailRecall);
            // return_receipt comes back as an Integer through getInt.
            final Integer _tmpReturnReceipt;
            if (_cursor.isNull(_cursorIndexOfReturnReceipt)) {
              _tmpReturnReceipt = null;
            } else {
              _tmpReturnReceipt = _cursor.getInt(_cursorIndexOfReturnReceipt);
            }
            _item.setReturnReceipt(_tmpReturnReceipt);
            final String _tmpMailSensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailSensitivity = null;
            } else {
              _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            _item.setMailSensitivity(_tmpMailSensitivity);
            // mail_preFetch comes back as an Integer through getInt.
            final Integer _tmpMailPreFetch;
            if (_cursor.isNull(_cursorIndexOfMailPreFetch)) {
              _tmpMailPreFetch = null;
            } else {
              _tmpMailPreFetch = _cursor.getInt(_cursorIndexOfMailPreFetch);
            }
            _item.setMailPreFetch(_tmpMailPreFetch);
            final String _tmpNliFrameUrl;
            if (_cursor.isNull(_cursorIndexOfNliFrameUrl)) {
              _tmpNliFrameUrl = null;
            } else {
              _tmpNliFrameUrl = _cursor.getString(_cursorIndexOfNliFrameUrl);
            }
            _item.setNliFrameUrl(_tmpNliFrameUrl);
            // Added only once fully populated.
            _result.add(_item);
          }
          // Never null, so the Maybe succeeds even when the list is empty.
          return _result;
        } finally {
          // Closed on both the normal and the exceptional path.
          _cursor.close();
        }
      }

      // Returns the pooled query when this callable is collected, so every subscription can reuse
      // the bound uidl.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking insert that keeps any existing clashing row. With OR IGNORE, a clash on a unique or
   * primary key stores nothing and throws nothing, so the caller cannot tell whether the row was
   * written. It runs synchronously on the calling thread. A null session throws
   * NullPointerException from bind, the transaction rolls back, and the exception reaches the
   * caller.
   */
  @Override
  public void insertSession(MailDesc session) {
    // Throws when a suspending Room transaction is in progress, so this blocking transaction is
    // never started inside one.
    database.assertNotSuspendingTransaction();
    // The transaction makes the single insert commit or roll back as a whole. When the caller
    // already holds a transaction, this one nests inside it.
    database.beginTransaction();
    try {
      // The adapter acquires and releases its own compiled statement around the insert, so nothing
      // here has to release it.
      insertIgnoreAdapter.insert(session);
      // Without this mark, endTransaction would roll the insert back.
      database.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction never stays open, and the exception
      // then propagates.
      database.endTransaction();
    }
  }

  /**
   * Blocking insert that overwrites. With OR REPLACE, a row clashing on a unique or primary key is
   * deleted and the new one stored, so every column takes the session's value. Fields left null in
   * the passed object therefore clear what was stored before rather than keeping it.
   */
  @Override
  public void insertOrReplaceSession(MailDesc session) {
    // Throws when a suspending Room transaction is in progress, before any transaction opens.
    database.assertNotSuspendingTransaction();
    // The delete and insert that REPLACE may perform happen inside this one transaction, so both
    // land together or neither does.
    database.beginTransaction();
    try {
      // Uses the replacing adapter. A null session fails in bind with NullPointerException and the
      // transaction rolls back.
      insertAdapter.insert(session);
      // Only marks success; the commit happens when the transaction is ended below.
      database.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing only when the line above was reached.
      database.endTransaction();
    }
  }
}
