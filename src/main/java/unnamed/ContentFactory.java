/*
 * Single-method contract that turns a ContentRequest into a created result object.
 */
package unnamed;

public interface ContentFactory {
    hi0 create(ContentRequest request);
}
