package pub.kaoyan.a502;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import pub.kaoyan.a502.model.WordLab;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher activity, as a new process, and reads its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;

    @Before
    public void launch() {
        // The host's part: Robolectric installs no manifest providers, and each run is a new process.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ReflectionHelpers.setStaticField(WordLab.class, "sWordLab", null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    RecyclerView list() {
        return activity.findViewById(R.id.list);
    }

    View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    String title() {
        return activity.getTitle().toString();
    }

    /** The texts of the shown TextViews (buttons too) below the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
