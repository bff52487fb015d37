/*
 * ViewModelBase subclass whose constructor creates a DefaultHolder but keeps no reference to it.
 */
package unnamed;

public final class DefaultViewModel extends ViewModelBase {
    public DefaultViewModel() {
        new DefaultHolder();
    }
}
