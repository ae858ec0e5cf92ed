// Stand-in for the ByteDance content (DP) SDK's vertical-video (draw) widget listener.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPDrawListener {
    void onDPClose();

    void onDPPageChange(int position);

    void onDPVideoPlay(Map<String, Object> map);

    void onDPVideoPause(Map<String, Object> map);

    void onDPVideoContinue(Map<String, Object> map);

    void onDPVideoOver(Map<String, Object> map);

    void onDPVideoCompletion(Map<String, Object> map);

    void onDPRequestStart(Map<String, Object> map);

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPRequestFail(int code, String msg, Map<String, Object> map);

    void onDPRefreshFinish();

    void onDPClickAuthorName(Map<String, Object> map);

    void onDPClickAvatar(Map<String, Object> map);

    void onDPClickLike(boolean isLiked, Map<String, Object> map);

    void onDPClickComment(Map<String, Object> map);
}
