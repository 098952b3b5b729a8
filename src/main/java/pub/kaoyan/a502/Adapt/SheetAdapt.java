/*
 * Shows the words of one sheet as rows of spelling and main meaning, built by onCreateViewHolder
 * and filled through WordHolder.bind. Tapping a row opens the word detail destination with the
 * Word in a bundle. The remove label deletes the row from mWordList and also drops the word from
 * mSheet by its text. The list and the sheet are separate stores, so each removal updates both.
 */
package pub.kaoyan.a502.Adapt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pub.kaoyan.a502.R;
import pub.kaoyan.a502.model.Sheet;
import pub.kaoyan.a502.model.Word;

public class SheetAdapt extends RecyclerView.Adapter<SheetAdapt.WordHolder> {
    /**
     * Backing rows for the adapter; every removal here is followed by a notify call so
     * RecyclerView positions stay in step with the list.
     */
    List<Word> mWordList;
    Sheet mSheet;
    public SheetAdapt(List<Word> mWordList, Sheet mSheet) {
        this.mWordList = mWordList;
        this.mSheet = mSheet;
    }

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_sheet_word, parent, false);
        return new SheetAdapt.WordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WordHolder holder, final int position) {
        final Word mWord = mWordList.get(position);
        holder.bind(mWord);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                //打开单独的word界面
                bundle.putSerializable("Word", mWord);
                // The destination's label is set on the graph node before navigating, so the new
                // screen's title shows this word; tapping "apple" titles the detail page "apple".
                Navigation.findNavController(view).getGraph().findNode(R.id.navigation_wordetail).setLabel(mWord.word);
                Navigation.findNavController(view).navigate(R.id.navigation_wordetail, bundle);
            }
        });

        TextView textView = holder.itemView.findViewById(R.id.remove);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前位置，之前的删除可能已使绑定时的位置失效
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    mWordList.remove(current);
                    notifyItemRemoved(current);
                }
                // Runs even when the holder has no adapter position, so the sheet loses the word
                // by its text whichever way the check above went.
                mSheet.removeWord(mWord.word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWordList.size();
    }
    class WordHolder extends RecyclerView.ViewHolder {
        View v;
        public WordHolder(@NonNull final View itemView) {
            super(itemView);
            v = itemView;

        }
        public void bind(Word item_word) {
            TextView wordIndex = v.findViewById(R.id.wordIndex);
            TextView means = v.findViewById(R.id.means);
            wordIndex.setText(item_word.word);
            means.setText(item_word.getMainMean());

        }
    }
}
