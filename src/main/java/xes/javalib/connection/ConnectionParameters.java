package xes.javalib.connection;

/**
 * The parameters of a connection.
 */
public interface ConnectionParameters {

  /**
   * Whether these ConnectionParameters are bidirectional
   */
  public boolean isBiDi();
}
