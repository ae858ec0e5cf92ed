/*
 * Room entity for the short_video_cache table. It carries the same video fields as ShortVideo
 * without the display flags and timestamp, and adds three integer columns: Sort, Page and TypeId.
 * ShortVideoCacheDao_Impl builds instances with the no-argument constructor and fills them through
 * the setters, and it binds every field on insert. Each persisted field therefore needs both a
 * getter and a setter.
 */
package com.miroto.appshare.data.db.shortvideo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "short_video_cache")
public class ShortVideoCache {
    /**
     * Id is the primary key, and the DAO inserts under IGNORE. Two instances left at the default
     * Id 0 therefore collide, and the second is dropped without an error.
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
    private Float Capacity = Float.valueOf(0);//容量
    /**
     * Sort, Page and TypeId are plain int columns, stored and read back exactly as set; none of
     * the queries here orders or filters by them.
     */
    private int Sort = 0;
    private int Page = 0;
    private int TypeId = 0;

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

    @NotNull
    public String getTitle() {
        return Title;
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

    public void setTitle(@NotNull String title) {
        Title = title;
    }

    public int getSort() {
        return Sort;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
