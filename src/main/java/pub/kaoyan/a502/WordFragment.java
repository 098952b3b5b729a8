/*
 * Shows the word's text and its meanings, one per line. The add_to_sheet button navigates to the
 * sheets screen with the word's text under "NewWord", and SheetsFragment hands that text to its
 * adapter.
 */
package pub.kaoyan.a502;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import pub.kaoyan.a502.model.Word;

/**
 * The word of the "Word" argument with all its meanings; its button opens the sheets to add it to one.
 */
public class WordFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word, container, false);
        // Final, because the click lambda below captures it.
        final Word word = (Word) requireArguments().getSerializable("Word");
        ((TextView) view.findViewById(R.id.word)).setText(word.word);
        ((TextView) view.findViewById(R.id.means)).setText(TextUtils.join("\n", word.means));
        view.findViewById(R.id.add_to_sheet).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Only the text travels in the bundle, not the Word object.
            bundle.putString("NewWord", word.word);
            Navigation.findNavController(v).navigate(R.id.navigation_sheets, bundle);
        });
        return view;
    }
}
