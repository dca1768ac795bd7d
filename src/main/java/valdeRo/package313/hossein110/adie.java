/*
 * Shows a searchable list of entries from one of six raw text resources, chosen by the "listk"
 * extra ("a" to "f"). The same letter picks the title string, the resource opened by array and the
 * "list" extra on a single Intent to know. read joins the resource lines and splits them on "%" to
 * get the items. Typing filters the adapter, and tapping an item adds its text as "key" and starts
 * know.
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

public class adie extends Activity {
	EditText inputSearch;
	ArrayList<HashMap<String, String>> productList;
	ArrayAdapter<String> adapter;
	private ListView lv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baselist);
		TextView listtit = (TextView) findViewById(R.id.content_t1);
		TextView view1 = (TextView) findViewById(R.id.label1);
		String[] prod = null;
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/font3.ttf");
		// One Intent is reused for every tap: "list" is set once here, and "key" is overwritten on
		// each click.
		Intent i = new Intent(getApplicationContext(),know.class);
		String list = getIntent().getStringExtra("listk");
		// The extra must be present, since a missing one makes list null and equals throws. For a
		// value outside "a" to "f", no branch runs and prod stays null.
		if (list.equals("a")){
			listtit.setText(getResources().getString(R.string.q));
			prod = read(array(list, null));
			i.putExtra("list","a");
		}
		if (list.equals("b")){
			listtit.setText(getResources().getString(R.string.d));
			prod = read(array(list, null));
			i.putExtra("list","b");
		}
		if (list.equals("c")){
			listtit.setText(getResources().getString(R.string.z));
			prod = read(array(list, null));
			i.putExtra("list","c");
		}
		if (list.equals("d")){
			listtit.setText(getResources().getString(R.string.a));
			prod = read(array(list, null));
			i.putExtra("list","d");
		}
		if (list.equals("e")){
			listtit.setText(getResources().getString(R.string.m));
			prod = read(array(list, null));
			i.putExtra("list","e");
		}
		if (list.equals("f")){
			listtit.setText(getResources().getString(R.string.r));
			prod = read(array(list, null));
			i.putExtra("list","f");
		}
		listtit.setTypeface(tf);
		lv = (ListView) findViewById(R.id.mylist1);
		inputSearch = (EditText) findViewById(R.id.sT1);
		inputSearch.setHint(getResources().getString(R.string.search));
		adapter = new ArrayAdapter<String>(this, R.layout.listactivity,
				R.id.label1, prod);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				// The tapped row's text, after any filtering, is what know receives as the key.
				String product = ((TextView) view).getText().toString();
				i.putExtra("key", product);
				    startActivity(i);
			}
		});
		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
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

	/**
	 * Line breaks are dropped when joining, so only "%" separates items. Lines "ab%" and "cd"
	 * become "ab%cd" and yield "ab" and "cd", while "ab" then "cd" yields one item, "abcd". The
	 * stream is closed in finally, and a read error returns whatever was joined so far.
	 */
	private String[] read(InputStream inputstream) {
		InputStreamReader isr = new InputStreamReader(inputstream);
		BufferedReader reader2 = new BufferedReader(isr, 8000);
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader2.readLine()) != null) {
				sb.append(line);
			}
			Log.i("---", "OK10");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputstream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Log.i("---", "OK11");
		return sb.toString().split("%");
	}
	@SuppressWarnings("null")
	private InputStream array(String key, InputStream m) {
		if(key.equals("a"))  m = getResources().openRawResource(R.raw.q);
		if(key.equals("b"))  m = getResources().openRawResource(R.raw.d);
		if(key.equals("c"))  m = getResources().openRawResource(R.raw.z);
		if(key.equals("d"))  m = getResources().openRawResource(R.raw.a);
		if(key.equals("e"))  m = getResources().openRawResource(R.raw.m);
		if(key.equals("f"))  m = getResources().openRawResource(R.raw.r);
		return m;
	}
}
