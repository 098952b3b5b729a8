/*
 * Exercises the word screens from launch: the text and picture lists, the mastered list, the
 * long-press popup, the meanings toggle, swipes, the word detail and the daily test. The helpers
 * read a row's word view, open a row's popup and fetch it from the application shadow, press popup
 * buttons after checking their labels, and fake a horizontal drag. All changes land on WordLab's
 * shared Words, which AppTest reloads before each test.
 */
package pub.kaoyan.a502;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import pub.kaoyan.a502.model.Word;
import pub.kaoyan.a502.model.WordLab;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 to 8 and 12, from the app's start. */
public class WordScreensTest extends AppTest {
    CharSequence word(int position) {
        // The text may be a Spanned that carries the root colour and the star background.
        return ((TextView) row(position).findViewById(R.id.wordIndex)).getText();
    }

    PopupWindow longPress(int position) {
        row(position).performLongClick();
        // The latest popup is read, so each longPress must come right before the click on it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    void click(PopupWindow popup, int id, String label) {
        TextView button = popup.getContentView().findViewById(id);
        // Checking the label shows that the popup offers the action for the word's current state,
        // for example 加关注 before starring and 取消关注 after it.
        assertEquals(label, button.getText().toString());
        click(button);
    }

    void swipe(int position, float dx) {
        View row = row(position);
        // The touch runs along the row's vertical middle, so the list hands it to that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN at x=150, then ten MOVEs 10 ms apart, each a tenth of dx further, then UP at 110
        // ms. With dx=-250 the finger ends at x=-100, a left swipe.
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, y, 0));
        for (int i = 1; i <= 10; i++) {
            list().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 150 + dx * i / 10, y, 0));
        }
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 150 + dx, y, 0));
        // Idling 3 s lets ItemTouchHelper finish its swipe or recover animation before rows are
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void wordRowsHighlightTheRootAndShowMeaningAndTime() {
        click(activity.findViewById(R.id.action));
        assertEquals("全部单词", title());
        assertEquals(10, list().getAdapter().getItemCount());
        List<String> texts = texts(row(0));
        assertEquals("predict", texts.get(0));
        assertEquals("v. 预言", texts.get(1));
        // predict has a lastTime, shown as relative days; the second row's time text is empty.
        assertTrue(texts.get(2).endsWith("天前"));
        // 7 is the length of "predict"; the root span starts at index 3, where "dict" begins.
        ForegroundColorSpan root = ((Spanned) word(0)).getSpans(0, 7, ForegroundColorSpan.class)[0];
        assertEquals(3, ((Spanned) word(0)).getSpanStart(root));
        assertEquals("", texts(row(1)).get(2));
    }

    @Test
    public void pictureRowsShowPictureWordAndMeaning() {
        menu(R.id.navigation_pics);
        assertEquals("看图背单词", title());
        assertTrue(row(0).findViewById(R.id.pic) instanceof ImageView);
        assertEquals(List.of("predict", "v. 预言"), texts(row(0)));
    }

    @Test
    public void masteredListMovesAWordBack() {
        menu(R.id.navigation_words);
        // Row 2 is inspect; marking it mastered shows a message in the window and drops its row,
        // from 10 rows to 9.
        click(longPress(2), R.id.RemoveOrReset, "已掌握");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("已移置 [我的->已掌握的]"));
        assertEquals(9, list().getAdapter().getItemCount());
        menu(R.id.navigation_mastered);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("inspect", word(0).toString());
        // In the mastered list the same button reads 还未掌握; moving the word back empties this list
        // and clears isTrashed.
        click(longPress(0), R.id.RemoveOrReset, "还未掌握");
        assertEquals(0, list().getAdapter().getItemCount());
        assertFalse(WordLab.getInstance().getWord("inspect").isTrashed);
    }

    @Test
    public void meaningsHideAndShow() {
        menu(R.id.navigation_words);
        click(activity.findViewById(R.id.action));
        // The label read 隐藏释义, so the first click hides the meanings as GONE; the second click
        // shows them again.
        assertEquals(View.GONE, row(0).findViewById(R.id.means).getVisibility());
        click(activity.findViewById(R.id.action));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.means).getVisibility());
    }

    @Test
    public void tapOpensTheWordsDetail() {
        menu(R.id.navigation_words);
        click(row(1));
        assertEquals("transport", title());
        List<String> texts = texts(activity.findViewById(R.id.nav_host));
        // The detail joins the meanings with a newline and ends with the 加入单词本 button.
        assertEquals(List.of("transport", "v. 运输\nn. 交通工具", "加入单词本"), texts);
    }

    @Test
    public void popupStarsAndCopies() {
        menu(R.id.navigation_words);
        click(longPress(0), R.id.StarOrNostar, "加关注");
        assertTrue(WordLab.getInstance().getWord("predict").isStar);
        // Starring adds exactly one BackgroundColorSpan over the word.
        assertEquals(1, ((Spanned) word(0)).getSpans(0, 7, BackgroundColorSpan.class).length);
        click(longPress(0), R.id.StarOrNostar, "取消关注");
        assertFalse(WordLab.getInstance().getWord("predict").isStar);
        click(longPress(0), R.id.Copy, "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("predict", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void swipeLeftMastersAndRightStarsInPlace() {
        menu(R.id.navigation_words);
        // A left swipe masters predict and removes its row, so transport moves up to row 0.
        swipe(0, -250);
        assertTrue(WordLab.getInstance().getWord("predict").isTrashed);
        assertEquals("transport", word(0).toString());
        // A right swipe stars transport but keeps its row; after the recover animation its
        // translation is back at 0.
        swipe(0, 250);
        assertTrue(WordLab.getInstance().getWord("transport").isStar);
        assertEquals(0f, row(0).getTranslationX(), 0);
        assertEquals(1, ((Spanned) word(0)).getSpans(0, 9, BackgroundColorSpan.class).length);
    }

    @Test
    public void dailyTestJudgesTheChoices() {
        for (Word word : WordLab.getInstance().getWords(false)) {
            word.pics_length = 0;
        }
        menu(R.id.navigation_test);
        assertEquals("每日一测", title());
        // The pager sits two levels under nav_host, and ViewPager2's first child is the
        // RecyclerView that holds its pages.
        ViewGroup host = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_host)).getChildAt(0);
        RecyclerView pages = (RecyclerView) ((ViewPager2) host.getChildAt(0)).getChildAt(0);
        assertEquals(5, pages.getAdapter().getItemCount());
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        // The first page counts as 1 of the 5.
        assertEquals("1/5", ((TextView) page.findViewById(R.id.progess)).getText().toString());
        int wrong = 0;
        for (int id : new int[] {R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            TextView option = page.findViewById(id);
            // Resetting before each click makes a null latest toast mean this option gave none.
            // The test takes that as correct and expects Q to show 正确! and the chosen word's main
            // meaning.
            ShadowToast.reset();
            option.performClick();
            if (ShadowToast.getTextOfLatestToast() == null) {
                String mean = WordLab.getInstance().getWord(option.getText().toString()).getMainMean();
                assertEquals("正确!\n" + mean, ((TextView) page.findViewById(R.id.Q)).getText().toString());
            } else {
                assertEquals("笨蛋，答错啦", ShadowToast.getTextOfLatestToast());
                wrong++;
            }
        }
        // wrong is 2 or 3, so of the four options one or two may be judged correct, but never none
        // and never more than two.
        assertTrue(wrong >= 2 && wrong < 4);
    }
}
