/*
 * Collects plugin events and delivers each one in one of two ways: through the ad manager's
 * getExtra call, or, when no ad manager exists, as an upload on a background thread. Events queued
 * with addPendingEvent stay in pendingEvents until flushPendingEvents routes each through
 * sendEvent, or until the next uploadEvents call drains them into its batch. buildEventPayload
 * builds each uploaded event, adding device build data and values that applyConfig stored in
 * configValues, so applyConfig must run first for those fields to be filled. uploadEvents wraps
 * the batch with PayloadWrapper and hands its bytes to EventUploader.
 */
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.AdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.api.plugin.payload.PayloadWrapper;
import com.bytedance.sdk.openadsdk.api.plugin.upload.EventUploader;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessageStore;

/**
 * 插件客户端行为上报
 */
public final class PluginReporter {
    /**
     * Opened on the first upload from TTAppContextHolder's context and reused afterwards; it
     * supplies the upload host.
     */
    private static SharedPreferences prefs;

    /**
     * A copy-on-write list, so the drain loops can remove entries while iterating without
     * throwing; each loop walks a snapshot and sends an entry only if its own remove succeeds, so
     * the number of sends matches the number of queued entries.
     */
    private static final List<Pair<String, JSONObject>> pendingEvents = new CopyOnWriteArrayList<>();

    /**
     * Keys never set by applyConfig read as null, and JSONObject.put with a null value removes the
     * key, so such fields are left out of the payload.
     */
    public static final Map<String, String> configValues = new HashMap<>();

    /**
     * The list must be mutable, because uploadEvents appends the pending events to it.
     */
    public static void sendEvents(List list) {
        uploadEvents(list);
    }

    /**
     * Writes the SDK level, the ABI list and one config value into source itself, so the caller's
     * object is changed. It then nests source as a string beside the event name, a timestamp and a
     * device object. A JSONException stops the filling midway, and the partly built result is
     * still returned.
     */
    private static JSONObject buildEventPayload(String eventName, JSONObject source) {
        JSONObject result = new JSONObject();
        try {
            source.put(MessageStore.huren(""), Build.VERSION.SDK_INT);
            // Before API 21 the two legacy CPU_ABI fields are listed instead; Arrays.toString
            // gives text such as [arm64-v8a, armeabi-v7a].
            String abi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Arrays.toString(Build.SUPPORTED_ABIS) : Arrays.toString(new String[]{Build.CPU_ABI, Build.CPU_ABI2});
            source.put(MessageStore.huren(""), abi);

            result.put(MessageStore.huren(""), MessageStore.huren(""));
            String storedValue = SettingsReader.read(MessageStore.huren(""));
            // The stored setting replaces the fallback only when it is non-empty.
            result.put(MessageStore.huren(""), TextUtils.isEmpty(storedValue) ? MessageStore.huren("") : storedValue);
            // Seconds since the epoch: 1700000123456 ms becomes 1700000123.
            result.put(MessageStore.huren(""), System.currentTimeMillis() / 1000);
            result.put(MessageStore.huren(""), true);
            source.put(MessageStore.huren(""), configValues.get(MessageStore.huren("")));

            // source is serialized here, so anything added to it after this line would not be
            // sent.
            result.put(MessageStore.huren(""), source.toString());
            result.put(MessageStore.huren(""), eventName);
            JSONObject ext = new JSONObject();
            ext.put(MessageStore.huren(""), Build.MODEL);
            ext.put(MessageStore.huren(""), Build.MANUFACTURER);
            ext.put(MessageStore.huren(""), configValues.get(MessageStore.huren("")));
            ext.put(MessageStore.huren(""), configValues.get(MessageStore.huren("")));
            result.put(MessageStore.huren(""), ext);
        } catch (JSONException e) {
            // ignore
        }
        return result;
    }

    /**
     * 保存待上传的事件，在合适时机调用 {@link PluginReporter#flushPendingEvents()} 统一上报
     *
     * @param eventName 事件名
     * @param data      事件数据体
     */
    public static void addPendingEvent(String eventName, JSONObject data) {
        // The data is held by reference, so later changes by the caller appear in the report; null
        // data is dropped by sendEvent when flushPendingEvents drains it.
        pendingEvents.add(new Pair<>(eventName, data));
    }

    /**
     * 在后台线程中上报单个事件
     */
    private static void postEvent(final String eventName, final JSONObject data) {
        // Building and uploading run on TaskExecutor rather than on the caller's thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A fresh mutable list is needed because uploadEvents appends the pending events
                // to it.
                List list = new ArrayList();
                list.add(PluginReporter.createEvent(eventName, data));
                sendEvents(list);
            }
        });
    }

    public static JSONObject createEvent(String eventName, JSONObject source) {
        return buildEventPayload(eventName, source);
    }

    /**
     * @param eventName 事件名
     * @param data      事件数据体
     */
    private static void sendEvent(String eventName, JSONObject data) {
        if (data == null) {
            return;
        }
        // With an ad manager, the event goes through getExtra in a Bundle holding an int flag of
        // 1, the name and the JSON text, and the return value is ignored; without one it is
        // uploaded directly.
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager != null) {
            Bundle paramBundle = new Bundle();
            paramBundle.putInt(MessageStore.huren(""), 1);
            paramBundle.putString(MessageStore.huren(""), eventName);
            paramBundle.putString(MessageStore.huren(""), data.toString());

            adManager.getExtra(Bundle.class, paramBundle);
        } else {
            postEvent(eventName, data);
        }
    }

    /**
     * 插件启动状态上报
     *
     * @param status    启动状态
     * @param pkName    插件包名
     * @param beginTime 启动开始时间
     */
    public static void reportStatus(int status, String pkName, long beginTime) {
        JSONObject obj = new JSONObject();
        try {
            // putOpt skips null values, so a null pkName leaves that key out, while the two
            // numbers are always written.
            obj.putOpt(MessageStore.huren(""), beginTime);
            obj.putOpt(MessageStore.huren(""), status);
            obj.putOpt(MessageStore.huren(""), pkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes straight to the background upload and never tries the ad manager path that
        // sendEvent would take.
        postEvent(MessageStore.huren(""), obj);
    }

    /**
     * Formats the URL from a host, read from prefs with a default, and a fixed path, then appends
     * every pending event to payloads so that one upload carries both. If an exception occurs
     * while draining or building the array, jsonEvents lacks the events key but is still wrapped
     * and uploaded.
     */
    private static void uploadEvents(List<JSONObject> payloads) {
        if (payloads == null) return;
        String endpoint = MessageStore.huren("");
        if (prefs == null) {
            prefs = TTAppContextHolder.getContext().getSharedPreferences(MessageStore.huren(""), Context.MODE_PRIVATE);
        }
        String host = prefs.getString(MessageStore.huren(""), endpoint);
        String path = MessageStore.huren("");
        String url = String.format(MessageStore.huren(""), host, path);
        JSONObject jsonEvents = new JSONObject();
        try {
            if (pendingEvents.size() > 0) {
                for (Pair<String, JSONObject> pair : pendingEvents) {
                    // A true result from remove claims the entry, so a concurrent flush cannot
                    // send the same entry again.
                    if (pendingEvents.remove(pair)) {
                        payloads.add(buildEventPayload(pair.first, pair.second));
                    }
                }
            }
            jsonEvents.put(MessageStore.huren(""), new JSONArray(payloads));
        } catch (Exception ignored) {

        }
        JSONObject encoded = PayloadWrapper.wrap(jsonEvents);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        EventUploader.getInstance().upload(true, url, encoded.toString().getBytes());
    }

    /**
     * 在传入事件名的基础上添加特定前缀，进行事件上报
     *
     * @param event 模块需上报的具体事件名
     * @param data  事件数据体
     */
    public static void reportWithPrefix(String event, JSONObject data) {
        // Only events sent this way get the prefix; names given to addPendingEvent or reportStatus
        // are used as they are.
        String prefix = MessageStore.huren("");
        sendEvent(prefix + event, data);
    }


    /**
     * 在合适时机统一上报缓存的事件数据
     */
    public static void flushPendingEvents() {
        // The loop walks a snapshot, so events added during the flush wait for the next call.
        int size = pendingEvents.size();
        if (size <= 0) return;
        try {
            for (Pair<String, JSONObject> pair : pendingEvents) {
                // Skips an entry that another drain has already removed.
                if (!pendingEvents.remove(pair) || pair == null) continue;
                sendEvent(pair.first, pair.second);
            }
        } catch (Exception ignored) {
        }
    }

    public static void applyConfig(AdConfig config) {
        // A null config leaves the earlier values in place.
        if (config == null) return;
        configValues.put(MessageStore.huren(""), config.getAppId());
        int pluginUpdateConfig = config.getPluginUpdateConfig();
        // A value of 0 stores a fallback string instead of the number; 3, for example, is stored
        // as the text "3".
        configValues.put(MessageStore.huren(""), pluginUpdateConfig != 0 ? pluginUpdateConfig + "" : MessageStore.huren(""));
        TTCustomController controller = config.getCustomController();
        if (controller != null) {
            // Exceptions from the developer's controller are swallowed; if getDevOaid throws, the
            // IMEI value is not read either.
            try {
                configValues.put(MessageStore.huren(""), controller.getDevOaid());
                configValues.put(MessageStore.huren(""), controller.getDevImei());
            } catch (Exception ignored) {
            }
        }
    }
}
