/*
 * Provides data-binding adapters and a few plain helpers that push bound values into Android
 * views: visibility and alpha, enabled state, text and colors, input filters and watchers,
 * RecyclerView decorations, snapping and focus, Material component styling and animated progress.
 * The binding framework calls each adapter with the view and the new value whenever that value
 * changes, so every call must cope with being repeated. Some adapters clear earlier decorations or
 * the fling listener before installing new ones. setupSlideList builds on setItemDecorations and
 * attachSnapHelper, and setTextSelected delegates to setTextColorState.
 */
@file:JvmName("ViewBindingsKt")

package app.binding.adapters

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import com.bradefen.R
import com.bradefen.ui.documents.details.DocumentsBaseViewModel

import app.ui.binding.DetailItemBinding
import app.energy.localizeDecimalSeparator
import app.adapters.PageIndicatorDecoration
import app.adapters.SpacingItemDecoration
import app.measurement.Measurement
import app.pdf.PdfPagesAdapter
import filters.DecimalInputFilter
import app.units.CarbonUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import resources.ResourceProvider
import viewmodels.RadioButtonViewModel

import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@BindingAdapter("disableIfLoading")
fun setViewEnabled(view: View, isEnabled: Int) {
    // The view is enabled only when the bound value is exactly 0; any other value, such as 1 or
    // -1, disables it.
    view.isEnabled = isEnabled == 0
}

@BindingAdapter("visibilityToggle")
fun setVisibilityToggle(view: View, isVisible: Boolean) {
    // INVISIBLE keeps the view's layout space, so siblings do not shift when it toggles.
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("goneUnlessTrue")
fun setVisibleOrGone(view: View, isVisible: Boolean) {
    // GONE removes the view from layout, so surrounding views close the gap.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisibleUnlessTrue")
fun setVisibleOrInvisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("goneUnlessNull")
fun setVisibleIfPositive(view: View, isVisible: Int) {
    // Only strictly positive values show the view; 0 and negatives collapse it with GONE.
    view.visibility = if (isVisible > 0) View.VISIBLE else View.GONE
}

@BindingAdapter("animateVisibilityInt")
fun animateVisibilityFromInt(view: View, isVisible: Int) {
    // Showing runs only for a view that is currently INVISIBLE, so GONE or already visible views
    // are untouched; the start action makes it visible before it fades up from the alpha 0 left by
    // the hide branch.
    if (isVisible > 0 && view.visibility == View.INVISIBLE) {
        view.animate().run {
            withStartAction { view.visibility = View.VISIBLE }
            alpha(1f)
            setDuration(300)
            start()
        }
    } else if (isVisible == 0 && view.visibility == View.VISIBLE) {
        // Fades out, collapses vertically and slides down by the view's own height over 300 ms, so
        // a 48 px view moves 48 px down.
        view.animate().run {
            alpha(0f)
                .setDuration(300)
                .scaleY(0f)
                .translationY(view.height.toFloat())
                .withEndAction {
                    // Scale and translation are reset once hidden so the next show only has to
                    // fade alpha back from 0.
                    view.scaleY = 1f
                    view.translationY = 0f
                    view.visibility = View.INVISIBLE
                }
                .start()
        }
    }
}

/**
 * Not a binding adapter, so it is called from code; unlike animateVisibilityFromInt it animates on
 * every call without checking the current visibility.
 */
fun animateVisibility(view: View, isVisible: Boolean) {
    if (isVisible) {
        // Start from 0 scale and 0 alpha
        view.alpha = 0f
        view.scaleX = 0f
        view.scaleY = 0f
        view.visibility = View.VISIBLE

        view.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .withStartAction {
                // The pivot is read in the start action, after layout, so the view grows from its
                // top centre; a 200 px wide view pivots at (100, 0).
                view.pivotX = view.width / 2f
                view.pivotY = 0f
            }
            .start()
    } else {
        // Scale down and fade out
        view.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(300)
            .withEndAction { view.visibility = View.GONE }
            .withStartAction {
                // Same top-centre pivot, so the view shrinks up into its top edge before the end
                // action sets GONE.
                view.pivotX = view.width / 2f
                view.pivotY = 0f
            }
            .start()
    }
}

@BindingAdapter("selectTabNumber")
fun TabLayout.selectTab(lastSelectedPosition: Int) {
    // -1 stands for no selection and is ignored; an out-of-range index gives a null tab and
    // nothing is selected.
    if (lastSelectedPosition != -1) getTabAt(lastSelectedPosition)?.select()
}

@BindingAdapter("setDecimalFilter")
fun EditText.setDecimalFilter(decimalPlaces: Int) {
    // Assigning a new array replaces every filter already on the field, including any set in XML.
    filters = arrayOf(DecimalInputFilter(decimalPlaces))
}

@BindingAdapter("setOnKeyListener")
fun View.setKeyListener(onKeyListener: View.OnKeyListener) {
    setOnKeyListener(onKeyListener)
}

@BindingAdapter("focusItemIfFilled")
fun RecyclerView.focusNextEditableItem(focus: Boolean) {
    // Acts only when the flag is true; the focused row is searched among attached children, so if
    // none has focus the position is -1 and the call returns early.
    if (focus) {
        // Get the currently focused item's position
        val currentFocusedPosition = this.children.firstOrNull { it.hasFocus() }?.let { getChildAdapterPosition(it) } ?: -1

        // Prevent errors if the RecyclerView is empty
        if (this.adapter?.itemCount == 0 || currentFocusedPosition < 0) return

        // If this is the last item, close the keyboard
        if (this.adapter?.itemCount == currentFocusedPosition + 1) {
            // On the last row the keyboard is hidden only if that row holds the R.id.editText
            // field; with 5 items and focus at position 4 this runs, and the lookup below for
            // position 5 finds no holder.
            if (findViewHolderForAdapterPosition(currentFocusedPosition)?.itemView
                    ?.findViewById<TextInputEditText>(R.id.editText) != null
            ) {
                clearFocus()
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }

        // Get the next item's position
        val nextFocusedPosition = currentFocusedPosition + 1

        // Get the next item's EditText field by its ID
        val nextItem =
            this.findViewHolderForAdapterPosition(nextFocusedPosition)?.itemView?.findViewById<TextInputEditText>(
                R.id.editText
            )

        // If the next item is found, request focus and open the keyboard
        nextItem?.apply {
            // When the cursor is not showing, a click is also performed on the field so its click
            // handling runs too.
            requestFocus()
            if (!isCursorVisible) performClick()
        }
    }
}

@BindingAdapter("scrollToPosition")
fun RecyclerView.scrollLinearToPosition(position: Int) {
    // An empty adapter is skipped; a null adapter passes this check because null is not equal to
    // 0.
    if (this.adapter?.itemCount == 0) return

    val layoutManager = this.layoutManager
    if (layoutManager is LinearLayoutManager) {
        // Offset 0 aligns the target item's start edge with the list's start instead of scrolling
        // only until it is visible; other layout managers are ignored.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }
}

@BindingAdapter("alphaIfGroupEnabled")
fun setViewAlphaByEnabled(viewGroup: View, isEnabled: Boolean) {
    // Disabled groups are dimmed to 30% opacity; the enabled state itself is not changed.
    viewGroup.alpha = if (isEnabled) 1f else 0.3f
}

@BindingAdapter("alphaIfGroupEnabled")
fun setGroupAlphaByEnabled(viewGroup: ViewGroup, isEnabled: Boolean) {
    viewGroup.alpha = if (isEnabled) 1f else 0.3f
}

@BindingAdapter("alphaIfVisible")
fun setViewAlphaZeroByVisibility(view: View, isVisible: Boolean) {
    // Hidden content keeps its place in the layout and is drawn fully transparent.
    view.alpha = if (isVisible) 1f else 0f
}

@BindingAdapter("animateLayoutChanges")
fun ViewGroup.setLayoutAnimated(animate: Boolean?) {
    // Null and false both remove the transition, so later child changes happen without animation.
    layoutTransition = if (animate == true) LayoutTransition().apply {
        // Stops the transition from also animating the bounds of every ancestor.
        setAnimateParentHierarchy(false)
    } else null
}

@BindingAdapter("app:backgroundTint")
fun View.setBackgroundTint(colorValue: Int) {
    // colorValue is a resolved ARGB int, not a resource id, and the tint applies to every state.
    backgroundTintList = ColorStateList.valueOf(colorValue)
}

@BindingAdapter(value = ["android:text", "android:linkify"])
fun TextView.setLinkedText(content: SpannableString, enableAutoLink: Boolean) {
    // Linkify.ALL turns every supported link pattern in the text into clickable spans.
    if (enableAutoLink) {
        this.text = content
        Linkify.addLinks(this, Linkify.ALL)
    } else {
        // With linking off, the spannable is flattened to a plain string, dropping its spans, and
        // a zero mask adds no links.
        this.text = content.toString()
        Linkify.addLinks(this, 0)
    }
}

@BindingAdapter("setBidiText")
fun TextView.setBidiText(text: String) {
    // The string is parsed as HTML, so tags become styled spans; compact mode separates block
    // elements with single line breaks.
    setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
}

@BindingAdapter("setLocalizedDecimalWatcher")
fun TextInputEditText.setLocalizedDecimalWatcher(value: String?) {
    // The bound value is not read; binding only triggers installing the watcher.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val raw = s.toString()
            val localized = raw.localizeDecimalSeparator()
            // Text is rewritten only when localizing changes it, which keeps the rewrite from
            // triggering itself again.
            if (raw != localized) {
                // The watcher detaches while setting text so setText does not re-enter it, then
                // reattaches; the cursor moves to the end because setText resets the selection.
                removeTextChangedListener(this)
                setText(localized)
                setSelection(localized.length)
                addTextChangedListener(this)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

@BindingAdapter("app:errorText")
fun TextInputLayout.setErrorText(errorMsg: String?) {
    // Null or empty messages turn error mode off, which also removes the space reserved for the
    // error line.
    isErrorEnabled = !errorMsg.isNullOrEmpty()
    error = errorMsg
}

@BindingAdapter("imageResOrHide")
fun ImageView.setImageResourceOrHide(imageRes: Int?) {
    // Both null and 0 mean no image; the drawable is cleared and the view collapses.
    if (imageRes == null || imageRes == 0) {
        setImageDrawable(null)
        visibility = View.GONE
    } else {
        setImageResource(imageRes)
        visibility = View.VISIBLE
    }

}

@BindingAdapter("setProgressColor")
fun LinearProgressIndicator.setProgressColor(colorValue: Int) {
    setIndicatorColor(colorValue)
}

@BindingAdapter("itemDecoration")
fun RecyclerView.setItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
    // A null decoration leaves existing ones in place; otherwise all current decorations are
    // removed first so repeated binds do not stack copies.
    if (itemDecoration != null) {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
        addItemDecoration(itemDecoration)
    }
}

@BindingAdapter("itemDecorations")
fun RecyclerView.setItemDecorations(itemDecorations: List<RecyclerView.ItemDecoration>) {
    // Always clears, so an empty list leaves the list undecorated; decorations are added in list
    // order.
    while (this.itemDecorationCount > 0) {
        this.removeItemDecorationAt(0)
    }
    itemDecorations.forEach { decoration ->
        this.addItemDecoration(decoration)
    }
}

@BindingAdapter("radioItems")
fun RadioGroup.setRadioItems(items: List<RadioButtonViewModel>) {
    this.removeAllViews() // Clear existing radio buttons
    val inflater = LayoutInflater.from(context)
    for (item in items) {
        // Rows are inflated unattached and added explicitly, so children match items one to one in
        // order.
        val binding: DetailItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_radio_button, this, false)
        binding.setModel(item)
        this.addView(binding.root)
    }
}

@BindingAdapter("pages")
fun RecyclerView.setAdapterIfPresent(pdfAdapter: PdfPagesAdapter?) {
    // A null adapter leaves any adapter already set in place.
    pdfAdapter?.let { adapter = pdfAdapter }
}

@BindingAdapter("setProgress")
fun BaseProgressIndicator<*>.setProgressMeasurement(measurement: Measurement<CarbonUnit>?) {
    if (measurement != null) {
        // The value is rounded to the nearest int and animated, so 42.6 becomes 43; null resets
        // progress to 0 and hides the bar while keeping its space.
        setProgressCompat(measurement.value.roundToInt(), true)
        visibility = View.VISIBLE
    } else {
        progress = 0
        visibility = View.INVISIBLE
    }
}

@SuppressLint("CheckResult")
@BindingAdapter("animateProgress")
fun LinearProgressIndicator.setProgressAnimation(progressAnimation: Int) {
    // Progress is applied after 300 ms on the main thread; each bind starts its own timer, so
    // rapid rebinds apply their values in order after the delay.
    Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
        setProgressCompat(progressAnimation, true)
    }
}

@BindingAdapter("setRoundedCorners")
fun MaterialCardView.setShape(roundedCorners: DocumentsBaseViewModel.RoundedCornersMode) {
    // A fresh builder has zero-size corners, so any mode not handled below leaves all four corners
    // square.
    val shapeAppearanceModel = ShapeAppearanceModel.builder()
    when (roundedCorners) {
        DocumentsBaseViewModel.RoundedCornersMode.ALL -> {
            shapeAppearanceModel.setAllCornerSizes {
                context.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
            }
        }

        DocumentsBaseViewModel.RoundedCornersMode.TOP -> {
            val cornerRadius = this.context.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
            shapeAppearanceModel
                .setTopLeftCornerSize { cornerRadius }
                .setTopRightCornerSize { cornerRadius }
        }

        DocumentsBaseViewModel.RoundedCornersMode.BOTTOM -> {
            val cornerRadius = this.context.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
            shapeAppearanceModel
                .setBottomLeftCornerSize { cornerRadius }
                .setBottomRightCornerSize { cornerRadius }
        }

        else -> {}
    }

    // The built model replaces the card's whole shape, so corners from XML or a prior bind are not
    // kept.
    this.shapeAppearanceModel = shapeAppearanceModel.build()
}

@BindingAdapter("loadingIndicator")
fun MaterialButton.setLoadingIndicator(showProgress: Boolean?) {
    // Only an explicit true shows the spinner; null and false clear the icon.
    val indicator = if (showProgress == true) {
        CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(ContextCompat.getColor(context, R.color.onSurfaceHighEmphasis))
            start()
        }
    } else {
        null
    }
    icon = indicator

    // Repeatedly redraw when indicator progress is shown
    // to make sure it animates properly.
    icon?.callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        }
    }
}

@BindingAdapter("selectionBarOffset")
fun MaterialCardView.showOrHideSelectionBar(isVisible: Boolean) {
    // An INVISIBLE bar is first moved down by its height, then made visible and slid back to 0, so
    // it enters from below; ViewPropertyAnimator starts these on the next frame without start().
    if (isVisible && this.visibility == View.INVISIBLE) {
        this.animate()
            .translationY(height.toFloat())
            .withEndAction {
                visibility = View.VISIBLE
                this.animate().translationY(0f)
            }
    } else if (isVisible) {
        this.animate().translationY(0f)
    } else {
        // Hiding only slides the bar down by its height and leaves it VISIBLE.
        this.animate().translationY(height.toFloat())
    }
}

@BindingAdapter("snapper")
fun RecyclerView.attachSnapHelper(helper: SnapHelper?) {
    // attachToRecyclerView throws IllegalStateException if another fling listener is set, so the
    // old one is cleared first; a null helper leaves no snapping.
    onFlingListener = null
    helper?.attachToRecyclerView(this)
}

@BindingAdapter("setResource")
fun ImageView.setImageResourceOrTransparent(drawableRes: Int) {
    // A 0 id shows the transparent color resource, which clears any previous image.
    if (drawableRes == 0) {
        this.setImageResource(android.R.color.transparent)
    } else {
        this.setImageResource(drawableRes)
    }
}

@BindingAdapter("setBoldFirstTab")
fun TabLayout.setBoldFirstTab(boldFirstTab: Boolean) {
    if (boldFirstTab) {
        // Child 1 of the tab view is taken as the label; if it is missing or not a
        // MaterialTextView nothing changes, and false leaves the current typeface.
        val firstTab = getTabAt(0)?.view?.getChildAt(1)
        if (firstTab is MaterialTextView) {
            firstTab.setTypeface(
                ResourcesCompat.getFont(this.context, R.font.bold_font), Typeface.NORMAL
            )
        }
    }
}

@BindingAdapter("app:drawableTint")
fun ImageView.setImageTint(colorValue: Int) {
    // setColorFilter with a color uses SRC_ATOP, tinting every opaque pixel of the image.
    this.setColorFilter(colorValue)
}

@BindingAdapter("app:textColorValue")
fun setTextColorRes(view: TextView, colorId: Int) {
    // Unlike the backgroundTint adapter this expects a color resource id and resolves it through
    // the view's context.
    view.setTextColor(ContextCompat.getColor(view.context, colorId))
}

@BindingAdapter(value = ["app:greyedOut", "app:title"])
fun TextView.setTextSelected(isGreyedOut: Boolean, isTitle: Boolean) {
    // Always passes isSelected as true, so only the greyed-out and title flags pick the color.
    setTextColorState(this, true, isGreyedOut, isTitle)
}


/**
 * Sets the text color based on the selection state.
 * If the item is selected and not greyed out, the color is set to onSurface (or the primary color
 * for titles), otherwise to onSurfaceDisabled.
 */
fun setTextColorState(
    view: TextView,
    isSelected: Boolean,
    isGreyedOut: Boolean,
    isTitle: Boolean
) {
    // Greyed out wins over title: selected, greyed out and title together give onSurfaceDisabled.
    view.setTextColor(
        if (isSelected && !isGreyedOut)
            ContextCompat.getColorStateList(
                view.context,
                if (isTitle) R.color.primaryColor // If the item is selected and it is a title, use primary color
                else R.color.onSurface
            )
        else ContextCompat.getColorStateList(view.context, R.color.onSurfaceDisabled)
    )
}

@BindingAdapter(value = ["app:checked", "app:greyedOut"])
fun SwitchMaterial.setSwitchTint(isChecked: Boolean, isGreyedOut: Boolean){
    // Checked and active uses primaryLoadingColor, unchecked and active uses
    // switch_unchecked_color, and any greyed-out switch uses stroke_color whatever its checked
    // state.
    val color  = ContextCompat.getColorStateList(context,
        if(isChecked && !isGreyedOut)R.color.primaryLoadingColor
        else if(!isGreyedOut)R.color.switch_unchecked_color
        else R.color.stroke_color
    )
    if (color != null) {
        thumbTintList = color
        // The track reuses the thumb colors at alpha 120 of 255, about 47% opacity; a null lookup
        // leaves both tints unchanged.
        trackTintList = color.withAlpha(120)
    }
}

@BindingAdapter("setEndIconCheck")
fun TextInputLayout.setCheckMarkEndIcon(isCheckMarkVisible: Boolean) {
    if (isCheckMarkVisible) {
        endIconMode = TextInputLayout.END_ICON_CUSTOM
        endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkmark24)
        setEndIconTintList(ContextCompat.getColorStateList(context, R.color.successColor))
    } else {
        // The false branch switches to password-toggle mode but swaps in the cancel icon tinted
        // with the error color.
        endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_cancel_circle)
        setEndIconTintList(ContextCompat.getColorStateList(context, R.color.errorColor))
    }
}

@BindingAdapter("android:visibilityEditText", requireAll = false)
fun TextInputLayout.setEndIconVisibleForText(text: String) {
    // Shows the end icon only when there is text and the layout has focus at bind time.
    isEndIconVisible = text.isNotEmpty() && hasFocus()
}

@BindingAdapter(value = ["android:errorIfShown", "android:showError"])
fun TextInputLayout.setErrorIfShown(errorMsg: String?, showError: Boolean) {
    // The message shows only while showError is true; false with any message sets null and clears
    // the error.
    error = if(showError) errorMsg else null
}

@BindingAdapter("android:boldTextSelect")
fun TextView.setBoldText(isChecked: Boolean) {
    if (isChecked) {
        // A null typeface makes the framework use the default family in the given style, replacing
        // any custom font set earlier.
        setTypeface(null, Typeface.BOLD)
    } else {
        setTypeface(null, Typeface.NORMAL)
    }
}

fun TextView.setTextOrEmpty(stringRes: Int) {
    // A 0 id clears the text instead of looking up a missing resource.
    if (stringRes == 0) {
        text = ""
    } else {
        setText(stringRes)
    }
}

fun TextView.setTextOrDefault(text: String?) {
    if (text.isNullOrEmpty()) {
        // Null or empty messages fall back to the generic unknown-error string.
        setText(context.getString(R.string.an_unknown_error_occurred))
    } else {
        setText(text)
    }
}

fun TextView.setTextResOrHide(textRes: Int?) {
    // Null or 0 clears the text and collapses the view; any other id is shown and the view made
    // visible.
    if (textRes == null || textRes == 0) {
        setText("")
        visibility = View.GONE
    } else {
        setText(textRes)
        visibility = View.VISIBLE
    }
}

fun setEditorActionListener(
    editText: TextInputEditText,
    listener: (view: TextView, actionId: Int, event: KeyEvent?) -> Boolean
) {
    // The lambda's Boolean result tells the framework whether the editor action was handled.
    editText.setOnEditorActionListener { view, actionId, event -> listener(view, actionId, event) }
}

@BindingAdapter("setupSlideList", "hasMultipleSlides", requireAll = true)
fun RecyclerView.setupSlideList(
    resProvider: ResourceProvider,
    hasMultipleSlides: Boolean
) {
    // border serves as each item's left margin, the list's start padding and, with one slide, its
    // end padding.
    val border = resProvider.getDimensionPixelSize(R.dimen.border)
    val topPadding = resProvider.getDimensionPixelSize(R.dimen.space_8)
    // With several slides the end padding uses left_padding instead of border.
    val endPadding = if (hasMultipleSlides) {
        resProvider.getDimensionPixelSize(R.dimen.left_padding)
    } else {
        border
    }

    val decorations = mutableListOf<RecyclerView.ItemDecoration>()
    decorations += SpacingItemDecoration(
        leftMargin = border,
        orientation = SpacingItemDecoration.Orientation.HORIZONTAL
    )

    if (hasMultipleSlides) {
        decorations += PageIndicatorDecoration(
            resProvider = resProvider
        )
    }

    // Going through setItemDecorations clears old decorations so repeated binds do not stack them.
    setItemDecorations(decorations.toList())
    // A new PagerSnapHelper is made on each bind; attachSnapHelper clears the old fling listener
    // first so attaching does not throw.
    attachSnapHelper(PagerSnapHelper())

    // With border 16, space_8 8 and left_padding 32 the padding becomes (16, 8, 32, 8).
    setPadding(border, topPadding, endPadding, topPadding)
}

@BindingAdapter("android:underline")
fun TextView.setUnderline(underlineText: Boolean) {
    paintFlags = if(underlineText) {
        // OR sets only the underline bit and AND with its inverse clears only that bit, leaving
        // other paint flags untouched.
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

@SuppressLint("SetJavaScriptEnabled")
@BindingAdapter("setWebViewClient")
fun WebView.setupWebView(
    webViewClient: WebViewClient
) {
    // JavaScript is switched on together with installing the supplied client, which then receives
    // the page's loading callbacks.
    settings.javaScriptEnabled = true
    this.webViewClient = webViewClient
}
