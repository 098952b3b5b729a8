package pub.kaoyan.a502;

import android.view.View;
import android.widget.Button;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.JFGoodsQuery;

import pub.kaoyan.a502.Adapt.splashAdapt;

/**
 * The first screen: goods cards, and a button that goes on to the words.
 */
public class SplashFragment extends RecyclerFragment {
    @Override
    RecyclerView.Adapter<?> createAdapter(Button action) {
        action.setVisibility(View.VISIBLE);
        action.setText("开始背单词");
        action.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.navigation_words));
        return new splashAdapt(JFGoodsQuery.query());
    }
}
