// Stand-in for JD's goods query service (not reachable here): answers with the goods listed in stubs/goods.json.
package com.jd.open.api.sdk.domain.kplunion.GoodsService;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.JFGoodsResp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class JFGoodsQuery {
    public static List<JFGoodsResp> query() {
        InputStream in = JFGoodsQuery.class.getResourceAsStream("/goods.json");
        List<JFGoodsResp> list = new ArrayList<>();
        try {
            JSONArray goods = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < goods.length(); i++) {
                JSONObject o = goods.getJSONObject(i);
                JSONArray images = o.getJSONArray("images");
                JFGoodsResp.UrlInfo[] urls = new JFGoodsResp.UrlInfo[images.length()];
                for (int j = 0; j < urls.length; j++) {
                    urls[j] = new JFGoodsResp.UrlInfo(images.getString(j));
                }
                list.add(new JFGoodsResp(o.getLong("skuId"), o.getString("skuName"), o.getDouble("lowestCouponPrice"), urls));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("goods.json", e);
        }
        return list;
    }
}
