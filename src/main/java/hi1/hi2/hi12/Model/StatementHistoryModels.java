/*
 * Adds nothing to StatementHistoryModel; it is a distinct type with the same fields.
 */
package hi1.hi2.hi12.Model;

public class StatementHistoryModels extends StatementHistoryModel
{
}
