/*
 * Records usage heartbeats and hands them out as one compressed string. flushHeartBeatsTask stores
 * a heartbeat stamped with the current time and user agent when providers are registered.
 * getHeartBeatsTask drains all stored heartbeats into gzipped, Base64-encoded JSON. checkHeartBeat
 * reports GLOBAL when storage says a global heartbeat is due. All storage access is serialised on
 * this object's monitor; both task methods work on the injected background executor and complete
 * at once, skipping storage, while the device user is locked.
 */
package heartbeat;

import android.content.Context;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import components.Component;
import components.ComponentContainer;
import components.Dependency;
import components.Qualified;

import concurrent.Background;

import inject.Provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.Tasks;

import useragent.UserAgentPublisher;

public class HeartBeatController implements HeartBeatPublisher, HeartBeatChecker {

    private final Context context;

    private final Executor executor;

    /**
     * Only its size is read: an empty set makes flushHeartBeatsTask store nothing.
     */
    private final Set heartBeatProviders;

    /**
     * Yields a HeartBeatStorage. Through the private constructor, each get() builds a new one from
     * the context and the string.
     */
    private final Provider heartBeatStorage;

    /**
     * Supplies the UserAgentPublisher whose getUserAgent value is stored with every heartbeat.
     */
    private final Provider userAgentProvider;

    private HeartBeatController(Context context, String firebaseApp, Set heartBeatProviders,
                                Provider userAgentProvider, Executor executor) {
        // The lambda defers building storage until a method calls get(), so construction itself
        // never touches storage.
        this(() -> createStorage(context, firebaseApp), heartBeatProviders, executor, userAgentProvider, context);
    }

    /**
     * Accepts ready-made providers, so the storage source can be supplied directly instead of
     * being built from a context and a string.
     */
    HeartBeatController(
            Provider heartBeatStorage,
            Set heartBeatProviders,
            Executor executor,
            Provider userAgentProvider,
            Context context) {
        this.heartBeatStorage = heartBeatStorage;
        this.heartBeatProviders = heartBeatProviders;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    /**
     * Builds the component that registers this controller.
     *
     * @return Component
     */
    public static Component component() {
        // The same Qualified key is declared as a dependency and used for the factory's lookup, so
        // both refer to the background Executor.
        Qualified background = Qualified.qualified(Background.class, Executor.class);
        Class[] interfaces = new Class[]{HeartBeatPublisher.class, HeartBeatChecker.class};
        return Component.builder(HeartBeatController.class, interfaces)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(FirebaseApp.class))
                .add(Dependency.setOf(HeartBeatProvider.class))
                .add(Dependency.requiredProvider(UserAgentPublisher.class))
                .add(Dependency.requiredQualified(background))
                .factory(container -> create(background, container))
                .build();
    }

    /**
     * Creates HeartBeatController instance
     */
    private static HeartBeatController create(Qualified background, ComponentContainer container) {
        // Each argument comes from a dependency declared in component(), so the lookups match what
        // the container promises to provide.
        return new HeartBeatController(
                (Context) container.get(Context.class),
                ((FirebaseApp) container.get(FirebaseApp.class)).s(),
                container.setOf(HeartBeatProvider.class),
                container.getProvider(UserAgentPublisher.class),
                (Executor) container.getQualified(background));
    }

    /**
     * Called to get gzip format for all the storage data
     * <p>
     * -> Json.toString()
     * -> byte[] = jsonObject.toString().getBytes("UTF-8")
     * -> compress to Gzip format
     * -> base64 encode gzipdata
     *
     * @return String
     */
    private String buildCompressedPayload() throws IOException, JSONException {
        String str;
        // Uses the same lock as flushStorage and checkHeartBeat, so a heartbeat stored
        // concurrently cannot land between the read and the delete and be dropped unsent.
        synchronized (this) {
            HeartBeatStorage storage = (HeartBeatStorage) this.heartBeatStorage.get();
            List heartBeats = storage.getAllHeartBeats();
            // Storage is emptied before the JSON is built, so each stored heartbeat appears in at
            // most one payload.
            storage.deleteAllHeartBeats();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < heartBeats.size(); i++) {
                HeartBeatInfo heartBeatInfo = (HeartBeatInfo) heartBeats.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("agent", heartBeatInfo.getUserAgent());
                // Each entry becomes an object such as {"agent":"ua","dates":["…"]}, holding one
                // user agent and its list of used dates.
                jsonObject.put("dates", new JSONArray(heartBeatInfo.getUsedDates()));
                jsonArray.put(jsonObject);
            }

            JSONObject payloadObject = new JSONObject();
            payloadObject.put("heartbeats", jsonArray);
            // The result looks like {"heartbeats":[...],"version":"2"}; the version is always the
            // string "2".
            payloadObject.put("version", "2");

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // encoding to base64
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                // Bytes flow from gzip into Base64 and then into the buffer. The inner stream
                // closes first, so the gzip trailer is written before Base64 flushes its last
                // characters. The buffer is read only after both streams have closed.
                try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gZIPOutputStream.write(payloadObject.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is plain ASCII, so decoding the buffer as UTF-8 gives the encoded text
            // unchanged.
            str = byteArrayOutputStream.toString("UTF-8");
        }
        return str;
    }

    private static HeartBeatStorage createStorage(Context context, String str) {
        return new HeartBeatStorage(context, str);
    }

    /**
     * Stores a heartbeat for the current time and user agent.
     *
     * @return null
     */
    private Void flushStorage() {
        // Under the shared lock, stores one entry stamped with the current time and the current
        // user agent; nothing is sent from here.
        synchronized (this) {
            ((HeartBeatStorage) this.heartBeatStorage.get()).storeHeartBeat(System.currentTimeMillis(), ((UserAgentPublisher) this.userAgentProvider.get()).getUserAgent());
        }
        return null;
    }

    @Override
    public Task getHeartBeatsTask() {
        // While the user is locked, the task completes at once with an empty string and storage is
        // left untouched. Otherwise, the payload is built on the executor, and building it empties
        // storage.
        if (!UserManagerCompat.isUserUnlocked(this.context))
            return Tasks.forResult("");
        else
            return Tasks.call(this.executor, () -> this.buildCompressedPayload());
    }

    /**
     * Returns GLOBAL and updates the storage when a global heartbeat is due.
     *
     * @param str
     * @return HeartBeatCode
     */
    @Override
    public synchronized HeartBeatCode checkHeartBeat(String heartBeatTag) {
        // The heartBeatTag argument is not used. The result is only ever GLOBAL or NONE.
        long currentTime = System.currentTimeMillis();
        // The method is synchronized, so the due check and the update run under the same lock as
        // every other storage access and are not interleaved with them.
        HeartBeatStorage storage = (HeartBeatStorage) this.heartBeatStorage.get();
        if (storage.shouldSendGlobalHeartBeat(currentTime)) {
            storage.updateGlobalHeartBeat();
            return HeartBeatCode.GLOBAL;
        }
        return HeartBeatCode.NONE;
    }

    public Task flushHeartBeatsTask() {
        // With no providers registered, the task completes with null and nothing is stored.
        if (this.heartBeatProviders.size() <= 0) {
            return Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult(null);
        } else {
            // Runs on the background executor; the task's result is the null that flushStorage
            // returns.
            return Tasks.call(this.executor, () -> flushStorage());
        }
    }
}
