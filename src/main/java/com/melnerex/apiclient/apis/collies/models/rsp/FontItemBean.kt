package com.melnerex.apiclient.apis.collies.models.rsp

/**
 * Empty declaration: no fields, methods or constructor arguments.
 */
class FontItemBean
