/*
 * Binds a list of Notice items into RecyclerView rows inflated from list_layout_notice, showing
 * each title and date as text and rendering the message as HTML in a WebView. RecyclerView calls
 * onCreateViewHolder to build a holder, which looks up the three views once. It then calls
 * onBindViewHolder per position to fill them. Tapping a title stores that row's position in a
 * class-wide field and asks the list to rebind all rows.
 */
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

import hi1.hi2.hi12.Model.Notice;
import hi1.hi2.hi12.R;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    /**
     * This field is static, so one value is shared by every instance of this adapter rather than
     * kept per list.
     */
    private static int currentPosition = 0;
    private List<Notice> noticeList;
    private Context context;

    public NoticeAdapter(List<Notice> noticeList, Context context) {
        this.noticeList = noticeList;
        this.context = context;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout_notice, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, final int position) {
        Notice notice = noticeList.get(position);
        holder.title.setText(notice.getTitle());
        // With a null base URL and an explicit text/html type in UTF-8, the WebView treats the
        // message string as markup decoded in that charset.
        holder.message.loadDataWithBaseURL(null, notice.getMessage(), "text/html", "UTF-8", null);
        holder.datetime.setText(notice.getDatetime());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }


    class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView title, datetime;
        WebView message;
        ImageView imageView;
        LinearLayout linearLayout;

        NoticeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            datetime = itemView.findViewById(R.id.datetime);
        }
    }
}
