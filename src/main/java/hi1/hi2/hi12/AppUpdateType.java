/*
 * Holds one update-type constant: the int 2, autoboxed and stored as an Object.
 */
package hi1.hi2.hi12;

public class AppUpdateType {
    public static final Object FLEXIBLE = 2;
}
