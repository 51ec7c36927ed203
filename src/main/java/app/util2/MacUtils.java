/*
 * Reads connection state from the active NetworkInfo, picks a local IPv4 address from the network
 * interfaces, formats wlan0's hardware address and returns the http.agent property. Every network
 * query goes through activeNetwork, so a missing connectivity service reads the same as no
 * network. Lookups that fail give false, NONE, an empty string or the fixed address.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state, local address, MAC address and the system user agent.
 */
public final class MacUtils {
    private MacUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * WIFI, 2G, 3G, 4G, 5G, MOBILE or NONE.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi returns before the subtype switch, so a Wi-Fi network is never classed by a
        // subtype.
        if (info == null || !info.isConnected()) return "NONE";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        // Each listed subtype maps to the generation shown; any other subtype, including an
        // unknown one, falls to MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }

    public static String getNetworkTypeName(Context context) {
        return getNetworkType(context);
    }

    /**
     * The first IPv4 address of an interface that is up, other than loopback; empty when none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are taken in the order the system lists them, and the first
            // IPv4 address that is not loopback wins; IPv6 addresses are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces, such as a null enumeration or a socket error,
            // gives the same empty string as finding nothing.
            return "";
        }
        return "";
    }

    /**
     * The MAC address of wlan0; 02:00:00:00:00:00 when it can't be read.
     */
    public static String getMac() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // A missing interface or a null hardware address skips the formatting and returns the
            // fixed address below.
            byte[] bytes = wlan == null ? null : wlan.getHardwareAddress();
            if (bytes != null && bytes.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) sb.append(':');
                    // Formatting a byte with %02X adds 256 to a negative value, so every byte
                    // becomes two uppercase hex digits: bytes 0x0A and -1 give 0A:FF.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // falls through to the placeholder address
        }
        return "02:00:00:00:00:00";
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // An unset property gives an empty string rather than null.
        return agent == null ? "" : agent;
    }
}
