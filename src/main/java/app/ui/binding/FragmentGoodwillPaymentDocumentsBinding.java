/*
 * Drives the goodwill-payment document list from six view model observables registered in slots 0
 * to 5. A change to any of them leads to a new bind, which recomputes every visibility from
 * scratch. The swipe layout is the root view itself; its refresh gesture and the retry button both
 * call refresh, the more button appends the next page, and the calculator button opens the
 * calculator. The list adapter and its divider are installed only when the view model supplies a
 * different adapter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewBindingsKt;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsViewModel;

/**
 * Binding of the goodwill-payment documents: the shown documents and the control for the rest, the
 * pull to refresh, the loading, empty and error states with the retry, and the calculator link.
 */
public class FragmentGoodwillPaymentDocumentsBinding extends ViewModelBinding<GoodwillPaymentDocumentsViewModel> {

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView documentList;
    public final android.widget.Button moreButton;
    public final android.widget.TextView emptyMessage;
    public final android.widget.TextView errorMessage;
    public final android.widget.Button retryButton;
    public final android.widget.ProgressBar progress;
    public final android.widget.Button calculatorButton;

    public FragmentGoodwillPaymentDocumentsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6, BR.viewModel);
        // The layout's root must be a SwipeRefreshLayout; any other root makes this cast throw
        // when the binding is created.
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root;
        this.documentList = root.findViewById(R.id.goodwill_payment_documents_list);
        this.moreButton = root.findViewById(R.id.goodwill_payment_documents_more);
        this.emptyMessage = root.findViewById(R.id.goodwill_payment_documents_empty);
        this.errorMessage = root.findViewById(R.id.goodwill_payment_documents_error_message);
        this.retryButton = root.findViewById(R.id.goodwill_payment_documents_retry);
        this.progress = root.findViewById(R.id.goodwill_payment_documents_progress);
        this.calculatorButton = root.findViewById(R.id.goodwill_payment_documents_calculator);
        setRootTag(root);
    }

    @Override
    protected void bind(GoodwillPaymentDocumentsViewModel vm) {
        updateRegistration(0, vm.isLoading());
        updateRegistration(1, vm.getRefreshing());
        updateRegistration(2, vm.getHasLoadingError());
        updateRegistration(3, vm.getLoadingState());
        updateRegistration(4, vm.getMoreAvailableState());
        updateRegistration(5, vm.getErrorMessage());
        if (documentList.getAdapter() != vm.getItemEvents()) {
            documentList.setAdapter(vm.getItemEvents());
            // The divider is set only together with a new adapter, so it follows the adapter
            // rather than each bind.
            ViewBindingsKt.setItemDecoration(documentList, vm.getDividerDecoration());
        }
        // Reading the two flags once means the progress, empty, error and retry decisions below
        // all use the same values within one pass.
        boolean loading = vm.isLoading().get();
        boolean error = vm.getHasLoadingError().get();
        refreshLayout.setRefreshing(vm.getRefreshing().get());
        refreshLayout.setOnRefreshListener(vm::refresh);
        ViewBindingsKt.setVisibleOrGone(progress, loading);
        // The empty message needs the loading state flag set with no load running and no error.
        // For example, loadingState true, loading false and error false shows it; if a refresh
        // then sets loading to true, the message hides until the load ends.
        ViewBindingsKt.setVisibleOrGone(emptyMessage, vm.getLoadingState().get() && !loading && !error);
        ViewBindingsKt.setVisibleOrGone(moreButton, vm.getMoreAvailableState().get());
        // The error text and its retry button share one flag, so they always appear and disappear
        // together.
        ViewBindingsKt.setVisibleOrGone(errorMessage, error);
        ViewBindingsKt.setVisibleOrGone(retryButton, error);
        errorMessage.setText(vm.getErrorMessage().get());
        moreButton.setOnClickListener(v -> vm.appendPage());
        retryButton.setOnClickListener(v -> vm.refresh());
        calculatorButton.setOnClickListener(v -> vm.openCalculator());
    }
}
