package app.calendar;

import android.database.Cursor;

import F3.i_2;
import F3.q_2;
import F3.t_2;
import F3.w_2;
import H3.a_2;
import J3.k_2;
import io.reactivex.f_2;
import io.reactivex.j_2;
import app.mail.model.ShowButtonData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style store for ShowButtonTable. Each row holds 42 columns: two 64-bit ids, two text
 * columns (idprotect-notification-for-admin and privacypolicy-data), and 38 nullable integer
 * flags. Writes use INSERT OR REPLACE, and both reads return every row in the table.
 */
public final class ShowButtonDaoImpl implements MailItemStore {
    /**
     * One database object is shared by the insert adapter, the delete statement and every query,
     * so all of them act on the same ShowButtonTable.
     */
    private final q_2 database;

    /**
     * Built once in the constructor and reused for every insertAll call; its SQL and bindings are
     * defined in the anonymous class below.
     */
    private final i_2 insertAdapter;

    /**
     * Built once and reused; each deleteAll run takes a statement from it and hands the statement
     * back when done.
     */
    private final w_2 deleteStatement;

    public ShowButtonDaoImpl(q_2 database) {
        this.database = database;
        this.insertAdapter = new i_2(database) {
            @Override
            public String e() {
                // Every column name is in backticks because several contain hyphens, such as
                // `sharedmailbox-ishandler` and `save-sent-smtp`; unquoted, SQLite would read the
                // hyphen as a minus sign. INSERT OR REPLACE means a row that clashes with an
                // existing row on a unique key, such as the id, replaces that row instead of
                // failing. The order of the 42 names here fixes the placeholder positions used in
                // bindValues, and the same names are read back in getAll and observeCount, so a
                // rename or reorder must change all four places.
                return "INSERT OR REPLACE INTO `ShowButtonTable` (`id`,`userid`,`blocksender`,`rcloudpreview`,`signature`,`rcloudshareinternal`,`previewattachment`,`sapablock`,`sharedmailbox-ishandler`,`idprotect-notification-for-admin`,`sharedmailbox_monitor`,`rcloudupload`,`sharedmailbox_isgrantor`,`rbolchat`,`rcloudedit`,`resetpassword`,`downloadattachment`,`rbolchatdownload`,`conversation`,`changepassword`,`savetorcloud`,`pullothermails`,`idprotect-notification-for-user`,`composebcc`,`save-sent-smtp`,`obdeto`,`rbolchatupload`,`autoforward`,`chat`,`idprotectBypass`,`rclouddownload`,`rbolindividualchat`,`privacypolicy-data`,`vacationreply`,`savedraft`,`rbolchatcreategroup`,`rcloudshareexternal`,`screenshot_mobileapp`,`office_openwebview`,`enablesweepdelete`,`disable_download`,`uploadattachment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The cast means any value that is not a ShowButtonData fails here with a
            // ClassCastException before any position is bound.
            @Override
            public void i(k_2 stmt, Object value) {
                bindValues(stmt, (ShowButtonData) value);
            }

            // Binds one entity to the 42 placeholders by position: 1 is id, 2 is userid, and so on
            // to 42, uploadattachment, following the column list in e(). Every getter is called on
            // entity with no null check on entity itself.
            public void bindValues(k_2 stmt,
                                   final ShowButtonData entity) {
                // Each field follows the same pattern: a null value goes through e2 with only the
                // position, and a present value goes through a setter with the position and the
                // value. This keeps a Java null stored as NULL rather than a number.
                if (entity.getId() == null) {
                    stmt.e2(1);
                } else {
                    stmt.I1(1, entity.getId());
                }

                if (entity.getUserId() == null) {
                    stmt.e2(2);
                } else {
                    stmt.I1(2, entity.getUserId());
                }

                if (entity.getBlockSender() == null) {
                    stmt.e2(3);
                } else {
                    stmt.I1(3, entity.getBlockSender());
                }

                if (entity.getObdetoPreview() == null) {
                    stmt.e2(4);
                } else {
                    stmt.I1(4, entity.getObdetoPreview());
                }

                if (entity.getSignature() == null) {
                    stmt.e2(5);
                } else {
                    stmt.I1(5, entity.getSignature());
                }

                if (entity.getObdetoShareInternal() == null) {
                    stmt.e2(6);
                } else {
                    stmt.I1(6, entity.getObdetoShareInternal());
                }

                if (entity.getPreviewAttachment() == null) {
                    stmt.e2(7);
                } else {
                    stmt.I1(7, entity.getPreviewAttachment());
                }

                if (entity.getSapaBlock() == null) {
                    stmt.e2(8);
                } else {
                    stmt.I1(8, entity.getSapaBlock());
                }

                if (entity.getSharedMailboxIsHandler() == null) {
                    stmt.e2(9);
                } else {
                    stmt.I1(9, entity.getSharedMailboxIsHandler());
                }

                if (entity.getIdProtectNotificationForAdmin() == null) {
                    stmt.e2(10);
                } else {
                    // Position 10 goes through k1 rather than I1; it is the String-typed column
                    // that getAll reads back with getString. Position 23,
                    // idprotect-notification-for-user, is an Integer and uses I1, so the two
                    // notification columns differ in type.
                    stmt.k1(10, entity.getIdProtectNotificationForAdmin());
                }

                if (entity.getSharedMailboxMonitor() == null) {
                    stmt.e2(11);
                } else {
                    stmt.I1(11, entity.getSharedMailboxMonitor());
                }

                if (entity.getObdetoUpload() == null) {
                    stmt.e2(12);
                } else {
                    stmt.I1(12, entity.getObdetoUpload());
                }

                if (entity.getSharedMailboxIsGrantor() == null) {
                    stmt.e2(13);
                } else {
                    stmt.I1(13, entity.getSharedMailboxIsGrantor());
                }

                if (entity.getRbolChat() == null) {
                    stmt.e2(14);
                } else {
                    stmt.I1(14, entity.getRbolChat());
                }

                if (entity.getObdetoEdit() == null) {
                    stmt.e2(15);
                } else {
                    stmt.I1(15, entity.getObdetoEdit());
                }

                if (entity.getResetPassword() == null) {
                    stmt.e2(16);
                } else {
                    stmt.I1(16, entity.getResetPassword());
                }

                if (entity.getDownloadAttachment() == null) {
                    stmt.e2(17);
                } else {
                    stmt.I1(17, entity.getDownloadAttachment());
                }

                if (entity.getRbolChatDownload() == null) {
                    stmt.e2(18);
                } else {
                    stmt.I1(18, entity.getRbolChatDownload());
                }

                if (entity.getConversation() == null) {
                    stmt.e2(19);
                } else {
                    stmt.I1(19, entity.getConversation());
                }

                if (entity.getChangePassword() == null) {
                    stmt.e2(20);
                } else {
                    stmt.I1(20, entity.getChangePassword());
                }

                if (entity.getSaveToObdeto() == null) {
                    stmt.e2(21);
                } else {
                    stmt.I1(21, entity.getSaveToObdeto());
                }

                if (entity.getPullOtherMails() == null) {
                    stmt.e2(22);
                } else {
                    stmt.I1(22, entity.getPullOtherMails());
                }

                if (entity.getIdProtectNotificationForUser() == null) {
                    stmt.e2(23);
                } else {
                    stmt.I1(23, entity.getIdProtectNotificationForUser());
                }

                if (entity.getComposeBcc() == null) {
                    stmt.e2(24);
                } else {
                    stmt.I1(24, entity.getComposeBcc());
                }

                if (entity.getSaveSentSmtp() == null) {
                    stmt.e2(25);
                } else {
                    stmt.I1(25, entity.getSaveSentSmtp());
                }

                if (entity.getObdeto() == null) {
                    stmt.e2(26);
                } else {
                    stmt.I1(26, entity.getObdeto());
                }

                if (entity.getRbolChatUpload() == null) {
                    stmt.e2(27);
                } else {
                    stmt.I1(27, entity.getRbolChatUpload());
                }

                if (entity.getAutoForward() == null) {
                    stmt.e2(28);
                } else {
                    stmt.I1(28, entity.getAutoForward());
                }

                if (entity.getChat() == null) {
                    stmt.e2(29);
                } else {
                    stmt.I1(29, entity.getChat());
                }

                if (entity.getIdProtectBypass() == null) {
                    stmt.e2(30);
                } else {
                    stmt.I1(30, entity.getIdProtectBypass());
                }

                if (entity.getObdetoDownload() == null) {
                    stmt.e2(31);
                } else {
                    stmt.I1(31, entity.getObdetoDownload());
                }

                if (entity.getRbolIndividualChat() == null) {
                    stmt.e2(32);
                } else {
                    stmt.I1(32, entity.getRbolIndividualChat());
                }

                if (entity.getPrivacyPolicyData() == null) {
                    stmt.e2(33);
                } else {
                    // Position 33, privacypolicy-data, is the other String column, so it also goes
                    // through k1. The remaining 40 columns are numeric.
                    stmt.k1(33, entity.getPrivacyPolicyData());
                }

                if (entity.getVacationReply() == null) {
                    stmt.e2(34);
                } else {
                    stmt.I1(34, entity.getVacationReply());
                }

                if (entity.getSaveDraft() == null) {
                    stmt.e2(35);
                } else {
                    stmt.I1(35, entity.getSaveDraft());
                }

                if (entity.getRbolChatCreateGroup() == null) {
                    stmt.e2(36);
                } else {
                    stmt.I1(36, entity.getRbolChatCreateGroup());
                }

                if (entity.getObdetoShareExternal() == null) {
                    stmt.e2(37);
                } else {
                    stmt.I1(37, entity.getObdetoShareExternal());
                }

                if (entity.getScreenshotMobileApp() == null) {
                    stmt.e2(38);
                } else {
                    stmt.I1(38, entity.getScreenshotMobileApp());
                }

                if (entity.getOfficeOpenWebview() == null) {
                    stmt.e2(39);
                } else {
                    stmt.I1(39, entity.getOfficeOpenWebview());
                }

                if (entity.getEnableSweepDelete() == null) {
                    stmt.e2(40);
                } else {
                    stmt.I1(40, entity.getEnableSweepDelete());
                }

                if (entity.getDisableDownload() == null) {
                    stmt.e2(41);
                } else {
                    stmt.I1(41, entity.getDisableDownload());
                }

                if (entity.getUploadAttachment() == null) {
                    stmt.e2(42);
                } else {
                    // 42 is the last placeholder. Adding a column means a new name in e(), a new
                    // `?`, a new position here and a new read in both query methods.
                    stmt.I1(42, entity.getUploadAttachment());
                }
            }
        };
        this.deleteStatement = new w_2(database) {
            @Override
            public String e() {
                // Removes every row in the table. There is no per-user variant here.
                return "DELETE from ShowButtonTable";
            }
        };
    }

    /**
     * Writes exactly one ShowButtonData, despite the method and parameter names. Because the SQL
     * is INSERT OR REPLACE, calling it again with the same id overwrites that row rather than
     * adding a second one.
     */
    @Override
    public void insertAll(final ShowButtonData profiles) {
        // d() is called before e(), and both come before the try, so the finally's i() pairs only
        // with a successful e().
        this.database.d();
        this.database.e();
        // Between e() and i(), the write follows a strict order: C() is reached only if j()
        // returns without throwing, and i() in the finally runs on every path. A failed insert
        // therefore still reaches i() without reaching C().
        try {
            insertAdapter.j(profiles);
            this.database.C();
        } finally {
            this.database.i();
        }
    }

    /**
     * Builds the deletion but does not run it. The table is touched only when the Callable's
     * call() is invoked.
     */
    @Override
    public io.reactivex.b_2 deleteAll() {
        return io.reactivex.b_2.k(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement comes from deleteStatement.b() and is handed back through
                // deleteStatement.h() in the finally, after i(), whether or not the delete
                // succeeded.
                final k_2 _stmt = deleteStatement.b();
                database.e();
                try {
                    // The SQL has no WHERE clause, so this empties ShowButtonTable for every
                    // userid, not just one.
                    _stmt.W();
                    // C() is reached only when W() completes without throwing; i() and the
                    // hand-back of the statement follow on every path.
                    database.C();
                    return null;
                } finally {
                    database.i();
                    deleteStatement.h(_stmt);
                }
            }
        });
    }

    @Override
    public f_2 getAll() {
        // With no WHERE clause this returns every row for every userid. With no ORDER BY, the row
        // order is whatever SQLite yields, and callers should not rely on it.
        final String _sql = "SELECT * from ShowButtonTable";
        // The SQL has no `?` placeholders, which matches the 0 passed here.
        final t_2 _statement = t_2.c(_sql, 0);
        // The array names ShowButtonTable, the one table the query reads. It should list every
        // table the SQL touches if the query changes.
        return androidx.room.b_2.a(database, false, new String[]{"ShowButtonTable"}, new Callable<List<ShowButtonData>>() {
            @Override
            public List<ShowButtonData> call() {
                // The cursor is opened on each call() of the Callable, not when getAll() returns,
                // so each run sees the table as it is at that moment.
                final Cursor _cursor = H3.b_2.b(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, before the loop, and
                    // reused for every row. The names must match the INSERT column list exactly,
                    // including case as in idprotectBypass.
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfUserId = a_2.e(_cursor, "userid");
                    final int _cursorIndexOfBlockSender = a_2.e(_cursor, "blocksender");
                    final int _cursorIndexOfObdetoPreview = a_2.e(_cursor, "rcloudpreview");
                    final int _cursorIndexOfSignature = a_2.e(_cursor, "signature");
                    final int _cursorIndexOfObdetoShareInternal = a_2.e(_cursor, "rcloudshareinternal");
                    final int _cursorIndexOfPreviewAttachment = a_2.e(_cursor, "previewattachment");
                    final int _cursorIndexOfSapaBlock = a_2.e(_cursor, "sapablock");
                    final int _cursorIndexOfSharedMailboxIsHandler = a_2.e(_cursor, "sharedmailbox-ishandler");
                    final int _cursorIndexOfIdProtectNotificationForAdmin = a_2.e(_cursor, "idprotect-notification-for-admin");
                    final int _cursorIndexOfSharedMailboxMonitor = a_2.e(_cursor, "sharedmailbox_monitor");
                    final int _cursorIndexOfObdetoUpload = a_2.e(_cursor, "rcloudupload");
                    final int _cursorIndexOfSharedMailboxIsGrantor = a_2.e(_cursor, "sharedmailbox_isgrantor");
                    final int _cursorIndexOfRbolChat = a_2.e(_cursor, "rbolchat");
                    final int _cursorIndexOfObdetoEdit = a_2.e(_cursor, "rcloudedit");
                    final int _cursorIndexOfResetPassword = a_2.e(_cursor, "resetpassword");
                    final int _cursorIndexOfDownloadAttachment = a_2.e(_cursor, "downloadattachment");
                    final int _cursorIndexOfRbolChatDownload = a_2.e(_cursor, "rbolchatdownload");
                    final int _cursorIndexOfConversation = a_2.e(_cursor, "conversation");
                    final int _cursorIndexOfChangePassword = a_2.e(_cursor, "changepassword");
                    final int _cursorIndexOfSaveToObdeto = a_2.e(_cursor, "savetorcloud");
                    final int _cursorIndexOfPullOtherMails = a_2.e(_cursor, "pullothermails");
                    final int _cursorIndexOfIdProtectNotificationForUser = a_2.e(_cursor, "idprotect-notification-for-user");
                    final int _cursorIndexOfComposeBcc = a_2.e(_cursor, "composebcc");
                    final int _cursorIndexOfSaveSentSmtp = a_2.e(_cursor, "save-sent-smtp");
                    final int _cursorIndexOfObdeto = a_2.e(_cursor, "obdeto");
                    final int _cursorIndexOfRbolChatUpload = a_2.e(_cursor, "rbolchatupload");
                    final int _cursorIndexOfAutoForward = a_2.e(_cursor, "autoforward");
                    final int _cursorIndexOfChat = a_2.e(_cursor, "chat");
                    final int _cursorIndexOfIdProtectBypass = a_2.e(_cursor, "idprotectBypass");
                    final int _cursorIndexOfObdetoDownload = a_2.e(_cursor, "rclouddownload");
                    final int _cursorIndexOfRbolIndividualChat = a_2.e(_cursor, "rbolindividualchat");
                    final int _cursorIndexOfPrivacyPolicyData = a_2.e(_cursor, "privacypolicy-data");
                    final int _cursorIndexOfVacationReply = a_2.e(_cursor, "vacationreply");
                    final int _cursorIndexOfSaveDraft = a_2.e(_cursor, "savedraft");
                    final int _cursorIndexOfRbolChatCreateGroup = a_2.e(_cursor, "rbolchatcreategroup");
                    final int _cursorIndexOfObdetoShareExternal = a_2.e(_cursor, "rcloudshareexternal");
                    final int _cursorIndexOfScreenshotMobileApp = a_2.e(_cursor, "screenshot_mobileapp");
                    final int _cursorIndexOfOfficeOpenWebview = a_2.e(_cursor, "office_openwebview");
                    final int _cursorIndexOfEnableSweepDelete = a_2.e(_cursor, "enablesweepdelete");
                    final int _cursorIndexOfDisableDownload = a_2.e(_cursor, "disable_download");
                    final int _cursorIndexOfUploadAttachment = a_2.e(_cursor, "uploadattachment");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    final List<ShowButtonData> _result = new ArrayList<ShowButtonData>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext both advances and
                    // tells when the rows are exhausted.
                    while (_cursor.moveToNext()) {
                        final ShowButtonData _item;
                        final Long _tmpId;
                        // Every column is checked with isNull before it is read, because getLong
                        // and getInt return primitives and cannot report NULL. A NULL column
                        // therefore stays null in the entity instead of arriving as a number.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            // Only id and userid are read as 64-bit longs. Every other numeric
                            // column goes through getInt, so a stored value outside the int range
                            // does not round-trip.
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Integer _tmpBlockSender;
                        if (_cursor.isNull(_cursorIndexOfBlockSender)) {
                            _tmpBlockSender = null;
                        } else {
                            _tmpBlockSender = _cursor.getInt(_cursorIndexOfBlockSender);
                        }
                        final Integer _tmpObdetoPreview;
                        if (_cursor.isNull(_cursorIndexOfObdetoPreview)) {
                            _tmpObdetoPreview = null;
                        } else {
                            _tmpObdetoPreview = _cursor.getInt(_cursorIndexOfObdetoPreview);
                        }
                        final Integer _tmpSignature;
                        if (_cursor.isNull(_cursorIndexOfSignature)) {
                            _tmpSignature = null;
                        } else {
                            _tmpSignature = _cursor.getInt(_cursorIndexOfSignature);
                        }
                        final Integer _tmpObdetoShareInternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareInternal)) {
                            _tmpObdetoShareInternal = null;
                        } else {
                            _tmpObdetoShareInternal = _cursor.getInt(_cursorIndexOfObdetoShareInternal);
                        }
                        final Integer _tmpPreviewAttachment;
                        if (_cursor.isNull(_cursorIndexOfPreviewAttachment)) {
                            _tmpPreviewAttachment = null;
                        } else {
                            _tmpPreviewAttachment = _cursor.getInt(_cursorIndexOfPreviewAttachment);
                        }
                        final Integer _tmpSapaBlock;
                        if (_cursor.isNull(_cursorIndexOfSapaBlock)) {
                            _tmpSapaBlock = null;
                        } else {
                            _tmpSapaBlock = _cursor.getInt(_cursorIndexOfSapaBlock);
                        }
                        final Integer _tmpSharedMailboxIsHandler;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsHandler)) {
                            _tmpSharedMailboxIsHandler = null;
                        } else {
                            _tmpSharedMailboxIsHandler = _cursor.getInt(_cursorIndexOfSharedMailboxIsHandler);
                        }
                        // This column is read as a String to match the k1 binding at position 10.
                        // Reading it with getInt would lose the text.
                        final String _tmpIdProtectNotificationForAdmin;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForAdmin)) {
                            _tmpIdProtectNotificationForAdmin = null;
                        } else {
                            _tmpIdProtectNotificationForAdmin = _cursor.getString(_cursorIndexOfIdProtectNotificationForAdmin);
                        }
                        final Integer _tmpSharedMailboxMonitor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxMonitor)) {
                            _tmpSharedMailboxMonitor = null;
                        } else {
                            _tmpSharedMailboxMonitor = _cursor.getInt(_cursorIndexOfSharedMailboxMonitor);
                        }
                        final Integer _tmpObdetoUpload;
                        if (_cursor.isNull(_cursorIndexOfObdetoUpload)) {
                            _tmpObdetoUpload = null;
                        } else {
                            _tmpObdetoUpload = _cursor.getInt(_cursorIndexOfObdetoUpload);
                        }
                        final Integer _tmpSharedMailboxIsGrantor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsGrantor)) {
                            _tmpSharedMailboxIsGrantor = null;
                        } else {
                            _tmpSharedMailboxIsGrantor = _cursor.getInt(_cursorIndexOfSharedMailboxIsGrantor);
                        }
                        final Integer _tmpRbolChat;
                        if (_cursor.isNull(_cursorIndexOfRbolChat)) {
                            _tmpRbolChat = null;
                        } else {
                            _tmpRbolChat = _cursor.getInt(_cursorIndexOfRbolChat);
                        }
                        final Integer _tmpObdetoEdit;
                        if (_cursor.isNull(_cursorIndexOfObdetoEdit)) {
                            _tmpObdetoEdit = null;
                        } else {
                            _tmpObdetoEdit = _cursor.getInt(_cursorIndexOfObdetoEdit);
                        }
                        final Integer _tmpResetPassword;
                        if (_cursor.isNull(_cursorIndexOfResetPassword)) {
                            _tmpResetPassword = null;
                        } else {
                            _tmpResetPassword = _cursor.getInt(_cursorIndexOfResetPassword);
                        }
                        final Integer _tmpDownloadAttachment;
                        if (_cursor.isNull(_cursorIndexOfDownloadAttachment)) {
                            _tmpDownloadAttachment = null;
                        } else {
                            _tmpDownloadAttachment = _cursor.getInt(_cursorIndexOfDownloadAttachment);
                        }
                        final Integer _tmpRbolChatDownload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatDownload)) {
                            _tmpRbolChatDownload = null;
                        } else {
                            _tmpRbolChatDownload = _cursor.getInt(_cursorIndexOfRbolChatDownload);
                        }
                        final Integer _tmpConversation;
                        if (_cursor.isNull(_cursorIndexOfConversation)) {
                            _tmpConversation = null;
                        } else {
                            _tmpConversation = _cursor.getInt(_cursorIndexOfConversation);
                        }
                        final Integer _tmpChangePassword;
                        if (_cursor.isNull(_cursorIndexOfChangePassword)) {
                            _tmpChangePassword = null;
                        } else {
                            _tmpChangePassword = _cursor.getInt(_cursorIndexOfChangePassword);
                        }
                        final Integer _tmpSaveToObdeto;
                        if (_cursor.isNull(_cursorIndexOfSaveToObdeto)) {
                            _tmpSaveToObdeto = null;
                        } else {
                            _tmpSaveToObdeto = _cursor.getInt(_cursorIndexOfSaveToObdeto);
                        }
                        final Integer _tmpPullOtherMails;
                        if (_cursor.isNull(_cursorIndexOfPullOtherMails)) {
                            _tmpPullOtherMails = null;
                        } else {
                            _tmpPullOtherMails = _cursor.getInt(_cursorIndexOfPullOtherMails);
                        }
                        final Integer _tmpIdProtectNotificationForUser;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForUser)) {
                            _tmpIdProtectNotificationForUser = null;
                        } else {
                            _tmpIdProtectNotificationForUser = _cursor.getInt(_cursorIndexOfIdProtectNotificationForUser);
                        }
                        final Integer _tmpComposeBcc;
                        if (_cursor.isNull(_cursorIndexOfComposeBcc)) {
                            _tmpComposeBcc = null;
                        } else {
                            _tmpComposeBcc = _cursor.getInt(_cursorIndexOfComposeBcc);
                        }
                        final Integer _tmpSaveSentSmtp;
                        if (_cursor.isNull(_cursorIndexOfSaveSentSmtp)) {
                            _tmpSaveSentSmtp = null;
                        } else {
                            _tmpSaveSentSmtp = _cursor.getInt(_cursorIndexOfSaveSentSmtp);
                        }
                        final Integer _tmpObdeto;
                        if (_cursor.isNull(_cursorIndexOfObdeto)) {
                            _tmpObdeto = null;
                        } else {
                            _tmpObdeto = _cursor.getInt(_cursorIndexOfObdeto);
                        }
                        final Integer _tmpRbolChatUpload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatUpload)) {
                            _tmpRbolChatUpload = null;
                        } else {
                            _tmpRbolChatUpload = _cursor.getInt(_cursorIndexOfRbolChatUpload);
                        }
                        final Integer _tmpAutoForward;
                        if (_cursor.isNull(_cursorIndexOfAutoForward)) {
                            _tmpAutoForward = null;
                        } else {
                            _tmpAutoForward = _cursor.getInt(_cursorIndexOfAutoForward);
                        }
                        final Integer _tmpChat;
                        if (_cursor.isNull(_cursorIndexOfChat)) {
                            _tmpChat = null;
                        } else {
                            _tmpChat = _cursor.getInt(_cursorIndexOfChat);
                        }
                        final Integer _tmpIdProtectBypass;
                        if (_cursor.isNull(_cursorIndexOfIdProtectBypass)) {
                            _tmpIdProtectBypass = null;
                        } else {
                            _tmpIdProtectBypass = _cursor.getInt(_cursorIndexOfIdProtectBypass);
                        }
                        final Integer _tmpObdetoDownload;
                        if (_cursor.isNull(_cursorIndexOfObdetoDownload)) {
                            _tmpObdetoDownload = null;
                        } else {
                            _tmpObdetoDownload = _cursor.getInt(_cursorIndexOfObdetoDownload);
                        }
                        final Integer _tmpRbolIndividualChat;
                        if (_cursor.isNull(_cursorIndexOfRbolIndividualChat)) {
                            _tmpRbolIndividualChat = null;
                        } else {
                            _tmpRbolIndividualChat = _cursor.getInt(_cursorIndexOfRbolIndividualChat);
                        }
                        // privacypolicy-data is read as a String, matching the k1 binding at
                        // position 33.
                        final String _tmpPrivacyPolicyData;
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyData)) {
                            _tmpPrivacyPolicyData = null;
                        } else {
                            _tmpPrivacyPolicyData = _cursor.getString(_cursorIndexOfPrivacyPolicyData);
                        }
                        final Integer _tmpVacationReply;
                        if (_cursor.isNull(_cursorIndexOfVacationReply)) {
                            _tmpVacationReply = null;
                        } else {
                            _tmpVacationReply = _cursor.getInt(_cursorIndexOfVacationReply);
                        }
                        final Integer _tmpSaveDraft;
                        if (_cursor.isNull(_cursorIndexOfSaveDraft)) {
                            _tmpSaveDraft = null;
                        } else {
                            _tmpSaveDraft = _cursor.getInt(_cursorIndexOfSaveDraft);
                        }
                        final Integer _tmpRbolChatCreateGroup;
                        if (_cursor.isNull(_cursorIndexOfRbolChatCreateGroup)) {
                            _tmpRbolChatCreateGroup = null;
                        } else {
                            _tmpRbolChatCreateGroup = _cursor.getInt(_cursorIndexOfRbolChatCreateGroup);
                        }
                        final Integer _tmpObdetoShareExternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareExternal)) {
                            _tmpObdetoShareExternal = null;
                        } else {
                            _tmpObdetoShareExternal = _cursor.getInt(_cursorIndexOfObdetoShareExternal);
                        }
                        final Integer _tmpScreenshotMobileApp;
                        if (_cursor.isNull(_cursorIndexOfScreenshotMobileApp)) {
                            _tmpScreenshotMobileApp = null;
                        } else {
                            _tmpScreenshotMobileApp = _cursor.getInt(_cursorIndexOfScreenshotMobileApp);
                        }
                        final Integer _tmpOfficeOpenWebview;
                        if (_cursor.isNull(_cursorIndexOfOfficeOpenWebview)) {
                            _tmpOfficeOpenWebview = null;
                        } else {
                            _tmpOfficeOpenWebview = _cursor.getInt(_cursorIndexOfOfficeOpenWebview);
                        }
                        final Integer _tmpEnableSweepDelete;
                        if (_cursor.isNull(_cursorIndexOfEnableSweepDelete)) {
                            _tmpEnableSweepDelete = null;
                        } else {
                            _tmpEnableSweepDelete = _cursor.getInt(_cursorIndexOfEnableSweepDelete);
                        }
                        final Integer _tmpDisableDownload;
                        if (_cursor.isNull(_cursorIndexOfDisableDownload)) {
                            _tmpDisableDownload = null;
                        } else {
                            _tmpDisableDownload = _cursor.getInt(_cursorIndexOfDisableDownload);
                        }
                        final Integer _tmpUploadAttachment;
                        if (_cursor.isNull(_cursorIndexOfUploadAttachment)) {
                            _tmpUploadAttachment = null;
                        } else {
                            _tmpUploadAttachment = _cursor.getInt(_cursorIndexOfUploadAttachment);
                        }
                        // The 42 arguments are positional and must follow the ShowButtonData
                        // constructor's parameter order. Most are Integer, so swapping two
                        // neighbours still compiles but silently moves one flag's value into
                        // another.
                        _item = new ShowButtonData(_tmpId,_tmpUserId,_tmpBlockSender,_tmpObdetoPreview,_tmpSignature,_tmpObdetoShareInternal,_tmpPreviewAttachment,_tmpSapaBlock,_tmpSharedMailboxIsHandler,_tmpIdProtectNotificationForAdmin,_tmpSharedMailboxMonitor,_tmpObdetoUpload,_tmpSharedMailboxIsGrantor,_tmpRbolChat,_tmpObdetoEdit,_tmpResetPassword,_tmpDownloadAttachment,_tmpRbolChatDownload,_tmpConversation,_tmpChangePassword,_tmpSaveToObdeto,_tmpPullOtherMails,_tmpIdProtectNotificationForUser,_tmpComposeBcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolChatUpload,_tmpAutoForward,_tmpChat,_tmpIdProtectBypass,_tmpObdetoDownload,_tmpRbolIndividualChat,_tmpPrivacyPolicyData,_tmpVacationReply,_tmpSaveDraft,_tmpRbolChatCreateGroup,_tmpObdetoShareExternal,_tmpScreenshotMobileApp,_tmpOfficeOpenWebview,_tmpEnableSweepDelete,_tmpDisableDownload,_tmpUploadAttachment);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a getter or the
                    // constructor throws partway through the rows.
                    _cursor.close();
                }
            }

            // finalize runs only if and when the garbage collector reclaims this Callable. The
            // statement's i() is therefore not tied to any single query finishing, and the one
            // _statement serves every call() made on this Callable.
            @Override
            protected void finalize() {
                _statement.i();
            }
        });
    }

    /**
     * Despite the name, this returns the full rows, not a count. The Callable builds the same list
     * of ShowButtonData as getAll.
     */
    @Override
    public j_2 observeCount() {
        // Same query as getAll: all rows, no filter and no defined order.
        final String _sql = "SELECT * from ShowButtonTable";
        final t_2 _statement = t_2.c(_sql, 0);
        // Unlike getAll, the Callable is passed to j_2.j on its own, with no table-name array and
        // no database argument at this level.
        return j_2.j(new Callable<List<ShowButtonData>>() {
            @Override
            public List<ShowButtonData> call() {
                final Cursor _cursor = H3.b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfUserId = a_2.e(_cursor, "userid");
                    final int _cursorIndexOfBlockSender = a_2.e(_cursor, "blocksender");
                    final int _cursorIndexOfObdetoPreview = a_2.e(_cursor, "rcloudpreview");
                    final int _cursorIndexOfSignature = a_2.e(_cursor, "signature");
                    final int _cursorIndexOfObdetoShareInternal = a_2.e(_cursor, "rcloudshareinternal");
                    final int _cursorIndexOfPreviewAttachment = a_2.e(_cursor, "previewattachment");
                    final int _cursorIndexOfSapaBlock = a_2.e(_cursor, "sapablock");
                    final int _cursorIndexOfSharedMailboxIsHandler = a_2.e(_cursor, "sharedmailbox-ishandler");
                    final int _cursorIndexOfIdProtectNotificationForAdmin = a_2.e(_cursor, "idprotect-notification-for-admin");
                    final int _cursorIndexOfSharedMailboxMonitor = a_2.e(_cursor, "sharedmailbox_monitor");
                    final int _cursorIndexOfObdetoUpload = a_2.e(_cursor, "rcloudupload");
                    final int _cursorIndexOfSharedMailboxIsGrantor = a_2.e(_cursor, "sharedmailbox_isgrantor");
                    final int _cursorIndexOfRbolChat = a_2.e(_cursor, "rbolchat");
                    final int _cursorIndexOfObdetoEdit = a_2.e(_cursor, "rcloudedit");
                    final int _cursorIndexOfResetPassword = a_2.e(_cursor, "resetpassword");
                    final int _cursorIndexOfDownloadAttachment = a_2.e(_cursor, "downloadattachment");
                    final int _cursorIndexOfRbolChatDownload = a_2.e(_cursor, "rbolchatdownload");
                    final int _cursorIndexOfConversation = a_2.e(_cursor, "conversation");
                    final int _cursorIndexOfChangePassword = a_2.e(_cursor, "changepassword");
                    final int _cursorIndexOfSaveToObdeto = a_2.e(_cursor, "savetorcloud");
                    final int _cursorIndexOfPullOtherMails = a_2.e(_cursor, "pullothermails");
                    final int _cursorIndexOfIdProtectNotificationForUser = a_2.e(_cursor, "idprotect-notification-for-user");
                    final int _cursorIndexOfComposeBcc = a_2.e(_cursor, "composebcc");
                    final int _cursorIndexOfSaveSentSmtp = a_2.e(_cursor, "save-sent-smtp");
                    final int _cursorIndexOfObdeto = a_2.e(_cursor, "obdeto");
                    final int _cursorIndexOfRbolChatUpload = a_2.e(_cursor, "rbolchatupload");
                    final int _cursorIndexOfAutoForward = a_2.e(_cursor, "autoforward");
                    final int _cursorIndexOfChat = a_2.e(_cursor, "chat");
                    final int _cursorIndexOfIdProtectBypass = a_2.e(_cursor, "idprotectBypass");
                    final int _cursorIndexOfObdetoDownload = a_2.e(_cursor, "rclouddownload");
                    final int _cursorIndexOfRbolIndividualChat = a_2.e(_cursor, "rbolindividualchat");
                    final int _cursorIndexOfPrivacyPolicyData = a_2.e(_cursor, "privacypolicy-data");
                    final int _cursorIndexOfVacationReply = a_2.e(_cursor, "vacationreply");
                    final int _cursorIndexOfSaveDraft = a_2.e(_cursor, "savedraft");
                    final int _cursorIndexOfRbolChatCreateGroup = a_2.e(_cursor, "rbolchatcreategroup");
                    final int _cursorIndexOfObdetoShareExternal = a_2.e(_cursor, "rcloudshareexternal");
                    final int _cursorIndexOfScreenshotMobileApp = a_2.e(_cursor, "screenshot_mobileapp");
                    final int _cursorIndexOfOfficeOpenWebview = a_2.e(_cursor, "office_openwebview");
                    final int _cursorIndexOfEnableSweepDelete = a_2.e(_cursor, "enablesweepdelete");
                    final int _cursorIndexOfDisableDownload = a_2.e(_cursor, "disable_download");
                    final int _cursorIndexOfUploadAttachment = a_2.e(_cursor, "uploadattachment");
                    final List<ShowButtonData> _result = new ArrayList<ShowButtonData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ShowButtonData _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Integer _tmpBlockSender;
                        if (_cursor.isNull(_cursorIndexOfBlockSender)) {
                            _tmpBlockSender = null;
                        } else {
                            _tmpBlockSender = _cursor.getInt(_cursorIndexOfBlockSender);
                        }
                        final Integer _tmpObdetoPreview;
                        if (_cursor.isNull(_cursorIndexOfObdetoPreview)) {
                            _tmpObdetoPreview = null;
                        } else {
                            _tmpObdetoPreview = _cursor.getInt(_cursorIndexOfObdetoPreview);
                        }
                        final Integer _tmpSignature;
                        if (_cursor.isNull(_cursorIndexOfSignature)) {
                            _tmpSignature = null;
                        } else {
                            _tmpSignature = _cursor.getInt(_cursorIndexOfSignature);
                        }
                        final Integer _tmpObdetoShareInternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareInternal)) {
                            _tmpObdetoShareInternal = null;
                        } else {
                            _tmpObdetoShareInternal = _cursor.getInt(_cursorIndexOfObdetoShareInternal);
                        }
                        final Integer _tmpPreviewAttachment;
                        if (_cursor.isNull(_cursorIndexOfPreviewAttachment)) {
                            _tmpPreviewAttachment = null;
                        } else {
                            _tmpPreviewAttachment = _cursor.getInt(_cursorIndexOfPreviewAttachment);
                        }
                        final Integer _tmpSapaBlock;
                        if (_cursor.isNull(_cursorIndexOfSapaBlock)) {
                            _tmpSapaBlock = null;
                        } else {
                            _tmpSapaBlock = _cursor.getInt(_cursorIndexOfSapaBlock);
                        }
                        final Integer _tmpSharedMailboxIsHandler;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsHandler)) {
                            _tmpSharedMailboxIsHandler = null;
                        } else {
                            _tmpSharedMailboxIsHandler = _cursor.getInt(_cursorIndexOfSharedMailboxIsHandler);
                        }
                        final String _tmpIdProtectNotificationForAdmin;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForAdmin)) {
                            _tmpIdProtectNotificationForAdmin = null;
                        } else {
                            _tmpIdProtectNotificationForAdmin = _cursor.getString(_cursorIndexOfIdProtectNotificationForAdmin);
                        }
                        final Integer _tmpSharedMailboxMonitor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxMonitor)) {
                            _tmpSharedMailboxMonitor = null;
                        } else {
                            _tmpSharedMailboxMonitor = _cursor.getInt(_cursorIndexOfSharedMailboxMonitor);
                        }
                        final Integer _tmpObdetoUpload;
                        if (_cursor.isNull(_cursorIndexOfObdetoUpload)) {
                            _tmpObdetoUpload = null;
                        } else {
                            _tmpObdetoUpload = _cursor.getInt(_cursorIndexOfObdetoUpload);
                        }
                        final Integer _tmpSharedMailboxIsGrantor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsGrantor)) {
                            _tmpSharedMailboxIsGrantor = null;
                        } else {
                            _tmpSharedMailboxIsGrantor = _cursor.getInt(_cursorIndexOfSharedMailboxIsGrantor);
                        }
                        final Integer _tmpRbolChat;
                        if (_cursor.isNull(_cursorIndexOfRbolChat)) {
                            _tmpRbolChat = null;
                        } else {
                            _tmpRbolChat = _cursor.getInt(_cursorIndexOfRbolChat);
                        }
                        final Integer _tmpObdetoEdit;
                        if (_cursor.isNull(_cursorIndexOfObdetoEdit)) {
                            _tmpObdetoEdit = null;
                        } else {
                            _tmpObdetoEdit = _cursor.getInt(_cursorIndexOfObdetoEdit);
                        }
                        final Integer _tmpResetPassword;
                        if (_cursor.isNull(_cursorIndexOfResetPassword)) {
                            _tmpResetPassword = null;
                        } else {
                            _tmpResetPassword = _cursor.getInt(_cursorIndexOfResetPassword);
                        }
                        final Integer _tmpDownloadAttachment;
                        if (_cursor.isNull(_cursorIndexOfDownloadAttachment)) {
                            _tmpDownloadAttachment = null;
                        } else {
                            _tmpDownloadAttachment = _cursor.getInt(_cursorIndexOfDownloadAttachment);
                        }
                        final Integer _tmpRbolChatDownload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatDownload)) {
                            _tmpRbolChatDownload = null;
                        } else {
                            _tmpRbolChatDownload = _cursor.getInt(_cursorIndexOfRbolChatDownload);
                        }
                        final Integer _tmpConversation;
                        if (_cursor.isNull(_cursorIndexOfConversation)) {
                            _tmpConversation = null;
                        } else {
                            _tmpConversation = _cursor.getInt(_cursorIndexOfConversation);
                        }
                        final Integer _tmpChangePassword;
                        if (_cursor.isNull(_cursorIndexOfChangePassword)) {
                            _tmpChangePassword = null;
                        } else {
                            _tmpChangePassword = _cursor.getInt(_cursorIndexOfChangePassword);
                        }
                        final Integer _tmpSaveToObdeto;
                        if (_cursor.isNull(_cursorIndexOfSaveToObdeto)) {
                            _tmpSaveToObdeto = null;
                        } else {
                            _tmpSaveToObdeto = _cursor.getInt(_cursorIndexOfSaveToObdeto);
                        }
                        final Integer _tmpPullOtherMails;
                        if (_cursor.isNull(_cursorIndexOfPullOtherMails)) {
                            _tmpPullOtherMails = null;
                        } else {
                            _tmpPullOtherMails = _cursor.getInt(_cursorIndexOfPullOtherMails);
                        }
                        final Integer _tmpIdProtectNotificationForUser;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForUser)) {
                            _tmpIdProtectNotificationForUser = null;
                        } else {
                            _tmpIdProtectNotificationForUser = _cursor.getInt(_cursorIndexOfIdProtectNotificationForUser);
                        }
                        final Integer _tmpComposeBcc;
                        if (_cursor.isNull(_cursorIndexOfComposeBcc)) {
                            _tmpComposeBcc = null;
                        } else {
                            _tmpComposeBcc = _cursor.getInt(_cursorIndexOfComposeBcc);
                        }
                        final Integer _tmpSaveSentSmtp;
                        if (_cursor.isNull(_cursorIndexOfSaveSentSmtp)) {
                            _tmpSaveSentSmtp = null;
                        } else {
                            _tmpSaveSentSmtp = _cursor.getInt(_cursorIndexOfSaveSentSmtp);
                        }
                        final Integer _tmpObdeto;
                        if (_cursor.isNull(_cursorIndexOfObdeto)) {
                            _tmpObdeto = null;
                        } else {
                            _tmpObdeto = _cursor.getInt(_cursorIndexOfObdeto);
                        }
                        final Integer _tmpRbolChatUpload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatUpload)) {
                            _tmpRbolChatUpload = null;
                        } else {
                            _tmpRbolChatUpload = _cursor.getInt(_cursorIndexOfRbolChatUpload);
                        }
                        final Integer _tmpAutoForward;
                        if (_cursor.isNull(_cursorIndexOfAutoForward)) {
                            _tmpAutoForward = null;
                        } else {
                            _tmpAutoForward = _cursor.getInt(_cursorIndexOfAutoForward);
                        }
                        final Integer _tmpChat;
                        if (_cursor.isNull(_cursorIndexOfChat)) {
                            _tmpChat = null;
                        } else {
                            _tmpChat = _cursor.getInt(_cursorIndexOfChat);
                        }
                        final Integer _tmpIdProtectBypass;
                        if (_cursor.isNull(_cursorIndexOfIdProtectBypass)) {
                            _tmpIdProtectBypass = null;
                        } else {
                            _tmpIdProtectBypass = _cursor.getInt(_cursorIndexOfIdProtectBypass);
                        }
                        final Integer _tmpObdetoDownload;
                        if (_cursor.isNull(_cursorIndexOfObdetoDownload)) {
                            _tmpObdetoDownload = null;
                        } else {
                            _tmpObdetoDownload = _cursor.getInt(_cursorIndexOfObdetoDownload);
                        }
                        final Integer _tmpRbolIndividualChat;
                        if (_cursor.isNull(_cursorIndexOfRbolIndividualChat)) {
                            _tmpRbolIndividualChat = null;
                        } else {
                            _tmpRbolIndividualChat = _cursor.getInt(_cursorIndexOfRbolIndividualChat);
                        }
                        final String _tmpPrivacyPolicyData;
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyData)) {
                            _tmpPrivacyPolicyData = null;
                        } else {
                            _tmpPrivacyPolicyData = _cursor.getString(_cursorIndexOfPrivacyPolicyData);
                        }
                        final Integer _tmpVacationReply;
                        if (_cursor.isNull(_cursorIndexOfVacationReply)) {
                            _tmpVacationReply = null;
                        } else {
                            _tmpVacationReply = _cursor.getInt(_cursorIndexOfVacationReply);
                        }
                        final Integer _tmpSaveDraft;
                        if (_cursor.isNull(_cursorIndexOfSaveDraft)) {
                            _tmpSaveDraft = null;
                        } else {
                            _tmpSaveDraft = _cursor.getInt(_cursorIndexOfSaveDraft);
                        }
                        final Integer _tmpRbolChatCreateGroup;
                        if (_cursor.isNull(_cursorIndexOfRbolChatCreateGroup)) {
                            _tmpRbolChatCreateGroup = null;
                        } else {
                            _tmpRbolChatCreateGroup = _cursor.getInt(_cursorIndexOfRbolChatCreateGroup);
                        }
                        final Integer _tmpObdetoShareExternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareExternal)) {
                            _tmpObdetoShareExternal = null;
                        } else {
                            _tmpObdetoShareExternal = _cursor.getInt(_cursorIndexOfObdetoShareExternal);
                        }
                        final Integer _tmpScreenshotMobileApp;
                        if (_cursor.isNull(_cursorIndexOfScreenshotMobileApp)) {
                            _tmpScreenshotMobileApp = null;
                        } else {
                            _tmpScreenshotMobileApp = _cursor.getInt(_cursorIndexOfScreenshotMobileApp);
                        }
                        final Integer _tmpOfficeOpenWebview;
                        if (_cursor.isNull(_cursorIndexOfOfficeOpenWebview)) {
                            _tmpOfficeOpenWebview = null;
                        } else {
                            _tmpOfficeOpenWebview = _cursor.getInt(_cursorIndexOfOfficeOpenWebview);
                        }
                        final Integer _tmpEnableSweepDelete;
                        if (_cursor.isNull(_cursorIndexOfEnableSweepDelete)) {
                            _tmpEnableSweepDelete = null;
                        } else {
                            _tmpEnableSweepDelete = _cursor.getInt(_cursorIndexOfEnableSweepDelete);
                        }
                        final Integer _tmpDisableDownload;
                        if (_cursor.isNull(_cursorIndexOfDisableDownload)) {
                            _tmpDisableDownload = null;
                        } else {
                            _tmpDisableDownload = _cursor.getInt(_cursorIndexOfDisableDownload);
                        }
                        final Integer _tmpUploadAttachment;
                        if (_cursor.isNull(_cursorIndexOfUploadAttachment)) {
                            _tmpUploadAttachment = null;
                        } else {
                            _tmpUploadAttachment = _cursor.getInt(_cursorIndexOfUploadAttachment);
                        }
                        _item = new ShowButtonData(_tmpId,_tmpUserId,_tmpBlockSender,_tmpObdetoPreview,_tmpSignature,_tmpObdetoShareInternal,_tmpPreviewAttachment,_tmpSapaBlock,_tmpSharedMailboxIsHandler,_tmpIdProtectNotificationForAdmin,_tmpSharedMailboxMonitor,_tmpObdetoUpload,_tmpSharedMailboxIsGrantor,_tmpRbolChat,_tmpObdetoEdit,_tmpResetPassword,_tmpDownloadAttachment,_tmpRbolChatDownload,_tmpConversation,_tmpChangePassword,_tmpSaveToObdeto,_tmpPullOtherMails,_tmpIdProtectNotificationForUser,_tmpComposeBcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolChatUpload,_tmpAutoForward,_tmpChat,_tmpIdProtectBypass,_tmpObdetoDownload,_tmpRbolIndividualChat,_tmpPrivacyPolicyData,_tmpVacationReply,_tmpSaveDraft,_tmpRbolChatCreateGroup,_tmpObdetoShareExternal,_tmpScreenshotMobileApp,_tmpOfficeOpenWebview,_tmpEnableSweepDelete,_tmpDisableDownload,_tmpUploadAttachment);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.i();
            }
        });
    }

    /**
     * Returns the shared immutable list from Collections: adding to it throws
     * UnsupportedOperationException. The raw List type also means callers receive no element-type
     * checking.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
