package pub;

public interface NetMsg {

	 String address = "http://203.0.113.1:8866/";
	 String resetAddress = "http://203.0.113.1:8700/oa/jsp/find_pswd.jsp";
}
