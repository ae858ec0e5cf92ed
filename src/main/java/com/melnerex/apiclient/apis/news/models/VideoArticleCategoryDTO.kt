/*
 * Declares no properties or members; instances differ only by identity.
 */
package com.melnerex.apiclient.apis.news.models

class VideoArticleCategoryDTO
