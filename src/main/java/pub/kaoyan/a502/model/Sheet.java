/*
 * Resolves the comma-terminated word String to WordLab's Word objects on each getWords call.
 * addWord appends only texts not yet present, and removeWord drops only whole entries.
 */
package pub.kaoyan.a502.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A word sheet. mWords holds the words' texts in one String, each followed by a comma.
 */
public class Sheet implements Serializable {
    public String mTitle;
    public String mWords;

    public Sheet(String title, String words) {
        mTitle = title;
        mWords = words;
    }

    public List<Word> getWords() {
        List<Word> words = new ArrayList<>();
        // Empty pieces, from a leading or doubled comma, are skipped; a text the lab lacks adds
        // null.
        for (String text : mWords.split(",")) {
            if (!text.isEmpty()) {
                words.add(WordLab.getInstance().getWord(text));
            }
        }
        return words;
    }

    public void addWord(String word) {
        if (!Arrays.asList(mWords.split(",")).contains(word)) {
            mWords += word + ",";
        }
    }

    public void removeWord(String word) {
        // The prefixed comma lets the first entry match as well. For example, removing
        // "contradict" turns ",contradict,predict," into ",predict," and then into "predict,".
        // "dict" matches nothing, since the pattern needs a comma on both sides.
        mWords = ("," + mWords).replace("," + word + ",", ",").substring(1);
    }
}
