/*
 * Server configuration fields, with accessors that turn them into an error code, an enabled flag
 * and a version string.
 */
package app.config;

import app.util2.StringUtils;

public class ServerConfig extends BaseResult {

  public String appKey;
  public String channel;
  public String version;
  public String host;
  public String region;
  public String extra = "";
  public String enabledFlag;
  public String token;
  public String deviceId;

  /**
   * Success with a non-empty appKey gives 1, success without one gives 2, failure with code
   * APPKEY_ERROR gives 3, any other failure gives 2.
   */
  public int getErrorCode() {
    if (success) {
      if (StringUtils.isEmpty(appKey)) {
        return 2;
      }
      return 1;
    }
    if ("APPKEY_ERROR".equals(code)) {
      return 3;
    }
    return 2;
  }

  public boolean isEnabled() {
    return "1".equals(enabledFlag);
  }

  public String getVersion() {
    return version == null ? "0" : version;
  }
}
