package com.melnerex.apiclient.apis.adcamp.models

/**
 * Two non-null flags plus nullable description and link strings.
 */
data class UpGrandeRsp(
    val IsUpGrande: Boolean,
    val IsForceUpGrande: Boolean,
    val NewVersionDesc: String?,
    val DownloadLink: String?
)
