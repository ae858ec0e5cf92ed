/*
 * Declares an empty class with no fields.
 */
package com.melnerex.apiclient.apis.adcamp.models

class LuckWheel3UserPrize
