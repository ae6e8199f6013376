// Stand-in for the remote mail API (part of the API stand-in server).
package stubs.server;

import stubs.server.ApiServer.Part;
import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Req;
import stubs.server.Store.Att;
import stubs.server.Store.Contact;
import stubs.server.Store.Folder;
import stubs.server.Store.Mail;
import stubs.server.Store.SharedBox;
import stubs.server.Store.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.ApiServer.obj;

/**
 * Stand-in for the remote mail API: sign-in, folders, mail lists, reading, sending, drafts, moves,
 * flags, spam, search, sync, compose uploads and attachment downloads, address book, global
 * address book, signature, profile and password, shared mailboxes and push registration.
 */
final class MailApi {
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+");
    private static final Pattern REMOTE_IMAGE = Pattern.compile("(<img\\b[^>]*?\\s)src=(?=[\"']?https?:)", Pattern.CASE_INSENSITIVE);
    private static final DateTimeFormatter RFC = DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
    private static final int MIN_PASSWORD = 8;
    /** The attachment and drive file types the preview links open in the app's web view (text and CSV are turned into pages: preview()). */
    static final String PREVIEW_TYPES = ".txt,.csv,.doc,.docx,.xls,.xlsx,.ppt,.pptx,.pdf";

    private final Store s;

    MailApi(Store store) {
        this.s = store;
    }

    // ---- sign-in ----

    Reply login(Req r) {
        User u = s.user(r.get("username"));
        if (u == null || !u.password.equals(r.get("passwd"))) {
            return Reply.json(obj("rmail", obj("status", "failure", "action", "login",
                    "msg", "Incorrect email id or password")));
        }
        if (u.twoFA) {
            // The session waits for the one-time code texted to the user's mobile, entered on the twoFAUrl page.
            Store.Pending p = new Store.Pending();
            p.user = u;
            p.code = s.code(6, "0123456789");
            String token = s.token();
            s.pending.put(token, p);
            s.text(u.mobile, "Your sign-in code is " + p.code);
            return Reply.json(obj("rmail", obj("Rl", u.email, "Rm", u.name, "versionupdate", "0", "twoFA", "1",
                    "twoFAUrl", r.base() + "twofa/verify?token=" + token)));
        }
        return signedIn(r, u, Reply::json);
    }

    /** A new session for the user: the sign-in answer (no "status": the client treats a present status as failure) and its cookies. */
    private Reply signedIn(Req r, User u, java.util.function.Function<Object, Reply> as) {
        Store.Session ss = s.newSession(u);
        String host = r.hostName();
        Map<String, Object> detail = obj("els", ss.els, "ols", ss.ols, "Rl", u.email, "Rdom", host, "Rsc", ss.rsc,
                "Rm", u.name, "Rh", host, "accounttype", isGrantor(u) ? "2" : "1", "versionupdate", "0",
                "twoFA", "0", "cloud2html", PREVIEW_TYPES, "chpass_webview_url", r.base() + "account/password",
                "profile_update_webview_url", r.base() + "account/profile", "show_button", buttons(u));
        return as.apply(obj("rmail", detail)).cookie("els", ss.els).cookie("ols", ss.ols).cookie("Rl", u.email)
                .cookie("Rdom", host).cookie("Rsc", ss.rsc).cookie("Rm", u.name);
    }

    /** Domains of the seed's samlDomains sign in at the identity provider's page; others use the password. */
    Reply samlDomain(Req r) {
        String domain = r.get("saml_domain").trim().toLowerCase(Locale.ROOT);
        String provider = s.samlDomains.get(domain);
        if (provider == null) {
            return Reply.json(obj("rmail", obj("status", "failure", "action", "checksamldomain", "type", "password",
                    "provider", "", "url", "", "message", domain + " does not use single sign-on")));
        }
        return Reply.json(obj("rmail", obj("status", "success", "action", "checksamldomain", "type", "saml",
                "provider", provider, "url", r.base() + "saml/sso?domain=" + enc(domain) + "&user=" + enc(r.get("user")))));
    }

    /** The identity provider's sign-in page for a single sign-on domain; a right password ends in the sign-in answer. */
    Reply samlSignIn(Req r) {
        String domain = r.get("domain").toLowerCase(Locale.ROOT);
        String provider = s.samlDomains.get(domain);
        if (provider == null) return Reply.status(404, "no single sign-on for " + domain);
        String error = "";
        if (r.method.equals("POST")) {
            User u = s.user(r.get("username"));
            if (u != null && u.email.endsWith("@" + domain) && u.password.equals(r.get("passwd"))) {
                return signedIn(r, u, json -> Reply.result("Signed in", json));
            }
            error = "<p>Incorrect email id or password</p>";
        }
        return Reply.page(provider, error + "<form method=\"post\" action=\"sso\"><input type=\"hidden\" name=\"domain\" value=\""
                + ApiServer.esc(domain) + "\"><input name=\"username\" value=\"" + ApiServer.esc(r.get("user").isEmpty()
                ? r.get("username") : r.get("user")) + "\"><input type=\"password\" name=\"passwd\"><button>Sign in</button></form>");
    }

    /** The page at twoFAUrl: the code texted at sign-in completes it; three wrong codes end it. */
    Reply secondFactor(Req r) {
        Store.Pending p = s.pending.get(r.get("token"));
        if (p == null) return Reply.result("Sign in again", obj("rmail", obj("status", "failure", "msg", "This sign-in has expired, sign in again")));
        String error = "";
        if (r.p.containsKey("otp")) {
            if (p.code.equals(r.get("otp").trim())) {
                s.pending.remove(r.get("token"));
                return signedIn(r, p.user, json -> Reply.result("Signed in", json));
            }
            if (++p.tries >= 3) {
                s.pending.remove(r.get("token"));
                return Reply.result("Sign in again", obj("rmail", obj("status", "failure", "msg", "Too many wrong codes, sign in again")));
            }
            error = "<p>The code is not correct</p>";
        }
        String mobile = p.user.mobile;
        return Reply.page("Two-step verification", error + "<p>Enter the code sent to your mobile ending "
                + ApiServer.esc(mobile.substring(Math.max(0, mobile.length() - 4))) + "</p><form method=\"post\" action=\"verify\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + ApiServer.esc(r.get("token")) + "\">"
                + "<input name=\"otp\" inputmode=\"numeric\"><button>Verify</button></form>");
    }

    /** The change-password and profile pages of chpass_webview_url and profile_update_webview_url; a change is posted back as code 200. */
    Reply accountPage(Req r, String name) {
        User u = r.user;
        String error = "";
        if (name.equals("password")) {
            if (r.method.equals("POST")) {
                String broken = passwordChange(u, r.get("oldpasswd"), r.get("newpasswd"), r.get("newpasswd1"));
                if (broken == null) return Reply.result("Password changed", obj("code", 200, "message", "Password changed"));
                error = "<p>" + ApiServer.esc(broken) + "</p>";
            }
            StringBuilder rules = new StringBuilder("<ul>");
            for (String rule : rules()) rules.append("<li>").append(ApiServer.esc(rule)).append("</li>");
            return Reply.page("Change password", error + rules + "</ul><form method=\"post\" action=\"password\">"
                    + "<input type=\"password\" name=\"oldpasswd\"><input type=\"password\" name=\"newpasswd\">"
                    + "<input type=\"password\" name=\"newpasswd1\"><button>Change</button></form>");
        }
        if (!name.equals("profile")) return Reply.status(404, "no such page: account/" + name);
        if (r.method.equals("POST")) {
            if (!u.password.equals(r.get("passwd"))) error = "<p>The password is not correct</p>";
            else if (!r.get("alternateEmail").isEmpty() && emails(r.get("alternateEmail")).isEmpty()) {
                error = "<p>The alternate email id is not valid</p>";
            } else {
                u.alternateEmail = r.get("alternateEmail");
                u.mobile = r.get("mobile");
                u.city = r.get("city");
                return Reply.result("Profile updated", obj("code", 200, "message", "Profile updated"));
            }
        }
        return Reply.page("Profile", error + "<form method=\"post\" action=\"profile\">"
                + "<input name=\"alternateEmail\" value=\"" + ApiServer.esc(u.alternateEmail) + "\">"
                + "<input name=\"mobile\" value=\"" + ApiServer.esc(u.mobile) + "\">"
                + "<input name=\"city\" value=\"" + ApiServer.esc(u.city) + "\">"
                + "<input type=\"password\" name=\"passwd\"><button>Save</button></form>");
    }

    /** The captcha image of ajaxprism/displayimage: new characters for the session, drawn as text, and their key as a cookie. */
    private Reply captcha(Req r) {
        r.session.captcha = s.code(5, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        Reply img = new Reply();
        img.type = "image/svg+xml";
        img.body = ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"140\" height=\"44\"><rect width=\"140\" height=\"44\" fill=\"#eeeeee\"/>"
                + "<text x=\"14\" y=\"31\" font-family=\"monospace\" font-size=\"26\" fill=\"#222222\">" + r.session.captcha
                + "</text></svg>").getBytes(StandardCharsets.UTF_8);
        return img.cookie("ckey", s.token());
    }

    /** Null when the session was shown no captcha or the typed characters match it; each answer uses the captcha up. */
    private String captchaRefused(Req r) {
        String shown = r.session.captcha;
        r.session.captcha = null;
        return shown == null || shown.equalsIgnoreCase(r.get("imagetext").trim()) ? null : "The characters typed do not match the image";
    }

    Reply rns(Req r) {
        Map<?, ?> input;
        try {
            input = ApiServer.GSON.fromJson(r.get("input"), Map.class);
        } catch (RuntimeException e) {
            return Reply.status(400, "input is not JSON");
        }
        if (input == null || input.get("notification_service_user_uuid") == null) return Reply.status(400, "no token");
        User u = r.user != null ? r.user : s.user(String.valueOf(input.get("app_user_uuid")));
        if (u == null) return Reply.status(401, "unknown app_user_uuid");
        String token = String.valueOf(input.get("notification_service_user_uuid"));
        if ("unsub".equals(input.get("action"))) u.pushTokens.remove(token);
        else u.pushTokens.add(token);
        return Reply.json(obj("status", "success", "tokens", u.pushTokens.size()));
    }

    Reply rooms(Req r) {
        return Reply.json(obj("conv", obj("status", "success", "action", "getroom", "login", r.user.email,
                "session_id", r.session.rsc, "rooms", List.of(obj("room_id", r.user.email.split("@")[0], "room_name",
                        r.user.name + " (personal room)", "room_owner", r.user.email, "room_type", "personal",
                        "room_has_password", "0", "domain", r.hostName())), "pager", 1, "next_link", 0, "prev_link", 0,
                "room_base_url", r.base() + "videoconf/room/", "ts", String.valueOf(Store.now()))));
    }

    Map<String, Object> buttons(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        for (String on : new String[]{"blocksender", "rcloudpreview", "signature", "rcloudshareinternal",
                "previewattachment", "rcloudupload", "rcloudedit", "resetpassword", "downloadattachment",
                "changepassword", "savetorcloud", "composebcc", "save-sent-smtp", "obdeto", "rclouddownload",
                "savedraft", "rcloudshareexternal", "screenshot_mobileapp", "enablesweepdelete", "uploadattachment"}) {
            b.put(on, 1);
        }
        for (String off : new String[]{"sapablock", "rbolchat", "rbolchatdownload", "conversation", "pullothermails",
                "idprotect-notification-for-user", "rbolchatupload", "autoforward", "chat", "idprotectBypass",
                "rbolindividualchat", "vacationreply", "rbolchatcreategroup", "rbolcall", "onscreen_polling",
                "office_openwebview", "disable_download", "gabsns", "sharedmailbox_monitor"}) {
            b.put(off, 0);
        }
        b.put("sharedmailbox-ishandler", handled(u).isEmpty() ? 0 : 1);
        b.put("sharedmailbox_isgrantor", isGrantor(u) ? 1 : 0);
        b.put("minimumpasswordlength", MIN_PASSWORD);
        b.put("idprotect-notification-for-admin", "0");
        b.put("privacypolicy-data", "");
        return b;
    }

    // ---- dispatch ----

    Reply ajax(Req r, String name) {
        return switch (name) {
            case "maillist" -> mailList(r);
            case "handlespam" -> notSpam(r);
            case "readmail" -> readMail(r);
            case "folder" -> folders(r);
            case "sweepdelete" -> sweepDelete(r);
            case "mailsettings" -> mailSettings(r);
            case "mailsyncdata" -> sync(r);
            case "mailsearch" -> searchKeyword(r);
            case "mailsearchresults" -> searchResults(r);
            case "usersettings" -> rmail(r, "getpasswordcomplexity", "success", "rules", rules());
            case "chpass" -> changePassword(r);
            case "passret" -> profile(r);
            case "signature" -> signature(r);
            case "showaddrbook" -> addressBook(r);
            case "writemail" -> writeMail(r);
            case "registerapp" -> {
                r.user.registeredApps.add(r.get("appid") + "|" + r.get("platform") + "|" + r.get("client"));
                yield rmail(r, "registerapp", "success");
            }
            case "sharedmailboxlist" -> sharedMailboxes(r);
            case "gab" -> gab(r);
            case "displayimage" -> captcha(r);
            case "profiledetails" -> Reply.status(404, "no profile picture for " + r.get("user_email"));
            default -> Reply.status(404, "no such endpoint: ajaxprism/" + name);
        };
    }

    Reply bn(Req r, String rest) {
        if (rest.startsWith("wupload.cgi/") || (rest.equals("wupload.cgi") && r.method.equals("GET"))) return removeUpload(r);
        if (rest.equals("wupload.cgi")) return upload(r);
        if (rest.startsWith("downloadajax.cgi/")) return download(r, ApiServer.decode(rest.substring(17)));
        return Reply.status(404, "no such endpoint: bn/" + rest);
    }

    // ---- mail lists and actions ----

    private Reply mailList(Req r) {
        User box = box(r);
        if (box == null) return unauthorized(r);
        String action = r.get("action").toLowerCase(Locale.ROOT);
        String folderName = r.get("folder").isEmpty() ? Store.INBOX : r.get("folder");
        List<String> sel = r.selected();
        int start = Math.max(0, r.num("startcount", 0));
        int count = r.num("msgcount", 20) > 0 ? r.num("msgcount", 20) : 20;
        if (action.isEmpty()) return list(r, box, folderName, start, count);
        Folder from = s.folder(box, folderName);
        if (from == null && !Store.FLAGGED.equalsIgnoreCase(folderName)) return failure(r, action, "No such folder " + folderName);
        if (sel.isEmpty() && r.num("allMails", 0) == 1) return emptyFolder(r, box, folderName, "", "maillist");
        List<Map<String, Object>> changed = new ArrayList<>();
        switch (action) {
            case "delete" -> {
                for (String id : sel) {
                    Mail m = s.findMail(box, folderName, id);
                    if (m == null) continue;
                    Folder f = s.folderOf(box, m);
                    if (f.name.equals(Store.TRASH)) f.mails.remove(m);
                    else move(box, m, s.folder(box, Store.TRASH));
                    changed.add(change(m, m.filename));
                }
            }
            case "move", "spam" -> {
                Folder to = s.folder(box, action.equals("spam") ? Store.JUNK : r.get("moveto_folder1"));
                if (to == null) return failure(r, action, "No such folder " + r.get("moveto_folder1"));
                for (String id : sel) {
                    Mail m = s.findMail(box, folderName, id);
                    if (m == null) continue;
                    String old = m.filename;
                    move(box, m, to);
                    if (action.equals("spam") && !m.from.isEmpty()) box.blockedSenders.add(m.from.toLowerCase(Locale.ROOT));
                    changed.add(change(m, old));
                }
            }
            case "markread" -> {
                boolean read = r.num("makeread", 1) == 1;
                for (String id : sel) {
                    Mail m = s.findMail(box, folderName, id);
                    if (m == null) continue;
                    m.read = read;
                    Map<String, Object> c = change(m, m.filename);
                    c.put("flagreadstatus", read ? "1" : "0");
                    changed.add(c);
                }
                if (changed.isEmpty()) return failure(r, action, "No such mail");
                return rmail(r, action, "success", "mail", changed, "newfilename", changed.get(0).get("changedfilename"),
                        "refreshlist", "0", "message", changed.size() + " mail(s) updated");
            }
            default -> {
                return failure(r, action, "Unknown action " + action);
            }
        }
        if (changed.isEmpty()) return failure(r, action, "No such mail");
        // The mails that slid up into the shown page from below it.
        List<Mail> after = sorted(box, folderName);
        List<Map<String, Object>> delta = new ArrayList<>();
        for (int i = Math.max(start, start + count - changed.size()); i < Math.min(after.size(), start + count); i++) {
            delta.add(row(box, after.get(i), i));
        }
        Map<String, Object> reply = listBody(r, box, folderName, start, count);
        reply.put("action", action);
        reply.put("mail", action.equals("delete") ? reply.get("mail") : changed);
        reply.put("deltaMails", obj("mail", delta, "nextfn", "", "hasMoreMails",
                sorted(box, folderName).size() > start + count));
        reply.put("message", changed.size() + " mail(s) " + (action.equals("delete") ? "deleted" : "moved"));
        return Reply.json(obj("rmail", reply));
    }

    private Reply list(Req r, User box, String folderName, int start, int count) {
        if (s.folder(box, folderName) == null && !Store.FLAGGED.equalsIgnoreCase(folderName)) {
            return failure(r, "maillist", "No such folder " + folderName);
        }
        return Reply.json(obj("rmail", listBody(r, box, folderName, start, count)));
    }

    private Map<String, Object> listBody(Req r, User box, String folderName, int start, int count) {
        List<Mail> all = sorted(box, folderName);
        List<Mail> page = page(box, folderName, start, count);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < page.size(); i++) rows.add(row(box, page.get(i), start + i));
        long unread = all.stream().filter(m -> !m.read).count();
        Folder f = s.folder(box, folderName);
        return obj("status", "success", "action", "maillist", "foldername", f == null ? Store.FLAGGED : f.name,
                "login", r.user.email, "sessionid", r.session.rsc, "msgcount", String.valueOf(count),
                "startcount", String.valueOf(start), "mailstart", String.valueOf(start + 1),
                "mailend", String.valueOf(start + page.size()), "nextCount", String.valueOf(start + count),
                "prevCount", String.valueOf(Math.max(0, start - count)), "lastCount", String.valueOf(all.size()),
                "hasMoreMails", String.valueOf(all.size() > start + count), "newmessages", String.valueOf(unread),
                "mailsynclasttime", String.valueOf(Store.now()), "sortfield", "2", "sortorder", "1",
                "threaded", "0", "displaybulk", "0", "nextfn", "", "mail", rows, "show_button", buttons(r.user),
                "caluser", r.base() + "calendar/", "gab_api", r.base() + "ajaxprism/gab", "cloud2html", PREVIEW_TYPES);
    }

    private Reply notSpam(Req r) {
        User box = box(r);
        if (box == null) return unauthorized(r);
        Mail picked = s.findMail(box, r.get("folder"), r.get("SelMsg1"));
        if (picked == null) return failure(r, "notspam", "No such mail");
        String sender = (r.get("fromemail").isEmpty() ? picked.from : r.get("fromemail")).toLowerCase(Locale.ROOT);
        box.blockedSenders.remove(sender);
        List<Mail> toMove = new ArrayList<>(List.of(picked));
        if (r.num("allMails", 0) == 1) {
            for (Mail m : s.folder(box, Store.JUNK).mails) if (m != picked && m.from.equalsIgnoreCase(sender)) toMove.add(m);
        }
        List<Map<String, Object>> changed = new ArrayList<>();
        for (Mail m : toMove) {
            move(box, m, s.folder(box, Store.INBOX));
            changed.add(change(m, m.filename));
        }
        return rmail(r, "notspam", "success", "mail", changed, "mailsynclasttime", String.valueOf(Store.now()),
                "refreshlist", "0", "message", changed.size() + " mail(s) moved to Inbox");
    }

    private Reply sweepDelete(Req r) {
        User box = r.user;
        String name = r.get("foldername");
        if (r.get("action").equals("deletefolder")) {
            Folder f = s.folder(box, name);
            if (f == null || f.system) return failure(r, "deletefolder", "Cannot delete folder " + name);
            int n = f.mails.size();
            s.folder(box, Store.TRASH).mails.addAll(f.mails);
            box.folders.remove(f.name);
            for (Folder child : box.folders.values()) if (child.parent.equals(f.name)) child.parent = "";
            return rmail(r, "deletefolder", "success", "count", String.valueOf(n), "isend", "1", "ref", f.name,
                    "lastmailfile", "");
        }
        return emptyFolder(r, box, name, r.get("lastmailts"), "emptyfolder");
    }

    /** Empties a folder: Trash and Junk lose their mails, any other folder moves them to Trash. */
    private Reply emptyFolder(Req r, User box, String name, String upTo, String action) {
        Folder f = s.folder(box, name);
        if (f == null) return failure(r, action, "No such folder " + name);
        long limit = upTo.matches("\\d+") ? Long.parseLong(upTo) : Long.MAX_VALUE;
        List<Mail> gone = new ArrayList<>();
        for (Mail m : f.mails) if (m.time <= limit) gone.add(m);
        f.mails.removeAll(gone);
        if (!f.name.equals(Store.TRASH) && !f.name.equals(Store.JUNK)) s.folder(box, Store.TRASH).mails.addAll(gone);
        String last = gone.isEmpty() ? "" : gone.get(gone.size() - 1).filename;
        return rmail(r, action, "success", "count", String.valueOf(gone.size()), "isend", "1", "ref", f.name,
                "lastmailfile", last, "foldername", f.name, "message", gone.size() + " mail(s) deleted");
    }

    private Reply mailSettings(Req r) {
        String action = r.get("action").toLowerCase(Locale.ROOT);
        User box = box(r);
        if (box == null) return unauthorized(r);
        Mail m = s.findMail(box, r.get("folder"), r.get("uidl"));
        if (m == null) return failure(r, action, "No such mail");
        switch (action) {
            case "setflag" -> m.flagged = true;
            case "removeflag" -> m.flagged = false;
            default -> {
                return recall(r, m, action);
            }
        }
        return rmail(r, action, "success", "newfilename", m.filename, "uidl", m.uidl,
                "message", m.flagged ? "Mail flagged" : "Flag removed");
    }

    /** Takes a sent mail back out of the recipients' mailboxes where it is still unread. */
    private Reply recall(Req r, Mail sent, String action) {
        Folder f = s.folderOf(r.user, sent);
        if (f == null || !f.name.equals(Store.SENT) || sent.recalled) return failure(r, action, "This mail cannot be recalled");
        int removed = 0, alreadyRead = 0;
        for (User other : s.users.values()) {
            for (Folder of : other.folders.values()) {
                for (Mail copy : new ArrayList<>(of.mails)) {
                    if (!sent.uidl.equals(copy.sentCopyOf)) continue;
                    if (copy.read) alreadyRead++;
                    else {
                        of.mails.remove(copy);
                        removed++;
                    }
                }
            }
        }
        sent.recalled = removed > 0;
        return rmail(r, action, removed > 0 ? "success" : "failure", "uidl", sent.uidl, "newfilename", sent.filename,
                "message", removed + " recalled, " + alreadyRead + " already read");
    }

    private Reply readMail(Req r) {
        User box = box(r);
        if (box == null) return unauthorized(r);
        Mail m = s.findMail(box, r.get("folder"), r.get("file_name"));
        if (m == null) return failure(r, "readmail", "No such mail");
        if (r.num("prefetch", 0) == 0) m.read = true;
        Folder f = s.folderOf(box, m);
        List<Mail> all = sorted(box, f.name);
        int index = all.indexOf(m);
        boolean mine = m.from.equalsIgnoreCase(box.email);
        List<Map<String, Object>> atts = new ArrayList<>();
        for (Att a : m.atts) atts.add(attRow(r, m, f, a));
        // With block_images=1, images from the web are left out and the reader offers to load them.
        Matcher remote = REMOTE_IMAGE.matcher(m.body);
        boolean blocked = r.num("block_images", 0) == 1 && remote.find();
        String body = blocked ? remote.replaceAll("$1data-blocked-src=") : m.body;
        return Reply.json(obj("rmail", obj("status", "success", "action", "readmail", "uidl", m.uidl,
                "filename", m.filename, "newfilename", m.filename, "subject", m.subject, "date", date(m.time),
                "fromname", m.fromName, "fromemail", m.from, "sender", sender(m), "returnpath", m.from,
                "replyto", m.replyTo.isEmpty() ? m.from : m.replyTo, "recipient", m.to, "cc", m.cc,
                "bcc", mine ? m.bcc : "", "msgbody", body, "msgbodythreaded", body, "attachments", atts,
                "existattachment", m.atts.isEmpty() ? "No" : "Yes", "foldername", f.name, "messageid", m.messageId,
                "msgid", m.uidl, "index", String.valueOf(index), "previndex", String.valueOf(Math.max(0, index - 1)),
                "nxtindex", String.valueOf(Math.min(all.size() - 1, index + 1)), "mailcount", String.valueOf(all.size()),
                "msgcount", String.valueOf(all.size()), "startcount", "0", "sortfield", "2", "sortorder", "1",
                "iscalendar", m.eventId > 0 ? "1" : "0", "displaybulk", "0", "showimageslink", blocked ? "1" : "0",
                "mailrecall", mine && f.name.equals(Store.SENT) && !m.recalled ? "1" : "0",
                "return_receipt", m.returnReceipt ? 1 : 0, "mail_sensitivity", m.sensitivity, "smb_onbehalf",
                box == r.user ? "" : box.email, "selected_sendas_id", r.user.email, "pop3id_details", List.of(),
                "login", r.user.email, "sessionid", r.session.rsc, "mailsynclasttime", String.valueOf(Store.now()))));
    }

    // ---- compose ----

    private Reply writeMail(Req r) {
        String mode = r.get("mode").toLowerCase(Locale.ROOT);
        String logaction = r.get("logaction").toLowerCase(Locale.ROOT);
        if (r.get("submit_action").equals("writemaildetails")) return composeConfig(r);
        if (r.p.containsKey("to")) return sendOrSave(r, mode, logaction);
        if (mode.startsWith("forward") || logaction.startsWith("forward")) return forwardConfig(r);
        if (mode.equals("fromfile") || logaction.equals("writemaildrafts")) return draftDetails(r);
        if (r.p.containsKey("autosave_id")) return discardDraft(r);
        return failure(r, "writemail", "Unknown compose request");
    }

    private Map<String, Object> composeBase(Req r, String ckey) {
        s.uploads.putIfAbsent(r.user.email + "|" + ckey, new ArrayList<>());
        return obj("status", "success", "action", "writemail", "compose_key", ckey, "login", r.user.email,
                "session_id", r.session.rsc, "rm", r.user.name, "ols", r.session.ols, "signature", r.user.signature,
                "issignatureon", r.user.signatureOn ? "1" : "0", "mailmime", "html", "maxattachlimit", "20",
                "max_each_file_size", String.valueOf(25 * 1024 * 1024), "maxparallelpost", "3",
                "autosavedraftpolltime", "60", "uploadstatusfrequency", "2", "autosavesent", "1",
                "attachmentscount", "0", "selected_sendas_id", r.user.email, "url", r.base() + "bn/wupload.cgi",
                "pop3id_details", sendAs(r.user).stream().map(e -> obj("id", e)).toList(), "folder", Store.DRAFTS,
                "msgbody", "");
    }

    /** The addresses a user may send as: their own, then each mailbox they handle. */
    private List<String> sendAs(User u) {
        List<String> ids = new ArrayList<>(List.of(u.email));
        for (SharedBox b : handled(u)) ids.add(b.grantor);
        return ids;
    }

    private Reply composeConfig(Req r) {
        return Reply.json(obj("rmail", composeBase(r, "CK" + s.next() + s.token().substring(0, 8))));
    }

    private Reply forwardConfig(Req r) {
        Mail m = s.findMail(r.user, r.get("folder"), r.get("filename"));
        if (m == null) return failure(r, "forwardinline", "No such mail");
        String ckey = "CK" + s.next() + s.token().substring(0, 8);
        Map<String, Object> body = composeBase(r, ckey);
        List<Att> stash = s.uploads.get(r.user.email + "|" + ckey);
        for (Att a : m.atts) stash.add(a.copy(s));
        body.put("subject", m.subject.toLowerCase(Locale.ROOT).startsWith("fwd:") ? m.subject : "Fwd: " + m.subject);
        body.put("msgbody", "<br/>---------- Forwarded message ----------<br/>From: " + sender(m) + "<br/>Date: "
                + date(m.time) + "<br/>Subject: " + m.subject + "<br/>To: " + m.to + "<br/><br/>" + m.body);
        body.put("attachments", stashRows(stash));
        body.put("attachmentscount", String.valueOf(stash.size()));
        body.put("filename", m.filename);
        body.put("folder", r.get("folder"));
        body.put("inreplyto", m.messageId);
        body.put("messageid", m.messageId);
        body.put("prevmode", "forwardinline");
        return Reply.json(obj("rmail", body));
    }

    private Reply draftDetails(Req r) {
        Mail m = s.findMail(r.user, Store.DRAFTS, r.get("filename"));
        if (m == null) return failure(r, "writemaildrafts", "No such draft");
        if (m.composeKey.isEmpty()) m.composeKey = "CK" + s.next() + s.token().substring(0, 8);
        Map<String, Object> body = composeBase(r, m.composeKey);
        List<Att> stash = new ArrayList<>();
        for (Att a : m.atts) stash.add(a.copy(s));
        s.uploads.put(r.user.email + "|" + m.composeKey, stash);
        body.putAll(obj("to", m.to, "cc", m.cc, "bcc", m.bcc, "subject", m.subject, "msgbody", m.body,
                "attachments", stashRows(stash), "attachmentscount", String.valueOf(stash.size()),
                "autosave_id", m.filename, "filename", m.filename, "inreplyto", m.inReplyTo, "prevmode", ""));
        return Reply.json(obj("rmail", body));
    }

    private Reply discardDraft(Req r) {
        Mail m = draft(r.user, r.get("autosave_id"));
        if (m == null) return failure(r, "deletedraft", "No such draft");
        s.folder(r.user, Store.DRAFTS).mails.remove(m);
        return rmail(r, "deletedraft", "success", "folder", Store.DRAFTS, "deletedMailID", m.filename,
                "message", "Draft discarded");
    }

    private Mail draft(User u, String id) {
        if (id.isEmpty()) return null;
        for (Mail m : s.folder(u, Store.DRAFTS).mails) {
            if (id.equals(m.filename) || id.equals(m.autosaveId) || id.equals(m.uidl)) return m;
        }
        return null;
    }

    private Reply sendOrSave(Req r, String mode, String logaction) {
        User u = r.user;
        if (u.composeCaptcha) {
            String refused = r.session.captcha == null ? "" : captchaRefused(r);
            if (refused != null) return Reply.json(obj("rmail", obj("status", "failure", "action", "captcha", "showcaptcha", "1",
                    "message", refused, "login", u.email)));
        }
        boolean draft = r.get("autosave").equals("1") || mode.equals("savedraft") || logaction.equals("draft")
                || logaction.equals("autodraft") || logaction.equals("savedraft");
        Mail m = s.newMail();
        m.from = sendAs(u).contains(r.get("sendas")) ? r.get("sendas") : u.email;
        m.fromName = s.user(m.from).name;
        m.to = r.get("to");
        m.cc = r.get("cc");
        m.bcc = r.get("bcc");
        m.subject = r.get("subject");
        m.body = r.get("msgbody");
        m.sensitivity = r.get("mailsensitivity");
        m.inReplyTo = r.get("inreplyto");
        m.returnReceipt = r.get("chknotify").equals("1");
        m.composeKey = r.get("compose_key");
        m.read = true;
        Set<String> ids = new LinkedHashSet<>();
        for (String key : new String[]{"attachments", "originallist", "list"}) {
            for (String id : r.get(key).split(",")) if (!id.isBlank()) ids.add(id.trim());
        }
        for (String id : ids) {
            Att a = findUpload(u, m.composeKey, id);
            if (a == null) return failure(r, draft ? "save draft" : "send mail", "Attachment " + id + " is not uploaded");
            if (m.atts.stream().noneMatch(x -> x.uidl.equals(a.uidl))) m.atts.add(a);
        }
        Mail old = draft(u, r.get("autosave_id"));
        if (old != null) s.folder(u, Store.DRAFTS).mails.remove(old);
        if (draft) {
            m.autosaveId = m.filename;
            s.folder(u, Store.DRAFTS).mails.add(m);
            Map<String, Object> body = obj("status", "success", "action", "save draft", "message", "Draft saved",
                    "statusmessage", "Draft saved", "folder", Store.DRAFTS, "login", u.email, "showcaptcha", "0",
                    "view", "", "mailmime", "html", "uploadstatusfrequency", "2", "newMailInfo", mailInfo(m));
            if (old != null) body.put("updatedMailInfo", obj("oldMailID", old.filename, "newMailID", m.filename));
            return Reply.json(obj("rmail", body));
        }
        List<String> recipients = new ArrayList<>();
        for (String list : new String[]{m.to, m.cc, m.bcc}) {
            for (String e : emails(list)) if (!recipients.contains(e)) recipients.add(e);
        }
        if (recipients.isEmpty()) return failure(r, "send mail", "Recipient address is required");
        List<String> delivered = new ArrayList<>(), outside = new ArrayList<>();
        for (String to : recipients) {
            User other = s.user(to);
            bumpContact(u, to);
            if (other == null) {
                outside.add(to);
                continue;
            }
            Mail copy = s.copy(m);
            copy.bcc = "";
            copy.read = false;
            copy.sentCopyOf = m.uidl;
            s.deliver(other, Store.INBOX, copy);
            delivered.add(to);
        }
        if (!r.get("chksavesent").equals("0")) s.folder(u, Store.SENT).mails.add(m);
        s.uploads.remove(u.email + "|" + m.composeKey);
        String message = "Mail sent to " + String.join(", ", delivered)
                + (outside.isEmpty() ? "" : "; no mailbox here for " + String.join(", ", outside));
        return Reply.json(obj("rmail", obj("status", "success", "action", "send mail", "message", message,
                "statusmessage", message, "folder", Store.SENT, "login", u.email, "showcaptcha", "0", "view", "",
                "mailmime", "html", "uploadstatusfrequency", "2", "newMailInfo", mailInfo(m))));
    }

    private Map<String, Object> mailInfo(Mail m) {
        return obj("date", date(m.time), "mailtype", "0", "attachments", m.atts.isEmpty() ? "No" : "Yes",
                "autosaveid", m.autosaveId, "subject", m.subject, "uidl", m.uidl, "currindex", "0", "type", "mail",
                "flagreadstatus", "1", "mailflag", "", "pop", "0", "flagpop3mail", "0", "filename", m.filename,
                "size", String.valueOf(m.size()), "sender", sender(m));
    }

    private void bumpContact(User u, String email) {
        for (Contact c : u.contacts) {
            if (c.email.equalsIgnoreCase(email)) {
                c.rank++;
                return;
            }
        }
        Contact c = new Contact();
        c.email = email.toLowerCase(Locale.ROOT);
        User other = s.user(email);
        c.nickname = other != null ? other.name : email.substring(0, email.indexOf('@'));
        c.firstname = c.nickname;
        c.rank = 1;
        u.contacts.add(c);
    }

    // ---- uploads and downloads ----

    private Reply upload(Req r) {
        Part file = r.files.get("upfile1");
        if (file == null && !r.files.isEmpty()) file = r.files.values().iterator().next();
        if (file == null) return failure(r, "upload", "No file in upfile1");
        String ckey = r.get("ckey");
        List<Att> stash = s.uploads.computeIfAbsent(r.user.email + "|" + ckey, k -> new ArrayList<>());
        Att a = new Att();
        a.uidl = "A" + s.next();
        a.display = r.get("Filename").isEmpty() ? file.fileName() : r.get("Filename");
        a.name = unique(stash, a.display.replaceAll("[\\\\/:*?\"<>|]", "_"));
        a.type = file.contentType();
        a.data = file.data();
        stash.add(a);
        String[] type = a.type.split("/", 2);
        return Reply.json(obj("rmail", obj("status", "success", "action", "upload", "msg", "File uploaded",
                "message", "File uploaded", "uidl", a.uidl, "name", a.name, "filename", a.name, "displayname", a.display,
                "actualName", a.name, "displayName", a.display, "size", String.valueOf(a.data.length),
                "type", type[0], "subtype", type.length > 1 ? type[1] : "", "inlineimg", "0",
                "dispositiontype", "attachment", "ckey", ckey, "login", r.user.email, "sessionid", r.session.rsc)));
    }

    private Reply removeUpload(Req r) {
        List<Att> stash = s.uploads.get(r.user.email + "|" + r.get("ckey"));
        String name = r.get("filename");
        boolean removed = stash != null && stash.removeIf(a -> a.name.equals(name) || a.uidl.equals(name));
        return rmail(r, "remove", removed ? "success" : "failure", "name", name,
                "msg", removed ? "Attachment removed" : "No such attachment");
    }

    private Att findUpload(User u, String ckey, String id) {
        List<Att> stash = s.uploads.get(u.email + "|" + ckey);
        if (stash != null) for (Att a : stash) if (a.name.equals(id) || a.uidl.equals(id)) return a;
        for (Map.Entry<String, List<Att>> e : s.uploads.entrySet()) {
            if (!e.getKey().startsWith(u.email + "|")) continue;
            for (Att a : e.getValue()) if (a.name.equals(id) || a.uidl.equals(id)) return a;
        }
        return null;
    }

    /** bn/downloadajax.cgi/NAME with file_name: one names the mail, the other its attachment. */
    private Reply download(Req r, String pathName) {
        User box = box(r);
        if (box == null) return Reply.status(403, "no access to this mailbox");
        String param = r.get("file_name");
        Att a = attachment(box, r.get("folder"), param, pathName);
        if (a == null) a = attachment(box, r.get("folder"), pathName, param);
        if (a == null) return Reply.status(404, "no attachment " + pathName);
        if (r.get("resize").equals("1")) return preview(a.display, a.type, a.data);
        return Reply.bytes(a.data, a.type, a.display);
    }

    /** A preview link's answer: a CSV file as an HTML table, a text file as preformatted text, anything else as it is. */
    static Reply preview(String name, String type, byte[] data) {
        String lower = name.toLowerCase(Locale.ROOT);
        String text = new String(data, StandardCharsets.UTF_8);
        if (lower.endsWith(".csv")) {
            StringBuilder table = new StringBuilder("<table border=\"1\">");
            for (String line : text.split("\r?\n")) {
                if (line.isEmpty()) continue;
                table.append("<tr>");
                // Commas inside double quotes belong to the cell.
                for (String cell : line.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)) {
                    String c = cell.trim();
                    if (c.length() > 1 && c.startsWith("\"") && c.endsWith("\"")) c = c.substring(1, c.length() - 1).replace("\"\"", "\"");
                    table.append("<td>").append(ApiServer.esc(c)).append("</td>");
                }
                table.append("</tr>");
            }
            return Reply.page(name, table + "</table>");
        }
        if (lower.endsWith(".txt") || type.startsWith("text/plain")) return Reply.page(name, "<pre>" + ApiServer.esc(text) + "</pre>");
        return Reply.bytes(data, type, name);
    }

    Att attachment(User box, String folder, String mailId, String name) {
        Mail m = s.findMail(box, folder, mailId);
        if (m == null) return null;
        for (Att a : m.atts) if (a.name.equals(name) || a.display.equals(name) || a.uidl.equals(name)) return a;
        return null;
    }

    private Map<String, Object> attRow(Req r, Mail m, Folder f, Att a) {
        String[] type = a.type.split("/", 2);
        String url = r.base() + "bn/downloadajax.cgi/" + URLEncoder.encode(a.name, StandardCharsets.UTF_8)
                + "?file_name=" + URLEncoder.encode(m.filename, StandardCharsets.UTF_8) + "&folder="
                + URLEncoder.encode(f.name, StandardCharsets.UTF_8);
        return obj("uidl", a.uidl, "name", a.name, "displayname", a.display, "size", kb(a.data.length),
                "type", type[0], "subtype", type.length > 1 ? type[1] : "", "inlineimg", "0",
                "dispositiontype", "attachment", "downloadurl", url, "previewlink", url + "&resize=1");
    }

    private static List<Map<String, Object>> stashRows(List<Att> stash) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Att a : stash) {
            rows.add(obj("storedfilename", a.name, "originalfilename", a.display, "displayname", a.display,
                    "isinlineimage", "0", "attachsizeinbyte", String.valueOf(a.data.length), "uidl", a.uidl));
        }
        return rows;
    }

    private static String unique(List<Att> stash, String name) {
        String candidate = name;
        for (int i = 2; ; i++) {
            String c = candidate;
            if (stash.stream().noneMatch(a -> a.name.equals(c))) return candidate;
            int dot = name.lastIndexOf('.');
            candidate = dot > 0 ? name.substring(0, dot) + "_" + i + name.substring(dot) : name + "_" + i;
        }
    }

    // ---- folders and sync ----

    private Reply folders(Req r) {
        User u = r.user;
        if (r.get("action").equals("create")) {
            String name = r.get("folder").trim();
            if (name.isEmpty() || s.folder(u, name) != null) return failure(r, "create", "Folder " + name + " exists or is empty");
            Folder parent = r.get("parentfolder").isEmpty() ? null : s.folder(u, r.get("parentfolder"));
            // A sub-folder is named by its path, parts joined with "---" (as the app shows them with "/").
            if (parent != null) name = parent.name + "---" + name;
            Folder f = new Folder(name, false);
            if (parent != null) f.parent = parent.name;
            u.folders.put(name, f);
        }
        List<Map<String, Object>> tree = new ArrayList<>();
        Map<String, Map<String, Object>> nodes = new LinkedHashMap<>();
        int id = 1, total = 0, unread = 0;
        long size = 0;
        for (Folder f : u.folders.values()) {
            long fsize = f.mails.stream().mapToLong(Mail::size).sum();
            int fUnread = (int) f.mails.stream().filter(m -> !m.read).count();
            total += f.mails.size();
            unread += fUnread;
            size += fsize;
            nodes.put(f.name, obj("children", new ArrayList<>(), "displayname", f.name, "flagpopfolder", "0",
                    "foldername", f.name, "foldertype", f.system ? 1 : 0, "nodeid", id++, "nodepath", "/" + f.name,
                    "parentid", 0, "popaccountruntimeID", "", "totalmails", f.mails.size(),
                    "totalmailsize", String.valueOf(fsize), "totalnewmails", String.valueOf(fUnread)));
        }
        for (Folder f : u.folders.values()) {
            Map<String, Object> node = nodes.get(f.name);
            Map<String, Object> parent = nodes.get(f.parent);
            if (parent == null) {
                tree.add(node);
                continue;
            }
            node.put("parentid", parent.get("nodeid"));
            node.put("nodepath", parent.get("nodepath") + "/" + f.name);
            @SuppressWarnings("unchecked") List<Object> children = (List<Object>) parent.get("children");
            children.add(node);
        }
        return rmail(r, r.get("action").isEmpty() ? "folder" : r.get("action"), "success", "folder", folderRows(u),
                "folderTree", tree, "totalmails", String.valueOf(total), "totalnewmails", String.valueOf(unread),
                "totalsize", (int) size, "ols", r.session.ols, "message", "");
    }

    private List<Map<String, Object>> folderRows(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Folder f : u.folders.values()) {
            rows.add(obj("foldername", f.name, "newmails", String.valueOf(f.mails.stream().filter(m -> !m.read).count()),
                    "nummails", String.valueOf(f.mails.size()),
                    "foldersize", String.valueOf(f.mails.stream().mapToLong(Mail::size).sum()),
                    "type", f.system ? "system" : "user", "settingtype", ""));
        }
        return rows;
    }

    /** Mails that reached any folder after the client's last sync time ("lst"), with the folder list. */
    private Reply sync(Req r) {
        User u = r.user;
        long last = parseTime(r.get("lst"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Folder f : u.folders.values()) {
            List<Mail> mails = sorted(u, f.name);
            for (int i = 0; i < mails.size(); i++) if (mails.get(i).inserted >= last) rows.add(syncRow(u, mails.get(i), i));
        }
        long unread = s.folder(u, Store.INBOX).mails.stream().filter(m -> !m.read).count();
        String now = String.valueOf(Store.now());
        return rmail(r, "mailsyncdata", "success", "syncts", now, "currtime", now, "mailsynclasttime", now,
                "nextpollsecond", "60", "refreshlist", "0", "mailcount", String.valueOf(unread), "mail", rows,
                "folder", folderRows(u), "caluser", r.base() + "calendar/", "gab_api", r.base() + "ajaxprism/gab",
                "gab_sns_call", "0", "show_button", buttons(u), "folder_ttls", obj("Junk", "30", "Trash", "30"),
                "versionupdate", "0", "chatEnabled", "0", "cloud2html", PREVIEW_TYPES, "cloud2htmlweb", "0",
                "chpass_webview_url", r.base() + "account/password", "profile_update_webview_url", r.base() + "account/profile",
                "ols", r.session.ols, "rm", u.name, "user_home_number", "", "user_home_number_fallback", "");
    }

    /** A sync row carries its date as epoch seconds and its sender, subject, recipient and cc list in base64. */
    private Map<String, Object> syncRow(User u, Mail m, int index) {
        Map<String, Object> row = row(u, m, index);
        row.put("date", String.valueOf(m.time));
        for (String k : new String[]{"sender", "subject", "recipient", "cclist"}) {
            row.put(k, Base64.getEncoder().encodeToString(String.valueOf(row.get(k)).getBytes(StandardCharsets.UTF_8)));
        }
        return row;
    }

    static long parseTime(String text) {
        if (!text.trim().matches("\\d+")) return 0;
        long t = Long.parseLong(text.trim());
        return t > 100_000_000_000L ? t / 1000 : t;
    }

    // ---- search ----

    private Reply searchKeyword(Req r) {
        User box = box(r);
        if (box == null) return unauthorized(r);
        String keyword = r.get("keyword").trim();
        int hits = search(box, keyword, level(r)).size();
        return rmail(r, "mailsearch", "success", "RESULTS", obj("USERSRCHTXT", keyword, "KEYWORD", keyword,
                "INTSTART", "0", "INTLENGTH", String.valueOf(hits)));
    }

    /** Search level 1 looks back 30 days, level 2 a year, level 3 and up through all mail. */
    private static final long[] LEVEL_DAYS = {30, 365};

    private static int level(Req r) {
        return Math.max(1, r.num("searchlevel", 1));
    }

    /** One page of hits: after the page that ended at "mailfilets" (older mails) when sent, else from "startcount". */
    private Reply searchResults(Req r) {
        User box = box(r);
        if (box == null) return unauthorized(r);
        String keyword = r.get("srchq").trim();
        int level = level(r);
        List<Mail> hits = search(box, keyword, level);
        long cursor = parseTime(r.get("mailfilets"));
        if (cursor > 0) hits.removeIf(m -> m.time >= cursor);
        int start = cursor > 0 ? 0 : Math.max(0, r.num("startcount", r.num("intStart", 0)));
        int count = r.num("displaycount", 0) > 0 ? r.num("displaycount", 20) : Math.max(1, r.num("intLength", 20));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = start; i < Math.min(hits.size(), start + count); i++) {
            Mail m = hits.get(i);
            Folder f = s.folderOf(box, m);
            rows.add(obj("FOLDERNAME", f.name, "SENDER", Base64.getEncoder().encodeToString(sender(m).getBytes(StandardCharsets.UTF_8)),
                    "FROM", m.from, "SIZE", String.valueOf(m.size()),
                    "URL", m.filename, "DATE", date(m.time), "DATEINFO", date(m.time), "TIMESTAMP", String.valueOf(m.time),
                    "FLAGREADSTATUS", m.read ? "1" : "0", "MAILFLAG", m.flagged ? "flagged" : "", "SUBJECT", m.subject,
                    "ISATTACHMENTS", m.atts.isEmpty() ? "No" : "Yes", "UIDL", m.uidl, "URLCOLOR", "", "TYPE", "mail"));
        }
        boolean end = start + count >= hits.size();
        boolean wider = level <= LEVEL_DAYS.length;
        String from = wider ? java.time.LocalDate.now().minusDays(LEVEL_DAYS[level - 1]).toString() : "";
        return rmail(r, "mailsearchresults", "success", "RESULTS", obj("RESULT", rows, "KEYWORD", keyword,
                "ISEND", end ? "1" : "0", "SHOWMORE", end && !wider ? "0" : "1", "REMAINING", String.valueOf(Math.max(0, hits.size() - start - count)),
                "INTSTART", String.valueOf(start), "INTLENGTH", String.valueOf(rows.size()), "LEVEL", String.valueOf(level),
                "SRCHFOLDER", "all", "SEARCHAGAIN", wider ? "1" : "0", "FROMDATE", from, "TODATE", java.time.LocalDate.now().toString(),
                "FIRSTMAILFILETS", rows.isEmpty() ? "" : String.valueOf(hits.get(start).time),
                "LASTMAILFILETS", rows.isEmpty() ? r.get("mailfilets") : String.valueOf(hits.get(start + rows.size() - 1).time)));
    }

    /** Mails outside Trash whose subject, people or body hold the keyword, newest first, as far back as the level reaches. */
    private List<Mail> search(User box, String keyword, int level) {
        String k = keyword.toLowerCase(Locale.ROOT);
        long since = level <= LEVEL_DAYS.length ? Store.now() - LEVEL_DAYS[level - 1] * 86400 : Long.MIN_VALUE;
        List<Mail> hits = new ArrayList<>();
        if (k.isEmpty()) return hits;
        for (Folder f : box.folders.values()) {
            if (f.name.equals(Store.TRASH)) continue;
            for (Mail m : f.mails) {
                String text = (m.subject + " " + m.from + " " + m.fromName + " " + m.to + " " + m.cc + " " + m.body)
                        .toLowerCase(Locale.ROOT);
                if (m.time >= since && text.contains(k)) hits.add(m);
            }
        }
        hits.sort(Comparator.comparingLong((Mail m) -> m.time).reversed());
        return hits;
    }

    // ---- settings, profile, contacts ----

    private List<String> rules() {
        return List.of("Password must be at least " + MIN_PASSWORD + " characters long",
                "Password must contain at least one letter and one digit",
                "Password must not contain your email id");
    }

    private String ruleBroken(User u, String password) {
        if (password.length() < MIN_PASSWORD) return rules().get(0);
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")) return rules().get(1);
        if (password.toLowerCase(Locale.ROOT).contains(u.email.substring(0, u.email.indexOf('@')))) return rules().get(2);
        return null;
    }

    private String passwordChange(User u, String old, String password, String again) {
        if (!u.password.equals(old)) return "The current password is not correct";
        if (!password.equals(again)) return "The new passwords do not match";
        String broken = ruleBroken(u, password);
        if (broken == null) u.password = password;
        return broken;
    }

    private Reply changePassword(Req r) {
        String refused = captchaRefused(r);
        if (refused == null) refused = passwordChange(r.user, r.get("oldpasswd"), r.get("newpasswd"), r.get("newpasswd1"));
        if (refused != null) return failure(r, "change", refused);
        return rmail(r, "change", "success", "message", "Password changed");
    }

    private Reply profile(Req r) {
        User u = r.user;
        if (r.p.containsKey("submit1")) {
            String refused = captchaRefused(r);
            if (refused != null) return failure(r, "change", refused);
            if (!u.password.equals(r.get("oldpasswd"))) return failure(r, "change", "The password is not correct");
            if (!r.get("alternateEmail").isEmpty() && emails(r.get("alternateEmail")).isEmpty()) {
                return failure(r, "change", "The alternate email id is not valid");
            }
            u.hintq = r.get("hintquestion").equals("other") ? r.get("hintquestionother") : r.get("hintquestion");
            u.hinta = r.get("hintanswer");
            u.alternateEmail = r.get("alternateEmail");
            u.city = r.get("city");
            u.month = r.get("Date_Month");
            u.day = r.get("Date_Day");
            u.year = r.get("Date_Year");
            u.countryCode = r.get("hid_countryCode");
            u.mobile = r.get("mphone");
        } else if (!u.password.equals(r.get("passwd"))) {
            return failure(r, "change", "The password is not correct");
        }
        List<String> questions = List.of("What is your favourite food?", "What was the name of your first school?",
                "What is your pet's name?");
        List<Map<String, Object>> countries = List.of(obj("code", "91", "codeDisplay", "India (+91)"),
                obj("code", "1", "codeDisplay", "United States (+1)"), obj("code", "44", "codeDisplay", "United Kingdom (+44)"));
        return rmail(r, "change", "success", "message", r.p.containsKey("submit1") ? "Profile updated" : "",
                "hintq", u.hintq, "hintq1", u.hintq, "hinta", u.hinta, "hintq_set", questions,
                "alternate_email", u.alternateEmail, "city", u.city, "mobile", u.mobile, "country_code", u.countryCode,
                "day", u.day, "month", u.month, "year", u.year, "mothers_name", "",
                "country_list", countries.stream().map(c -> c.get("code")).toList(),
                "country_list_text", countries.stream().map(c -> c.get("codeDisplay")).toList(), "countryList", countries);
    }

    private Reply signature(Req r) {
        User u = r.user;
        if (r.get("action").equals("savesignature")) {
            u.signature = r.get("signature");
            u.signatureOn = !r.get("mode").equals("0") && !u.signature.isEmpty();
        }
        return rmail(r, r.get("action").isEmpty() ? "getsignature" : r.get("action"), "success",
                "signature", u.signature, "isenabled", u.signatureOn ? 1 : 0);
    }

    private Reply addressBook(Req r) {
        User u = r.user;
        boolean most = r.get("action").equals("mostcontacted");
        List<Contact> list = new ArrayList<>(u.contacts);
        if (most) {
            list.removeIf(c -> c.rank == 0);
            list.sort(Comparator.comparingInt((Contact c) -> c.rank).reversed());
            if (list.size() > 20) list = list.subList(0, 20);
        } else {
            list.sort(Comparator.comparing((Contact c) -> (c.firstname + c.lastname + c.email).toLowerCase(Locale.ROOT)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Contact c : list) {
            rows.add(obj("email", c.email, "firstname", c.firstname, "lastname", c.lastname, "nickname", c.nickname,
                    "cell", c.cell, "rank", String.valueOf(c.rank)));
        }
        return rmail(r, most ? "mostcontacted" : "showaddrbook", "success", "contact", rows, "group", List.of(),
                "lastmodtime", obj(), "newnickname", "", "sortfield", most ? "rank" : "firstname",
                "sortorder", most ? "desc" : "asc", "totalentries", String.valueOf(rows.size()));
    }

    /** Global address book: every mailbox here plus the seed's directory entries, matched on name or email. */
    private Reply gab(Req r) {
        String q = r.get("query").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, String>> all = new ArrayList<>();
        for (User u : s.users.values()) all.add(Map.of("name", u.name, "email", u.email, "mobile", u.mobile));
        all.addAll(s.gab);
        for (Map<String, String> e : all) {
            String name = e.getOrDefault("name", ""), email = e.getOrDefault("email", "");
            if (!q.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(q) && !email.toLowerCase(Locale.ROOT).contains(q)) continue;
            rows.add(obj("name", name, "email", email, "mobile", e.getOrDefault("mobile", ""),
                    "designation", e.getOrDefault("designation", ""), "department", e.getOrDefault("department", ""),
                    "status", "active", "rank", String.valueOf(rows.size() + 1)));
        }
        return rmail(r, "gab", "success", "gab", rows);
    }

    private Reply sharedMailboxes(Req r) {
        Map<String, Object> users = new LinkedHashMap<>();
        for (SharedBox b : handled(r.user)) {
            users.put(b.grantor, List.of(obj("smbid", b.smbid, "ruletype", "all",
                    "rulevalue", obj("TO", "", "FROM", "", "SUBJECT", "", "FROMDATE", "", "TODATE", "", "LABEL", ""),
                    "isSearchRequired", "0", "privileges", obj("move", b.move ? "1" : "0", "delete", b.delete ? "1" : "0",
                            "respond", b.respond ? "1" : "0", "disablebcc", "0", "enforcesendas", "0"))));
        }
        return rmail(r, "sharedmailboxlist", "success", "access", users.isEmpty() ? "none" : "handler", "users", users);
    }

    private List<SharedBox> handled(User u) {
        return s.sharedBoxes.stream().filter(b -> b.handler.equals(u.email)).toList();
    }

    private boolean isGrantor(User u) {
        return s.sharedBoxes.stream().anyMatch(b -> b.grantor.equals(u.email));
    }

    /** The mailbox a request works on: a shared mailbox when smbid and smbgrantor name one granted to the user. */
    User box(Req r) {
        String smbid = r.get("smbid").isEmpty() ? r.get("smbId") : r.get("smbid");
        String grantor = r.get("smbgrantor").isEmpty() ? r.get("smbGrantor") : r.get("smbgrantor");
        if (smbid.isEmpty() && grantor.isEmpty()) return r.user;
        for (SharedBox b : handled(r.user)) {
            if (b.smbid.equals(smbid) && b.grantor.equalsIgnoreCase(grantor)) return s.user(b.grantor);
        }
        return null;
    }

    // ---- helpers ----

    private List<Mail> sorted(User box, String folderName) {
        List<Mail> out = new ArrayList<>();
        if (Store.FLAGGED.equalsIgnoreCase(folderName)) {
            for (Folder f : box.folders.values()) if (!f.name.equals(Store.TRASH)) for (Mail m : f.mails) if (m.flagged) out.add(m);
        } else {
            Folder f = s.folder(box, folderName);
            if (f != null) out.addAll(f.mails);
        }
        out.sort(Comparator.comparingLong((Mail m) -> m.time).thenComparing(m -> m.filename).reversed());
        return out;
    }

    private List<Mail> page(User box, String folderName, int start, int count) {
        List<Mail> all = sorted(box, folderName);
        return start >= all.size() ? List.of() : all.subList(start, Math.min(all.size(), start + count));
    }

    private Map<String, Object> row(User box, Mail m, int index) {
        Folder f = s.folderOf(box, m);
        String folder = f == null ? "" : f.name;
        List<Map<String, Object>> atts = new ArrayList<>();
        for (Att a : m.atts) atts.add(obj("a", a.name));
        boolean mine = m.from.equalsIgnoreCase(box.email);
        return obj("date", date(m.time), "mailtype", "0", "attachments", m.atts.isEmpty() ? "No" : "Yes",
                "subject", m.subject, "uidl", m.uidl, "currindex", String.valueOf(index), "type", "mail",
                "doprefetch", "0", "flagreadstatus", m.read ? "1" : "0", "mailflag", m.flagged ? "flagged" : "",
                "pop", "0", "fromemail", m.from, "flagpop3mail", "0", "filename", m.filename, "autosaveid", m.autosaveId,
                "size", String.valueOf(m.size()), "sender", sender(m), "replyto", m.replyTo,
                "timestamp", String.valueOf(m.time), "htinserttime", String.valueOf(m.inserted), "cclist", m.cc,
                "bcclist", mine ? m.bcc : "", "tolist", m.to, "recipient", m.to, "desfolder", folder,
                "mail_sensitivity", m.sensitivity, "return_receipt", m.returnReceipt ? 1 : 0, "prevmode", "", "atts", atts);
    }

    private void move(User box, Mail m, Folder to) {
        Folder from = s.folderOf(box, m);
        if (from == to) return;
        if (from != null) from.mails.remove(m);
        to.mails.add(m);
    }

    private static Map<String, Object> change(Mail m, String old) {
        return obj("oldfilename", old, "changedfilename", m.filename, "uidl", m.uidl);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** A size as the reader shows it: in KB, with at most two decimals (25 bytes give "0.02"). */
    static String kb(long bytes) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(bytes / 1024.0);
    }

    static String sender(Mail m) {
        return m.fromName.isEmpty() ? m.from : m.fromName + " <" + m.from + ">";
    }

    static String date(long epochSeconds) {
        return RFC.format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()));
    }

    static List<String> emails(String list) {
        List<String> out = new ArrayList<>();
        Matcher m = EMAIL.matcher(list == null ? "" : list);
        while (m.find()) {
            String e = m.group().toLowerCase(Locale.ROOT);
            if (!out.contains(e)) out.add(e);
        }
        return out;
    }

    static Reply rmail(Req r, String action, String status, Object... kv) {
        Map<String, Object> body = obj("status", status, "action", action, "login", r.user.email,
                "sessionid", r.session.rsc);
        body.putAll(obj(kv));
        return Reply.json(obj("rmail", body));
    }

    static Reply failure(Req r, String action, String message) {
        return rmail(r, action, "failure", "message", message, "msg", message);
    }

    private static Reply unauthorized(Req r) {
        return rmail(r, "smb", "failure", "message", "Unauthorized Access");
    }
}
