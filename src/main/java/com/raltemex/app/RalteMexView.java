package com.raltemex.app;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.raltemex.app.logging.Logger;

public class RalteMexView extends View implements Logger {

  private final Logger logger;

  public RalteMexView(Context context) {
    super(context);

    // Requires the application context to be a RalteMexApplication, or the cast throws.
    logger = ((RalteMexApplication) context.getApplicationContext()).getLogger();
  }

  /**
   * Gets the longest string from an array of strings.
   *
   * @param strings
   *        The strings to sort through.
   * @return The longest string in {@code strings}, or {@code empty} if {@code strings} consists of purely empty strings.
   */
  public String longest(String... strings) {
    
    // With no arguments, "" is returned. Because the comparison is strict, the first string of the
    // greatest length wins a tie. A null element throws NullPointerException.
    String longest = "";

    for (String currentString : strings) {
      if (currentString.length() > longest.length()) {
        longest = currentString;
      }
    }
    
    return longest;
  }

  /**
   * Gets the widest string from an array of strings, as measured by the given paint.
   *
   * @param paint
   *        The paint object used to measure the strings to compare.
   * @param strings
   *        The strings to sort through.
   * @return The widest string in {@code strings}, or {@code empty} if no string has a positive width.
   */
  public String longest(Paint paint, String... strings) {
    
    String longest = "";
    // Strict comparison: the first widest string wins a tie, and strings measuring zero width are
    // never chosen.
    float maxWidth = 0f;

    for (String currentString : strings) {
      float curr = paint.measureText(currentString);
      if (curr > maxWidth) {
        maxWidth = curr;
        longest = currentString;
      }
    }
    
    return longest;
  }

  /**
   * Converts a duration in milliseconds into a string of the form mm:ss.
   *
   * @param duration
   *        The duration in milliseconds.
   * @return The time represented in a string format.
   */
  public String millisecondsToTime(long duration) {

    // Seconds are taken within the minute, but minutes are not wrapped into hours. For example,
    // 3,725,000 ms gives 62 minutes and 5 seconds, shown as "62:05". 100 minutes or more gives
    // three minute digits.
    int seconds = (int) ((duration / 1000) % 60);
    int totalMinutes = (int) (duration / 60000);
    String secStr = "", minStr = "";

    if (totalMinutes < 10) {
      minStr += "0";
    }
    minStr += totalMinutes;

    secStr += ":";
    if (seconds < 10) {
      secStr += "0";
    }
    secStr += seconds;

    return minStr + secStr;
  }

  @Override
  public Logger verbose(Object message) {
    return logger.verbose(message);
  }

  @Override
  public Logger debug(Object message) {
    return logger.debug(message);
  }

  @Override
  public Logger info(Object message) {
    return logger.info(message);
  }

  @Override
  public Logger warning(Object message) {
    return logger.warning(message);
  }

  @Override
  public Logger error(Object object) {
    return logger.error(object);
  }
}
