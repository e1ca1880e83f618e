package pub;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Connect_hq {
	public static String executeHttpPost(String url, String parameter) {
		StringBuffer strBuffer;
		HttpURLConnection honnect = null;
		URL conn_url = null;
		InputStreamReader in = null;
		String result = null;
		try {
			try {
				conn_url = new URL("" + url);
				honnect = (HttpURLConnection) conn_url.openConnection();
				
				honnect.setDoInput(true);
				honnect.setDoOutput(true);
				honnect.setRequestMethod("POST");
				honnect.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				honnect.setRequestProperty("Charset", "utf-8");
				
				honnect.setConnectTimeout(5000);
				honnect.setReadTimeout(10 * 1000);
				DataOutputStream dop = new DataOutputStream(honnect.getOutputStream());
				dop.write(parameter.replace(" ", "%20").getBytes());
				dop.flush();
				dop.close();
				
				in = new InputStreamReader(honnect.getInputStream());

				BufferedReader bufferedReader = new BufferedReader(in);
				strBuffer = new StringBuffer();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					strBuffer.append(line);
				}
				result = strBuffer.toString();
			} catch (Exception e) {
				 
				result = "请求超时";
			}
		} finally {
			if (honnect != null) {
				honnect.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

}
