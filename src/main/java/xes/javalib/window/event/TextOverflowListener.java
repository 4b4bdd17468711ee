package xes.javalib.window.event;

import java.util.EventListener;

/**
 * The listener that is told when typed text does not fit in its field.
 */
public interface TextOverflowListener extends EventListener {

  /**
   * Called when a character typed into a full field was not taken.
   *
   * @param e the event; its source is the full field
   */
  public void textOverflow(TextOverflowEvent e);
}
