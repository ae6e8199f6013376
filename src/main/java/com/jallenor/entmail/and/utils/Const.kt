/*
 * Holds fixed strings and numbers in nested classes whose companion objects carry them, so each is
 * read as Const.Group.NAME. The groups cover stored-setting names, folder names in server and
 * display form, action and status words, calendar keys, notification channel data, login messages,
 * relative directory paths and two web addresses. Almost every value is a compile-time const.
 * SAML_DEVICE_TYPE comes from a call to isFreeMail(), and FORGOT_PASSWORD_URL is built from it, so
 * both are plain vals.
 */
package com.jallenor.entmail.and.utils

import com.jallenor.entmail.and.utils.extensions.isFreeMail

class Const {
    companion object {
        const val DATABASE_NAME = "app.db"
        /**
         * Every DirectoryPath constant is built from this, so each path ends with "/" and a file
         * name can be appended directly.
         */
        const val FILE_SEPERATOR = "/"
        const val APP_NAME = "RediffMail"
        const val PROMAIL_APPLICATION_ID = "com.jallenor.entmail.and"
        const val FREEMAIL_APPLICATION_ID = "com.jallenor.mail.and"
        /**
         * This is always built from FREEMAIL_APPLICATION_ID, giving
         * "com.jallenor.mail.and.fileprovider", whichever application id is running.
         */
        const val FILE_PROVIDER_AUTHORITY = FREEMAIL_APPLICATION_ID + ".fileprovider"

        /**
         * A val, not a const, because isFreeMail() is a call. It runs once when the companion
         * object is first used, giving "KOTLIN" when it returns true and "KOTLIN-PRO" otherwise,
         * and the value then stays fixed for the process.
         */
        val SAML_DEVICE_TYPE = if (isFreeMail()) "KOTLIN" else "KOTLIN-PRO"
    }

    /**
     * Each value is a lookup name. If these name saved entries, changing a string loses whatever
     * was saved under the old one, while renaming only the constant keeps it.
     */
    class Preferences {
        companion object {

            const val TYPE_FCM = "type_fcm"
            const val TYPE_SETTINGS = "type_settings"
            const val TYPE_INIT_STATIC_VARIABLE = "type_init_static_variable"
            const val TYPE_EULA = "type_eula"
            const val TYPE_UPGRADE_1 = "type_upgrade_1"
            const val TYPE_UPGRADE_2 = "type_upgrade_2"
            /**
             * These two values differ only in the "_1" suffix; giving them the same value would
             * make them name one entry.
             */
            const val KEY_CONTACT_API_SYNC_ON_APP_UPDATE_1 = "contact_api_sync_on_app_update_1"
            const val KEY_CONTACT_API_SYNC_ON_APP_UPDATE = "contact_api_sync_on_app_update"
            const val KEY_UPGRADE_1 = "key_upgrade_1"
            const val KEY_UPGRADE_2 = "key_upgrade_2"
            const val KEY_CONTACT_API_SYNC_TIME = "contact_api_sync_time"
            const val KEY_REFRESH_LIST = "key_refresh_list"
            const val KEY_FCM_TOKEN = "fcm_token"
            const val KEY_IS_TOKEN_SENT = "is_token_sent"
            const val KEY_PREFETCH_SETTING = "key_prefetch_setting"
            const val KEY_SHOW_NOTIFICATION_SETTING = "key_show_notification_setting"
            const val KEY_INIT_EMAIL = "init_email"
            const val KEY_INIT_OLS = "init_ols"
            const val KEY_INIT_ELS = "init_els"
            const val KEY_INIT_OBDETO = "init_obdeto"
            const val KEY_INIT_RBOL_FLAG = "init_obdeto_flag"
            const val KEY_INIT_SCREENSHOT_FLAG = "init_screenshot"
            const val KEY_INIT_COOKIE_MAP = "init_cookie_map"
            const val KEY_INIT_UPDATED_BASE_URL = "init_updated_base_url"
            const val KEY_INIT_DEVICE_ID = "init_device_id"
            const val KEY_INIT_USER_ID = "init_userid"

            const val KEY_EULA_READ = "key_eula_read"
        }
    }

    /**
     * These are folder names as the API constants spell them. Most equal the MailFolder labels,
     * but the sent folder is "Sent_messages" here and "Sent Items" there, so the two sets cannot
     * stand in for each other.
     */
    class ApiParameters {
        companion object {
            const val TYPE_API_MAIL_FILTER_INBOX = "Inbox"
            const val TYPE_API_MAIL_FILTER_SENT = "Sent_messages"
            const val TYPE_API_MAIL_FILTER_JUNK = "Junk"
            const val TYPE_API_MAIL_FILTER_TRASH = "Trash"
            const val TYPE_API_MAIL_FILTER_OUTBOX = "Outbox"
            const val TYPE_API_MAIL_FILTER_DRAFT = "Drafts"
            const val TYPE_API_MAIL_FILTER_FLAGGED = "Flagged mails"

            const val TYPE_ATTACHMENT_REMOVE = "remove"

            const val TYPE_API_MAIL_SHARED_MAILBOX = "shared_mailbox"
        }
    }

    class ApiStatus {
        companion object {
            const val ACTION_SEND_MAIL_SUCCESS = "send mail"

            const val ACTION_MARK_READ_STATUS = "markread"

            const val ACTION_MARK_READ_STATUS_BTN = "mark"

            /**
             * The pro and free button names hold the same text, "Move", so a comparison by value
             * cannot tell which one was used.
             */
            const val BTN_NAME1_PRO_MAIL = "Move"

            const val BTN_NAME1_FREE_MAIL = "Move"
            const val ACTION_MOVE_MAIL = "move"
            const val ACTION_WRITE_MAIL = "writemail"
            const val ACTION_REPORT_SPAM = "spam"
            const val ACTION_REPORT_SAFE = "notspam"
            /**
             * Shares the value "sendmail" with MODE_COMPOSE_MAIL_SEND, so a check against either
             * one matches both.
             */
            const val ACTION_COMPOSE_MAIL_SEND_MAIL = "sendmail"
            const val MODE_COMPOSE_MAIL_SEND = "sendmail"
            const val ACTION_COMPOSE_MAIL_DRAFT = "draft"
            const val ACTION_COMPOSE_MAIL_AUTO_DRAFT = "autodraft"
            /**
             * Differs from MODE_COMPOSE_MAIL_DRAFT only by the space: "save draft" versus
             * "savedraft".
             */
            const val ACTION_SEND_MAIL_SAVE_DRAFT = "save draft"
            const val MODE_COMPOSE_MAIL_DRAFT = "savedraft"

            /**
             * Comparing with == is exact and case-sensitive, so "Success" matches neither value;
             * LoginError.TYPE_ERROR_STATUS holds the same "failure" text.
             */
            const val TYPE_MAIL_API_SUCCESS = "success"
            const val TYPE_MAIL_API_FAIL = "failure"

            const val REASON_INVALID_SESSION = "invalid_session"
        }
    }

    class AttachmentDownload {
        companion object {
            const val ATTACHMENT_DOWNLOAD = "download"
            const val ATTACHMENT_PREVIEW = "preview"
            const val ATTACHMENT_OBDETO_DOWNLOAD = "obdeto"
        }
    }

    /**
     * Labels match only as whole strings, so spacing and case count: "Show More folders" and "Hide
     * More folders" differ only in their second word. Bulk has no counterpart among the
     * ApiParameters names.
     */
    class MailFolder {
        companion object {
            const val TYPE_FOLDER_MAIL_WRITE = "Write"

            const val TYPE_FOLDER_READ_MAIL = "Read"
            const val TYPE_FOLDER_MAIL_INBOX = "Inbox"

            const val TYPE_FOLDER_MAIL_SHOW_MORE = "Show More folders"
            const val TYPE_FOLDER_MAIL_HIDE_MORE = "Hide More folders"

            const val TYPE_FOLDER_MAIL_SENT = "Sent Items"

            const val TYPE_FOLDER_MAIL_OUTBOX = "Outbox"

            const val TYPE_FOLDER_MAIL_BULK = "Bulk"
            const val TYPE_FOLDER_MAIL_JUNK = "Junk"
            const val TYPE_FOLDER_MAIL_DRAFT = "Drafts"
            const val TYPE_FOLDER_FLAGGED_MAILS = "Flagged mails"
            const val TYPE_FOLDER_MAIL_TRASH = "Trash"
            const val TYPE_FOLDER_MAIL_DOWNLOAD = "Download"


            const val TYPE_FOLDER_MAIL_SEARCH = "Search"

            const val TYPE_FOLDER_MAIL_CALENDAR = "Calendar"

            const val TYPE_FOLDER_MAIL_CALENDAR_MY_CALENDAR = "My Calendar"
            const val TYPE_FOLDER_MAIL_CALENDAR_SHARE_WITH_ME = "Shared with me"
            const val TYPE_FOLDER_MAIL_CALENDAR_SHARE_BY_ME = "Shared by me"

            const val TYPE_FOLDER_MAIL_OBDETO = "ObdeTo"


            const val TYPE_FOLDER_MAIL_SETTINGS = "Settings"

            const val TYPE_FOLDER_MAIL_ADD = "Add new folders"
            const val TYPE_FOLDER_MAIL_HELP = "Help"
            const val TYPE_FOLDER_MAIL_ABOUT = "About App"
            const val TYPE_FOLDER_MAIL_LOG_OUT = "Sign Out"
            const val TYPE_FOLDER_SHARED_MAILBOX ="Shared mailbox"
        }
    }

    class ObdeToFolder {
        companion object {
            /**
             * ObdeTo ids 1 and 2 must not collide with each other.
             */
            const val ID_SHARED_BY_ME: Long = 1
            const val ID_SHARED_WITH_ME: Long = 2
        }
    }


    class ObdeToError {
        companion object {
            const val ERR_DELETE = "Delete failed, Please try again."
        }
    }

    class ObdeToFilter {
        companion object {
            const val FILTER_DOCUMENTS = "Documents"
            const val FILTER_MUSIC = "Music"
            const val FILTER_PHOTO = "Photo"
            const val FILTER_OTHERS = "Others"
            const val FILTER_VIDEOS = "Video"
        }
    }

    class BroadCastFilter {
        companion object {
            const val BROADCAST_MOVE_MAIL = "BROADCAST_MOVE_MAIL"
            const val BROADCAST_MARK_READ_MAIL = "BROADCAST_MARK_READ_MAIL"
        }
    }

    class CalendarEvent {
        companion object {

            /**
             * Each key's value equals its own name, which keeps all ten keys distinct from one
             * another.
             */
            const val SHARE_CALENDAR_PERMISSION = "SHARE_CALENDAR_PERMISSION"
            const val IS_SHARED_CALENDAR = "IS_SHARED_CALENDAR"
            const val SHARED_CALENDAR_EMAIL = "SHARED_CALENDAR_EMAIL"
            const val EVENT_ID = "EVENT_ID"
            const val EVENT_IS_RECURRING = "EVENT_IS_RECURRING"
            const val EVENT_START_DAY = "EVENT_START_DAY"
            const val EVENT_EDIT = "EVENT_EDIT"
            const val EVENT_ALL_DAY = "EVENT_ALL_DAY"
            const val EVENT_TITLE = "EVENT_TITLE"
            const val EVENT_ENTIRE_SERIES = "EVENT_ENTIRE_SERIES"


            const val EVENT_MODE_ADD = "add"
            const val EVENT_MODE_EDIT = "edit"

            const val MY_CALENDAR = "My Calendar"

            /**
             * The read-write value joins two words with a comma and no space, "Read,Write". The
             * share dialog's spinner labels come from string resources, not from these two
             * constants.
             */
            const val SHARE_PERMISSION_READ = "Read"
            const val SHARE_PERMISSION_READ_WRITE = "Read,Write"

        }
    }

    class Notification {
        companion object {
            const val NOTIFICATION_NAME_MAIL = "Mail"
            const val NOTIFICATION_DESC_MAIL = "incoming mail"
            /**
             * The ids 4 and 11 differ, so a mail notification and a calendar notification do not
             * replace each other; the system channel has a name and a description here but no id.
             */
            const val NOTIFICATION_ID_MAIL = 4


            const val NOTIFICATION_NAME_SYSTEM = "system"
            const val NOTIFICATION_DESC_SYSTEM = "Download progress"
            const val NOTIFICATION_NAME_CALENDAR = "calendar"
            const val NOTIFICATION_DESC_CALENDAR = "Calendar"
            const val NOTIFICATION_ID_CALENDAR = 11
        }
    }

    class LoginError {
        companion object {
            const val TYPE_ERROR_EMAIL_EMPTY = "Email is required"
            const val TYPE_ERROR_VALID_EMAIL = "Enter a valid email"
            const val TYPE_ERROR_PASSWORD_EMPTY = "Password is required"
            const val TYPE_ERROR_VALID_PASSWORD = "Password must contain at least 8 characters"
            const val TYPE_ERROR_STATUS = "failure"

            /**
             * Three distinct ints, 0, 1 and 2; any new kind needs a value not already used here.
             */
            const val TYPE_EMAIL = 0
            const val TYPE_PASSWORD = 1
            const val TYPE_SERVER_CREDENTIAL = 2
        }
    }

    class DirectoryPath {
        companion object {
            /**
             * Every path is relative, with no leading "/", and ends with the separator. For
             * example, DIR_DOC is DIR_ROOT followed by "mail/attachment/doc/", and DIR_CACHE_TEMP
             * is DIR_ROOT followed by "mail/temp/cache/".
             */
            const val DIR_ROOT = "rediffmail" + FILE_SEPERATOR
            const val DIR_DOWNLOAD = DIR_ROOT + "downloads" + FILE_SEPERATOR
            const val DIR_APP_DATA = DIR_ROOT + "mail" + FILE_SEPERATOR + "appData" + FILE_SEPERATOR
            const val DIR_APP_DATA_NON_THREAD = DIR_APP_DATA + "nothread" + FILE_SEPERATOR
            const val DIR_ATTACHMENT = DIR_ROOT + "mail" + FILE_SEPERATOR + "attachment" + FILE_SEPERATOR
            const val DIR_DOC = DIR_ATTACHMENT + "doc" + FILE_SEPERATOR
            const val DIR_CACHE_TEMP = DIR_ROOT + "mail" + FILE_SEPERATOR + "temp" + FILE_SEPERATOR + "cache"+ FILE_SEPERATOR
            const val DIR_OBDETO_DOWNLOAD = DIR_ROOT + "obdeto" + FILE_SEPERATOR + "downloads" + FILE_SEPERATOR

            const val DIR_LOGGER_DIR = DIR_ROOT + "logger" + FILE_SEPERATOR
        }
    }

    class ApiContract {
        companion object {
            const val SIGNUP_URL = "https://register.jallenor.com/register/register.php?FormName=user_details&platform=NGmobile_android"
            /**
             * Embeds SAML_DEVICE_TYPE, so the platform parameter reads KOTLIN or KOTLIN-PRO. The
             * value ends with an empty email parameter, and the address is appended after it.
             */
            val FORGOT_PASSWORD_URL = "https://mail.jallenor.com/action/forgotpwd?platform=$SAML_DEVICE_TYPE&email="
        }
    }

}
