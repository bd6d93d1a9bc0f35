/*
 * Search screen that forwards typing, taps, load-more and item clicks to the injected
 * SearchContract presenter, and offers small view operations that the presenter calls back. One
 * RecyclerView serves two result modes: initRv attaches a PersonListAdapter over beanList, and
 * initCardsRv attaches a CardCheckAdapter over beanData. Whichever mode the presenter picks
 * decides which list the notify and click methods touch. Results arrive page by page through
 * notifyViewList or notifyCardViewList, canLoad and endLoad drive the SmartRefreshLayout footer,
 * and empty swaps the list for the rl_nothing placeholder. The ll_searchHint row acts as the
 * search trigger, and the presenter reads its visibility back through llSearchState.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.SearchContract;
import com.evletix.erpleader.module.view.adapter.CardCheckAdapter;
import com.evletix.erpleader.module.view.adapter.PersonListAdapter;
import com.evletix.erpleader.module.view.bean.CardCheckBean;
import com.evletix.erpleader.module.view.bean.PersonListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchContract.View {

    @Inject
    SearchContract.Presenter presenter;
    @BindView(R.id.iv_toolbarBack)
    ImageView mIvToolbarBack;
    @BindView(R.id.iv_toolbarMenu)
    ImageView mIvToolbarMenu;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_searchHint)
    LinearLayout mLlSearchHint;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private PersonListAdapter mAdapter;
    private CardCheckAdapter mCardAdapter;

    /**
     * Both adapters share this listener and it passes only the row position, so the presenter
     * decides whether rvItemClick or cardItemClick opens the matching detail screen.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            presenter.itemClick(position);
        }
    };


    /**
     * Fired by the refresh layout footer; the presenter fetches the next page and reports back
     * through endLoad and canLoad.
     */
    private OnLoadmoreListener mOnLoadmoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            presenter.loadMore();
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Every keystroke reaches the presenter with the field's full current text, including
            // the empty text after clearing.
            presenter.textChanged(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * The adapters are built over these lists, so rows change by mutating the lists and calling
     * notifyDataSetChanged; the fields are never reassigned.
     */
    private List<PersonListBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    private ArrayList<CardCheckBean.DataBean.ItemsBean> beanData = new ArrayList<>();

    /**
     * Dagger fills the presenter field here, so the reference handed back to the base class is the
     * injected instance.
     */
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        build.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void start() {
        // Listeners are attached in start, where the bound view fields are already set.
        mEtContent.addTextChangedListener(mTextWatcher);
        srLayout.setOnLoadmoreListener(mOnLoadmoreListener);
    }

    @OnClick({R.id.iv_toolbarBack, R.id.iv_clear, R.id.ll_searchHint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbarBack:
                close();
                break;
            case R.id.iv_clear:
                // setText("") also fires onTextChanged, so the presenter sees the empty query as
                // well.
                mEtContent.setText("");
                mLlSearchHint.setVisibility(View.GONE);
                // Only the person list is emptied here; card rows in beanData stay until
                // notifyView runs.
                if (beanList.size() > 0) {
                    beanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_searchHint:
                // Tapping the hint row starts the search, and the presenter reads the query
                // through getSearchContent.
                presenter.search();
                break;
        }
    }

    @Override
    public void initRv() {
        mAdapter = new PersonListAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setLayoutManager(manager);
        mRvContent.addOnItemTouchListener(mOnItemClickListener);
    }

    @Override
    public void initCardsRv() {
        mCardAdapter = new CardCheckAdapter(beanData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the card mode gets row dividers between items.
        mRvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvContent.setAdapter(mCardAdapter);
        mRvContent.setLayoutManager(manager);
        mRvContent.addOnItemTouchListener(mOnItemClickListener);
    }

    @Override
    public void goneLLSearch() {
        mLlSearchHint.setVisibility(View.GONE);
    }

    @Override
    public void setTvText(String s) {
        mTvContent.setText(s);
    }

    @Override
    public void notifyView() {
        // Each adapter is notified only when its list held rows, so a new search starts from an
        // empty view and the adapter of the unused mode is not touched.
        if (beanList != null && beanList.size() > 0) {

            beanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (beanData != null && beanData.size() > 0) {
            beanData.clear();
            mCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void visibilityLLSearch() {
        mLlSearchHint.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean llSearchState() {
        // True when the hint row is hidden, for example after goneLLSearch or the clear button;
        // false after visibilityLLSearch.
        return (mLlSearchHint.getVisibility() == View.GONE);
    }

    @Override
    public String getSearchContent() {
        // The text is trimmed, so "  abc " becomes "abc" and an entry of only spaces becomes an
        // empty string.
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void notifyViewList(List<PersonListBean.DataBean.ItemsBean> items) {
        // Rows are appended, not replaced, so load-more pages accumulate; a fresh search needs
        // notifyView first.
        beanList.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyCardViewList(List<CardCheckBean.DataBean.ItemsBean> items) {
        beanData.addAll(items);
        mCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void canLoad(boolean loadFinished) {
        // True marks paging as finished so the footer stops offering more; the null check covers
        // calls that arrive after the views are unbound.
        if (srLayout != null) {
            srLayout.setLoadmoreFinished(loadFinished);
        }
    }

    @Override
    public void endLoad() {
        if (srLayout != null) {
            srLayout.finishLoadmore(true);
        }
    }

    @Override
    public void setHint(String s) {
        mEtContent.setHint(s);
    }

    @Override
    public void cardItemClick(int position, int type) {
        // position indexes beanData, so it must come from a click in card mode; "id" and "id2"
        // carry the item's id and polymorphic id, and type is passed through unchanged.
        Intent intent = new Intent(this, CardsCheckDetailsActivity.class);
        intent.putExtra("id", beanData.get(position).getId());
        intent.putExtra("id2", beanData.get(position).getPolymorphic_id());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void rvItemClick(int position) {
        // position indexes beanList, so this is valid only in person-list mode.
        Intent intent = new Intent(this, PersonActivity.class);
        intent.putExtra("id", beanList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void hintInput() {
        hideSoftInput(mTvContent);
    }

    @Override
    public void empty(int size) {
        if (srLayout != null) {
            // A size of 0, such as a search with no hits, hides the list and shows rl_nothing; any
            // positive size reverses that.
            srLayout.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            findViewById(R.id.rl_nothing).setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
