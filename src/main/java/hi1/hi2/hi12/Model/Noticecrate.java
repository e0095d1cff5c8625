/*
 * Adds nothing to Notice; it is a distinct type with the same fields.
 */
package hi1.hi2.hi12.Model;

public class Noticecrate extends Notice
{
}
