/*
 * Hosts a data-bound layout for a BaseViewModel. The layout comes from the required layoutId
 * attribute and is inflated into this frame the first time a view model is set. Later view models
 * are handed to that same binding. Setting the view model to null unbinds and removes the content,
 * so the next non-null one inflates afresh.
 */
package com.bradefen.ui.commonViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.ka.jamit.arch.base.BaseViewModel
import app.energy.setViewModel
import com.bradefen.R

/**
 * This view is a container for the rendered BaseViewModel.
 */
class BaseViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    private var binding: ViewDataBinding? = null
    private var layoutId: Int = 0

    var viewModel: BaseViewModel? = null
        set(value) {
            field = value
            updateBinding()
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseViewContainer,
                defStyleAttr,
                defStyleRes
            )
        // getResourceIdOrThrow throws when the attribute is absent, so every use of this view must
        // set layoutId.
        layoutId = typedArray.getResourceIdOrThrow(R.styleable.BaseViewContainer_layoutId)

        typedArray.recycle()

        if (isInEditMode) {
            // The layout preview gets the plain layout without a binding, since no view model
            // exists there.
            inflater.inflate(layoutId, this, true)
        }
    }

    private fun updateBinding() {
        val v = viewModel
        val b = binding
        if (v != null) {
            // Check if a binding has already been inflated and is therefore stored in the 'binding' field.
            if (b != null) {
                // No need to inflate a new ViewDataBinding as there is already one.
                b.setViewModel(v)
            } else {
                // With attachToParent set to true, the inflated root becomes a child of this
                // frame.
                binding = DataBindingUtil.inflate(
                    inflater,
                    layoutId,
                    this,
                    true
                )

                binding!!.setViewModel(v)
            }
        } else {
            b?.unbind()
            removeAllViews()
            binding = null
        }
    }
}
