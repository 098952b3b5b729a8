/*
 * Lists word sheets with their titles and word counts. When built with a word to add, each row
 * also offers a button that adds that word to the sheet. bind stores the row's add button in the
 * shared sheet_add field, and onBindViewHolder then attaches the click listener to it, so bind has
 * to run first. Tapping a row instead opens the sheet destination with the Sheet in a bundle and
 * the sheet title as the page label.
 */
package pub.kaoyan.a502.Adapt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pub.kaoyan.a502.R;
import pub.kaoyan.a502.model.Sheet;

public class SheetListAdapt extends RecyclerView.Adapter<SheetListAdapt.SheetHolder> {
    public String REQUEST_COLD = "SheetAdapt";
    List<Sheet> mSheets;
    TextView sheet_add;
    /**
     * The word offered for adding; null means the rows are only for browsing and the add button is
     * hidden.
     */
    String mNewWord;

    public SheetListAdapt(List<Sheet> mSheets, String newWord) {
        this.mSheets = mSheets;
        this.mNewWord = newWord;
    }

    @NonNull
    @Override
    public SheetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_sheet, parent, false);
        return new SheetHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SheetHolder holder, final int position) {
        final Sheet mSheet = mSheets.get(position);
        holder.bind(mSheet);

        // sheet_add was just set by holder.bind above to this row's button, so the listener lands
        // on the button of the sheet bound here.
        sheet_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSheet.addWord(mNewWord);
                TextView totals = holder.itemView.findViewById(R.id.totals);
                totals.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.numadd));
                totals.setText(String.valueOf(mSheet.getWords().size()));
                // Rebinds every row so this row's button is checked again and now shows the added,
                // disabled state. The count was already set directly, so the animation plays on
                // the current view.
                SheetListAdapt.this.notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController controller = Navigation.findNavController(v);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Sheet", mSheet);
                controller.getGraph().findNode(R.id.navigation_sheet).setLabel(mSheet.mTitle);
                controller.navigate(R.id.navigation_sheet, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSheets.size();
    }


    class SheetHolder extends RecyclerView.ViewHolder {
        public SheetHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(Sheet mSheet) {
            TextView title = itemView.findViewById(R.id.title);
            TextView totals = itemView.findViewById(R.id.totals);
            sheet_add = itemView.findViewById(R.id.sheet_add);
            title.setText(mSheet.mTitle);
            totals.setText(String.valueOf(mSheet.getWords().size()));

            // 往单词本添加单词
            if (null == mNewWord) {
                sheet_add.setVisibility(View.INVISIBLE);
            } else {
                // The sheet's mWords text is searched for the new word with indexOf; an empty or
                // null text counts as not holding it.
                if (!TextUtils.isEmpty(mSheet.mWords) && mSheet.mWords.indexOf(mNewWord) != -1) {
                    sheet_add.setText("已添加");
                    sheet_add.setEnabled(false);
                } else {
                    // A recycled row may come from a sheet that held the word.
                    sheet_add.setText("添加");
                    sheet_add.setEnabled(true);
                }

            }
        }
    }
}
