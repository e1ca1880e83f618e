/*
 * Stores and reads the login fields in the private preferences file "save".
 */
package pub;

import android.content.Context;
import android.content.SharedPreferences;

public class GetOrSavePramas {
	 public static boolean save(Context context, String name, String pass,
	   boolean flag,boolean autoLogin) {
		SharedPreferences preferences = context.getSharedPreferences("save",
		  Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("name", name);
		// The password is kept only when flag is true. With autoLogin true and flag false, as in
		// save(c, "a", "p", false, true), pass is stored empty but flag is stored as true.
		if (flag) {
			editor.putString("pass", pass);
		} else {
			editor.putString("pass", "");
		}
		if (autoLogin) {
			editor.putBoolean("flag", true);
		} else {
			editor.putBoolean("flag", flag);
		}
		editor.putBoolean("autoLogin", autoLogin);
		editor.commit();
		return true;

	}

	 
	 /**
	  * The slots hold name, pass, flag and autoLogin in that order, with flag and autoLogin as
	  * Boolean. Missing keys give "" and false.
	  */
	 public static Object[] getMsg(Context context ){
		 Object[] msg = new Object[4];
		 SharedPreferences preferences = context.getSharedPreferences("save",
				  Context.MODE_PRIVATE);
		 String name = preferences.getString("name", "");
		 String pass = preferences.getString("pass", "");
		 boolean flag = preferences.getBoolean("flag", false);
		 boolean autoLogin = preferences.getBoolean("autoLogin", false);
		 msg[0] = name;
		 msg[1] = pass;	 
		 msg[2] = flag;	
		 msg[3] = autoLogin;	
		return msg;
	 }
}
