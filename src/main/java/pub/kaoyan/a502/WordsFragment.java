/*
 * Builds a WordAdapt over WordLab's words, filtered by the "trashed" argument, with "isPic"
 * choosing picture rows. The action button and the swipe gestures both act on that same adapter.
 * The button's label is the toggle state: 隐藏释义 while the meanings show, 显示释义 while they are
 * hidden.
 */
package pub.kaoyan.a502;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import pub.kaoyan.a502.Adapt.WordAdapt;
import pub.kaoyan.a502.model.WordLab;

/**
 * The words that are not mastered, or with "trashed" the mastered ones, as text rows or with
 * "isPic" as pictures. Swipes go to the adapter; the button shows or hides the meanings.
 */
public class WordsFragment extends RecyclerFragment {
    @Override
    RecyclerView.Adapter<?> createAdapter(Button action) {
        final WordAdapt adapter = new WordAdapt(WordLab.getInstance().getWords(requireArguments().getBoolean("trashed")),
                requireArguments().getBoolean("isPic"));
        action.setVisibility(View.VISIBLE);
        action.setText("隐藏释义");
        action.setOnClickListener(v -> {
            // If the label reads 显示释义, the meanings are hidden now: they get shown and the label
            // goes back to 隐藏释义. Otherwise the reverse happens.
            boolean show = "显示释义".contentEquals(action.getText());
            action.setText(show ? "隐藏释义" : "显示释义");
            adapter.setShowMeans(show);
            // Rebinds every row, so the new setting also reaches rows already on screen.
            adapter.notifyDataSetChanged();
        });
        // Drag flags of 0 turn off moving; only LEFT and RIGHT swipes are recognised.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The swipe direction is passed on unchanged, so the adapter alone decides what
                // left and right mean.
                adapter.onItemDismiss(viewHolder.getAdapterPosition(), direction);
            }
        }).attachToRecyclerView(mRecyclerView);
        return adapter;
    }
}
