package com.stx.xhb.xbanner.entity;

/**
 * Stand-in for XBanner's SimpleBannerInfo: a banner page's model, naming the picture it shows.
 */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
