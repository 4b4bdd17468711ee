package xes.javalib.i18n;

import java.util.ResourceBundle;

/**
 * Gives the library's localized texts, from the Messages resource bundle.
 */
public class UtilI18N {

  private static final ResourceBundle messages =
    ResourceBundle.getBundle("xes.javalib.i18n.Messages");

  /**
   * Gets the localized text for a key
   *
   * @param key the key of the text
   * @return the text in the current locale
   */
  public static String getText(String key) {
    return messages.getString(key);
  }
}
