package xes.javalib.window.event;

import java.util.EventObject;

/**
 * The event sent to a TextOverflowListener; its source is the full field.
 */
public class TextOverflowEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Constructor
   *
   * @param source the field whose text overflowed
   */
  public TextOverflowEvent(Object source) {
    super(source);
  }
}
