// Stand-in for the remote cloud-drive API (part of the API stand-in server).
package stubs.server;

import stubs.server.ApiServer.Part;
import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Req;
import stubs.server.Store.Att;
import stubs.server.Store.Mail;
import stubs.server.Store.Node;
import stubs.server.Store.NodeShare;
import stubs.server.Store.User;

import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.ApiServer.obj;

/**
 * Stand-in for the remote cloud-drive API: folders and files listed, filtered, searched, created,
 * uploaded in chunks, renamed, moved, deleted, shared and downloaded; mail attachments saved to the
 * drive; usage computed against the quota.
 */
final class DriveApi {
    private static final int PAGE = 50;
    private static final Map<String, List<String>> KINDS = Map.of(
            "image", List.of("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "svg"),
            "video", List.of("mp4", "mkv", "avi", "mov", "3gp", "webm"),
            "audio", List.of("mp3", "wav", "aac", "m4a", "ogg", "amr", "flac"),
            "doc", List.of("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "odt", "ods", "odp", "csv", "rtf"));

    private final Store s;
    /** Chunks of uploads in progress, by user and file id. */
    private final Map<String, ByteArrayOutputStream> pending = new HashMap<>();

    DriveApi(Store store) {
        this.s = store;
    }

    Reply handle(Req r, String rest) {
        return switch (rest) {
            case "listdir" -> listDir(r, "listdir", "");
            case "fileslist" -> filesList(r);
            case "sharebyme" -> sharedByMe(r);
            case "sharewithme" -> sharedWithMe(r);
            case "createfolder" -> createFolder(r);
            case "newdoc" -> newDoc(r);
            case "deletefolder", "deletefile" -> delete(r, rest, List.of(r.get("nodeid")));
            case "deletemultiplefiles" -> delete(r, rest, List.of(r.get("nodeid_str").split(",")));
            case "renamefile", "renamefolder" -> rename(r, rest);
            case "move" -> move(r);
            case "share", "shareedit" -> share(r, rest);
            case "sharedelete" -> unshare(r);
            case "sharelist" -> shareList(r);
            case "sharebulk" -> shareBulk(r);
            case "savetorcloud", "previewedit" -> fromMail(r, rest);
            case "getusage" -> usage(r);
            case "pluploadfile" -> upload(r);
            // The app downloads a node as obdeto/file?nodeid=<id>.
            case "file" -> download(r, r.get("nodeid"));
            default -> Reply.status(404, "no such endpoint: obdeto/" + rest);
        };
    }

    // ---- listings ----

    private Reply listDir(Req r, String action, String message) {
        User u = r.user;
        List<Map<String, Object>> flat = new ArrayList<>();
        for (Node n : s.nodes.values()) if (n.folder && n.owner.equals(u.email)) flat.add(treeItem(n, false));
        Map<String, Object> root = obj("nodename", "My Files", "nodetype", "folder", "nodepath", "/",
                "nodeid", Store.ROOT, "parentid", "", "children", children(u.email, Store.ROOT));
        Map<String, Object> reply = obj("rmail", obj("status", "success", "action", action, "login", u.email,
                "sessionid", r.session.rsc, "uid", u.email, "message", message, "tree", List.of(root)));
        reply.put("recentfolders", obj("parentid", Store.ROOT, "folders", flat));
        return Reply.json(reply);
    }

    private List<Map<String, Object>> children(String owner, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Node n : sortedChildren(parent)) if (n.folder && n.owner.equals(owner)) out.add(treeItem(n, true));
        return out;
    }

    /** A folder of the tree; one at the top names its parent "0", the top the app's folder picker lists. */
    private Map<String, Object> treeItem(Node n, boolean deep) {
        return obj("nodename", n.name, "nodetype", "folder", "nodepath", path(n), "nodeid", n.id,
                "parentid", n.parent.equals(Store.ROOT) ? "0" : n.parent,
                "children", deep ? children(n.owner, n.id) : List.of());
    }

    private Reply filesList(Req r) {
        String parent = parentId(r.get("parentid"));
        if (!parent.equals(Store.ROOT) && !canRead(r.user, s.nodes.get(parent))) return failure(r, "fileslist", "No such folder");
        String search = r.get("searchbyname").trim().toLowerCase(Locale.ROOT);
        String kind = kind(r.get("listview"));
        List<Node> found = new ArrayList<>();
        if (search.isEmpty() && kind == null) {
            for (Node n : sortedChildren(parent)) if (!parent.equals(Store.ROOT) || n.owner.equals(r.user.email)) found.add(n);
        } else {
            for (Node n : s.nodes.values()) {
                if (n.folder || !canRead(r.user, n) || !under(n, parent, r.user)) continue;
                if (!search.isEmpty() && !n.name.toLowerCase(Locale.ROOT).contains(search)) continue;
                if (kind != null && !KINDS.get(kind).contains(ext(n.name))) continue;
                found.add(n);
            }
            found.sort(Comparator.comparingLong((Node n) -> n.modified).reversed());
        }
        return listing(r, "fileslist", parent, found, "");
    }

    private Reply sharedByMe(Req r) {
        List<Node> found = new ArrayList<>();
        for (Node n : s.nodes.values()) if (n.owner.equals(r.user.email) && !n.shares.isEmpty()) found.add(n);
        return listing(r, "sharebyme", Store.ROOT, found, "");
    }

    private Reply sharedWithMe(Req r) {
        // Below the list, the app names a folder by the shared folder it was reached from and its own id: "<top id>|<id>".
        String raw = r.get("parentid");
        String parent = parentId(raw.substring(raw.lastIndexOf('|') + 1));
        List<Node> found = new ArrayList<>();
        if (parent.equals(Store.ROOT)) {
            for (Node n : s.nodes.values()) {
                if (!n.owner.equals(r.user.email) && n.shares.stream().anyMatch(x -> x.email.equalsIgnoreCase(r.user.email))) found.add(n);
            }
        } else {
            if (!canRead(r.user, s.nodes.get(parent))) return failure(r, "sharewithme", "This folder is not shared with you");
            found.addAll(sortedChildren(parent));
        }
        return listing(r, "sharewithme", parent, found, "");
    }

    /** A page of rows in rmail.recentfiles, also under the top-level recentfiles and recentfolders keys. */
    /** The status the app looks for: moves and deletes report it in words of their own, the rest "success". */
    private static String doneStatus(String action) {
        return switch (action) {
            case "move" -> "Gotsuccessfully";
            case "deletefile", "deletemultiplefiles" -> "Deletedsuccessfully";
            case "deletefolder" -> "NodeDeleted";
            default -> "success";
        };
    }

    private Reply listing(Req r, String action, String parent, List<Node> all, String message) {
        int pager = Math.max(1, r.num("pager", 1));
        List<Node> page = all.subList(Math.min(all.size(), (pager - 1) * PAGE), Math.min(all.size(), pager * PAGE));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Node n : page) rows.add(item(r, n));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String k : KINDS.keySet()) counts.put(k, 0);
        for (Node n : s.nodes.values()) {
            if (n.folder || !n.owner.equals(r.user.email)) continue;
            for (Map.Entry<String, List<String>> k : KINDS.entrySet()) if (k.getValue().contains(ext(n.name))) counts.merge(k.getKey(), 1, Integer::sum);
        }
        Node folder = s.nodes.get(parent);
        String title = folder == null ? "My Files" : folder.name;
        List<Map<String, Object>> subFolders = new ArrayList<>();
        for (Node n : page) if (n.folder) subFolders.add(treeItem(n, false));
        Map<String, Object> reply = obj("rmail", obj("status", doneStatus(action), "action", action, "login", r.user.email,
                "sessionid", r.session.rsc, "uid", r.user.email, "listview", r.get("listview"),
                "pager", String.valueOf(pager), "prevlink", pager > 1 ? String.valueOf(pager - 1) : "",
                "nextlink", all.size() > pager * PAGE ? String.valueOf(pager + 1) : "",
                "fileMaxSize", String.valueOf(s.quota), "fileExtlist", "", "filescatcnt", counts, "title", title,
                "message", message, "newfilename", "", "recentfiles", rows));
        reply.put("recentfiles", obj("folder_name", title, "parentid", parent, "files", rows));
        reply.put("recentfolders", obj("parentid", folder == null ? "" : folder.parent, "folders", subFolders));
        return Reply.json(reply);
    }

    private Map<String, Object> item(Req r, Node n) {
        String link = n.folder ? "" : r.base() + "obdeto/download/" + n.id;
        List<String> emails = new ArrayList<>();
        for (NodeShare x : n.shares) if (!x.email.isEmpty()) emails.add(x.email);
        NodeShare first = n.shares.isEmpty() ? null : n.shares.get(0);
        return obj("id", n.id, "name", n.name, "type", n.folder ? "0" : typeCode(n.name), "size", n.folder ? "" : size(n.data.length),
                "ts", String.valueOf(n.modified), "tsago", ago(n.modified), "unsavedtsago", "", "link", link,
                "previewlink", link.isEmpty() ? "" : link + "?preview=1", "uidl", n.id, "cls", n.folder ? "folder" : ext(n.name),
                "parentid", n.parent, "sysfolder", "0", "share", n.shares.isEmpty() ? "0" : "1",
                "share_email", String.join(",", emails), "share_key", first == null ? "" : first.key,
                "expiry", first == null ? "" : first.validity, "owner", n.owner.equals(r.user.email) ? "" : n.owner);
    }

    // ---- changes ----

    private Reply createFolder(Req r) {
        String parent = parentId(r.get("parentid"));
        String name = r.get("folder_name").trim();
        if (!canWrite(r.user, parent)) return failure(r, "createfolder", "You cannot add to this folder");
        if (name.isEmpty() || s.childNamed(ownerOf(r.user, parent), parent, name) != null) {
            return failure(r, "createfolder", "A folder named " + name + " already exists");
        }
        s.addNode(ownerOf(r.user, parent), parent, name, true);
        return listing(r, "createfolder", parent, sortedChildren(parent), "Folder created");
    }

    private Reply newDoc(Req r) {
        String parent = parentId(r.get("parentid"));
        String type = r.get("file_type").toLowerCase(Locale.ROOT).replace(".", "");
        String name = r.get("file_name").trim();
        if (!type.isEmpty() && !name.toLowerCase(Locale.ROOT).endsWith("." + type)) name += "." + type;
        if (!canWrite(r.user, parent) || name.isEmpty() || s.childNamed(ownerOf(r.user, parent), parent, name) != null) {
            return Reply.json(obj("rmail", obj("status", "failure", "title", name, "link", "",
                    "message", "Cannot create " + name)));
        }
        Node n = s.addNode(ownerOf(r.user, parent), parent, name, false);
        n.type = "application/" + (type.isEmpty() ? "octet-stream" : type);
        return Reply.json(obj("rmail", obj("status", "success", "title", n.name, "link", r.base() + "obdeto/download/" + n.id)));
    }

    private Reply delete(Req r, String action, List<String> ids) {
        String parent = Store.ROOT;
        int count = 0;
        for (String raw : ids) {
            Node n = s.nodes.get(raw.trim());
            if (n == null || !n.owner.equals(r.user.email)) continue;
            parent = n.parent;
            for (Node gone : subtree(n)) s.nodes.remove(gone.id);
            count++;
        }
        if (count == 0) return failure(r, action, "Nothing deleted");
        return listing(r, action, parent, sortedChildren(parent), count + " item(s) deleted");
    }

    private Reply rename(Req r, String action) {
        Node n = s.nodes.get(r.get("nodeid"));
        String name = (action.equals("renamefolder") ? r.get("folder_name") : r.get("file_name")).trim();
        if (n == null || !canWrite(r.user, n.id)) return failure(r, action, "No such item");
        Node clash = s.childNamed(n.owner, n.parent, name);
        if (name.isEmpty() || (clash != null && clash != n)) return failure(r, action, "An item named " + name + " already exists");
        n.name = name;
        n.modified = Store.now();
        if (action.equals("renamefolder")) return listDir(r, action, "Folder renamed");
        return listing(r, action, n.parent, sortedChildren(n.parent), "File renamed");
    }

    private Reply move(Req r) {
        String to = parentId(r.get("tonodeid"));
        Node target = s.nodes.get(to);
        if (!to.equals(Store.ROOT) && (target == null || !target.folder || !target.owner.equals(r.user.email))) {
            return failure(r, "move", "No such destination folder");
        }
        int moved = 0;
        for (String id : r.get("fromnodeid").split(",")) {
            Node n = s.nodes.get(id.trim());
            if (n == null || !n.owner.equals(r.user.email) || (target != null && subtree(n).contains(target))) continue;
            if (s.childNamed(n.owner, to, n.name) != null) return failure(r, "move", n.name + " already exists there");
            n.parent = to;
            n.modified = Store.now();
            moved++;
        }
        if (moved == 0) return failure(r, "move", "Nothing moved");
        return listing(r, "move", to, sortedChildren(to), moved + " item(s) moved");
    }

    // ---- sharing ----

    private Reply share(Req r, String action) {
        Node n = s.nodes.get(r.get("nodeid"));
        if (n == null || !n.owner.equals(r.user.email)) return failure(r, action, "No such item");
        List<String> emails = MailApi.emails(r.get("emailid"));
        if (emails.isEmpty()) return failure(r, action, "An email id is required");
        NodeShare last = null;
        for (String email : emails) {
            NodeShare x = n.shares.stream().filter(e -> e.email.equalsIgnoreCase(email)).findFirst().orElse(null);
            if (x == null) {
                if (action.equals("shareedit")) return failure(r, action, n.name + " is not shared with " + email);
                x = newShare(n, email);
                if (r.num("sendmail", 0) == 1) notifyShare(r, n, x);
            }
            x.mobile = r.get("mobile_no");
            x.intcode = r.get("intcode");
            x.validity = r.get("validity");
            x.permission = Math.max(1, r.num("permission", 1));
            last = x;
        }
        return MailApi.rmail(r, action, "success", "share_result", shareRow(r, n, last));
    }

    private Reply unshare(Req r) {
        Node n = s.nodes.get(r.get("nodeid"));
        if (n == null || !n.owner.equals(r.user.email)) return failure(r, "sharedelete", "No such item");
        List<String> emails = MailApi.emails(r.get("emailid"));
        NodeShare gone = n.shares.stream().filter(x -> emails.contains(x.email.toLowerCase(Locale.ROOT))).findFirst().orElse(null);
        if (gone == null) return failure(r, "sharedelete", n.name + " is not shared with " + r.get("emailid"));
        n.shares.removeIf(x -> emails.contains(x.email.toLowerCase(Locale.ROOT)));
        return MailApi.rmail(r, "sharedelete", "success", "share_result", shareRow(r, n, gone));
    }

    private Reply shareList(Req r) {
        Node n = s.nodes.get(r.get("nodeid"));
        if (n == null || !canRead(r.user, n)) return failure(r, "sharelist", "No such item");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (NodeShare x : n.shares) if (!x.email.isEmpty()) rows.add(shareRow(r, n, x));
        return MailApi.rmail(r, "sharelist", "success", "share_result", rows);
    }

    /** One public link for each node, for sending drive files in a mail. */
    private Reply shareBulk(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : r.get("nodeid_str").split(",")) {
            Node n = s.nodes.get(id.trim());
            if (n == null || !n.owner.equals(r.user.email)) continue;
            NodeShare link = n.shares.stream().filter(x -> x.email.isEmpty()).findFirst().orElseGet(() -> newShare(n, ""));
            rows.add(shareRow(r, n, link));
        }
        if (rows.isEmpty()) return failure(r, "sharebulk", "Nothing to share");
        return MailApi.rmail(r, "sharebulk", "success", "share_result", rows);
    }

    private NodeShare newShare(Node n, String email) {
        NodeShare x = new NodeShare();
        x.email = email.toLowerCase(Locale.ROOT);
        x.key = s.token().substring(0, 16);
        x.created = String.valueOf(Store.now());
        n.shares.add(x);
        return x;
    }

    private void notifyShare(Req r, Node n, NodeShare x) {
        User other = s.user(x.email);
        if (other == null) return;
        Mail m = s.newMail();
        m.from = r.user.email;
        m.fromName = r.user.name;
        m.to = x.email;
        m.subject = r.user.name + " shared \"" + n.name + "\" with you";
        m.body = "<p><a href=\"" + link(r, n, x) + "\">" + n.name + "</a></p>";
        s.deliver(other, Store.INBOX, m);
    }

    private Map<String, Object> shareRow(Req r, Node n, NodeShare x) {
        return obj("nodeid", n.id, "emailid", x.email, "email", x.email, "permission", x.permission, "expiry", x.validity,
                "share_key", x.key, "created", x.created, "intcode", x.intcode, "mobile", x.mobile, "download", 0,
                "link", link(r, n, x), "name", n.name);
    }

    private static String link(Req r, Node n, NodeShare x) {
        return r.base() + "obdeto/download/" + n.id + "?key=" + x.key;
    }

    // ---- files from mail, uploads, downloads, usage ----

    private Reply fromMail(Req r, String action) {
        String mailId = r.get("file_name").isEmpty() ? r.get("mailfilename") : r.get("file_name");
        Mail m = s.findMail(r.user, r.get("folder"), mailId);
        Att a = null;
        if (m != null) {
            for (Att each : m.atts) if (each.name.equals(r.get("attach_filename")) || each.uidl.equals(r.get("attach_filename"))) a = each;
        }
        if (a == null) return failure(r, action, "No such attachment");
        String parent;
        if (action.equals("previewedit")) {
            Node box = s.childNamed(r.user.email, Store.ROOT, "Mail attachments");
            parent = box != null ? box.id : s.addNode(r.user.email, Store.ROOT, "Mail attachments", true).id;
        } else {
            parent = parentId(r.get("parentid"));
            if (!canWrite(r.user, parent)) return failure(r, action, "You cannot add to this folder");
        }
        String name = r.get("attach_displayname").isEmpty() ? a.display : r.get("attach_displayname");
        Node n = s.childNamed(ownerOf(r.user, parent), parent, name);
        if (n == null || n.folder || n.data.length != a.data.length) {
            if (used(r.user) + a.data.length > s.quota) return failure(r, action, "Your drive is full");
            n = s.addNode(ownerOf(r.user, parent), parent, freeName(ownerOf(r.user, parent), parent, name), false);
            n.data = a.data;
            n.type = a.type;
        }
        return Reply.json(obj("rmail", fileResult(r, action, n, action.equals("previewedit") ? "Opened in drive" : "Saved to drive")));
    }

    private Reply upload(Req r) {
        Part file = r.files.get("file");
        String parent = parentId(r.get("parentid"));
        if (file == null) return failure(r, "pluploadfile", "No file part");
        if (!canWrite(r.user, parent)) return failure(r, "pluploadfile", "You cannot add to this folder");
        String key = r.user.email + "|" + (r.get("fileid").isEmpty() ? r.get("name") : r.get("fileid"));
        int chunk = r.num("chunk", 0), chunks = Math.max(1, r.num("chunks", 1));
        if (chunk == 0) pending.remove(key);
        ByteArrayOutputStream buf = pending.computeIfAbsent(key, k -> new ByteArrayOutputStream());
        buf.writeBytes(file.data());
        if (used(r.user) + buf.size() > s.quota) {
            pending.remove(key);
            return failure(r, "pluploadfile", "Your drive is full");
        }
        if (chunk < chunks - 1) {
            return MailApi.rmail(r, "pluploadfile", "success", "message", "chunk " + (chunk + 1) + " of " + chunks,
                    "attach_filename", r.get("name"), "attach_size", String.valueOf(buf.size()));
        }
        pending.remove(key);
        String owner = ownerOf(r.user, parent);
        String name = r.get("name").isEmpty() ? file.fileName() : r.get("name");
        Node n = s.childNamed(owner, parent, name);
        if (n == null || n.folder || !r.get("overwrite").equals("1")) n = s.addNode(owner, parent, freeName(owner, parent, name), false);
        n.data = buf.toByteArray();
        n.type = r.get("filetype").contains("/") ? r.get("filetype") : file.contentType();
        n.modified = Store.now();
        return Reply.json(obj("rmail", fileResult(r, "pluploadfile", n, "File uploaded")));
    }

    Reply download(Req r, String rest) {
        String id = rest.split("[/?]")[0];
        Node n = s.nodes.get(id);
        if (n == null || n.folder) return Reply.status(404, "no such file");
        boolean byKey = false;
        for (Node at = n; at != null && !byKey; at = s.nodes.get(at.parent)) {
            for (NodeShare x : at.shares) if (x.key.equals(r.get("key"))) byKey = true;
        }
        if (!byKey && (r.user == null || !canRead(r.user, n))) return Reply.status(r.user == null ? 401 : 403, "no access");
        return Reply.bytes(n.data, n.type, n.name);
    }

    private Reply usage(Req r) {
        long used = used(r.user);
        String percent = String.format(Locale.US, "%.2f", used * 100.0 / s.quota);
        return Reply.json(obj("rmail", obj("status", "success", "action", "getusage", "login", r.user.email,
                "sessionid", r.session.rsc, "listview", "", "usedspace", String.valueOf(used), "usedspacestr", size(used),
                "total_size", String.valueOf(s.quota), "total_size_str", size(s.quota), "used_percentage", percent)));
    }

    private long used(User u) {
        long n = 0;
        for (Node each : s.nodes.values()) if (each.owner.equals(u.email)) n += each.data.length;
        return n;
    }

    private Map<String, Object> fileResult(Req r, String action, Node n, String message) {
        String link = r.base() + "obdeto/download/" + n.id;
        return obj("status", "success", "action", action, "message", message, "login", r.user.email,
                "sessionid", r.session.rsc, "attach_id", n.id, "attach_uidl", n.id, "attach_filename", n.name,
                "attach_parentid", n.parent, "attach_size", String.valueOf(n.data.length),
                "attach_sizeformated", size(n.data.length), "attach_type", n.type, "attach_url", link, "link", link,
                "modifiedts", String.valueOf(n.modified), "ts", String.valueOf(n.modified));
    }

    // ---- helpers ----

    private static String parentId(String raw) {
        String p = raw.trim();
        return p.isEmpty() || p.equals("0") || p.equals("root") ? Store.ROOT : p;
    }

    private List<Node> sortedChildren(String parent) {
        List<Node> out = new ArrayList<>();
        for (Node n : s.nodes.values()) if (n.parent.equals(parent)) out.add(n);
        out.sort(Comparator.comparing((Node n) -> !n.folder).thenComparing(n -> n.name.toLowerCase(Locale.ROOT)));
        return out;
    }

    private List<Node> subtree(Node top) {
        List<Node> out = new ArrayList<>(List.of(top));
        for (int i = 0; i < out.size(); i++) {
            for (Node n : s.nodes.values()) if (n.parent.equals(out.get(i).id)) out.add(n);
        }
        return out;
    }

    private boolean under(Node n, String parent, User u) {
        if (parent.equals(Store.ROOT)) return n.owner.equals(u.email);
        for (Node at = s.nodes.get(n.parent); at != null; at = s.nodes.get(at.parent)) if (at.id.equals(parent)) return true;
        return false;
    }

    private int sharedPermission(User u, Node n) {
        int best = 0;
        for (Node at = n; at != null; at = s.nodes.get(at.parent)) {
            for (NodeShare x : at.shares) if (x.email.equalsIgnoreCase(u.email)) best = Math.max(best, x.permission);
        }
        return best;
    }

    private boolean canRead(User u, Node n) {
        return n != null && (n.owner.equals(u.email) || sharedPermission(u, n) > 0);
    }

    private boolean canWrite(User u, String folderId) {
        if (folderId.equals(Store.ROOT)) return true;
        Node n = s.nodes.get(folderId);
        return n != null && (n.owner.equals(u.email) || sharedPermission(u, n) >= 2);
    }

    private String ownerOf(User u, String folderId) {
        Node n = s.nodes.get(folderId);
        return n == null ? u.email : n.owner;
    }

    private String freeName(String owner, String parent, String name) {
        String candidate = name;
        int dot = name.lastIndexOf('.');
        for (int i = 1; s.childNamed(owner, parent, candidate) != null; i++) {
            candidate = dot > 0 ? name.substring(0, dot) + " (" + i + ")" + name.substring(dot) : name + " (" + i + ")";
        }
        return candidate;
    }

    private String path(Node n) {
        StringBuilder sb = new StringBuilder();
        for (Node at = n; at != null; at = s.nodes.get(at.parent)) sb.insert(0, "/" + at.name);
        return sb.toString();
    }

    private static String kind(String listview) {
        String l = listview.toLowerCase(Locale.ROOT);
        if (l.startsWith("img") || l.startsWith("image") || l.startsWith("photo")) return "image";
        if (l.startsWith("video")) return "video";
        if (l.startsWith("audio") || l.startsWith("music")) return "audio";
        if (l.startsWith("doc")) return "doc";
        return null;
    }

    /** A file's type as the app's type filter names it: 1 photo, 2 video, 3 music, 4 document, 5 other (0 is a folder). */
    private static String typeCode(String name) {
        String[] kinds = {"image", "video", "audio", "doc"};
        for (int i = 0; i < kinds.length; i++) if (KINDS.get(kinds[i]).contains(ext(name))) return String.valueOf(i + 1);
        return "5";
    }

    private static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static String size(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024));
        return String.format(Locale.US, "%.2f GB", bytes / (1024.0 * 1024 * 1024));
    }

    private static String ago(long epochSeconds) {
        long d = Instant.now().getEpochSecond() - epochSeconds;
        if (d < 60) return "just now";
        if (d < 3600) return d / 60 + " min ago";
        if (d < 86400) return d / 3600 + " hours ago";
        return d / 86400 + " days ago";
    }

    private static Reply failure(Req r, String action, String message) {
        return MailApi.failure(r, action, message);
    }
}
