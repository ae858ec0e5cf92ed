package com.melnerex.apiclient.apis.collies.models.req

/**
 * Empty class; it declares no request fields.
 */
class GetGameListReq
