/*
 * Checks that EncryptionAlgorithm builds forecast URLs stamped with the current time and signed
 * with HMAC-SHA1, and that its HmacSHA1Encrypt gives a known digest. The URL test recomputes the
 * signature with javax.crypto and Base64 itself.
 */
package cn.dordelio.weather.smartweatherapi;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class EncryptionAlgorithmTest {

	private static final String BASE = "http://webapi.weather.com.cn/data/?areaid=";

	@Test
	public void getWeatherUrlSignsTheRequestWithTheCurrentTime() throws Exception {
		EncryptionAlgorithm[] callers = { new EncryptionAlgorithm(), new EncryptionAlgorithm("101010100") };
		String[] areaids = { "101010100", "101280601" };
		for (int i = 0; i < areaids.length; i++) {
			long now = System.currentTimeMillis();
			String url = callers[i].getWeatherUrl(areaids[i]);
			// Quoting the prefix makes '?' and '.' literal; the groups capture the 14-digit
			// timestamp and the key.
			Matcher m = Pattern.compile(Pattern.quote(BASE + areaids[i] + "&type=forecast3d&date=")
					+ "(\\d{14})&appid=YOUR_APP_ID_SHORT&key=(.+)").matcher(url);
			assertTrue(url, m.matches());

			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
			// them over.
			sdf.setLenient(false);
			assertTrue(url, Math.abs(sdf.parse(m.group(1)).getTime() - now) < 60000);

			// The signed string uses the full appid, while the returned URL carries the short one.
			String signed = BASE + areaids[i] + "&type=forecast3d&date=" + m.group(1) + "&appid=YOUR_APP_ID";
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec("YOUR_PRIVATE_KEY".getBytes("UTF-8"), "HmacSHA1"));
			assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes("UTF-8"))), m.group(2));
		}
	}

	@Test
	public void hmacSHA1EncryptMatchesRfc2202() throws Exception {
		// Message comes first, key second; each digest byte becomes two lowercase hex digits.
		byte[] mac = EncryptionAlgorithm.HmacSHA1Encrypt("what do ya want for nothing?", "Jefe");
		StringBuilder hex = new StringBuilder();
		for (byte b : mac) {
			hex.append(String.format("%02x", b));
		}
		assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", hex.toString());
	}
}
