/*
 * A Room entity whose public fields map to columns of the same name. code is the non-null primary
 * key, defaulting to empty text, and timecode orders queryCollect newest first.
 */
package com.miroto.appshare.data.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A collected news article in `article_collection`, keyed by the article id as text. timecode is
 * the collection time in seconds.
 */
@Entity(tableName = "article_collection")
public class ArticleCollection {
    @NonNull
    @PrimaryKey
    public String code = "";
    public String title;
    public String detailurl;
    // the cover image list as JSON
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    public String icon;
    public String coverImg;
    public String price;
    public String shareurl;
    public String desc;
    public String status;
    public String readcount;
    public long timecode;
    public String platforms;
    public String publishTimeStr;
    public String authorName;
    public String authorHeaderImgUrl;
    public String durationStr;
}
