/*
 * Closes a capture session through the callback. When the camera has the quirk where onClosed is
 * not called, it adds two passes around that close. First it sends onConfigureFailed to the
 * sessions listed before the target in closingSessions. Afterwards it sends onClosed to those
 * listed before it in closedSessions.
 */
package camera.compat;

import androidx.camera.core.impl.Quirks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

public class CaptureSessionCloseHelper {
    @Nullable
    private final CaptureSessionOnClosedNotCalledQuirk closedQuirk;

    public CaptureSessionCloseHelper(@NonNull Quirks quirks) {
        closedQuirk = quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    private void notifySessionsClosed(@NonNull Set<SynchronizedCaptureSession> sessions) {
        for (SynchronizedCaptureSession session : sessions) {
            session.getStateCallback().onClosed(session);
        }
    }

    private void notifySessionsClosing(@NonNull Set<SynchronizedCaptureSession> sessions) {
        for (SynchronizedCaptureSession session : sessions) {
            session.getStateCallback().onConfigureFailed(session);
        }
    }

    public void closeCaptureSessions(
            @NonNull SynchronizedCaptureSession session,
            @NonNull List<SynchronizedCaptureSession> closingSessions,
            @NonNull List<SynchronizedCaptureSession> closedSessions,
            @NonNull Callback callback
    ) {
        if (needsWorkaround()) {
            Set<SynchronizedCaptureSession> sessions = new LinkedHashSet<>();
            // The loop stops at the first entry identical to session, and if session is not in the
            // list every entry is notified. A session listed twice is notified once, since the
            // LinkedHashSet keeps first-seen order. For example, [A, B, S, C] notifies A and then
            // B.
            for (SynchronizedCaptureSession s : closingSessions) {
                if (s == session) {
                    break;
                }
                sessions.add(s);
            }
            notifySessionsClosing(sessions);
        }

        // Runs exactly once on every path, between the two notification passes.
        callback.onSessionClose(session);

        if (needsWorkaround()) {
            Set<SynchronizedCaptureSession> sessions = new LinkedHashSet<>();
            for (SynchronizedCaptureSession s : closedSessions) {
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
        void onSessionClose(@NonNull SynchronizedCaptureSession session);
    }
}
