package xes.javalib.persistence;

import xes.javalib.error.AppException;

/**
 * The base of what persists to and from a TaggedKeyword cache.
 */
public abstract class PersistentData {

  /**
   * Initialize from a cache
   *
   * @param tk            a handle to the cached parameters
   * @param iteration     aids in finding the right parameters
   */
  public abstract void load(TaggedKeyword tk, int iteration)
    throws AppException;

  /**
   * Write out to a cache
   */
  public abstract void store(TaggedKeyword tk, int iteration)
    throws AppException;

  /**
   * Resets values back to their defaults.
   */
  public abstract void resetFactoryDefaults();

  /**
   * Gives the name of a section for one iteration, so that several sets of
   * one kind stand side by side in one cache.
   */
  protected String sectionIteration(String section, int iteration) {
    return section + "_" + iteration;
  }
}
