/*
 * Holds four strings with getters only, and videoUrl is kept as given with no check on its form.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * A video of the video news, or a video ad.
 */
public class VideoItem {
    private String id;
    private String title;
    private String img;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
