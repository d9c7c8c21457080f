/*
 * Holds typed views of its pair plus a background handler that folds plugin load results into
 * per-action statistics in DCSRecordCache. A message carries a serializable map under
 * "LoadResultData". On that handler's thread the record for the action is created or updated with
 * success and failure counts, min, max and average load time, and the host packages seen. When at
 * least six hours have passed since the last flush, the cache's flushHandler is asked to report
 * and clear the records.
 */
package com.oplus.navi.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.oplus.navi.ipc.PluginInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.animation.model.TypedPair;

public final class PluginCache extends TypedPair {
    public final ConcurrentHashMap<CrashRecord, String> pendingRecords = new ConcurrentHashMap<>();
    /**
     * Owns its own thread, so all merging of records runs in order on that one thread.
     */
    public final Handler dcsHandler;
    /** Typed views of the pair: plugins by action, and the actions in the order they were added. */
    public final Map<String, PluginInfo> plugins;
    public final List<String> actions;


    public PluginCache() {
        super(2);
        this.plugins = (Map) first;
        this.actions = (List) second;
        HandlerThread addDCSHandlerThread = new HandlerThread("addDCSMessagesThread");
        addDCSHandlerThread.start();
        this.dcsHandler =
                new Handler(addDCSHandlerThread.getLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        // Every value read from the map is expected to be a String, and numeric
                        // fields are parsed from text.
                        Map resultData = (Map) msg.getData().getSerializable("LoadResultData");
                        DCSRecordCache recordCache;
                        if (DCSRecordCache.instance == null) { // 双重检查锁定，确保线程安全
                            synchronized (DCSRecordCache.class) {
                                if (DCSRecordCache.instance == null) {
                                    DCSRecordCache.instance = new DCSRecordCache();
                                }
                            }
                        }
                        // The first message creates the shared cache, and later messages reuse it.
                        recordCache = DCSRecordCache.instance;
                        Objects.requireNonNull(recordCache);
                        // Null or empty data skips the merge, but the flush check below still
                        // runs.
                        if (!(resultData == null || resultData.size() == 0)) {
                            String actionName = (String) resultData.get("actionName");
                            Map record =
                                    (Map)
                                            (recordCache.records.containsKey(actionName)
                                                    ? recordCache.records.get(actionName)
                                                    : new HashMap());

                            // 从Bundle中提取数据
                            String timeConsume =
                                    (String) resultData.get("loadTimeConsume"); // 本次插件加载的时间
                            // A hostPackage or loadResult that is absent reads as null; any
                            // loadResult other than "true", including null, counts as a failure.
                            String hostPackage = (String) resultData.get("hostPackage");
                            String loadResult = (String) resultData.get("loadResult");

                            // 存储数据到map
                            record.put("actionName", actionName);
                            // 如果map的大小为1，说明是初始化的map，需要完成初始化
                            if (record.size() == 1) {
                                // init这个map
                                record.put("hostPkgName", "Host1: " + hostPackage);
                                // A fresh record has only actionName, so size 1 marks it; the
                                // single result becomes the average, max and min alike.
                                record.put("timeConsumeAvg", timeConsume);
                                record.put("MaxTimeConsume", timeConsume);
                                record.put("MinTimeConsume", timeConsume);
                                if ("true".equals(loadResult)) {
                                    record.put("successfulTimes", "1");
                                    record.put("failedTimes", "0");
                                } else {
                                    record.put("failedTimes", "1");
                                    record.put("successfulTimes", "0");
                                }
                            } else { // 更新map
                                // Loads counted before this result, e.g. 2 successes plus 1
                                // failure gives 3.
                                int loadTimes =
                                        Integer.parseInt((String) record.get("successfulTimes"))
                                                + Integer.parseInt((String) record.get("failedTimes"));
                                String hostPkgNames = (String) record.get("hostPkgName");
                                String maxTimeConsume = (String) record.get("MaxTimeConsume");
                                String minTimeConsume = (String) record.get("MinTimeConsume");
                                int avgTimeConsume = Integer.parseInt((String) record.get("timeConsumeAvg"));
                                // A host is added only if its name isn't already a substring of
                                // the list, and it is labelled by load count: after 3 loads it
                                // becomes "Host4".
                                if (!hostPkgNames.contains(hostPackage)) {
                                    record.put(
                                            "hostPkgName",
                                            hostPkgNames + "\nHost" + (loadTimes + 1) + ": " + hostPackage);
                                }
                                if ("true".equals(loadResult)) {
                                    record.put(
                                            "successfulTimes",
                                            String.valueOf(
                                                    Integer.parseInt(
                                                                    (String)
                                                                            record.get(
                                                                                    "successfulTimes"))
                                                            + 1));
                                } else {
                                    record.put(
                                            "failedTimes",
                                            String.valueOf(
                                                    Integer.parseInt(
                                                                    (String)
                                                                            record.get(
                                                                                    "failedTimes"))
                                                            + 1));
                                }
                                // Times are compared as parsed integers, so a missing or
                                // non-numeric time throws NumberFormatException on this thread.
                                if (Integer.parseInt(maxTimeConsume) < Integer.parseInt(timeConsume)) {
                                    record.put("MaxTimeConsume", timeConsume);
                                }
                                if (Integer.parseInt(minTimeConsume) > Integer.parseInt(timeConsume)) {
                                    record.put("MinTimeConsume", timeConsume);
                                }
                                // Running average with integer division: average 100 over 3 loads
                                // plus a new 120 gives (300 + 120) / 4 = 105, and fractions are
                                // truncated.
                                record.put(
                                        "timeConsumeAvg",
                                        String.valueOf(
                                                Integer.valueOf(
                                                        ((avgTimeConsume * loadTimes)
                                                                        + Integer.parseInt(timeConsume))
                                                                / (loadTimes + 1))));
                            }
                            // 更新DCS缓存中的map
                            recordCache.records.put(actionName, record);
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = currentTimeMillis - recordCache.lastFlushTime;
                        // 21600000 ms is six hours; e.g. 7 hours elapsed gives 25200000 / 21600000
                        // = 1, so a flush is requested, while 5 hours gives 0.
                        long flushInterval = 21600000L;
                        if (elapsed / flushInterval >= 1) {
                            // The message code is not read by the flush handler; any message
                            // triggers a report and clear.
                            recordCache.flushHandler.sendEmptyMessage(1);
                            recordCache.lastFlushTime = currentTimeMillis;
                        }
                    }
                };
    }
}
