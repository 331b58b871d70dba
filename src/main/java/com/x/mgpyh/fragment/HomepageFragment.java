/*
 * Shows the home feed: a banner, an optional pinned post and a list of posts, with pull-to-refresh
 * at the top and paging at the bottom. Requests go to IndexTask, which answers through
 * onFeedLoaded or onFeedError. refreshRequested and loadingMore decide whether a response is
 * merged at the top or appended, and minTime and maxTime carry the paging cursors between calls.
 * While the fragment is stopped, an Rx timer marks a refresh as due and onResume runs it.
 * StatusViewManager switches among the loading, empty, error and content views around the list.
 */
package com.x.mgpyh.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.x.mgpyh.R;
import com.x.mgpyh.adapter.HomepageListAdapter;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.callback.IndexSearchCallback;
import com.x.mgpyh.image.GlideScrollListener;
import com.x.mgpyh.model.IndexData;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.request.EventTracker;
import com.x.mgpyh.request.IndexTask;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.widget.BannerView;
import com.x.mgpyh.widget.DividerItemDecoration;
import com.x.mgpyh.widget.StatusViewManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.darkeet.android.log.Logger;
import me.darkeet.android.view.LoadMoreCallback;
import me.darkeet.android.view.recycler.loadmore.FooterAdapter;
import me.darkeet.android.view.recycler.loadmore.LoadMoreScrollListener;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 首页展示
 */
public class HomepageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        IndexSearchCallback,
        StatusViewManager.OnStateClickListener,
        LoadMoreCallback {

    @Bind(R.id.id_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_refresh_message_textView)
    TextView mRefreshTextView;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Loads feed pages and reports back through this fragment's IndexSearchCallback methods.
     */
    private IndexTask indexPresenter;
    private HomepageListAdapter adapter;
    private BannerView bannerView;
    private StatusViewManager statusHelper;
    /**
     * Records each refresh, labelled "fresh" for one the user starts or "autofresh" for one the
     * timer makes due.
     */
    private EventTracker refreshTracker;

    /**
     * minTime is the cursor sent with a refresh and is also used to spot a repeated response;
     * maxTime is the cursor sent with loadMore. Both start at 0.
     */
    private long minTime;
    private long maxTime;
    /**
     * hasMore is what canLoadMore returns; hasTopPost records that adapter position 0 holds a
     * pinned post.
     */
    private boolean hasMore;
    private boolean hasTopPost;
    /**
     * refreshRequested and loadingMore tell onFeedLoaded which request a response answers.
     * autoRefreshDue marks that the background timer has fired.
     */
    private boolean refreshRequested;
    private boolean loadingMore;
    private boolean autoRefreshDue;

    /**
     * The item view inside the list's last row, shown while a page loads or while more pages
     * remain.
     */
    private View footerView;
    private Subscription refreshSubscription;

    private void renderData(IndexData indexData) {
        // The old pinned post is removed first so at most one sits at position 0. For example, [T,
        // a, b] with a new top post T2 and posts [c, d] becomes [T2, a, b], and then c and d are
        // inserted at index 1.
        if (hasTopPost) {
            adapter.removeItem(0);
        }
        PostData topPostData = indexData.getTop_post();
        hasTopPost = (topPostData != null);
        if (hasTopPost) {
            adapter.insertItem(0, topPostData);
        }
        bannerView.setBannerData(indexData.getSlides());
        adapter.insertAll(hasTopPost ? 1 : 0, indexData.getPosts());
        adapter.notifyDataSetChanged();
        statusHelper.showContent();
    }

    private void showRefreshHint() {
        // Fades the hint in and then out. setDuration on the set applies 1500 ms to each
        // animation, so the hint shows for about 3 seconds, and it is visible only while the set
        // runs.
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(mRefreshTextView, "alpha", 0f, 1f);
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(mRefreshTextView, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorIn, animatorOut);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                mRefreshTextView.setVisibility(View.VISIBLE);
            }
            public void onAnimationEnd(Animator animation) {
                mRefreshTextView.setVisibility(View.GONE);
            }
        });
        animatorSet.setDuration(1500);
        animatorSet.start();
    }

    private void updateBanner() {
        // The null check covers calls from setUserVisibleHint made before onViewCreated has built
        // the banner. The pause flag follows page visibility.
        if (bannerView != null) {
            bannerView.setIsNeedPause(!visibleToUser);
            bannerView.startAutoScroll();
        }
    }

    private void startAutoRefresh() {
        // Cancelling first means repeated starts leave only one timer running.
        stopAutoRefresh();
        Logger.debug("开始后台刷新计时");
        // The first tick comes after 1 second and later ticks every 10 minutes. Each tick only
        // sets autoRefreshDue, so being stopped for more than about a second is enough for
        // onResume to refresh. Delivery on the main thread keeps the flag write on the same thread
        // as onResume.
        Observable<Long> timerObservable = Observable.interval(1000L, 10 * 60 * 1000L, TimeUnit.MILLISECONDS);
        refreshSubscription = timerObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long tick) {
                autoRefreshDue = true;
            }
        });
    }

    private void stopAutoRefresh() {
        // The flag is cleared only when a live timer is cancelled; calling this with no timer
        // running leaves autoRefreshDue as it is.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            autoRefreshDue = false;
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
            Logger.debug("停止后台刷新计时");
        }
    }

    @Override
    public void loadMore() {
        // Clearing refreshRequested makes onFeedLoaded append the response instead of treating it
        // as a refresh. The footer is shown while the page loads.
        loadingMore = true;
        refreshRequested = false;
        footerView.setVisibility(View.VISIBLE);
        // Sends maxTime as the paging cursor and 0 for the refresh cursor, the reverse of
        // onRefresh.
        indexPresenter.loadIndex(maxTime, 0L);
    }

    @Override
    public void onStateClick(View v, int state) {
        // Handles the retry on the empty or error view: it shows the loading view, then runs a
        // normal refresh.
        statusHelper.showLoading();
        onRefresh();
    }

    @Override
    public void onFeedLoaded(IndexData indexData) {
        mRefreshLayout.setRefreshing(false);
        // A null response changes the screen only when the list is empty.
        if (indexData == null) {
            if (adapter.isEmpty()) {
                statusHelper.showEmpty();
            }
        } else {
            if (refreshRequested) {
                // A response with the same min_time as the last refresh is treated as a repeat and
                // not rendered; the cursor, the flags and the hint still update.
                if (indexData.getMin_time() == this.minTime) {
                    Logger.debug("推荐数据出现重复");
                } else {
                    renderData(indexData);
                }
                refreshRequested = false;
                // A finished refresh clears the due flag so onResume does not run it again.
                autoRefreshDue = false;
                this.minTime = indexData.getMin_time();
                List<PostData> posts = indexData.getPosts();
                // The hint shows the number of posts in this response; for example, 8 posts puts 8
                // into the count text. An empty or missing list shows the empty text.
                if (posts != null && !posts.isEmpty()) {
                    int total = posts.size();
                    mRefreshTextView.setText(getString(R.string.string_refresh_messge_number_text, total));
                    showRefreshHint();
                } else {
                    mRefreshTextView.setText(R.string.string_refresh_messge_empty_text);
                    showRefreshHint();
                }
            } else {
                // This response is not a refresh, so its posts are appended at the end of the
                // list.
                adapter.addData(indexData.getPosts());
                adapter.notifyDataSetChanged();
            }
            // This is also true for the first load, because onActivityCreated sets loadingMore, so
            // the first response records hasMore and maxTime as well as being rendered.
            if (loadingMore) {
                loadingMore = false;
                hasMore = indexData.isHas_more();
                this.maxTime = indexData.getMax_time();
                // The footer stays visible while more pages exist and is hidden after the last
                // one.
                footerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            }
            if (adapter.isEmpty()) {
                statusHelper.showEmpty();
            } else {
                statusHelper.showContent();
            }
        }
    }

    @Override
    public void onFeedError(String message) {
        mRefreshLayout.setRefreshing(false);
        if (adapter.isEmpty()) {
            statusHelper.showError();
        } else {
            // A failed load-more ends here; its footer row stays, so the next scroll to it asks
            // again.
            loadingMore = false;
        }
    }

    @Override
    public boolean canLoadMore(int lastVisibleItem) {
        // The position is not used. Paging depends only on the last page's has_more flag, which is
        // false until the first response arrives.
        return this.hasMore;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set so that the first refresh response also records the paging cursor and the has_more
        // flag.
        loadingMore = true;
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new StatusViewManager();
        statusHelper.setListener(this);
        adapter = new HomepageListAdapter(context);
        indexPresenter = new IndexTask(context, this);
        refreshTracker = new EventTracker(context, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all video players through the player library's static call once the fragment is
        // destroyed.
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view is torn down, so no later tick sets the due flag.
        stopAutoRefresh();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner scrolling stops while paused, and updateBanner restarts it in onResume.
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }

    @Override
    public void onRefresh() {
        refreshRequested = true;
        // Sends 0 for maxTime and minTime as the refresh cursor, and minTime is 0 on the first
        // call.
        indexPresenter.loadIndex(0L, minTime);
        if (!autoRefreshDue) {
            Logger.debug("手动触发刷新");
            refreshTracker.track("", 0, "fresh", 0.0, "", "");
        } else {
            Logger.debug("后台计时触发刷新");
            refreshTracker.track("", 0, "autofresh", 0.0, "", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBanner();
        // The refresh runs before stopAutoRefresh, so the track call still sees autoRefreshDue and
        // labels it "autofresh"; stopAutoRefresh then clears the flag.
        if (autoRefreshDue) {
            onRefresh();
        }
        // The timer runs only while the fragment is stopped; onStop starts it again.
        stopAutoRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each time the fragment stops, a new background timer starts, and onResume cancels it
        // again.
        startAutoRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.id_search_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSearch(context);
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // The status views are attached around the refresh layout, and the loading view shows
        // until the first response.
        statusHelper.attachTo(mRefreshLayout);
        statusHelper.showLoading();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, R.drawable.inset_list_divide_drawable));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(HomepageFragment.this));
        mRecyclerView.addOnScrollListener(new GlideScrollListener(context));

        // The rows in the list are the banner, then the feed adapter's items, then the footer row.
        // The positions used in renderData count within the feed adapter.
        FooterAdapter footerAdapter = new FooterAdapter();
        mRecyclerView.setAdapter(footerAdapter);

        bannerView = new BannerView(context);
        bannerView.setupAdapter(getChildFragmentManager());
        // The local footerView is the whole inflated row added to the list, while the field keeps
        // only its inner item view, whose visibility loadMore and onFeedLoaded change.
        View footerView = LayoutInflater.from(context).inflate(R.layout.widget_recyclerview_footer_view, mRecyclerView, false);
        this.footerView = footerView.findViewById(R.id.id_footer_item_view);

        footerAdapter.addView(bannerView);
        footerAdapter.addAdapter(adapter);

        footerAdapter.addView(footerView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps the banner's pause flag in step with page visibility when this fragment is shown
        // or hidden.
        updateBanner();
    }
}
