/*
 * Loads assets/words.json on the first getInstance call through App500's static context, so that
 * call must come after Application.onCreate. Words go into a map keyed by their text, in file
 * order; a later duplicate replaces the earlier value. Sheets are kept in a list. All callers
 * share the same Word and Sheet objects, so a change such as setTrashed or addWord shows on every
 * screen.
 */
package pub.kaoyan.a502.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import pub.kaoyan.a502.App500;

/**
 * Holds the words and sheets that ship in assets/words.json; one instance for the whole app.
 */
public class WordLab {
    private static WordLab sWordLab;
    private final Map<String, Word> mWords = new LinkedHashMap<>();
    private final List<Sheet> mSheets = new ArrayList<>();

    /**
     * Creates the instance on the first call; the tests set sWordLab back to null by reflection to
     * force a fresh load.
     */
    public static WordLab getInstance() {
        if (sWordLab == null) {
            sWordLab = new WordLab();
        }
        return sWordLab;
    }

    private WordLab() {
        try (InputStream in = App500.getContext().getAssets().open("words.json")) {
            // The \A delimiter makes next() return the whole stream as one token; an empty file
            // throws, and the catch below wraps that.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONArray words = data.getJSONArray("words");
            for (int i = 0; i < words.length(); i++) {
                JSONObject o = words.getJSONObject(i);
                Word word = new Word();
                word.word = o.getString("word");
                // root and lastTime are optional, giving "" and 0 when absent. word, means and
                // pics_length are required, and getString, getJSONArray and getInt throw when they
                // are missing.
                word.root = o.optString("root");
                JSONArray means = o.getJSONArray("means");
                word.means = new String[means.length()];
                for (int j = 0; j < means.length(); j++) {
                    word.means[j] = means.getString(j);
                }
                word.pics_length = o.getInt("pics_length");
                word.lastTime = o.optLong("lastTime");
                mWords.put(word.word, word);
            }
            JSONArray sheets = data.getJSONArray("sheets");
            for (int i = 0; i < sheets.length(); i++) {
                JSONObject o = sheets.getJSONObject(i);
                mSheets.add(new Sheet(o.getString("title"), o.getString("words")));
            }
        } catch (Exception e) {
            // Any failure, from a missing asset to a missing field, becomes an
            // IllegalStateException, so getInstance throws and sWordLab stays null.
            throw new IllegalStateException("words.json", e);
        }
    }

    public Word getWord(String word) {
        return mWords.get(word);
    }

    /** The words whose trashed state is the given one, in a new list. */
    public List<Word> getWords(boolean trashed) {
        List<Word> words = new ArrayList<>();
        for (Word word : mWords.values()) {
            if (word.isTrashed == trashed) {
                words.add(word);
            }
        }
        return words;
    }

    public List<Word> getRandomWords(int n) {
        // Shuffles a copy of all the words and copies the first n. The result is n distinct Words
        // in random order, and the caller may change that list; an n above the word count throws
        // IndexOutOfBoundsException.
        List<Word> words = new ArrayList<>(mWords.values());
        Collections.shuffle(words);
        return new ArrayList<>(words.subList(0, n));
    }

    public List<Sheet> getSheets() {
        // This is the live list, so changes to its sheets are seen by every screen.
        return mSheets;
    }
}
