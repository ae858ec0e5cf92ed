// Stand-in for the Huawei AccountAuthManager (sign-in is not rebuilt): a result intent with an openId parses to that account.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    /** Status of a result that holds no account (sign-in cancelled or failed). */
    public static final int STATUS_NO_ACCOUNT = 1;

    /**
     * The activity is ignored here, and the service keeps only the params.
     */
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("openId") == null) {
            return new Task<>(null, new ApiException(STATUS_NO_ACCOUNT));
        }
        return new Task<>(new AuthAccount(data), null);
    }
}
