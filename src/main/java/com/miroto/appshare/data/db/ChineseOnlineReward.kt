/*
 * Holds only a primary-key id; the DAO answers isRewardDone by whether a row with that id exists.
 */
package com.miroto.appshare.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row in `chinese_online_reward` marks the online reward with this id as done.
 */
@Entity(tableName = "chinese_online_reward")
class ChineseOnlineReward {
    @PrimaryKey
    var id: String = ""
}
