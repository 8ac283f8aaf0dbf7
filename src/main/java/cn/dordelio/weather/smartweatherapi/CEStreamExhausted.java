/*
 * Checked I/O exception subtype that adds no message, fields or behaviour of its own.
 */
package cn.dordelio.weather.smartweatherapi;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
