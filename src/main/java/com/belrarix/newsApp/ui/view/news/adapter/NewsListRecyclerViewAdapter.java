/*
 * Shows news items in a RecyclerView laid out as pages of one, two or three items, as set by the
 * page mode given at construction. getItemViewType turns the mode and position into a view type.
 * onCreateViewHolder sizes each row from the parent's measured size for that type and stores the
 * size in the holder. onBindViewHolder then fills the title and loads the first media URL at that
 * size. Clicks on any row go to the adapter itself, which reads the row's position from its tag
 * and reports the item id to the listener.
 */
package com.belrarix.newsApp.ui.view.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.ui.view.news.listener.OnNewsItemClickListener;
import com.belrarix.newsApp.utils.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsListRecyclerViewAdapter extends RecyclerView.Adapter<NewsListRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * These are the page modes passed to the constructor. The _TYPE constants below are the view
     * types they map to, and three-per-page uses two of them.
     */
    public static int FULL_PAGE = 1;
    private static int FULL_PAGE_1_TYPE = 1;
    public static int TWO_PER_PAGE = 2;
    private static int TWO_PER_PAGE_1_TYPE = 2;
    public static int THREE_PER_PAGE = 3;
    private static int THREE_PER_PAGE_1_TYPE = 3;
    private static int THREE_PER_PAGE_2_TYPE = 4;
    private List<Item> data;

    private int pageModeVisualization;

    private LayoutInflater mInflater;

    public NewsListRecyclerViewAdapter(Context context, int pageModeVisualization) {
        this.mInflater = LayoutInflater.from(context);
        this.pageModeVisualization = pageModeVisualization;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /* Implement observer to pass events to listeners **/
    private OnNewsItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnNewsItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_item, parent, false);
        // Starts from the layout's own size, which stays in place for any view type not matched
        // below, such as 0 for an unknown page mode.
        int height = view.getLayoutParams().height;
        int width = view.getLayoutParams().width;
        if (viewType == FULL_PAGE_1_TYPE) {
            height = parent.getMeasuredHeight();
            width = parent.getMeasuredWidth();
        } else if (viewType == TWO_PER_PAGE_1_TYPE) {
            height = parent.getMeasuredHeight() / 2;
            width = parent.getMeasuredWidth();
        } else if (viewType == THREE_PER_PAGE_1_TYPE) {
            // Multiplying before dividing keeps integer precision. With a parent of 1000 by 600,
            // type 3 gets 600 by 600 and type 4 gets 400 by 300.
            height = parent.getMeasuredHeight() * 60 / 100;
            width = parent.getMeasuredWidth();
        } else if (viewType == THREE_PER_PAGE_2_TYPE) {
            height = parent.getMeasuredHeight() * 40 / 100;
            width = parent.getMeasuredWidth() / 2;
        }
        view.getLayoutParams().height = height;
        view.getLayoutParams().width = width;
        // The holder keeps the size so that binding can resize images to exactly the row's bounds.
        ViewHolder holder = new ViewHolder(view, width, height);
        holder.itemLayout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = data.get(position);
        // The tag is refreshed on every bind, so a recycled row reports its current position when
        // clicked.
        holder.itemLayout.setTag(position);
        holder.itemTitleTV.setText(item.getTitle());
        // Items with no media, or with a null URL on the first media content, load no image and
        // clear the recycled holder's.
        if(!CollectionUtils.isEmpty(item.getMediaContents()) && item.getMediaContents().get(0).getUrl() != null) {
            Picasso.get().load(item.getMediaContents().get(0).getUrl()).resize(holder.width, holder.height).centerCrop().into(holder.itemImageView);
        } else {
            Picasso.get().cancelRequest(holder.itemImageView);
            holder.itemImageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (pageModeVisualization == FULL_PAGE) {
            return FULL_PAGE_1_TYPE;
        } else if (pageModeVisualization == TWO_PER_PAGE) {
            return TWO_PER_PAGE_1_TYPE;
        } else if (pageModeVisualization == THREE_PER_PAGE) {
            // Every third position starting from 0 takes the large row type, and the two positions
            // after it take the small type.
            if (position % 3 == 0) {
                return THREE_PER_PAGE_1_TYPE;
            } else {
                return THREE_PER_PAGE_2_TYPE;
            }
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The id is sent as a string built from the item's id.
            int position = (int) view.getTag();
            onItemClickListener.onNewsItemClick(this, view, position, "" + data.get(position).getId());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLayout)
        View itemLayout;
        @BindView(R.id.itemTitleTV)
        TextView itemTitleTV;
        @BindView(R.id.itemImageView)
        ImageView itemImageView;
        /**
         * This is the row size chosen in onCreateViewHolder, reused as Picasso's resize target for
         * every item bound to this holder.
         */
        private final int width;
        private final int height;

        ViewHolder(View view, int width, int height) {
            super(view);
            ButterKnife.bind(this, view);
            this.width = width;
            this.height = height;
        }
    }
}
