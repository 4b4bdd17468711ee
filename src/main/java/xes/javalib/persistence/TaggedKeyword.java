package xes.javalib.persistence;

import java.util.HashMap;
import java.util.Map;

import xes.javalib.error.AppException;

/**
 * A cache held in memory: named sections of keyword/value entries. Reads
 * and writes go to the selected section.
 */
public class TaggedKeyword {

  private Map<String, Map<String, String>> sections = new HashMap<>();
  private Map<String, String> selected = null;

  /**
   * Creates the named section, if the cache does not hold it yet.
   */
  public void createSection(String name) {
    sections.putIfAbsent(name, new HashMap<>());
  }

  /**
   * Selects the named section for the reads and writes that follow.
   *
   * @throws AppException when the cache holds no such section
   */
  public void selectSection(String name) throws AppException {
    Map<String, String> section = sections.get(name);
    if (section == null) {
      throw new AppException("No section " + name);
    }
    selected = section;
  }

  /**
   * Sets a keyword's text in the selected section.
   */
  public void setText(String keyword, String value) {
    selected.put(keyword, value);
  }

  /**
   * Gets a keyword's text from the selected section, or null.
   */
  public String getText(String keyword) {
    return selected.get(keyword);
  }

  /**
   * Sets a keyword's number in the selected section.
   */
  public void setInteger(String keyword, int value) {
    selected.put(keyword, String.valueOf(value));
  }
}
