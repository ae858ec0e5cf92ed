// Stand-in for ShareSDK (not served): one Platform per name, holding the dev info set for it.
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();
    private static final HashMap<String, HashMap<String, Object>> devInfo = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> info) {
        devInfo.put(name, new HashMap<>(info));
    }

    static synchronized HashMap<String, Object> getDevInfo(String name) {
        HashMap<String, Object> info = devInfo.get(name);
        return info == null ? new HashMap<>() : info;
    }
}
