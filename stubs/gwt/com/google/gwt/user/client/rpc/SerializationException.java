package com.google.gwt.user.client.rpc;

/** Stand-in for GWT-RPC's SerializationException. */
public class SerializationException extends Exception {
  /**
   * Only the message constructor exists here; GWT's class also has constructors that take a cause.
   */
  public SerializationException(String message) {
    super(message);
  }
}
