/*
 * A single Robolectric test for MyTileService. It checks that the manifest registers the service
 * for the quick settings tile action under the bind permission. It then runs the tile lifecycle in
 * order, with two clicks between start and stop listening. Each click must flip the tile state and
 * launch MainActivity in a new task.
 */
package project.radua.clickclick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyTileServiceTest {
    @Test
    public void eachClickTogglesTheTileAndOpensTheCounterInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        // This takes the first service that answers the tile action, so it assumes only one is
        // registered.
        ServiceInfo info = app.getPackageManager().queryIntentServices(new Intent(TileService.ACTION_QS_TILE), 0).get(0).serviceInfo;
        assertEquals(MyTileService.class.getName(), info.name);
        assertEquals(Manifest.permission.BIND_QUICK_SETTINGS_TILE, info.permission);

        MyTileService service = Robolectric.setupService(MyTileService.class);
        service.onTileAdded();
        service.onStartListening();
        for (int i = 0; i < 2; i++) {
            service.onClick();
            // The expected state alternates: inactive after the first click and active after the
            // second.
            assertEquals(i == 0 ? Tile.STATE_INACTIVE : Tile.STATE_ACTIVE, service.getQsTile().getState());
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            // The flags are compared exactly, so any flag other than NEW_TASK fails the test.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        }
        service.onStopListening();
        service.onTileRemoved();
        // Six lifecycle calls are made above, and the test expects exactly six log entries under
        // TAG.
        assertEquals(6, ShadowLog.getLogsForTag(MyTileService.TAG).size());
    }
}
