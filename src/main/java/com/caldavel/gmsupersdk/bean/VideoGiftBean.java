package com.caldavel.gmsupersdk.bean;

import java.util.List;
import java.util.Map;

/**
 * 视频礼包
 */
public class VideoGiftBean {

    private List<Map<String, Object>> items;
    private String game_id;
    private String down_link;
    private String game_desc;
    private String game_icon;
    private String game_name;
    private String video_url;
    private String video_time;
    private String video_pic;
    private int is_get;

    public void setItems(List<Map<String, Object>> items) {
        this.items = items;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setDown_link(String down_link) {
        this.down_link = down_link;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }
}
