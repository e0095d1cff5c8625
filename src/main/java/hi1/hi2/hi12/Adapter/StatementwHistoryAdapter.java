/*
 * Fills a ListView with StatementwHistoryModel entries from list_statementw_history. Each row
 * shows customer id, amount, phone, upi type, upi, status, date and time, and remark. getView
 * inflates a row only when no recycled one is supplied. It then looks up the eight TextViews and
 * copies each value from the model at the given position.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.StatementwHistoryModel;
import hi1.hi2.hi12.R;

import java.util.List;

public class StatementwHistoryAdapter extends ArrayAdapter<StatementwHistoryModel> {

    StatementwHistoryModel tempValues = null;
    LayoutInflater inflater;
    public Resources res;

    /**
     * These point at the views of the row most recently bound and are reassigned on each getView
     * call.
     */
    TextView customer_id, amount, phone, upi_type, upi, status, datetime, remark;
    Context context;

    /**
     * This is the list also passed to ArrayAdapter, so the count the ListView uses matches the
     * positions read here.
     */
    private List<StatementwHistoryModel> data;


    public StatementwHistoryAdapter(Context ctx, List<StatementwHistoryModel> lData) {
        super(ctx, R.layout.list_statementw_history, lData);
        context = ctx;
        data = lData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its previous entry, which is why all eight fields are set
        // below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_statementw_history, parent, false);
        }
        tempValues = null;
        // The position must be below the list size, or get throws.
        tempValues = data.get(position);

        customer_id = convertView.findViewById(R.id.customer_id);
        amount = convertView.findViewById(R.id.amount);
        phone = convertView.findViewById(R.id.phone);
        upi_type = convertView.findViewById(R.id.upi_type);
        upi = convertView.findViewById(R.id.upi);
        status = convertView.findViewById(R.id.status);
        datetime = convertView.findViewById(R.id.date_time);
        remark = convertView.findViewById(R.id.remark);


        customer_id.setText(tempValues.getCustomer_id());
        amount.setText(tempValues.getAmount());
        phone.setText(tempValues.getPhone());
        upi_type.setText(tempValues.getUpi_type());
        upi.setText(tempValues.getUpi());
        status.setText(tempValues.getStatus());
        datetime.setText(tempValues.getDatetime());
        remark.setText(tempValues.getRemark());

        return convertView;
    }

}
