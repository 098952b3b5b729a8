package pub.kaoyan.a502;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.JFGoodsResp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class Util {
    /** Lower-case hex of the MD5 of the text's UTF-8 bytes. */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How long ago the date was: 刚刚, N分钟前, N小时前 or N天前. */
    public static String getTimeFormatText(Date date) {
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    /** The good's page on JD, from its sku id. */
    public static String getJDPromotionUrl(JFGoodsResp good) {
        return "https://item.jd.com/" + good.getSkuId() + ".html";
    }
}
