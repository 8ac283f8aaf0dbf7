package cn.dordelio.weather.smartweatherapi;

import java.util.Base64;

/**
 * Standard Base64 (RFC 4648, '=' padding, no line breaks).
 */
public class BASE64Encoder {

	public String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
