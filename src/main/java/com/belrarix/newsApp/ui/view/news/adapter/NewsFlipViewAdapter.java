/*
 * Adapter that turns a list of Page objects into views, one view per page showing one, two or
 * three news items. getItemViewType maps each page's PageType to a layout; getView inflates that
 * layout or reuses a recycled one, keeping its ViewHolder in the view tag, then fills the feed
 * cover block, per-item section headers, titles and Picasso-loaded images. Each clickable slot is
 * tagged with int[]{position, slot}, which onClick reads back and forwards to the registered
 * listener. Pages arrive through setData, and getCount treats a null list as empty.
 */
package com.belrarix.newsApp.ui.view.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.data.api.pojo.PageType;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.listener.OnNewsFlipViewItemClickListener;
import com.belrarix.newsApp.utils.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class NewsFlipViewAdapter  extends BaseAdapter implements View.OnClickListener {
    /**
     * Filled by the App.getAppComponent().inject(this) call in the constructor.
     */
    @Inject
    INewsListFragmentPresenter presenter;

    /**
     * Position i shows data.get(i); may be null until setData is called.
     */
    private List<Page> data;
    /**
     * Used to resolve the feed color resource for the cover title.
     */
    private Context myContext;
    private OnNewsFlipViewItemClickListener onItemClickListener;
    /**
     * Created once from myContext and reused for every inflate.
     */
    private LayoutInflater inflater;

    public List<Page> getData() {
        return data;
    }

    /**
     * Stores the reference as given, so the list stays shared with the caller; this method sends
     * no data-change notification.
     */
    public void setData(List<Page> data) {
        this.data = data;
    }

    /**
     * The app's Dagger component must already exist, because the constructor calls inject(this) to
     * set presenter.
     */
    public NewsFlipViewAdapter(Context myContext) {
        this.myContext = myContext;
        this.inflater = LayoutInflater.from(myContext);
        App.getAppComponent().inject(this);
    }

    public void setOnItemClickListener(OnNewsFlipViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages, so no position is requested while data is unset.
        return data == null? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the Page at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, e.g. page 3 has id 3.
        return i;
    }


    @Override
    public int getViewTypeCount() {
        // BaseAdapter requires every getItemViewType result to lie in 0..3, so each PageType used
        // must have an ordinal below 4; recycled views are pooled per value.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Needs non-null data and a position within it; the ordinal is turned back into the
        // constant in getView via PageType.values().
        return data.get(position).getType().ordinal();
    }


    @Override
    public boolean hasStableIds() {
        // Ids are positions, which do not stay with a page
        return false;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PageType type = PageType.values()[getItemViewType(position)];
        Page model = null;
        switch (type) {
            case ONE_ITEM: {
                ViewHolder1Item holder1item;
                // A view is inflated only when there is nothing to recycle; the holder goes into
                // the tag and the click listener is attached once, since both stay with the view
                // when it is reused.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_oneperpage, viewGroup, false);
                    holder1item = new ViewHolder1Item(convertView);
                    convertView.setTag(holder1item);
                    holder1item.itemImageView.setOnClickListener(this);
                } else {
                    // Recycled views come from the pool for the same view type, so the tag holds a
                    // ViewHolder1Item.
                    holder1item = (ViewHolder1Item) convertView.getTag();
                }
                model = data.get(position);
                // Either flag makes this a cover page: the feed icon block shows and the first
                // section header is hidden.
                boolean isCoverPage = model.isCoverPage() || model.isFeedCoverPage();
                if (isCoverPage) {
                    holder1item.feedIconLayout.setVisibility(View.VISIBLE);
                    // Example: isCoverPage() true shows the icon and hides the feed title; only
                    // isFeedCoverPage() true hides the icon and shows the feed title.
                    holder1item.iconImageView.setVisibility(model.isCoverPage()? View.VISIBLE: View.GONE);
                    holder1item.feedTitleView.setVisibility(!model.isCoverPage() && model.isFeedCoverPage() ? View.VISIBLE : View.GONE);

                    // Color and name are set even when the title is hidden, so any cover page
                    // needs a non-null feed.
                    holder1item.feedTitleView.setBackgroundColor(myContext.getResources().getColor(model.getFeed().getColor()));
                    holder1item.feedTitleView.setText(model.getFeed().getName());
                } else {
                    // Hidden explicitly so a recycled view that last showed a cover page loses its
                    // icon block.
                    holder1item.feedIconLayout.setVisibility(View.GONE);
                }

                bindItemHeaderToView(model.getFirstItem(), isCoverPage, holder1item.sectionHeaderLayout, holder1item.sectionHeaderText);
                bindItemToView(model.getFirstItem(),holder1item.itemTitleTV,holder1item.itemImageView);

                // Reads the first item's feed, so here both must be non-null.
                Log.i("TAG-FMA","ONE_ITEM:"+model.getFirstItem().getFeed().getId());
                // In this layout the image, not the item layout, carries the click listener, so
                // the tag goes on the image; 1 is the slot number.
                holder1item.itemImageView.setTag(new int[]{position,1});
                break;
            }
            case TWO_ITEM: {
                ViewHolder2Items holder2item;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_twoperpage, viewGroup, false);
                    holder2item = new ViewHolder2Items(convertView);
                    convertView.setTag(holder2item);
                    // Both slots share this adapter as listener; the tags set below tell them
                    // apart.
                    holder2item.firstItemLayout.setOnClickListener(this);
                    holder2item.secondItemLayout.setOnClickListener(this);
                } else {
                    holder2item = (ViewHolder2Items) convertView.getTag();
                }

                model = data.get(position);
                boolean isCoverPage = model.isCoverPage() || model.isFeedCoverPage();
                if (isCoverPage) {
                    holder2item.feedIconLayout.setVisibility(View.VISIBLE);
                    holder2item.iconImageView.setVisibility(model.isCoverPage()? View.VISIBLE: View.GONE);
                    holder2item.feedTitleView.setVisibility(!model.isCoverPage() && model.isFeedCoverPage() ? View.VISIBLE : View.GONE);
                    holder2item.feedTitleView.setBackgroundColor(myContext.getResources().getColor(model.getFeed().getColor()));
                    holder2item.feedTitleView.setText(model.getFeed().getName());
                } else {
                    holder2item.feedIconLayout.setVisibility(View.GONE);
                }

                bindItemHeaderToView(model.getFirstItem(), isCoverPage, holder2item.firstSectionHeaderLayout, holder2item.firstSectionHeaderText);
                // Only the first slot's header depends on the cover flag; later slots always show
                // a header.
                bindItemHeaderToView(model.getSecondItem(), false, holder2item.secondSectionHeaderLayout, holder2item.secondSectionHeaderText);

                bindItemToView(model.getFirstItem(), holder2item.firstItemTitleTV, holder2item.firstItemImageView);
                bindItemToView(model.getSecondItem(), holder2item.secondItemTitleTV, holder2item.secondItemImageView);

                // Tags are rewritten on every bind because a recycled view may now show another
                // position; {7,2} on the second layout means the second item of page 7.
                holder2item.firstItemLayout.setTag(new int[]{position,1});
                holder2item.secondItemLayout.setTag(new int[]{position,2});

                break;
            }
            case THREE_ITEM: {
                ViewHolder3Items holder3item;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_threeperpage, viewGroup, false);
                    holder3item = new ViewHolder3Items(convertView);
                    convertView.setTag(holder3item);
                    holder3item.firstItemLayout.setOnClickListener(this);
                    holder3item.secondItemLayout.setOnClickListener(this);
                    holder3item.thirdItemLayout.setOnClickListener(this);
                } else {
                    holder3item = (ViewHolder3Items) convertView.getTag();
                }

                model = data.get(position);
                boolean isCoverPage = model.isCoverPage() || model.isFeedCoverPage();
                if (isCoverPage) {
                    holder3item.feedIconLayout.setVisibility(View.VISIBLE);
                    holder3item.iconImageView.setVisibility(model.isCoverPage()? View.VISIBLE: View.GONE);
                    holder3item.feedTitleView.setVisibility(!model.isCoverPage() && model.isFeedCoverPage() ? View.VISIBLE : View.GONE);
                    holder3item.feedTitleView.setBackgroundColor(myContext.getResources().getColor(model.getFeed().getColor()));
                    holder3item.feedTitleView.setText(model.getFeed().getName());
                } else {
                    holder3item.feedIconLayout.setVisibility(View.GONE);
                }

                // Same header rule as the two-item case: the cover flag hides only the first
                // slot's header.
                bindItemHeaderToView(model.getFirstItem(), isCoverPage, holder3item.firstSectionHeaderLayout, holder3item.firstSectionHeaderText);
                bindItemHeaderToView(model.getSecondItem(), false, holder3item.secondSectionHeaderLayout, holder3item.secondSectionHeaderText);
                bindItemHeaderToView(model.getThirdItem(), false, holder3item.thirdSectionHeaderLayout, holder3item.thirdSectionHeaderText);

                bindItemToView(model.getFirstItem(), holder3item.firstItemTitleTV, holder3item.firstItemImageView);
                bindItemToView(model.getSecondItem(), holder3item.secondItemTitleTV, holder3item.secondItemImageView);
                bindItemToView(model.getThirdItem(), holder3item.thirdItemTitleTV, holder3item.thirdItemImageView);

                // Same {position, slot} scheme, with slot 3 for the third layout.
                holder3item.firstItemLayout.setTag(new int[]{position,1});
                holder3item.secondItemLayout.setTag(new int[]{position,2});
                holder3item.thirdItemLayout.setTag(new int[]{position,3});

                break;
            }
        }

        return convertView;
    }

    /**
     * Hides the header on a cover page; otherwise shows it with the feed's background resource and
     * name, or with a white background and empty text when the item or its feed is null, so a
     * reused view never keeps an earlier page's header.
     */
    private void bindItemHeaderToView(Item item, boolean isCoverPage, View sectionHeaderLayout, TextView sectionHeaderText) {
        if( isCoverPage ){
            sectionHeaderLayout.setVisibility(View.GONE);
        } else {
            sectionHeaderLayout.setVisibility(View.VISIBLE);
            if(item != null && item.getFeed() != null) {
                sectionHeaderLayout.setBackgroundResource(item.getFeed().getResource());
                sectionHeaderText.setText(item.getFeed().getName());
            } else {
                sectionHeaderLayout.setBackgroundColor(Color.WHITE);
                sectionHeaderText.setText("");
            }
        }
    }

    /**
     * A null item clears both title and image. A non-null item sets its title and, when its first
     * media content has a URL, loads that image resized to fit and center-cropped. Without a URL
     * the image is cleared, and a load still pending for the view's earlier item is cancelled.
     */
    private void bindItemToView(Item item, TextView titleTextView, ImageView imageView) {
        if(item != null) {
            titleTextView.setText(item.getTitle());
            // get(0) is reached only after isEmpty reports at least one media content.
            if (!CollectionUtils.isEmpty(item.getMediaContents()) && item.getMediaContents().get(0).getUrl() != null) {
                // Picasso ties the request to imageView, so a later load or cancel on the same
                // view replaces it; fit() waits for the view's measured size before resizing.
                Picasso.get().load(item.getMediaContents().get(0).getUrl()).fit().centerCrop().into(imageView);
            } else {
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
        }
        else {
            titleTextView.setText(null);
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View view) {
        if(onItemClickListener!=null) {
            int[] tag = ((int[]) view.getTag()); // uses tag to keep track what has been clicked
            // Passes this adapter, the clicked view, the page position and the 1-based slot, e.g.
            // {4,3} reports the third item of page 4.
            onItemClickListener.onNewsItemClick(this, view,tag[0],tag[1]);
        }
    }

    /**
     * Holds the one-item layout's views; ButterKnife.bind fills these package-visible fields
     * through NewsFlipViewAdapter$ViewHolder1Item_ViewBinding, and the adapter keeps the holder in
     * the view tag.
     */
    class ViewHolder1Item extends RecyclerView.ViewHolder {
        @BindView(R.id.feedIconLayout)
        View feedIconLayout;

        @BindView(R.id.iconImageView)
        View iconImageView;

        @BindView(R.id.feedTitleView)
        TextView feedTitleView;

        @BindView(R.id.itemLayout)
        View itemLayout;

        @BindView(R.id.itemImageView)
        ImageView itemImageView;

        @BindView(R.id.itemTitleTV)
        TextView itemTitleTV;

        @BindView(R.id.sectionHeader_layout)
        View sectionHeaderLayout;

        @BindView(R.id.sectionHeader_text)
        TextView sectionHeaderText;

        ViewHolder1Item(View view) {
            super(view);

            // Runs in the constructor so every field is set before getView uses it; throws if the
            // layout lacks any bound id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the two-item layout, filled by NewsFlipViewAdapter$ViewHolder2Items_ViewBinding.
     */
    class ViewHolder2Items extends RecyclerView.ViewHolder {
        @BindView(R.id.feedIconLayout)
        View feedIconLayout;

        @BindView(R.id.iconImageView)
        View iconImageView;

        @BindView(R.id.feedTitleView)
        TextView feedTitleView;

        @BindView(R.id.firstItemLayout)
        View firstItemLayout;

        @BindView(R.id.secondItemLayout)
        View secondItemLayout;

        @BindView(R.id.firstItemTitleTV)
        TextView firstItemTitleTV;

        @BindView(R.id.secondItemTitleTV)
        TextView secondItemTitleTV;

        @BindView(R.id.firstItemImageView)
        ImageView firstItemImageView;

        @BindView(R.id.secondItemImageView)
        ImageView secondItemImageView;

        @BindView(R.id.firstSectionHeader_layout)
        View firstSectionHeaderLayout;

        @BindView(R.id.secondSectionHeader_layout)
        View secondSectionHeaderLayout;

        @BindView(R.id.firstSectionHeader_text)
        TextView firstSectionHeaderText;

        @BindView(R.id.secondSectionHeader_text)
        TextView secondSectionHeaderText;

        ViewHolder2Items(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the three-item layout, filled by NewsFlipViewAdapter$ViewHolder3Items_ViewBinding.
     */
    class ViewHolder3Items extends RecyclerView.ViewHolder {
        @BindView(R.id.feedIconLayout)
        View feedIconLayout;

        @BindView(R.id.iconImageView)
        View iconImageView;

        @BindView(R.id.feedTitleView)
        TextView feedTitleView;

        @BindView(R.id.firstItemLayout)
        View firstItemLayout;

        @BindView(R.id.firstItemTitleTV)
        TextView firstItemTitleTV;

        @BindView(R.id.firstItemImageView)
        ImageView firstItemImageView;

        @BindView(R.id.firstSectionHeader_layout)
        View firstSectionHeaderLayout;

        @BindView(R.id.firstSectionHeader_text)
        TextView firstSectionHeaderText;

        @BindView(R.id.secondItemLayout)
        View secondItemLayout;

        @BindView(R.id.secondItemTitleTV)
        TextView secondItemTitleTV;

        @BindView(R.id.secondItemImageView)
        ImageView secondItemImageView;

        @BindView(R.id.secondSectionHeader_layout)
        View secondSectionHeaderLayout;

        @BindView(R.id.secondSectionHeader_text)
        TextView secondSectionHeaderText;

        @BindView(R.id.thirdItemLayout)
        View thirdItemLayout;

        @BindView(R.id.thirdItemTitleTV)
        TextView thirdItemTitleTV;

        @BindView(R.id.thirdItemImageView)
        ImageView thirdItemImageView;

        @BindView(R.id.thirdSectionHeader_layout)
        View thirdSectionHeaderLayout;

        @BindView(R.id.thirdSectionHeader_text)
        TextView thirdSectionHeaderText;

        ViewHolder3Items(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
