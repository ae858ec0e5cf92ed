// Stand-in for the Huawei AuthAccount: the account a sign-in result intent carries in its extras.
package com.huawei.hms.support.account.result;

import android.content.Intent;
import android.net.Uri;

public class AuthAccount {
    private final Intent data;

    public AuthAccount(Intent data) {
        this.data = data;
    }

    public String getOpenId() {
        return data.getStringExtra("openId");
    }

    public String getDisplayName() {
        return data.getStringExtra("displayName");
    }

    public String getAvatarUriString() {
        String uri = data.getStringExtra("avatarUri");
        return uri == null ? "" : uri;
    }

    public Uri getAvatarUri() {
        return Uri.parse(getAvatarUriString());
    }

    public int getGender() {
        return data.getIntExtra("gender", -1);
    }

    // Only a sign-in that asked for an ID token gets one back.
    public String getIdToken() {
        return data.getBooleanExtra("idTokenRequested", false) ? data.getStringExtra("idToken") : null;
    }
}
