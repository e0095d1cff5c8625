/*
 * Declares an empty marker interface with no methods to implement.
 */
package hi1.hi2.hi12.Adapter;

public interface ViewBinding
{
}
