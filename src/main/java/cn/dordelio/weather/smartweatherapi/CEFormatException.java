/*
 * Checked I/O exception that only passes the caller's message text up to IOException.
 */
package cn.dordelio.weather.smartweatherapi;

import java.io.IOException;

public class CEFormatException  extends IOException {
    
    public CEFormatException(String m) {
        super(m);
    }
}
