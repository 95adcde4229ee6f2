package top.talrator.ibase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import top.talrator.irecyclerview.IRecyclerView;

/**
 * Base of the common list layout: the list and the stub shown when it is empty.
 */
public abstract class ListFragmentView extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recyclerView;

    @NonNull
    public final ViewStubProxy emptyStub;

    protected ListFragmentView(DataBindingComponent bindingComponent, View root, int localFieldCount, IRecyclerView recyclerView, ViewStubProxy emptyStub) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyStub = emptyStub;
    }
}
