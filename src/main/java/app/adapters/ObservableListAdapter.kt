/*
 * Shows a LinkedList of binding view models, each through a data-binding layout whose resource id
 * is the item's type, used both as the view type and as the layout to inflate. Each mutator
 * changes the list and then sends the matching notify call, while clearItems and replaceItems fall
 * back to a full refresh. Binding a row starts its view model's disposables and recycling the row
 * disposes them, so each row's subscriptions run only while it is bound.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingViewModel
import com.bradefen.BR
import java.util.LinkedList

open class ObservableListAdapter<T : BaseBindingViewModel>(
        diffCallback: DiffUtil.ItemCallback<T>? = null
) : RecyclerView.Adapter<ObservableListAdapter.ViewHolder>() {

    var items: LinkedList<T> = LinkedList()
        private set

    private var onBindFinished: () -> Unit = {}

    private var differ: AsyncListDiffer<T>? = null

    /**
     * The holder remembers the view model it last bound so that onViewRecycled can dispose exactly
     * that one.
     */
    open class ViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        var boundViewModel: BaseBindingViewModel? = null
            private set

        fun bind(viewModel: BaseBindingViewModel) {
            boundViewModel = viewModel
            binding.setVariable(BR.viewModel, viewModel)
            // Applying the bindings at once gives the row its current values before layout, not on
            // a later frame.
            binding.executePendingBindings()
        }
    }

    fun add(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun insert(item: T, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun addAllCollection(newItems: Collection<T>) {
        // The range starts at the old size: with 4 items and 3 new ones, the notification covers
        // start 4 with count 3.
        val sizeMoved = itemCount
        items.addAll(newItems)
        notifyItemRangeInserted(sizeMoved, newItems.size)
    }

    fun addAllItems(vararg newItems: T) {
        addAllCollection(newItems.toList())
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position.toLong()
    }

    val itemList: LinkedList<T>
        get() = items

    val allItems: List<T>
        get() = items

    override fun getItemViewType(position: Int): Int {
        // Positions past the end map to view type 0 instead of throwing.
        return if (position < items.size) items[position].type else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[holder.bindingAdapterPosition]
        holder.bind(item)

        // Disposables start only for a valid position; onViewRecycled disposes those of the view
        // model the row holds.
        if (itemCount > holder.bindingAdapterPosition && holder.bindingAdapterPosition >= 0) {
            items[holder.bindingAdapterPosition].initDisposables()
        }

        // The callback runs whenever the final position is bound, which can happen more than once
        // as rows scroll back into view.
        if (position == itemCount - 1) { // last item was bound
            onBindFinished()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is passed as the layout resource; `!!` throws if that layout yields no
        // data binding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), viewType, parent, false)!!
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.boundViewModel?.disposeAll()
        super.onViewRecycled(holder)
    }

    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: Collection<T>) {
        // The items are copied into a new list, so later changes to the passed collection don't
        // reach the adapter, and lists taken earlier through itemList still refer to the old one.
        items = LinkedList(newItems)
        notifyDataSetChanged()
    }
}
