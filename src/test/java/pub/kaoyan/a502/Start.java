package pub.kaoyan.a502;

import org.junit.Test;

/**
 * Starts the app from its launcher activity under Robolectric and prints what the first screen
 * shows: mvn -q test -Dtest=Start
 */
public class Start extends AppTest {
    @Test
    public void show() {
        System.out.println(title());
        for (String text : texts(activity.findViewById(R.id.nav_host))) {
            System.out.println(text);
        }
    }
}
