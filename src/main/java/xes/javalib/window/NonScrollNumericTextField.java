package xes.javalib.window;

import javax.swing.JTextField;

import xes.javalib.window.event.TextOverflowEvent;
import xes.javalib.window.event.TextOverflowListener;

/**
 * A text field that takes typed digits only, and no more of them than it
 * has columns, so its text never scrolls. Typed text that does not fit is
 * not taken and is reported to the TextOverflowListeners. setText is not
 * restricted.
 */
public class NonScrollNumericTextField extends JTextField {

  private static final long serialVersionUID = 1L;


//  Constructors  -------------------------------------------------


  /**
   * Constructor
   *
   * @param columns the columns, and the most characters that may be typed
   */
  public NonScrollNumericTextField(int columns) {
    super(columns);
  }


  /**
   * Adds a listener that is told when typed text does not fit.
   */
  public void addTextOverflowListener(TextOverflowListener l) {
    listenerList.add(TextOverflowListener.class, l);
  }


  /**
   * Typed and pasted text arrives here: only digits that fit are taken.
   */
  public void replaceSelection(String content) {
    if (content == null || !content.matches("[0-9]*")) {
      return;
    }

    int kept = getDocument().getLength() -
      (getSelectionEnd() - getSelectionStart());

    if (kept + content.length() > getColumns()) {
      TextOverflowEvent e = new TextOverflowEvent(this);
      for (TextOverflowListener l :
             listenerList.getListeners(TextOverflowListener.class)) {
        l.textOverflow(e);
      }
      return;
    }

    super.replaceSelection(content);
  }
}
