/*
 * Checks whether a string is a JSON array or object, either by fully parsing it with org.json or
 * only by its first and last characters. Null or empty input gives false in every method.
 */
package app.json;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonChecker {

  // 判断是字符串是否可以转换为JSONArray
  public static boolean isValidJsonArray(String jsonString) {
    if (TextUtils.isEmpty(jsonString)) {
      return false;
    }
    try {
      // The parsed value is discarded; only whether parsing throws matters, and on failure the
      // stack trace is printed and false is returned.
      new JSONArray(jsonString);
      return true;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  // 判断是字符串是否可以转换为JSONObject
  public static boolean isValidJsonObject(String jsonString) {
    if (TextUtils.isEmpty(jsonString)) {
      return false;
    }
    try {
      new JSONObject(jsonString);
      return true;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean looksLikeJsonArray(String jsonString) {
    if (TextUtils.isEmpty(jsonString)) {
      return false;
    }
    // Checks only the ends of the string: "[x]" passes although it is not valid JSON, while " [1]"
    // with a leading space fails.
    return jsonString.startsWith("[") && jsonString.endsWith("]");
  }

  public static boolean looksLikeJsonObject(String jsonString) {
    if (TextUtils.isEmpty(jsonString)) {
      return false;
    }
    return jsonString.startsWith("{") && jsonString.endsWith("}");
  }

}
