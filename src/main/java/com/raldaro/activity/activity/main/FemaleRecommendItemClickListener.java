package com.raldaro.activity.activity.main;

import android.view.View;

import androidx.annotation.NonNull;

import app.route.params.RouteParams;

import com.business.navigation.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raldaro.activity.network.response.HomeIndexResponse;

class FemaleRecommendItemClickListener implements OnItemClickListener {
  final FemaleRecommendFragment fragment;

  FemaleRecommendItemClickListener(FemaleRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view,
      int position) {
    RouteParams nameParam = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
    nameParam.nameParam = ((HomeIndexResponse.Data.ListData) fragment.adapter.getData().get(position)).id;
    nameParam.from = "2";
    Router.navigate(nameParam);
  }
}
