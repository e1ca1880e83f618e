/*
 * Keeps two lists in step: files holds the File behind each row and adapter holds the label shown.
 * show() rebuilds both for every folder visited, so a list position minus the header indexes files
 * directly. onCreate adds the header and the adapter, then opens the first folder. onListItemClick
 * either descends with show() or ends the Activity with the chosen file.
 */
package pub;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * File picker. It opens at the folder in the intent's data and lists its folders (with a trailing
 * "/") and files; ".." goes up to the parent folder. Choosing a file returns RESULT_OK with the
 * data Uri "file://" + its absolute path, left unencoded because the callers strip "file://" from
 * the Uri's text and open the rest. Back returns RESULT_CANCELED.
 */
public class ExDialog extends android.app.ListActivity {
	private List<File> files = new ArrayList<File>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		String title = getIntent().getStringExtra("explorer_title");
		setTitle(title);
		// The app's theme has no title bar, so the title heads the list.
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		TextView header = new TextView(this);
		header.setText(title);
		header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		header.setTextColor(Color.parseColor("#ffffff"));
		header.setBackgroundColor(Color.parseColor("#477bf3"));
		header.setPadding(pad, pad, pad, pad);
		// Passing false for isSelectable keeps the header from being clicked, but it still counts
		// in list positions.
		getListView().addHeaderView(header, null, false);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1);
		setListAdapter(adapter);
		// The intent must carry a data Uri; its path names the first folder shown.
		show(new File(getIntent().getData().getPath()));
	}

	/**
	 * Lists the folder: ".." first when it has a parent, then its folders, then its files, each
	 * group by name.
	 */
	private void show(File folder) {
		files.clear();
		adapter.clear();
		File parent = folder.getParentFile();
		if (parent != null) {
			files.add(parent);
			adapter.add("..");
		}
		// listFiles returns null for an unreadable folder or a path that isn't a folder, and then
		// only ".." is listed.
		File[] list = folder.listFiles();
		if (list != null) {
			Arrays.sort(list, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					// Folders come before files; within each group names are compared ignoring
					// case, so "b.txt" comes before "C.txt".
					if (a.isDirectory() != b.isDirectory()) {
						return a.isDirectory() ? -1 : 1;
					}
					return a.getName().compareToIgnoreCase(b.getName());
				}
			});
			for (File f : list) {
				files.add(f);
				adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
			}
		}
		getListView().setSelection(0);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// With one header, a tap on list position 1 maps to files index 0, which is ".." when the
		// folder has a parent.
		File f = files.get(position - l.getHeaderViewsCount());
		if (f.isDirectory()) {
			show(f);
			return;
		}
		Intent data = new Intent();
		data.setData(Uri.parse("file://" + f.getAbsolutePath()));
		setResult(RESULT_OK, data);
		finish();
	}
}
