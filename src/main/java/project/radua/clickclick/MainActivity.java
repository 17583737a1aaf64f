/*
 * Keeps a click counter in the single field count, shared by three handlers: the reset button sets
 * it to zero, the minus button lowers it by one, and calc raises it by one through calcset. Each
 * handler then writes the value into the text view and vibrates for 30 ms. Choosing any
 * options-menu item shows an about dialog.
 */
package project.radua.clickclick;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    private int count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Declared final so both anonymous listeners below can capture it.
        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        FloatingActionButton reset = findViewById(R.id.floatingActionButton3);
        FloatingActionButton minus = findViewById(R.id.floatingActionButton2);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = 0;
                TextView txt = findViewById(R.id.textView);
                txt.setText(Integer.toString(count));
                vibrator.vibrate(30);
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Count may go negative, so 0 becomes -1, and int arithmetic wraps from
                // Integer.MIN_VALUE to MAX_VALUE.
                count = count - 1;
                TextView txt = findViewById(R.id.textView);
                txt.setText(Integer.toString(count));
                vibrator.vibrate(30);
            }
        });


    }

    public void calc(View view){
        // The increment runs before the text update, so a count of 4 is shown as 5.
        calcset();
        TextView txt = findViewById(R.id.textView);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(30);
        txt.setText(Integer.toString(count));
    }

    public void calcset(){
        count ++;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shown for whichever item was selected, since the item is never inspected.
        new  AlertDialog.Builder(this)
                .setTitle("关于")
                .setMessage("简洁风--\n                                            By Kestrel")
                .show();
        return super.onOptionsItemSelected(item);
    }

}
