// Stand-in for the CSJ (Pangle) ad SDK's TTFeedAd: a feed ad with its title and images.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTFeedAd extends TTNativeAd {
    int getImageMode();

    List<TTImage> getImageList();

    String getDescription();
}
