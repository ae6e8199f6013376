package camera.compat;

import H.s0_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import t.i1_2;

/**
 * Sends the missing closing and closed notifications to earlier sessions on devices where onClosed
 * is never called for them.
 */
public class CaptureSessionCloseHelper {
    @Nullable
    private final CaptureSessionOnClosedNotCalledQuirk closedQuirk;

    public CaptureSessionCloseHelper(@NonNull s0_2 quirks) {
        closedQuirk = (CaptureSessionOnClosedNotCalledQuirk)
                quirks.b(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    private void notifySessionsClosed(@NonNull Set<i1_2> sessions) {
        for (i1_2 session : sessions) {
            session.c().s(session);
        }
    }

    private void notifySessionsClosing(@NonNull Set<i1_2> sessions) {
        for (i1_2 session : sessions) {
            session.c().t(session);
        }
    }

    public void closeCaptureSessions(
            @NonNull i1_2 session,
            @NonNull List<i1_2> closingSessions,
            @NonNull List<i1_2> closedSessions,
            @NonNull Callback callback
    ) {
        if (needsWorkaround()) {
            // Only sessions listed before this one are notified. If it is absent, every listed
            // session is notified. Matching is by identity, and LinkedHashSet keeps list order and
            // drops duplicates.
            Set<i1_2> sessions = new LinkedHashSet<>();
            for (i1_2 s : closingSessions) {
                if (s == session) {
                    break;
                }
                sessions.add(s);
            }
            notifySessionsClosing(sessions);
        }

        // Order matters: closing notices go out before the session closes, and closed notices
        // after it.
        callback.onSessionClose(session);

        if (needsWorkaround()) {
            Set<i1_2> sessions = new LinkedHashSet<>();
            for (i1_2 s : closedSessions) {
                if (s == session) {
                    break;
                }
                sessions.add(s);
            }
            notifySessionsClosed(sessions);
        }
    }

    public boolean needsWorkaround() {
        return closedQuirk != null;
    }

    public interface Callback {
        void onSessionClose(@NonNull i1_2 session);
    }
}
