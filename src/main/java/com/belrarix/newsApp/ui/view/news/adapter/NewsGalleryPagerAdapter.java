/*
 * Fills a ViewPager with one page per Content item. Each page is inflated from a layout, added to
 * the container, given its media title and an image loaded through Picasso, and wired to forward
 * clicks on the image to the registered listener. The page view itself is the key returned to the
 * pager, so destroyItem removes it directly and isViewFromObject compares by identity. The list
 * comes from setData, and the crop mode is fixed at construction.
 */
package com.belrarix.newsApp.ui.view.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.ui.view.news.listener.OnContentItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsGalleryPagerAdapter extends PagerAdapter {

    private List<Content> data;

    private final Context mContext;

    private LayoutInflater inflater;

    public NewsGalleryPagerAdapter(Context context, boolean centerCrop) {
        super();
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.centerCrop = centerCrop;
        App.getAppComponent().inject(this);
    }

    private OnContentItemClickListener onContentItemClickListener;

    public void setOnContentItemClickListener(OnContentItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }

    public void setData(List<Content> contents) {
        // Replaces the list reference only and notifies nothing; getCount reads this field each
        // time it is called.
        this.data = contents;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_viewgallery, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        View videoPlayIcon = view.findViewById(R.id.videoPlayIcon);
        AppCompatTextView mediaTitle = view.findViewById(R.id.mediaTitle);
        // The view is attached to the container before it is filled, because the pager expects
        // instantiateItem to add the page itself.
        container.addView(view);
        final Content content = data.get(position);
        // Videos start from the thumbnail URL, which stays null when the content has no thumbnail.
        String url = content.getThumbnail() != null ? content.getThumbnail().getUrl() : null;
        if (!content.isVideo()) {
            //Non-video media loads from its own URL; videos show the thumbnail.
            url = content.getUrl();
        }
        mediaTitle.setText(content.getMediaTitle());
        // The listener is read at click time, so one set after the page was built still receives
        // clicks. With none set, a click does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onContentItemClickListener != null) {
                    onContentItemClickListener.onContentClick(content);
                }
            }
        });
        videoPlayIcon.setVisibility(content.isVideo() ? View.VISIBLE : View.GONE);
        // fit() sizes the request to the ImageView's laid-out bounds. centerCrop fills those
        // bounds and trims the overflow, while centerInside keeps the whole image within them.
        if(centerCrop) {
            Picasso.get().load(url).fit().centerCrop().into(imageView);
        } else {
            Picasso.get().load(url).fit().centerInside().into(imageView);
        }
        return view;
    }

    private final boolean centerCrop;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
