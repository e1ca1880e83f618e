/*
 * Pulls string values out of JSON text: either one field from the top-level object, or one field
 * from each object in a named array.
 */
package pub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSON_hq {
	public static String[] getdata(String strJson, String Keyword1,
			String Keyword2) {

		String[] zf = null;

		try {
			JSONObject jo = new JSONObject(strJson);
			JSONArray jsonArray = (JSONArray) jo.get(Keyword1);

			zf = new String[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject o = (JSONObject) jsonArray.get(i);
				zf[i] = o.getString(Keyword2);
			}
			return zf;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// After a JSONException, the array is returned as far as it got. It is null if parsing or
		// the lookup failed, otherwise it has null slots from the failing element on.
		return zf;
	}
	
	public static String singlegetdata(String strJson, String Keyword1) {

		String sj = null;
		try {
			JSONObject jo = new JSONObject(strJson);
			sj = jo.getString(Keyword1);
			return sj;
		} catch (JSONException e) {
			e.printStackTrace();			
		}
		return sj;
	}

}
