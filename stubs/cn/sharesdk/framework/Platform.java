// Stand-in for ShareSDK's Platform: authorising fills the db from the platform's name and dev info, sharing completes.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The user id stands for the account this app id sees on this platform; each authorisation gets a new token. */
    public void authorize() {
        // Unlike ShareSDK, no login happens: the user id is a name-based UUID of the platform name
        // and AppId, so it is the same on every call with that pair.
        Object appId = ShareSDK.getDevInfo(name).get("AppId");
        String key = name + ":" + (appId == null ? "" : appId);
        db.put("userID", UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        db.put("token", UUID.randomUUID().toString());
        complete(ACTION_AUTHORIZING);
    }

    public void share(ShareParams params) {
        // The params are ignored and every share completes, whereas ShareSDK sends the content and
        // may report onError or onCancel.
        complete(ACTION_SHARE);
    }

    // Reported later on the main thread, as the service answers after the call returns.
    private void complete(int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, action, new HashMap<>()));
    }

    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
