/*
 * One page of a banner pager: newInstance packs a BannerData into the arguments and onCreate reads
 * it back. onCreateView then builds a full-size ImageView that shows the cover and opens the
 * banner's link when tapped. Build it only through newInstance, since a fragment created directly
 * has no arguments and onCreate fails.
 */
package com.x.mgpyh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.model.BannerData;
import com.x.mgpyh.ui.Navigator;
import com.x.mgpyh.ui.ViewUtils;

/**
 * One banner slide: its image fills the page, and a tap opens its link.
 */
public class BannerFragment extends BaseFragment {

    private BannerData bannerData;

    public static BannerFragment newInstance(BannerData data) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerData = getArguments().getParcelable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code rather than inflated, so container is not used and the view takes its size
        // from the params set below.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openLink(context, bannerData.getUrl());
            }
        });
        // Loads the cover through the app's own ViewUtils, not the transitions helper of the same
        // name.
        ViewUtils.loadPlaceholder(context, bannerData.getCover(), imageView);
        return imageView;
    }
}
