package cn.dordelio.Weather;

/**
 * The app's debug logger.
 */
public class Flog {

	// writes the message as one line to standard output
	public static void d(String msg) {
		System.out.println(msg);
	}
}
