/*
 * Shows a searchable list of titles read from the raw resource sel and opens seltxt for the chosen
 * one. onCreate loads the titles through array and read and binds them to an ArrayAdapter. Each
 * keystroke in the search box filters that adapter, and a tap passes the tapped row's text to
 * seltxt as the "key" extra.
 */
package valdeRo.package313.hossein110;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ir.Ralnora.Allah.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class select extends Activity {
    private ListView lv;
    EditText inputSearch;

    ArrayList<HashMap<String, String>> productList;
    ArrayAdapter<String> adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baselist);
        TextView listtit = (TextView) findViewById(R.id.content_t1);
        TextView view1 = (TextView) findViewById(R.id.label1);
        listtit.setText(getResources().getString(R.string.mon1));
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
        // One Intent is reused for every tap; putExtra replaces the previous "key" each time.
        final Intent i = new Intent(getApplicationContext(),
                seltxt.class);
        String[] titles = read(array(null));
        listtit.setTypeface(tf);
        lv = (ListView) findViewById(R.id.mylist1);
        inputSearch = (EditText) findViewById(R.id.sT1);
        inputSearch.setHint(getResources().getString(R.string.search));
        adapter = new ArrayAdapter<String>(this, R.layout.listactivity,
                R.id.label1, titles);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {
                // The row's own text is used rather than titles[position], because after
                // filtering, positions no longer match the array; the cast needs the root of the
                // listactivity row to be a TextView.
                String productName = ((TextView) view).getText().toString();
                i.putExtra("key", productName);
                startActivity(i);
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1,
                                      int arg2, int arg3) {
                // ArrayAdapter's built-in filter works in the background and refreshes the list
                // when it finishes; an empty query brings back all titles.
                adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    // Reads the whole stream and splits it into "%"-separated entries.
    private String[] read(InputStream is) {
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader r = new BufferedReader(isr, 8000);
        StringBuilder total = new StringBuilder();
        String line;
        try {
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            Log.i("---", "OK10");

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.i("---", "OK11");
        // Lines are joined with no separator, so "A%\nB%" becomes "A%B%" and splits into {"A",
        // "B"}; split drops trailing empty strings, and an empty file yields a single empty title.
        return total.toString().split("%");
    }

    /**
     * The parameter is ignored; the list always comes from R.raw.sel.
     */
    private InputStream array(InputStream q) {
        return getResources().openRawResource(R.raw.sel);
    }
}
