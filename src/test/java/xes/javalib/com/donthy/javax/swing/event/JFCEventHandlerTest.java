/*
 * Checks that JFCEventHandler, registered as a Swing listener, passes each event only to the
 * adapters linked to that event's source under the code it arrives with. It also checks that a
 * duplicate link is refused and that a removed link gets nothing.
 */
package xes.javalib.com.donthy.javax.swing.event;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

import org.junit.Test;

public class JFCEventHandlerTest {

  private JFCEventHandler handler = new JFCEventHandler();
  private List<String> calls = new ArrayList<>();

  /**
   * Each adapter records its tag and the callback's name in calls, so a test can see which adapter
   * got which callback.
   */
  private DocumentListener documentAdapter(String tag) {
    return new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { calls.add(tag + " insertUpdate"); }
      public void removeUpdate(DocumentEvent e) { calls.add(tag + " removeUpdate"); }
      public void changedUpdate(DocumentEvent e) { calls.add(tag + " changedUpdate"); }
    };
  }

  @Test
  public void deliversToLinkedAdapters() {
    JTextField field = new JTextField();
    JTextField other = new JTextField();
    field.getDocument().addDocumentListener(handler);
    assertTrue(handler.add(15, field.getDocument(), documentAdapter("field")));
    // This adapter is linked to another document that the handler does not listen to, so setText
    // on field must reach only the first adapter, and only through insertUpdate.
    assertTrue(handler.add(15, other.getDocument(), documentAdapter("other")));
    field.setText("abc");
    assertEquals(List.of("field insertUpdate"), calls);

    JList<String> list = new JList<>(new String[] {"a", "b"});
    list.addListSelectionListener(handler);
    ListSelectionListener listAdapter = e -> calls.add("list valueChanged");
    assertTrue(handler.add(19, list, listAdapter));
    // Adding the same adapter again under the same code and source gives false, so it is still
    // called once per event.
    assertFalse(handler.add(19, list, listAdapter));
    // This adapter is linked to the same list under code 29; the assertion below expects it to get
    // nothing from a selection change.
    handler.add(29, list, (ListSelectionListener)e -> calls.add("tree valueChanged"));
    // This drops what setText recorded before, so only the selection change counts.
    calls.clear();
    list.setSelectedIndex(1);
    assertEquals(List.of("list valueChanged"), calls);
  }

  @Test
  public void removedLinkGetsNothing() {
    JTextField field = new JTextField();
    field.getDocument().addDocumentListener(handler);
    DocumentListener adapter = documentAdapter("field");
    handler.add(15, field.getDocument(), adapter);

    assertTrue(handler.remove(15, field.getDocument(), adapter));
    // A second remove, or one under another code and source, finds no link and gives false.
    assertFalse(handler.remove(15, field.getDocument(), adapter));
    assertFalse(handler.remove(19, field, adapter));
    field.setText("abc");
    assertTrue(calls.isEmpty());
  }

  /**
   * A null passed in place of the event must end in IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void rejectsWhatIsNoEvent() {
    handler.caretUpdate(null);
  }
}
