/*
 * Shows StatementHistoryModelm entries in a ListView using list_statement_historym rows. Each row
 * has nine TextViews: date and time, customer id, dl, sg, debit, credit, remark, clear balance and
 * clear_balancemonth. getView inflates a row only when none is offered for reuse. It then finds
 * those views again and fills each one from the model at the requested position.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.StatementHistoryModelm;
import hi1.hi2.hi12.R;

import java.util.List;

public class StatementHistoryAdapterm extends ArrayAdapter<StatementHistoryModelm> {

    StatementHistoryModelm tempValues = null;
    LayoutInflater inflater;
    public Resources res;

    /**
     * These hold the views of whichever row getView is filling. They are replaced on every call,
     * so code outside getView cannot rely on them.
     */
    TextView datetime, customer_id, dl, sg, debit, credit, remark, clear_balance, clear_balancemonth;
    Context context;

    private List<StatementHistoryModelm> data;


    public StatementHistoryAdapterm(Context ctx, List<StatementHistoryModelm> lData) {
        // The layout passed here is also the one inflated in getView, so rows made by the
        // superclass and by this class share the same views.
        super(ctx, R.layout.list_statement_historym, lData);
        context = ctx;
        data = lData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, and all nine fields are set below so no stale value from
        // an earlier position remains.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_statement_historym, parent, false);
        }
        tempValues = null;
        // The position must be below the list size, or get throws.
        tempValues = data.get(position);

        datetime = convertView.findViewById(R.id.date_time);
        customer_id = convertView.findViewById(R.id.customer_id);
        dl = convertView.findViewById(R.id.dl);
        sg = convertView.findViewById(R.id.sg);
        debit = convertView.findViewById(R.id.debit);
        credit = convertView.findViewById(R.id.credit);
        remark = convertView.findViewById(R.id.remark);
        clear_balance = convertView.findViewById(R.id.clear_balance);
        clear_balancemonth = convertView.findViewById(R.id.clear_balancemonth);

        datetime.setText(tempValues.getDatetime());
        customer_id.setText(tempValues.getCustomer_id());
        dl.setText(tempValues.getDl());
        sg.setText(tempValues.getSg());
        debit.setText(tempValues.getDebit());
        credit.setText(tempValues.getCredit());
        remark.setText(tempValues.getRemark());
        clear_balance.setText(tempValues.getClear_balance());
        clear_balancemonth.setText(tempValues.getClear_balancemonth());

        return convertView;
    }

}
