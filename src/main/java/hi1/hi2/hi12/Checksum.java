/*
 * Declares an empty class with no fields or methods; nothing in it runs.
 */
package hi1.hi2.hi12;

public class Checksum {
}
