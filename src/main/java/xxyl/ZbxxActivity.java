package xxyl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.JaltaVio.scud.R;

/**
 * Only loads activity_zbxx and the zbxx options menu.
 */
public class ZbxxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zbxx);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.zbxx, menu);
		// Returning true lets the menu be displayed.
		return true;
	}

}
