/*
 * Empty class without any properties.
 */
package com.melnerex.apiclient.apis.adcamp.models

class LuckyWheel3Prize
