package com.zalrolio.live.mall.ui.menu.home.bean;

import java.util.List;

/**
 * The answer of the home page: state, and on state 1 the top live (or banner images), the
 * categories, the recommended live rooms and the current app version.
 */
public class HomeRecommendEntity {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BgImgBean bgImg;
        private List<String> comImgs;
        private List<ManageSortBean> manageSort;
        private List<LiveListEntity> recomLive;
        private String versionNum;

        public BgImgBean getBgImg() {
            return bgImg;
        }

        public List<String> getComImgs() {
            return comImgs;
        }

        public List<ManageSortBean> getManageSort() {
            return manageSort;
        }

        public List<LiveListEntity> getRecomLive() {
            return recomLive;
        }

        public String getVersionNum() {
            return versionNum;
        }

        /**
         * The top live: state 1 shows its stream (pushUrl) over img, 0 shows the banner instead.
         */
        public static class BgImgBean {
            private int state;
            private String img;
            private String pushUrl;
            private String liveNum;

            public int getState() {
                return state;
            }

            public String getImg() {
                return img;
            }

            public String getPushUrl() {
                return pushUrl;
            }

            public String getLiveNum() {
                return liveNum;
            }
        }

        /**
         * A live category: its name and icon.
         */
        public static class ManageSortBean {
            private String sort;
            private String img;

            public String getSort() {
                return sort;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
