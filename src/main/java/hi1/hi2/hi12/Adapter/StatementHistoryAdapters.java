/*
 * Binds StatementHistoryModels entries to ListView rows from list_statement_historys. Each row
 * shows date and time, customer id, debit, credit, remark and clear balance. getView reuses a
 * recycled row when one is given and inflates otherwise, then sets each TextView from the model at
 * that position.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.StatementHistoryModels;
import hi1.hi2.hi12.R;

import java.util.List;

public class StatementHistoryAdapters extends ArrayAdapter<StatementHistoryModels> {

    StatementHistoryModels tempValues = null;
    LayoutInflater inflater;
    public Resources res;

    /**
     * These are overwritten on each getView call and refer only to the row currently being bound.
     */
    TextView datetime, customer_id, debit, credit, remark, clear_balance;
    Context context;

    /**
     * This is the same list the superclass holds, so its count limits the valid positions.
     */
    private List<StatementHistoryModels> data;


    public StatementHistoryAdapters(Context ctx, List<StatementHistoryModels> lData) {
        super(ctx, R.layout.list_statement_historys, lData);
        context = ctx;
        data = lData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row triggers inflation. With a reused row, every field is rewritten below
        // so old values do not linger.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_statement_historys, parent, false);
        }
        tempValues = null;
        tempValues = data.get(position);

        datetime = convertView.findViewById(R.id.date_time);
        customer_id = convertView.findViewById(R.id.customer_id);
        debit = convertView.findViewById(R.id.debit);
        credit = convertView.findViewById(R.id.credit);
        remark = convertView.findViewById(R.id.remark);
        clear_balance = convertView.findViewById(R.id.clear_balance);


        datetime.setText(tempValues.getDatetime());
        customer_id.setText(tempValues.getCustomer_id());
        debit.setText(tempValues.getDebit());
        credit.setText(tempValues.getCredit());
        remark.setText(tempValues.getRemark());
        clear_balance.setText(tempValues.getClear_balance());

        return convertView;
    }

}
