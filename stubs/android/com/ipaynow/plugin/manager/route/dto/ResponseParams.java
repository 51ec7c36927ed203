package com.ipaynow.plugin.manager.route.dto;

/**
 * Stand-in for the ipaynow plugin's payment result.
 */
public class ResponseParams {
    public String errorCode;
    public String respCode;
    public String respMsg;
}
