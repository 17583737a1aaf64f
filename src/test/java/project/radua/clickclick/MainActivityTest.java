/*
 * Robolectric tests for MainActivity: launch() resolves the app's launcher intent and builds the
 * activity through its full lifecycle, and tap() clicks a view and checks for a 30 ms vibration
 * before it returns the counter text. The tests check that the counter starts at zero, that the
 * plus, minus and reset buttons change it, and that the menu item in the action bar opens a
 * dialog.
 */
package project.radua.clickclick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Toolbar actionBar;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This checks that the manifest makes MainActivity the launcher entry, so every test runs
        // the activity that the home screen would open.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The toolbar id comes from the appcompat library, so the menu tests only work if the
        // activity uses that toolbar as its action bar.
        actionBar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
    }

    private String tap(int id) {
        // Resetting the shadow vibrator first means the 30 ms check reflects only this click and
        // not an earlier one.
        ShadowVibrator.reset();
        activity.findViewById(id).performClick();
        assertEquals(30, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void opensAtZeroWithTheMenuInTheActionBar() {
        assertEquals("0", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals("关于", actionBar.getMenu().findItem(R.id.about).getTitle().toString());
    }

    @Test
    public void plusAddsOne() {
        assertEquals("1", tap(R.id.floatingActionButton));
        assertEquals("2", tap(R.id.floatingActionButton));
    }

    @Test
    public void minusGoesBelowZero() {
        // A single minus tap from the starting value of zero must show "-1", so the count is not
        // clamped at zero.
        assertEquals("-1", tap(R.id.floatingActionButton2));
    }

    @Test
    public void resetPutsTheCountBackToZero() {
        tap(R.id.floatingActionButton);
        // The count is first raised to 1, so this shows that reset clears a non-zero value.
        assertEquals("0", tap(R.id.floatingActionButton3));
    }

    @Test
    public void menuItemOpensAbout() {
        actionBar.getMenu().performIdentifierAction(R.id.about, 0);
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("关于", title.getText().toString());
    }
}
