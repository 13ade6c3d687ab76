package com.zalrolio.live.mall.ui.live_room.bean;

/**
 * The beauty settings of a push, kept by the push screen across openings of the filter dialog:
 * style and the beauty, whitening and ruddy levels that the dialog shows and changes.
 */
public class BeautyAttribute {
    private int style;
    private int beautyLevel;
    private int whiteningLevel;
    private int ruddyLevel;
    private int filter;     // 滤镜位置 (kept with the others; the dialog does not restore it)

    public BeautyAttribute(int style, int beautyLevel, int whiteningLevel, int ruddyLevel, int filter) {
        this.style = style;
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
        this.ruddyLevel = ruddyLevel;
        this.filter = filter;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public int getWhiteningLevel() {
        return whiteningLevel;
    }

    public void setWhiteningLevel(int whiteningLevel) {
        this.whiteningLevel = whiteningLevel;
    }

    public int getRuddyLevel() {
        return ruddyLevel;
    }

    public void setRuddyLevel(int ruddyLevel) {
        this.ruddyLevel = ruddyLevel;
    }
}
