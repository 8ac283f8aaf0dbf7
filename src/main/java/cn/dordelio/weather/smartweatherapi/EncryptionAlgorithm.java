package cn.dordelio.weather.smartweatherapi;

import cn.dordelio.Weather.Flog;

import java.text.SimpleDateFormat;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionAlgorithm {

	
	private static final String MAC_NAME = "HmacSHA1";
    private static final String ENCODING = "UTF-8";
	
	 private static final String PRIVATEKEY = "YOUR_PRIVATE_KEY";
	 private static final String APPID = "YOUR_APP_ID";
	 private static final String APPID_6 = "YOUR_APP_ID_SHORT";
	 private String weatherUrl;
	 private String type;

	 public EncryptionAlgorithm() {
	 }

	 // the area id is passed to getWeatherUrl instead
	 public EncryptionAlgorithm(String areaid) {
	 }

	 public String getWeatherUrl(String areaid) {
		 type = "forecast3d";
		 
		 //get local time
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		 // Formatted once so the signed and the sent URL carry the same timestamp.
		 String date = sdf.format(new java.util.Date());
		 
		 // sign the request url with HmacSHA1 and base64 encode the signature
		 String url = "http://webapi.weather.com.cn/data/?areaid="+areaid+"&type="+type+"&date="+date+"&appid="+APPID;
	        try { 
	        	BASE64Encoder b64encoder = new BASE64Encoder(); 
	            // The signed URL uses the full APPID; the sent URL swaps in APPID_6 and appends
	            // key.
	            String key = b64encoder.encode(HmacSHA1Encrypt(url, PRIVATEKEY));
	            String weatherUrl = "http://webapi.weather.com.cn/data/?areaid="+areaid+"&type="+type+"&date="+date+"&appid="+APPID_6+"&key="+key;
	            setWeatherUrl(weatherUrl);
	            Flog.d("weatherUrl = "+weatherUrl);
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }  
		// Returns the field, not the local in the try block; on failure it keeps its previous
		// value, null on first call.
		return weatherUrl;
		}
	
	 
	public void setWeatherUrl(String url) {
		weatherUrl = url;
	}

    ///HmacSHA1 signature function
    public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception  {  
        // Key and text are both UTF-8 bytes; the result is the 20-byte SHA-1 MAC.
        byte[] data=encryptKey.getBytes(ENCODING);  
          
        // take out the key of mac  
        SecretKey secretKey = new SecretKeySpec(data, MAC_NAME);  
          
        // create mac and init it with the key  
        Mac mac = Mac.getInstance(MAC_NAME);  
          
        // init macs key  
        mac.init(secretKey);  
  
        // get byte data to sign
        byte[] text = encryptText.getBytes(ENCODING);  
          
        return mac.doFinal(text);  
    }  
	
}
