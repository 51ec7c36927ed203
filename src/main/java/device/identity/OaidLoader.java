/*
 * Gets the device OAID for a callback. It tries preferences key "sp_oaid" first, then
 * DeviceIdProvider, and otherwise starts the MDID SDK through reflection with a dynamic-proxy
 * listener. The proxy forwards a non-empty OAID to the callback and caches it in both stores. The
 * init result picks the next step: one code leads to a certificate fetch and a re-init, other
 * non-failure codes to one retry after a second. Network and retry work run on GidManager's
 * scheduler.
 */
package device.identity;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;

import deviceid.DeviceIdProvider;
import network.HttpClient;
import network.ResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidLoader {

    public interface OaidCallback {
        void onOaid(String value);
    }

    private final OaidCallback listener;
    private final Context context;

    public OaidLoader(OaidCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Every call on the proxy is handled as the SDK's identifier callback. The last argument is
     * taken as the supplier, and its getOAID is called reflectively. A failure or an empty result
     * delivers nothing.
     */
    private final class OaidInvocationHandler implements InvocationHandler {

        private final OaidCallback callback;

        public OaidInvocationHandler(OaidCallback callback) {
            this.callback = callback;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String oaid = "";
            try {
                Object idsupplier = args[args.length - 1];
                Class idClass = idsupplier.getClass();
                Method oaidMethod = idClass.getMethod("getOAID");
                oaid = (String) oaidMethod.invoke(idsupplier);
                GidLog.debug("oaid获取成功 invoke=>" + oaid);
            } catch (Exception ex) {
                GidLog.debug("oaid获取异常 invoke=>");
                if (GidManager.debugEnabled) {
                    ex.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(oaid)) {
                callback.onOaid(oaid);
                // Caching under "sp_oaid" lets loadOaid's fast path and the delayed retry check
                // see that an OAID has arrived.
                PrefsUtil.putString(context, "sp_oaid", oaid);
                DeviceIdProvider.getInstance().saveOaid(context, oaid);
            }
            return null;
        }
    }

    private String getCertFileName(Context context) {
        return context.getPackageName() + ".cert.pem";
    }

    /**
     * Sends a GET with the package name. A non-empty certificate is saved under "sp_network_cert",
     * so loadCertificate prefers it later, and the SDK is re-initialised with it. An empty
     * certificate is logged, malformed JSON is rethrown as RuntimeException inside the callback,
     * and request failures are ignored.
     */
    private void fetchCertificate(final Context context) {
        GidManager.getInstance(context).getScheduler().execute(new Runnable() {

            @Override
            public void run() {
                final String url = "https://app-api.gid-service.example/v5d3/oaid-certificate?package=" + context.getPackageName();
                HttpClient.getInstance().request(url, HttpClient.HttpMethod.GET, null, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            String certificate = new JSONObject(result).getString("certificate");
                            if (!TextUtils.isEmpty(certificate)) {
                                PrefsUtil.putString(context, "sp_network_cert", certificate);
                                int initCode = initMdidSdk(context, certificate);
                                GidLog.debug("oaid initSdk retry result = " + initCode);
                                GidLog.debug("oaid initSdk retry certificate = " + certificate);
                            } else {
                                GidLog.error("获取Oaid证书异常：" + result);
                            }
                        } catch (JSONException ex) {
                            throw new RuntimeException(ex);
                        }
                    }

                    @Override
                    public void onFailure(Exception ex) {
                    }
                });
            }
        });
    }

    /**
     * Returns the SDK's InitSdk code, or -1 for any Throwable. The listener interface is tried in
     * three packages. If the first is missing, the older JLibrary.InitEntry is called before the
     * proxy is built.
     */
    final int initMdidSdk(Context context, String certificate) {
        Class callbackClazz = null;
        boolean isSupplier = false;

        try {
            // 依次尝试不同SDK版本中的回调接口
            try {
                callbackClazz = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
            } catch (ClassNotFoundException e) {
                try {
                    callbackClazz = Class.forName("com.bun.supplier.IIdentifierListener");
                } catch (ClassNotFoundException e2) {
                    e2.printStackTrace();
                    callbackClazz = Class.forName("com.bun.miitmdid.core.IIdentifierListener");
                }
                isSupplier = true;
            }
            if (isSupplier) {
                Class jLibraryClass = Class.forName("com.bun.miitmdid.core.JLibrary");
                Method initEntryMethod = jLibraryClass.getMethod("InitEntry", Context.class);
                initEntryMethod.invoke(null, context);
            }
            Object proxy = Proxy.newProxyInstance(callbackClazz.getClassLoader(), new Class<?>[]{callbackClazz}, new OaidInvocationHandler(listener));
            int version = MdidSdkHelper.SDK_VERSION_CODE;
            // Installing the certificate is optional: errors are swallowed so InitSdk still runs.
            // A null or empty argument falls back to loadCertificate.
            try {
                Method initCertMethod = MdidSdkHelper.class.getMethod("InitCert", Context.class, String.class);
                String cert = TextUtils.isEmpty(certificate) ? loadCertificate(context) : certificate;
                initCertMethod.invoke(initCertMethod, context, cert);
            } catch (Throwable t) {
                if (GidManager.debugEnabled) {
                    t.printStackTrace();
                }
            }
            Method initMethod = MdidSdkHelper.class.getMethod("InitSdk", Context.class, boolean.class, callbackClazz);
            return (Integer) initMethod.invoke(null, context, true, proxy);
        } catch (Throwable t) {
            if (GidManager.debugEnabled) {
                t.printStackTrace();
            }
            return -1;
        }
    }

    /**
     * Prefers a certificate saved from the server. Otherwise it reads asset "<package>.cert.pem"
     * line by line, adding '\n' back after each line. Returns "" when the asset can't be read.
     */
    private String loadCertificate(Context context) {
        try {
            String sp_key_cert = PrefsUtil.getString(context, "sp_network_cert");
            if (!TextUtils.isEmpty(sp_key_cert)) {
                return sp_key_cert;
            }
            final String certFileName = getCertFileName(context);
            InputStream in = context.getAssets().open(certFileName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(in));
            StringBuilder result = new StringBuilder();
            String str;
            while ((str = bf.readLine()) != null) {
                result.append(str).append('\n');
            }
            return result.toString();
        } catch (IOException e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
            GidLog.debug("loadPemFromAssetFile failed");
        }
        return "";
    }

    /**
     * Both cached paths call the listener straight away on the caller's thread; a stored
     * DeviceIdProvider value is also copied into preferences.
     */
    public void loadOaid() {
        String spOaid = PrefsUtil.getString(context, "sp_oaid");
        if (!TextUtils.isEmpty(spOaid)) {
            OaidLoader.this.listener.onOaid(spOaid);
            return;
        }

        String zqOaid = DeviceIdProvider.getInstance().getOaid(context);
        if (!TextUtils.isEmpty(zqOaid)) {
            PrefsUtil.putString(context, "sp_oaid", zqOaid);
            OaidLoader.this.listener.onOaid(zqOaid);
            return;
        }
        // 初始化sdk
        int initSdk = initMdidSdk(context, null);
        if (initSdk != -1) {
            // This is the code the log marks as a missing or invalid certificate; no time-based
            // retry is scheduled on this path.
            if (initSdk == 1008616) {
                GidLog.debug("OAID证书未初始化或证书无效");
                fetchCertificate(context);
            } else {
                GidLog.debug("oaid initSdk result = " + initSdk);
                // A single retry after one second, and only if no OAID has been cached yet; its
                // return code is ignored.
                GidManager.getInstance(context).getScheduler().schedule(new Runnable() {

                    @Override
                    public void run() {
                        String spOaid = PrefsUtil.getString(context, "sp_oaid");
                        if (TextUtils.isEmpty(spOaid)) {
                            GidLog.debug("OAID 重试");
                            initMdidSdk(context, null);
                        }
                    }
                }, 1000, TimeUnit.MILLISECONDS);
            }
        } else {
            GidLog.error("oaid 初始化失败");
        }
    }
}
