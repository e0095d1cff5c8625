package hi1.hi2.hi12.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hi1.hi2.hi12.Model.Noticecrate;
import hi1.hi2.hi12.R;

import java.util.List;

/**
 * RecyclerView adapter showing each Noticecrate as a title, an HTML message in a WebView and a
 * date-time line.
 */
public class NoticeAdaptercrate extends RecyclerView.Adapter<NoticeAdaptercrate.HeroViewHolder> {

    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    private static int currentPosition = 0;
    private List<Noticecrate> noticeList;
    private Context context;

    public NoticeAdaptercrate(List<Noticecrate> heroList, Context context) {
        this.noticeList = heroList;
        this.context = context;
    }

    @Override
    public HeroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout_noticecrate, parent, false);
        return new HeroViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HeroViewHolder holder, final int position) {
        Noticecrate hero = noticeList.get(position);
        holder.title.setText(hero.getTitle());
        // The message is rendered as HTML with no base URL, so relative links inside it have no
        // page to resolve against.
        holder.message.loadDataWithBaseURL(null, hero.getMessage(), "text/html", "UTF-8", null);
        holder.datetime.setText(hero.getDatetime());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time. A tap records it and then redraws
                // every row.
                currentPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }


    class HeroViewHolder extends RecyclerView.ViewHolder {
        TextView title, datetime;
        WebView message;
        ImageView imageView;
        LinearLayout linearLayout;

        /**
         * Views are looked up once per holder, so binding does not search the row again.
         */
        HeroViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            datetime = itemView.findViewById(R.id.datetime);
        }
    }
}
