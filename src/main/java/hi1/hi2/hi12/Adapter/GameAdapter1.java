/*
 * Backs a spinner whose entries come from a list of GameModel objects. getView and getDropDownView
 * both hand off to getCustomView, which inflates game_dropdown for the row, takes the model at
 * that position, logs it, and writes its name into the label. The model's id is stored as the
 * label's tag.
 */
package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hi1.hi2.hi12.Model.GameModel;
import hi1.hi2.hi12.R;

import java.util.ArrayList;

public class GameAdapter1 extends ArrayAdapter<String> {


    GameModel tempValues = null;
    Context context;
    LayoutInflater inflater;
    public Resources res;
    /**
     * This is the list also passed to the ArrayAdapter constructor, so the superclass's count
     * matches the positions read here. Elements are cast to GameModel when a row is built.
     */
    private ArrayList data;

    public GameAdapter1(Context contxt, int textViewResourceId, ArrayList objects) {
        super(contxt, textViewResourceId, objects);
        context = contxt;
        data = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        /********** Inflate game_dropdown layout for each row ************/
        View row = inflater.inflate(R.layout.game_dropdown, parent, false);

        /***** Get each Model object from Arraylist ********/
        tempValues = null;
        // tempValues is overwritten on each row, so it only describes the row most recently built.
        tempValues = (GameModel) data.get(position);

        Log.e("tempValues", "" + tempValues);
        TextView label = row.findViewById(R.id.txtdropdown);

        // Set values for spinner each row
        label.setTextColor(Color.BLACK);
        // The plain float overload of setTextSize takes scaled pixels, so 15 here means 15sp.
        label.setTextSize(15);
        label.setText(tempValues.getName());
        // The label's tag carries the game id, so code handling a selection can recover it from
        // the chosen view.
        label.setTag(tempValues.getId());

        return row;
    }
}
