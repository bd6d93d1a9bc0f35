/*
 * Four-tab home screen built on a NoScrollViewPager whose pages come from FragmentFactory by
 * position. The bottom tabs map to pages 0 to 3; a tab click changes the current page, and page
 * selection calls changeState to highlight the matching tab. tvs and ivs hold the tab text and
 * icons indexed by page position, so the index must line up with the page order. onDestroy calls
 * FragmentFactory.clearFragment before the base teardown.
 */
package com.evletix.erpleader.module.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.view.fragment.FragmentFactory;
import com.evletix.erpleader.utils.NoScrollViewPager;

public class MainActivity extends BaseActivity {


  @BindView(R.id.iv_tongji)
  ImageView ivTongji;
  @BindView(R.id.tv_tongji)
  TextView tvTongji;
  @BindView(R.id.ll_tongji)
  LinearLayout llTongji;
  @BindView(R.id.vp_content)
  NoScrollViewPager mVpContent;
  @BindView(R.id.iv_one)
  ImageView mIvOne;
  @BindView(R.id.tv_one)
  TextView mTvOne;
  @BindView(R.id.ll_one)
  LinearLayout mLlOne;
  @BindView(R.id.iv_two)
  ImageView mIvTwo;
  @BindView(R.id.tv_two)
  TextView mTvTwo;
  @BindView(R.id.ll_two)
  LinearLayout mLlTwo;
  @BindView(R.id.iv_three)
  ImageView mIvThree;
  @BindView(R.id.tv_three)
  TextView mTvThree;
  @BindView(R.id.ll_three)
  LinearLayout mLlThree;
  private MyAdapter mAdapter;

  private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      changeState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };
  /**
   * Its length, 4, sets the page count and must match tvs, ivs and the four tabs.
   */
  private String[] titles = new String[]{"统计", "工作", "员工", "我的"};
  private TextView[] tvs = new TextView[4];
  private ImageView[] ivs = new ImageView[4];

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

  }


  @Override
  protected BaseContract.Presenter injectPresenter(MainComponent build) {
    return new BasePresenter();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_main;
  }

  @Override
  protected void start() {
    // Filled in tab order so that array index equals page position.
    tvs[0] = tvTongji;
    tvs[1] = mTvOne;
    tvs[2] = mTvTwo;
    tvs[3] = mTvThree;
    ivs[0] = ivTongji;
    ivs[1] = mIvOne;
    ivs[2] = mIvTwo;
    ivs[3] = mIvThree;

    mAdapter = new MyAdapter(getSupportFragmentManager());
    mVpContent.setAdapter(mAdapter);

    // Selections from setCurrentItem in onViewClicked also pass through this listener, which
    // updates the highlight.
    mVpContent.addOnPageChangeListener(mPageChangeListener);

    // Highlights the first tab up front to match the pager's starting page 0.
    changeState(0);
  }

  /**
   * Each tab only moves the pager; the highlight follows through onPageSelected.
   */
  @OnClick({R.id.ll_tongji, R.id.ll_one, R.id.ll_two, R.id.ll_three})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_tongji:
        mVpContent.setCurrentItem(0);
        break;
      case R.id.ll_one:
        mVpContent.setCurrentItem(1);
        break;
      case R.id.ll_two:
        mVpContent.setCurrentItem(2);
        break;
      case R.id.ll_three:
        mVpContent.setCurrentItem(3);
        break;
    }
  }

  /**
   * Example: position 2 selects tvs[2] and ivs[2] and deselects the other three pairs.
   */
  private void changeState(int position) {
    for (int i = 0; i < tvs.length; i++) {
      if (position == i) {
        tvs[i].setSelected(true);
        ivs[i].setSelected(true);
      } else {
        tvs[i].setSelected(false);
        ivs[i].setSelected(false);
      }
    }
  }

  @Override
  protected void onDestroy() {
    FragmentFactory.clearFragment();
    super.onDestroy();
  }

  /**
   * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
   * position yet, and getCount comes from titles.length.
   */
  private class MyAdapter extends FragmentPagerAdapter {
    public MyAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return FragmentFactory.createFragment(position);
    }

    @Override
    public int getCount() {
      return titles.length;
    }
  }
}
