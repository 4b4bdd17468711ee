package xes.rmi.chinstrap.transfer;

import java.util.Arrays;

import javax.swing.JTextField;

/**
 * A text field for an IP address, with helpers that turn the text of an
 * IPv4 or IPv6 address into its bytes. The helpers parse text only.
 */
public class IPField extends JTextField {

  private static final long serialVersionUID = 1L;


//  Constructors  -------------------------------------------------


  /**
   * Constructor
   *
   * @param ipv6 true for a field wide enough for an IPv6 address (39
   *             characters), false for an IPv4 one (15)
   */
  public IPField(boolean ipv6) {
    super(ipv6 ? 39 : 15);
  }


  /**
   * Gives the four bytes of a dotted IPv4 address.
   *
   * @throws IllegalArgumentException for any other text
   */
  public static Byte[] genIPV4bytes(String addr) {
    String[] parts = (addr == null) ? new String[0] : addr.split("\\.", -1);
    if (parts.length != 4) {
      throw new IllegalArgumentException("Not an IPv4 address: " + addr);
    }

    Byte[] bytes = new Byte[4];
    for (int ndx = 0; ndx < 4; ndx++) {
      if (!parts[ndx].matches("[0-9]{1,3}") ||
          Integer.parseInt(parts[ndx]) > 255) {
        throw new IllegalArgumentException("Not an IPv4 address: " + addr);
      }
      bytes[ndx] = Byte.valueOf((byte)Integer.parseInt(parts[ndx]));
    }
    return bytes;
  }


  /**
   * Gives the sixteen bytes of an IPv6 address; one "::" may stand for
   * one or more groups of zeros.
   *
   * @throws IllegalArgumentException for any other text
   */
  public static Byte[] genIPV6bytes(String addr) {
    if (addr == null) {
      throw new IllegalArgumentException("Not an IPv6 address: null");
    }

    int gap = addr.indexOf("::");
    if (gap != addr.lastIndexOf("::")) {
      throw new IllegalArgumentException("Not an IPv6 address: " + addr);
    }

    String[] head = groups(gap < 0 ? addr : addr.substring(0, gap), addr);
    String[] tail = groups(gap < 0 ? "" : addr.substring(gap + 2), addr);
    int missing = 8 - head.length - tail.length;
    if ((gap < 0) ? missing != 0 : missing < 1) {
      throw new IllegalArgumentException("Not an IPv6 address: " + addr);
    }

    Byte[] bytes = new Byte[16];
    Arrays.fill(bytes, Byte.valueOf((byte)0));
    putGroups(bytes, 0, head);
    putGroups(bytes, 16 - 2 * tail.length, tail);
    return bytes;
  }


  /**
   * Gives the unsigned value, 0 to 255, of a byte.
   */
  public static int s2u(byte b) {
    return b & 0xFF;
  }


  /**
   * Splits a colon separated run of hex groups, each of one to four digits.
   */
  private static String[] groups(String run, String addr) {
    if (run.length() == 0) {
      return new String[0];
    }

    String[] groups = run.split(":", -1);
    for (String group : groups) {
      if (!group.matches("[0-9a-fA-F]{1,4}")) {
        throw new IllegalArgumentException("Not an IPv6 address: " + addr);
      }
    }
    return groups;
  }


  /**
   * Stores each group as two bytes, from the given index on.
   */
  private static void putGroups(Byte[] bytes, int start, String[] groups) {
    for (String group : groups) {
      int value = Integer.parseInt(group, 16);
      bytes[start++] = Byte.valueOf((byte)(value >> 8));
      bytes[start++] = Byte.valueOf((byte)value);
    }
  }
}
