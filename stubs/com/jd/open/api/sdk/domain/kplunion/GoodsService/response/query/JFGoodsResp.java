// Stand-in for JD's union SDK good (not served by any registry): only the getters that the app calls.
package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

/**
 * Holds a product's id, name, lowest coupon price and image URL list, all fixed at construction;
 * the constructor wraps price and images in their nested holder objects.
 */
public class JFGoodsResp {
    private final Long skuId;
    private final String skuName;
    private final PriceInfo priceInfo;
    private final ImageInfo imageInfo;

    public JFGoodsResp(Long skuId, String skuName, Double lowestCouponPrice, UrlInfo[] images) {
        this.skuId = skuId;
        this.skuName = skuName;
        this.priceInfo = new PriceInfo(lowestCouponPrice);
        this.imageInfo = new ImageInfo(images);
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public static class PriceInfo {
        private final Double lowestCouponPrice;

        PriceInfo(Double lowestCouponPrice) {
            this.lowestCouponPrice = lowestCouponPrice;
        }

        public Double getLowestCouponPrice() {
            return lowestCouponPrice;
        }
    }

    public static class ImageInfo {
        private final UrlInfo[] imageList;

        ImageInfo(UrlInfo[] imageList) {
            this.imageList = imageList;
        }

        public UrlInfo[] getImageList() {
            return imageList;
        }
    }

    public static class UrlInfo {
        private final String url;

        public UrlInfo(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
