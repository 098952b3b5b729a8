/*
 * Drives the app from launch through the splash, sheet list, sheet page and store screens, and
 * checks what rows show and which screen or external page opens. Goods come from JFGoodsQuery; its
 * second entry has sku id 100002. opened() pops the next started intent from the application
 * shadow, so each call uses one up.
 */
package pub.kaoyan.a502;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pub.kaoyan.a502.model.WordLab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 9, 10, 11 and 13, from the app's start. */
public class ShopAndSheetsTest extends AppTest {
    Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A good opens as an ACTION_VIEW intent on the item URL that Util.getJDPromotionUrl builds
     * from the sku id.
     */
    void assertOpensGood(Intent intent, int skuId) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://item.jd.com/" + skuId + ".html", intent.getDataString());
    }

    @Test
    public void splashCardsBuyThroughKeplerAndGoOnToWords() {
        // The start destination is the splash screen, titled by its label.
        assertEquals("好物推荐", title());
        assertEquals(List.of("考研英语词汇红宝书", "折扣价： 39.9"), texts(row(0)));
        click(row(1).findViewById(R.id.buy));
        assertOpensGood(opened(), 100002);
        // The splash's action button goes on to the word list, 全部单词.
        click(activity.findViewById(R.id.action));
        assertEquals("全部单词", title());
    }

    @Test
    public void detailOpensTheSheetsToAddItsWord() {
        menu(R.id.navigation_words);
        // Opens the detail of the first word, predict; its button leads to the sheets with NewWord
        // set to predict.
        click(row(0));
        click(activity.findViewById(R.id.add_to_sheet));
        assertEquals("单词本", title());
        // Sheet 0 already holds predict, so its button reads 已添加 and is disabled; the 3 is the
        // sheet's word count.
        assertEquals(List.of("考研核心词", "3", "已添加"), texts(row(0)));
        assertFalse(row(0).findViewById(R.id.sheet_add).isEnabled());
        // A recycled row: the disabled holder is bound to a sheet without the word.
        RecyclerView.ViewHolder used = list().findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list().getAdapter()).bindViewHolder(used, 1);
        // Binding must reset both the label and the enabled state, not keep the previous sheet's.
        assertEquals(List.of("高频词根", "2", "添加"), texts(used.itemView));
        assertTrue(used.itemView.findViewById(R.id.sheet_add).isEnabled());
        // Adding to sheet 2 updates that row in place and writes "predict," into the shared Sheet
        // in WordLab.
        click(row(2).findViewById(R.id.sheet_add));
        assertEquals(List.of("我的单词本", "1", "已添加"), texts(row(2)));
        assertEquals("predict,", WordLab.getInstance().getSheets().get(2).mWords);
    }

    @Test
    public void sheetListShowsCountsAndOpensASheet() {
        menu(R.id.navigation_sheets);
        assertEquals(List.of("高频词根", "2"), texts(row(1)));
        // Without NewWord, the add button is INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.sheet_add).getVisibility());
        click(row(1));
        assertEquals("高频词根", title());
        // A sheet row shows the word, its main meaning and a 移除 button.
        assertEquals(List.of("transport", "v. 运输", "移除"), texts(row(0)));
    }

    @Test
    public void sheetPageRemovesWordsAndOpensThem() {
        menu(R.id.navigation_sheets);
        click(row(0));
        // Removing the second word of 考研核心词 leaves 2 rows; the next tap opens the word now in row
        // 1, reject.
        click(row(1).findViewById(R.id.remove));
        assertEquals(2, list().getAdapter().getItemCount());
        click(row(1));
        assertEquals("reject", title());
        // Two backs return through the sheet page to the sheet list; its count of 2 shows the
        // removal changed the shared Sheet.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(List.of("考研核心词", "2"), texts(row(0)));
    }

    @Test
    public void storeCardOpensItsGood() throws InterruptedException {
        menu(R.id.navigation_store);
        assertEquals("商城", title());
        // The store card's label uses an ASCII colon with no space, unlike the splash card's "折扣价：
        // ".
        assertEquals(List.of("考研英语词汇红宝书", "折扣价: 39.9"), texts(row(0)));
        click(row(1));
        Intent intent = opened();
        // The intent may not be started right after the click, so the test polls up to 50 times,
        // 100 ms apart, about 5 s.
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(100);
            intent = opened();
        }
        assertOpensGood(intent, 100002);
    }
}
