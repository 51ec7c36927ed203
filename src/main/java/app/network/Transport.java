/*
 * Contract for a single request call that yields raw response bytes or throws ApiException.
 */
package app.network;

import java.util.Map;

import org.json.JSONObject;

public interface Transport {
    byte[] request(byte meth, String u, JSONObject json, Map<String,String> extra, byte be, boolean tl, int to) throws ApiException;
}
