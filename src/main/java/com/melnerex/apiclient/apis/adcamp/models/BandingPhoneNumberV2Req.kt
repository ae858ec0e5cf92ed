/*
 * Member-less class; an instance of it carries no fields.
 */
package com.melnerex.apiclient.apis.adcamp.models

class BandingPhoneNumberV2Req
