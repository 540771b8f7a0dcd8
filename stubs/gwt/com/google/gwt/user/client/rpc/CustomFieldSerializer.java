package com.google.gwt.user.client.rpc;

/** Stand-in for GWT-RPC's CustomFieldSerializer: the members that generated serializers override. */
public abstract class CustomFieldSerializer<T> {
  public boolean hasCustomInstantiateInstance() {
    return false;
  }

  public T instantiateInstance(SerializationStreamReader streamReader)
      throws SerializationException {
    throw new SerializationException("no custom instantiation");
  }

  /**
   * Unlike GWT's class, this one declares no abstract deserializeInstance.
   */
  public abstract void serializeInstance(SerializationStreamWriter streamWriter, T instance)
      throws SerializationException;
}
