/*
 * Header of a post detail page showing title, time, favorite, comment and up counts, author and a
 * share action. initView styles the layout with middle dividers, inflates it and binds the fields.
 * bind fills everything from a PostData, while setUpCount and setFavorite update single parts
 * afterwards. Taps on the four action views go through onClickEvent to the PostDetailCallback.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.model.UserData;
import com.x.mgpyh.ui.ViewUtils;

/**
 * @function: 帖子页面信息项
 */
public class UIMediaDetailView extends LinearLayoutCompat {
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_time_textView)
    TextView mTimeTextView;
    @Bind(R.id.id_favorite_textView)
    ImageView mFavoriteImageView;
    @Bind(R.id.id_comment_count_textView)
    TextView mCommentCountTextView;
    @Bind(R.id.id_up_count_textView)
    TextView mUpCountTextView;

    @Bind(R.id.id_user_item_view)
    View mUserItemView;
    @Bind(R.id.id_avatar_imageView)
    ImageView mAvatarImageView;
    @Bind(R.id.id_shopName_textView)
    TextView mShopNameTextView;
    @Bind(R.id.id_notice_textView)
    TextView mNoticeTextView;

    /**
     * Set through setDetailCallback; every click branch calls it, so it must be set before the
     * header can be tapped.
     */
    private PostDetailCallback detailCallback;

    public UIMediaDetailView(Context context) {
        this(context, null);
    }

    public UIMediaDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIMediaDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayoutCompat.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // SHOW_DIVIDER_MIDDLE draws the divider drawable only between children, not before the
        // first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.ll_divide_drawable));
        // ButterKnife.bind must follow inflate, since it looks the ids up among the inflated
        // children.
        View.inflate(context, R.layout.widget_media_detail_header_view, this);
        ButterKnife.bind(this, this);
    }

    public void setUpCount(int count, boolean like) {
        // Concatenating with an empty string turns the int into text; passing the int alone to
        // setText would be read as a string resource id.
        mUpCountTextView.setText("" + count);
        // setSelected carries the like flag into the view's state, so state-aware drawables or
        // colors can reflect it.
        mUpCountTextView.setSelected(like);
    }

    public void bind(PostData post) {
        mTitleTextView.setText(post.getTitle());
        mTimeTextView.setText(post.getNature_time());
        mFavoriteImageView.setSelected(post.is_favorite());
        mUpCountTextView.setText("" + post.getUp_count());
        mCommentCountTextView.setText("" + post.getComment_count());
        UserData user = post.getUser();
        // Without a user the whole author row is hidden; with one, the username goes into the view
        // named mShopNameTextView.
        if (user != null) {
            mUserItemView.setVisibility(View.VISIBLE);
            mShopNameTextView.setText(user.getUsername());
            // The avatar is loaded through ViewUtils with this view's context.
            ViewUtils.loadAvatar(getContext(), user.getAvatar(), mAvatarImageView);
        } else {
            mUserItemView.setVisibility(View.GONE);
        }
    }

    /**
     * count is not used; only the selected state of the favorite icon changes.
     */
    public void setFavorite(int count, boolean isFav) {
        mFavoriteImageView.setSelected(isFav);
    }

    @OnClick({R.id.id_favorite_textView, R.id.id_comment_count_textView, R.id.id_share_textView, R.id.id_up_count_textView})
    public void onClickEvent(View view) {
        // Each branch returns right after one callback, so a tap triggers one handler; an id that
        // matches no case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.id_up_count_textView:
                detailCallback.handleLikeEventTask();
                return;
            case R.id.id_favorite_textView:
                detailCallback.handleFavEventTask();
                return;
            case R.id.id_comment_count_textView:
                detailCallback.handleCommentEventTask();
                return;
            case R.id.id_share_textView:
                detailCallback.handleShareEventTask();
                return;
            default:
                break;
        }
    }

    public void setDetailCallback(PostDetailCallback callback) {
        detailCallback = callback;
    }
}
