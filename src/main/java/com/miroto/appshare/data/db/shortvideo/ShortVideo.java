/*
 * Room entity for the short_video table: a mutable bean whose fields map to columns of the same
 * names, accessed only through getters and setters. The defaults make a fresh instance complete
 * without any setter call: empty strings for the required text, zeros for the numbers, false for
 * both flags and the construction time for CreatedAt.
 */
package com.miroto.appshare.data.db.shortvideo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "short_video")
public class ShortVideo {
    /**
     * Id defaults to 0, so any instances whose Id is never set all share primary key 0 and cannot
     * be stored side by side.
     */
    @NonNull
    @PrimaryKey()
    private Long Id = 0L;//视频编号
    @NonNull
    private String Title = "";//标题
    @NonNull
    private String CoverImg = "";//图片
    @NonNull
    private String Url = "";//播放链接
    private int Height = 0;//视频高度
    private int Width = 0;//视频宽度
    private int BitRate = 0;//码流
    private int Duration = 0;//总时长
    /**
     * Capacity, IsShow, IsCollection and CreatedAt are boxed, so their setters accept null, unlike
     * the int fields.
     */
    private Float Capacity = Float.valueOf(0);//容量
    private Boolean IsShow = false;//是否显示
    private Boolean IsCollection = false;//是否收藏
    /**
     * Stamped with System.currentTimeMillis() when the object is constructed, not when it is
     * inserted; setCreatedAt overrides it.
     */
    private Long CreatedAt = System.currentTimeMillis();

    public int getHeight() {
        return Height;
    }

    public int getWidth() {
        return Width;
    }

    public int getBitRate() {
        return BitRate;
    }

    public int getDuration() {
        return Duration;
    }

    @NotNull
    public String getUrl() {
        return Url;
    }

    @NotNull
    public Long getId() {
        return Id;
    }

    public Float getCapacity() {
        return Capacity;
    }

    @NotNull
    public String getCoverImg() {
        return CoverImg;
    }

    public Boolean getIsShow() {
        return IsShow;
    }

    public Long getCreatedAt() {
        return CreatedAt;
    }

    @NotNull
    public String getTitle() {
        return Title;
    }

    public Boolean getIsCollection() {
        return IsCollection;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public void setBitRate(int bitRate) {
        BitRate = bitRate;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setUrl(@NotNull String url) {
        Url = url;
    }

    public void setId(@NotNull Long id) {
        Id = id;
    }

    public void setCapacity(Float capacity) {
        Capacity = capacity;
    }

    public void setCoverImg(@NotNull String coverImg) {
        CoverImg = coverImg;
    }

    public void setIsShow(Boolean isShow) {
        IsShow = isShow;
    }

    public void setCreatedAt(Long createdAt) {
        CreatedAt = createdAt;
    }

    public void setTitle(@NotNull String title) {
        Title = title;
    }

    public void setIsCollection(Boolean hasCollection) {
        IsCollection = hasCollection;
    }
}
