/*
 * Drives an IPAddress panel: showing and reading back a dotted address, validating IPv4 and IPv6
 * text, and swapping the four octet fields for the IPv6 field on setEnabled. In a shown frame it
 * also checks that typed keys move focus when an octet field fills. Focus and typing steps run on
 * the event thread through invokeAndWait and then poll the keyboard focus owner, since a focus
 * change arrives later.
 */
package xes.javalib.connection;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import xes.javalib.window.NonScrollNumericTextField;

public class IPAddressTest {

  private IPAddress ip = new IPAddress();
  private JFrame frame;

  /** The panel's fields: the four octets, then the IPv6 field. */
  private JTextField field(int ndx) {
    return (JTextField)ip.getComponent(ndx);
  }

  /**
   * A fresh panel is used for each case, so text from one check does not carry over to the next.
   */
  private boolean valid(String octets, String ipv6) {
    IPAddress fresh = new IPAddress();
    fresh.updateIPAddress(octets);
    fresh.setIPv6Addr(ipv6);
    return fresh.isValidAddress();
  }

  @Test
  public void showsAndReadsBack() {
    ip.updateIPAddress("192.168.1.20");
    assertEquals("168", field(1).getText());
    assertEquals("192.168.1.20", ip.extractIPAddress());
    ip.updateIPAddress(null);
    // After null, all four octet fields are expected empty, which leaves only the three dots.
    assertEquals("...", ip.extractIPAddress());
  }

  @Test
  public void validates() {
    assertTrue(valid("10.0.0.1", ""));
    assertFalse(valid("10.0.1", ""));
    assertFalse(valid("10.0.256.1", ""));
    assertFalse(valid("10.x.0.1", ""));
    // The all-zero and all-255 addresses are expected to fail, though each of their octets is in
    // range.
    assertFalse(valid("0.0.0.0", ""));
    assertFalse(valid("255.255.255.255", ""));

    // With null octets, the result is expected to rest on the IPv6 text, where an IPv4 address
    // passes and a second "::" fails.
    assertTrue(valid(null, "10.1.2.3"));
    assertFalse(valid(null, "0.0.0.0"));
    assertFalse(valid(null, "fe80::1::2"));

    ip.setIPv6Addr("fe80::1");
    assertTrue(ip.isValidAddress());
    assertEquals("fe80::1", field(0).getText());
  }

  @Test
  public void enablesAndDisables() {
    ip.updateIPAddress("10.0.0.1");
    // setEnabled(true) is expected to show the IPv6 field in place of the octets and carry the
    // dotted address into it.
    ip.setEnabled(true);
    assertTrue(field(4).isVisible());
    assertFalse(field(0).isVisible());
    assertEquals("10.0.0.1", ip.getIPv6Addr());

    ip.setEnabled(false);
    assertTrue(field(0).isVisible() && field(3).isVisible());
    assertFalse(field(4).isVisible());

    // After a valid IPv6 address, setEnabled(false) is expected to keep the IPv6 field shown, and
    // getIPv6Addr to give the text in upper case.
    ip.setIPv6Addr("fe80::1");
    ip.isValidAddress();
    ip.setEnabled(false);
    assertFalse(field(0).isVisible());
    assertTrue(field(4).isVisible());
    assertEquals("FE80::1", ip.getIPv6Addr());
  }

  @Test
  public void typingMovesOnWhenFull() throws Exception {
    show();
    List<Object> overflows = new ArrayList<>();
    ((NonScrollNumericTextField)field(0)).addTextOverflowListener(
      e -> overflows.add(e.getSource()));

    focus(field(0));
    // The letter is refused, since the field takes digits only, and the fourth digit below
    // overflows, so the field holds three digits.
    type("1a23");
    assertEquals("123", field(0).getText());
    type("4");
    assertEquals("123", field(0).getText());
    assertEquals(List.of(field(0)), overflows);
    // After the overflow, focus is expected to move on to the second octet field.
    awaitFocus(field(1));

    focus(field(3));
    type("2554");
    assertEquals("255", field(3).getText());
    // In the last octet field the extra digit overflows too; the pause gives any late focus change
    // time to happen before checking that focus stayed.
    Thread.sleep(300);
    assertSame(field(3), focusOwner());
  }

  @Test
  public void focusesTheVisibleField() throws Exception {
    show();
    SwingUtilities.invokeAndWait(() -> ip.setFocus());
    awaitFocus(field(0));

    SwingUtilities.invokeAndWait(() -> { ip.setEnabled(true); ip.setFocus(); });
    awaitFocus(field(4));
  }

  @After
  public void close() throws Exception {
    if (frame != null) {
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }

  private void show() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      frame = new JFrame();
      frame.add(ip);
      frame.setSize(300, 100);
      frame.setVisible(true);
    });
  }

  private void focus(Component c) throws Exception {
    SwingUtilities.invokeAndWait(c::requestFocus);
    awaitFocus(c);
  }

  private Component focusOwner() {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
  }

  private void awaitFocus(Component c) throws Exception {
    // This polls up to 50 times, 100 ms apart (about five seconds), before the assertion.
    for (int i = 0; i < 50 && focusOwner() != c; i++) {
      Thread.sleep(100);
    }
    assertSame(c, focusOwner());
  }

  /** Types each character as a key event sent to the focus owner. */
  private void type(String text) throws Exception {
    for (char c : text.toCharArray()) {
      SwingUtilities.invokeAndWait(() -> {
        // The event goes to whatever holds focus, so typing after a focus move lands in the new
        // field.
        Component owner = focusOwner();
        owner.dispatchEvent(new KeyEvent(owner, KeyEvent.KEY_TYPED,
          System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
      });
    }
  }
}
