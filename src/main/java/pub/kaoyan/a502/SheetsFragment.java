package pub.kaoyan.a502;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import pub.kaoyan.a502.Adapt.SheetListAdapt;
import pub.kaoyan.a502.model.WordLab;

/**
 * The sheets; with "NewWord" each row offers adding that word.
 */
public class SheetsFragment extends RecyclerFragment {
    @Override
    RecyclerView.Adapter<?> createAdapter(Button action) {
        return new SheetListAdapt(WordLab.getInstance().getSheets(), requireArguments().getString("NewWord"));
    }
}
