package com.talrelin.fastandroiddev.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.model.ListDataModel;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev3.R;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Older list screen: the layout getLayoutId() holds an IRecyclerView with the id recyclerView;
 * loadData() sends the request for page pageNo (from 1) answering to httpListener, whose body is
 * read as getModelClass(), handed to onSuccess and, for a ListDataModel, then adds its rows to dataList.
 */
public abstract class BaseListActivity<T> extends AppCompatActivity {
    public Activity context;
    public IRecyclerView recyclerView;
    public final List<T> dataList = new ArrayList<>();
    public CommonAdapter<T> listAdapter;
    public int pageNo = 1;
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public boolean loadOnStart = true;

    public final ResponseCallback httpListener = new ResponseCallback() {
        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(String body, String url) {
            if (isFinishing()) {
                return;
            }
            Object model = new Gson().fromJson(body, getModelClass());
            List<T> page = model instanceof ListDataModel ? ((ListDataModel<T>) model).getData() : null;
            if (pageNo == 1) {
                dataList.clear();
            }
            // the page's hook may add rows of its own to the answer before they are listed
            BaseListActivity.this.onSuccess(model, url);
            if (page != null) {
                dataList.addAll(page);
            }
            recyclerView.onPageLoaded(page);
        }

        @Override
        public void onFailure(int code, String message, String url) {
            if (!isFinishing()) {
                recyclerView.onLoadComplete(pageNo == 1, true, false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (!initData()) {
            finish();
            return;
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        recyclerView = (IRecyclerView) findViewById(R.id.recyclerView);
        listAdapter = buildAdapter(this, dataList);
        recyclerView.setAdapter(listAdapter);
        recyclerView.dataListener = new IRecyclerView.DataListener(recyclerView) {
            @Override
            public void requestPage(int page) {
                pageNo = page;
                if (!checkLogin() || !loadData()) {
                    onFailed();
                }
            }
        };
        initView();
        afterInit();
        recyclerView.setCanRefresh(refreshEnabled);
        recyclerView.setLoadMoreEnabled(loadMoreEnabled);
        if (loadOnStart) {
            recyclerView.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doResume();
    }

    /** By default a title bar (label, right) over the list. */
    public int getLayoutId() {
        return R.layout.activity_list_title;
    }

    public abstract Class getModelClass();

    public abstract CommonAdapter<T> buildAdapter(Context context, List<T> list);

    /** Sends the request for page pageNo; false when none was sent. */
    public abstract boolean loadData();

    /** Reads the intent; false closes the page. */
    public boolean initData() {
        return true;
    }

    public void initView() {
    }

    public void afterInit() {
    }

    public void doResume() {
    }

    public void onSuccess(Object data, String msg) {
    }

    public Object getHttpTag() {
        return this;
    }

    public void notifyItem(int position) {
        listAdapter.notifyItemChanged(position);
    }

    public void scrollTo(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void openActivity(Class<? extends Activity> page) {
        startActivity(new Intent(this, page));
    }

    public void goBack() {
        finish();
    }

    /** Posts delayed work on the main thread. */
    public final Handler handler = new Handler();

    /** The layout's emptyView, shown by the subclass when a search finds nothing. */
    public View emptyView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        emptyView = findViewById(R.id.emptyView);
    }

    /** Whether the user may go on (asked before each page is loaded); a page that needs a login overrides it. */
    public boolean checkLogin() {
        return true;
    }
}
