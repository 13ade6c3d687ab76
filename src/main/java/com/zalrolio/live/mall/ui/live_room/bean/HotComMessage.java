/*
 * Carries one product's image, price and list position in a single object.
 * HotSellComManageFragment builds one from the tapped list entry and posts it on the EventBus
 * after a successful window upload, so subscribers can update what they show.
 */
package com.zalrolio.live.mall.ui.live_room.bean;

public class HotComMessage {
    private String comImage;//商品图标
    private double comPrice;//商品价格
    private int currentIndex;//被操作商品索引

    public String getComImage() {
        return comImage;
    }

    public void setComImage(String comImage) {
        this.comImage = comImage;
    }

    public double getComPrice() {
        return comPrice;
    }

    public void setComPrice(double comPrice) {
        this.comPrice = comPrice;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public HotComMessage(String comImage, double comPrice, int currentIndex) {

        this.comImage = comImage;
        this.comPrice = comPrice;
        this.currentIndex = currentIndex;
    }
}
