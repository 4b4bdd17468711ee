package xes.javalib.connection;

import java.util.Objects;

import xes.javalib.error.AppException;
import xes.javalib.i18n.UtilI18N;
import xes.javalib.persistence.PersistentData;
import xes.javalib.persistence.TaggedKeyword;

/**
 * This class is used to persist the file printer parameters to/from cache.
 *
 */

public class FileParameters extends PersistentData
  implements ConnectionParameters {

  private static final String SOURCE_CODE_VERSION =
    "$Revision: 1.4 $";

  private String name;
  private String path;
  private boolean validUNC = false;


//  Constructors  -------------------------------------------------


  /**
   * Constructor 
   */
  public FileParameters() {
    this("");

  } 


  /**
   * Constructor 
   */
  public FileParameters(String newPath) {
    path = newPath;
    // The display name is always the localized "PrintToFile" text, whatever path is given.
    name = UtilI18N.getText("PrintToFile");
  } 


//  Overrides  ----------------------------------------------------


  /**
   * Whether these ConnectionParameters are bidirectional
   */
  public boolean isBiDi() {
    return false;
  }


  /**
   * Sets the path of the file
   *
   * @param newPath path of the file
   */
  public void setPath(String newPath) {
    path = newPath;
  }


  /**
   * Gets the path of the file
   *
   * @return path of the file
   */
  public String getPath() {
    return path;
  }
  

  /**
   * Sets the connection name
   *
   * @param newName name of the connection 
   */
  public void setName(String newName) {
    name = newName;
  }


  /**
   * Gets the connection name
   *
   * @return name of the connection 
   */
  public String getName() {
    return name; 
  }


  /** 
   * Returns true if a valid UNC pathname, false otherwise
   *
   * @return true if a valid UNC pathname, false otherwise
   */
  public boolean isValidUNC() {
    // A UNC path begins with two backslashes, as in "\\server\share", and only counts on a
    // Windows host. A null path or any other OS gives false.
    if ((path != null) && path.startsWith("\\\\") &&
        System.getProperty("os.name").startsWith("Windows")) {

      return true;
    }

    return false;
  }


  /**
   * Initialize from a cache 
   * 
   * @param tk            a handle to the cached parameters
   * @param iteration     aids in finding the right parameters
   */ 
  public void load(TaggedKeyword tk, int iteration)
    throws AppException {

    try {
      // A missing section is not an error here: the defaults are restored and load returns
      // normally.
      tk.selectSection(sectionIteration("FILE_PARAMETERS", iteration));
    } catch(AppException e) {
      resetFactoryDefaults();
      return;
    }

    // NAME is written by store but never read back; every load resets the name to the localized
    // text.
    name = UtilI18N.getText("PrintToFile");

    path = tk.getText("PATH");
  }


  /**
   * Write out to a cache 
   */
  public void store(TaggedKeyword tk, int iteration) throws AppException {
      
    String section = sectionIteration("FILE_PARAMETERS", iteration);

    // versioning, create, and identify this section
    tk.createSection(section);
    // The section is created and then selected so that the writes below go into it.
    tk.selectSection(section);
    tk.setInteger("VERSION", 17);

    tk.setText("NAME", name);
    tk.setText("PATH", path);
  }


  /**
   * Resets values back to their defaults.
   */
  public void resetFactoryDefaults() {

    // set to something innocuous
    path = "";
    name = UtilI18N.getText("PrintToFile");
  }


  /**
   * Returns a FileParameters instance initialized to default values
   */
  public Object getDefaultFileParameters() {

    FileParameters factoryDefault = new FileParameters();
    factoryDefault.resetFactoryDefaults();

    return factoryDefault;
  }


  /**
   * Allows client to determine if given FileParameters is equivalent
   * @param fileParams FileParameters to be compared to this
   * @return true = equal; false, otherwise
   */
  public boolean equals(Object fileParams) {

    boolean result = true;

    // Path is compared first, then name, and both must match. Anything other than a
    // FileParameters, null included, is not equal.
    if (!(fileParams instanceof FileParameters) ||
        !Objects.equals(((FileParameters)fileParams).getPath(), path)) {
      result = false;
    } else
      if (!Objects.equals(((FileParameters)fileParams).getName(), name)) {
      result = false;
    }

    return result;
  }

        
  public Object clone() {
    // Only path and name are copied into an instance built by the no-argument constructor.
    FileParameters cloned = new FileParameters();
    cloned.setPath(path);
    cloned.setName(name);
    return cloned;
  }
}
