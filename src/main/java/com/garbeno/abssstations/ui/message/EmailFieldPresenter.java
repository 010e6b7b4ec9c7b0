/*
 * Data-binding view model for one form field. It reads fixed settings such as title, type, minimum
 * length, order and param name from a wrapped EmailField, and holds the user's text and error as
 * bindable properties. Each setText notifies the binding and re-validates, so the error updates as
 * the user types. validate checks the email format for type "email" and then the minimum length,
 * writing the matching localized message, or null when both pass, into error. Empty text passes
 * both checks; the required-field check lives in the view holder.
 */
package com.garbeno.abssstations.ui.message;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garbeno.abssstations.BR;
import com.garbeno.abssstations.manager.LanguageManager;
import com.garbeno.domain.model.EmailField;

public class EmailFieldPresenter extends BaseObservable {

    private EmailField field;

    private String text;
    private String error;
    private boolean last;

    public EmailFieldPresenter(EmailField field) {
        // Text and error start as empty strings. validate later sets error to null when the text
        // passes, while clearText resets it to an empty string.
        text = "";
        error = "";
        this.field = field;
    }

    public String getTitle() {
        return field.getTitle();
    }

    public String getType() {
        return field.getType();
    }

    public boolean isMandatory() {
        return field.getMandatory();
    }

    private int getMin() {
        return field.getMinLength();
    }

    public boolean isSingleLine() {
        return field.isSingleLine();
    }

    public int getOrder() {
        return field.getOrder();
    }

    public String getParam() {
        return field.getParamName();
    }

    @Bindable
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;

        notifyPropertyChanged(BR.error);
    }

    public boolean isLast() {
        return last;
    }

    public void setIsLast(boolean last) {
        this.last = last;
    }

    @Bindable
    public String getText() {
        return text;
    }

    /**
     * Every text change runs validate, so the error property changes together with the text.
     */
    public void setText(String text) {
        this.text = text;

        notifyPropertyChanged(BR.text);

        validate();
    }

    public boolean validate() {
        // Only non-empty text of type "email" is format-checked: "abc" fails, while "" passes and
        // moves on to the length check.
        if (getType().equals("email") && !TextUtils.isEmpty(text) && !isEmailValid(text)) {
            setError(LanguageManager.getInstance("pt").invalidEmail());
            return false;
        }

        // With a minimum of 5, "abc" fails, while "" and "abcde" pass. A minimum of 0 or less
        // turns the check off.
        if (isTooShort(text)) {
            setError(LanguageManager.getInstance("pt").minLengthErrorMessage(getMin()));
            return false;
        }

        setError(null);

        return true;
    }

    // true when a non-empty text is shorter than the required minimum
    private boolean isTooShort(String text) {
        return getMin() > 0 && (text != null && text.length() > 0 && text.length() < getMin());
    }

    private boolean isEmailValid(String email) {
        return !(TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * clearText does not re-validate, so error is left as an empty string rather than null.
     */
    public void clearText() {
        text = "";
        notifyPropertyChanged(BR.text);

        error = "";
        notifyPropertyChanged(BR.error);
    }

    public Long getId() {
        return field.getId();
    }
}
