/*
 * Runs a Quick Settings tile that flips between active and inactive on each tap, then opens
 * MainActivity and collapses the panel. The on/off flag lives only in this service instance and
 * starts as on; the other lifecycle callbacks just log.
 */
package project.radua.clickclick;

import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.support.annotation.RequiresApi;
import android.util.Log;

@RequiresApi(api = Build.VERSION_CODES.N)
public class MyTileService extends TileService {
    public final static String TAG = "MyTileService";

    private final int STATE_OFF = 0;
    private final int STATE_ON  = 1;
    private int toggleState = STATE_ON;

    /**
     * 当第一次添加tile的时候执行，当tile为未启用状态的时候被再次添加也会执行。
     */
    @Override
    public void onTileAdded() {
        super.onTileAdded();
        Log.d(TAG, "onTileAdded()============");
    }

    /**
     * 点击这个tile的时候执行
     */
    @Override
    public void onClick() {
        super.onClick();
        Log.d(TAG, "onClick()============");
        // Starting from STATE_ON, the first tap makes the tile inactive and the second makes it
        // active again.
        if (toggleState == STATE_ON) {
            toggleState = STATE_OFF;
            getQsTile().setState(Tile.STATE_INACTIVE);

        } else {
            toggleState = STATE_ON;
            getQsTile().setState(Tile.STATE_ACTIVE);
        }
        // The new state reaches the system UI only after updateTile.
        getQsTile().updateTile();

        // 启动一个Activity
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        // Needed because the intent is started from the application context rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 在一个新的任务栈中启动
        startActivityAndCollapse(intent);
    }

    /**
     * 当这个tile变为可见状态的时候执行
     */
    @Override
    public void onStartListening() {
        super.onStartListening();
        Log.d(TAG, "onStartListening()============");
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        Log.d(TAG, "onStopListening()============");
    }

    /**
     * 这个tile被清除的时候执行
     */
    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        Log.d(TAG, "onTileRemoved()============");
    }
}
