/*
 * Shows goods from a list of JFGoodsResp as rows with name, discounted price and first image.
 * Pressing an item's buy button opens its promotion link. onBindViewHolder fills the row from the
 * item and attaches the button listener. The link comes from Util.getJDPromotionUrl and is opened
 * through KeplerApiManager's web view service on the thread that handles the click.
 */
package pub.kaoyan.a502.Adapt;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.JFGoodsResp;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import pub.kaoyan.a502.App500;
import pub.kaoyan.a502.R;
import pub.kaoyan.a502.Util;

public class splashAdapt extends RecyclerView.Adapter<splashAdapt.ViewHolder> {
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the most recent row view.
     */
    View v;
    List<JFGoodsResp> Data = new ArrayList<>();
    public splashAdapt(List<JFGoodsResp> data) {
        this.Data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JFGoodsResp good = Data.get(position);
        final ImageView jdImag = holder.itemView.findViewById(R.id.jdImag);
        TextView skuName = holder.itemView.findViewById(R.id.skuName);
        Button buy = holder.itemView.findViewById(R.id.buy);

        skuName.setText(good.getSkuName());
        buy.setText("折扣价： " + good.getPriceInfo().getLowestCouponPrice());
        // Only the first entry of the image list is used, so each item has to carry at least one
        // image.
        String url = good.getImageInfo().getImageList()[0].getUrl();

        // 加载图片
        Picasso.get().load(url)
                .fit()
                .placeholder(R.drawable.load_pic_ing)
                .error(R.drawable.load_pic_error)
                .into(jdImag);

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built and opened on the click's thread, the main thread, unlike the store list,
                // which does this on a new thread.
                String jdUrl = Util.getJDPromotionUrl(good);
                KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
                try {
                    KeplerApiManager.getWebViewService().openJDUrlPage(jdUrl, keplerAttachParameter, App500.getContext(), new OpenAppAction() {
                                @Override
                                public void onStatus(int status) {
                                    // The status callback only logs the value it receives.
                                    Log.d("sssspp", String.valueOf(status));
                                }
                            }
                            , 3000);
                } catch (JSONException e) {
                    // A JSONException from opening the page is printed, and the tap then does
                    // nothing else.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Data.size();
    }
    class ViewHolder extends  RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
