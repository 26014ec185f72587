package com.bradefen.ui.commonViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingViewModel
import app.energy.setViewModel
import com.bradefen.R

/**
 * This view is a container for the rendered [BaseBindingViewModel].
 */
class BaseItemViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    private var binding: ViewDataBinding? = null
    /**
     * Null when the XML gives no layout; the view model's own type is then used as the layout.
     */
    private var layoutId: Int? = null

    var viewModel: BaseBindingViewModel? = null
        set(value) {
            field = value
            updateBinding()
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseItemViewContainer,
                defStyleAttr,
                defStyleRes
            )
        if (typedArray.hasValue(R.styleable.BaseItemViewContainer_layoutId)) {
            layoutId = typedArray.getResourceIdOrThrow(R.styleable.BaseItemViewContainer_layoutId)
        }
        typedArray.recycle()

        // Only the layout preview inflates here; at runtime nothing is inflated until a view model
        // is set.
        if (isInEditMode) {
            layoutId?.let { inflater.inflate(it, this, true) }
        }
    }

    private fun updateBinding() {
        val v = viewModel
        val b = binding
        // A later view model reuses the existing binding, so the first inflated layout stays even
        // if the new model's type differs.
        if (v != null) {
            // Check if a binding has already been inflated and is therefore stored in the 'binding' field.
            if (b != null) {
                // No need to inflate a new ViewDataBinding as there is already one.
                b.setViewModel(v)
            } else {
                // Prefer the layout id set via xml, otherwise use the layout of the view model.
                val layoutId = layoutId ?: v.type

                binding = DataBindingUtil.inflate(
                    inflater,
                    layoutId,
                    this,
                    true
                )

                binding!!.setViewModel(v)
            }
        } else {
            // Setting null drops the binding and all child views, so the next non-null view model
            // inflates afresh.
            b?.unbind()
            removeAllViews()
            binding = null
        }
    }
}
