/*
 * Holds the server base URLs. The address can be overridden by the oa.address system property.
 */
package pub;

public interface NetMsg {

	 String address = System.getProperty("oa.address", "http://203.0.113.1:8866/");
	 String resetAddress = "http://203.0.113.1:8700/oa/jsp/find_pswd.jsp";
}
