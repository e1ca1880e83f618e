/*
 * Sends a form-encoded POST to a URL and returns the whole response body as one string, or a fixed
 * message string if anything throws. The request body is written and closed before the response is
 * read, and the finally block always releases the connection and the reader.
 */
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
		HttpURLConnection connection = null;
		URL conn_url = null;
		InputStreamReader in = null;
		String result = null;
		try {
			try {
				conn_url = new URL("" + url);
				connection = (HttpURLConnection) conn_url.openConnection();
				
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.setRequestProperty("Charset", "utf-8");
				
				// Connecting may take up to 5 seconds and each read up to 10 seconds. Going past
				// either limit throws, and the catch below handles it.
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(10 * 1000);
				DataOutputStream dop = new DataOutputStream(connection.getOutputStream());
				// Only spaces are percent-encoded, so "a=x y" is sent as "a=x%20y". Callers must
				// encode any other characters themselves.
				dop.write(parameter.replace(" ", "%20").getBytes());
				dop.flush();
				dop.close();
				
				in = new InputStreamReader(connection.getInputStream());

				BufferedReader bufferedReader = new BufferedReader(in);
				strBuffer = new StringBuffer();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					// Lines are joined with no separator, so the line breaks in the response are
					// lost.
					strBuffer.append(line);
				}
				result = strBuffer.toString();
			} catch (Exception e) {
				 
				result = "请求超时";
			}
		} finally {
			if (connection != null) {
				connection.disconnect();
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
