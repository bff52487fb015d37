/*
 * Joins the request and result-listener roles and exposes the companion singleton as INSTANCE.
 */
package unnamed;

public interface PermissionRequester extends RequestSource, ResultListener {
    public static final PermissionRequesterCompanion INSTANCE = PermissionRequesterCompanion.INSTANCE;
}
