/*
 * Single-method contract that turns one byte array into another, with an extra int argument passed
 * to the implementation.
 */
package app.transform;

public interface ByteTransformer {
  byte[] transform(byte[] bytes, int type);
}
