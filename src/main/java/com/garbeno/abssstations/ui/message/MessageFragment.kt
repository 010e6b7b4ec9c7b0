/*
 * Shows a message form whose input rows are rebuilt from the view model's field list, and handles
 * sending it. The view model is created in onCreate before onCreateView binds it as presenter and
 * sets this fragment as the click handler. On click every row is validated. If all rows pass, the
 * loading dialog opens and the view model's post is called. The sendStatus observer then closes
 * the dialog, scrolls to the top and shows either a thank-you alert, after clearing the text, or a
 * generic error alert.
 */
package com.garbeno.abssstations.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.EmailFieldBinding
import com.garbeno.abssstations.databinding.FragmentSendEmailFieldsBinding
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.utils.DialogUtils
import com.garbeno.abssstations.utils.Utils
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap

class MessageFragment : BaseFragment(), View.OnClickListener {
    private var loadingDialog: AlertDialog? = null
    lateinit var viewModel: MessageViewModel
    lateinit var binding: FragmentSendEmailFieldsBinding
    /**
     * Holds one holder per row in field order; validate reads it, so it must match what the
     * container currently shows.
     */
    var components: MutableList<EmailFieldViewHolder> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is keyed on this fragment, so the same view model is returned when the
        // fragment is recreated with its retained store.
        viewModel = ViewModelProvider(
            this,
            MessageViewModel.Factory(radiosRepository, stateManager)
        )[MessageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_email_fields, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this@MessageFragment
        binding.presenter = viewModel
        binding.handler = this
        loadingDialog = DialogUtils.createProgressDialog(context, languageManager.sendingString)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Each emission clears the container first, so rows never pile up.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Rebuild one input row per field each time the field list changes
                viewModel.fields.collect {
                    components.clear()
                    binding.container.removeAllViews()
                    components = ArrayList()
                    // With three fields, indices run 0 to 2 and only index 2 is marked last.
                    it.forEachIndexed { i, f ->
                        val b =
                            EmailFieldBinding.inflate(inflater, binding.container, true)
                        EmailFieldViewHolder(b).apply {
                            setData(f)
                            setIsLast(i == it.size - 1)
                            components.add(this)
                        }
                    }
                }
            }
        }

        viewModel.sendStatus.observe(viewLifecycleOwner, { status: MessageViewModel.EventSend? ->
            Utils.hideKeyboard(activity)
            loadingDialog?.dismiss()
            binding.scrollView.scrollTo(0, 0)
            // A null status or any non-SUCCESS value falls through to the error alert below.
            status?.let {
                when (status) {
                    MessageViewModel.EventSend.SUCCESS -> {
                        clearText()
                        DialogUtils.presentSimpleAlertDialog(
                            context,
                            "",
                            languageManager.thankYouForYourMessage(),
                            "Ok",
                            true,
                            null,
                        )

                        // Returning here keeps the error alert from also being shown after a
                        // success.
                        return@observe
                    }
                    else -> {}
                }
            }


            DialogUtils.presentSimpleAlertDialog(
                context,
                "",
                languageManager.somethingWentWrong(),
                "Ok",
                true,
                null,

                )
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logging is skipped when isChangingConfigurations() reports true.
        if (!isChangingConfigurations()) tracker.logScreen("Message", logTag)
    }

    override val logTag: String
        get() = "MessageFragment"

    override fun onClick(v: View) {
        if (validate()) {
            val params = LinkedHashMap<String, String>()

            // The dialog opens before posting and is dismissed by the sendStatus observer.
            loadingDialog?.show()
            viewModel.post(params)
        } else loadingDialog?.dismiss()
    }

    private fun clearText() {
        activity?.run {
            // Focus is cleared before the text is reset.
            currentFocus?.clearFocus()
        }

        viewModel.clearAllText()
    }

    // Validates every field so each one can show its own error state
    private fun validate(): Boolean {
        var valid = true
        for (c in components) {
            val isValid = c.validate()
            // Each row's validate is called before combining, so later rows still run; results
            // true, false, true leave valid false.
            valid = valid && isValid
        }
        return valid
    }

    companion object {
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }
}
