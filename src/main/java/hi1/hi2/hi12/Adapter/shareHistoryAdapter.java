/*
 * Binds each share history record to a row from the list_share_history layout, copying its
 * customer id, username and code into three text views. Inflation happens only when the list view
 * offers no recycled row, and the record is taken from data by position.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.shareHistoryModel;
import hi1.hi2.hi12.R;

import java.util.List;

public class shareHistoryAdapter extends ArrayAdapter<shareHistoryModel>
{
    Context context;

    shareHistoryModel tempValues=null;
    LayoutInflater inflater;
    TextView customer_id;
    TextView username;
    TextView code;

    private List<shareHistoryModel> data;
    public Resources res;

    public shareHistoryAdapter(Context contex, List<shareHistoryModel> data)
    {
        super(contex, R.layout.list_share_history, data);
        this.context           = contex;
        this.data             = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.list_share_history, parent, false);
        }
        tempValues = null;
        // An out-of-range position throws IndexOutOfBoundsException here, before any text is set.
        tempValues = data.get(position);
        customer_id               = convertView.findViewById(R.id.customer_id);
        username              = convertView.findViewById(R.id.username);
        code                 = convertView.findViewById(R.id.code);

        // Values are shown exactly as stored; a null string from the model appears as empty text.
        customer_id.setText(tempValues.getCustomer_id());
        username.setText(tempValues.getUsername());
        code.setText(tempValues.getCode());

   return convertView;
    }

}
