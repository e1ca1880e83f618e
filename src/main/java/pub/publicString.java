/*
 * Holds app-wide mutable values in static fields. The strings start empty and versioncode starts
 * at 1 until other code assigns them.
 */
package pub;

public class publicString {
	public static String 	GH = "";
	public static String 	MM = "";
	public static String 	GS = "";
	public static String 	XM = "";
	public static String 	BM = "";
	public static int versioncode = 1;
	public static String downloadurl = "";
	public static 	String name = "";
	public static  String RANK = "";
	public static String GW = "";
}
