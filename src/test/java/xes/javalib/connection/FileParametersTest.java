/*
 * Checks that FileParameters store to and load from a TaggedKeyword in one section per iteration,
 * and that a load from an absent section leaves defaults. It also checks that equals and clone
 * compare path and name, and that the UNC check follows the os.name property.
 */
package xes.javalib.connection;

import static org.junit.Assert.*;

import org.junit.Test;

import xes.javalib.persistence.TaggedKeyword;

public class FileParametersTest {

  /**
   * This is the name the tests expect after a load and from the defaults; a name given by setName
   * is not expected to survive store and load.
   */
  private static final String PRINT_TO_FILE = "Print to File";

  @Test
  public void storesAndLoadsSideBySide() throws Exception {
    TaggedKeyword tk = new TaggedKeyword();
    FileParameters first = new FileParameters("/tmp/a.prn");
    first.setName("renamed");
    first.store(tk, 0);
    // Iteration 1 sits beside iteration 0 in the same cache, so each load below must read its own
    // section.
    new FileParameters("/tmp/b.prn").store(tk, 1);

    FileParameters one = new FileParameters("x");
    one.load(tk, 0);
    FileParameters two = new FileParameters("y");
    two.load(tk, 1);
    assertEquals("/tmp/a.prn", one.getPath());
    assertEquals(PRINT_TO_FILE, one.getName());
    assertEquals("/tmp/b.prn", two.getPath());
  }

  @Test
  public void missingSectionLeavesDefaults() throws Exception {
    TaggedKeyword tk = new TaggedKeyword();
    new FileParameters("/tmp/a.prn").store(tk, 0);
    FileParameters params = new FileParameters("/tmp/c.prn");
    params.setName("other");
    // The cache holds only iteration 0, so this load finds no section; the test expects an empty
    // path and the default name, not the values set above.
    params.load(tk, 1);
    assertEquals("", params.getPath());
    assertEquals(PRINT_TO_FILE, params.getName());
  }

  @Test
  public void comparesAndCopies() {
    FileParameters params = new FileParameters("/tmp/a.prn");
    FileParameters copy = (FileParameters)params.clone();
    assertEquals(params, copy);

    copy.setName("other");
    assertNotEquals(params, copy);
    assertNotEquals(params, new FileParameters("/tmp/b.prn"));
    // A null path must compare unequal to a real one without throwing.
    assertNotEquals(params, new FileParameters(null));
    assertFalse(params.equals(null));
    assertFalse(params.equals("/tmp/a.prn"));
    assertEquals("", ((FileParameters)params.getDefaultFileParameters()).getPath());
  }

  @Test
  public void checksUNCOnWindowsOnly() {
    FileParameters unc = new FileParameters("\\\\server\\share");
    assertFalse(unc.isBiDi());
    String os = System.getProperty("os.name");
    // os.name is changed for the check and put back in finally, so later tests see the real value.
    try {
      System.setProperty("os.name", "Linux");
      assertFalse(unc.isValidUNC());
      System.setProperty("os.name", "Windows 10");
      assertTrue(unc.isValidUNC());
      // A single leading backslash is not taken as UNC.
      assertFalse(new FileParameters("\\dir").isValidUNC());
      assertFalse(new FileParameters(null).isValidUNC());
    } finally {
      System.setProperty("os.name", os);
    }
  }
}
