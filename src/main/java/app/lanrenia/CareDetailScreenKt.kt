/*
 * Draws a scrolling care-detail page: one outlined white card holding a header image, intro text,
 * a pill-shaped banner, and labeled values taken from the given VelvenorCareDetailsUiState. The
 * composable holds no state of its own besides the scroll position, so each recomposition reflects
 * the current uiState fields. Field order is fixed: expiration date, a divider, system name and
 * address, then serial number and chassis id.
 */
package app.lanrenia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.catalog.LabeledData
import app.ui.catalog.LabeledDataWithCopy
import com.bradefen.R
import com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsUiState
import ui.theme.AppThemeValues
import theme.ComponentSizes
import theme.Dimensions
import theme.bannerColor
import theme.outlineColor

/**
 * Reads only expirationDate, systemName, address, serialNumber and chassisId from uiState; other
 * fields have no effect on this screen.
 */
@Composable
fun CareDetailScreen(
  modifier: Modifier = Modifier,
  uiState: VelvenorCareDetailsUiState
) {
  // Scrolling is applied before the background, so content taller than the screen scrolls while
  // the background fills the scrolled area.
  Column(
    modifier = modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .background(AppThemeValues.colors.background)
  ) {
    // Padding comes before fillMaxSize, so the card is inset by outerPadding on every side rather
    // than touching the column edges.
    OutlinedCard(
      modifier = Modifier
        .then(Modifier.padding(Dimensions.outerPadding))
        .fillMaxSize(),
      border = BorderStroke(1.dp, outlineColor)
    ) {
      // The background is drawn before the padding, so the white fills the inner padding area too.
      Column(
        modifier = Modifier
          .background(Color.White)
          .padding(Dimensions.innerPadding)
      ) {
        // With a null contentDescription, accessibility services skip the image; Crop fills the
        // full width and trims overflow.
        Image(
          painter = painterResource(R.drawable.care_detail_header_image),
          contentDescription = null,
          modifier = Modifier.fillMaxWidth(),
          contentScale = ContentScale.Crop
        )
        Text(
          text = stringResource(R.string.care_detail_intro_text),
          modifier = Modifier.padding(top = Dimensions.sectionSpacing)
        )
        // Rounded banner with an icon and a highlighted text
        Row(
          modifier = Modifier
            .padding(top = Dimensions.sectionSpacing)
            .fillMaxWidth()
            .clip(CircleShape)
            .height(ComponentSizes.bannerHeight)
            .background(bannerColor),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The white tint matches the banner text so both stand out against bannerColor; the
          // parent Row clips before its background, giving the banner rounded ends.
          Icon(
            painter = painterResource(R.drawable.care_detail_banner_icon),
            contentDescription = "",
            modifier = Modifier.padding(end = Dimensions.iconSpacing),
            tint = Color.White
          )
          // copy keeps the theme's bodyP1Medium settings and overrides only the color.
          Text(
            text = stringResource(R.string.care_detail_banner_text),
            style = AppThemeValues.types.bodyP1Medium.copy(color = Color.White)
          )
        }
        // The first field uses sectionSpacing above it to separate it from the banner, while the
        // later fields use the tighter innerPadding.
        LabeledData(
          stringResource(R.string.care_detail_overview_label),
          uiState.expirationDate,
          Modifier.padding(top = Dimensions.sectionSpacing)
        )
        // The divider splits the expiration date from the system detail fields below it.
        HorizontalDivider(
          modifier = Modifier.padding(top = Dimensions.sectionSpacing),
          thickness = 1.dp,
          color = outlineColor
        )
        LabeledData(
          stringResource(R.string.care_detail_main_info_label),
          uiState.systemName,
          Modifier.padding(top = Dimensions.innerPadding)
        )
        LabeledData(
          stringResource(R.string.care_detail_extra_info_label),
          uiState.address,
          Modifier.padding(top = Dimensions.innerPadding)
        )
        // The serial number and chassis id use LabeledDataWithCopy instead of LabeledData, unlike
        // the fields above them.
        LabeledDataWithCopy(
          stringResource(R.string.care_detail_main_entry_label),
          uiState.serialNumber,
          Modifier.padding(top = Dimensions.innerPadding)
        )
        LabeledDataWithCopy(
          stringResource(R.string.care_detail_extra_entry_label),
          uiState.chassisId,
          Modifier.padding(top = Dimensions.innerPadding)
        )
      }
    }
  }
}
