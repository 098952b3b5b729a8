/*
 * Checks the Sheet, WordLab and Util rules directly against the shipped words.json, without
 * starting an activity. Robolectric runs App500, which gives WordLab its context. Each test clears
 * sWordLab first, so state such as setTrashed does not leak between tests.
 */
package pub.kaoyan.a502;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import pub.kaoyan.a502.model.Sheet;
import pub.kaoyan.a502.model.Word;
import pub.kaoyan.a502.model.WordLab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    WordLab lab;

    @Before
    public void newLab() {
        ReflectionHelpers.setStaticField(WordLab.class, "sWordLab", null);
        lab = WordLab.getInstance();
    }

    @Test
    public void sheetAddsOnceRemovesWholeWordsAndGivesTheLabsWords() {
        Sheet sheet = new Sheet("t", "contradict,");
        sheet.addWord("predict");
        // The second add changes nothing, since predict is already listed.
        sheet.addWord("predict");
        assertEquals("contradict,predict,", sheet.mWords);
        List<Word> words = sheet.getWords();
        assertSame(lab.getWord("predict"), words.get(1));
        // Clearing the returned list leaves the sheet intact, because getWords builds a new list
        // on each call.
        words.clear();
        assertEquals(2, sheet.getWords().size());
        // "dict" ends "contradict" but is not a whole entry, so it removes nothing.
        sheet.removeWord("dict");
        sheet.removeWord("contradict");
        assertEquals("predict,", sheet.mWords);
    }

    @Test
    public void labGivesItsOwnWordsAndDistinctRandomOnes() {
        assertSame(lab.getWord("inspect"), lab.getWord("inspect"));
        assertEquals("v. 检查", lab.getWord("inspect").getMainMean());
        List<Word> random = lab.getRandomWords(5);
        // Word has no equals of its own, so a set size of 5 shows that five different objects were
        // drawn.
        assertEquals(5, new HashSet<>(random).size());
        random.add(lab.getWord("inspect"));
        assertEquals(6, random.size());
        lab.getWord("inspect").setTrashed(true);
        // With inspect trashed, 9 of the asset's 10 words are left unmastered.
        assertEquals(9, lab.getWords(false).size());
        assertSame(lab.getWord("inspect"), lab.getWords(true).get(0));
    }

    @Test
    public void md5IsPaddedLowerCaseHex() {
        assertEquals("1f3870be274f6c49b3e31a0c6728957f", Util.MD5("apple"));
        // This hash starts with a zero byte; %032x pads it to 32 digits, so that zero still shows.
        assertEquals("00e266ec2af77bed7b804ee9f9edfe6d", Util.MD5("word54"));
    }

    @Test
    public void timeTextNamesTheLargestUnit() {
        long now = System.currentTimeMillis();
        // 30 s is 0 whole minutes, so 刚刚. 3 h is 180 minutes, and 180/60 gives 3小时前. 2 days is
        // 2880 minutes, and 2880/1440 gives 2天前.
        assertEquals("刚刚", Util.getTimeFormatText(new Date(now - 30_000)));
        assertEquals("5分钟前", Util.getTimeFormatText(new Date(now - 5 * 60_000)));
        assertEquals("3小时前", Util.getTimeFormatText(new Date(now - 3 * 3_600_000)));
        assertEquals("2天前", Util.getTimeFormatText(new Date(now - 2 * 86_400_000)));
    }
}
