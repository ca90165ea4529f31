/*
 * Declares the configuration and tracking contract an SDK implementation provides on top of
 * BaseConfig: init with an Android Context and app key, accessors for identifiers, endpoints,
 * flags, limits and credentials, event tracking with JSON properties, and setting request headers.
 * The interface holds no state or logic; all behavior comes from its implementors.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface SdkConfig extends BaseConfig {
    boolean isAutoTracking();

    int getLogLevel();

    String getChannel();

    String getAppKey();

    void init(Context ctx, String appKey);

    boolean isTestMode();

    String getSessionId();

    String getUserAgent();

    void track(String event, JSONObject properties);

    String getProcessName();

    String getDeviceId();

    JSONObject getRequestHeader();

    int getSDKVersionCode();

    Class<? extends BackgroundWorker> getWorkerClass();

    List<String> getTags();

    boolean isDebug();

    boolean isOffline();

    String getUrl();

    int getRetryCount();

    String getHost();

    boolean isEnabled();

    boolean isCrashReportEnabled();

    int getTimeout();

    String getToken();

    String getSecret();

    String getPackageName();

    String getAppVersion();

    boolean isSecure();

    String getEndpoint();

    String getUserId();

    void setHeaders(JSONObject headers);

    boolean isInitialized();
}
