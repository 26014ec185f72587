/*
 * Renders the FAQ help screen from the view model's UI state as a loading screen, a server-error
 * screen or a scrolling list of FAQ sections. FaqScreen picks the branch. FaqSectionList lays the
 * sections out lazily, FaqSection draws each one as an outlined card with a title and
 * divider-separated entries, and Faq draws a single collapsible question with a markdown answer.
 * Each question holds its own expanded flag, saved across recreation; nothing is shared between
 * entries.
 */
package com.bradefen.presentation.features.help.faq.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradefen.R
import com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel
import faq2.Faq
import faq2.FaqSection
import markdown.MarkdownText
import app.ui.states.LoadingScreen
import app.ui.states.ServerNotAvailableErrorScreen
import ui.theme.DividerColor
import ui.theme.AppThemeValues
import ui.theme.Spacing
import ui.theme.textSecondary

@Composable
fun FaqScreen(
    modifier: Modifier = Modifier,
    uiState: FaqViewModel.UiState,
) {
    // Loading is matched by equality and the other two by type, so any other state renders
    // nothing at all.
    if (uiState == FaqViewModel.UiState.Loading) {
        LoadingScreen()
    } else if (uiState is FaqViewModel.UiState.Failure) {
        ServerNotAvailableErrorScreen()
    } else if (uiState is FaqViewModel.UiState.Success) {
        // Only the success branch receives the caller's modifier; the loading and error screens
        // ignore it.
        FaqSectionList(modifier = modifier, faqSections = uiState.faqSections)
    }
}

@Composable
private fun FaqSectionList(modifier: Modifier, faqSections: List<FaqSection>) {
    LazyColumn(
        modifier
            .fillMaxWidth()
            .background(color = AppThemeValues.colors.background)
            .padding(start = Spacing.spacingM, end = Spacing.spacingM),
    ) {

        // The index is used only to find the last item. Every section gets a spacer above it, and
        // the last one also gets one below. With 3 sections that makes 4 gaps of spacingL: one at
        // the top, two between cards and one at the bottom. An empty list renders nothing.
        itemsIndexed(faqSections) { index, section ->

            Spacer(
                modifier = Modifier
                    .height(Spacing.spacingL)
            )

            FaqSection(section = section)

            if (index == faqSections.lastIndex) {
                Spacer(
                    modifier = Modifier
                        .height(Spacing.spacingL)
                )
            }
        }
    }
}

@Composable
private fun FaqSection(section: FaqSection) {
    OutlinedCard(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, DividerColor),
    ) {
        // Cards have no bottom padding of their own, so the bottom edge comes from the last
        // entry's trailing spacer.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = section.title,
                modifier = Modifier.padding(start = Spacing.spacingL, top = Spacing.spacingL, end = Spacing.spacingL),
                style = AppThemeValues.types.titleT5,
            )
            // This gap separates the title from the first divider; with no faqs the card holds
            // just the title and this gap.
            Spacer(modifier = Modifier.height(Spacing.spacingL))

            // A divider goes above every entry, including the first, so there is none below the
            // last entry.
            section.faqs.forEach { faq: Faq ->

                HorizontalDivider(
                    modifier = Modifier
                        .padding(start = Spacing.spacingL, end = Spacing.spacingL),
                    thickness = 1.dp,
                    color = DividerColor,
                )

                Faq(faq = faq)
            }
        }
    }
}

@Composable
private fun Faq(faq: Faq) {
    // The question text is the key, so if a different question lands at this position its state
    // resets to collapsed instead of inheriting the old flag.
    var expanded by rememberSaveable(faq.question) { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The click area covers the question row and its trailing spacer but not the answer, so
        // tapping the answer text does not collapse it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    expanded = !expanded
                },
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.spacingL, top = Spacing.spacingL, end = Spacing.spacingL),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight makes the question fill the width left over after the icon, so long
                // questions wrap while the icon stays at the end.
                Text(
                    text = faq.question,
                    modifier = Modifier.weight(1f),
                    style = AppThemeValues.types.bodyP1,
                )
                Spacer(
                    modifier = Modifier.width(Spacing.spacingS),
                )
                // Top alignment overrides the row's centering, so the arrow stays level with the
                // first line of a wrapped question.
                Box(
                    modifier = Modifier.align(Alignment.Top),
                ) {
                    val icon = if (expanded) {
                        painterResource(R.drawable.round_arrow_drop_up_24)
                    } else {
                        painterResource(R.drawable.round_arrow_drop_down_24)
                    }

                    Icon(
                        painter = icon,
                        contentDescription = null,
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .height(Spacing.spacingL),
            )
        }
        // Expand and collapse both animate over 300 ms, and the answer stays composed until the
        // collapse finishes.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                animationSpec = tween(300),
            ),
            exit = shrinkVertically(
                animationSpec = tween(300),
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.spacingL, end = Spacing.spacingL)
            ) {
                MarkdownText(
                    faq.answer,
                    color = textSecondary,
                    style = AppThemeValues.types.bodyP1Medium,
                    isTextSelectable = false,
                )
                // Because this spacer sits inside the animated block, the gap below the answer
                // exists only while it is expanded.
                Spacer(
                    modifier = Modifier
                        .height(Spacing.spacingL),
                )
            }
        }
    }
}
