package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * A live room chat message, sent as JSON in a custom IM element. type: "#0" chat, "#1" joined the
 * room, "#2" followed the anchor, "#3" a commodity put in the window (message holds it as JSON).
 */
public class RecMsgBean {
    private String userImage;
    private String userName;
    private String message;
    private String type;

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
