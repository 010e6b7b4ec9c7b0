/*
 * Supplies fixed sample content for Compose previews of the three info item types. Each property
 * is a composable lambda that builds one presenter from hard-coded values and renders it with the
 * matching item composable. The contact and text samples get a blue background modifier. The image
 * sample uses an empty URL with a bundled drawable, and its colour is derived from a hex string
 * with the app's second colour resource as fallback.
 */
package com.garbeno.abssstations.ui.info

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.component.InfoContactPresenter
import com.garbeno.abssstations.ui.component.InfoImagePresenter
import com.garbeno.abssstations.ui.component.InfoTextViewPresenter
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.abssstations.utils.Utils
import com.garbeno.domain.model.ContactType

internal object InfoPreviewData {
  /**
   * Passes an empty URL, so the preview relies on the local drawable given alongside it.
   */
  val imageItem: @Composable () -> Unit = {
    InfoImageItem(InfoImagePresenter(DownloadableImage(
      "", R.drawable.image_radio),
      color=Utils.getBackgroundColor("ffffff",
      colorResource(R.color.app_second_color).toArgb()
    ) ))
  }

  val contactItem: @Composable () -> Unit = {
    InfoContactItem(InfoContactPresenter(ContactType.PHONE, "+41 00 000 00 00"),modifier =  Modifier.background(Color.Blue))
  }

  /**
   * The text contains a <br> tag, and the false flag matches how the view model builds info text.
   */
  val textItem: @Composable () -> Unit = {
    InfoTextItem(InfoTextViewPresenter("Diariamente, 24 horas ininterruptas de programação serão apresentadas neste canal. Porém, a par dos programas que visam dar ao conhecer ao espetador que a possibilidade de reformular a sua vida e começar de novo, independentemente de sua situação é real, também existe o componente de entretenimento. Novelas com histórias genuínas, par de programas de informação, entre tantos outros criados a pensar em si! Por isso, reúna toda a sua família e junte-se à nossa, pois o canal Sol Aberto é para si!<br><br>Rua Exemplo, 1 0000 - 000 Bairro – Cidade", false),modifier =  Modifier.background(Color.Blue))
  }
}
