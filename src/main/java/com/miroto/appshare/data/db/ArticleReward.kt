/*
 * One text primary key per row; isRewardDone checks that a row with the id exists.
 */
package com.miroto.appshare.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row in `article_reward` marks the reward of the article with this id as done.
 */
@Entity(tableName = "article_reward")
class ArticleReward {
    @PrimaryKey
    var id: String = ""
}
