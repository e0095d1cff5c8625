/*
 * Fills each list row with one ticket history record. A row is inflated from list_ticket_history
 * only when the list view passes no recycled view, then six text views are looked up and given the
 * record's six display values. Records are read from the list held in data, which is also handed
 * to ArrayAdapter.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.TicketHistoryModel;
import hi1.hi2.hi12.R;

import java.util.List;

public class TicketHistoryAdapter extends ArrayAdapter<TicketHistoryModel>
{
    Context context;

    /**
     * Overwritten with the current row's record on every getView call.
     */
    TicketHistoryModel tempValues=null;
    LayoutInflater inflater;
    TextView txt_a;
    TextView txt_a_p;
    TextView txt_b;
    TextView txt_b_p;
    TextView txt_j;
    TextView txt_j_p;

    private List<TicketHistoryModel> data;
    public Resources res;



    public TicketHistoryAdapter(Context contex, List<TicketHistoryModel> data)
    {
        super(contex, R.layout.list_ticket_history, data);
        this.context           = contex;
        this.data             = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows keep their inflated layout, but the six lookups below still run for them.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.list_ticket_history, parent, false);
        }
        tempValues = null;
        // Throws IndexOutOfBoundsException if position lies outside data.
        tempValues = data.get(position);
        txt_a               = convertView.findViewById(R.id.txt_a);
        txt_a_p               = convertView.findViewById(R.id.txt_a_p);
        txt_b               = convertView.findViewById(R.id.txt_b);
        txt_b_p               = convertView.findViewById(R.id.txt_b_p);
        txt_j               = convertView.findViewById(R.id.txt_j);
        txt_j_p               = convertView.findViewById(R.id.txt_j_p);

        // Each getter returns a String, so the CharSequence form of setText is used and a null
        // value appears as empty text.
        txt_a.setText(tempValues.getgame_a());
        txt_a_p.setText(tempValues.getgame_a_p());
        txt_b.setText(tempValues.getgame_b());
        txt_b_p.setText(tempValues.getgame_b_p());
        txt_j.setText(tempValues.getgame_j());
        txt_j_p.setText(tempValues.getgame_j_p());

   return convertView;
    }

}
