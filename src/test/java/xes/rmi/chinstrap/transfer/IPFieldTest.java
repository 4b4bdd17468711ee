/*
 * Checks IPField's text-to-bytes helpers against expected unsigned values, and that malformed IPv4
 * and IPv6 text throws IllegalArgumentException.
 */
package xes.rmi.chinstrap.transfer;

import static org.junit.Assert.*;

import org.junit.Test;

public class IPFieldTest {

  private static int[] unsigned(Byte[] bytes) {
    int[] values = new int[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      // s2u turns each signed byte back into 0 to 255, so 255 and 0xab compare as plain ints.
      values[i] = IPField.s2u(bytes[i]);
    }
    return values;
  }

  private static void rejects(String text, boolean ipv6) {
    try {
      if (ipv6) IPField.genIPV6bytes(text); else IPField.genIPV4bytes(text);
      // fail is reached only when no exception was thrown; its AssertionError is not caught here.
      fail(text);
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void parsesIPv4() {
    assertArrayEquals(new int[] {10, 0, 200, 255},
                      unsigned(IPField.genIPV4bytes("10.0.200.255")));
    for (String text : new String[] {"1.2.3", "1.2.3.4.5", "1.2..4", "1.2.3.256", "a.b.c.d"}) {
      rejects(text, false);
    }
  }

  @Test
  public void parsesIPv6WithShortening() {
    // For fe80::1, the head group fe80 fills bytes 0 and 1, the tail group 1 fills bytes 14 and
    // 15, and the six missing groups stay zero.
    assertArrayEquals(new int[] {0xfe, 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1},
                      unsigned(IPField.genIPV6bytes("fe80::1")));
    assertArrayEquals(new int[] {0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0xab, 0xcd},
                      unsigned(IPField.genIPV6bytes("1:2:3:4:5:6:7:ABCD")));
    assertEquals(16, IPField.genIPV6bytes("::").length);
    // ":::" holds two overlapping "::", and 1:2:3:4::5:6:7:8 already has eight groups, leaving
    // none for its "::".
    for (String text : new String[] {"1:2:3:4:5:6:7", "1::2::3", ":::", "1:2:3:4::5:6:7:8",
                                     "12345::", ":1::", "1.2.3.4"}) {
      rejects(text, true);
    }
  }
}
