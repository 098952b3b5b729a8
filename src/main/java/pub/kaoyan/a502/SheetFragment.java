/*
 * Passes the word list and the Sheet from the "Sheet" argument to SheetAdapt.
 */
package pub.kaoyan.a502;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import pub.kaoyan.a502.Adapt.SheetAdapt;
import pub.kaoyan.a502.model.Sheet;

/**
 * The words of the "Sheet" argument's sheet.
 */
public class SheetFragment extends RecyclerFragment {
    @Override
    RecyclerView.Adapter<?> createAdapter(Button action) {
        Sheet sheet = (Sheet) requireArguments().getSerializable("Sheet");
        return new SheetAdapt(sheet.getWords(), sheet);
    }
}
