/*
 * RecyclerView row holder that binds one EmailFieldPresenter to an EmailFieldBinding. It sets the
 * edit text's keyboard from the presenter's type, single-line flag and last-field flag. validate
 * puts a required-field check ahead of the presenter's own checks, so an empty mandatory field
 * reports an error instead of passing. setData must run before any other method, since they all
 * read the presenter it stores.
 */
package com.garbeno.abssstations.ui.message;

import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.databinding.EmailFieldBinding;
import com.garbeno.abssstations.manager.LanguageManager;

public class EmailFieldViewHolder extends RecyclerView.ViewHolder {
    private EmailFieldBinding binding;
    private EmailFieldPresenter presenter;

    public EmailFieldViewHolder(EmailFieldBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public void setData(EmailFieldPresenter dataPresenter) {
        presenter = dataPresenter;

        binding.setVariable(BR.presenter, dataPresenter);

        applyStyle();
    }

    private void applyStyle() {
        // The default action is Next, which moves to the following field. The last field switches
        // to Done below.
        binding.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // InputType
        int inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT;

        // Unknown types keep the capitalised plain-text default. For example, "tel" gives the
        // phone keypad and "email" the email-address variant.
        switch (presenter.getType()) {
            case "num":
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case "tel":
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case "email":
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
        }
        // Single line
        if (!presenter.isSingleLine()) {
            // The multi-line flag is ORed in after the switch, so it is added to whatever type was
            // chosen, numeric or phone included.
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        binding.editText.setInputType(inputType);

        // Last field
        if (presenter.isLast()) {
            binding.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

    }

    public boolean validate() {
        if (presenter.isMandatory() && TextUtils.isEmpty(presenter.getText())) {
            presenter.setError(LanguageManager.getInstance("pt").fieldRequired());
            return false;
        }

        return presenter.validate();
    }

    public String getText() {
        return presenter.getText();
    }

    public int getOrder() {
        return presenter.getOrder();
    }

    /**
     * Only the presenter changes here. applyStyle reads isLast, so the Done action appears only on
     * the next setData.
     */
    public void setIsLast(boolean last) {
        presenter.setIsLast(last);
    }
}
