/*
 * Lists the goods from JFGoodsQuery.query() in a storeAdapt and leaves the action button
 * untouched.
 */
package pub.kaoyan.a502;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.JFGoodsQuery;

import pub.kaoyan.a502.Adapt.storeAdapt;

public class StoreFragment extends RecyclerFragment {
    @Override
    RecyclerView.Adapter<?> createAdapter(Button action) {
        return new storeAdapt(JFGoodsQuery.query());
    }
}
