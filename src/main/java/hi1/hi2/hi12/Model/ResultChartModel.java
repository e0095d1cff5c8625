/*
 * Holds a result row's id, name, time and point as strings. id has a setter but no getter, so it
 * can be stored but not read back through this class; time and point use lower-case accessor
 * names.
 */
package hi1.hi2.hi12.Model;

public class ResultChartModel
{
    private String id;
    private String name;
    private String time;
    private String point;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String gettime() {
        return time;
    }

    public void settime(String time) {
        this.time = time;
    }

    public String getpoint() {
        return point;
    }

    public void setpoint(String point) {
        this.point = point;
    }
}
