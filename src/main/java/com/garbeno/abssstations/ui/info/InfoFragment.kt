/*
 * Hosts the Compose info screen inside a fragment and turns contact taps into Android intents. The
 * view model is fetched in onCreate so that the ComposeView built in onCreateView can hand it to
 * InfoScreen together with a remembered list state. The fragment also passes itself as the click
 * listener, so every contact tap comes back to onContactClick. That method then dispatches by
 * contact type to dial, email or URL-opening helpers. A screen view is logged on resume, except
 * when the resume comes from a configuration change.
 */
package com.garbeno.abssstations.ui.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.garbeno.abssstations.R
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.getViewModelFactory
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.component.InfoContactPresenter
import com.garbeno.abssstations.ui.component.OnInfoClickListener
import com.garbeno.abssstations.utils.ActionsUtils
import com.garbeno.domain.LogHelper
import com.garbeno.domain.model.ContactType

class InfoFragment : BaseFragment(), OnInfoClickListener {

  /**
   * Assigned in onCreate, which runs before onCreateView, so the composition never reads it
   * uninitialised.
   */
  private lateinit var viewModel: InfoViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel =
        ViewModelProvider(
            this, getViewModelFactory(appConfigs, stateManager))[InfoViewModel::class.java]
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the fragment's view lifecycle rather than the
      // fragment's own, so it is torn down with the view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Created inside the composition, so the scroll position survives recomposition but not
        // the view's destruction.
        val listState = rememberLazyListState()
        InfoScreen(
            viewModel,
            listState,
            this@InfoFragment)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Skips logging when isChangingConfigurations() reports true, so a rotation does not count as
    // a new visit.
    if (!isChangingConfigurations()) {
      tracker.logScreen("Info", InfoFragment::class.java.simpleName)
    }
  }

  override fun onContactClick(contact: InfoContactPresenter) {
    // Any type not matched here falls into else and the tap does nothing.
    when(contact.type){
      ContactType.PHONE -> call(contact.value)
      ContactType.EMAIL -> sendEmail(contact.value)
      ContactType.WEB, ContactType.INFO_WEB -> openUrl(contact.value)
      ContactType.WHATSAPP -> openWhatsapp(contact.value)
      else -> {}
    }
  }

  private fun call(phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
    // call.
    val intent = Intent(Intent.ACTION_DIAL).apply {
      data = Uri.parse("tel:$phone")
    }
    startActivity(intent)
  }

  private fun sendEmail(email: String) {
    // The subject is the app name followed by " Android App".
    val emailSubject = getString(R.string.app_name) + " Android App"

    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.type = "message/rfc822"

    try {
      // Uri.encode escapes the subject, so spaces in it become %20 in the mailto query.
      emailIntent.data = Uri.parse(
          "mailto:" + email +
              "?subject=" + Uri.encode(emailSubject)
      )
    } catch (e: Exception) {
      // Used only when building the mailto URI throws; the address and subject then travel as
      // extras instead.
      emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
      emailIntent.putExtra(Intent.EXTRA_TEXT, "")
    }

    try {
      // Wrapping the intent in a chooser shows the app picker; if no app can handle it, a short
      // error toast is shown instead.
      startActivity(Intent.createChooser(emailIntent, languageManager.sendEmailString))
    } catch (ex: ActivityNotFoundException) {
      Toast.makeText(context,
                     getString(R.string.something_went_wrong_string),
                     Toast.LENGTH_SHORT)
          .show()
    }
  }

  private fun openUrl(url: String) {
    // requireActivity() throws if the fragment is not attached to an activity.
    ActionsUtils.openUrl(requireActivity(), url)
  }

  private fun openWhatsapp(phone: String) {
    openUrl("https://wa.me/$phone")
  }

  companion object {
    val TAG: String = LogHelper.makeLogTag(InfoFragment::class.java)

    fun newInstance() = InfoFragment()
  }
}
