/*
 * Adds nothing to ResultChartModel; it is a separate type with identical fields.
 */
package hi1.hi2.hi12.Model;

public class ResultChartModelcresult extends ResultChartModel
{
}
