/*
 * Binds one question row: the title text view shows the bound question's problemName, and a click
 * on the root layout hands that question to the presenter. The constructor pulls the views out of
 * mapBindings and then calls invalidateAll to schedule a first full pass. Setters and bean change
 * events OR bits into mDirtyFlags under the instance lock. executeBindings takes and clears those
 * bits in one locked step and applies only the parts they mark. Both the presenter and the
 * question are read again when a click happens, so a click sees the latest setter values even
 * before a rebind has run.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import top.talrator.utils.BindingAdapters;

public class QuestionItemBinding extends BaseQuestionBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public QuestionItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 sizes the bindings array: slot 0 is the root RelativeLayout, slot 1 the
        // title TextView and slot 2 the divider, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observable, the question bean, is
        // registered, in slot 0 by setQuestion.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // This must come after the fields above are assigned, because the rebind it requests reads
        // rootLayout, divider, title and clickCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is tested alone for the fixed view setup and
                // inside mask 0x5 for the title text, so this one bit redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setQuestion((com.dallera.common.bean.CommonQuestionBean) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.HelpPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable com.dallera.common.bean.CommonQuestionBean Question) {
        // Registering the bean in slot 0 before storing it means later changes to it come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.HelpPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new presenter changes no
            // view; onPositionClick reads mPresenter when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((com.dallera.common.bean.CommonQuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanChanged(com.dallera.common.bean.CommonQuestionBean Bean, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the title dirty; any other property change returns false and
            // schedules no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared in one locked step, so a setter running during
            // this pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.common.bean.CommonQuestionBean question = mQuestion;
        java.lang.String questionProblemName = null;
        com.dallera.lzh.presenter.HelpPresenter presenter = mPresenter;

        // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the name is
        // read. After setQuestion alone they are 0x1, and 0x1 & 0x5 = 0x1, so it is read too.
        if ((dirtyFlags & 0x5L) != 0) {



                if (question != null) {
                    // read Question.problemName
                    questionProblemName = question.problemName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This block runs only on a full rebind: the listener, heights and side paddings are
            // fixed values that depend on no variable.
            BindingAdapters.setClickListener(this.rootLayout, clickCallback);
            BindingAdapters.setHeight(this.divider, 1);
            BindingAdapters.setHeight(this.title, 100);
            BindingAdapters.setPaddingLeft(this.title, 32);
            BindingAdapters.setPaddingRight(this.title, 32);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, questionProblemName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // question
        com.dallera.common.bean.CommonQuestionBean question = mQuestion;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.dallera.lzh.presenter.HelpPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The question may be null here and is passed as is; with no presenter the click does
            // nothing.
            presenter.openQuestion(question);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
