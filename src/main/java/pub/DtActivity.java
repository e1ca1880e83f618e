/*
 * Builds one full-screen ImageView in code and picks the map drawable from the intent extra. It
 * also registers the Activity with MyApplication so that exit() can finish it.
 */
package pub;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.JaltaVio.scud.R;

/**
 * Shows one campus map: extra "cs" "1" is the industrial park (dt1), "2" the living park (dt2).
 */
public class DtActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		ImageView map = new ImageView(this);
		map.setBackgroundColor(Color.parseColor("#ffffff"));
		map.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Any other value, including a missing extra, falls back to dt1.
		if ("2".equals(getIntent().getStringExtra("cs"))) {
			map.setImageResource(R.drawable.dt2);
		} else {
			map.setImageResource(R.drawable.dt1);
		}
		setContentView(map);
	}
}
