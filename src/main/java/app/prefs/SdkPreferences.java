/*
 * Declares one broad interface over SDK state. It covers scalar flags and settings with matching
 * setters and getters, user identity and token values, event, request and campaign records, and
 * JSON builders for outgoing data. Lifecycle-style calls such as initialize, onStart, flush, close
 * and closePreference sit beside several clearing and reset calls, and the interface itself fixes
 * no order among them. The List, Map and Set types are raw, so element types are left to
 * implementations.
 */
package app.prefs;

import Da.i_2;
import Da.j_2;
import Da.k_2;
import Da.v_2;
import Da.y_2;
import Da.z_2;

import La.f_2;

import com.moengage.core.exceptions.InvalidEncryptionKeyException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface SdkPreferences {

    void setLastActiveTime(long lastActiveTime);

    void setLocale(String locale);

    void setDataTrackingEnabled(boolean isDataTrackingEnabled);

    /**
     * Takes an int batch size, and getRequestBatch follows the same shape for requests.
     */
    List getEventsBatch(int batchSize);

    void setAnalyticsEnabled(boolean isAnalyticsEnabled);

    void initialize();

    void setExpiry(long expiry);

    String getLocale();

    /**
     * JSONException is checked, so every caller of getSdkBean must catch or declare it.
     */
    j_2 getSdkBean() throws JSONException;

    void setCampaignFilter(Ha.a_2 campaign);

    /**
     * This declares two checked exceptions, so callers must handle a bad encryption key separately
     * from a JSON error.
     */
    Ja.c_2 getCryptoHelper() throws InvalidEncryptionKeyException, JSONException;

    void setNetworkListener(mb.a_2 listener);

    /**
     * Both arguments are Strings, file path first and then payload, so swapping them still
     * compiles.
     */
    void cacheRequest(String requestFilePath, String requestPayload);

    f_2 getStorage();

    Ha.a_2 getCampaign(String campaignId);

    String getKey();

    void setEvents(List events);

    void reset();

    boolean isValid();

    void setInAppEnabled(boolean isInAppEnabled);

    void setPushEnabled(boolean isPushEnabled);

    void saveConfig(i_2 config);

    String getToken();

    void setOptOut(boolean isOptedOut);

    void setLastSynced(long time);

    String getRegion();

    void updateCampaign(Ha.a_2 campaign);

    long getTimestamp();

    void setSessionCount(int sessionCount);

    boolean isDataTrackingEnabled();

    k_2 getDeviceInfo();

    int getSessionCount();

    String getAppName();

    boolean isAnalyticsEnabled();

    String getUserName();

    void setMeta(Map map);

    Set getTags();

    void setKey(String key);

    void setToken(String token);

    void onStart();

    Map getMeta();

    void setDebug(boolean isDebugEnabled);

    void flush();

    boolean isInAppEnabled();

    v_2 getUserAttributes();

    void close();

    /**
     * The add returns a long, while updateCampaignTime and deleteCampaignTime take the same Ha.b_2
     * and return an int.
     */
    long addCampaignTime(Ha.b_2 campaignTime);

    long getInsertTime(Ha.c_2 event);

    void closePreference();

    z_2 getNetworkInfo();

    long getEventTime(Ha.d_2 eventTime);

    int updateCampaignTime(Ha.b_2 campaignTime);

    boolean isPushEnabled();

    int deleteCampaignTime(Ha.b_2 campaignTime);

    void addListener(Ia.a_2 listener);

    void resetSession();

    void setUserName(String userName);

    /**
     * Only this token has a clear method; the setPushToken and getPushToken pair has none.
     */
    void clearToken();

    boolean isFirstLaunch();

    long getExpiry();

    String getUserEmail();

    String getUserIdentifier();

    String getPushToken();

    mb.a_2 getNetworkListener();

    void clearEvents();

    List getEvents();

    List getRequestBatch(int batchSize);

    void setSecurityEnabled(boolean isSecurityEnabled);

    Ia.a_2 getListener();

    boolean isEnabled();

    void setTags(Set tags);

    void setUserEmail(String userEmail);

    void setBatchAttributes(Map attributes);

    int getBatchSize();

    long getLastActiveTime();

    long countEvents(List tags);

    void setPayload(Ea.c_2 payload);

    void clearUserPreferences();

    long getCreatedTime();

    void setRetryTimestamp(long retryTimestamp);

    long getLastSynced();

    String getCurrentUserId();

    Map getBatchAttributes();

    void setPushToken(String token);

    Ea.c_2 getPayload();

    void setBatchSize(int batchSize);

    void setRetryCount(int retryCount);

    i_2 getConfig(String key);

    void logoutUser();

    long getRetryTimestamp();

    int getRetryCount();

    void setCreatedTime(long createdTime);

    void clearSession();

    JSONObject getUserProfileJson(y_2 userProfile) throws JSONException;

    void setNetworkInfo(z_2 networkInfo);

    void setLoggingEnabled(boolean isLoggingEnabled);

    void clearData();

    /**
     * Its three parameter types match the returns of getDeviceInfo and getUserAttributes and the
     * argument of getUserProfileJson, so those calls can feed it. Like getUserProfileJson, it
     * throws the checked JSONException.
     */
    JSONObject buildRequestJson(k_2 deviceInfo, v_2 userAttributes, y_2 userProfile) throws JSONException;

    boolean isLoggedIn();
}
