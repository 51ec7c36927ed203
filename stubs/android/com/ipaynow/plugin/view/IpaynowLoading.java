package com.ipaynow.plugin.view;

/**
 * Stand-in for the ipaynow plugin's loading indicator hook.
 */
public interface IpaynowLoading {
    void setLoadingMsg(String message);

    void dismiss();

    boolean isShowing();

    Object show();
}
