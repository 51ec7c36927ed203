/*
 * Carries the traffic between page scripts and Java objects. Page-to-Java calls arrive through the
 * Bridge, registered under "_dsbridge", and its call method finds the named object in objects and
 * invokes the requested method by reflection. Callback arguments become PageCallback instances
 * that run window functions through callPage. Java-to-page calls go out through callHandler. Each
 * call stores its reply handler in pendingReturns under a fresh id, and Bridge.returnValue removes
 * the handler and runs it when the page answers.
 */
package com.gh.zqzs.common.js;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages call Java objects by name and are called back.
 * A page calls {@code _dsbridge.call("namespace.method", json)} where json is
 * {@code {"data": argument, "_dscbstub": "callbackName"}}; the object added under that namespace
 * (empty for none) runs its {@link JavascriptInterface} method taking (argument), (argument,
 * JsCallback), (JsCallback) or nothing, and the call returns {@code {"code": 0, "data": result}}
 * ({@code code -1} when no such method exists). A JsCallback hands later values to
 * {@code window.callbackName(value)}; its onResult ends the call. Java calls a page's handler with
 * {@link #callHandler}; the page answers through {@code _dsbridge.returnValue(id, value)}.
 */
public class DWebView extends WebView {

    /**
     * Namespace to object; the empty namespace holds the object for calls written without a dot.
     */
    private final Map<String, Object> objects = new HashMap<>();
    /**
     * Reply handlers waiting for the page, keyed by the id sent with callHandler; each one is
     * removed the moment it is answered.
     */
    private final Map<Integer, OnReturnValue<JSONObject>> pendingReturns = new HashMap<>();
    /**
     * Grows by one with every callHandler call, so a late answer cannot reach another call's
     * handler.
     */
    private int nextCallId;
    private OnScrollChangeListener scrollListener;

    public interface OnReturnValue<T> {
        void onValue(T value);
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollY);
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page sees this object as window._dsbridge and can reach only its JavascriptInterface
        // methods, call and returnValue.
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        // A second object under the same namespace replaces the first.
        objects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Calls a handler the page registered; the page's answer (a JSON object) reaches [handler].
     */
    public void callHandler(String method, Object[] args, OnReturnValue<JSONObject> handler) {
        // The id is used up even without a handler, so the page still gets a distinct id for each
        // call.
        int id = nextCallId++;
        if (handler != null) {
            pendingReturns.put(id, handler);
        }
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) array.put(arg);
        }
        // For example, callHandler("add", {1, 2}, h) as the first call gives
        // window._handleMessageFromNative&&window._handleMessageFromNative("add",[1,2],0). The
        // guard makes the script do nothing on a page that does not define that function, and h
        // then stays pending.
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative("
                + JSONObject.quote(method) + "," + array + "," + id + ")";
        // evaluateJavascript must run on the view's thread, so the script is posted there.
        post(() -> evaluateJavascript(script, null));
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the vertical offset is reported; horizontal scrolling is passed to the listener
            // with its current top.
            scrollListener.onScrollChanged(t);
        }
    }

    /**
     * Runs a page's call on the named object; the answer is the JSON the page reads back.
     */
    String call(String name, String json) throws JSONException {
        // The last dot splits namespace from method. For example, "user.getName" gives "user" and
        // "getName", "a.b.c" gives "a.b" and "c", and "getName" with no dot gives the empty
        // namespace and the whole name.
        int dot = name.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        // A missing or empty JSON body counts as {}; data is then null and the callback name is
        // empty.
        JSONObject request = new JSONObject(json == null || json.isEmpty() ? "{}" : json);
        Object data = request.opt("data");
        String stub = request.optString("_dscbstub", "");
        JSONObject answer = new JSONObject();
        // An unknown namespace and an unknown method end the same way, with code -1.
        Method method = target == null ? null : findMethod(target.getClass(), methodName);
        if (method == null) {
            return answer.put("code", -1).put("data", "no method " + name).toString();
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        // Every parameter typed JsCallback gets a callback tied to the page's stub, and every
        // other parameter gets the same data. A method taking (argument, JsCallback) therefore
        // receives the data and then the callback.
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == JsCallback.class ? new PageCallback(stub) : data;
        }
        try {
            Object result = method.invoke(target, args);
            // A null result is sent as JSON null, so the page always finds a data key.
            return answer.put("code", 0).put("data", result == null ? JSONObject.NULL : result).toString();
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // An exception thrown inside the method comes wrapped, and its cause is reported. An
            // argument that does not match the parameter type, such as a number passed to a String
            // parameter, fails with IllegalArgumentException and is reported as itself.
            return answer.put("code", -1).put("data", String.valueOf(e.getCause() != null ? e.getCause() : e)).toString();
        }
    }

    private static Method findMethod(Class<?> type, String name) {
        // Only public methods marked JavascriptInterface qualify. When several share the name, the
        // first one getMethods returns is used.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                return method;
            }
        }
        return null;
    }

    private void callPage(String callback, Object value, boolean done) {
        // For example, callback "cb1" with value 5 and done true gives
        // window.cb1&&window.cb1.apply(null,[5]);delete window.cb1;. After the delete, later
        // values for that callback do nothing because of the guard.
        String script = "window." + callback + "&&window." + callback + ".apply(null,"
                + new JSONArray().put(value) + ");" + (done ? "delete window." + callback + ";" : "");
        post(() -> evaluateJavascript(script, null));
    }

    private final class PageCallback implements JsCallback<Object> {
        private final String stub;

        PageCallback(String stub) {
            this.stub = stub;
        }

        @Override
        public void onData(Object data) {
            // Intermediate values keep the page function, so more can follow.
            callPage(stub, data, false);
        }

        @Override
        public void onResult(Object data) {
            // The final value also deletes the page function, ending the call.
            callPage(stub, data, true);
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String name, String json) throws JSONException {
            return DWebView.this.call(name, json);
        }

        @JavascriptInterface
        public void returnValue(int id, String value) throws JSONException {
            // remove makes each id answerable once; a repeated or unknown id finds no handler and
            // is ignored.
            OnReturnValue<JSONObject> handler = pendingReturns.remove(id);
            if (handler != null) {
                // An empty or missing answer becomes an empty JSON object.
                JSONObject answer = new JSONObject(value == null || value.isEmpty() ? "{}" : value);
                // The handler is posted so it runs on the view's thread instead of the bridge
                // thread.
                post(() -> handler.onValue(answer));
            }
        }
    }
}
