package com.ipaynow.plugin.manager.cache;

/**
 * Stand-in for the ipaynow plugin's state holder: whether the plugin was initialised.
 */
public class MessageCache {
    private static final MessageCache INSTANCE = new MessageCache();
    private boolean inited;

    public static MessageCache getInstance() {
        return INSTANCE;
    }

    public boolean isInited() {
        return inited;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }
}
