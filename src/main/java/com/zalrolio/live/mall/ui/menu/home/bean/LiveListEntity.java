package com.zalrolio.live.mall.ui.menu.home.bean;

import java.util.List;

/**
 * A live room in the home, category and search lists: state 1 live, 0 resting; coms are
 * commodity image urls.
 */
public class LiveListEntity {
    private int state;
    private String img;
    private String coverImg;
    private String nickName;
    private int watchNum;
    private String title;
    private String liveNum;
    private List<String> coms;

    public int getState() {
        return state;
    }

    public String getImg() {
        return img;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public String getTitle() {
        return title;
    }

    public String getLiveNum() {
        return liveNum;
    }

    public List<String> getComs() {
        return coms;
    }
}
