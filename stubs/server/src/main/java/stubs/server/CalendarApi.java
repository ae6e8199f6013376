// Stand-in for the remote calendar API (part of the API stand-in server).
package stubs.server;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Req;
import stubs.server.Store.Att;
import stubs.server.Store.CalShare;
import stubs.server.Store.Event;
import stubs.server.Store.Mail;
import stubs.server.Store.User;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.ApiServer.obj;

/**
 * Stand-in for the remote calendar API: events created, edited, deleted and listed by range (with
 * recurrence), event details, invitations answered from mail links, attachments, and calendars
 * shared with other users.
 */
final class CalendarApi {
    private static final DateTimeFormatter LIST = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE, d MMM yyyy", Locale.US);
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private final Store s;

    CalendarApi(Store store) {
        this.s = store;
    }

    Reply handle(Req r, String rest) {
        return switch (rest) {
            case "addevent" -> save(r);
            case "deleteevent" -> delete(r);
            case "viewevent" -> describe(r);
            case "sharedcalendar" -> shares(r);
            case "dwlattachment" -> attachment(r);
            default -> r.p.containsKey("start") && r.p.containsKey("end") ? list(r)
                    : Reply.status(404, "no such endpoint: calendar/" + rest);
        };
    }

    // ---- events ----

    private Reply save(Req r) {
        User owner = owner(r, true);
        if (owner == null) return result(r, "add", "failure", null, "You cannot edit this calendar");
        boolean edit = r.get("mode").equalsIgnoreCase("edit");
        Event e = edit ? find(owner, r.get("event_uid")) : null;
        if (edit && e == null) return result(r, "edit", "failure", null, "No such event");
        LocalDate startDay = day(r.get("event_date_new"), r.get("event_date"));
        LocalDate endDay = day(r.get("event_date_end_new"), r.get("event_date_end"));
        if (startDay == null) return result(r, "add", "failure", null, "The event date is missing");
        if (endDay == null) endDay = startDay;
        boolean allDay = r.get("allday").equals("1") || r.get("chkAllDay").equals("on");
        LocalTime from = allDay ? LocalTime.MIN : time(r.get("selectFrom"), r.get("event_time_hrs"), r.get("event_time_mns"));
        LocalTime to = allDay ? LocalTime.of(23, 59) : time(r.get("selectTo"), r.get("time_hrs_end"), r.get("time_mns_end"));
        LocalDateTime start = startDay.atTime(from), end = endDay.atTime(to);
        if (end.isBefore(start)) return result(r, "add", "failure", null, "The event ends before it starts");
        if (e == null) {
            e = new Event();
            e.id = s.next();
            e.uid = "EV" + e.id + "@" + r.hostName();
            e.owner = owner.email;
            e.created = Store.now();
            s.events.add(e);
        }
        e.modified = Store.now();
        e.title = r.get("event_title").isBlank() ? "(No title)" : r.get("event_title");
        e.location = r.get("event_location");
        e.desc = r.get("event_desc");
        e.allDay = allDay;
        e.start = start;
        e.end = end;
        e.hasReminder = r.get("has_rem").equals("1");
        e.reminder = r.get("reminder_select");
        e.hideTitle = r.get("hide_title").equals("on");
        e.hideDesc = r.get("hide_desc").equals("on");
        e.recurFlag = r.num("event_recurrence_flag", 0);
        e.recurType = typeCode(r.get("event_recurrence_type"));
        e.recurInterval = Math.max(1, r.num("event_recurrence_interval", 1));
        e.recurDayOfWeek = r.num("event_recurrence_dayofweek", -1);
        e.recurDayOfMonth = r.num("event_recurrence_dayofmonth", -1);
        e.recurWeekOfMonth = r.num("event_recurrence_weekofmonth", -1);
        e.recurMonthOfYear = r.num("event_recurrence_monthofyear", -1);
        e.recurUntil = r.get("event_recurrence_until");
        List<Att> stash = s.uploads.remove(r.user.email + "|" + r.get("calcomposekey"));
        if (stash != null) e.atts.addAll(stash);
        List<String> invited = MailApi.emails(r.get("invitee_email"));
        e.invitees.keySet().retainAll(invited);
        for (String email : invited) {
            if (email.equals(owner.email) || e.invitees.containsKey(email)) continue;
            e.invitees.put(email, "pending");
            invite(r, owner, e, email);
        }
        return result(r, edit ? "edit" : "add", "success", e, edit ? "Event updated" : "Event created");
    }

    /** Mails a local invitee the invitation, with answer links that the mail reader posts back. */
    private void invite(Req r, User owner, Event e, String email) {
        User other = s.user(email);
        if (other == null) return;
        Mail m = s.newMail();
        m.from = owner.email;
        m.fromName = owner.name;
        m.to = email;
        m.subject = "Invitation: " + e.title + " @ " + e.start.format(LIST);
        String link = r.base() + "ajaxprism/calresponse?event_id=" + e.id + "&response=";
        m.body = "<p>" + owner.name + " invites you to <b>" + e.title + "</b> on " + e.start.format(LIST)
                + (e.location.isEmpty() ? "" : " at " + e.location) + ".</p><p><a href=\"" + link + "accept\">Accept</a> | "
                + "<a href=\"" + link + "tentative\">Maybe</a> | <a href=\"" + link + "decline\">Decline</a></p>";
        m.eventId = e.id;
        s.deliver(other, Store.INBOX, m);
    }

    Reply inviteResponse(Req r) {
        Event e = byId(r.get("event_id"));
        String answer = r.get("response").toLowerCase(Locale.ROOT);
        boolean ok = e != null && e.invitees.containsKey(r.user.email)
                && List.of("accept", "decline", "tentative").contains(answer);
        if (ok) e.invitees.put(r.user.email, answer.equals("accept") ? "accepted" : answer.equals("decline") ? "declined" : "tentative");
        return MailApi.rmail(r, "calresponse", ok ? "success" : "failure", "mode", answer, "issuccess", ok ? "1" : "0",
                "filename", "", "changedfilename", "",
                "message", ok ? "Your answer (" + e.invitees.get(r.user.email) + ") was sent to the organizer" : "No such invitation");
    }

    private Reply delete(Req r) {
        User owner = owner(r, true);
        Event e = owner == null ? null : find(owner, r.get("event_id"));
        if (e == null) {
            Event invited = byId(r.get("event_id"));
            if (invited != null && invited.invitees.containsKey(r.user.email)) {
                invited.invitees.put(r.user.email, "declined");
                return result(r, "delete", "success", invited, "Event removed from your calendar");
            }
            return result(r, "delete", "failure", null, "No such event");
        }
        s.events.remove(e);
        return result(r, "delete", "success", e, "Event deleted");
    }

    private Reply describe(Req r) {
        Event e = visible(r, r.get("event_id"));
        if (e == null) return Reply.json(obj("calendar", List.of(), "status", "failure", "message", "No such event"));
        User owner = s.user(e.owner);
        ZoneId zone = ZoneId.systemDefault();
        long start = e.start.atZone(zone).toEpochSecond(), end = e.end.atZone(zone).toEpochSecond();
        boolean hidden = !e.owner.equals(r.user.email);
        List<Map<String, Object>> atts = new ArrayList<>();
        for (Att a : e.atts) {
            atts.add(obj("EventAttachmentId", a.name, "EventAttachmentName", a.display,
                    "EventAttachmentSize", MailApi.kb(a.data.length)));
        }
        Map<String, Object> item = obj("Action", "view", "Title", hidden && e.hideTitle ? "Busy" : e.title,
                "EventDesc", hidden && e.hideDesc ? "" : e.desc, "EventComments", hidden && e.hideDesc ? "" : e.desc,
                "EventLocationDetail", e.location, "EventLocationCity", "", "EventAllDay", e.allDay ? "1" : "0",
                "EventEpochTime", e.created + "," + e.modified + "," + start + "," + end,
                "EventTimeHrs24", String.format("%02d", e.start.getHour()),
                "EventTimeMin24", String.format("%02d", e.start.getMinute()),
                "EventEndTime", String.format("%02d:%02d", e.end.getHour(), e.end.getMinute()),
                "Timestamp", when(e), "EventModifiedTime", String.valueOf(e.modified),
                "EventOrganizerEmail", e.owner, "EventOrganizerName", owner == null ? e.owner : owner.name,
                "EventUid", e.uid, "InviteeEmail", String.join(",", e.invitees.keySet()),
                "InviteeStatus", String.join(",", e.invitees.values()),
                "EventMeetingStatus", e.owner.equals(r.user.email) ? "organizer" : e.invitees.getOrDefault(r.user.email, "shared"),
                "IsRemainderSet", e.hasReminder ? "1" : "0", "RemainderSetTime",
                e.hasReminder ? String.valueOf(start - reminderSeconds(e.reminder)) : "", "IsRemainderSend", "0",
                "Recurrence", e.recurFlag != 0 ? "1" : "0", "RecurrenceEventType", e.recurType,
                "RecurrenceEventUntil", e.recurUntil, "RecurrenceEventInterval", String.valueOf(e.recurInterval),
                "RecurrenceEventDayOfWeek", String.valueOf(e.recurDayOfWeek),
                "RecurrenceEventDayOfMonth", String.valueOf(e.recurDayOfMonth),
                "RecurrenceEventWeekOfMonth", String.valueOf(e.recurWeekOfMonth),
                "RecurrenceEventMonthOfYear", String.valueOf(e.recurMonthOfYear), "EventAttachmentSet", atts,
                "EventSensitivity", e.hideTitle || e.hideDesc ? "private" : "", "EventBodySize", String.valueOf(e.desc.length()),
                "HideResponse", "0", "ExceptionConfirmed", "0", "EventBuyStatus", "", "EventTimeZone", zone.getId(),
                "EventUrl", r.base() + "calendar/viewevent?event_id=" + e.id);
        return Reply.json(obj("calendar", List.of(item)));
    }

    /** The details' time row: the day and hours the event takes, or its days when it lasts all day. */
    private static String when(Event e) {
        String from = e.start.format(DAY), to = e.end.format(DAY);
        if (e.allDay) return from.equals(to) ? from + " (all day)" : from + " - " + to;
        return from + ", " + e.start.format(HOUR) + " - " + (from.equals(to) ? "" : to + ", ") + e.end.format(HOUR);
    }

    /** The reminder as the client sends it ("30:m", "1:h") in seconds before the start; the details answer the moment it is due. */
    private static long reminderSeconds(String reminder) {
        String[] p = reminder.trim().split(":");
        if (p.length != 2 || !p[0].matches("\\d+")) return 0;
        return Long.parseLong(p[0]) * (p[1].equalsIgnoreCase("h") ? 3600 : 60);
    }

    /** Occurrences of the calendar's events (own, shared or invited to) that overlap the start..end range. */
    private Reply list(Req r) {
        User owner = owner(r, false);
        if (owner == null) return Reply.json(List.of());
        LocalDateTime from = moment(r.get("start"));
        LocalDateTime to = moment(r.get("end"));
        if (from == null || to == null) return Reply.json(List.of());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Event e : s.events) {
            boolean mine = e.owner.equals(owner.email);
            String status = e.invitees.get(owner.email);
            if (!mine && (status == null || status.equals("declined") || owner != r.user)) continue;
            for (LocalDateTime start : occurrences(e, from, to)) {
                LocalDateTime end = start.plus(java.time.Duration.between(e.start, e.end));
                boolean hidden = !e.owner.equals(r.user.email) && e.hideTitle;
                rows.add(obj("id", String.valueOf(e.id), "start", start.format(LIST), "end", end.format(LIST),
                        "allDay", e.allDay, "event_title", hidden ? "Busy" : e.title, "title", hidden ? "Busy" : e.title,
                        "location", e.location, "isorganizer", mine ? 1 : 0, "isrecurrence", e.recurFlag != 0 ? "1" : "0",
                        "isreminder", e.hasReminder ? 1 : 0, "exception_confirmed", "0",
                        "isattachment", e.atts.isEmpty() ? 0 : 1, "url", r.base() + "calendar/viewevent?event_id=" + e.id,
                        "md5", md5(e.id + "|" + e.modified + "|" + start)));
            }
        }
        return Reply.json(rows);
    }

    private List<LocalDateTime> occurrences(Event e, LocalDateTime from, LocalDateTime to) {
        List<LocalDateTime> out = new ArrayList<>();
        java.time.Duration length = java.time.Duration.between(e.start, e.end);
        LocalDate until = e.recurFlag == 0 ? e.start.toLocalDate() : untilDate(e.recurUntil);
        LocalDateTime cursor = e.start;
        for (int guard = 0; guard < 5000 && !cursor.isAfter(to); guard++) {
            if (until != null && cursor.toLocalDate().isAfter(until)) break;
            boolean overlaps = cursor.isBefore(to) && (cursor.plus(length).isAfter(from) || !cursor.isBefore(from));
            if (overlaps && matches(e, cursor)) out.add(cursor);
            if (e.recurFlag == 0) break;
            cursor = switch (e.recurType) {
                case "1" -> cursor.plusYears(e.recurInterval);
                case "2", "3" -> cursor.plusMonths(e.recurInterval);
                case "0" -> e.recurDayOfWeek > 0 ? cursor.plusDays(1) : cursor.plusWeeks(e.recurInterval);
                default -> cursor.plusDays(e.recurInterval);
            };
        }
        return out;
    }

    /** A day mask (bit 0 Sunday .. bit 6 Saturday) keeps only those days: of every n-th week for a weekly rule, of
     *  every day for a daily rule ("every weekday" comes as a daily rule with mask 62). */
    private static boolean matches(Event e, LocalDateTime day) {
        if (e.recurFlag == 0 || e.recurDayOfWeek <= 0) return true;
        int bit = day.getDayOfWeek().getValue() % 7;
        if (List.of("1", "2", "3").contains(e.recurType)) return true;
        if (!e.recurType.equals("0")) return (e.recurDayOfWeek & (1 << bit)) != 0;
        long weeks = java.time.temporal.ChronoUnit.WEEKS.between(e.start.toLocalDate(), day.toLocalDate());
        return weeks % e.recurInterval == 0 && (e.recurDayOfWeek & (1 << bit)) != 0;
    }

    // ---- shared calendars ----

    private Reply shares(Req r) {
        String action = r.get("action");
        User u = r.user;
        List<String> targets = MailApi.emails(r.get("shared_to"));
        String message;
        switch (action) {
            case "addsharedcalendar" -> {
                for (String to : targets) {
                    if (s.user(to) == null || to.equals(u.email)) return sharesReply(r, "failure", "No mailbox " + to + " to share with");
                    CalShare c = share(u.email, to);
                    if (c == null) {
                        c = new CalShare();
                        c.owner = u.email;
                        c.to = to;
                        s.calShares.add(c);
                    }
                    c.permissions = r.get("permissions");
                }
                message = "Calendar shared with " + String.join(", ", targets);
            }
            case "updatesharedcalendar" -> {
                for (String to : targets) {
                    CalShare c = share(u.email, to);
                    if (c == null) return sharesReply(r, "failure", "Calendar is not shared with " + to);
                    c.permissions = r.get("permissions");
                }
                message = "Access updated";
            }
            case "deletesharedcalendar" -> {
                int before = s.calShares.size();
                s.calShares.removeIf(c -> c.owner.equals(u.email) && targets.contains(c.to));
                if (before == s.calShares.size()) return sharesReply(r, "failure", "Calendar is not shared with " + targets);
                message = "Access revoked";
            }
            case "getsharedcalendars" -> message = "";
            default -> {
                return sharesReply(r, "failure", "Unknown action " + action);
            }
        }
        return sharesReply(r, "success", message);
    }

    private Reply sharesReply(Req r, String status, String message) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (CalShare c : s.calShares) {
            if (!c.owner.equals(r.user.email) && !c.to.equals(r.user.email)) continue;
            User other = s.user(c.owner.equals(r.user.email) ? c.to : c.owner);
            rows.add(obj("display_name", other == null ? "" : other.name, "permissions", c.permissions,
                    "shared_by", c.owner, "shared_to", c.to, "status", c.status));
        }
        return Reply.json(obj("status", status, "message", message, "mailid", r.user.email,
                "permissions", r.get("permissions"), "shared_calendars", rows));
    }

    private CalShare share(String owner, String to) {
        for (CalShare c : s.calShares) if (c.owner.equals(owner) && c.to.equalsIgnoreCase(to)) return c;
        return null;
    }

    private Reply attachment(Req r) {
        Event e = visible(r, r.get("event_id"));
        if (e == null) return Reply.status(404, "no such event");
        for (Att a : e.atts) {
            if (a.name.equals(r.get("file_name")) || a.display.equals(r.get("file_name"))) return Reply.bytes(a.data, a.type, a.display);
        }
        return Reply.status(404, "no attachment " + r.get("file_name"));
    }

    // ---- helpers ----

    /** Whose calendar a request works on: sharecal names a calendar shared with the user (writable when asked). */
    private User owner(Req r, boolean write) {
        String shareCal = r.get("sharecal").trim();
        if (shareCal.isEmpty() || shareCal.equalsIgnoreCase(r.user.email)) return r.user;
        CalShare c = share(shareCal.toLowerCase(Locale.ROOT), r.user.email);
        if (c == null) return null;
        String p = c.permissions.toLowerCase(Locale.ROOT);
        if (write && !(p.contains("write") || p.contains("edit") || p.equals("2"))) return null;
        return s.user(c.owner);
    }

    private Event find(User owner, String id) {
        for (Event e : s.events) if (e.owner.equals(owner.email) && (e.uid.equals(id) || String.valueOf(e.id).equals(id))) return e;
        return null;
    }

    private Event byId(String id) {
        for (Event e : s.events) if (String.valueOf(e.id).equals(id) || e.uid.equals(id)) return e;
        return null;
    }

    private Event visible(Req r, String id) {
        Event e = byId(id);
        if (e == null) return null;
        if (e.owner.equals(r.user.email) || e.invitees.containsKey(r.user.email) || share(e.owner, r.user.email) != null) return e;
        return null;
    }

    private Reply result(Req r, String action, String status, Event e, String message) {
        return Reply.json(obj("calendar", obj("status", status, "action", action, "message", message,
                "eventId", e == null ? "" : String.valueOf(e.id), "uid", e == null ? "" : e.uid,
                "createTime", e == null ? "" : String.valueOf(e.created))));
    }

    /** "2024-5-3" (year first) or "3-5-2024" (day first). */
    private static LocalDate day(String primary, String fallback) {
        for (String text : new String[]{primary, fallback}) {
            String[] p = text.trim().split("[-/]");
            if (p.length != 3 || !String.join("", p).matches("\\d+")) continue;
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]), c = Integer.parseInt(p[2]);
            try {
                return p[0].length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
            } catch (java.time.DateTimeException ignored) {
                // try the other form
            }
        }
        return null;
    }

    private static LocalTime time(String hhmm, String hrs, String mns) {
        String[] p = hhmm.split(":");
        try {
            if (p.length == 2) return LocalTime.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()));
            return LocalTime.of(Integer.parseInt(hrs.trim()), Integer.parseInt(mns.trim()));
        } catch (RuntimeException e) {
            return LocalTime.MIN;
        }
    }

    /** Epoch seconds or milliseconds, an ISO date-time with offset, or a plain date. */
    static LocalDateTime moment(String text) {
        String t = text.trim();
        try {
            if (t.matches("\\d+")) {
                return LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(MailApi.parseTime(t)), ZoneId.systemDefault());
            }
            if (t.length() > 10) {
                return OffsetDateTime.parse(t).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            }
            return LocalDate.parse(t).atStartOfDay();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(t);
            } catch (RuntimeException again) {
                return null;
            }
        }
    }

    private static LocalDate untilDate(String text) {
        if (text.isBlank()) return null;
        LocalDate d = day(text, "");
        if (d != null) return d;
        LocalDateTime m = moment(text);
        return m == null ? null : m.toLocalDate();
    }

    /** The client sends the repeat label it shows; the server keeps its type code. */
    private static String typeCode(String label) {
        String l = label.toLowerCase(Locale.ROOT);
        if (l.matches("[0-6]")) return l;
        if (l.contains("year")) return "1";
        if (l.contains("month")) return "2";
        if (l.contains("week")) return "0";
        return "5";
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
