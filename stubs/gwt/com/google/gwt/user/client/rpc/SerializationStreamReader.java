package com.google.gwt.user.client.rpc;

/** Stand-in for GWT-RPC's SerializationStreamReader: one method a value kind. */
public interface SerializationStreamReader {
  boolean readBoolean() throws SerializationException;

  byte readByte() throws SerializationException;

  char readChar() throws SerializationException;

  double readDouble() throws SerializationException;

  float readFloat() throws SerializationException;

  int readInt() throws SerializationException;

  long readLong() throws SerializationException;

  short readShort() throws SerializationException;

  Object readObject() throws SerializationException;

  String readString() throws SerializationException;
}
