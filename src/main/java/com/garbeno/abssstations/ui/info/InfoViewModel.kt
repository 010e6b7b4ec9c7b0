/*
 * Converts the app-wide state stream into the info screen's UI state. Whenever the state changes,
 * the current radio is mapped into an ordered list of presenters, and a background colour is
 * chosen from the radio with a fallback to config defaults. The order is: wallpaper image, info
 * text, contacts sorted by type, then footer. The resulting flow is shared as a StateFlow in the
 * view model scope.
 */
package com.garbeno.abssstations.ui.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbeno.abssstations.component.BasePresenter
import com.garbeno.abssstations.extensions.textFromHtml
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.ui.component.InfoContactPresenter
import com.garbeno.abssstations.ui.component.InfoImagePresenter
import com.garbeno.abssstations.ui.component.InfoTextViewPresenter
import com.garbeno.abssstations.utils.AppConfigDefaults
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.abssstations.utils.Utils
import com.garbeno.domain.model.ContactType
import com.garbeno.domain.model.Radio
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class InfoViewModel(
    private val appConfigs: AppConfigDefaults,
    stateManager: AppStateManager
) : ViewModel() {



  /**
   * mapLatest cancels an unfinished mapping when a newer state arrives. WhileSubscribed(5000)
   * keeps collecting for 5 seconds after the last subscriber leaves, so a quick rotation does not
   * restart the upstream flow.
   */
  val infoUiState: StateFlow<InfoUiState> =
      stateManager.state.mapLatest { appState ->
        val radio = appState.radio
        if (radio != null) {
          InfoUiState(
            mapRadioToPresenters(radio),
              Utils.getBackgroundColor(radio.firstColor, appConfigs.firstColor))
        } else {
          // With no radio the screen shows no items, only the configured first colour.
          InfoUiState(emptyList(), appConfigs.firstColor)
        }
      }.stateIn(
          scope = viewModelScope,
          started = SharingStarted.WhileSubscribed(5000),
          initialValue = InfoUiState(backgroundColor = appConfigs.firstColor)
      )

  /**
   * The order of the add calls below is the order in which the items are displayed.
   */
  private fun mapRadioToPresenters(radio: Radio?): List<BasePresenter> {
    val items = mutableListOf<BasePresenter>()
    // An image item is added only when wallpaperUrl is non-null; appConfigs.wallpaper is passed to
    // DownloadableImage along with it.
    radio?.wallpaperUrl?.let {
      items.add(
          InfoImagePresenter(
              image = DownloadableImage(it, appConfigs.wallpaper),
              color = Utils.getBackgroundColor(radio?.secondColor,appConfigs.secondColor)))
    }

    radio?.info?.let { items.add(InfoTextViewPresenter(it.textFromHtml(), false)) }

    // Contacts with a null value are skipped. WEB and any other unmatched types add no item here.
    radio?.contacts?.sortedBy { it.type }?.forEach {
      when (it.type) {
        ContactType.PHONE, ContactType.EMAIL, ContactType.WHATSAPP ->
            it.value?.let { value ->
              items.add(InfoContactPresenter(it.type,value)) }

        // INFO_WEB values become text items flagged true, and unlike info and footer they are
        // passed without textFromHtml.
        ContactType.INFO_WEB ->
            it.value?.let { value ->
            items.add(InfoTextViewPresenter(value, true)) }
        else -> {}
      }
    }
    // "%1s" is replaced before HTML conversion, so a footer "v%1s" with appVersion "2.0" becomes
    // "v2.0".
    radio?.footer?.let { items.add(InfoTextViewPresenter(it.replace("%1s", appConfigs.appVersion).textFromHtml(), true)) }

    return items
  }
}
