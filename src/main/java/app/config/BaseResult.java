/*
 * Holds a config result as two public, mutable fields.
 */
package app.config;

/**
 * Outcome of a config request: whether it succeeded, and the failure code when it did not.
 */
public class BaseResult {
  public boolean success;
  public String code;
}
