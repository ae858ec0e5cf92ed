/*
 * Five ad space names; GetH5AdReq carries one as SpaceName.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class AdveringSpaceName {
    ClassifyDynamicPageBanner, ImportantMessage, PopUp, WithdrawDetailPageBanner, MinePageBanner
}
