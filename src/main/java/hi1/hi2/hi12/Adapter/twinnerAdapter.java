/*
 * Shows winner records in a list view, one row per record built from the list_winner layout, with
 * the game type, winning number and winning amount each copied into its own text view. A row is
 * inflated only when the list view supplies no recycled view.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.winnerModel;
import hi1.hi2.hi12.R;

import java.util.List;

public class twinnerAdapter extends ArrayAdapter<winnerModel>
{
    Context context;

    winnerModel tempValues=null;
    LayoutInflater inflater;
    TextView txt_gametype;
    TextView txt_winning_number;
    TextView txt_winning_amount;

    private List<winnerModel> data;
    public Resources res;

    /**
     * Passes list_winner to ArrayAdapter as the item layout and keeps data for getView to index
     * into by position.
     */
    public twinnerAdapter(Context contex, List<winnerModel> data)
    {
        super(contex, R.layout.list_winner, data);
        this.context           = contex;
        this.data             = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows skip inflation, but their three text views are still looked up on every
        // call.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate(R.layout.list_winner, parent, false);
        }
        tempValues = null;
        tempValues = data.get(position);
        txt_gametype               = convertView.findViewById(R.id.txt_gametype);
        txt_winning_number               = convertView.findViewById(R.id.txt_winning_number);
        txt_winning_amount               = convertView.findViewById(R.id.txt_winning_amount);

        txt_gametype.setText(tempValues.getgametype());
        // Number and amount are set as stored text, with no parsing or formatting.
        txt_winning_number.setText(tempValues.getwinning_number());
        txt_winning_amount.setText(tempValues.getwinning_amount());

   return convertView;
    }

}
