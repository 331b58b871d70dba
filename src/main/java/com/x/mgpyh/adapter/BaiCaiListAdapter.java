/*
 * Lists hot-sale deals: each row shows a HotSaleData's title, formatted price, rule text and cover
 * image, plus a circular bar that animates up to the share already taken. The row and its two deal
 * buttons are tagged with the data, so one shared click listener recovers the item from the tapped
 * view and picks the url by button id before passing both to the HotSaleCallback.
 */
package com.x.mgpyh.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.x.mgpyh.R;
import com.x.mgpyh.callback.HotSaleCallback;
import com.x.mgpyh.model.HotSaleData;

import me.darkeet.android.adapter.BaseRecyclerAdapter;
import me.darkeet.android.glide.GlideLoader;

public class BaiCaiListAdapter extends BaseRecyclerAdapter {

    /**
     * May be null; clicks are then ignored.
     */
    private HotSaleCallback listener;

    public BaiCaiListAdapter(Context context, HotSaleCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.adapter_baicai_list_item_view, viewGroup, false));
    }

    @Override
    public void bindItemView(View view, RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HotSaleData saleData = (HotSaleData) getItem(position);
        // Tags are rebound on every bind so a recycled row points at its current item; the click
        // listener depends on them.
        holder.itemView.setTag(saleData);
        holder.mTakeDealsView.setTag(saleData);
        holder.mDailyDealsView.setTag(saleData);

        holder.mTakeDealsView.setOnClickListener(itemClickListener);
        holder.mDailyDealsView.setOnClickListener(itemClickListener);

        holder.mTitleTextView.setText(saleData.getTitle());
        holder.mPriceTextView.setText(mContext.getString(R.string.string_daily_deals_price_text, saleData.getPrice()));
        holder.mRemarkTextView.setText(saleData.getRule());
        GlideLoader.displayImage(Glide.with(mContext), saleData.getCover(), R.drawable.color_placeholder_drawable, holder.mCoverImageView);

        // Share already taken as a percentage of total: total minus what remains in balance,
        // divided by total.
        float percent = (saleData.getTotal() - saleData.getBalance()) / saleData.getTotal() * 100;
        updateProgress(holder, percent);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = null;
            HotSaleData data = (HotSaleData) v.getTag();

            // The view id decides the url: daily deals give the item url, take deals the deal url;
            // any other id leaves it null.
            switch (v.getId()) {
                case R.id.id_daily_deals_itemView:
                    url = data.getItem_url();
                    break;

                case R.id.id_take_deals_itemView:
                    url = data.getUrl();
                    break;

                default:
                    break;
            }

            if (listener != null) {
                listener.onHotSaleItemClick(data, url);
            }
        }
    };

    private void updateProgress(final ViewHolder holder, float percent) {
        // Animates from 0 to the percentage truncated to an int, so 75.9 becomes 75; each bind
        // starts a fresh animation from zero.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) percent);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                holder.mProgressBar.setProgress(value);

                // The label is built from the bar's own progress after setting it, so it shows
                // whatever value the bar holds.
                String progress = mContext.getString(R.string.string_daily_deals_progress_text, holder.mProgressBar.getProgress());
                holder.mProgressTextView.setText(progress);
            }
        });
        // Runs for 1500 ms whatever the target, so small and large percentages take the same time.
        animator.setDuration(1500);
        animator.start();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.id_cover_imageView) ImageView mCoverImageView;
        @Bind(R.id.id_title_textView) TextView mTitleTextView;
        @Bind(R.id.id_price_textView) TextView mPriceTextView;
        @Bind(R.id.id_remark_textView) TextView mRemarkTextView;
        @Bind(R.id.id_take_deals_itemView) View mTakeDealsView;
        @Bind(R.id.id_daily_deals_itemView) View mDailyDealsView;
        @Bind(R.id.id_progress_view) CircleProgressBar mProgressBar;
        @Bind(R.id.id_progress_textView) TextView mProgressTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
