/*
 * Returns the single shared GeneratedObjectSerializer instance as a TypeSerializer.
 */
package unnamed;

public final class ObjectSerializers {

   public final TypeSerializer serializer() {
      return GeneratedObjectSerializer.INSTANCE;
   }
}
