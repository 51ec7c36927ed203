/*
 * Turns download state callbacks into small JSON strings for a web page: each progress, speed or
 * status event becomes a one-key object passed to JsCallback.onData. Last-modified changes are
 * ignored, and a JSONException is rethrown unchecked so a failure reaches the download code
 * instead of being dropped silently.
 */
package com.gh.zqzs.common.js;

import app.download.DownloadStateListener;
import app.download.DownloadStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadProgressListener implements DownloadStateListener {
    /**
     * Receives every update; set once in the constructor and never replaced.
     */
    final JsCallback<String> handler;

    DownloadProgressListener(JsCallback<String> jsCallback) {
        this.handler = jsCallback;
    }

    @Override
    public void onLastModifiedChanged(long lastModified) {
    }

    @Override
    public void onProgressChanged(float progress) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The float is boxed so that put stores it as a number, e.g. {"progress":0.5}.
            jsonObject.put("progress", Float.valueOf(progress));
            this.handler.onData(jsonObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSpeedChanged(float speedBytesPerSecond) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("speed", Float.valueOf(speedBytesPerSecond));
            this.handler.onData(jsonObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStatusChanged(DownloadStatus status) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The status goes out as the enum constant's name, so the page sees the same spelling
            // as DownloadStatus.
            jsonObject.put("status", status.name());
            this.handler.onData(jsonObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
