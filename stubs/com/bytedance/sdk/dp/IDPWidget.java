// Stand-in for the ByteDance content (DP) SDK's widget: a fragment the app embeds.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void refresh();
}
