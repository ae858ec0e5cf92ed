/*
 * Declared with no body, constructor parameters or properties.
 */
package com.melnerex.apiclient.apis.adcamp.models

class GetDailyTask2DTO
