/*
 * Keys for static content pages, stored in upper-case snake form.
 */
package com.miroto.appshare.data.enums

/**
 * The values differ from the entry names (Faq becomes "FAQ"), so lookups must compare `value`, not
 * `name`.
 */
enum class StaticPageKey(val value:String) {
    Faq("FAQ"),
    AboutUs("ABOUT_US"),
    Tutorial("TUTORIAL"),
    UserAgreement("USER_AGREEMENT"),
    PrivacyAgreement("PRIVACY_AGREEMENT"),
    OnClickTheReadFloatingWindow("ON_CLICK_THE_READ_FLOATING_WINDOW"),
    DeleteAccount("DELETE_ACCOUNT")
}
