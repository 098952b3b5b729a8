/*
 * Lists goods as store rows with image, name and discounted price, and tapping anywhere on a row
 * opens that item's promotion link. The link is built with Util.getJDPromotionUrl and opened
 * through KeplerApiManager's web view service. Both steps run on a new thread started for each
 * tap, so the main thread is not held while they run.
 */
package pub.kaoyan.a502.Adapt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import pub.kaoyan.a502.App500;
import pub.kaoyan.a502.R;
import pub.kaoyan.a502.Util;

public class storeAdapt extends RecyclerView.Adapter<storeAdapt.ViewHolder> {
    List<JFGoodsResp> Data = new ArrayList<>();
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the most recent row view.
     */
    View v;
    public storeAdapt(List<JFGoodsResp> data) {
        this.Data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JFGoodsResp good = Data.get(position);
        ImageView store_sku_imag = holder.itemView.findViewById(R.id.store_sku_imag);
        TextView store_skuName = holder.itemView.findViewById(R.id.store_skuName);
        TextView store_price = holder.itemView.findViewById(R.id.store_price);

        // Reads the first entry of the item's image list, so the item has to carry at least one
        // image.
        String url = good.getImageInfo().getImageList()[0].getUrl();

        store_skuName.setText(good.getSkuName());
        store_price.setText("折扣价: " + good.getPriceInfo().getLowestCouponPrice());
        // 加载图片
        Picasso.get().load(url)
                .fit()
                .placeholder(R.drawable.load_pic_ing)
                .error(R.drawable.load_pic_error)
                .into(store_sku_imag);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts its own thread, so quick repeated taps run several link lookups
                // at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String jdUrl = Util.getJDPromotionUrl(good);
                        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
                        try {
                            // The application context is passed, so the call does not depend on
                            // the tapped row's view. Any exception is caught and dropped, so a
                            // failed open leaves no message.
                            KeplerApiManager.getWebViewService().openJDUrlPage(jdUrl, keplerAttachParameter, App500.getContext(), new OpenAppAction() {
                                        @Override
                                        public void onStatus(int status) {

                                        }
                                    }
                                    , 3000);
                        } catch (Exception e) {
                        }
                    }
                }).start();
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
