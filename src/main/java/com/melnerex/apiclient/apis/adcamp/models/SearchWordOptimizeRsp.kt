/*
 * Empty class: no fields, so nothing can be read from it.
 */
package com.melnerex.apiclient.apis.adcamp.models

class SearchWordOptimizeRsp
