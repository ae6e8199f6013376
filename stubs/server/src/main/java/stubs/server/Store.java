// In-memory state of the stand-in for the remote mail, calendar and cloud-drive API.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the stand-in mail, calendar and cloud-drive API: users with their folders,
 * mails, drafts, contacts, signature and profile; sessions; compose uploads; calendar events and
 * shares; drive nodes. Everything starts from the users.json seed and lives until the server stops.
 */
final class Store {
    static final String INBOX = "Inbox", DRAFTS = "Drafts", SENT = "Sent_messages", TRASH = "Trash", JUNK = "Junk";
    static final String FLAGGED = "Flagged mails";
    static final String ROOT = "-1";

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<Map<String, String>> gab = new ArrayList<>();
    final List<SharedBox> sharedBoxes = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final List<CalShare> calShares = new ArrayList<>();
    final Map<String, Node> nodes = new LinkedHashMap<>();
    /** Sign-in domains served through single sign-on: domain to the identity provider's name. */
    final Map<String, String> samlDomains = new LinkedHashMap<>();
    /** Password sign-ins waiting for their second factor, by the token in the verification page's address. */
    final Map<String, Pending> pending = new HashMap<>();
    /** Text messages sent: mobile number and text, oldest first. */
    final List<String[]> texts = new ArrayList<>();
    /** Compose uploads: user email + "|" + compose key to the files uploaded under that key. */
    final Map<String, List<Att>> uploads = new HashMap<>();
    long quota = 100L * 1024 * 1024;
    private long seq = 1000;
    private final SecureRandom random = new SecureRandom();

    static final class User {
        String email, password, name, mobile = "", signature = "", alternateEmail = "", city = "", countryCode = "91";
        String hintq = "", hinta = "", day = "", month = "", year = "";
        boolean signatureOn, twoFA;
        /** Held under a spam check: each mail it sends or saves needs the characters of a captcha image. */
        boolean composeCaptcha;
        final Map<String, Folder> folders = new LinkedHashMap<>();
        final List<Contact> contacts = new ArrayList<>();
        final Set<String> blockedSenders = new LinkedHashSet<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
        final Set<String> registeredApps = new LinkedHashSet<>();
    }

    static final class Folder {
        final String name;
        final boolean system;
        String parent = "";
        final List<Mail> mails = new ArrayList<>();

        Folder(String name, boolean system) {
            this.name = name;
            this.system = system;
        }
    }

    static final class Mail {
        String filename, uidl, from = "", fromName = "", to = "", cc = "", bcc = "", replyTo = "", subject = "", body = "";
        String messageId = "", inReplyTo = "", sensitivity = "", autosaveId = "", composeKey = "", sentCopyOf = "";
        long time, inserted;
        boolean read, flagged, recalled, returnReceipt;
        long eventId;
        final List<Att> atts = new ArrayList<>();

        long size() {
            long n = body.length() + subject.length();
            for (Att a : atts) n += a.data.length;
            return n;
        }
    }

    static final class Att {
        String uidl, name, display, type;
        byte[] data;

        Att copy(Store s) {
            Att a = new Att();
            a.uidl = "A" + s.next();
            a.name = name;
            a.display = display;
            a.type = type;
            a.data = data;
            return a;
        }
    }

    static final class Contact {
        String email, firstname = "", lastname = "", nickname = "", cell = "";
        int rank;
    }

    static final class Session {
        String els, ols, rsc;
        /** The characters of the last captcha image shown in this session, until an answer is checked. */
        String captcha;
        User user;
    }

    /** A sign-in whose password was right and whose one-time code is still to be entered. */
    static final class Pending {
        User user;
        String code;
        int tries;
    }

    /** A mailbox that its grantor lets a handler work in. */
    static final class SharedBox {
        String smbid, grantor, handler;
        boolean move = true, delete = true, respond = true;
    }

    static final class Event {
        long id, created, modified;
        String uid, owner, title = "", location = "", desc = "", reminder = "", recurType = "", recurUntil = "";
        LocalDateTime start, end;
        boolean allDay, hasReminder, hideTitle, hideDesc;
        int recurFlag, recurInterval = 1, recurDayOfWeek = -1, recurDayOfMonth = -1, recurWeekOfMonth = -1,
                recurMonthOfYear = -1;
        final Map<String, String> invitees = new LinkedHashMap<>();
        final List<Att> atts = new ArrayList<>();
    }

    static final class CalShare {
        String owner, to, permissions, status = "active";
    }

    static final class Node {
        String id, owner, parent, name, type = "application/octet-stream";
        boolean folder;
        byte[] data = new byte[0];
        long created, modified;
        final List<NodeShare> shares = new ArrayList<>();
    }

    static final class NodeShare {
        String email = "", mobile = "", intcode = "", validity = "", key, created;
        int permission = 1;
    }

    long next() {
        return ++seq;
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        return sb.toString();
    }

    /** A one-time code of the given length from the characters given. */
    String code(int length, String chars) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    /** Sends a text message: it is kept in the outbox and shown on the console. */
    void text(String mobile, String message) {
        texts.add(new String[]{mobile, message});
        System.out.println("SMS to " + mobile + ": " + message);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
    }

    Session newSession(User u) {
        Session s = new Session();
        s.els = token();
        s.ols = token();
        s.rsc = token();
        s.user = u;
        sessions.put(s.els, s);
        return s;
    }

    /** The session: els (and ols when sent) from the Cookie header, else from the parameters. */
    Session session(ApiServer.Req r) {
        Session s = match(r.cookies.get("els"), r.cookies.get("ols"));
        if (s == null) s = match(r.p.get("els"), r.p.get("ols"));
        if (s == null) return null;
        String sid = r.get("session_id");
        return sid.isEmpty() || sid.equals(s.rsc) || sid.equals(s.els) || sid.equals(s.ols) ? s : null;
    }

    private Session match(String els, String ols) {
        if (els == null || els.isEmpty()) return null;
        Session s = sessions.get(els);
        return s != null && (ols == null || ols.isEmpty() || ols.equals(s.ols)) ? s : null;
    }

    static String folderKey(String name) {
        if (name == null) return INBOX;
        return switch (name.trim().toLowerCase(Locale.ROOT)) {
            case "", "inbox" -> INBOX;
            case "sent_messages", "sent items", "sent", "sent mail" -> SENT;
            case "drafts", "draft" -> DRAFTS;
            case "trash" -> TRASH;
            case "junk", "spam", "bulk" -> JUNK;
            default -> name.trim();
        };
    }

    Folder folder(User u, String name) {
        String key = folderKey(name);
        Folder f = u.folders.get(key);
        if (f == null) {
            for (Folder each : u.folders.values()) if (each.name.equalsIgnoreCase(key)) return each;
        }
        return f;
    }

    /** The mail with this file name (or uidl) in the named folder, else anywhere in the mailbox. */
    Mail findMail(User u, String folder, String id) {
        Folder f = folder(u, folder);
        if (f != null) for (Mail m : f.mails) if (m.filename.equals(id) || m.uidl.equals(id)) return m;
        for (Folder each : u.folders.values()) for (Mail m : each.mails) if (m.filename.equals(id) || m.uidl.equals(id)) return m;
        return null;
    }

    Folder folderOf(User u, Mail m) {
        for (Folder f : u.folders.values()) if (f.mails.contains(m)) return f;
        return null;
    }

    Mail newMail() {
        Mail m = new Mail();
        long id = next();
        m.time = now();
        m.inserted = m.time;
        m.filename = m.time + ".M" + id + ".mail";
        m.uidl = "U" + id;
        m.messageId = "<" + id + "." + m.time + "@stand-in>";
        return m;
    }

    /** Copies a mail (new file name and uidl, same content) for another mailbox or folder. */
    Mail copy(Mail src) {
        Mail m = newMail();
        m.from = src.from;
        m.fromName = src.fromName;
        m.to = src.to;
        m.cc = src.cc;
        m.bcc = src.bcc;
        m.replyTo = src.replyTo;
        m.subject = src.subject;
        m.body = src.body;
        m.messageId = src.messageId;
        m.inReplyTo = src.inReplyTo;
        m.sensitivity = src.sensitivity;
        m.returnReceipt = src.returnReceipt;
        m.eventId = src.eventId;
        m.time = src.time;
        for (Att a : src.atts) m.atts.add(a.copy(this));
        return m;
    }

    /** Puts a mail into the user's folder, or Junk when the sender is blocked. */
    void deliver(User u, String folder, Mail m) {
        Folder f = folder(u, folder);
        if (INBOX.equals(f.name) && u.blockedSenders.contains(m.from.toLowerCase(Locale.ROOT))) f = folder(u, JUNK);
        m.inserted = now();
        f.mails.add(m);
    }

    User addUser(String email, String password, String name) {
        User u = new User();
        u.email = email.trim().toLowerCase(Locale.ROOT);
        u.password = password;
        u.name = name == null || name.isEmpty() ? u.email.substring(0, u.email.indexOf('@')) : name;
        for (String f : new String[]{INBOX, DRAFTS, SENT, TRASH, JUNK}) u.folders.put(f, new Folder(f, true));
        users.put(u.email, u);
        return u;
    }

    static Store seeded() throws IOException {
        String path = System.getProperty("stubs.server.seed");
        try (InputStream in = path != null ? new java.io.FileInputStream(path)
                : Store.class.getResourceAsStream("/users.json")) {
            if (in == null) throw new IOException("users.json seed not found");
            Store s = new Store();
            s.load(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            return s;
        }
    }

    private void load(JsonObject seed) {
        if (seed.has("quotaBytes")) quota = seed.get("quotaBytes").getAsLong();
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(str(o, "email"), str(o, "password"), str(o, "name"));
            u.mobile = str(o, "mobile");
            u.city = str(o, "city");
            u.alternateEmail = str(o, "alternateEmail");
            u.signature = str(o, "signature");
            u.signatureOn = !u.signature.isEmpty();
            u.twoFA = o.has("twoFA") && o.get("twoFA").getAsBoolean();
            u.composeCaptcha = o.has("composeCaptcha") && o.get("composeCaptcha").getAsBoolean();
            for (JsonElement f : arr(o, "folders")) u.folders.put(f.getAsString(), new Folder(f.getAsString(), false));
            for (JsonElement c : arr(o, "contacts")) {
                JsonObject co = c.getAsJsonObject();
                Contact k = new Contact();
                k.email = str(co, "email").toLowerCase(Locale.ROOT);
                k.firstname = str(co, "firstname");
                k.lastname = str(co, "lastname");
                k.nickname = str(co, "nickname");
                k.cell = str(co, "cell");
                u.contacts.add(k);
            }
        }
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = user(str(o, "email"));
            for (JsonElement me : arr(o, "mails")) {
                JsonObject mo = me.getAsJsonObject();
                Mail m = newMail();
                User sender = user(str(mo, "from"));
                m.from = str(mo, "from").toLowerCase(Locale.ROOT);
                m.fromName = sender != null ? sender.name : str(mo, "fromName");
                m.to = mo.has("to") ? str(mo, "to") : u.email;
                m.subject = str(mo, "subject");
                m.body = str(mo, "body");
                m.read = mo.has("read") && mo.get("read").getAsBoolean();
                m.time -= mo.has("hoursAgo") ? mo.get("hoursAgo").getAsLong() * 3600 : 0;
                for (JsonElement ae : arr(mo, "attachments")) {
                    JsonObject ao = ae.getAsJsonObject();
                    Att a = new Att();
                    a.uidl = "A" + next();
                    a.name = str(ao, "name");
                    a.display = a.name;
                    a.type = ao.has("type") ? str(ao, "type") : "application/octet-stream";
                    a.data = str(ao, "text").getBytes(StandardCharsets.UTF_8);
                    m.atts.add(a);
                }
                folder(u, mo.has("folder") ? str(mo, "folder") : INBOX).mails.add(m);
            }
            for (JsonElement de : arr(o, "drive")) {
                JsonObject d = de.getAsJsonObject();
                String parent = ROOT;
                String[] parts = str(d, "path").split("/");
                for (int i = 0; i < parts.length; i++) {
                    boolean last = i == parts.length - 1;
                    Node existing = childNamed(u.email, parent, parts[i]);
                    if (existing != null) {
                        parent = existing.id;
                        continue;
                    }
                    Node n = addNode(u.email, parent, parts[i], !last || !d.has("text"));
                    if (last && d.has("text")) {
                        n.data = str(d, "text").getBytes(StandardCharsets.UTF_8);
                        n.type = d.has("type") ? str(d, "type") : "text/plain";
                    }
                    parent = n.id;
                }
            }
        }
        for (JsonElement e : arr(seed, "samlDomains")) {
            samlDomains.put(str(e.getAsJsonObject(), "domain").toLowerCase(Locale.ROOT), str(e.getAsJsonObject(), "provider"));
        }
        for (JsonElement e : arr(seed, "gab")) {
            Map<String, String> entry = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) entry.put(kv.getKey(), kv.getValue().getAsString());
            gab.add(entry);
        }
        for (JsonElement e : arr(seed, "sharedMailboxes")) {
            JsonObject o = e.getAsJsonObject();
            SharedBox b = new SharedBox();
            b.smbid = str(o, "smbid");
            b.grantor = str(o, "grantor").toLowerCase(Locale.ROOT);
            b.handler = str(o, "handler").toLowerCase(Locale.ROOT);
            sharedBoxes.add(b);
        }
    }

    Node addNode(String owner, String parent, String name, boolean folder) {
        Node n = new Node();
        n.id = String.valueOf(next());
        n.owner = owner;
        n.parent = parent;
        n.name = name;
        n.folder = folder;
        n.created = now();
        n.modified = n.created;
        nodes.put(n.id, n);
        return n;
    }

    Node childNamed(String owner, String parent, String name) {
        for (Node n : nodes.values()) {
            if (n.owner.equals(owner) && n.parent.equals(parent) && n.name.equalsIgnoreCase(name)) return n;
        }
        return null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
