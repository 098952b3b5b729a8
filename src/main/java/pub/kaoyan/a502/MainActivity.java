/*
 * Finds the NavController of the nav_host fragment once in onCreate and keeps it for the menu
 * handler. Each leaf menu item is passed to navigate by its own item id, so every such id must be
 * a destination or action id in the graph.
 */
package pub.kaoyan.a502;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Hosts the screens of the navigation graph; the title follows the current destination's label,
 * and the options menu reaches each list screen.
 */
public class MainActivity extends AppCompatActivity {
    NavController mNavController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host);
        mNavController = host.getNavController();
        // The listener is also called at once for the current destination, so the start screen's
        // title is set here too.
        mNavController.addOnDestinationChangedListener((controller, destination, arguments) -> setTitle(destination.getLabel()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for an item with a submenu lets the framework open that submenu, and its
        // id never reaches navigate.
        if (item.hasSubMenu()) {
            return false;
        }
        mNavController.navigate(item.getItemId());
        return true;
    }
}
