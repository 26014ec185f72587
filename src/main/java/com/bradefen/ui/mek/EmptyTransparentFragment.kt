/*
 * Fragment whose only behavior is inflating fragment_empty_transparent as its view.
 */
package com.bradefen.ui.mek

import androidx.fragment.app.Fragment
import com.bradefen.R

class EmptyTransparentFragment : Fragment(R.layout.fragment_empty_transparent)
