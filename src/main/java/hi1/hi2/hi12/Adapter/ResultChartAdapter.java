/*
 * Fills a ListView with ResultChartModel rows, each showing a game name, time and point value from
 * list_result_chart. getView inflates the layout only when no recycled row is offered. It then
 * sets all three labels from the model at that position.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.ResultChartModel;
import hi1.hi2.hi12.R;

import java.util.List;

public class ResultChartAdapter  extends ArrayAdapter<ResultChartModel> {

    /**
     * These hold the views of the row bound most recently. Each getView call overwrites them, so
     * they are valid only during that call.
     */
    TextView txtGameName, txtGameTime, txtGamePoint;
    ResultChartModel tempValues = null;
    LayoutInflater inflater;
    public Resources res;

    Context context;

    private List<ResultChartModel> data;


    public ResultChartAdapter(Context ctx, List<ResultChartModel> lData) {
        super(ctx, R.layout.list_result_chart, lData);
        context = ctx;
        data = lData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds its old text, which is why every label is set again below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_result_chart, parent, false);
        }
        tempValues = null;
        tempValues = data.get(position);

        txtGameName = convertView.findViewById(R.id.txtGameName);
        txtGameTime = convertView.findViewById(R.id.txtGameTime);
        txtGamePoint = convertView.findViewById(R.id.txtGamePoint);

        txtGameName.setText(tempValues.getName());
        txtGameTime.setText(tempValues.gettime());
        txtGamePoint.setText(tempValues.getpoint());
        return convertView;
    }

}
