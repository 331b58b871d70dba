/*
 * Renders a post body as a RecyclerView list of text and image blocks. getItemViewType maps each
 * PostContent's type string to a view type, onCreateItemViewHolder inflates the matching layout,
 * and bindItemView fills it. Text gets clickable links that open through Navigator. Images get a
 * placeholder and aspect ratio at once and the loaded bytes later, guarded by the view's URL tag.
 */
package com.x.mgpyh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.x.mgpyh.R;
import com.x.mgpyh.model.PostContent;
import com.x.mgpyh.ui.HtmlLinks;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.WrapImageView;

import me.darkeet.android.adapter.BaseRecyclerAdapter;
import me.darkeet.android.glide.GlideLoader;

public class ContentAdapter extends BaseRecyclerAdapter<PostContent, RecyclerView.ViewHolder> {

    public ContentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        PostContent content = getItem(position);
        // Any type string other than "text" or "image" keeps the default 0, so unknown blocks
        // render as text.
        int type = 0;
        switch (content.getType()) {
            case "text":
                type = 0;
                break;
            case "image":
                type = 1;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both holder classes only wrap the inflated view, and bindItemView casts that root view
        // to TextView or WrapImageView, so each layout's root must be that widget.
        if (viewType == 0) {
            holder = new TextViewHolder(inflater.inflate(R.layout.adapter_goods_detail_content_text_view, parent, false));
        } else if (viewType == 1) {
            holder = new ImageViewHolder(inflater.inflate(R.layout.adapter_goods_detail_content_image_view, parent, false));
        }
        return holder;
    }

    @Override
    public void bindItemView(View convertView, RecyclerView.ViewHolder holder, final int position, int type) {
        final PostContent content = getItem(position);
        if (type == 0) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(HtmlLinks.linkify(content.getText(), new HtmlLinks.LinkClickListener() {
                @Override
                public void onLinkClick(View view, String url) {
                    Navigator.openLink(mContext, url);
                }
            }));
            // LinkMovementMethod is what lets taps reach the clickable spans from linkify; without
            // it the links show but do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (type == 1) {
            final String url = content.getUrl();
            final WrapImageView imageView = (WrapImageView) holder.itemView;
            // The URL tag is read back when the load finishes to tell whether this view still
            // shows the same block.
            imageView.setTag(url);
            // Resetting to the placeholder first stops a recycled view from showing the previous
            // block's image while this one loads.
            imageView.setImageResource(R.drawable.color_placeholder_drawable);
            imageView.setAspectRatio(content.getWidth(), content.getHeight());
            // The image is fetched as raw bytes into a SimpleTarget and handed to
            // setImageByteData, rather than loaded into the view by Glide directly.
            GlideLoader.loadImage(mContext, Glide.with(mContext), url, R.drawable.color_placeholder_drawable, new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> transition) {
                    // the holder may have been recycled for another image meanwhile
                    if (url.equals(imageView.getTag().toString())) {
                        imageView.setImageByteData(bytes);
                    }
                }
            });
        }
    }

    /**
     * Both holder classes keep only itemView; the two types just mirror view types 0 and 1.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
