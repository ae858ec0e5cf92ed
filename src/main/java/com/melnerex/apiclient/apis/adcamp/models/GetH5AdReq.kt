/*
 * Request naming one ad space through a required AdveringSpaceName.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.AdveringSpaceName

data class GetH5AdReq(
    val SpaceName: AdveringSpaceName
)
