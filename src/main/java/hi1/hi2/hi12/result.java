/*
 * Declares an empty public class with no fields or methods.
 */
package hi1.hi2.hi12;

public class result {

}
